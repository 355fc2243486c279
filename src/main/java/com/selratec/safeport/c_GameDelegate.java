/*
 * Passes the host's lifecycle, frame and input callbacks on to the app object bb_app.g__app and
 * the shared input device. StartGame installs the graphics, audio and input devices before
 * p_OnCreate runs. The update and touch or key callbacks then reach that input device through
 * bb_input.g_device.
 */
package com.selratec.safeport;

/**
 * Runs bb_app.g__app for the host.
 */
class c_GameDelegate extends BBGameDelegate {
	public final c_GameDelegate m_GameDelegate_new() {
		return this;
	}
	@Override
	public final void StartGame() {
		bb_graphics.g_SetGraphicsDevice(new gxtkGraphics());
		bb_audio.g_SetAudioDevice(new gxtkAudio());
		bb_input.g_SetInputDevice(new gxtkInput());
		bb_app.g_ValidateDeviceWindow(false);
		bb_app.g_EnumDisplayModes();
		bb_app.g__app.p_OnCreate();
	}
	@Override
	public final void SuspendGame() {
		bb_app.g__app.p_OnSuspend();
	}
	@Override
	public final void ResumeGame() {
		bb_app.g__app.p_OnResume();
	}
	/**
	 * Hits count the presses since the last update, so they are cleared after it.
	 */
	@Override
	public final void UpdateGame() {
		bb_app.g_ValidateDeviceWindow(true);
		bb_app.g__app.p_OnUpdate();
		bb_input.g_device.p_EndUpdate();
	}
	@Override
	public final void RenderGame() {
		// p_OnRender draws between g_BeginRender and g_EndRender, so those two calls stay paired
		// around it.
		bb_graphics.g_BeginRender();
		bb_app.g__app.p_OnRender();
		bb_graphics.g_EndRender();
	}
	@Override
	public final void BackButton() {
		bb_app.g__app.p_OnBack();
	}
	@Override
	public final void KeyEvent(int key,boolean down) {
		bb_input.g_device.p_KeyEvent(key,down);
	}
	@Override
	public final void TouchEvent(int index,boolean down,float x,float y) {
		bb_input.g_device.p_TouchEvent(index,down,x,y);
	}
}
