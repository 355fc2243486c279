/*
 * Owns a list of white particles. Each update moves a particle, decays it, and removes it once its
 * alpha falls to 0.01 or below; draw renders whatever remains.
 */
package com.selratec.safeport;

class c_SplashEmitter
{
	c_List9 m_list=null;
	public final c_SplashEmitter m_SplashEmitter_new(){
		this.m_list=(new c_List9().m_List_new());
		return this;
	}
	public final int p_update(){
		c_Enumerator9 t_=this.m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Particle t_p=t_.p_NextObject();
			t_p.p_update();
			t_p.p_decay(0.95f,0.99f,0.6f);
			if(t_p.m_alpha<=0.01f){
				this.m_list.p_RemoveFirst8(t_p);
			}
		}
		return 0;
	}
	public final int p_addSplash(float t_x,float t_y,c_Vector2D t_vel){
		c_Particle t_p=new c_Particle().m_Particle_new(t_x,t_y,t_vel,255,255,255);
		this.m_list.p_AddLast9(t_p);
		return 0;
	}
	public final int p_draw(){
		c_Enumerator9 t_=this.m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Particle t_p=t_.p_NextObject();
			t_p.p_draw();
		}
		return 0;
	}
}
