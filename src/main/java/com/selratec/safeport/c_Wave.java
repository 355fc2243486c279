/*
 * One wave sprite that moves from a source point toward a destination along its direction while
 * fading and stretching; c_Waves creates, updates and removes these. The constructor picks the
 * start and end points, p_update eases position and a fade angle and returns 1 when finished, and
 * p_draw turns the angle and alpha into draw alpha and scale.
 */
package com.selratec.safeport;

class c_Wave {
	int m_dir;
	float m_speed;
	float m_alpha;
	float m_angle;
	int m_flip;
	float m_dstX;
	float m_dstY;
	float m_curX;
	float m_curY;
	public final c_Wave m_Wave_new(int t_x,int t_y,int t_dir){
		float t_srcX=0.0f;
		float t_srcY=0.0f;
		this.m_dir=t_dir;
		this.m_speed=bb_random.g_Rnd2(0.05f,0.06f);
		this.m_alpha=1.0f;
		this.m_angle=0.0f;
		this.m_flip=1;
		// The sprite is mirrored along its travel axis only when Rand returns 2.
		if(bb_igfunctions.g_Rand(0,3)==2){
			this.m_flip=-1;
		}
		if(t_dir==c_Direction.m_UP){
			t_srcX=(float)t_x;
			// UP and DOWN waves travel 80 pixels (y+50 to y-30, or y to y+80); LEFT and RIGHT
			// travel 50 pixels between x and x+50.
			t_srcY=(float)(t_y+80-30);
			this.m_dstX=t_srcX;
			this.m_dstY=(float)(t_y-30);
		}else{
			if(t_dir==c_Direction.m_DOWN){
				t_srcX=(float)t_x;
				t_srcY=(float)t_y;
				this.m_dstX=t_srcX;
				this.m_dstY=80.0f+t_srcY;
			}else{
				if(t_dir==c_Direction.m_LEFT){
					t_srcX=(float)(t_x+80-30);
					t_srcY=(float)t_y;
					this.m_dstX=(float)t_x;
					this.m_dstY=t_srcY;
				}else{
					if(t_dir==c_Direction.m_RIGHT){
						t_srcX=(float)t_x;
						t_srcY=(float)t_y;
						this.m_dstX=(float)(t_x+80-30);
						this.m_dstY=t_srcY;
					}
				}
			}
		}
		this.m_curX=t_srcX;
		this.m_curY=t_srcY;
		return this;
	}
	public final c_Wave m_Wave_new2(){
		return this;
	}
	public final int p_update(){
		int t_done=0;
		if(this.m_dir==c_Direction.m_UP || this.m_dir==c_Direction.m_DOWN){
			// Each update covers a fixed fraction of the remaining distance: with speed 0.05 an
			// 80-pixel trip moves 4 pixels first, then 3.8, slowing as it nears the target.
			this.m_curY+=(this.m_dstY-this.m_curY)*this.m_speed;
		}else{
			if(this.m_dir==c_Direction.m_LEFT || this.m_dir==c_Direction.m_RIGHT){
				this.m_curX+=(this.m_dstX-this.m_curX)*this.m_speed;
			}
		}
		this.m_alpha*=0.95f;
		// The angle approaches 180 at a third of the movement rate, so it usually ends the wave
		// through the 179.5 test.
		this.m_angle+=(180.0f-this.m_angle)*(this.m_speed/3.0f);
		// finished once the destination is reached or the fade angle is complete
		if((bb_math.g_Abs2(this.m_dstX-this.m_curX)<=0.5f && bb_math.g_Abs2(this.m_dstY-this.m_curY)<=0.5f) || this.m_angle>=179.5f){
			this.m_alpha=0.0f;
			this.m_angle=180.0f;
			this.m_curX=this.m_dstX;
			this.m_curY=this.m_dstY;
			t_done=1;
		}
		return t_done;
	}
	public final int p_draw(){
		// Draw alpha falls from 0.75 at angle 0 to 0 at 90 degrees.
		float t_a=(float)Math.cos(this.m_angle*bb_std_lang.D2R)*0.75f;
		c_IGGraph.m_setAlpha(t_a);
		// As m_alpha decays from 1 toward 0, scale along the travel axis grows from 1 to 1.5 while
		// the other axis shrinks from 1 to 0.5.
		float t_s=1.0f+(1.0f-this.m_alpha)/2.0f;
		if(this.m_dir==c_Direction.m_UP || this.m_dir==c_Direction.m_DOWN){
			c_IGGraph.m_setScale(t_s*(float)(this.m_flip),2.0f-t_s);
		}else{
			c_IGGraph.m_setScale(2.0f-t_s,t_s*(float)(this.m_flip));
		}
		if(this.m_dir==c_Direction.m_UP){
			// The 37-pixel handle and matching draw offset keep the sprite centred on its axis
			// while it scales.
			c_Resources.m_atlas.p_setImageHandle2(37.0f,0.0f);
			c_Resources.m_atlas.p_drawImage("WAVE1.PNG",this.m_curX+37.0f,m_curY);
		}else{
			if(this.m_dir==c_Direction.m_DOWN){
				c_Resources.m_atlas.p_setImageHandle2(37.0f,0.0f);
				c_Resources.m_atlas.p_drawImage("WAVE5.PNG",this.m_curX+37.0f,m_curY);
			}else{
				if(this.m_dir==c_Direction.m_LEFT){
					c_Resources.m_atlas.p_setImageHandle2(0.0f,37.0f);
					c_Resources.m_atlas.p_drawImage("WAVE7.PNG",this.m_curX,m_curY+37.0f);
				}else{
					if(this.m_dir==c_Direction.m_RIGHT){
						c_Resources.m_atlas.p_setImageHandle2(0.0f,37.0f);
						c_Resources.m_atlas.p_drawImage("WAVE3.PNG",this.m_curX,m_curY+37.0f);
					}
				}
			}
		}
		c_IGGraph.m_setAlpha(1.0f);
		c_IGGraph.m_setScale(1.0f,1.0f);
		c_Resources.m_atlas.p_setImageHandle2(0.0f,0.0f);
		return 0;
	}
}
