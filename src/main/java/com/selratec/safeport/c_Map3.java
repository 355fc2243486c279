package com.selratec.safeport;

/**
 * String keys to c_List7 values, ordered by p_Compare2. No caller adds to it, so only the
 * constructor is here.
 */
abstract class c_Map3{
	c_Node10 m_root=null;
	public final c_Map3 m_Map_new(){
		return this;
	}
	public abstract int p_Compare2(String t_lhs,String t_rhs);
}
