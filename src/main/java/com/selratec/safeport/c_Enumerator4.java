package com.selratec.safeport;

class c_Enumerator4{
	c_List7 m__list=null;
	c_Node9 m__curr=null;
	public final c_Enumerator4 m_Enumerator_new(c_List7 t_list){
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
	public final c_XMLNode p_NextObject(){
		c_XMLNode t_data=m__curr.m__data;
		m__curr=m__curr.m__succ;
		return t_data;
	}
}
