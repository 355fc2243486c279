/*
 * Maps a direction constant to its opposite, treating any value that is not one of the four
 * directions as NONE.
 */
package com.selratec.safeport;

class c_Direction{
	static int m_UP;
	static int m_DOWN;
	static int m_LEFT;
	static int m_RIGHT;
	static int m_NONE;
	public static int m_reverse(int t_dir){
		if(t_dir==m_UP){
			return m_DOWN;
		}else{
			if(t_dir==m_DOWN){
				return m_UP;
			}else{
				if(t_dir==m_LEFT){
					return m_RIGHT;
				}else{
					if(t_dir==m_RIGHT){
						return m_LEFT;
					}else{
						return m_NONE;
					}
				}
			}
		}
	}
}
