/*
 * Holds the volume, fullscreen and language settings, restores them from the saved state string
 * and writes them back in the same comma-separated order.
 */
package com.selratec.safeport;

import com.monkey.LangUtil;

class c_Config{
	static float m_musicVol;
	static float m_audioVol;
	static int m_fullscreen;
	static int m_language;
	public static int m_load(){
		// Defaults stay in effect when the saved state is empty or does not split into exactly
		// four fields.
		m_musicVol=0.5f;
		m_audioVol=0.7f;
		m_language=-1;
		String t_str=bb_app.g_LoadState();
		if(t_str.compareTo("")!=0){
			String[] t_params=bb_std_lang.split(t_str,",");
			// Fields are music volume, audio volume, fullscreen flag and language, e.g.
			// "0.5,0.7,0,1".
			if(bb_std_lang.length(t_params)==4){
				m_musicVol=LangUtil.parseFloat(t_params[0].trim());
				m_audioVol=LangUtil.parseFloat(t_params[1].trim());
				m_fullscreen=LangUtil.parseInt(t_params[2].trim());
				m_language=LangUtil.parseInt(t_params[3].trim());
				bb_std_lang.print("configuration loaded!");
				bb_std_lang.print("musicVol:"+String.valueOf(m_musicVol));
				bb_std_lang.print("audioVol:"+String.valueOf(m_audioVol));
			}else{
				bb_std_lang.print("config file with incorrect size!");
			}
		}else{
			bb_std_lang.print("could not load config file...");
		}
		// Volumes reach the audio system whether they were loaded or left at default.
		c_IGAudio.m_setAudioVol(m_audioVol);
		c_IGAudio.m_setMusicVol(m_musicVol);
		return 0;
	}
	public static int m_save(){
		// The order here must match the parse order in m_load.
		String t_str=String.valueOf(m_musicVol)+","+String.valueOf(m_audioVol)+","+String.valueOf(m_fullscreen)+","+String.valueOf(m_language);
		bb_app.g_SaveState(t_str);
		return 0;
	}
}
