/*
 * Walks a c_Stack2's data array from index 0 up to its current length; p_NextObject does no bounds
 * check, so callers must test p_HasNext before each call.
 */
package com.selratec.safeport;

class c_Enumerator2{
	c_Stack2 m_stack;
	int m_index;
	public c_Enumerator2(){
		m_stack=null;
		m_index=0;
	}
	public final c_Enumerator2 m_Enumerator_new(c_Stack2 t_stack){
		this.m_stack=t_stack;
		return this;
	}
	public final c_Enumerator2 m_Enumerator_new2(){
		return this;
	}
	public final boolean p_HasNext(){
		return m_index<m_stack.p_Length2();
	}
	public final c_DataBuffer p_NextObject(){
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
