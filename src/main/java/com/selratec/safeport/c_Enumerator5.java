package com.selratec.safeport;

class c_Enumerator5{
	c_List3 m__list=null;
	c_Node5 m__curr=null;
	public final c_Enumerator5 m_Enumerator_new(c_List3 t_list){
		m__list=t_list;
		m__curr=t_list.m__head.m__succ;
		return this;
	}
	/**
	 * Steps past nodes unlinked since the last call, so removing while enumerating is safe.
	 */
	public final boolean p_HasNext(){
		while(m__curr.m__succ.m__pred!=m__curr){
			m__curr=m__curr.m__succ;
		}
		return m__curr!=m__list.m__head;
	}
	public final c_Water p_NextObject(){
		c_Water t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
