/*
 * Runs short-lived heart particles held in one static list shared by all instances. Constructing a
 * heart adds it to that list, m_update advances every heart once per call, and m_draw renders
 * them. Each step moves a heart along its angle in degrees, shrinks scale and alpha by 5% and cuts
 * speed by 10%.
 */
package com.selratec.safeport;

class c_LittleHearts extends Object{
	static c_List10 m_list;
	float m_angle=0.0f;
	float m_speed=0.0f;
	float m_x=0.0f;
	float m_y=0.0f;
	float m_scale=0.0f;
	float m_alpha=0.0f;
	public static int m_update(){
		c_Enumerator8 t_enumerator=m_list.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_LittleHearts t_lh=t_enumerator.p_NextObject();
			t_lh.m_x=t_lh.m_x+(float)Math.cos(t_lh.m_angle*bb_std_lang.D2R)*t_lh.m_speed;
			t_lh.m_y=t_lh.m_y+(float)Math.sin(t_lh.m_angle*bb_std_lang.D2R)*t_lh.m_speed;
			t_lh.m_scale=t_lh.m_scale*0.95f;
			t_lh.m_speed=t_lh.m_speed*0.9f;
			t_lh.m_alpha=t_lh.m_alpha*0.95f;
			// Starting from 0.75, scale drops below 0.05 after 53 updates (0.75 × 0.95^53 ≈
			// 0.049), by which time the distance travelled is close to its limit of 10 / (1 − 0.9)
			// = 100.
			if(t_lh.m_scale<0.05f){
				m_list.p_RemoveFirst9(t_lh);
			}
		}
		return 0;
	}
	public final c_LittleHearts m_LittleHearts_new(int t_x,int t_y,float t_angle){
		m_angle=t_angle;
		m_x=(float)t_x;
		m_y=(float)t_y;
		m_speed=10.0f;
		m_scale=0.75f;
		m_alpha=1.0f;
		m_list.p_AddLast10(this);
		return this;
	}
	public final c_LittleHearts m_LittleHearts_new2(){
		return this;
	}
	public static int m_draw(){
		c_Resources.m_atlas.p_setImageHandle2(40.0f,40.0f);
		c_Enumerator8 t_enumerator=m_list.p_ObjectEnumerator();
		while(t_enumerator.p_HasNext()){
			c_LittleHearts t_lh=t_enumerator.p_NextObject();
			c_IGGraph.m_setScale(t_lh.m_scale,t_lh.m_scale);
			c_IGGraph.m_setAlpha(t_lh.m_alpha);
			c_Resources.m_atlas.p_drawImage("HEART.PNG",t_lh.m_x,t_lh.m_y);
		}
		// Scale, alpha and the atlas handle are shared drawing state, so they are restored after
		// the loop to leave later drawing unaffected.
		c_IGGraph.m_setScale(1.0f,1.0f);
		c_IGGraph.m_setAlpha(1.0f);
		c_Resources.m_atlas.p_setImageHandle2(0.0f,0.0f);
		return 0;
	}
}
