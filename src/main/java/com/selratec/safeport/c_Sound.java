/*
 * Holds a platform audio sample for playback code to use.
 */
package com.selratec.safeport;

class c_Sound
{
	gxtkSample m_sample=null;
	public final c_Sound m_Sound_new(gxtkSample t_sample){
		this.m_sample=t_sample;
		return this;
	}
	public final c_Sound m_Sound_new2(){
		return this;
	}
}
