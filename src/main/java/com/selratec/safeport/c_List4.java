/*
 * Keeps c_Ripple items in a circular doubly linked list around a sentinel head node, which marks
 * both ends and stops every walk. Clearing just points the head back at itself. Appends go to the
 * tail, and removal by value drops the first node holding that exact object.
 */
package com.selratec.safeport;

class c_List4 extends Object{
	c_Node6 m__head=new c_HeadNode4().m_HeadNode_new();
	public final c_List4 m_List_new(){
		return this;
	}
	
	public final c_Node6 p_AddLast4(c_Ripple t_data){
		return (new c_Node6()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	
	public final c_List4 m_List_new2(c_Ripple[] t_data){
		c_Ripple[] t_array=t_data;
		int t_index=0;
		while(t_index<bb_std_lang.length(t_array)){
			c_Ripple t_t=t_array[t_index];
			t_index=t_index+1;
			p_AddLast4(t_t);
		}
		return this;
	}
	
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	
	public final c_Enumerator7 p_ObjectEnumerator(){
		return (new c_Enumerator7()).m_Enumerator_new(this);
	}
	
	public final c_Ripple p_RemoveFirst(){
		c_Ripple t_data=m__head.m__succ.m__data;
		m__head.m__succ.p_Remove2();
		return t_data;
	}
	
	public final boolean p_Equals4(c_Ripple t_lhs,c_Ripple t_rhs){
		return t_lhs==t_rhs;
	}
	
	/**
	 * Walks forward from t_start and returns null once it wraps to the head; passing the head
	 * itself as the start returns null at once.
	 */
	public final c_Node6 p_Find5(c_Ripple t_value,c_Node6 t_start){
		while(t_start!=m__head){
			if(p_Equals4(t_value,t_start.m__data)){
				return t_start;
			}
			t_start=t_start.m__succ;
		}
		return null;
	}
	
	public final c_Node6 p_Find6(c_Ripple t_value){
		return p_Find5(t_value,m__head.m__succ);
	}
	
	public final void p_RemoveFirst4(c_Ripple t_value){
		c_Node6 t_node=p_Find6(t_value);
		if((t_node)!=null){
			t_node.p_Remove2();
		}
	}
}
