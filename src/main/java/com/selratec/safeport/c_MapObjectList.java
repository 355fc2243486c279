/*
 * Orders map objects so that whirlwinds and waves come before everything else, boats come after
 * the rest, and remaining objects are ordered by y.
 */
package com.selratec.safeport;

class c_MapObjectList extends c_List2{
	public final c_MapObjectList m_MapObjectList_new(){
		super.m_List_new();
		return this;
	}
	
	/**
	 * When no type rule applies, it returns 1 only if a has the greater y and otherwise 0, never
	 * -1; two mines at y 142 and 302 give 0, and 1 when swapped.
	 */
	@Override
	public final int p_Compare3(c_MapObject t_a,c_MapObject t_b){
		return ((bb_std_lang.as(c_Whirlwind.class,t_a)!=null) || (bb_std_lang.as(c_Waves.class,t_a)!=null) ? -1 : ((bb_std_lang.as(c_Whirlwind.class,t_b)!=null) || (bb_std_lang.as(c_Waves.class,t_b)!=null) || (bb_std_lang.as(c_Boat.class,t_a)!=null) ? 1 : ((bb_std_lang.as(c_Boat.class,t_b)!=null) ? -1 : ((t_a.m_y>t_b.m_y) ? 1 : 0))));
	}
}
