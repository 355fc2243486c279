/*
 * Walks a c_List2 from the node after its head back round to the head, giving each c_MapObject.
 */
package com.selratec.safeport;

class c_Enumerator10{
	c_List2 m__list=null;
	c_Node4 m__curr=null;
	public final c_Enumerator10 m_Enumerator_new(c_List2 t_list){
		m__list=t_list;
		m__curr=t_list.head.m__succ;
		return this;
	}
	public final boolean p_HasNext(){
		// A node whose successor no longer points back was unlinked, so it is skipped.
		while(m__curr.m__succ.m__pred!=m__curr){
			m__curr=m__curr.m__succ;
		}
		return m__curr!=m__list.head;
	}
	public final c_MapObject p_NextObject(){
		c_MapObject t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
