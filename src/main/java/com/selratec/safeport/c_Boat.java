/*
 * Models a boat that moves on a grid of 80-pixel cells and can also act as a monster. Columns sit
 * at x 0 to 400, and rows sit at y = row*80+62, up to 622. p_move plans a slide in one direction
 * by scanning the level's object list one cell at a time, and it stores the start and end pixels.
 * p_update then eases the boat toward that end over several frames, and on arrival it calls
 * p_hitObject to react to whatever stopped it. p_damage lowers m_energy and, once it drops below
 * zero, starts the sinking state that p_update shrinks and p_draw crops.
 */
package com.selratec.safeport;

class c_Boat extends c_MapObject{
	/**
	 * Places the boat at pixel (t_x,t_y), facing right and idle, with the slide's start and end
	 * both set to that spot. m_energy starts at 2, so with p_damage(1,1) the boat survives two
	 * hits and sinks on the third (2, 1, 0, then -1).
	 */
	public final c_Boat m_Boat_new(int t_x,int t_y){
		super.m_MapObject_new(t_x,t_y);
		this.m_dir=c_Direction.m_RIGHT;
		this.m_sway=0.0f;
		this.m_state=0;
		this.m_destX=t_x;
		this.m_destY=t_y;
		this.m_fromX=t_x;
		this.m_fromY=t_y;
		this.m_progress=0.0f;
		this.m_energy=2;
		this.m_goal=0;
		this.m_invisible=0;
		this.m_splashEmitter=(new c_SplashEmitter()).m_SplashEmitter_new();
		this.m_timer=bb_app.g_Millisecs();
		this.m_hitObj=null;
		this.m_isMonster=0;
		return this;
	}
	/**
	 * Runs only the base initialisation, so this class's fields keep their declared defaults
	 * rather than the values m_Boat_new sets.
	 */
	public final c_Boat m_Boat_new2(){
		super.m_MapObject_new2();
		return this;
	}
	/**
	 * Phase in degrees for bobbing and tilting in p_draw; it advances 8 per frame only in states 0
	 * and 4 and wraps back below 360.
	 */
	float m_sway=.0f;
	/**
	 * 0 is idle, 1 is sliding toward m_destX/m_destY and 2 is sinking; p_move also accepts 3, and
	 * 4 sways like idle but draws BOAT0.PNG.
	 */
	int m_state=0;
	/**
	 * Fraction of the current slide fed to the easing curve; reaching 1 ends the slide.
	 */
	float m_progress=.0f;
	/**
	 * Each picked-up immigrant raises it by 1; below zero with sinking requested the boat sinks,
	 * and above 11 it takes fatal damage.
	 */
	int m_energy=0;
	/**
	 * Set to 1 when a goal is reached, or when a monster outlasts every police boat; cleared on
	 * sinking.
	 */
	int m_goal=0;
	/**
	 * Nonzero hides the sprite in p_draw while its splash still draws.
	 */
	int m_invisible=0;
	c_SplashEmitter m_splashEmitter=null;
	/**
	 * Millisecond stamp that keeps splash bursts at least 50 ms apart during a slide; it is also
	 * stamped when a move starts or the boat sinks.
	 */
	int m_timer=0;
	/**
	 * Object whose cell ended the last slide scan, or null if the slide ran to the map edge;
	 * p_hitObject consumes it.
	 */
	c_MapObject m_hitObj=null;
	/**
	 * 1 switches to dragon sprites and immunity to rocks, monsters and edges, and makes the boat
	 * damage police instead of being hurt.
	 */
	int m_isMonster=0;
	/**
	 * Visible pixel height of the sinking hull, counting down from 82 to 0 in steps of 2 (41
	 * frames).
	 */
	int m_sinkHeight=0;
	/**
	 * Does nothing unless the boat is in state 0 or 3, so input during a slide or while sinking is
	 * ignored. The offsets shift the boat's own cell lookup, and t_skipObject is treated as
	 * absent, which lets a wave push the boat out of the wave's own cell.
	 */
	@Override public final int p_move(int t_direction,int t_offsetX,int t_offsetY,c_MapObject t_skipObject){
		if(this.m_state==0 || this.m_state==3){
			this.m_progress=.0f;
			this.m_hitObj=null;
			//check collision with objects
			c_MapObjectList t_objects=c_GameScreen.m_getGameScreen().m_levelMap.m_objects;
			c_MapObject t_mo=null;
			// Converts pixels to a cell, removing the 62-pixel top margin from y first; for
			// example, x 160 and y 302 give cell (2,3).
			int t_boatX=(int)((this.m_x+(float)(t_offsetX))/80.0f);
			int t_boatY=(int)((this.m_y-62.0f+(float)(t_offsetY))/80.0f);
			// Cleared as soon as any object is found in the next cell, so the slide ends at its
			// first encounter.
			int t_canMove=1;
			int t_srcX=t_boatX;
			int t_srcY=t_boatY;
			if(t_direction==c_Direction.m_RIGHT){
				//test x axis
				while(t_canMove==1 && t_boatX<5){
					this.m_hitObj=null;
					c_Enumerator10 t_=t_objects.p_ObjectEnumerator();
					while(t_.p_HasNext()){
						t_mo=t_.p_NextObject();
						// If several objects share the next cell, the last one in the list becomes
						// m_hitObj.
						if(t_mo!=this && t_mo!=t_skipObject){
							int t_moX=(int)(t_mo.m_x/80.0f);
							int t_moY=(int)((t_mo.m_y-62.0f)/80.0f);
							if(t_boatX+1==t_moX && t_boatY==t_moY){
								t_canMove=0;
								this.m_hitObj=t_mo;
							}
						}
					}
					// A goal, immigrant, wave or mine is entered, so the boat stops on that
					// object's cell; anything else stops the boat in front of it.
					if(this.m_hitObj!=null){
						//pass through goals, immigrants, waves, mines
						if(bb_std_lang.as(c_Goal.class,this.m_hitObj)==null && bb_std_lang.as(c_Immigrant.class,this.m_hitObj)==null && bb_std_lang.as(c_Waves.class,this.m_hitObj)==null && bb_std_lang.as(c_Mine.class,this.m_hitObj)==null){
						}else{
							t_boatX+=1;
						}
					}else{
						t_boatX+=1;
					}
				}
				this.m_fromX=(int)this.m_x;
				// When no step was taken, the exact current pixel is kept instead of snapping to a
				// cell, so the slide has zero length and p_update finishes it at once.
				if(t_boatX==t_srcX){
					this.m_destX=this.m_fromX;
				}else{
					this.m_destX=t_boatX*80;
				}
				// A whirlwind pulls the stopping point half a cell (40 px) toward itself.
				if(this.m_hitObj!=null && bb_std_lang.as(c_Whirlwind.class,this.m_hitObj)!=null){
					this.m_destX+=40;
				}
				this.m_dir=t_direction;
				// Set even for a zero-length move, so p_hitObject still runs on the next update
				// and a blocked boat still pushes a buoy or bumps.
				this.m_state=1;
				
			}else if(t_direction==c_Direction.m_LEFT){
				// Mirror of the rightward scan, running toward column 0.
				while(t_canMove==1 && t_boatX>0){
					this.m_hitObj=null;
					c_Enumerator10 t_2=t_objects.p_ObjectEnumerator();
					while(t_2.p_HasNext()){
						t_mo=t_2.p_NextObject();
						if(t_mo!=this && t_mo!=t_skipObject){
							int t_moX2=(int)(t_mo.m_x/80.0f);
							int t_moY2=(int)((t_mo.m_y-62.0f)/80.0f);
							if(t_boatX-1==t_moX2 && t_boatY==t_moY2){
								t_canMove=0;
								this.m_hitObj=t_mo;
							}
						}
					}
					if(this.m_hitObj!=null){
						if(bb_std_lang.as(c_Goal.class,this.m_hitObj)==null && bb_std_lang.as(c_Immigrant.class,this.m_hitObj)==null && bb_std_lang.as(c_Waves.class,this.m_hitObj)==null && bb_std_lang.as(c_Mine.class,this.m_hitObj)==null){
						}else{
							t_boatX-=1;
						}
					}else{
						t_boatX-=1;
					}
				}
				this.m_fromX=(int)this.m_x;
				if(t_boatX==t_srcX){
					this.m_destX=this.m_fromX;
				}else{
					this.m_destX=t_boatX*80;
				}
				if(this.m_hitObj!=null && bb_std_lang.as(c_Whirlwind.class,this.m_hitObj)!=null){
					this.m_destX-=40;
				}
				this.m_dir=t_direction;
				this.m_state=1;
			
			}else if(t_direction==c_Direction.m_UP){
				// Same scan, running upward toward row 0.
				while(t_canMove==1 && t_boatY>0){
					this.m_hitObj=null;
					c_Enumerator10 t_3=t_objects.p_ObjectEnumerator();
					while(t_3.p_HasNext()){
						t_mo=t_3.p_NextObject();
						if(t_mo!=this && t_mo!=t_skipObject){
							int t_moX3=(int)(t_mo.m_x/80.0f);
							int t_moY3=(int)((t_mo.m_y-62.0f)/80.0f);
							if(t_boatX==t_moX3 && t_boatY-1==t_moY3){
								t_canMove=0;
								this.m_hitObj=t_mo;
							}
						}
					}
					if(this.m_hitObj!=null){
						if(bb_std_lang.as(c_Goal.class,this.m_hitObj)==null && bb_std_lang.as(c_Immigrant.class,this.m_hitObj)==null && bb_std_lang.as(c_Waves.class,this.m_hitObj)==null && bb_std_lang.as(c_Mine.class,this.m_hitObj)==null){
						}else{
							t_boatY-=1;
						}
					}else{
						t_boatY-=1;
					}
				}
				// Keeps the row at 0 or more when the starting row was already above the grid and
				// the loop never ran.
				if(t_boatY<0){
					t_boatY=0;
				}
				this.m_fromY=(int)this.m_y;
				if(t_boatY==t_srcY){
					this.m_destY=this.m_fromY;
				}else{
					// Converts the cell back to pixels by re-adding the top margin; row 3 gives y
					// 302.
					this.m_destY=t_boatY*80+62;
				}
				if(this.m_hitObj!=null && bb_std_lang.as(c_Whirlwind.class,this.m_hitObj)!=null){
					this.m_destY-=40;
				}
				this.m_dir=t_direction;
				this.m_state=1;
			
			}else if(t_direction==c_Direction.m_DOWN){
				// The bound of 8 lets the scan step one row past the last row (7) when nothing
				// blocks, and the clamp below pulls it back.
				while(t_canMove==1 && t_boatY<8){
					this.m_hitObj=null;
					c_Enumerator10 t_4=t_objects.p_ObjectEnumerator();
					while(t_4.p_HasNext()){
						t_mo=t_4.p_NextObject();
						if(t_mo!=this && t_mo!=t_skipObject){
							int t_moX4=(int)(t_mo.m_x/80.0f);
							int t_moY4=(int)((t_mo.m_y-62.0f)/80.0f);
							if(t_boatX==t_moX4 && t_boatY+1==t_moY4){
								t_canMove=0;
								this.m_hitObj=t_mo;
							}
						}
					}
					if(this.m_hitObj!=null){
						if(bb_std_lang.as(c_Goal.class,this.m_hitObj)==null && bb_std_lang.as(c_Immigrant.class,this.m_hitObj)==null && bb_std_lang.as(c_Waves.class,this.m_hitObj)==null && bb_std_lang.as(c_Mine.class,this.m_hitObj)==null){
						}else{
							t_boatY+=1;
						}
					}else{
						t_boatY+=1;
					}
				}
				if(t_boatY>7){
					t_boatY=7;
				}
				this.m_fromY=(int)this.m_y;
				if(t_boatY==t_srcY){
					this.m_destY=this.m_fromY;
				}else{
					this.m_destY=t_boatY*80+62;
				}
				if(this.m_hitObj!=null && bb_std_lang.as(c_Whirlwind.class,this.m_hitObj)!=null){
					this.m_destY+=40;
				}
				this.m_dir=t_direction;
				this.m_state=1;
			
			}
			// Final clamp into the pixel field of x 0 to 400 and y 0 to 622, which also bounds the
			// whirlwind's half-cell offset.
			if(this.m_fromX<0){
				this.m_fromX=0;
			}
			if(this.m_destX<0){
				this.m_destX=0;
			}
			if(this.m_fromX>400){
				this.m_fromX=400;
			}
			if(this.m_destX>400){
				this.m_destX=400;
			}
			if(this.m_fromY<0){
				this.m_fromY=0;
			}
			if(this.m_destY<0){
				this.m_destY=0;
			}
			if(this.m_fromY>622){
				this.m_fromY=622;
			}
			if(this.m_destY>622){
				this.m_destY=622;
			}
			// Restarts the splash timer, so the first burst comes at least 50 ms into the slide.
			this.m_timer=bb_app.g_Millisecs();
		}
		return 0;
	}
	/**
	 * A t_times of 100 marks a fatal hit and adds the magnitude of energy before the subtraction
	 * to deathCount; any other value adds 1. For example, with energy 2, p_damage(100,1) adds 2 to
	 * deathCount, leaves energy at -98 and sinks the boat. The screen flashes on every call.
	 */
	public final int p_damage(int t_times,int t_sink){
		c_IGAudio.m_play(c_Resources.m_sndHit,-1,0,1.0f);
		if(t_times==100){
			c_GameScreen.m_getGameScreen().m_player.m_deathCount+=bb_math.g_Abs(this.m_energy);
		}else{
			c_GameScreen.m_getGameScreen().m_player.m_deathCount+=1;
		}
		this.m_energy-=t_times;
		if(this.m_energy<0 && t_sink!=0){
			this.m_state=2;
			this.m_goal=0;
			// Full hull height; p_update lowers it by 2 per frame and p_draw crops the sprite to
			// it.
			this.m_sinkHeight=82;
			c_IGAudio.m_pauseMusic();
			c_IGAudio.m_play(c_Resources.m_sndDie,-1,0,1.0f);
			this.m_timer=bb_app.g_Millisecs();
			c_GameScreen.m_getGameScreen().m_state=c_GameScreen.VS_FAILED;
		}
		c_GameScreen.m_getGameScreen().p_flash();
		return 0;
	}
	/**
	 * Called by p_update when a slide lands, to react to m_hitObj; with no object, it checks for a
	 * crash into the map edge.
	 */
	public final int p_hitObject(){
		if(this.m_hitObj!=null){
			if(bb_std_lang.as(c_Waves.class,this.m_hitObj)!=null){
				c_IGAudio.m_play(c_Resources.m_sndWave,-1,0,1.0f);
				// A wave chains a new slide in the wave's direction and skips the wave so its cell
				// does not block. This needs m_state already back at 0, which p_update sets before
				// calling here.
				this.p_move(bb_std_lang.as(c_Waves.class,this.m_hitObj).m_dir,0,0,this.m_hitObj);
			}else{
				if(bb_std_lang.as(c_Goal.class,this.m_hitObj)!=null){
					// Removes the goal and sprays 18 hearts, one every 20 degrees from 0 to 340.
					c_GameScreen.m_getGameScreen().m_levelMap.m_objects.p_RemoveFirst2(this.m_hitObj);
					for(int t_f=0;t_f<=359;t_f+=20){
						(new c_LittleHearts()).m_LittleHearts_new((int)(this.m_hitObj.m_x+40.0f),(int)(this.m_hitObj.m_y+40.0f),t_f);
					}
					c_IGAudio.m_play(c_Resources.m_sndGoal,-1,0,1.0f);
					this.m_goal=1;
				}
				if(bb_std_lang.as(c_Immigrant.class,this.m_hitObj)!=null){
					c_GameScreen.m_getGameScreen().m_levelMap.m_objects.p_RemoveFirst2(this.m_hitObj);
					c_IGAudio.m_play(c_Resources.m_sndPickUp,-1,0,1.0f);
					c_GameScreen.m_getGameScreen().m_levelMap.m_immigrants-=1;
					// Each passenger adds one energy; going above 11 calls p_damage(100,1), which
					// adds the full count of 12 to deathCount and sinks the boat.
					this.m_energy+=1;
					if(this.m_energy>11){
						//too many passengers!!!
						this.p_damage(100,1);
					}
				}
				// A buoy is pushed onward in the boat's heading.
				if(bb_std_lang.as(c_Buoy.class,this.m_hitObj)!=null){
					(bb_std_lang.as(c_Buoy.class,this.m_hitObj)).p_move(this.m_dir,0,0,null);
					c_IGAudio.m_play(c_Resources.m_sndBump,-1,0,1.0f);
				}
				// A whirlwind takes over the boat through p_capture, using the current heading.
				if(bb_std_lang.as(c_Whirlwind.class,this.m_hitObj)!=null){
					(bb_std_lang.as(c_Whirlwind.class,this.m_hitObj)).p_capture(this,this.m_dir);
				}
				if(bb_std_lang.as(c_Island.class,this.m_hitObj)!=null){
					c_IGAudio.m_play(c_Resources.m_sndBump,-1,0,1.0f);
				}
				// As a monster, police take damage and rocks only bump; the damage rules in the
				// else branch do not apply.
				if(this.m_isMonster!=0){
					if(bb_std_lang.as(c_Police.class,this.m_hitObj)!=null){
						(bb_std_lang.as(c_Police.class,this.m_hitObj)).p_damage2();
						c_IGAudio.m_play(c_Resources.m_sndHit,-1,0,1.0f);
					}
					if(bb_std_lang.as(c_Rock.class,this.m_hitObj)!=null){
						c_IGAudio.m_play(c_Resources.m_sndBump,-1,0,1.0f);
					}
					
				}else{
					if(bb_std_lang.as(c_Rock.class,this.m_hitObj)!=null){
						// A rock costs 1 energy only if the slide covered some distance along its
						// axis, so pushing against an adjacent rock does no harm.
						if((this.m_dir==c_Direction.m_LEFT || this.m_dir==c_Direction.m_RIGHT) && bb_math.g_Abs(this.m_fromX-this.m_destX)>0 || (this.m_dir==c_Direction.m_UP || this.m_dir==c_Direction.m_DOWN) && bb_math.g_Abs(this.m_fromY-this.m_destY)>0){
							this.p_damage(1,1);
						}
					}
					// Reaching a monster after moving takes the fatal 100-damage path.
					if(bb_std_lang.as(c_Monster.class,this.m_hitObj)!=null){
						if((this.m_dir==c_Direction.m_LEFT || this.m_dir==c_Direction.m_RIGHT) && bb_math.g_Abs(this.m_fromX-this.m_destX)>0 || (this.m_dir==c_Direction.m_UP || this.m_dir==c_Direction.m_DOWN) && bb_math.g_Abs(this.m_fromY-this.m_destY)>0){
							this.p_damage(100,1);
						}
					}
					if(bb_std_lang.as(c_Mine.class,this.m_hitObj)!=null){
						(bb_std_lang.as(c_Mine.class,this.m_hitObj)).p_explode(this);
					}
				}
				// Cleared once handled; the wave branch skips this because its new slide sets
				// m_hitObj itself.
				this.m_hitObj=null;
			}
		}else{
			// With no object, the slide ran to the edge. It counts as a crash when the destination
			// lies in the first or last row or column and the boat moved more than 2 px along its
			// heading. Integer division maps pixels back to cells: 622/80 is 7 and 62/80 is 0.
			if((this.m_destY/80==7 || this.m_destY/80==0 || this.m_destX/80==5 || this.m_destX/80==0) && ((this.m_dir==c_Direction.m_LEFT || this.m_dir==c_Direction.m_RIGHT) && bb_math.g_Abs(this.m_destX-this.m_fromX)>2 || (this.m_dir==c_Direction.m_UP || this.m_dir==c_Direction.m_DOWN) && bb_math.g_Abs(this.m_destY-this.m_fromY)>2)){
				//hit map edge!
				if(this.m_isMonster==0){
					this.p_damage(1,1);
				}
			}
		}
		return 0;
	}
	/**
	 * Per-frame step chosen by m_state; splash particles update in every state.
	 */
	@Override public final int p_update(){
		this.m_splashEmitter.p_update();
		// Extra progress per frame, scaled down for longer slides.
		float t_inc=0.035f;
		if(this.m_state==0 || this.m_state==4){
			this.m_sway+=8.0f;
			if(this.m_sway>360.0f){
				this.m_sway-=360.0f;
			}
			// A monster that has not yet reached its goal counts the remaining police boats every
			// frame.
			if(this.m_isMonster==1 && this.m_goal==0){
				//check for police
				int t_count=0;
				c_Enumerator10 t_=c_GameScreen.m_getGameScreen().m_levelMap.m_objects.p_ObjectEnumerator();
				while(t_.p_HasNext()){
					c_MapObject t_mo=t_.p_NextObject();
					if(bb_std_lang.as(c_Police.class,t_mo)!=null){
						t_count+=1;
					}
				}
				if(t_count==0){
					//no more police: turn back into a boat and count the goal as reached
					for(int t_f=0;t_f<=359;t_f+=20){
						(new c_LittleHearts()).m_LittleHearts_new((int)(this.m_x+40.0f),(int)(this.m_y+40.0f),t_f);
					}
					this.m_isMonster=0;
					c_IGAudio.m_play(c_Resources.m_sndGoal,-1,0,1.0f);
					this.m_goal=1;
				}
			}
		}else if(this.m_state==1){
			if(this.m_dir==c_Direction.m_UP){
				// Each frame places the boat on the eased curve at the current progress, then adds
				// 0.025 plus 0.035*(1-dist/640) to progress. An 80 px climb therefore adds about
				// 0.056 per frame and lands in about 18 frames. Position is set before progress
				// grows, so the last frame snaps to m_destY.
				int t_dist=this.m_fromY-this.m_destY;
				this.m_y=(float)(this.m_fromY)-bb_.g_easeInOut(this.m_progress)*(float)(t_dist);
				float t_p=1.0f-(float)(t_dist)/640.0f;
				this.m_progress+=0.025f+t_inc*t_p;
				// A distance under 2 px, such as a blocked move of length 0, ends the slide on
				// this frame.
				if(t_dist<2){
					this.m_progress=1.0f;
				}
				// Emits bursts of 21 particles at most every 50 ms, and stops during the last
				// tenth of the slide; moving up, the particles drift toward +y behind the boat.
				if(this.m_progress<0.9f && bb_app.g_Millisecs()-this.m_timer>50){
					for(int t_f2=0;t_f2<=20;t_f2+=1){
						this.m_splashEmitter.p_addSplash(this.m_x+bb_igfunctions.g_Rand(21,57),this.m_y+80.0f+bb_igfunctions.g_Rand(0,2),new c_Vector2D().m_Vector2D_new2(0.0f,1.0f+(float)(t_f2)/10.0f));
					}
					this.m_timer=bb_app.g_Millisecs();
				}
				// State returns to 0 before p_hitObject, so a wave can start the next slide from
				// there.
				if(this.m_progress>=1.0f){
					this.m_y=(float)(this.m_destY);
					this.m_state=0;
					this.p_hitObject();
				}
			}else if(this.m_dir==c_Direction.m_DOWN){
				int t_dist2=this.m_destY-this.m_fromY;
				this.m_y=(float)(this.m_fromY)+bb_.g_easeInOut(this.m_progress)*(float)(t_dist2);
				float t_p2=1.0f-(float)(t_dist2)/640.0f;
				this.m_progress+=0.025f+t_inc*t_p2;
				if(t_dist2<2){
					this.m_progress=1.0f;
				}
				if(this.m_progress<0.9f && bb_app.g_Millisecs()-this.m_timer>50){
					for(int t_f3=0;t_f3<=20;t_f3+=1){
						this.m_splashEmitter.p_addSplash(this.m_x+bb_igfunctions.g_Rand(21,57),this.m_y+80.0f+bb_igfunctions.g_Rand(0,2),new c_Vector2D().m_Vector2D_new2(0.0f,-2.0f-(float)(t_f3)/10.0f));
					}
					this.m_timer=bb_app.g_Millisecs();
				}
				if(this.m_progress>=1.0f){
					this.m_y=(float)(this.m_destY);
					this.m_state=0;
					this.p_hitObject();
				}
			}else if(this.m_dir==c_Direction.m_RIGHT){
				// Horizontal slides scale the progress step by the 400 px width instead of 640.
				int t_dist3=this.m_destX-this.m_fromX;
				this.m_x=(float)(this.m_fromX)+bb_.g_easeInOut(this.m_progress)*(float)(t_dist3);
				float t_p3=1.0f-(float)(t_dist3)/400.0f;
				this.m_progress+=0.025f+t_inc*t_p3;
				if(t_dist3<2){
					this.m_progress=1.0f;
				}
				if(this.m_progress<0.9f && bb_app.g_Millisecs()-this.m_timer>50){
					int t_o=0;
					// Monster splashes sit 10 px higher.
					if(this.m_isMonster!=0){
						t_o=-10;
					}
					for(int t_f4=0;t_f4<=20;t_f4+=1){
						this.m_splashEmitter.p_addSplash(this.m_x+64.0f+bb_random.g_Rnd2(-20.0f,4.0f),this.m_y+(float)(t_o)+80.0f-bb_random.g_Rnd2(-1.0f,0.0f),new c_Vector2D().m_Vector2D_new2(-2.0f,0.0f));
					}
					this.m_timer=bb_app.g_Millisecs();
				}
				if(this.m_progress>=1.0f){
					this.m_x=(float)(this.m_destX);
					this.m_state=0;
					this.p_hitObject();
				}
			}else if(this.m_dir==c_Direction.m_LEFT){
				int t_dist4=this.m_fromX-this.m_destX;
				this.m_x=(float)(this.m_fromX)-bb_.g_easeInOut(this.m_progress)*(float)(t_dist4);
				float t_p4=1.0f-(float)(t_dist4)/400.0f;
				this.m_progress+=0.025f+t_inc*t_p4;
				if(t_dist4<2){
					this.m_progress=1.0f;
				}
				if(this.m_progress<0.9f && bb_app.g_Millisecs()-this.m_timer>50){
					int t_o2=0;
					if(this.m_isMonster!=0){
						t_o2=-10;
					}
					for(int t_f5=0;t_f5<=20;t_f5+=1){
						this.m_splashEmitter.p_addSplash(this.m_x+16.0f+bb_random.g_Rnd2(0.0f,40.0f),this.m_y+(float)(t_o2)+80.0f-bb_random.g_Rnd2(-1.0f,0.0f),new c_Vector2D().m_Vector2D_new2(2.0f,0.0f));
					}
					this.m_timer=bb_app.g_Millisecs();
				}
				if(this.m_progress>=1.0f){
					this.m_x=(float)(this.m_destX);
					this.m_state=0;
					this.p_hitObject();
				}
			}
		}else if(this.m_state==2){
			// Sinking shrinks the visible hull by 2 px per frame down to 0, and the sway phase
			// stays frozen.
			this.m_sinkHeight-=2;
			if(this.m_sinkHeight<=0){
				this.m_sinkHeight=0;
			}
		}
		return 0;
	}
	/**
	 * Drawn at m_x+40 with the atlas handle at (40,0); the handle and colour are reset at the end
	 * because the atlas and graphics state are shared with other draws.
	 */
	@Override public final int p_draw(){
		c_Resources.m_atlas.p_setImageHandle2(40.0f,0.0f);
		// The damage flash tints this draw red.
		if(c_GameScreen.m_getGameScreen().m_flashEnabled!=0){
			c_IGGraph.m_setColor(255,0,0);
		}
		if(this.m_isMonster!=0){
			// A sinking monster draws nothing, not even its splash.
			if(this.m_state!=2){
				if(this.m_dir==c_Direction.m_UP){
					if(this.m_invisible==0){
						// Bobs vertically by up to 2 px, following the sine of m_sway.
						c_Resources.m_atlas.p_drawImage("DRAGON2.PNG",this.m_x+40.0f,this.m_y+(float)(Math.sin(this.m_sway*bb_std_lang.D2R))*2.0f);
					}
					this.m_splashEmitter.p_draw();
				}else if(this.m_dir==c_Direction.m_DOWN){
					// Facing down, the splash is drawn first so the sprite covers it; every other
					// heading draws the splash on top.
					this.m_splashEmitter.p_draw();
					if(this.m_invisible==0){
						c_Resources.m_atlas.p_drawImage("DRAGON3.PNG",this.m_x+40.0f,this.m_y+(float)(Math.sin(this.m_sway*bb_std_lang.D2R))*2.0f);
					}
						
				}else if(this.m_dir==c_Direction.m_LEFT){
					if(this.m_invisible==0){
						c_Resources.m_atlas.p_drawImage("DRAGON1.PNG",this.m_x+40.0f,this.m_y+(float)(Math.sin(this.m_sway*bb_std_lang.D2R))*2.0f);
					}
						
					this.m_splashEmitter.p_draw();
				}else if(this.m_dir==c_Direction.m_RIGHT){
					if(this.m_invisible==0){
						c_Resources.m_atlas.p_drawImage("DRAGON0.PNG",this.m_x+40.0f,this.m_y+(float)(Math.sin(this.m_sway*bb_std_lang.D2R))*2.0f);
					}
						
					this.m_splashEmitter.p_draw();
				}
			}
		}else{
			if(this.m_state==2){
					if(this.m_dir==c_Direction.m_UP){
						if(this.m_invisible==0){
							// Draws only the top m_sinkHeight rows of the sprite, shifted down by
							// 82-m_sinkHeight, so the bottom edge stays in place while the hull
							// shrinks; at 40, the top 40 rows are drawn 42 px lower.
							c_Resources.m_atlas.p_drawImageArea("BOAT2.PNG",this.m_x+40.0f,this.m_y+(float)(Math.sin(this.m_sway*bb_std_lang.D2R))*2.0f+(82-this.m_sinkHeight),0,0,80,this.m_sinkHeight);
						}
						
						this.m_splashEmitter.p_draw();
					}else if(this.m_dir==c_Direction.m_DOWN){
						this.m_splashEmitter.p_draw();
						if(this.m_invisible==0){
							c_Resources.m_atlas.p_drawImageArea("BOAT3.PNG",this.m_x+40.0f,this.m_y+(float)(Math.sin(this.m_sway*bb_std_lang.D2R))*2.0f+(82-this.m_sinkHeight),0,0,80,this.m_sinkHeight);
						}
							
					}else if(this.m_dir==c_Direction.m_LEFT){
						if(this.m_invisible==0){
							c_Resources.m_atlas.p_drawImageArea("BOAT4.PNG",this.m_x+40.0f,this.m_y+(float)(Math.sin(this.m_sway*bb_std_lang.D2R))*2.0f+(82-this.m_sinkHeight),0,0,80,this.m_sinkHeight);
						}
							
						this.m_splashEmitter.p_draw();
					}else if(this.m_dir==c_Direction.m_RIGHT){
						if(this.m_invisible==0){
							c_Resources.m_atlas.p_drawImageArea("BOAT.PNG",this.m_x+40.0f,this.m_y+(float)(Math.sin(this.m_sway*bb_std_lang.D2R))*2.0f+(82-this.m_sinkHeight),0,0,80,this.m_sinkHeight);
						}
							
						this.m_splashEmitter.p_draw();
					}
			}else if(this.m_state==4){
				// Rocking tilt of amplitude 2 that follows the cosine of m_sway; rotation is reset
				// to 0 after drawing.
				c_IGGraph.m_setRotation(-(float)(Math.cos(this.m_sway*bb_std_lang.D2R))*2.0f);
				if(this.m_invisible==0){
					c_Resources.m_atlas.p_drawImage("BOAT0.PNG",this.m_x+40.0f,this.m_y+(float)(Math.sin(this.m_sway*bb_std_lang.D2R))*2.0f);
				}
				this.m_splashEmitter.p_draw();
				c_IGGraph.m_setRotation(.0f);
					
			}else{
				if(this.m_dir==c_Direction.m_LEFT){
					c_IGGraph.m_setRotation(-(float)(Math.cos(this.m_sway*bb_std_lang.D2R))*2.0f);
					if(this.m_invisible==0){
						c_Resources.m_atlas.p_drawImage("BOAT4.PNG",this.m_x+40.0f,this.m_y+(float)(Math.sin(this.m_sway*bb_std_lang.D2R))*2.0f);
					}
						
					this.m_splashEmitter.p_draw();
				}else if(this.m_dir==c_Direction.m_RIGHT){
					c_IGGraph.m_setRotation(-(float)(Math.cos(this.m_sway*bb_std_lang.D2R))*2.0f);
					if(this.m_invisible==0){
						c_Resources.m_atlas.p_drawImage("BOAT.PNG",this.m_x+40.0f,this.m_y+(float)(Math.sin(this.m_sway*bb_std_lang.D2R))*2.0f);
					}
						
					this.m_splashEmitter.p_draw();
				}else if(this.m_dir==c_Direction.m_UP){
					c_IGGraph.m_setRotation(-(float)(Math.cos(this.m_sway*bb_std_lang.D2R))*2.0f);
					if(this.m_invisible==0){
						c_Resources.m_atlas.p_drawImage("BOAT2.PNG",this.m_x+40.0f,this.m_y+(float)(Math.sin(this.m_sway*bb_std_lang.D2R))*2.0f);
					}
						
					this.m_splashEmitter.p_draw();
				}else if(this.m_dir==c_Direction.m_DOWN){
					this.m_splashEmitter.p_draw();
					c_IGGraph.m_setRotation(-(float)(Math.cos(this.m_sway*bb_std_lang.D2R))*2.0f);
					if(this.m_invisible==0){
						c_Resources.m_atlas.p_drawImage("BOAT3.PNG",this.m_x+40.0f,this.m_y+(float)(Math.sin(this.m_sway*bb_std_lang.D2R))*2.0f);
					}
						
				}
				c_IGGraph.m_setRotation(.0f);
			}
		}
		// Restores the white colour and the zero handle for the draws that follow.
		c_IGGraph.m_setColor(255,255,255);
		c_Resources.m_atlas.p_setImageHandle2(.0f,.0f);
		return 0;
	}
}
