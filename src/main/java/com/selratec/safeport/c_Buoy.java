package com.selratec.safeport;

// buoy that slides across the level grid until it hits something
class c_Buoy extends c_MapObject
{
	float m_sway = 0;
	float m_rot = 0;
	int m_rotDir = 0;	
	int m_state = 0;
	c_MapObject m_hitObj = null;
	c_SplashEmitter m_splashEmitter = null;
	
	float m_progress = 0;		// 0 - 1, movement progression
	int m_timer = 0;

	public final c_Buoy m_Buoy_new(int _x, int _y)
	{ 
		super.m_MapObject_new(_x, _y);
		m_sway = 0;
		m_rot = 0;
		m_rotDir = 1;
		if (bb_igfunctions.g_Rand(0, 99) > 50)
			m_rotDir = -1;
			
		m_state = 0;
		m_dir = c_Direction.m_NONE;
		m_hitObj = null;
		m_splashEmitter = new c_SplashEmitter().m_SplashEmitter_new();
		m_timer = bb_app.g_Millisecs();
		return this;
	}

	public final c_Buoy m_Buoy_new2()
	{
		super.m_MapObject_new2();
		return this;
	}
	
	// try to move buoy in given direction
	// if collided with something else move might not be excuted
	@Override
	public final int p_move(int _dir, int offsetX, int offsetY, c_MapObject skipObject)
	{
		c_MapObject mobj = null;
		int srcx = 0, srcy = 0, buoyx = 0, buoyy = 0, mobjx = 0, mobjy = 0;
		int canmove =0;
	
		c_MapObjectList objects = c_GameScreen.m_getGameScreen().m_levelMap.m_objects;
		c_Enumerator10 bEnum = null;
	
		m_progress = 0;
		m_hitObj = null;
		m_dir = _dir;
		// Pixel position to grid cell: cells are 80 px square and rows start 62 px down, so y 222
		// gives row (222 - 62) / 80 = 2. offsetX and offsetY offset the position before converting.
		buoyx = (int)((m_x + offsetX) / 80.0f);
		buoyy = (int)((m_y + offsetY - 62.0f) / 80.0f);
	
		// The start cell is kept so that a zero-length move can leave the destination at the
		// current pixel position instead of snapping it to the grid.
		srcx = buoyx;
		srcy = buoyy;
	
		canmove = 1;
	
		if (m_dir == c_Direction.m_UP)
		{
			// Walks one cell per pass until the next cell holds an object or the top row is
			// reached. Each pass rescans the whole object list.
			while (canmove == 1 && buoyy > 0)
			{
				// shift key: debug break
				if (bb_input.g_KeyDown(16) != 0)
					bb_std_lang.debugStop();
				
				m_hitObj = null;
				
				// look for an object in the next cell
				bEnum = objects.p_ObjectEnumerator();
				while (bEnum.p_HasNext())
				{
					mobj = bEnum.p_NextObject();
					
					// skip ourselves
					if (mobj != this && mobj != skipObject)
					{
						mobjx = (int)(mobj.m_x / 80.0f);
						mobjy = (int)((mobj.m_y - 62.0f) / 80.0f);
											
						// If several objects share the next cell, the last one in list order
						// becomes m_hitObj.
						if (buoyx == mobjx && buoyy - 1 == mobjy)
						{
							canmove = 0;
							m_hitObj = mobj;
						}								
					}
				}
				
				// waves and mines are entered, anything else stops the buoy
				if (m_hitObj != null)
				{
					// Stepping into a wave or mine still ends the walk because canmove is already
					// 0. The buoy stops on that cell and p_hitObject handles it on arrival.
					if (bb_std_lang.as(c_Waves.class, m_hitObj) != null || bb_std_lang.as(c_Mine.class, m_hitObj) != null)
						buoyy -= 1;
				}
				else
					buoyy -= 1;
			}
			
			//see if we hit the boundaries of the level
			if (buoyy < 0)
				buoyy = 0;
		
			// get destination pos in pixels
			m_fromY = (int)m_y;
				
			if (buoyy == srcy) // buoy didnt move at all
			{
				m_destY = (int)m_y;
			}
			else
				m_destY = buoyy * 80 + 62;
			
			// animate buoy towards buoy pos
			m_dir = _dir;
			// State 1 makes p_update animate the buoy from m_fromY to m_destY.
			m_state = 1;
			
		}
		else
		if (m_dir == c_Direction.m_DOWN)
		{
			// This loop can leave buoyy at 8, and the clamp below pulls it back to the last row,
			// 7.
			while (canmove == 1 && buoyy < 8)
			{
				m_hitObj = null;
				
				// look for an object in the next cell
				bEnum = objects.p_ObjectEnumerator();
				while(bEnum.p_HasNext())
				{
					mobj = bEnum.p_NextObject();
					
					// skip ourselves
					if (mobj != this && mobj != skipObject)
			        {						
						mobjx = (int)(mobj.m_x / 80.0f);
						mobjy = (int)((mobj.m_y - 62.0f) / 80.0f);
											
						if (buoyx == mobjx && buoyy + 1 == mobjy)
						{
							canmove = 0;
							m_hitObj = mobj;
						}								
					}
				}
				
				// waves and mines are entered, anything else stops the buoy
				if (m_hitObj != null)
				{
					if (bb_std_lang.as(c_Waves.class, m_hitObj) != null || bb_std_lang.as(c_Mine.class, m_hitObj) != null)
						buoyy += 1;
				}
				else
					buoyy += 1;
			}

			if (buoyy > 7)
				buoyy = 7;
		
			// get destination pos in pixels
			m_fromY = (int)m_y;
		
			if (buoyy == srcy)// buoy didnt move at all
			{
				m_destY = (int)m_y;
			}
			else	
				m_destY = buoyy * 80 + 62;
			
			// animate buoy towards buoy pos
			m_dir = _dir;
			m_state = 1;
		}
		else
		if (m_dir == c_Direction.m_LEFT)
		{			
			while (canmove == 1 && buoyx > 0)
			{
				m_hitObj = null;
				
				// look for an object in the next cell
				bEnum = objects.p_ObjectEnumerator();
				while (bEnum.p_HasNext())
				{
					mobj = bEnum.p_NextObject();
					
					// skip ourselves
					if (mobj != this && mobj != skipObject)
			        {
						mobjx = (int)(mobj.m_x / 80.0f);
						mobjy = (int)((mobj.m_y - 62.0f) / 80.0f);
						
						
						if (buoyx - 1 == mobjx && buoyy == mobjy)
						{
							canmove = 0;
							m_hitObj = mobj;
						}								
					}
				}
				
				// waves and mines are entered, anything else stops the buoy
				if (m_hitObj != null)
				{
					if (bb_std_lang.as(c_Waves.class, m_hitObj) != null || bb_std_lang.as(c_Mine.class, m_hitObj) != null)
						buoyx -= 1;
				}
				else
					buoyx -= 1;
			}
			
			// get destination pos in pixels
			m_fromX = (int)m_x;
			if (buoyx == srcx)// buoy didnt move at all
			{
				m_destX = (int)m_x;
			}
			else	
				m_destX = buoyx * 80;
		
			// animate buoy towards buoy pos
			m_dir = _dir;
			m_state = 1;
		}
		else
		if (m_dir == c_Direction.m_RIGHT)
		{
			// Columns run 0 to 5. Horizontal moves have no later cell clamp, so this bound alone
			// limits the column.
			while (canmove == 1 && buoyx < 5)
			{
				m_hitObj = null;
				
				// look for an object in the next cell
				bEnum = objects.p_ObjectEnumerator();
				while (bEnum.p_HasNext())
				{
					mobj = bEnum.p_NextObject();
					
					// skip ourselves
					if (mobj != this && mobj != skipObject)
			        {						
						mobjx = (int)(mobj.m_x / 80.0f);
						mobjy = (int)((mobj.m_y - 62.0f) / 80.0f);
											
						if (buoyx + 1 == mobjx && buoyy == mobjy)
						{
							canmove = 0;
							m_hitObj = mobj;
						}								
					}
				}
				
				// waves and mines are entered, anything else stops the buoy
				if (m_hitObj != null)
				{
					if (bb_std_lang.as(c_Waves.class, m_hitObj) != null || bb_std_lang.as(c_Mine.class, m_hitObj) != null)
						buoyx += 1;
				}
				else
					buoyx += 1;
			}
			
			// get destination pos in pixels
			m_fromX = (int)m_x;
			if (buoyx == srcx)// buoy didnt move at all
			{
				m_destX = (int)m_x;
			}
			else	
				m_destX = buoyx * 80;
		
			// animate buoy towards buoy pos
			m_state = 1;
		}
		
		
		// Final pixel bounds: 622 is the top of row 7 (7 * 80 + 62). Only the moved axis was set
		// above; the other axis keeps its earlier values and is clamped as well.
		if (m_fromX < 0) m_fromX = 0;
		if (m_destX < 0) m_destX = 0;
		if (m_fromY < 0) m_fromY = 0;
		if (m_destY < 0) m_destY = 0;
		if (m_fromY > 622) m_fromY = 622;
		if (m_destY > 622) m_destY = 622;
		
		return 0;
		
	}

	
	@Override
	public final int p_draw()
	{
		// draw splashes
		
		if (m_dir == c_Direction.m_DOWN)
			m_splashEmitter.p_draw();
			
		c_Resources.m_atlas.p_setImageHandle2(40, 80);
		c_IGGraph.m_setRotation(m_rot);
		// An image handle of (40, 80) pivots rotation at the bottom centre, and the draw point
		// adds 80 to y to match. sin(sway) bobs the buoy by at most 1.5 px.
		c_Resources.m_atlas.p_drawImage("BUOY.PNG", m_x + 4 + 40, (80.0f + m_y + (float)((Math.sin(m_sway * bb_std_lang.D2R)) * 1.5f )));
		c_IGGraph.m_setRotation(0);
		c_Resources.m_atlas.p_setImageHandle2(0, 0);
		
		if (m_dir != c_Direction.m_DOWN)
			m_splashEmitter.p_draw();
		
		return 0;
	}

