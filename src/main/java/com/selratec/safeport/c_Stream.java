/*
 * Base for byte streams: subclasses supply Read, Write and Close, and this class builds
 * exact-length reads and writes, integers and strings on top of them. Integer reads and writes
 * share the static 4-byte buffer m__tmp.
 */
package com.selratec.safeport;

abstract class c_Stream
{
	public final c_Stream m_Stream_new(){
		return this;
	}
	public abstract int p_Read(c_DataBuffer t_buffer,int t_offset,int t_count);
	public abstract int p_Write(c_DataBuffer t_buffer,int t_offset,int t_count);
	public abstract void p_Close();
	public final void p_ReadError(){
		throw new c_StreamReadError().m_StreamReadError_new(this);
	}
	public final void p_ReadAll(c_DataBuffer t_buffer,int t_offset,int t_count){
		while(t_count>0){
			int t_n=p_Read(t_buffer,t_offset,t_count);
			// A read that returns 0 or less before t_count bytes arrive throws c_StreamReadError.
			if(t_n<=0){
				p_ReadError();
			}
			t_offset+=t_n;
			t_count-=t_n;
		}
	}
	/**
	 * Reads until Read returns 0 or less, filling 4096-byte chunks and pushing each full one. For
	 * 5000 bytes, one full chunk is stacked and the second holds 904; both are then copied into a
	 * 5000-byte result and discarded.
	 */
	public final c_DataBuffer p_ReadAll2(){
		c_Stack2 t_bufs=new c_Stack2().m_Stack_new();
		c_DataBuffer t_buf=new c_DataBuffer().m_DataBuffer_new(4096,false);
		int t_off=0;
		int t_len=0;
		for(;;){
			int t_n=p_Read(t_buf,t_off,4096-t_off);
			if(t_n<=0){
				break;
			}
			t_off+=t_n;
			t_len+=t_n;
			if(t_off==4096){
				t_bufs.p_Push4(t_buf);
				t_buf=new c_DataBuffer().m_DataBuffer_new(4096,false);
				t_off=0;
			}
		}
		c_DataBuffer t_data=new c_DataBuffer().m_DataBuffer_new(t_len,false);
		t_off=0;
		c_Enumerator2 t_=t_bufs.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_DataBuffer t_tbuf=t_.p_NextObject();
			t_tbuf.p_CopyBytes(0,t_data,t_off,4096);
			t_tbuf.Discard();
			t_off+=4096;
		}
		t_buf.p_CopyBytes(0,t_data,t_off,t_len-t_off);
		t_buf.Discard();
		return t_data;
	}
	public final int p_ReadInt(){
		// m__tmp must already be allocated with at least 4 bytes.
		p_ReadAll(c_Stream.m__tmp,0,4);
		return c_Stream.m__tmp.PeekInt(0);
	}
	public final String p_ReadString(int t_count,String t_encoding){
		c_DataBuffer t_buf=new c_DataBuffer().m_DataBuffer_new(t_count,false);
		p_ReadAll(t_buf,0,t_count);
		return t_buf.p_PeekString2(0,t_encoding);
	}
	public final String p_ReadString2(String t_encoding){
		return p_ReadAll2().p_PeekString2(0,t_encoding);
	}
	public final void p_WriteError(){
		throw new c_StreamWriteError().m_StreamWriteError_new(this);
	}
	public final void p_WriteAll(c_DataBuffer t_buffer,int t_offset,int t_count){
		while(t_count>0){
			int t_n=p_Write(t_buffer,t_offset,t_count);
			if(t_n<=0){
				p_WriteError();
			}
			t_offset+=t_n;
			t_count-=t_n;
		}
	}
	public final void p_WriteInt(int t_value){
		c_Stream.m__tmp.PokeInt(0,t_value);
		p_WriteAll(c_Stream.m__tmp,0,4);
	}
	public final void p_WriteString(String t_value,String t_encoding){
		// Reserves three bytes per character, then writes only the byte count that PokeString
		// returns.
		c_DataBuffer t_buf=new c_DataBuffer().m_DataBuffer_new(t_value.length()*3,false);
		int t_len=t_buf.p_PokeString(0,t_value,t_encoding);
		p_WriteAll(t_buf,0,t_len);
	}
	static c_DataBuffer m__tmp;
}
