/*
 * Keeps c_Wave items in a circular doubly linked list with a sentinel head at which every walk
 * stops. Items are appended at the tail and removed from the front or by identity. p_RemoveFirst7
 * unlinks the first node whose data is that same object and leaves the list untouched if none
 * matches.
 */
package com.selratec.safeport;

class c_List8 extends Object{
	c_Node12 m__head=new c_HeadNode8().m_HeadNode_new();
	public final c_List8 m_List_new(){
		return this;
	}
	
	public final c_Node12 p_AddLast8(c_Wave t_data){
		return (new c_Node12()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	
	public final c_List8 m_List_new2(c_Wave[] t_data){
		c_Wave[] t_array=t_data;
		int t_index=0;
		while(t_index<bb_std_lang.length(t_array)){
			c_Wave t_t=t_array[t_index];
			t_index=t_index+1;
			p_AddLast8(t_t);
		}
		return this;
	}
	
	public final c_Enumerator11 p_ObjectEnumerator(){
		return (new c_Enumerator11()).m_Enumerator_new(this);
	}
	
	public final c_Wave p_RemoveFirst(){
		// Requires at least one item; when the list is empty the head's successor is the head.
		c_Wave t_data=m__head.m__succ.m__data;
		m__head.m__succ.p_Remove2();
		return t_data;
	}
	
	public final boolean p_Equals8(c_Wave t_lhs,c_Wave t_rhs){
		return t_lhs==t_rhs;
	}
	
	public final c_Node12 p_Find11(c_Wave t_value,c_Node12 t_start){
		while(t_start!=m__head){
			if(p_Equals8(t_value,t_start.m__data)){
				return t_start;
			}
			t_start=t_start.m__succ;
		}
		return null;
	}
	
	public final c_Node12 p_Find12(c_Wave t_value){
		return p_Find11(t_value,m__head.m__succ);
	}
	
	public final void p_RemoveFirst7(c_Wave t_value){
		c_Node12 t_node=p_Find12(t_value);
		if((t_node)!=null){
			t_node.p_Remove2();
		}
	}
}
