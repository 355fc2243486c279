/*
 * Keeps a shared static list of expanding, fading ripples. The constructor adds each new ripple to
 * that list, m_update grows and fades them and drops the spent ones, and m_draw renders them all.
 */
package com.selratec.safeport;

class c_Ripple
{
	int m_x=0;
	int m_y=0;
	float m_alpha=0.0f;
	float m_scale=0.0f;
	
	public final c_Ripple m_Ripple_new(float t_x, float t_y){
		this.m_x=(int)t_x;
		this.m_y=(int)t_y;
		this.m_alpha=1.0f;
		this.m_scale=0.1f;
		m_list.p_AddLast4(this);
		return this;
	}
	public final c_Ripple m_Ripple_new2(){
		return this;
	}
	public static int m_reset(){
		m_list.p_Clear();
		return 0;
	}
	public static int m_update(){
		c_Enumerator7 t_=m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Ripple t_r=t_.p_NextObject();
			t_r.m_scale+=0.25f;
			// Scale goes from 0.1 to 0.35 and then 0.6, so fading starts on the second update. At
			// 0.925 per update, alpha takes 89 more updates to reach 0.001.
			if(t_r.m_scale>0.5f){
				t_r.m_alpha*=0.925f;
				if(t_r.m_alpha<=0.001f){
					m_list.p_RemoveFirst4(t_r);
				}
			}
		}
		return 0;
	}
	public static int m_draw(){
		c_Enumerator7 t_=m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Ripple t_r=t_.p_NextObject();
			// The horizontal scale is about three times the vertical scale, which flattens the
			// ripple into a wide ellipse.
			c_IGGraph.m_setScale(0.2f*t_r.m_scale,0.065f*t_r.m_scale);
			c_IGGraph.m_setAlpha(t_r.m_alpha);
			c_IGGraph.m_drawImage(c_Resources.m_imgRipple,t_r.m_x,t_r.m_y,0);
			c_IGGraph.m_drawImage(c_Resources.m_imgRipple,t_r.m_x,t_r.m_y+1,0);
		}
		// Resets the global scale and alpha so that later draws are not shrunk or faded.
		c_IGGraph.m_setScale(1.0f,1.0f);
		c_IGGraph.m_setAlpha(1.0f);
		return 0;
	}
	static c_List4 m_list;
}
