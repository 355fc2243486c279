/*
 * Keeps c_Explosion items in a circular doubly linked list with a sentinel head; the head's
 * successor is the first item and its predecessor the last. Clearing relinks only the head, so the
 * old nodes are simply dropped. p_RemoveFirst6 finds the first node holding the given object by
 * reference and unlinks it, doing nothing when the object is absent.
 */
package com.selratec.safeport;

class c_List6 extends Object{
	c_Node8 m__head=new c_HeadNode6().m_HeadNode_new();
	public final c_List6 m_List_new(){
		return this;
	}
	
	public final c_Node8 p_AddLast6(c_Explosion t_data){
		return (new c_Node8()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	
	public final c_List6 m_List_new2(c_Explosion[] t_data){
		c_Explosion[] t_array=t_data;
		int t_index=0;
		while(t_index<bb_std_lang.length(t_array)){
			c_Explosion t_t=t_array[t_index];
			t_index=t_index+1;
			p_AddLast6(t_t);
		}
		return this;
	}
	
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	
	public final c_Enumerator6 p_ObjectEnumerator(){
		return (new c_Enumerator6()).m_Enumerator_new(this);
	}
	
	public final c_Explosion p_RemoveFirst(){
		c_Explosion t_data=m__head.m__succ.m__data;
		m__head.m__succ.p_Remove2();
		return t_data;
	}
	
	public final boolean p_Equals6(c_Explosion t_lhs,c_Explosion t_rhs){
		return t_lhs==t_rhs;
	}
	
	public final c_Node8 p_Find9(c_Explosion t_value,c_Node8 t_start){
		while(t_start!=m__head){
			if(p_Equals6(t_value,t_start.m__data)){
				return t_start;
			}
			t_start=t_start.m__succ;
		}
		return null;
	}
	
	/**
	 * Starts from the first real node, skipping the sentinel.
	 */
	public final c_Node8 p_Find10(c_Explosion t_value){
		return p_Find9(t_value,m__head.m__succ);
	}
	
	public final void p_RemoveFirst6(c_Explosion t_value){
		c_Node8 t_node=p_Find10(t_value);
		if((t_node)!=null){
			t_node.p_Remove2();
		}
	}
}
