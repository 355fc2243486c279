/*
 * Runs one active screen and the transitions between screens through static state. m_update must
 * run each frame to load screens and advance m_animAlpha by m_animSpeed, and m_render draws
 * according to m_igsState: 0 is normal, 1 is a cross-fade to m_newScreen, 2 fades a black overlay
 * in, 3 fades it out, and 4 fades a white overlay in. m_animDone is 0 during a transition and 1
 * once it has finished.
 */
package com.selratec.safeport;

class c_ScreenManager
{
	static int m_igsState;
	static c_IGScreen m_curScreen;
	static c_IGScreen m_newScreen;
	static float m_animAlpha;
	static float m_animSpeed;
	static int m_animDone;
	/**
	 * Only when t_remove is true does the old screen get OnClose before it is replaced.
	 */
	public static int m_setScreen(c_IGScreen t_screen,boolean t_remove){
		m_animDone=0;
		if(m_curScreen!=null){
			if(t_remove){
				m_curScreen.p_OnClose();
			}
			m_curScreen=null;
		}
		m_curScreen=t_screen;
		return 0;
	}
	public static int m_update(){
		if(m_curScreen!=null){
			// An unloaded screen is loaded on one update and only starts updating on the next.
			if(m_igsState==0){
				if(m_curScreen!=null){
					if(!m_curScreen.m_loaded){
						m_animDone=0;
						m_curScreen.p_OnLoad();
					}else{
						m_curScreen.p_OnUpdate();
					}
				}
			}else{
				if(m_igsState==1){
					if(m_curScreen!=null){
						// Each step here takes a separate update: the current screen loads first,
						// then the new screen, and only then does alpha start to rise.
						if(m_newScreen!=null){
							if(!m_curScreen.m_loaded){
								m_curScreen.p_OnLoad();
								m_animDone=0;
							}else{
								if(!m_newScreen.m_loaded){
									m_newScreen.p_OnLoad();
									m_animDone=0;
								}else{
									if(m_curScreen.m_loaded && m_newScreen.m_loaded){
										m_animAlpha+=m_animSpeed;
										if(m_animAlpha>1.0f){
											m_animAlpha=1.0f;
											m_animDone=1;
										}
										if(m_animAlpha>=1.0f){
											// The old screen is closed and replaced, and the
											// manager returns to state 0 with alpha back at 0.
											m_setScreen(m_newScreen,true);
											m_newScreen=null;
											m_animAlpha=0.0f;
											m_igsState=0;
											m_animDone=1;
										}
									}
								}
							}
						}
					}
				}else{
					if(m_curScreen!=null){
						if(!m_curScreen.m_loaded){
							m_curScreen.p_OnLoad();
							m_animDone=0;
						}else{
							// In states 2 to 4, update only advances alpha; m_render checks for
							// completion and ends the state.
							m_animAlpha+=m_animSpeed;
						}
					}
				}
			}
		}
		return 0;
	}
	public static int m_render(){
		// A screen whose own m_igsstate is -1 is not drawn at all.
		if(m_curScreen!=null && m_curScreen.m_igsstate!=-1){
			if(m_igsState==0){
				if(m_curScreen!=null && m_curScreen.m_loaded){
					m_curScreen.p_OnRender();
				}
			}else{
				if(m_igsState==1){
					// The old screen is drawn at 1-alpha and the new one at alpha, so the two
					// blend across the fade.
					c_IGGraph.m_setAlpha(1.0f-m_animAlpha);
					if(m_curScreen!=null && m_curScreen.m_loaded){
						m_curScreen.p_OnRender();
					}
					bb_graphics.g_SetAlpha(m_animAlpha);
					if(m_newScreen!=null && m_newScreen.m_loaded){
						m_newScreen.p_OnRender();
					}
					c_IGGraph.m_setAlpha(1.0f);
				}else{
					if(m_igsState==2){
						if(m_curScreen!=null && m_curScreen.m_loaded){
							m_curScreen.p_OnRender();
						}
						c_IGGraph.m_setAlpha(m_animAlpha);
						c_IGGraph.m_setColor(0,0,0);
						// The rectangle extends one pixel past each edge of the virtual device so
						// that the overlay covers it completely.
						c_IGGraph.m_drawRect(-1.0f,-1.0f,bb_autofit.g_VDeviceWidth()+2.0f,bb_autofit.g_VDeviceHeight()+2.0f);
						c_IGGraph.m_setColor(255,255,255);
						c_IGGraph.m_setAlpha(1.0f);
						// State 2 finishes at 0.99 and snaps alpha to 1, while states 3 and 4 wait
						// for 1.0 exactly.
						if(m_animAlpha>=0.99f){
							m_animAlpha=1.0f;
							m_igsState=0;
							m_animDone=1;
							bb_std_lang.print("ANIM DONE!");
						}
					}else{
						if(m_igsState==3){
							if(m_curScreen!=null && m_curScreen.m_loaded){
								m_curScreen.p_OnRender();
							}
							c_IGGraph.m_setAlpha(1.0f-m_animAlpha);
							c_IGGraph.m_setColor(0,0,0);
							c_IGGraph.m_drawRect(-1.0f,-1.0f,bb_autofit.g_VDeviceWidth()+2.0f,bb_autofit.g_VDeviceHeight()+2.0f);
							c_IGGraph.m_setColor(255,255,255);
							c_IGGraph.m_setAlpha(1.0f);
							if(m_animAlpha>=1.0f){
								m_animAlpha=1.0f;
								m_igsState=0;
								m_animDone=1;
							}
						}else{
							if(m_igsState==4){
								if(m_curScreen!=null && m_curScreen.m_loaded){
									m_curScreen.p_OnRender();
								}
								c_IGGraph.m_setAlpha(m_animAlpha);
								c_IGGraph.m_setColor(255,255,255);
								c_IGGraph.m_drawRect(-1.0f,-1.0f,bb_autofit.g_VDeviceWidth()+2.0f,bb_autofit.g_VDeviceHeight()+2.0f);
								c_IGGraph.m_setColor(255,255,255);
								c_IGGraph.m_setAlpha(1.0f);
								if(m_animAlpha>=1.0f){
									m_animAlpha=1.0f;
									m_igsState=0;
									m_animDone=1;
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	public static int m_suspend(){
		if(m_curScreen!=null){
			m_curScreen.p_OnSuspend();
		}
		return 0;
	}
	public static int m_resume(){
		if(m_curScreen!=null){
			m_curScreen.p_OnResume();
		}
		return 0;
	}
	public static int m_back(){
		if(m_curScreen!=null){
			// Returns the current screen's OnBack result, or 0 when there is no screen.
			return m_curScreen.p_OnBack();
		}
		return 0;
	}
	public static int m_close(){
		if(m_curScreen!=null){
			m_curScreen.p_OnClose();
		}
		m_animDone=0;
		return 0;
	}
	/**
	 * t_speed is added to alpha each update, so 0.05 takes about 20 updates. Both screens must
	 * load before the fade starts.
	 */
	public static int m_crossFade(c_IGScreen t_screen,float t_speed){
		m_newScreen=t_screen;
		m_igsState=1;
		m_animAlpha=0.0f;
		m_animSpeed=t_speed;
		m_animDone=0;
		return 0;
	}
}
