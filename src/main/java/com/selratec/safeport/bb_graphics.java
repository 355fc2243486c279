package com.selratec.safeport;

import android.graphics.Bitmap;

/**
 * 2D drawing through the device. State lives in g_context; the matrix reaches the device through
 * c_GraphicsContext.p_Validate before each draw. Draw calls are made between g_BeginRender and
 * g_EndRender.
 */
class bb_graphics {
	static gxtkGraphics g_device;
	static gxtkGraphics g_renderDevice;
	static c_GraphicsContext g_context;
	/**
	 * The default font is a strip of 96 glyphs of 7x13 pixels, characters 32 to 127.
	 */
	public static int g_SetGraphicsDevice(gxtkGraphics dev) {
		g_device=dev;
		g_context.m_defaultFont=g_LoadImage2("deffont.png",7,13,96,c_Image.m_DefaultFlags);
		g_context.m_font=g_context.m_defaultFont;
		g_context.m_firstChar=32;
		return 0;
	}
	public static int g_BeginRender() {
		g_renderDevice=g_device;
		g_context.m_matrixSp=0;
		g_SetMatrix(1.0f,0.0f,0.0f,1.0f,0.0f,0.0f);
		g_SetColor(255.0f,255.0f,255.0f);
		g_SetAlpha(1.0f);
		g_SetBlend(0);
		g_SetScissor(0.0f,0.0f,(float)g_device.Width(),(float)g_device.Height());
		return 0;
	}
	public static int g_EndRender() {
		g_renderDevice=null;
		return 0;
	}
	public static c_Image g_LoadImage(String path,int frameCount,int flags) {
		Bitmap surface=g_device.LoadBitmap(bb_data.g_FixDataPath(path));
		if(surface==null) {
			return null;
		}
		return new c_Image().m_Image_new(surface,surface.getWidth()/frameCount,surface.getHeight(),frameCount);
	}
	/**
	 * Frames run left to right, then on to the next row when the image is wider than one row.
	 */
	public static c_Image g_LoadImage2(String path,int frameWidth,int frameHeight,int frameCount,int flags) {
		Bitmap surface=g_device.LoadBitmap(bb_data.g_FixDataPath(path));
		if(surface==null) {
			return null;
		}
		return new c_Image().m_Image_new(surface,frameWidth,frameHeight,frameCount);
	}
	public static int g_SetMatrix(float ix,float iy,float jx,float jy,float tx,float ty) {
		g_context.m_ix=ix;
		g_context.m_iy=iy;
		g_context.m_jx=jx;
		g_context.m_jy=jy;
		g_context.m_tx=tx;
		g_context.m_ty=ty;
		g_context.m_matDirty=1;
		return 0;
	}
	/**
	 * Applies the given transform before the current matrix.
	 */
	public static int g_Transform(float ix,float iy,float jx,float jy,float tx,float ty) {
		c_GraphicsContext c=g_context;
		return g_SetMatrix(ix*c.m_ix+iy*c.m_jx,ix*c.m_iy+iy*c.m_jy,jx*c.m_ix+jy*c.m_jx,jx*c.m_iy+jy*c.m_jy,tx*c.m_ix+ty*c.m_jx+c.m_tx,tx*c.m_iy+ty*c.m_jy+c.m_ty);
	}
	public static int g_Scale(float x,float y) {
		return g_Transform(x,0.0f,0.0f,y,0.0f,0.0f);
	}
	public static int g_Translate(float x,float y) {
		return g_Transform(1.0f,0.0f,0.0f,1.0f,x,y);
	}
	public static int g_PushMatrix() {
		c_GraphicsContext c=g_context;
		float[] s=c.m_matrixStack;
		int sp=c.m_matrixSp;
		s[sp]=c.m_ix;
		s[sp+1]=c.m_iy;
		s[sp+2]=c.m_jx;
		s[sp+3]=c.m_jy;
		s[sp+4]=c.m_tx;
		s[sp+5]=c.m_ty;
		c.m_matrixSp=sp+6;
		return 0;
	}
	public static int g_PopMatrix() {
		float[] s=g_context.m_matrixStack;
		int sp=g_context.m_matrixSp-6;
		g_context.m_matrixSp=sp;
		return g_SetMatrix(s[sp],s[sp+1],s[sp+2],s[sp+3],s[sp+4],s[sp+5]);
	}
	/**
	 * Moves to x,y, then rotates by degrees (positive turns anticlockwise on screen) and scales.
	 */
	static int g_PlaceImage(float x,float y,float rotation,float scaleX,float scaleY) {
		float c=(float)Math.cos(rotation*Math.PI/180.0);
		float s=(float)Math.sin(rotation*Math.PI/180.0);
		g_PushMatrix();
		return g_Transform(c*scaleX,-s*scaleX,s*scaleY,c*scaleY,x,y);
	}
	public static int g_SetColor(float r,float g,float b) {
		g_context.m_color_r=r;
		g_context.m_color_g=g;
		g_context.m_color_b=b;
		g_renderDevice.SetColor(r,g,b);
		return 0;
	}
	public static int g_SetAlpha(float alpha) {
		g_context.m_alpha=alpha;
		g_renderDevice.SetAlpha(alpha);
		return 0;
	}
	/**
	 * 0 blends by alpha, 1 adds.
	 */
	public static int g_SetBlend(int blend) {
		g_context.m_blend=blend;
		g_renderDevice.SetBlend(blend);
		return 0;
	}
	/**
	 * In device pixels; the matrix does not apply.
	 */
	public static int g_SetScissor(float x,float y,float width,float height) {
		g_context.m_scissor_x=x;
		g_context.m_scissor_y=y;
		g_context.m_scissor_width=width;
		g_context.m_scissor_height=height;
		g_renderDevice.SetScissor(x,y,width,height);
		return 0;
	}
	public static int g_Cls(float r,float g,float b) {
		g_renderDevice.Cls(r,g,b);
		return 0;
	}
	public static int g_DrawRect(float x,float y,float width,float height) {
		g_context.p_Validate();
		g_renderDevice.DrawRect(x,y,width,height);
		return 0;
	}
	public static int g_DrawLine(float x1,float y1,float x2,float y2) {
		g_context.p_Validate();
		g_renderDevice.DrawLine(x1,y1,x2,y2);
		return 0;
	}
	/**
	 * The image's handle lands on x,y.
	 */
	public static int g_DrawImage(c_Image image,float x,float y,int frame) {
		c_Frame f=image.m_frames[frame];
		g_context.p_Validate();
		g_renderDevice.DrawBitmap(image.m_surface,x-image.m_tx,y-image.m_ty,f.m_x,f.m_y,image.m_width,image.m_height);
		return 0;
	}
	/**
	 * Rotation and scale turn about the image's handle.
	 */
	public static int g_DrawImage2(c_Image image,float x,float y,float rotation,float scaleX,float scaleY,int frame) {
		g_PlaceImage(x,y,rotation,scaleX,scaleY);
		g_DrawImage(image,0.0f,0.0f,frame);
		g_PopMatrix();
		return 0;
	}
	/**
	 * Draws srcWidth by srcHeight pixels from srcX,srcY within the frame.
	 */
	public static int g_DrawImageRect2(c_Image image,float x,float y,int srcX,int srcY,int srcWidth,int srcHeight,float rotation,float scaleX,float scaleY,int frame) {
		c_Frame f=image.m_frames[frame];
		g_PlaceImage(x,y,rotation,scaleX,scaleY);
		g_context.p_Validate();
		g_renderDevice.DrawBitmap(image.m_surface,-image.m_tx,-image.m_ty,f.m_x+srcX,f.m_y+srcY,srcWidth,srcHeight);
		g_PopMatrix();
		return 0;
	}
	/**
	 * One font frame per character; characters outside the font are skipped. The aligns are
	 * fractions of the text's width and height.
	 */
	public static int g_DrawText(String text,float x,float y,float xalign,float yalign) {
		c_Image font=g_context.m_font;
		if(font==null) {
			return 0;
		}
		int w=font.p_Width();
		x-=(float)Math.floor(w*text.length()*xalign);
		y-=(float)Math.floor(font.p_Height()*yalign);
		for(int i=0;i<text.length();i++) {
			int ch=text.charAt(i)-g_context.m_firstChar;
			if(ch>=0 && ch<font.m_frames.length) {
				g_DrawImage(font,x+(float)(i*w),y,ch);
			}
		}
		return 0;
	}
}
