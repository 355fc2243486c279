package com.selratec.safeport;

import android.graphics.Bitmap;

/**
 * A bitmap cut into frames of one size, drawn about its handle.
 */
class c_Image
{
	static int m_DefaultFlags;
	Bitmap m_surface;
	int m_width;
	int m_height;
	float m_tx;
	float m_ty;
	c_Frame[] m_frames;
	
	/**
	 * Frames run left to right across the bitmap, then on to the next row.
	 */
	public final c_Image m_Image_new(Bitmap surface,int frameWidth,int frameHeight,int frameCount)
	{
		m_surface=surface;
		m_width=frameWidth;
		m_height=frameHeight;
		int columns=Math.max(1,surface.getWidth()/frameWidth);
		m_frames=new c_Frame[frameCount];
		for (int i=0; i<frameCount; i++)
		{
			m_frames[i]=new c_Frame().m_Frame_new(i%columns*frameWidth,i/columns*frameHeight);
		}
		return this;
	}
	/**
	 * Width of one frame.
	 */
	public final int p_Width()
	{
		return m_width;
	}
	public final int p_Height()
	{
		return m_height;
	}
	public final int p_SetHandle(float tx,float ty)
	{
		m_tx=tx;
		m_ty=ty;
		return 0;
	}
	public final int p_Discard()
	{
		if (m_surface!=null)
		{
			m_surface.recycle();
			m_surface=null;
		}
		return 0;
	}
}
