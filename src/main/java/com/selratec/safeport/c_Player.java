/*
 * Holds player progress and reads and writes it to a save file. The file holds, in order, a
 * version int (1), the level, the death count and a UTF-8 prefix string. m_moves, m_split and
 * m_boat are not stored.
 */
package com.selratec.safeport;

class c_Player{
	int m_curLevel=0;
	int m_moves=0;
	int m_deathCount=0;
	String m_prefix="";
	int m_split=0;
	c_Boat m_boat=null;
	public final c_Player m_Player_new(){
		this.m_curLevel=0;
		this.m_moves=0;
		this.m_deathCount=0;
		this.m_prefix="";
		this.m_split=0;
		this.m_boat=null;
		return this;
	}
	public final int p_load(){
		c_FileStream t_file=c_FileStream.m_Open("monkey://internal/save.dat","r");
		if((t_file)!=null){
			// Skips the version without checking it. A missing file only prints an error and
			// leaves the fields unchanged.
			t_file.p_ReadInt();
			this.m_curLevel=t_file.p_ReadInt();
			this.m_deathCount=t_file.p_ReadInt();
			this.m_prefix=t_file.p_ReadString2("utf8");
			t_file.p_Close();
		}else{
			bb_std_lang.print(">>>> ERROR LOADING FILE!!!!");
		}
		return 0;
	}
	public static int m_hasSave(){
		c_FileStream t_file=c_FileStream.m_Open("monkey://internal/save.dat","r");
		if((t_file)!=null){
			int t_ver=t_file.p_ReadInt();
			if(t_ver==1){
				int t_level=t_file.p_ReadInt();
				t_file.p_Close();
				// Reports a save only for version 1 with a level below 1000; a missing file or any
				// other version yields 0.
				if(t_level<1000){
					return 1;
				}
			}else{
				t_file.p_Close();
			}
		}
		return 0;
	}
	public final int p_save(){
		c_FileStream t_file=c_FileStream.m_Open("monkey://internal/save.dat","w");
		if((t_file)!=null){
			t_file.p_WriteInt(1);
			t_file.p_WriteInt(this.m_curLevel);
			t_file.p_WriteInt(this.m_deathCount);
			t_file.p_WriteString(this.m_prefix,"utf8");
			t_file.p_Close();
		}else{
			bb_std_lang.print(">>>>> ERROR SAVING FILE!!!!!");
		}
		return 0;
	}
}
