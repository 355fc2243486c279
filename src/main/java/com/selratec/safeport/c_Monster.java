/*
 * Drives a dragon enemy on an 80-pixel grid. p_update turns it to face the player's boat and bobs
 * it with a sway angle. When boat and dragon share a row or column, it spawns one fireball and
 * then advances that fireball until the fireball reports state -1. p_draw picks a sprite from the
 * facing and the firing state, and draws the active fireball under or over the dragon. p_reset
 * rearms the single shot that firing uses up.
 */
package com.selratec.safeport;

class c_Monster extends c_MapObject{
	/**
	 * Bob angle in degrees, advanced by 8 each update and wrapped past 360; its sine times 2 gives
	 * a vertical offset of at most 2 pixels.
	 */
	float m_sway=.0f;
	c_Fireball m_fb=null;
	/**
	 * Shots left. Firing sets it to 0, and only construction or p_reset set it back to 1, so the
	 * dragon fires once per reset.
	 */
	int m_fireCount=0;
	/**
	 * 0 while idle, 1 while a fireball is in flight.
	 */
	int m_state=0;
	public final c_Monster m_Monster_new(int t_x,int t_y){
		super.m_MapObject_new(t_x,t_y);
		m_sway=.0f;
		m_fb=null;
		m_fireCount=1;
		m_state=0;
		m_dir=c_Direction.m_LEFT;
		return this;
	}
	public final c_Monster m_Monster_new2(){
		super.m_MapObject_new2();
		return this;
	}
	public final int p_reset(){
		m_fb=null;
		m_fireCount=1;
		m_state=0;
		return 0;
	}
	@Override
	public final int p_draw(){
		// While firing, the fireball is drawn before the dragon, so it sits underneath. Facing
		// down is the exception: there the fireball is drawn after the dragon.
		if(m_state==1){
			if(m_dir==c_Direction.m_UP){
				if(m_fb!=null){
					m_fb.p_draw();
				}
				c_Resources.m_atlas.p_setImageHandle2(40.0f,0.0f);
				c_Resources.m_atlas.p_drawImage("DRAGON2.PNG",m_x+40.0f,m_y+(float)Math.sin(m_sway*bb_std_lang.D2R)*2.0f);
			}else{
				if(m_dir==c_Direction.m_DOWN){
					c_Resources.m_atlas.p_setImageHandle2(40.0f,0.0f);
					c_Resources.m_atlas.p_drawImage("DRAGON7.PNG",m_x+40.0f,m_y+(float)Math.sin(m_sway*bb_std_lang.D2R)*2.0f);
					if(m_fb!=null){
						m_fb.p_draw();
					}
				}else{
					if(m_dir==c_Direction.m_LEFT){
						if(m_fb!=null){
							m_fb.p_draw();
						}
						c_Resources.m_atlas.p_setImageHandle2(40.0f,0.0f);
						c_Resources.m_atlas.p_drawImage("DRAGON5.PNG",m_x+40.0f,m_y+(float)Math.sin(m_sway*bb_std_lang.D2R)*2.0f);
					}else{
						if(m_dir==c_Direction.m_RIGHT){
							if(m_fb!=null){
								m_fb.p_draw();
							}
							c_Resources.m_atlas.p_setImageHandle2(40.0f,0.0f);
							c_Resources.m_atlas.p_drawImage("DRAGON4.PNG",m_x+40.0f,m_y+(float)Math.sin(m_sway*bb_std_lang.D2R)*2.0f);
						}
					}
				}
			}
		}else{
			c_Resources.m_atlas.p_setImageHandle2(40.0f,0.0f);
			if(m_dir==c_Direction.m_UP){
				c_Resources.m_atlas.p_drawImage("DRAGON2.PNG",m_x+40.0f,m_y+(float)Math.sin(m_sway*bb_std_lang.D2R)*2.0f);
			}else{
				if(m_dir==c_Direction.m_DOWN){
					c_Resources.m_atlas.p_drawImage("DRAGON3.PNG",m_x+40.0f,m_y+(float)Math.sin(m_sway*bb_std_lang.D2R)*2.0f);
				}else{
					if(m_dir==c_Direction.m_LEFT){
						c_Resources.m_atlas.p_drawImage("DRAGON1.PNG",m_x+40.0f,m_y+(float)Math.sin(m_sway*bb_std_lang.D2R)*2.0f);
					}else{
						if(m_dir==c_Direction.m_RIGHT){
							c_Resources.m_atlas.p_drawImage("DRAGON0.PNG",m_x+40.0f,m_y+(float)Math.sin(m_sway*bb_std_lang.D2R)*2.0f);
						}
					}
				}
			}
		}
		// Restores the default handle so later atlas draws are not shifted by the 40-pixel handle
		// set above.
		c_Resources.m_atlas.p_setImageHandle2(0.0f,0.0f);
		return 0;
	}
	@Override
	public final int p_update(){
		int t_direction=0;
		int t_mx=0;
		int t_my=0;
		c_GameScreen t_gs=c_GameScreen.m_getGameScreen();
		c_Boat t_boat=t_gs.m_player.m_boat;
		// Grid cells are column = x/80 and row = (y-62)/80; for example, a boat at (250,300) lies
		// in column 3, row 2.
		int t_p=(int)(t_boat.m_x/80.0f);
		int t_q=(int)((t_boat.m_y-62.0f)/80.0f);
		int t_i=(int)(m_x/80.0f);
		int t_j=(int)((m_y-62.0f)/80.0f);
		// The larger axis distance decides the facing, and ties go horizontal. With the dragon at
		// (80,300), which is column 1, row 2, and the boat in column 3, row 2: |1-3|=2 >= 0, so
		// the dragon faces right.
		if(bb_math.g_Abs(t_i-t_p)>=bb_math.g_Abs(t_j-t_q)){
			if(t_p<t_i){
				m_dir=c_Direction.m_LEFT;
			}else{
				m_dir=c_Direction.m_RIGHT;
			}
		}else{
			if(t_q<t_j){
				m_dir=c_Direction.m_UP;
			}else{
				m_dir=c_Direction.m_DOWN;
			}
		}
		if(m_state==0){
			m_sway+=8.0f;
			if(m_sway>360.0f){
				m_sway-=360.0f;
			}
			// Fires only when the boat shares the dragon's row or column, a shot remains, the
			// boat's state is 0 and the game screen is attacking.
			if(((t_p)==(t_i) || (t_q)==(t_j)) && m_fireCount>0 && t_boat.m_state==0 && t_gs.m_state==c_GameScreen.VS_ATTACKING){
				m_state=1;
				m_fireCount=0;
				t_direction=c_Direction.m_NONE;
				// If boat and dragon share a cell, column equality is checked first and q<j is
				// false, so the shot goes down.
				if(t_p==t_i){
					t_mx=0;
					if(t_q<t_j){
						t_direction=c_Direction.m_UP;
						t_my=0;
					}else{
						t_direction=c_Direction.m_DOWN;
						t_my=10;
					}
				}else{
					if(t_q==t_j){
						// These offsets place the spawn point relative to the dragon for each
						// direction. In the example above, facing right spawns the fireball at
						// (80+30, 300+35) = (110,335).
						t_my=35;
						if(t_p<t_i){
							t_direction=c_Direction.m_LEFT;
							t_mx=-20;
						}else{
							t_direction=c_Direction.m_RIGHT;
							t_mx=30;
						}
					}
				}
				m_fb=new c_Fireball().m_Fireball_new((int)(m_x+(float)(t_mx)),(int)(m_y+(float)(t_my)),t_direction,0,0,this);
			}
		}else{
			if(m_state==1){
				m_sway+=8.0f;
				if(m_sway>360.0f){
					m_sway-=360.0f;
				}
				// In this class m_state becomes 1 only right before m_fb is assigned, so m_fb is
				// updated here without a null check.
				m_fb.p_update();
				if(m_fb.m_state==-1){
					m_fb=null;
					m_state=0;
				}
			}
		}
		return 0;
	}
}
