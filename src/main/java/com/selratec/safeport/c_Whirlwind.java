/*
 * A rotating whirlpool map object that captures a boat or police object, carries it a quarter turn
 * around its centre at radius 40 and then tries to move it out. p_capture records the object, sets
 * its state and picks start and end angles; p_update spins the sprite 4 degrees per update and
 * advances the capture by 0.1, so a quarter turn takes 10 updates. If the exit move goes nowhere,
 * the object is captured again in the reverse direction and keeps circling.
 */
package com.selratec.safeport;

class c_Whirlwind extends c_MapObject {
	float m_angle;
	c_MapObject m_capturedObject;
	int m_capturedDir;
	float m_startAngle;
	float m_endAngle;
	float m_progress;
	public final c_Whirlwind m_Whirlwind_new(int t_x,int t_y,int t_dir){
		super.m_MapObject_new(t_x,t_y);
		this.m_dir=t_dir;
		this.m_angle=0.0f;
		this.m_capturedObject=null;
		return this;
	}
	public final c_Whirlwind m_Whirlwind_new2(){
		super.m_MapObject_new2();
		return this;
	}
	public final int p_capture(c_MapObject t_obj,int t_dir){
		this.m_capturedObject=t_obj;
		this.m_capturedDir=t_dir;
		c_Boat t_b=bb_std_lang.as(c_Boat.class,this.m_capturedObject);
		if(t_b!=null){
			// Boats and police objects are set to state 3 while held.
			t_b.m_state=3;
		}
		c_Police t_p=bb_std_lang.as(c_Police.class,this.m_capturedObject);
		if(t_p!=null){
			t_p.m_state=3;
		}
		// Start angle follows the direction the object arrived from; with y growing downward, 0
		// places it 40 pixels right of the centre and 90 places it 40 below.
		if(this.m_capturedDir==c_Direction.m_LEFT){
			this.m_startAngle=0.0f;
		}else{
			if(this.m_capturedDir==c_Direction.m_RIGHT){
				this.m_startAngle=180.0f;
			}else{
				if(this.m_capturedDir==c_Direction.m_UP){
					this.m_startAngle=90.0f;
				}else{
					if(this.m_capturedDir==c_Direction.m_DOWN){
						this.m_startAngle=270.0f;
					}
				}
			}
		}
		// the captured object is carried a quarter turn around the whirlwind
		if(this.m_dir==c_Direction.m_LEFT){
			this.m_endAngle=this.m_startAngle+90.0f;
		}else{
			this.m_endAngle=this.m_startAngle-90.0f;
		}
		this.m_progress=0.0f;
		c_IGAudio.m_play(c_Resources.m_sndDrag,-1,0,1.0f);
		return 0;
	}
	@Override
	public final int p_update(){
		// Sprite spin only; the wraps keep m_angle within -360..360.
		if(this.m_dir==c_Direction.m_RIGHT){
			this.m_angle+=4.0f;
		}else{
			this.m_angle-=4.0f;
		}
		if(this.m_angle>=360.0f){
			this.m_angle-=360.0f;
		}
		if(this.m_angle<=-360.0f){
			this.m_angle+=360.0f;
		}
		if(this.m_capturedObject!=null){
			float t_diff=this.m_endAngle-this.m_startAngle;
			// E.g. start 0, end 90 and progress 0 put the object at (x+40, y).
			float t_angle=this.m_startAngle+bb_.g_easeInOut(this.m_progress)*t_diff;
			this.m_capturedObject.m_x=this.m_x+(float)Math.cos(t_angle*bb_std_lang.D2R)*40.0f;
			this.m_capturedObject.m_y=this.m_y+(float)Math.sin(t_angle*bb_std_lang.D2R)*40.0f;
			this.m_progress+=0.1f;
			if(this.m_progress>=1.0f){
				this.m_progress=1.0f;
				// The exit counts as a move only if p_move set a destination more than 2 pixels
				// from the start.
				int t_moved=0;
				if(this.m_capturedDir==c_Direction.m_UP){
					// Snaps the object onto the centre line before moving it out sideways by 40
					// pixels.
					this.m_capturedObject.m_y=this.m_y;
					int t_diffX=40;
					int t_diffY=40;
					if(this.m_dir==c_Direction.m_RIGHT){
						this.m_capturedObject.p_move(c_Direction.m_RIGHT,t_diffX,t_diffY,this);
					}else{
						this.m_capturedObject.p_move(c_Direction.m_LEFT,t_diffX,t_diffY,this);
					}
					if(bb_math.g_Abs(this.m_capturedObject.m_destX-this.m_capturedObject.m_fromX)>2){
						t_moved=1;
					}
				}else{
					if(this.m_capturedDir==c_Direction.m_LEFT){
						this.m_capturedObject.m_x=this.m_x;
						int t_diffX2=40;
						int t_diffY2=40;
						if(this.m_dir==c_Direction.m_RIGHT){
							this.m_capturedObject.p_move(c_Direction.m_UP,t_diffX2,t_diffY2,this);
						}else{
							this.m_capturedObject.p_move(c_Direction.m_DOWN,t_diffX2,t_diffY2,this);
						}
						if(bb_math.g_Abs(this.m_capturedObject.m_destY-this.m_capturedObject.m_fromY)>2){
							t_moved=1;
						}
					}else{
						if(this.m_capturedDir==c_Direction.m_DOWN){
							this.m_capturedObject.m_y=this.m_y;
							int t_diffX3=40;
							int t_diffY3=40;
							if(this.m_dir==c_Direction.m_RIGHT){
								this.m_capturedObject.p_move(c_Direction.m_LEFT,t_diffX3,t_diffY3,this);
							}else{
								this.m_capturedObject.p_move(c_Direction.m_RIGHT,t_diffX3,t_diffY3,this);
							}
							if(bb_math.g_Abs(this.m_capturedObject.m_destX-this.m_capturedObject.m_fromX)>2){
								t_moved=1;
							}
						}else{
							if(this.m_capturedDir==c_Direction.m_RIGHT){
								if(bb_input.g_KeyDown(16)!=0){
									bb_std_lang.debugStop();
								}
								this.m_capturedObject.m_x=this.m_x;
								int t_diffX4=40;
								int t_diffY4=40;
								if(this.m_dir==c_Direction.m_RIGHT){
									this.m_capturedObject.p_move(c_Direction.m_DOWN,t_diffX4,t_diffY4,this);
								}else{
									this.m_capturedObject.p_move(c_Direction.m_UP,t_diffX4,t_diffY4,this);
								}
								if(bb_math.g_Abs(this.m_capturedObject.m_destY-this.m_capturedObject.m_fromY)>2){
									t_moved=1;
								}
							}
						}
					}
				}
				// release the object if it could move away, otherwise keep spinning it
				if(t_moved!=0){
					this.m_capturedObject=null;
				}else{
					this.m_startAngle=this.m_endAngle;
					// Recapturing resets progress to 0, recomputes the angles from the reversed
					// direction and plays the drag sound again.
					this.p_capture(this.m_capturedObject,c_Direction.m_reverse(this.m_capturedObject.m_dir));
				}
			}
		}
		return 0;
	}
	@Override
	public final int p_draw(){
		c_Resources.m_atlas.p_setImageHandle2(40.0f,40.0f);
		c_IGGraph.m_setRotation(this.m_angle);
		c_Resources.m_atlas.p_drawImage("WWIND.PNG",this.m_x+40.0f,m_y+40.0f);
		c_IGGraph.m_setRotation(0.0f);
		c_Resources.m_atlas.p_setImageHandle2(0.0f,0.0f);
		return 0;
	}
}
