/*
 * Short-lived fading specks on the water, held in a static list shared by all instances. m_reset
 * clears the list, seeds ten specks and starts the timer; m_update adds one speck every 150 ms and
 * steps each fade; m_draw renders each as a 10x5 rectangle at its current alpha.
 */
package com.selratec.safeport;

class c_Water {
	int m_x;
	int m_y;
	float m_alpha;
	int m_alphaDir;
	float m_maxAlpha;
	static c_List3 m_list;
	static int m_timer;
	public final c_Water m_Water_new(){
		this.m_x=bb_igfunctions.g_Rand(10,470);
		this.m_y=bb_igfunctions.g_Rand(72,682);
		this.m_alpha=0.0f;
		this.m_alphaDir=1;
		// Peak alpha; at 0.02 per update a peak of 0.6 takes 30 updates to fade in and about 30 to
		// fade out.
		this.m_maxAlpha=bb_random.g_Rnd2(0.45f,0.8f);
		c_Water.m_list.p_AddLast3(this);
		return this;
	}
	public static int m_reset(){
		c_Water.m_list.p_Clear();
		for(int t_f=0;t_f<=9;t_f=t_f+1){
			new c_Water().m_Water_new();
		}
		// Starts the spawn interval so m_update waits 150 ms before adding the first extra speck.
		c_Water.m_timer=bb_app.g_Millisecs();
		return 0;
	}
	public static int m_update(){
		if(bb_app.g_Millisecs()-c_Water.m_timer>150){
			c_Water.m_timer=bb_app.g_Millisecs();
			new c_Water().m_Water_new();
		}
		c_Enumerator5 t_enum=c_Water.m_list.p_ObjectEnumerator();
		while(t_enum.p_HasNext()){
			c_Water t_w=t_enum.p_NextObject();
			// fade in up to the maximum alpha, then fade out and remove
			if(t_w.m_alphaDir==1){
				t_w.m_alpha=t_w.m_alpha+0.02f;
				if(t_w.m_alpha>=t_w.m_maxAlpha){
					t_w.m_alphaDir=-1;
				}
			}else{
				t_w.m_alpha=t_w.m_alpha-0.02f;
				if(t_w.m_alpha<=0.0f){
					c_Water.m_list.p_RemoveFirst3(t_w);
				}
			}
		}
		return 0;
	}
	public static int m_draw(){
		c_Enumerator5 t_enum=c_Water.m_list.p_ObjectEnumerator();
		while(t_enum.p_HasNext()){
			c_Water t_w=t_enum.p_NextObject();
			c_IGGraph.m_setAlpha(t_w.m_alpha);
			c_IGGraph.m_drawRect((float)t_w.m_x,(float)t_w.m_y,10.0f,5.0f);
			c_IGGraph.m_setAlpha(1.0f);
		}
		return 0;
	}
}
