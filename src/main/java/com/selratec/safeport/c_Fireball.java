/*
 * Models one shot that flies in a straight line across the cell grid and damages the object it
 * stops on. m_Fireball_new scans the level's objects cell by cell from the start to find the first
 * blocker or the grid edge. It then stores the start and end pixels, plays the shot sound and sets
 * m_state to 1. Each p_update eases the position toward the end. On arrival it snaps there, calls
 * p_hitObject and sets m_state to 2, and the next update sets it to -1. p_draw shows the shot only
 * while m_state is 1.
 */
package com.selratec.safeport;

class c_Fireball
{
	/**
	 * -1 when idle or finished, 1 while flying, and 2 for the single update after arrival.
	 */
	int m_state;
	int m_dir;
	float m_x;
	float m_y;
	/**
	 * Animation parameter that grows from 0 to at least 1; it drives the position through
	 * bb_.g_easeIn.
	 */
	float m_progress;
	/**
	 * Object in the cell where the shot stops, or null when the shot runs to the grid edge; if
	 * several objects share that cell, the last one enumerated wins.
	 */
	c_MapObject m_hitObj;
	/**
	 * Pixel start and end of the flight: vertical shots set only the Y pair and horizontal shots
	 * only the X pair.
	 */
	int m_fromY;
	int m_destY;
	int m_fromX;
	int m_destX;
	
