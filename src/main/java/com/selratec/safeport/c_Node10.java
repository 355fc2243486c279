/*
 * Holds one entry of a tree keyed by strings with c_List7 values: child and parent links plus a
 * color integer. m_Node_new leaves both children null.
 */
package com.selratec.safeport;

class c_Node10{
	String m_key="";
	c_Node10 m_right=null;
	c_Node10 m_left=null;
	c_List7 m_value=null;
	int m_color=0;
	c_Node10 m_parent=null;
	public final c_Node10 m_Node_new(String t_key,c_List7 t_value,int t_color,c_Node10 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	public final c_Node10 m_Node_new2(){
		return this;
	}
}
