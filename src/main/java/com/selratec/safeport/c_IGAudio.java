/*
 * Static wrapper over bb_audio for volumes, sound loading, music and channel playback, with
 * volumes stored in c_Config. Sound names without a dot get .wav appended, and music names get
 * .ogg. m_play either uses the channel it is given or takes the next one from the shared rotation
 * counter m_curSound, which wraps after m_MAX_CHANNELS. Each instance pairs a loaded sound with
 * the channel it last played on.
 */
package com.selratec.safeport;

class c_IGAudio
{
	static int m_MAX_CHANNELS;
	static int m_curSound;
	c_Sound m_sound;
	int m_channel;
	
	public c_IGAudio()
	{
		m_sound = null;
		m_channel = 0;
	}
	public final c_IGAudio m_IGAudio_new()
	{
		return this;
	}
	public static int m_setupAudio()
	{
		c_Config.m_audioVol=1.0f;
		c_Config.m_musicVol=0.7f;
		return 0;
	}
	public static int m_setAudioVol(float v)
	{
		c_Config.m_audioVol=v;
		// The loop is inclusive, so channels 0 through m_MAX_CHANNELS all change.
		for (int f=0; f<=m_MAX_CHANNELS; f++)
		{
			bb_audio.g_SetChannelVolume(f,v);
		}
		return 0;
	}
	public static int m_setMusicVol(float v)
	{
		c_Config.m_musicVol=v;
		bb_audio.g_SetMusicVolume(v);
		return 0;
	}
	public static c_IGAudio m_loadAudio(String sFile)
	{
		String ext=".wav";
		// The wrapper is returned even when loading fails, with m_sound left null; m_play then
		// prints an error and plays nothing.
		c_IGAudio ret=new c_IGAudio().m_IGAudio_new();
		if (sFile.indexOf(".",0)!=-1)
		{
			bb_std_lang.print("loading:"+sFile);
			ret.m_sound=bb_audio.g_LoadSound(sFile);
			if (ret.m_sound==null)
			{
				bb_std_lang.print("Error loading sound "+sFile);
			}else
			{
				bb_std_lang.print("Loaded sound "+sFile);
			}
		}else
		{
			bb_std_lang.print("loading:"+sFile+ext);
			ret.m_sound=bb_audio.g_LoadSound(sFile+ext);
			if (ret.m_sound==null)
			{
				bb_std_lang.print("Error loading sound "+sFile);
			}else
			{
				bb_std_lang.print("Loaded sound "+sFile+ext);
			}
		}
		return ret;
	}
	public static void m_loadMusic(String sFile,int loop,int startPaused)
	{
		String ext="ogg";
		bb_std_lang.print(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		bb_std_lang.print("Music Extension:"+ext);
		// Volume is applied before playback starts.
		bb_audio.g_SetMusicVolume(c_Config.m_musicVol);
		bb_std_lang.print("volume:"+String.valueOf(c_Config.m_musicVol));
		if (sFile.indexOf(".",0)!=-1)
		{
			bb_std_lang.print("name has . - playing:"+sFile);
			if (loop==0)
			{
				bb_audio.g_PlayMusic(sFile,0);
			}else
			{
				bb_audio.g_PlayMusic(sFile,1);
			}
		}else
		{
			String fName=sFile+"."+ext;
			bb_std_lang.print("playing:"+fName);
			if (loop==0)
			{
				bb_audio.g_PlayMusic(fName,0);
			}else
			{
				bb_audio.g_PlayMusic(fName,1);
			}
		}
		// Only a value of exactly 1 pauses, and it does so right after starting.
		if (startPaused==1)
		{
			bb_audio.g_PauseMusic();
		}
	}
	public static int m_pauseMusic()
	{
		bb_audio.g_PauseMusic();
		return 0;
	}
	/**
	 * Returns the channel used. When the sound volume is 0 or the wrapper has no sound it returns
	 * m_curSound without playing, and for a null wrapper it returns 0.
	 */
	public static int m_play(c_IGAudio snd,int channel,int loop,float rate)
	{
		if (snd==null)
		{
			bb_std_lang.print("Audio inexistente!");
			channel=0;
		}else
		{
			if (c_Config.m_audioVol>0.0f)
			{
				if (snd.m_sound!=null)
				{
					if (channel>=0)
					{
						snd.m_channel=channel;
						// The rate is set on every play so that a rate left on the channel by an
						// earlier sound does not carry over.
						if (rate!=1.0f)
						{
							bb_audio.g_SetChannelRate(channel,rate);
						}else
						{
							bb_audio.g_SetChannelRate(channel,1.0f);
						}
						bb_audio.g_PlaySound(snd.m_sound,channel,loop);
						return channel;
					}
					// no channel given: use the next one in rotation
					snd.m_channel=m_curSound;
					if (rate!=1.0f)
					{
						bb_audio.g_SetChannelRate(m_curSound,rate);
					}else
					{
						bb_audio.g_SetChannelRate(m_curSound,1.0f);
					}
					bb_audio.g_PlaySound(snd.m_sound,m_curSound,loop);
					m_curSound=m_curSound+1;
					// Example: with m_curSound at m_MAX_CHANNELS, the sound plays there, the
					// counter wraps to 0 and m_MAX_CHANNELS is returned; otherwise the return is
					// the channel just used.
					if (m_curSound>m_MAX_CHANNELS)
					{
						m_curSound=0;
						channel=m_MAX_CHANNELS;
					}else
					{
						channel=m_curSound-1;
					}
					return channel;
				}else
				{
					bb_std_lang.print("Erro ao tocar audio!");
				}
			}
			channel=m_curSound;
		}
		return channel;
	}
	public static int m_stopMusic()
	{
		bb_audio.g_StopMusic();
		return 0;
	}
	public static int m_playMusic()
	{
		bb_audio.g_ResumeMusic();
		return 0;
	}
}
