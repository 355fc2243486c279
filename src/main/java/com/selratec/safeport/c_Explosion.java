/*
 * Runs short explosion animations from a shared list, each tied to the two map objects whose
 * collision it shows. m_update advances an explosion one frame once more than 50 ms have passed.
 * At frame 2 it removes both objects from the level map, and it drops the explosion after frame 5.
 * m_draw renders the current frame at 1.5 scale, and m_reset empties the list.
 */
package com.selratec.safeport;

class c_Explosion{
	int m_timer;
	int m_curFrame;
	c_MapObject m_obj1;
	c_MapObject m_obj2;
	int m_x;
	int m_y;
	static c_List6 m_list;
	/**
	 * Maps the animation step to the image frame that m_draw passes on.
	 */
	static int[] m_frames;
	public c_Explosion(){
		m_timer=0;
		m_curFrame=0;
		m_obj1=null;
		m_obj2=null;
		m_x=0;
		m_y=0;
	}
	public final c_Explosion m_Explosion_new(int t_x,int t_y,c_MapObject t_obj1,c_MapObject t_obj2){
		this.m_x=t_x;
		this.m_y=t_y;
		this.m_curFrame=0;
		this.m_timer=bb_app.g_Millisecs();
		this.m_obj1=t_obj1;
		this.m_obj2=t_obj2;
		m_list.p_AddLast6(this);
		return this;
	}
	public final c_Explosion m_Explosion_new2(){
		return this;
	}
	public static int m_draw(){
		c_IGGraph.m_setScale(1.5f,1.5f);
		c_Enumerator6 t_=m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Explosion t_e=t_.p_NextObject();
			c_IGGraph.m_drawImage(c_Resources.m_imgExplosion,t_e.m_x,t_e.m_y,m_frames[t_e.m_curFrame]);
		}
		// Scale is restored so later drawing is not enlarged.
		c_IGGraph.m_setScale(1.0f,1.0f);
		return 0;
	}
	public static int m_update(){
		c_Enumerator6 t_=m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Explosion t_e=t_.p_NextObject();
			// Frames advance by elapsed time, over 50 ms per step, so the six steps to removal
			// take more than 300 ms.
			if(bb_app.g_Millisecs()-t_e.m_timer>50){
				t_e.m_curFrame+=1;
				if(t_e.m_curFrame>5){
					t_e.m_curFrame=5;
					m_list.p_RemoveFirst6(t_e);
				}else{
					t_e.m_timer=bb_app.g_Millisecs();
					// halfway through the animation the colliding objects disappear
					if(t_e.m_curFrame==2){
						c_GameScreen.m_getGameScreen().m_levelMap.m_objects.p_RemoveFirst2(t_e.m_obj1);
						c_GameScreen.m_getGameScreen().m_levelMap.m_objects.p_RemoveFirst2(t_e.m_obj2);
						// If either object is a boat, the game goes to state VS_FAILED, the death count
						// gains the absolute energy, and energy is set to -1.
						if(bb_std_lang.as(c_Boat.class,t_e.m_obj1)!=null || bb_std_lang.as(c_Boat.class,t_e.m_obj2)!=null){
							c_GameScreen t_gs=c_GameScreen.m_getGameScreen();
							t_gs.m_state=c_GameScreen.VS_FAILED;
							t_gs.p_flash();
							t_gs.m_player.m_deathCount+=bb_math.g_Abs(t_gs.m_player.m_boat.m_energy);
							t_gs.m_player.m_boat.m_energy=-1;
							c_IGAudio.m_pauseMusic();
							c_IGAudio.m_play(c_Resources.m_sndDie,-1,0,1.0f);
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Clears pending explosions; objects not yet removed at frame 2 stay on the map.
	 */
	public static int m_reset(){
		m_list.p_Clear();
		return 0;
	}
}