	// collided with object, process it
	public final int p_hitObject()
	{
		// if we hit object, process it		
		if (m_hitObj != null)
		{	
			if (bb_std_lang.as(c_Waves.class, m_hitObj) != null)
			{
				c_IGAudio.m_play(c_Resources.m_sndWave, -1, 0, 1.0f);
				
				// keep moving in the wave's direction
				this.p_move(bb_std_lang.as(c_Waves.class, m_hitObj).m_dir, 0, 0, m_hitObj);
			}
			else
			{
				if (bb_std_lang.as(c_Buoy.class, m_hitObj) != null)
				{
					// The bumped buoy is pushed in this buoy's direction, so a row of buoys moves
					// one at a time, on each arrival.
					bb_std_lang.as(c_Buoy.class, m_hitObj).p_move(m_dir, 0, 0, null);
					c_IGAudio.m_play(c_Resources.m_sndBump, -1, 0, 1.0f);
				}

				if (bb_std_lang.as(c_Whirlwind.class, m_hitObj) != null)
					bb_std_lang.as(c_Whirlwind.class, m_hitObj).p_capture(this, m_dir);

				if (bb_std_lang.as(c_Island.class, m_hitObj) != null)
					c_IGAudio.m_play(c_Resources.m_sndBump, -1, 0, 1.0f);

				// A mine keeps m_hitObj and m_dir set. Every other hit clears both, which ends the
				// movement.
				if (bb_std_lang.as(c_Mine.class, m_hitObj) != null)
					bb_std_lang.as(c_Mine.class, m_hitObj).p_explode(this);
				else
				{
					m_hitObj = null;
					m_dir = c_Direction.m_NONE;
				}			
			}
		}
		return 0;
	}

