/*
 * Thin static wrappers over the audio device stored in g_device. Every method except
 * g_SetAudioDevice dereferences that field, so g_SetAudioDevice must run first. Sound and music
 * paths pass through g_FixDataPath before reaching the device.
 */
package com.selratec.safeport;

class bb_audio {
	static gxtkAudio g_device;
	public static int g_SetAudioDevice(gxtkAudio dev) {
		g_device=dev;
		return 0;
	}
	public static int g_SetChannelVolume(int channel,float volume) {
		g_device.SetVolume(channel,volume);
		return 0;
	}
	public static int g_SetMusicVolume(float volume) {
		g_device.SetMusicVolume(volume);
		return 0;
	}
	/**
	 * Returns null when the device yields no sample, so callers must check the result.
	 */
	public static c_Sound g_LoadSound(String path) {
		gxtkSample smp=g_device.LoadSample(bb_data.g_FixDataPath(path));
		if(smp!=null) {
			return new c_Sound().m_Sound_new(smp);
		}
		return null;
	}
	public static int g_PlayMusic(String path,int flags) {
		return g_device.PlayMusic(bb_data.g_FixDataPath(path),flags);
	}
	public static int g_PauseMusic() {
		g_device.PauseMusic();
		return 0;
	}
	public static int g_SetChannelRate(int channel,float rate) {
		g_device.SetRate(channel,rate);
		return 0;
	}
	/**
	 * Skips a null sound, or a sound without a sample, without any error; it returns 0 either way.
	 */
	public static int g_PlaySound(c_Sound sound,int channel,int flags) {
		if(sound!=null && sound.m_sample!=null) {
			g_device.PlaySample(sound.m_sample,channel,flags);
		}
		return 0;
	}
	public static int g_StopMusic() {
		g_device.StopMusic();
		return 0;
	}
	public static int g_ResumeMusic() {
		g_device.ResumeMusic();
		return 0;
	}
}
