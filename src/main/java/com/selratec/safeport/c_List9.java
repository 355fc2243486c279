/*
 * Keeps c_Particle items in a circular list whose sentinel head links to itself when empty. The
 * head's successor is the earliest appended item still present, so repeated p_RemoveFirst calls
 * take items in insertion order. p_Find13 can resume a search from any node of this list and
 * returns null once it wraps to the head.
 */
package com.selratec.safeport;

class c_List9 extends Object{
	c_Node13 m__head=new c_HeadNode9().m_HeadNode_new();
	public final c_List9 m_List_new(){
		return this;
	}
	
	public final c_Node13 p_AddLast9(c_Particle t_data){
		return (new c_Node13()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	
	public final c_List9 m_List_new2(c_Particle[] t_data){
		c_Particle[] t_array=t_data;
		int t_index=0;
		while(t_index<bb_std_lang.length(t_array)){
			c_Particle t_t=t_array[t_index];
			t_index=t_index+1;
			p_AddLast9(t_t);
		}
		return this;
	}
	
	public final c_Enumerator9 p_ObjectEnumerator(){
		return (new c_Enumerator9()).m_Enumerator_new(this);
	}
	
	public final c_Particle p_RemoveFirst(){
		c_Particle t_data=m__head.m__succ.m__data;
		m__head.m__succ.p_Remove2();
		return t_data;
	}
	
	/**
	 * Reference comparison: a different object with the same fields does not match.
	 */
	public final boolean p_Equals9(c_Particle t_lhs,c_Particle t_rhs){
		return t_lhs==t_rhs;
	}
	
	public final c_Node13 p_Find13(c_Particle t_value,c_Node13 t_start){
		while(t_start!=m__head){
			if(p_Equals9(t_value,t_start.m__data)){
				return t_start;
			}
			t_start=t_start.m__succ;
		}
		return null;
	}
	
	public final c_Node13 p_Find14(c_Particle t_value){
		return p_Find13(t_value,m__head.m__succ);
	}
	
	public final void p_RemoveFirst8(c_Particle t_value){
		c_Node13 t_node=p_Find14(t_value);
		if((t_node)!=null){
			t_node.p_Remove2();
		}
	}
}
