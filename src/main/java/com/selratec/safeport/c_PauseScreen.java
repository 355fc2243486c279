/*
 * Overlay shown over a paused screen. The constructor pauses music and keeps the previous screen.
 * OnLoad loads six 128x128 icon frames and restarts the fade. OnUpdate fades in, then handles taps
 * on a 3x2 grid of buttons. OnRender draws the previous screen under a dark veil, with the
 * buttons, labels and mute shading on top. The restart and resume buttons return to the stored
 * screen and restart music, while the first top button opens a new title screen.
 */
package com.selratec.safeport;

class c_PauseScreen extends c_IGScreen{
	c_IGScreen m_oldScreen=null;
	float m_alpha=.0f;
	/**
	 * 0 while fading in, 1 once taps are accepted.
	 */
	int m_state=0;
	c_IGImage m_imgIcons=null;
	c_IGFont m_font=null;
	public final c_PauseScreen m_PauseScreen_new(c_IGScreen t_oldScreen){
		super.m_IGScreen_new();
		this.m_oldScreen=t_oldScreen;
		this.m_alpha=0.0f;
		this.m_state=0;
		c_IGAudio.m_pauseMusic();
		return this;
	}
	public final c_PauseScreen m_PauseScreen_new2(){
		super.m_IGScreen_new();
		return this;
	}
	@Override
	public final int p_OnLoad(){
		this.m_imgIcons=c_IGGraph.m_loadAnimImage("pause/icons.png",128,128,6,0);
		this.m_font=c_Resources.m_fntPause;
		bb_.g_hideAd();
		this.m_alpha=0.0f;
		this.m_state=0;
		this.m_loaded=true;
		return 0;
	}
	@Override
	public final int p_OnUpdate(){
		if(this.m_state==0){
			// Each update closes 25% of the remaining gap: 0, 0.25, 0.4375 and so on. The gap is
			// 0.75^n, which first drops under 0.01 at n=17, so the fade takes 17 updates and taps
			// during it are ignored.
			this.m_alpha+=(1.0f-this.m_alpha)*0.25f;
			if(this.m_alpha>=0.99f){
				this.m_alpha=1.0f;
				this.m_state=1;
			}
		}else{
			this.m_alpha=1.0f;
			if(bb_input.g_MouseHit(0)!=0){
				c_GameScreen t_gs=null;
				// The top row spans y 150..278, and the three columns span x 24..152, 176..304 and
				// 328..456. These match the icon positions drawn in OnRender.
				if(bb_autofit.g_VMouseY(true)>=150.0f && bb_autofit.g_VMouseY(true)<=278.0f){
					if(bb_autofit.g_VMouseX(true)>=24.0f && bb_autofit.g_VMouseX(true)<=152.0f){
						bb_.g_hideAd();
						c_ScreenManager.m_setScreen((new c_TitleScreen().m_TitleScreen_new()),true);
					}
					if(bb_autofit.g_VMouseX(true)>=176.0f && bb_autofit.g_VMouseX(true)<=304.0f){
						t_gs=c_GameScreen.m_getGameScreen();
						// Reloads the level before resetting m_tm and returning, so this button
						// restarts rather than just resuming.
						t_gs.p_loadLevel();
						t_gs.m_tm.p_reset();
						bb_.g_showAd();
						c_ScreenManager.m_setScreen(this.m_oldScreen,true);
						c_IGAudio.m_playMusic();
					}
					if(bb_autofit.g_VMouseX(true)>=328.0f && bb_autofit.g_VMouseX(true)<=456.0f){
						t_gs=c_GameScreen.m_getGameScreen();
						t_gs.m_tm.p_reset();
						bb_.g_showAd();
						c_ScreenManager.m_setScreen(this.m_oldScreen,true);
						c_IGAudio.m_playMusic();
					}
				}
				if(bb_autofit.g_VMouseY(true)>=400.0f && bb_autofit.g_VMouseY(true)<=528.0f){
					if(bb_autofit.g_VMouseX(true)>=24.0f && bb_autofit.g_VMouseX(true)<=152.0f){
						// Toggles the volume between exactly 0 and 1 and saves the config so the
						// choice persists. The sound button below works the same way.
						if(c_Config.m_musicVol==0.0f){
							c_Config.m_musicVol=1.0f;
						}else{
							c_Config.m_musicVol=0.0f;
						}
						c_IGAudio.m_setMusicVol(c_Config.m_musicVol);
						c_Config.m_save();
					}
					if(bb_autofit.g_VMouseX(true)>=176.0f && bb_autofit.g_VMouseX(true)<=304.0f){
						if(c_Config.m_audioVol==0.0f){
							c_Config.m_audioVol=1.0f;
						}else{
							c_Config.m_audioVol=0.0f;
						}
						c_IGAudio.m_setAudioVol(c_Config.m_audioVol);
						c_Config.m_save();
					}
					if(bb_autofit.g_VMouseX(true)>=328.0f && bb_autofit.g_VMouseX(true)<=456.0f){
						// Cycles through -1, 0 and 1, then back to -1. OnRender reads message 107
						// plus this value, so the language label comes from entries 106 to 108.
						c_Config.m_language+=1;
						if(c_Config.m_language>1){
							c_Config.m_language=-1;
						}
						c_Texts.m_loadFromConfig();
						c_Config.m_save();
					}
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_OnRender(){
		int t_w=0;
		c_IGGraph.m_setAlpha(1.0f);
		// Drawing the stored screen first keeps the frozen game visible under the overlay.
		this.m_oldScreen.p_OnRender();
		c_IGGraph.m_setColor(0,0,0);
		c_IGGraph.m_setAlpha(0.8f*this.m_alpha);
		c_IGGraph.m_drawRect(-2.0f,-2.0f,484.0f,802.0f);
		c_IGGraph.m_setAlpha(1.0f*this.m_alpha);
		c_IGGraph.m_setColor(220,220,220);
		// Each frame is 132 pixels wide and starts 2 pixels before its 128-pixel icon, leaving a
		// 2-pixel border.
		c_IGGraph.m_drawRect(22.0f,148.0f,132.0f,132.0f);
		c_IGGraph.m_drawRect(174.0f,148.0f,132.0f,132.0f);
		c_IGGraph.m_drawRect(326.0f,148.0f,132.0f,132.0f);
		c_IGGraph.m_drawImage(this.m_imgIcons,24,150,0);
		c_IGGraph.m_drawImage(this.m_imgIcons,176,150,1);
		c_IGGraph.m_drawImage(this.m_imgIcons,328,150,2);
		c_IGGraph.m_drawRect(22.0f,398.0f,132.0f,132.0f);
		c_IGGraph.m_drawRect(174.0f,398.0f,132.0f,132.0f);
		c_IGGraph.m_drawRect(326.0f,398.0f,132.0f,132.0f);
		c_IGGraph.m_drawImage(this.m_imgIcons,24,400,3);
		c_IGGraph.m_drawImage(this.m_imgIcons,176,400,4);
		c_IGGraph.m_drawImage(this.m_imgIcons,328,400,5);
		c_IGGraph.m_setFont(this.m_font);
		t_w=c_IGGraph.m_textWidth(c_Texts.m_messages[100]);
		// Labels are centred on each column's middle (24+64=88, 240 and 392) by subtracting half
		// the text width.
		c_IGGraph.m_drawText(c_Texts.m_messages[100],88.0f-t_w/2.0f,284.0f);
		t_w=c_IGGraph.m_textWidth(c_Texts.m_messages[101]);
		c_IGGraph.m_drawText(c_Texts.m_messages[101],240.0f-t_w/2.0f,284.0f);
		t_w=c_IGGraph.m_textWidth(c_Texts.m_messages[102]);
		c_IGGraph.m_drawText(c_Texts.m_messages[102],392.0f-t_w/2.0f,284.0f);
		t_w=c_IGGraph.m_textWidth(c_Texts.m_messages[103]);
		c_IGGraph.m_drawText(c_Texts.m_messages[103],88.0f-t_w/2.0f,540.0f);
		t_w=c_IGGraph.m_textWidth(c_Texts.m_messages[104]);
		c_IGGraph.m_drawText(c_Texts.m_messages[104],240.0f-t_w/2.0f,540.0f);
		t_w=c_IGGraph.m_textWidth(c_Texts.m_messages[105]);
		c_IGGraph.m_drawText(c_Texts.m_messages[105],392.0f-t_w/2.0f,540.0f);
		t_w=c_IGGraph.m_textWidth(c_Texts.m_messages[c_Config.m_language+107]);
		c_IGGraph.m_drawText(c_Texts.m_messages[c_Config.m_language+107],392.0f-t_w/2.0f,580.0f);
		c_IGGraph.m_setColor(0,0,0);
		c_IGGraph.m_setAlpha(0.65f);
		// Shades muted buttons with 65% black. The <= 0 test treats any non-positive volume as
		// off.
		if(c_Config.m_musicVol<=0.0f){
			c_IGGraph.m_drawRect(24.0f,400.0f,128.0f,128.0f);
		}
		if(c_Config.m_audioVol<=0.0f){
			c_IGGraph.m_drawRect(176.0f,400.0f,128.0f,128.0f);
		}
		// Restores white, the default font and full alpha for whatever draws next.
		c_IGGraph.m_setColor(255,255,255);
		c_IGGraph.m_setFont(c_Resources.m_font);
		c_IGGraph.m_setAlpha(1.0f);
		return 0;
	}
	@Override
	public final int p_OnBack(){
		return 0;
	}
}
