/*
 * A growable array stack of c_DataBuffer used by c_Stream.p_ReadAll2 to collect full read chunks.
 * m_length counts the used slots, and m_data may be longer than that.
 */
package com.selratec.safeport;

class c_Stack2
{
	c_DataBuffer[] m_data=new c_DataBuffer[0];
	int m_length=0;
	public final c_Stack2 m_Stack_new(){
		return this;
	}
	public final c_Stack2 m_Stack_new2(c_DataBuffer[] t_data){
		// Copies the given array, so later pushes do not write into the caller's array.
		m_data=(c_DataBuffer[])bb_std_lang.sliceArray(t_data,0);
		m_length=bb_std_lang.length(t_data);
		return this;
	}
	public final void p_Push4(c_DataBuffer t_value){
		if(m_length==bb_std_lang.length(m_data)){
			// Capacity grows to length*2+10: from 0 to 10, then from 10 to 30.
			m_data=(c_DataBuffer[])bb_std_lang.resize(m_data,m_length*2+10,c_DataBuffer.class);
		}
		m_data[m_length]=t_value;
		m_length+=1;
	}
	public final void p_Push5(c_DataBuffer[] t_values,int t_offset,int t_count){
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			p_Push4(t_values[t_offset+t_i]);
		}
	}
	public final void p_Push6(c_DataBuffer[] t_values,int t_offset){
		// Pushes every element from t_offset to the end of t_values.
		p_Push5(t_values,t_offset,bb_std_lang.length(t_values)-t_offset);
	}
	public final c_Enumerator2 p_ObjectEnumerator(){
		return new c_Enumerator2().m_Enumerator_new(this);
	}
	public final void p_Length(int t_newlength){
		if(t_newlength<m_length){
			for(int t_i=t_newlength;t_i<m_length;t_i=t_i+1){
				// Slots past the new length are reset to m_NIL so they no longer refer to the old
				// buffers.
				m_data[t_i]=m_NIL;
			}
		}else{
			if(t_newlength>bb_std_lang.length(m_data)){
				m_data=(c_DataBuffer[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,t_newlength),c_DataBuffer.class);
			}
		}
		m_length=t_newlength;
	}
	public final int p_Length2(){
		return m_length;
	}
	static c_DataBuffer m_NIL;
}
