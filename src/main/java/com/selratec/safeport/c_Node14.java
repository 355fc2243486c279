/*
 * List node carrying a c_LittleHearts; m_Node_new splices it between non-null t_pred and t_succ,
 * and p_Remove2 joins those neighbours back together.
 */
package com.selratec.safeport;

class c_Node14{
	c_Node14 m__succ=null;
	c_Node14 m__pred=null;
	c_LittleHearts m__data=null;
	public final c_Node14 m_Node_new(c_Node14 t_succ,c_Node14 t_pred,c_LittleHearts t_data){
		m__succ=t_succ;
		m__pred=t_pred;
		m__succ.m__pred=this;
		m__pred.m__succ=this;
		m__data=t_data;
		return this;
	}
	public final c_Node14 m_Node_new2(){
		return this;
	}
	public final int p_Remove2(){
		m__succ.m__pred=m__pred;
		m__pred.m__succ=m__succ;
		return 0;
	}
}
