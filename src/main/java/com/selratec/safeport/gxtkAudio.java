package com.selratec.safeport;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;
import java.io.IOException;

/**
 * Samples play on channels 0 to 7 of a SoundPool, each channel keeping its volume and rate; music
 * streams through one MediaPlayer. Both read from the assets.
 */
class gxtkAudio
{
	SoundPool m_pool=new SoundPool.Builder().setMaxStreams(8).build();
	int[] m_streams=new int[8];
	float[] m_volumes={1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f};
	float[] m_rates={1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f,1.0f};
	MediaPlayer m_music;
	float m_musicVolume=1.0f;
	
	/**
	 * Null when the path is not a data path or the asset cannot be opened.
	 */
	final AssetFileDescriptor OpenFd(String path)
	{
		String asset=BBGame.Game().PathToAssetPath(path);
		if (asset==null)
		{
			return null;
		}
		try
		{
			return BBAndroidGame.AndroidGame().GetActivity().getAssets().openFd(asset);
		}catch (IOException e)
		{
			return null;
		}
	}
	public final gxtkSample LoadSample(String path)
	{
		AssetFileDescriptor fd=OpenFd(path);
		if (fd==null)
		{
			return null;
		}
		gxtkSample sample=new gxtkSample();
		sample.m_sound=m_pool.load(fd,1);
		try
		{
			fd.close();
		}catch (IOException e)
		{
		}
		return sample;
	}
	/**
	 * Stops what the channel was playing first. Flags 1 loops.
	 */
	public final void PlaySample(gxtkSample sample,int channel,int flags)
	{
		if (m_streams[channel]!=0)
		{
			m_pool.stop(m_streams[channel]);
		}
		m_streams[channel]=m_pool.play(sample.m_sound,m_volumes[channel],m_volumes[channel],0,(flags&1)!=0 ? -1 : 0,m_rates[channel]);
	}
	public final void SetVolume(int channel,float volume)
	{
		m_volumes[channel]=volume;
		if (m_streams[channel]!=0)
		{
			m_pool.setVolume(m_streams[channel],volume,volume);
		}
	}
	public final void SetRate(int channel,float rate)
	{
		m_rates[channel]=rate;
		if (m_streams[channel]!=0)
		{
			m_pool.setRate(m_streams[channel],rate);
		}
	}
	public final void SetMusicVolume(float volume)
	{
		m_musicVolume=volume;
		if (m_music!=null)
		{
			m_music.setVolume(volume,volume);
		}
	}
	/**
	 * Replaces any music playing. Flags 1 loops. Returns -1 when the music cannot be played.
	 */
	public final int PlayMusic(String path,int flags)
	{
		StopMusic();
		AssetFileDescriptor fd=OpenFd(path);
		if (fd==null)
		{
			return -1;
		}
		MediaPlayer player=new MediaPlayer();
		try
		{
			player.setDataSource(fd.getFileDescriptor(),fd.getStartOffset(),fd.getLength());
			player.setLooping((flags&1)!=0);
			player.setVolume(m_musicVolume,m_musicVolume);
			player.prepare();
			player.start();
			m_music=player;
		}catch (IOException|RuntimeException e)
		{
			// A stream the player cannot take fails with an unchecked exception as well.
			player.release();
		}
		try
		{
			fd.close();
		}catch (IOException e)
		{
		}
		return m_music==null ? -1 : 0;
	}
	public final void PauseMusic()
	{
		if (m_music!=null)
		{
			m_music.pause();
		}
	}
	public final void ResumeMusic()
	{
		if (m_music!=null)
		{
			m_music.start();
		}
	}
	public final void StopMusic()
	{
		if (m_music!=null)
		{
			m_music.release();
			m_music=null;
		}
	}
}
