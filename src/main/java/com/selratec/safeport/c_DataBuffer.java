/*
 * Adds bulk copy, byte-array access and ASCII or UTF-8 string encoding on top of the byte-level
 * PeekByte and PokeByte of BBDataBuffer. The string writers build an int array of byte values and
 * hand it to p_PokeBytes. The string readers fetch bytes with p_PeekBytes2 and turn the decoded
 * codes into a string. Counts are cut down so they do not run past the end of a buffer or array.
 */
package com.selratec.safeport;

class c_DataBuffer extends BBDataBuffer{
	/**
	 * Fails through bb_std_lang.error when the underlying allocation reports failure.
	 */
	public final c_DataBuffer m_DataBuffer_new(int t_length,boolean t_direct){
		if(!_New(t_length,t_direct)){
			bb_std_lang.error("Allocate DataBuffer failed");
		}
		return this;
	}
	public final c_DataBuffer m_DataBuffer_new2(){
		return this;
	}
	public final void p_CopyBytes(int t_address,c_DataBuffer t_dst,int t_dstaddress,int t_count){
		// The count is clamped to the source first, then to the destination, which leaves the
		// smaller fit; e.g. 10 bytes from address 95 of a 100-byte buffer become 5.
		if(t_address+t_count>Length()){
			t_count=Length()-t_address;
		}
		if(t_dstaddress+t_count>t_dst.Length()){
			t_count=t_dst.Length()-t_dstaddress;
		}
		// copy backwards when the destination lies after the source, so overlapping ranges stay intact
		if(t_dstaddress<=t_address){
			for(int t_i=0;t_i<t_count;t_i=t_i+1){
				t_dst.PokeByte(t_dstaddress+t_i,PeekByte(t_address+t_i));
			}
		}else{
			for(int t_i2=t_count-1;t_i2>=0;t_i2=t_i2-1){
				t_dst.PokeByte(t_dstaddress+t_i2,PeekByte(t_address+t_i2));
			}
		}
	}
	public final void p_PokeBytes(int t_address,int[] t_bytes,int t_offset,int t_count){
		if(t_address+t_count>Length()){
			t_count=Length()-t_address;
		}
		if(t_offset+t_count>bb_std_lang.length(t_bytes)){
			t_count=bb_std_lang.length(t_bytes)-t_offset;
		}
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			PokeByte(t_address+t_i,t_bytes[t_offset+t_i]);
		}
	}
	public final int p_PokeString(int t_address,String t_str,String t_encoding){
		int t_len=0;
		if(t_encoding.compareTo("ascii")==0){
			// ASCII writes one value per character, with no multi-byte expansion.
			p_PokeBytes(t_address,bb_std_lang.toChars(t_str),0,t_str.length());
			t_len=t_str.length();
		}else{
			if(t_encoding.compareTo("utf8")==0){
				int[] t_p=bb_std_lang.toChars(t_str);
				int t_i=0;
				int t_e=bb_std_lang.length(t_p);
				// Three bytes per 16-bit unit is the worst case, so this array cannot overflow.
				int[] t_q=new int[t_e*3];
				int t_j=0;
				while(t_i<t_e){
					// Only the low 16 bits are used, so each unit encodes to 1, 2 or 3 bytes; e.g.
					// 233 becomes 195, 169.
					int t_c=t_p[t_i] & 65535;
					t_i+=1;
					if(t_c<128){
						t_q[t_j]=t_c;
						t_j+=1;
					}else{
						if(t_c<2048){
							t_q[t_j]=t_c>>6 | 192;
							t_q[t_j+1]=(t_c & 63) | 128;
							t_j+=2;
						}else{
							t_q[t_j]=t_c>>12 | 224;
							t_q[t_j+1]=((t_c>>6) & 63) | 128;
							t_q[t_j+2]=(t_c & 63) | 128;
							t_j+=3;
						}
					}
				}
				p_PokeBytes(t_address,t_q,0,t_j);
				// Returns the number of encoded bytes, which can exceed the character count.
				t_len=t_j;
			}else{
				bb_std_lang.error("Invalid string encoding:"+t_encoding);
				t_len=0;
			}
		}
		return t_len;
	}
	public final void p_PeekBytes(int t_address,int[] t_bytes,int t_offset,int t_count){
		if(t_address+t_count>Length()){
			t_count=Length()-t_address;
		}
		if(t_offset+t_count>bb_std_lang.length(t_bytes)){
			t_count=bb_std_lang.length(t_bytes)-t_offset;
		}
		for(int t_i=0;t_i<t_count;t_i=t_i+1){
			t_bytes[t_offset+t_i]=PeekByte(t_address+t_i);
		}
	}
	public final int[] p_PeekBytes2(int t_address,int t_count){
		if(t_address+t_count>Length()){
			t_count=Length()-t_address;
		}
		int[] t_bytes=new int[t_count];
		p_PeekBytes(t_address,t_bytes,0,t_count);
		return t_bytes;
	}
	public final String p_PeekString(int t_address,int t_count,String t_encoding){
		if(t_encoding.compareTo("ascii")==0){
			int[] t_p=p_PeekBytes2(t_address,t_count);
			for(int t_i=0;t_i<bb_std_lang.length(t_p);t_i=t_i+1){
				// Keeps only the low 8 bits so each byte maps to a code from 0 to 255.
				t_p[t_i]&=255;
			}
			return bb_std_lang.fromChars(t_p);
		}else{
			if(t_encoding.compareTo("utf8")==0){
				int[] t_p2=p_PeekBytes2(t_address,t_count);
				int t_i2=0;
				int t_e=bb_std_lang.length(t_p2);
				boolean t_err=false;
				int[] t_q=new int[t_e];
				int t_j=0;
				while(t_i2<t_e){
					int t_c=t_p2[t_i2] & 255;
					t_i2+=1;
					// Bytes below 128 pass through as they are. A 110xxxxx lead needs one 10xxxxxx
					// continuation and a 1110xxxx lead needs two. Any other lead byte, or a
					// sequence cut short, is an error.
					if((t_c & 128)!=0){
						if((t_c & 224)==192){
							if(t_i2>=t_e || (t_p2[t_i2] & 192)!=128){
								t_err=true;
								break;
							}
							t_c=((t_c & 31)<<6) | (t_p2[t_i2] & 63);
							t_i2+=1;
						}else{
							if((t_c & 240)==224){
								if(t_i2+1>=t_e || (t_p2[t_i2] & 192)!=128 || (t_p2[t_i2+1] & 192)!=128){
									t_err=true;
									break;
								}
								t_c=((t_c & 15)<<12) | ((t_p2[t_i2] & 63)<<6) | (t_p2[t_i2+1] & 63);
								t_i2+=2;
							}else{
								t_err=true;
								break;
							}
						}
					}
					t_q[t_j]=t_c;
					t_j+=1;
				}
				// On any decoding error the raw bytes are returned one character per byte, rather
				// than a partial decode.
				if(t_err){
					return bb_std_lang.fromChars(t_p2);
				}
				// Multi-byte sequences yield fewer codes than bytes, so the array is trimmed to
				// the decoded length.
				if(t_j<t_e){
					t_q=bb_std_lang.sliceArray(t_q,0,t_j);
				}
				return bb_std_lang.fromChars(t_q);
			}else{
				bb_std_lang.error("Invalid string encoding:"+t_encoding);
				return "";
			}
		}
	}
	public final String p_PeekString2(int t_address,String t_encoding){
		// Reads from the address to the end of the buffer.
		return p_PeekString(t_address,Length()-t_address,t_encoding);
	}
}
