/*
 * Base for objects placed on the map grid. The constructor turns tile coordinates into positions
 * at 80 units per tile, with a 62-unit vertical offset, so tile (2, 3) sits at (160, 302).
 */
package com.selratec.safeport;

abstract class c_MapObject extends Object{
	float m_x=0.0f;
	float m_y=0.0f;
	int m_dir=0;
	int m_destX=0;
	int m_destY=0;
	int m_fromX=0;
	int m_fromY=0;
	public final c_MapObject m_MapObject_new(int t_x,int t_y){
		m_x=(float)(t_x*80);
		m_y=(float)(t_y*80+62);
		m_dir=c_Direction.m_NONE;
		return this;
	}
	
	public int p_move(int t_direction,int t_offsetX,int t_offsetY,c_MapObject t_skipObject){
		return 0;
	}
	
	public abstract int p_update();
	public abstract int p_draw();
	public final c_MapObject m_MapObject_new2(){
		return this;
	}
}
