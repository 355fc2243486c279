/*
 * Top-level app that sets up video, audio, update rate and saved config, then passes each
 * lifecycle event to c_ScreenManager.
 */
package com.selratec.safeport;

class c_Game extends c_App
{
	static int m_UPDATE_RATE;
	static boolean m_no_stretch;
	
	public c_Game()
	{
	
	}
	public final c_Game m_Game_new()
	{
		super.m_App_new();
		return this;
	}
	@Override
	public final int p_OnCreate()
	{
		// Volumes are set after m_setupAudio, which overrides its music value, and before
		// c_Config.m_load runs.
		c_IGGraph.m_setupVideo(480,800,1);
		c_IGAudio.m_setupAudio();
		c_Config.m_musicVol=1.0f;
		c_Config.m_audioVol=1.0f;
		bb_app.g_SetUpdateRate(m_UPDATE_RATE);
		c_Config.m_load();
		c_ScreenManager.m_setScreen(new c_LoadingScreen().m_LoadingScreen_new(),true);
		return 0;
	}
	@Override
	public final int p_OnUpdate()
	{
		c_ScreenManager.m_update();
		return 0;
	}
	@Override
	public final int p_OnRender()
	{
		// Screen drawing has to sit between beginRender and endRender.
		c_IGGraph.m_beginRender(m_no_stretch);
		c_ScreenManager.m_render();
		c_IGGraph.m_endRender(2,5);
		return 0;
	}
	@Override
	public final int p_OnSuspend()
	{
		c_ScreenManager.m_suspend();
		return 0;
	}
	@Override
	public final int p_OnResume()
	{
		c_ScreenManager.m_resume();
		return 0;
	}
	@Override
	public final int p_OnBack()
	{
		c_ScreenManager.m_back();
		return 0;
	}
	@Override
	public final int p_OnClose()
	{
		// Screens close before the app ends.
		c_ScreenManager.m_close();
		bb_app.g_EndApp();
		return 0;
	}
}