	@Override
	public final int p_update()
	{
		int i = 0;
		float spd = 0.035f;
		int dist = 0;
		float m = 0;
	
		// update animations
	
		// update splash
		m_splashEmitter.p_update();
		
		// update sway
		m_sway += 8;
	
		// The sway angle stays within 0 to 360 degrees and steps 8 per update, so one bob cycle
		// takes 45 updates.
		if (m_sway >= 360)
			m_sway -= 360;
	
		// update rot
		m_rot += (0.5f * m_rotDir);
	
		// The direction reverses only after a bound is passed, so rotation overshoots to about
		// plus or minus 10.5 degrees.
		if (m_rot < -10 || m_rot > 10)
			m_rotDir *= -1;
		
		// if buoy is moving
		if (m_state == 1)
		{
			if (m_dir == c_Direction.m_UP) // up
			{
				dist = m_fromY - m_destY;
				m_y = m_fromY - (bb_.g_easeInOut(m_progress) * dist);
				
				// Shorter moves advance faster per update. An 80 px move gives m = 0.875 and a
				// step of 0.025 + 0.035 * 0.875, about 0.056 or roughly 18 updates. A 640 px move
				// steps 0.025, which is 40 updates.
				m = 1 - (dist / 640.0f);
				m_progress += (0.025f + (spd * m));
				
				// A move of under 2 px, including a zero-length one, finishes at once instead of
				// animating.
				if (dist < 2)
					m_progress = 1;
				
				// if buoy is close to its destination, stop splashing
				if (m_progress < 0.95f)
				{				
					// Emits bursts of 21 splash particles at most every 50 ms, and only while
					// under 95% of the way.
					if (bb_app.g_Millisecs() - m_timer > 50)
					{
						for (i = 0; i <= 20; i++)				
							m_splashEmitter.p_addSplash(m_x + 40 + bb_random.g_Rnd2(-12, 12), 80+m_y-4 + (float)((Math.sin(m_sway * bb_std_lang.D2R)) * 1.5f ), new c_Vector2D().m_Vector2D_new2(0, 2));
						
						m_timer = bb_app.g_Millisecs();
					}
				}				
	
				if (m_progress >= 1)
				{
					m_y = m_destY;	
	
					// if we moved in a wave, we dont wanna stop moving
					if (bb_std_lang.as(c_Waves.class, m_hitObj) == null && bb_std_lang.as(c_Whirlwind.class, m_hitObj) == null)
						m_state = 0;
					
					p_hitObject();	
				}
			}
			else if (m_dir == c_Direction.m_DOWN)// down
			{
				dist = m_destY - m_fromY;
				m_y = m_fromY + (bb_.g_easeInOut(m_progress) * dist);
	
				m = 1 - (dist / 640.0f);
				m_progress += (0.025f + (spd * m));
				
				if (dist < 2)
					m_progress = 1;
				
				// if buoy is close to its destination, stop splashing
				if (m_progress < 0.95f)
				{			
					if (bb_app.g_Millisecs() - m_timer > 50)
					{
						for (i = 0; i <= 20; i++)				
							m_splashEmitter.p_addSplash(m_x + 40 + bb_random.g_Rnd2(-12, 12), 80+m_y-4 + (float)((Math.sin(m_sway * bb_std_lang.D2R)) * 1.5f ), new c_Vector2D().m_Vector2D_new2(0, -2));
	
						m_timer = bb_app.g_Millisecs();
					}
				}
	
				if (m_progress >= 1)
				{
					m_y = m_destY;	
	
					// if we moved in a wave, we dont wanna stop moving
					if (bb_std_lang.as(c_Waves.class, m_hitObj) == null && bb_std_lang.as(c_Whirlwind.class, m_hitObj) == null)
						m_state = 0;
					
					p_hitObject();
				}
			}
			else if (m_dir == c_Direction.m_RIGHT)// right		
			{
				dist = m_destX - m_fromX;
				m_x = m_fromX + (bb_.g_easeInOut(m_progress) * dist);
	
				// Horizontal moves scale against 400 px instead of the 640 px used vertically.
				m = 1 - (dist / 400.0f);
				m_progress += (0.025f + (spd * m));
				
				if (dist < 2)
					m_progress = 1;
				
				// if buoy is close to its destination, stop splashing
				if (m_progress < 0.95f)
				{					
					if (bb_app.g_Millisecs() - m_timer > 50)
					{
						for (i = 0; i <= 20; i++)				
							m_splashEmitter.p_addSplash(m_x + 40 + bb_random.g_Rnd2(-12, 12), 80+m_y-4 + (float)((Math.sin(m_sway * bb_std_lang.D2R)) * 1.5f ), new c_Vector2D().m_Vector2D_new2(-2, 0));
							
						m_timer = bb_app.g_Millisecs();
					}
				}
						
				if (m_progress >= 1)
				{
					m_x = m_destX;
	
					// if we moved in a wave, we dont wanna stop moving
					if (bb_std_lang.as(c_Waves.class, m_hitObj) == null && bb_std_lang.as(c_Whirlwind.class, m_hitObj) == null)
						m_state = 0;
					
					p_hitObject();
				}
			}
			else if (m_dir == c_Direction.m_LEFT)// left
			{
				dist = m_fromX - m_destX;
				m_x = m_fromX - (bb_.g_easeInOut(m_progress) * dist);
	
				m = 1 - (dist / 400.0f);
				m_progress += (0.025f + (spd * m));
				
				if (dist < 2)
					m_progress = 1;
				
				// if buoy is close to its destination, stop splashing
				if (m_progress < 0.95f)
				{				
					if (bb_app.g_Millisecs() - m_timer > 50)
					{
						for (i = 0; i <= 20; i++)				
							m_splashEmitter.p_addSplash(m_x + 40 + bb_random.g_Rnd2(-12, 12), 80+m_y-4 + (float)((Math.sin(m_sway * bb_std_lang.D2R)) * 1.5f ), new c_Vector2D().m_Vector2D_new2(2, 0));
							
						m_timer = bb_app.g_Millisecs();
					}
				}
				
				if (m_progress >= 1)
				{
					m_x = m_destX;
	
					// if we moved in a wave, we dont wanna stop moving
					if (bb_std_lang.as(c_Waves.class, m_hitObj) == null && bb_std_lang.as(c_Whirlwind.class, m_hitObj) == null)
						m_state = 0;
					
					p_hitObject();
				}
			}
		}
		
		return 0;
	}

}
