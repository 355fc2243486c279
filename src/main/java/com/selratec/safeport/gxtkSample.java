package com.selratec.safeport;

/**
 * A sound loaded into the audio device's SoundPool.
 */
class gxtkSample
{
	int m_sound;
}