	public c_Fireball()
	{
		m_state = 0;
		m_dir = 0;
		m_x = 0.0f;
		m_y = 0.0f;
		m_progress = 0.0f;
		m_hitObj = null;
		m_fromY = 0;
		m_destY = 0;
		m_fromX = 0;
		m_destX = 0;
	}
	public final int p_draw()
	{
		if (m_state==1)
		{
			// Sets the draw handle as the rotation point; handle and rotation are both reset
			// afterwards so later atlas draws are not affected.
			c_Resources.m_atlas.p_setImageHandle2(23.0f,11.0f);
			// Rotation follows direction: right 0, up 90, left 180, down 270 degrees.
			if (m_dir==c_Direction.m_UP)
			{
				c_IGGraph.m_setRotation(90.0f);
			}else
			{
				if (m_dir==c_Direction.m_DOWN)
				{
					c_IGGraph.m_setRotation(270.0f);
				}else
				{
					if (m_dir==c_Direction.m_LEFT)
					{
						c_IGGraph.m_setRotation(180.0f);
					}else
					{
						if (m_dir==c_Direction.m_RIGHT)
						{
							c_IGGraph.m_setRotation(0.0f);
						}
					}
				}
			}
			c_Resources.m_atlas.p_drawImage("FIRE.PNG",m_x,m_y);
			c_Resources.m_atlas.p_setImageHandle2(0.0f,0.0f);
			c_IGGraph.m_setRotation(0.0f);
		}
		return 0;
	}
	/**
	 * The shooter object is skipped when looking for blockers, as are mines, waves and whirlwinds,
	 * so none of them stop the shot.
	 */
	public final c_Fireball m_Fireball_new(int x,int y,int dir,int destx,int desty,c_MapObject shooter)
	{
		m_state=-1;
		// The shot starts at the horizontal middle of the 80-pixel cell; vertical shots are also
		// moved to the vertical middle below.
		m_x=(float)(x)+40.0f;
		m_y=(float)(y);
		c_MapObjectList mos=c_GameScreen.m_getGameScreen().m_levelMap.m_objects;
		m_progress=0.0f;
		m_dir=dir;
		m_hitObj=null;
		if (m_dir==c_Direction.m_DOWN || m_dir==c_Direction.m_UP)
		{
			m_y=m_y+40.0f;
		}
		// map cells are 80 pixels wide, rows start 62 pixels below the top
		int map_x=(int)((m_x)/80.0f);
		// Example: x=160, y=302 shooting up gives m_x=200 and m_y=342, so map_x=2 and map_y=3.
		int map_y=(int)((m_y-62.0f)/80.0f);
		boolean freeWay=true;
		if (freeWay && m_dir==c_Direction.m_UP)
		{
			// Each pass rescans every object for a blocker in the next cell up. map_y moves into
			// that cell whether or not it was blocked, so a blocked shot ends in the blocker's
			// cell. Example: from row 3 with a boat in row 1, row 2 is free, then row 1 blocks,
			// giving map_y=1 and m_destY=142.
			while (freeWay && map_y>0)
			{
				// Reset on each pass so that only a blocker of the cell being checked is kept.
				m_hitObj=null;
				c_Enumerator10 objEnum=mos.p_ObjectEnumerator();
				while (objEnum.p_HasNext())
				{
					c_MapObject obj=objEnum.p_NextObject();
					if (obj!=shooter && bb_std_lang.as(c_Mine.class,obj)==null && bb_std_lang.as(c_Waves.class,obj)==null && bb_std_lang.as(c_Whirlwind.class,obj)==null)
					{
						int obj_x=(int)((obj.m_x)/80.0f);
						int obj_y=(int)((obj.m_y-62.0f)/80.0f);
						if (map_x==obj_x && map_y-1==obj_y)
						{
							freeWay=false;
							m_hitObj=obj;
						}
					}
				}
				if (m_hitObj==null || bb_std_lang.as(c_Mine.class,m_hitObj)!=null)
				{
					map_y=map_y-1;
				}else
				{
					map_y=map_y-1;
				}
			}
			// Keeps the end in row 0 when the start was already above the grid and the loop never
			// ran.
			if (map_y<0)
			{
				map_y=0;
			}
			m_fromY=(int)(m_y);
			// Top of the row in pixels: 62 plus 80 per row.
			m_destY=62+map_y*80;
			m_dir=dir;
		}else
		{
			if (freeWay && m_dir==c_Direction.m_DOWN)
			{
				// Same scan downward; rows run to 7 at most.
				while (freeWay && map_y<8)
				{
					m_hitObj=null;
					c_Enumerator10 objEnum2=mos.p_ObjectEnumerator();
					while (objEnum2.p_HasNext())
					{
						c_MapObject obj2=objEnum2.p_NextObject();
						if (obj2!=shooter && bb_std_lang.as(c_Mine.class,obj2)==null && bb_std_lang.as(c_Waves.class,obj2)==null && bb_std_lang.as(c_Whirlwind.class,obj2)==null)
						{
							int obj_x=(int)((obj2.m_x)/80.0f);
							int obj_y=(int)((obj2.m_y-62.0f)/80.0f);
							if (map_x==obj_x && map_y+1==obj_y)
							{
								freeWay=false;
								m_hitObj=obj2;
							}
						}
					}
					if (m_hitObj==null || bb_std_lang.as(c_Mine.class,m_hitObj)!=null)
					{
						map_y=map_y+1;
					}else
					{
						map_y=map_y+1;
					}
				}
				if (map_y>7)
				{
					map_y=7;
				}
				m_fromY=(int)(m_y);
				m_destY=62+map_y*80;
				m_dir=dir;
			}else
			{
				if (freeWay && m_dir==c_Direction.m_LEFT)
				{
					// Same scan leftward down to column 0; a negative start is caught by the clamp
					// further down.
					while (freeWay && map_x>0)
					{
						m_hitObj=null;
						c_Enumerator10 objEnum3=mos.p_ObjectEnumerator();
						while (objEnum3.p_HasNext())
						{
							c_MapObject obj3=objEnum3.p_NextObject();
							if (obj3!=shooter && bb_std_lang.as(c_Mine.class,obj3)==null && bb_std_lang.as(c_Waves.class,obj3)==null && bb_std_lang.as(c_Whirlwind.class,obj3)==null)
							{
								int obj_x=(int)((obj3.m_x)/80.0f);
								int obj_y=(int)((obj3.m_y-62.0f)/80.0f);
								if (map_x-1==obj_x && map_y==obj_y)
								{
									freeWay=false;
									m_hitObj=obj3;
								}
							}
						}
						map_x=map_x-1;
					}
					m_fromX=(int)(m_x);
					// Left edge of the column in pixels, 80 per column.
					m_destX=map_x*80;
					m_dir=dir;
				}else
				{
					if (freeWay && m_dir==c_Direction.m_RIGHT)
					{
						// Rightward scan stops at column 5.
						while (freeWay && map_x<5)
						{
							m_hitObj=null;
							c_Enumerator10 objEnum4=mos.p_ObjectEnumerator();
							while (objEnum4.p_HasNext())
							{
								c_MapObject obj4=objEnum4.p_NextObject();
								if (obj4!=shooter && bb_std_lang.as(c_Mine.class,obj4)==null && bb_std_lang.as(c_Waves.class,obj4)==null && bb_std_lang.as(c_Whirlwind.class,obj4)==null)
								{
									int obj_x=(int)((obj4.m_x)/80.0f);
									int obj_y=(int)((obj4.m_y-62.0f)/80.0f);
									if (map_x+1==obj_x && map_y==obj_y)
									{
										freeWay=false;
										m_hitObj=obj4;
									}
								}
							}
							if (m_hitObj==null)
							{
								map_x=map_x+1;
							}else
							{
								map_x=map_x+1;
							}
						}
						m_fromX=(int)(m_x);
						m_destX=map_x*80;
					}
				}
			}
		}
		// Clamps every endpoint into the grid's pixel range, X from 0 to 400 and Y from 0 to 622,
		// whatever the direction.
		if (m_fromX < 0)
		{
			m_fromX = 0;
		}
		if (m_destX < 0)
		{
			m_destX = 0;
		}
		if (m_fromX > 80*5)
		{
			m_fromX = 80*5;
		}
		if (m_destX > 80*5)
		{
			m_destX = 80*5;
		}
		if (m_fromY < 0)
		{
			m_fromY = 0;
		}
		if (m_destY < 0)
		{
			m_destY = 0;
		}
		if (m_fromY > 62+80*7)
		{
			m_fromY = 62+80*7;
		}
		if (m_destY > 62+80*7)
		{
			m_destY = 62+80*7;
		}
		// Channel -1 lets c_IGAudio pick the next channel in its rotation.
		c_IGAudio.m_play(c_Resources.m_sndShot,-1,0,1.0f);
		m_state=1;
		return this;
	}
	public final c_Fireball m_Fireball_new2()
	{
		return this;
	}
	/**
	 * Boats take p_damage(100,1) and police take p_damage2(); any other hit object is left
	 * untouched.
	 */
	public final int p_hitObject()
	{
		if (bb_std_lang.as(c_Boat.class,m_hitObj)!=null)
		{
			bb_std_lang.as(c_Boat.class,m_hitObj).p_damage(100,1);
		}
		if (bb_std_lang.as(c_Police.class,m_hitObj)!=null)
		{
			bb_std_lang.as(c_Police.class,m_hitObj).p_damage2();
		}
		return 0;
	}
	/**
	 * Every direction uses the same scheme: position = start ± distance × easeIn(progress), with
	 * progress read before it grows. Each step adds 0.025 plus 0.1 times the unflown share of a
	 * 640-pixel (vertical) or 400-pixel (horizontal) span, so short shots finish in fewer updates.
	 * Example: a 200-pixel upward shot steps 0.025+0.1×0.6875=0.09375 and arrives on its 11th
	 * update.
	 */
	public final int p_update()
	{
		if (m_state==1)
		{
			if (m_dir==c_Direction.m_UP)
			{
				int distPixels=m_fromY-m_destY;
				m_y=(float)(m_fromY)-(float)(distPixels)*bb_.g_easeIn(m_progress);
				float percPix=1.0f-(float)(distPixels)/640.0f;
				m_progress=m_progress+(0.025f+0.1f*percPix);
				// Under 2 pixels the shot ends on this update, so a zero-length shot still
				// triggers its hit.
				if (distPixels<2)
				{
					m_progress=1.0f;
				}
				if (m_progress>=1.0f)
				{
					// Snaps to the exact end, because the last eased position came from the
					// progress before this step.
					m_y=(float)(m_destY);
					m_state=2;
					p_hitObject();
				}
			}else
			{
				if (m_dir==c_Direction.m_DOWN)
				{
					int distPixels2=m_destY-m_fromY;
					m_y=(float)(m_fromY)+(float)(distPixels2)*bb_.g_easeIn(m_progress);
					float percPix2=1.0f-(float)(distPixels2)/640.0f;
					m_progress=m_progress+(0.025f+0.1f*percPix2);
					if (distPixels2<2)
					{
						m_progress=1.0f;
					}
					if (m_progress>=1.0f)
					{
						m_y=(float)(m_destY);
						m_state=2;
						p_hitObject();
					}
				}else
				{
					if (m_dir==c_Direction.m_RIGHT)
					{
						int distPixels3=m_destX-m_fromX;
						m_x=(float)(m_fromX)+(float)(distPixels3)*bb_.g_easeIn(m_progress);
						float percPix3=1.0f-(float)(distPixels3)/400.0f;
						m_progress=m_progress+(0.025f+0.1f*percPix3);
						if (distPixels3<2)
						{
							m_progress=1.0f;
						}
						if (m_progress>=1.0f)
						{
							m_x=(float)(m_destX);
							p_hitObject();
							m_state=2;
						}
					}else
					{
						if (m_dir==c_Direction.m_LEFT)
						{
							int distPixels4=m_fromX-m_destX;
							m_x=(float)(m_fromX)-(float)(distPixels4)*bb_.g_easeIn(m_progress);
							float percPix4=1.0f-(float)(distPixels4)/400.0f;
							m_progress=m_progress+(0.025f+0.1f*percPix4);
							if (distPixels4<2)
							{
								m_progress=1.0f;
							}
							if (m_progress>=1.0f)
							{
								m_x=(float)(m_destX);
								m_state=2;
								p_hitObject();
							}
						}
					}
				}
			}
		}else
		{
			// State 2 lasts one update before the shot returns to idle.
			if (m_state==2)
			{
				m_state=-1;
			}
		}
		return 0;
	}
}
