/*
 * Holds an integer x,y pair; m_Frame_new sets both and returns this.
 */
package com.selratec.safeport;

class c_Frame
{
	int m_x;
	int m_y;
	
	public c_Frame()
	{
		m_x = 0;
		m_y = 0;
	}
	public final c_Frame m_Frame_new(int x,int y)
	{
		m_x=x;
		m_y=y;
		return this;
	}
	public final c_Frame m_Frame_new2()
	{
		return this;
	}
}
