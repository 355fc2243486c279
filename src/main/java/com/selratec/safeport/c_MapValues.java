/*
 * Lets the values of a c_Map4 be enumerated, starting the value enumerator at the map's first
 * node. m_map must first be set through m_MapValues_new.
 */
package com.selratec.safeport;

class c_MapValues extends Object{
	c_Map4 m_map=null;
	public final c_MapValues m_MapValues_new(c_Map4 t_map){
		m_map=t_map;
		return this;
	}
	
	public final c_MapValues m_MapValues_new2(){
		return this;
	}
	
	public final c_ValueEnumerator p_ObjectEnumerator(){
		return (new c_ValueEnumerator().m_ValueEnumerator_new(m_map.p_FirstNode()));
	}
}
