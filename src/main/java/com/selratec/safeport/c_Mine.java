/*
 * A floating mine that bobs on a half sine wave and creates an explosion when p_explode is called.
 * Its angle advances 4 degrees per update and wraps within 0 to 180, so the offset 4·sin(angle)
 * stays between 0 and 4.
 */
package com.selratec.safeport;

class c_Mine extends c_MapObject{
	float m_angle=0.0f;
	public final c_Mine m_Mine_new(int t_x,int t_y){
		super.m_MapObject_new(t_x,t_y);
		m_angle=(float)bb_igfunctions.g_Rand(0,179);
		return this;
	}
	
	public final int p_explode(c_MapObject t_obj){
		float t_above=4.0f*(float)Math.sin(m_angle*bb_std_lang.D2R);
		float t_bottom=m_y+t_above+32.0f;
		new c_Explosion().m_Explosion_new((int)(m_x+40.0f),(int)(t_bottom+32.0f),this,t_obj);
		c_IGAudio.m_play(c_Resources.m_sndShot,-1,0,1.0f);
		return 0;
	}
	
	@Override
	public final int p_update(){
		m_angle+=4.0f;
		if(m_angle>=180.0f){
			m_angle-=180.0f;
		}
		return 0;
	}
	
	@Override
	public final int p_draw(){
		// At angle 90 the offset is 4: the top slice is 36 rows tall and drawn at m_y + 36, and
		// the reflection uses the next 27 rows.
		float t_above=4.0f*(float)Math.sin(m_angle*bb_std_lang.D2R);
		float t_bottom=m_y+t_above+32.0f;
		c_Resources.m_atlas.p_drawImageArea("MINE.PNG",m_x,t_bottom,0,0,64,(int)(32.0f+t_above));
		c_IGGraph.m_setAlpha(0.25f);
		// reflection: lower part of the image drawn faded below the mine
		c_Resources.m_atlas.p_drawImageArea("MINE.PNG",m_x,32.0f+t_bottom+t_above-1.0f,0,(int)(32.0f+t_above),64,(int)(31.0f-t_above));
		c_IGGraph.m_setAlpha(1.0f);
		return 0;
	}
	public final c_Mine m_Mine_new2(){
		super.m_MapObject_new2();
		return this;
	}
}
