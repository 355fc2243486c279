/*
 * Wraps a platform BBFileStream as a c_Stream, opening files by path and mode and passing reads,
 * writes and close on to it. m_OpenStream does the opening for both ways of building one. When it
 * fails, m_FileStream_new raises an error, while m_Open returns null.
 */
package com.selratec.safeport;

class c_FileStream extends c_Stream{
	BBFileStream m__stream;
	public c_FileStream(){
		m__stream=null;
	}
	public static BBFileStream m_OpenStream(String t_path,String t_mode){
		BBFileStream t_stream=new BBFileStream();
		String t_fmode=t_mode;
		// append mode opens for update and then seeks to the end
		if(t_fmode.compareTo("a")==0){
			t_fmode="u";
		}
		// A failed open yields null rather than a half-opened stream.
		if(!t_stream.Open(t_path,t_fmode)){
			t_stream=null;
		}else{
			if(t_mode.compareTo("a")==0){
				t_stream.Seek(t_stream.Length());
			}
		}
		return t_stream;
	}
	public final c_FileStream m_FileStream_new(String t_path,String t_mode){
		super.m_Stream_new();
		m__stream=m_OpenStream(t_path,t_mode);
		if(m__stream==null){
			bb_std_lang.error("Failed to open stream");
		}
		return this;
	}
	public final c_FileStream m_FileStream_new2(BBFileStream t_stream){
		super.m_Stream_new();
		m__stream=t_stream;
		return this;
	}
	public final c_FileStream m_FileStream_new3(){
		super.m_Stream_new();
		return this;
	}
	public static c_FileStream m_Open(String t_path,String t_mode){
		BBFileStream t_stream=m_OpenStream(t_path,t_mode);
		return t_stream!=null ? new c_FileStream().m_FileStream_new2(t_stream) : null;
	}
	@Override
	public final void p_Close(){
		// Nulling the field makes a second close do nothing.
		if(m__stream!=null){
			m__stream.Close();
			m__stream=null;
		}
	}
	@Override
	public final int p_Read(c_DataBuffer t_buffer,int t_offset,int t_count){
		// Needs an open stream; the returned count comes straight from BBFileStream.
		return m__stream.Read(t_buffer,t_offset,t_count);
	}
	@Override
	public final int p_Write(c_DataBuffer t_buffer,int t_offset,int t_count){
		return m__stream.Write(t_buffer,t_offset,t_count);
	}
}
