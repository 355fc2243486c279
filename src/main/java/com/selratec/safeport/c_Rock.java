/*
 * A map object that never changes on update and draws the atlas image "ROCK.PNG" at its position.
 */
package com.selratec.safeport;

class c_Rock extends c_MapObject
{
	public final c_Rock m_Rock_new(int t_x, int t_y){
		super.m_MapObject_new(t_x,t_y);
		return this;
	}
	public final c_Rock m_Rock_new2(){
		super.m_MapObject_new2();
		return this;
	}
	@Override
	public final int p_update(){
		return 0;
	}
	@Override
	public final int p_draw(){
		c_Resources.m_atlas.p_drawImage("ROCK.PNG",m_x,m_y);
		return 0;
	}
}
