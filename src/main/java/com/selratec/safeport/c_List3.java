/*
 * Holds c_Water items in a circular doubly linked list with a sentinel head. An empty list has the
 * head linked to itself, and every search stops when it arrives back at the head. Items go in at
 * the tail and come out at the front. Lookups compare by reference, so only the very same object
 * matches.
 */
package com.selratec.safeport;

class c_List3 extends Object{
	c_Node5 m__head=new c_HeadNode3().m_HeadNode_new();
	public final c_List3 m_List_new(){
		return this;
	}
	
	public final c_Node5 p_AddLast3(c_Water t_data){
		// Links the new node using the head and the head's current predecessor, so it sits after
		// the last item.
		return (new c_Node5()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	
	public final c_List3 m_List_new2(c_Water[] t_data){
		c_Water[] t_array=t_data;
		int t_index=0;
		while(t_index<bb_std_lang.length(t_array)){
			c_Water t_t=t_array[t_index];
			t_index=t_index+1;
			p_AddLast3(t_t);
		}
		return this;
	}
	
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	
	public final c_Enumerator5 p_ObjectEnumerator(){
		return (new c_Enumerator5()).m_Enumerator_new(this);
	}
	
	public final c_Water p_RemoveFirst(){
		c_Water t_data=m__head.m__succ.m__data;
		m__head.m__succ.p_Remove2();
		return t_data;
	}
	
	public final boolean p_Equals3(c_Water t_lhs,c_Water t_rhs){
		return t_lhs==t_rhs;
	}
	
	public final c_Node5 p_Find3(c_Water t_value,c_Node5 t_start){
		while(t_start!=m__head){
			if(p_Equals3(t_value,t_start.m__data)){
				return t_start;
			}
			t_start=t_start.m__succ;
		}
		return null;
	}
	
	public final c_Node5 p_Find4(c_Water t_value){
		return p_Find3(t_value,m__head.m__succ);
	}
	
	public final void p_RemoveFirst3(c_Water t_value){
		c_Node5 t_node=p_Find4(t_value);
		if((t_node)!=null){
			t_node.p_Remove2();
		}
	}
}
