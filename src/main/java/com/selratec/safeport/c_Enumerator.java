/*
 * Walks a c_List from the node after its head back round to the head, giving each c_Clouds.
 */
package com.selratec.safeport;

class c_Enumerator{
	c_List m__list=null;
	c_Node3 m__curr=null;
	public final c_Enumerator m_Enumerator_new(c_List t_list){
		m__list=t_list;
		m__curr=t_list.head.m__succ;
		return this;
	}
	public final boolean p_HasNext(){
		// An unlinked node no longer gets pointed back to, so it is skipped.
		while(m__curr.m__succ.m__pred!=m__curr){
			m__curr=m__curr.m__succ;
		}
		return m__curr!=m__list.head;
	}
	public final c_Clouds p_NextObject(){
		c_Clouds t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
