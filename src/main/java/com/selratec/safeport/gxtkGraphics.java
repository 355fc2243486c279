package com.selratec.safeport;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import java.io.IOException;
import java.io.InputStream;

/**
 * Draws into the game view's Canvas. Every draw is clipped to the scissor (device pixels) and then
 * transformed by the matrix. Nothing is drawn while the canvas is null.
 */
class gxtkGraphics
{
	Canvas m_canvas;
	Matrix m_matrix=new Matrix();
	float[] m_values=new float[9];
	// m_fill draws rectangles and lines in the colour; m_image tints bitmaps by it.
	Paint m_fill=new Paint();
	Paint m_image=new Paint(Paint.FILTER_BITMAP_FLAG);
	PorterDuffXfermode m_add=new PorterDuffXfermode(PorterDuff.Mode.ADD);
	int m_color=Color.WHITE;
	int m_alpha=255;
	float m_scissorX;
	float m_scissorY;
	float m_scissorRight;
	float m_scissorBottom;
	Rect m_src=new Rect();
	RectF m_dst=new RectF();
	
	public final int Width()
	{
		return BBGame.Game().GetDeviceWidth();
	}
	public final int Height()
	{
		return BBGame.Game().GetDeviceHeight();
	}
	public final void SetCanvas(Canvas canvas)
	{
		m_canvas=canvas;
	}
	/**
	 * Decodes a PNG asset; null when it cannot be opened.
	 */
	public final Bitmap LoadBitmap(String path)
	{
		InputStream in=BBGame.Game().OpenInputStream(path);
		if (in==null)
		{
			return null;
		}
		Bitmap bitmap=BitmapFactory.decodeStream(in);
		try
		{
			in.close();
		}catch (IOException e)
		{
		}
		return bitmap;
	}
	/**
	 * x' = ix*x + jx*y + tx, y' = iy*x + jy*y + ty.
	 */
	public final void SetMatrix(float ix,float iy,float jx,float jy,float tx,float ty)
	{
		m_values[0]=ix;
		m_values[1]=jx;
		m_values[2]=tx;
		m_values[3]=iy;
		m_values[4]=jy;
		m_values[5]=ty;
		m_values[8]=1.0f;
		m_matrix.setValues(m_values);
	}
	public final void SetColor(float r,float g,float b)
	{
		m_color=Color.rgb((int)r,(int)g,(int)b);
		m_fill.setColor(m_color);
		m_fill.setAlpha(m_alpha);
		m_image.setColorFilter(m_color==Color.WHITE ? null : new LightingColorFilter(m_color,0));
	}
	public final void SetAlpha(float alpha)
	{
		m_alpha=(int)(alpha*255.0f);
		m_fill.setAlpha(m_alpha);
		m_image.setAlpha(m_alpha);
	}
	/**
	 * 1 adds source to destination; anything else blends by alpha.
	 */
	public final void SetBlend(int blend)
	{
		PorterDuffXfermode mode=blend==1 ? m_add : null;
		m_fill.setXfermode(mode);
		m_image.setXfermode(mode);
	}
	public final void SetScissor(float x,float y,float width,float height)
	{
		m_scissorX=x;
		m_scissorY=y;
		m_scissorRight=x+width;
		m_scissorBottom=y+height;
	}
	/**
	 * Saves the canvas with the scissor and matrix applied; the caller draws, then restores.
	 */
	final boolean Begin()
	{
		if (m_canvas==null)
		{
			return false;
		}
		m_canvas.save();
		m_canvas.clipRect(m_scissorX,m_scissorY,m_scissorRight,m_scissorBottom);
		m_canvas.concat(m_matrix);
		return true;
	}
	public final void Cls(float r,float g,float b)
	{
		if (Begin())
		{
			m_canvas.drawColor(Color.rgb((int)r,(int)g,(int)b));
			m_canvas.restore();
		}
	}
	public final void DrawRect(float x,float y,float width,float height)
	{
		if (Begin())
		{
			m_canvas.drawRect(x,y,x+width,y+height,m_fill);
			m_canvas.restore();
		}
	}
	public final void DrawLine(float x1,float y1,float x2,float y2)
	{
		if (Begin())
		{
			m_canvas.drawLine(x1,y1,x2,y2,m_fill);
			m_canvas.restore();
		}
	}
	/**
	 * Draws width by height pixels from srcX,srcY of the bitmap with their top left at x,y.
	 */
	public final void DrawBitmap(Bitmap bitmap,float x,float y,int srcX,int srcY,int width,int height)
	{
		if (Begin())
		{
			m_src.set(srcX,srcY,srcX+width,srcY+height);
			m_dst.set(x,y,x+width,y+height);
			m_canvas.drawBitmap(bitmap,m_src,m_dst,m_image);
			m_canvas.restore();
		}
	}
}
