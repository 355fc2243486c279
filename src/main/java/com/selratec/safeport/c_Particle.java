/*
 * A colored 4x4 square. p_update moves it by its force vector on each call, and p_decay slows and
 * fades it by the given factors.
 */
package com.selratec.safeport;

class c_Particle{
	c_Vector2D m_force=null;
	float m_x=.0f;
	float m_y=.0f;
	float m_alpha=.0f;
	int m_r=0;
	int m_g=0;
	int m_b=0;
	public final int p_update(){
		m_x=m_x+m_force.m_x;
		m_y=m_y+m_force.m_y;
		return 0;
	}
	/**
	 * Multiplies the force components and alpha by the factors; for example, dx=0.9 turns a force
	 * x of 10 into 9, then 8.1. The vector is the object passed to the constructor, so particles
	 * sharing one vector all decay together.
	 */
	public final int p_decay(float t_dx,float t_dy,float t_da){
		m_force.m_x*=t_dx;
		m_force.m_y*=t_dy;
		m_alpha*=t_da;
		return 0;
	}
	public final c_Particle m_Particle_new(float t_x,float t_y,c_Vector2D t_force,int t_r,int t_g,int t_b){
		this.m_x=t_x;
		this.m_y=t_y;
		this.m_force=t_force;
		this.m_alpha=1.0f;
		this.m_r=t_r;
		this.m_g=t_g;
		this.m_b=t_b;
		return this;
	}
	public final c_Particle m_Particle_new2(){
		return this;
	}
	/**
	 * Saves the current color and restores it after drawing, but sets alpha back to 1 rather than
	 * to its previous value.
	 */
	public final int p_draw(){
		int t_or=c_IGGraph.m_curR;
		int t_og=c_IGGraph.m_curG;
		int t_ob=c_IGGraph.m_curB;
		c_IGGraph.m_setAlpha(m_alpha);
		c_IGGraph.m_setColor(m_r,m_g,m_b);
		c_IGGraph.m_drawRect(m_x,m_y,4.0f,4.0f);
		c_IGGraph.m_setAlpha(1.0f);
		c_IGGraph.m_setColor(t_or,t_og,t_ob);
		return 0;
	}
}
