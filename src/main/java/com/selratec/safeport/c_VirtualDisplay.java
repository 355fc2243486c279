/*
 * Maps a fixed virtual resolution onto the real device screen with uniform scaling and centred
 * letterbox borders, and converts touch and mouse positions back into virtual coordinates. The
 * constructor stores the virtual size and registers the instance in the static m_Display.
 * p_UpdateVirtualDisplay is meant to run each frame before drawing: it recomputes scale, scissor
 * and offsets only when the device size or zoom has changed, then fills the screen in the border
 * colour and applies scale and translate to the graphics state. The VTouch and VMouse methods
 * divide by m_multiX, m_multiY and m_vzoom, which only that update sets, so it must have run
 * first.
 */
package com.selratec.safeport;

class c_VirtualDisplay {
	float m_vwidth;
	float m_vheight;
	float m_vzoom;
	float m_lastvzoom;
	float m_vratio;
	int m_borderRed;
	int m_borderGreen;
	int m_borderBlue;
	static c_VirtualDisplay m_Display;
	int m_device_changed;
	int m_lastdevicewidth;
	int m_lastdeviceheight;
	float m_fdw;
	float m_fdh;
	float m_dratio;
	float m_multiX;
	float m_multiY;
	float m_heightborder;
	float m_widthborder;
	int m_zoom_changed;
	float m_realx;
	float m_realy;
	float m_offx;
	float m_offy;
	float m_sx;
	float m_sw;
	float m_sy;
	float m_sh;
	float m_scaledw;
	float m_scaledh;
	float m_vxoff;
	float m_vyoff;
	public final c_VirtualDisplay m_VirtualDisplay_new(int t_width,int t_height,float t_zoom){
		this.m_vwidth=(float)t_width;
		this.m_vheight=(float)t_height;
		this.m_vzoom=t_zoom;
		// differs from the zoom so the first update recalculates the view
		this.m_lastvzoom=t_zoom+1.0f;
		// Height over width, e.g. a 480x800 virtual screen gives 1.667; compared against the
		// device ratio to choose which axis fits exactly.
		this.m_vratio=this.m_vheight/this.m_vwidth;
		this.m_borderRed=0;
		this.m_borderGreen=0;
		this.m_borderBlue=0;
		c_VirtualDisplay.m_Display=this;
		return this;
	}
	public final c_VirtualDisplay m_VirtualDisplay_new2(){
		return this;
	}
	public final int p_UpdateVirtualDisplay(boolean t_zoomborders,boolean t_keepborders){
		// Device size is polled on every call, so a resize or rotation triggers a full
		// recalculation on the next frame.
		if(bb_app.g_DeviceWidth()!=this.m_lastdevicewidth || bb_app.g_DeviceHeight()!=this.m_lastdeviceheight){
			this.m_lastdevicewidth=bb_app.g_DeviceWidth();
			this.m_lastdeviceheight=bb_app.g_DeviceHeight();
			this.m_device_changed=1;
		}
		if(this.m_device_changed==1){
			this.m_fdw=(float)bb_app.g_DeviceWidth();
			this.m_fdh=(float)bb_app.g_DeviceHeight();
			this.m_dratio=this.m_fdh/this.m_fdw;
			// Device taller than the virtual screen, so the width fits and bars go top and bottom:
			// a 1080x1920 device with 480x800 virtual gives multiX 2.25, 800*2.25 = 1800,
			// heightborder (1920-1800)/2 = 60.
			if(this.m_dratio>this.m_vratio){
				this.m_multiX=this.m_fdw/this.m_vwidth;
				this.m_multiY=this.m_multiX;
				this.m_heightborder=(this.m_fdh-this.m_vheight*this.m_multiY)*0.5f;
				this.m_widthborder=0.0f;
			}else{
				this.m_multiY=this.m_fdh/this.m_vheight;
				this.m_multiX=this.m_multiY;
				this.m_widthborder=(this.m_fdw-this.m_vwidth*this.m_multiX)*0.5f;
				this.m_heightborder=0.0f;
			}
		}
		if(this.m_vzoom!=this.m_lastvzoom){
			this.m_lastvzoom=this.m_vzoom;
			this.m_zoom_changed=1;
		}
		if(this.m_zoom_changed!=0 || this.m_device_changed!=0){
			if(t_zoomborders){
				this.m_realx=this.m_vwidth*this.m_vzoom*this.m_multiX;
				this.m_realy=this.m_vheight*this.m_vzoom*this.m_multiY;
				this.m_offx=(this.m_fdw-this.m_realx)*0.5f;
				this.m_offy=(this.m_fdh-this.m_realy)*0.5f;
				// The scissor is the larger of the zoom offset and the letterbox border, so a
				// zoomed-out view never draws into the bars.
				if(t_keepborders){
					if(this.m_offx<this.m_widthborder){
						bb_std_lang.print("offx < widthborder");
						this.m_sx=this.m_widthborder;
						this.m_sw=this.m_fdw-this.m_widthborder*2.0f;
					}else{
						this.m_sx=this.m_offx;
						this.m_sw=this.m_fdw-this.m_offx*2.0f;
					}
					if(this.m_offy<this.m_heightborder){
						bb_std_lang.print("offy < widthborder");
						this.m_sy=this.m_heightborder;
						this.m_sh=this.m_fdh-this.m_heightborder*2.0f;
					}else{
						this.m_sy=this.m_offy;
						this.m_sh=this.m_fdh-this.m_offy*2.0f;
					}
				}else{
					// Without kept borders, each axis is scaled on its own to fill the whole
					// device, which can stretch the image non-uniformly.
					this.m_multiX=(float)bb_app.g_DeviceWidth()/this.m_vwidth;
					this.m_multiY=(float)bb_app.g_DeviceHeight()/this.m_vheight;
					this.m_offx=0.0f;
					this.m_offy=0.0f;
					this.m_sx=this.m_offx;
					this.m_sw=this.m_fdw-this.m_offx*2.0f;
					this.m_sy=this.m_offy;
					this.m_sh=this.m_fdh-this.m_offy*2.0f;
				}
				// Clamps the scissor to the screen; with zoom above 1 the offsets go negative and
				// would otherwise start off-screen.
				this.m_sx=bb_math.g_Max2(0.0f,this.m_sx);
				this.m_sy=bb_math.g_Max2(0.0f,this.m_sy);
				this.m_sw=bb_math.g_Min2(this.m_sw,this.m_fdw);
				this.m_sh=bb_math.g_Min2(this.m_sh,this.m_fdh);
			}else{
				this.m_sx=bb_math.g_Max2(0.0f,this.m_widthborder);
				this.m_sy=bb_math.g_Max2(0.0f,this.m_heightborder);
				this.m_sw=bb_math.g_Min2(this.m_fdw-this.m_widthborder*2.0f,this.m_fdw);
				this.m_sh=bb_math.g_Min2(this.m_fdh-this.m_heightborder*2.0f,this.m_fdh);
			}
			this.m_widthborder=0.0f;
			this.m_heightborder=0.0f;
			this.m_scaledw=this.m_vwidth*this.m_multiX*this.m_vzoom;
			this.m_scaledh=this.m_vheight*this.m_multiY*this.m_vzoom;
			if(!t_keepborders){
				this.m_vxoff=0.0f;
				this.m_vyoff=0.0f;
			}else{
				// Centres the zoomed view on the device.
				this.m_vxoff=(this.m_fdw-this.m_scaledw)*0.5f;
				this.m_vyoff=(this.m_fdh-this.m_scaledh)*0.5f;
			}
			// Converted to virtual units because the translate is applied after the scale.
			this.m_vxoff=this.m_vxoff/this.m_multiX/this.m_vzoom;
			this.m_vyoff=this.m_vyoff/this.m_multiY/this.m_vzoom;
			this.m_device_changed=0;
			this.m_zoom_changed=0;
		}
		// A full-screen scissor and rectangle paint the border colour over everything before the
		// clipped content is drawn.
		bb_graphics.g_SetScissor(0.0f,0.0f,(float)bb_app.g_DeviceWidth(),(float)bb_app.g_DeviceHeight());
		bb_graphics.g_SetColor((float)this.m_borderRed,(float)this.m_borderGreen,(float)this.m_borderBlue);
		bb_graphics.g_DrawRect(0.0f,0.0f,(float)bb_app.g_DeviceWidth(),(float)bb_app.g_DeviceHeight());
		// Resets the colour to white so later drawing is not tinted by the border colour.
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		if(t_keepborders){
			bb_graphics.g_SetScissor(this.m_sx,this.m_sy,this.m_sw,this.m_sh);
		}
		bb_graphics.g_Scale(this.m_multiX*this.m_vzoom,this.m_multiY*this.m_vzoom);
		// A zero zoom would have made the offsets a division by zero, so the translate is skipped.
		if(this.m_vzoom!=0.0f){
			bb_graphics.g_Translate(this.m_vxoff,this.m_vyoff);
		}
		return 0;
	}
	public final float p_VTouchX(int t_index,boolean t_limit){
		// The border is recomputed from the current scale rather than read from m_widthborder,
		// which the update resets to zero. E.g. touch x 600, multiX 2.25, zoom 1, border 0 gives
		// 266.7.
		float t_hborder=(this.m_fdw-this.m_vwidth*this.m_multiX)*0.5f;
		float t_x=(bb_input.g_TouchX(t_index)-t_hborder)/this.m_multiX/this.m_vzoom;
		// Limiting clamps the result to 0..vwidth-1, e.g. a touch in the left bar becomes 0.
		if(t_limit){
			float t_widthlimit=this.m_vwidth-1.0f;
			if(t_x>0.0f){
				if(!(t_x<t_widthlimit)){
					t_x=t_widthlimit;
				}
			}else{
				t_x=0.0f;
			}
		}
		return t_x;
	}
	public final float p_VTouchY(int t_index,boolean t_limit){
		float t_hborder=(this.m_fdh-this.m_vheight*this.m_multiY)*0.5f;
		float t_y=(bb_input.g_TouchY(t_index)-t_hborder)/this.m_multiY/this.m_vzoom;
		if(t_limit){
			float t_heightlimit=this.m_vheight-1.0f;
			if(t_y>0.0f){
				if(!(t_y<t_heightlimit)){
					t_y=t_heightlimit;
				}
			}else{
				t_y=0.0f;
			}
		}
		return t_y;
	}
	public final float p_VMouseX(boolean t_limit){
		float t_hborder=(this.m_fdw-this.m_vwidth*this.m_multiX)*0.5f;
		float t_x=(bb_input.g_MouseX()-t_hborder)/this.m_multiX/this.m_vzoom;
		if(t_limit){
			float t_widthlimit=this.m_vwidth-1.0f;
			if(t_x>0.0f){
				if(!(t_x<t_widthlimit)){
					t_x=t_widthlimit;
				}
			}else{
				t_x=0.0f;
			}
		}
		return t_x;
	}
	public final float p_VMouseY(boolean t_limit){
		float t_hborder=(this.m_fdh-this.m_vheight*this.m_multiY)*0.5f;
		float t_y=(bb_input.g_MouseY()-t_hborder)/this.m_multiY/this.m_vzoom;
		if(t_limit){
			float t_heightlimit=this.m_vheight-1.0f;
			if(t_y>0.0f){
				if(!(t_y<t_heightlimit)){
					t_y=t_heightlimit;
				}
			}else{
				t_y=0.0f;
			}
		}
		return t_y;
	}
}
