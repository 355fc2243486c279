/*
 * Walks a c_List10 from the node after its head sentinel, returning each node's c_LittleHearts
 * data until it gets back to the head.
 */
package com.selratec.safeport;

class c_Enumerator8{
	c_List10 m__list=null;
	c_Node14 m__curr=null;
	public final c_Enumerator8 m_Enumerator_new(c_List10 t_list){
		m__list=t_list;
		m__curr=t_list.head.m__succ;
		return this;
	}
	public final boolean p_HasNext(){
		// A node whose successor no longer points back to it has been unlinked, so the walk moves
		// on past it.
		while(m__curr.m__succ.m__pred!=m__curr){
			m__curr=m__curr.m__succ;
		}
		return m__curr!=m__list.head;
	}
	public final c_LittleHearts p_NextObject(){
		c_LittleHearts t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
