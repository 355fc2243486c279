/*
 * Each query reads arrays of the device given to g_SetInputDevice, which must be set first; an
 * index outside those arrays throws.
 */
package com.selratec.safeport;

/**
 * Touch 0 is also mouse button 0.
 */
class bb_input {
	static gxtkInput g_device;
	public static int g_SetInputDevice(gxtkInput dev) {
		g_device=dev;
		return 0;
	}
	public static int g_KeyDown(int key) {
		return g_device.m_keyDown[key];
	}
	public static int g_KeyHit(int key) {
		return g_device.m_keyHit[key];
	}
	public static int g_TouchDown(int index) {
		return g_device.m_touchDown[index];
	}
	public static float g_TouchX(int index) {
		return g_device.m_touchX[index];
	}
	public static float g_TouchY(int index) {
		return g_device.m_touchY[index];
	}
	/**
	 * Buttons other than 0 always give 0.
	 */
	public static int g_MouseDown(int button) {
		return button==0 ? g_device.m_touchDown[0] : 0;
	}
	public static int g_MouseHit(int button) {
		return button==0 ? g_device.m_touchHit[0] : 0;
	}
	/**
	 * Touch 0's stored position, whether or not it is down.
	 */
	public static float g_MouseX() {
		return g_device.m_touchX[0];
	}
	public static float g_MouseY() {
		return g_device.m_touchY[0];
	}
}
