/*
 * Holds the app-wide host, delegate and app objects, together with the cached device size, display
 * modes and update rate. Its wrappers pass time, state and data-loading calls to the host.
 * g_ValidateDeviceWindow refreshes the cached size, and g_DeviceWidth and g_DeviceHeight only read
 * that cache, so they report whatever size was last stored.
 */
package com.selratec.safeport;

class bb_app {
	static BBGame g__game;
	static c_GameDelegate g__delegate;
	static c_App g__app;
	static int g__devWidth;
	static int g__devHeight;
	static c_DisplayMode[] g__displayModes;
	static c_DisplayMode g__desktopMode;
	/**
	 * Returns early when the size is unchanged, so OnResize fires only on a real change. With
	 * notifyApp false, the cache still updates without notifying the app.
	 */
	public static void g_ValidateDeviceWindow(boolean notifyApp) {
		int w=g__game.GetDeviceWidth();
		int h=g__game.GetDeviceHeight();
		if(w==g__devWidth && h==g__devHeight) {
			return;
		}
		g__devWidth=w;
		g__devHeight=h;
		if(notifyApp) {
			g__app.p_OnResize();
		}
	}
	public static int g_DeviceWidth() {
		return g__devWidth;
	}
	public static int g_DeviceHeight() {
		return g__devHeight;
	}
	static int g__updateRate;
	/**
	 * Keeps only the first mode for each width and height pair, in host order. When the host
	 * reports no desktop mode, the cached device size is used instead.
	 */
	public static void g_EnumDisplayModes() {
		BBDisplayMode[] mds=g__game.GetDisplayModes();
		c_IntMap seen=new c_IntMap().m_IntMap_new();
		c_Stack modes=new c_Stack().m_Stack_new();
		for(int i=0;i<bb_std_lang.length(mds);i=i+1) {
			// For 1280x720, the key built below is 1280*65536+720 = 83886800.
			int w=mds[i].width;
			int h=mds[i].height;
			// width and height packed into one key to skip duplicate modes
			int key=(w<<16)|h;
			if(seen.p_Contains(key)) {
				continue;
			}
			c_DisplayMode mode=new c_DisplayMode().m_DisplayMode_new(mds[i].width,mds[i].height);
			seen.p_Insert(key,mode);
			modes.p_Push(mode);
		}
		g__displayModes=modes.p_ToArray();
		BBDisplayMode mdesk=g__game.GetDesktopMode();
		if(mdesk!=null) {
			g__desktopMode=new c_DisplayMode().m_DisplayMode_new(mdesk.width,mdesk.height);
		}else {
			g__desktopMode=new c_DisplayMode().m_DisplayMode_new(g_DeviceWidth(),g_DeviceHeight());
		}
	}
	/**
	 * Ends the app by raising an error with an empty message through bb_std_lang.
	 */
	public static void g_EndApp() {
		bb_std_lang.error("");
	}
	/**
	 * Records the rate before passing it on, so g__updateRate mirrors the last requested value.
	 */
	public static void g_SetUpdateRate(int hertz) {
		g__updateRate=hertz;
		g__game.SetUpdateRate(hertz);
	}
	public static String g_LoadState() {
		return g__game.LoadState();
	}
	public static int g_Millisecs() {
		return g__game.Millisecs();
	}
	/**
	 * Rewrites relative paths through g_FixDataPath before the host loads them.
	 */
	public static String g_LoadString(String path) {
		return g__game.LoadString(bb_data.g_FixDataPath(path));
	}
	public static void g_SaveState(String state) {
		g__game.SaveState(state);
	}
}
