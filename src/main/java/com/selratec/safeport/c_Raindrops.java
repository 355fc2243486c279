/*
 * Animates rain drops kept in one shared static list. Each drop picks a row band and falls,
 * speeding up, until it passes its target y. It then leaves the list and spawns a ripple at the
 * bottom of its streak. m_list must be assigned before the first drop is made or any static method
 * runs.
 */
package com.selratec.safeport;

class c_Raindrops{
	float m_x=.0f;
	float m_y=.0f;
	float m_destY=.0f;
	float m_alpha=.0f;
	int m_height=0;
	float m_speed=.0f;
	static c_List5 m_list;
	public final c_Raindrops m_Raindrops_new(){
		this.m_x=(float)(bb_igfunctions.g_Rand(5,475));
		this.m_y=(float)(-bb_igfunctions.g_Rand(10,20));
		int t_row=bb_igfunctions.g_Rand(0,7);
		// The row picks a target inside an 80-pixel band starting at y 62, and deeper rows also
		// get more alpha, length and speed. For example, row 0 gives alpha 0.25, height 10, speed
		// 5 and a target in 62..142.
		this.m_destY=(float)(80*t_row+62+bb_igfunctions.g_Rand(0,80));
		this.m_alpha=0.25f+0.5f*(float)(t_row)/7.0f;
		this.m_height=(int)(10.0f+(float)(t_row)/7.0f*5.0f);
		this.m_speed=5.0f+(float)(t_row)/7.0f*5.0f;
		m_list.p_AddLast5(this);
		return this;
	}
	public static int m_update(){
		// Adds one new drop every 500 ms, tracked by the shared m_timer.
		if(bb_app.g_Millisecs()-m_timer>500){
			m_timer=bb_app.g_Millisecs();
			new c_Raindrops().m_Raindrops_new();
		}
		c_Enumerator3 t_iter=m_list.p_ObjectEnumerator();
		while(t_iter.p_HasNext()){
			c_Raindrops t_r=t_iter.p_NextObject();
			t_r.m_y+=t_r.m_speed;
			// Speed grows by 2.5% per update and is capped at 15.
			t_r.m_speed*=1.025f;
			if(t_r.m_speed>15.0f){
				t_r.m_speed=15.0f;
			}
			if(t_r.m_y>t_r.m_destY){
				m_list.p_RemoveFirst5(t_r);
				new c_Ripple().m_Ripple_new(t_r.m_x-4.0f,t_r.m_y+(float)(t_r.m_height));
			}
		}
		return 0;
	}
	public static int m_reset(){
		m_list.p_Clear();
		// Starts with 21 drops and runs 51 updates, so the rain is already spread out when drawing
		// begins.
		for(int t_i=0;t_i<=20;t_i=t_i+1){
			new c_Raindrops().m_Raindrops_new();
		}
		for(int t_i2=0;t_i2<=50;t_i2=t_i2+1){
			m_update();
		}
		return 0;
	}
	public static int m_draw(){
		c_Enumerator3 t_iter=m_list.p_ObjectEnumerator();
		while(t_iter.p_HasNext()){
			c_Raindrops t_r=t_iter.p_NextObject();
			c_IGGraph.m_setAlpha(t_r.m_alpha);
			c_IGGraph.m_drawLine(t_r.m_x,t_r.m_y,t_r.m_x,t_r.m_y+(float)(t_r.m_height));
		}
		c_IGGraph.m_setAlpha(1.0f);
		return 0;
	}
	static int m_timer;
}
