/*
 * A map object that emits waves in its own direction at random intervals of 300 to 600 ms, keeps
 * them in its own list, removes each when its update reports completion and draws the rest.
 */
package com.selratec.safeport;

class c_Waves extends c_MapObject {
	int m_interval;
	c_List8 m_list;
	int m_timer;
	public final int p_addWave(){
		// Uses the inherited position and m_dir, so the constructor sets m_dir before its first
		// call.
		this.m_list.p_AddLast8(new c_Wave().m_Wave_new((int)this.m_x,(int)this.m_y,this.m_dir));
		return 0;
	}
	public final c_Waves m_Waves_new(int t_x,int t_y,int t_dir){
		super.m_MapObject_new(t_x,t_y);
		this.m_dir=t_dir;
		this.m_interval=bb_igfunctions.g_Rand(300,600);
		this.m_list=new c_List8().m_List_new();
		this.p_addWave();
		this.m_timer=bb_app.g_Millisecs();
		return this;
	}
	public final c_Waves m_Waves_new2(){
		super.m_MapObject_new2();
		return this;
	}
	@Override
	public final int p_update(){
		c_Enumerator11 t_enum=this.m_list.p_ObjectEnumerator();
		while(t_enum.p_HasNext()){
			c_Wave t_w=t_enum.p_NextObject();
			if(t_w.p_update()!=0){
				this.m_list.p_RemoveFirst7(t_w);
			}
		}
		// spawn a new wave after a random interval
		if(bb_app.g_Millisecs()-this.m_timer>this.m_interval){
			this.p_addWave();
			this.m_interval=bb_igfunctions.g_Rand(300,600);
			this.m_timer=bb_app.g_Millisecs();
		}
		return 0;
	}
	@Override
	public final int p_draw(){
		c_Enumerator11 t_enum=this.m_list.p_ObjectEnumerator();
		while(t_enum.p_HasNext()){
			c_Wave t_w=t_enum.p_NextObject();
			t_w.p_draw();
		}
		return 0;
	}
}
