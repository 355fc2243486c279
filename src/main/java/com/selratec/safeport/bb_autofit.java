/*
 * Static front end for a single virtual display. The size queries and the touch and mouse mappers
 * all read c_VirtualDisplay.m_Display, which bbInit sets to null. g_border tracks the last
 * keep-borders setting, and g_SetVirtualDisplay starts it at true.
 */
package com.selratec.safeport;

class bb_autofit {
	public static int g_SetVirtualDisplay(int w,int h,float zoom) {
		new c_VirtualDisplay().m_VirtualDisplay_new(w,h,zoom);
		g_border=true;
		return 0;
	}
	static boolean g_border;
	/**
	 * A change in keepBorders marks the display as device-changed before the update call runs.
	 */
	public static int g_UpdateVirtualDisplay(boolean zoomBorders,boolean keepBorders) {
		if(keepBorders!=g_border) {
			c_VirtualDisplay.m_Display.m_device_changed=1;
			g_border=keepBorders;
		}
		c_VirtualDisplay.m_Display.p_UpdateVirtualDisplay(zoomBorders,keepBorders);
		return 0;
	}
	public static float g_VDeviceWidth() {
		return c_VirtualDisplay.m_Display.m_vwidth;
	}
	public static float g_VDeviceHeight() {
		return c_VirtualDisplay.m_Display.m_vheight;
	}
	public static float g_VTouchX(int index,boolean limit) {
		return c_VirtualDisplay.m_Display.p_VTouchX(index,limit);
	}
	public static float g_VTouchY(int index,boolean limit) {
		return c_VirtualDisplay.m_Display.p_VTouchY(index,limit);
	}
	public static float g_VMouseX(boolean limit) {
		return c_VirtualDisplay.m_Display.p_VMouseX(limit);
	}
	public static float g_VMouseY(boolean limit) {
		return c_VirtualDisplay.m_Display.p_VMouseY(limit);
	}
}
