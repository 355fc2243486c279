/*
 * Base error that records which stream failed to read or write.
 */
package com.selratec.safeport;

abstract class c_StreamError extends ThrowableObject
{
	c_Stream m__stream=null;
	public final c_StreamError m_StreamError_new(c_Stream t_stream){
		m__stream=t_stream;
		return this;
	}
	public final c_StreamError m_StreamError_new2(){
		return this;
	}
}
