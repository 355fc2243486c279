/*
 * Moves a board piece on a grid of 80-pixel cells (columns 0 to 5, rows 0 to 7, with rows starting
 * 62 pixels down) that slides in straight lines toward the player's boat. p_move or p_forcedMove
 * plans a slide by setting m_fromX/Y, m_destX/Y, m_hitObj and state 1. p_update then eases the
 * position frame by frame, and on arrival switches to state 4 and calls p_hitObject to react to
 * whatever was reached. State 2 chooses the next slide from the player's position, states 0 and 4
 * only bob, and state 5 shrinks the sprite until the object removes itself from the level's object
 * list.
 */
package com.selratec.safeport;

class c_Police extends c_MapObject
{
    /**
     * Angle in degrees, advanced 8 per frame while hovering and wrapped by 360; p_draw turns it
     * into a ±2 pixel bob and a small tilt.
     */
    float m_sway;
    c_SplashEmitter m_splashEmitter;
    /**
     * m_state: 0 idle hover, 1 sliding, 2 pick the next slide, 3 read by p_move to lift the player
     * limit, 4 arrived, 5 sinking. m_timer is a millisecond stamp that spaces splash bursts during
     * a slide. m_energy is 2 on creation and cleared by p_damage2.
     */
    int m_state,m_timer,m_energy;
    /**
     * Fraction of the current slide, 0 to 1, fed through easeInOut; every planned move resets it
     * to 0.
     */
    float m_progress;
    /**
     * Object found in the cell beyond where the slide ends (or entered), handled by p_hitObject on
     * arrival; null when the slide ended at an edge or at the player limit.
     */
    c_MapObject m_hitObj;
    /**
     * Visible sprite height in pixels while sinking: starts at 82 and drops 2 per frame, so the
     * sink lasts 41 frames.
     */
    int m_sinkHeight;
    int m_goal;
    
	/**
	 * Start and destination both equal the spawn point and the state is 0, so nothing moves until
	 * a slide is planned.
	 */
	public final c_Police m_Police_new(int x,int y) {
		super.m_MapObject_new(x,y);
		m_dir=c_Direction.m_RIGHT;
		m_sway=0;
        m_state=0;
		m_destX=x;m_destY=y;
		m_fromX=x;m_fromY=y;
		m_progress=0;
		m_energy=2;
		m_goal=0;
		// The emitter belongs to this object: p_update advances it every frame and p_draw renders
		// it.
		m_splashEmitter=new c_SplashEmitter().m_SplashEmitter_new();
		m_timer=bb_app.g_Millisecs();
		m_hitObj=null;
		return this;
	}
    public final c_Police m_Police_new2()
    {
    	super.m_MapObject_new2();
    	return this;
    }
	/**
	 * Sinks the piece at once, whatever energy is left: state 5 starts the countdown in p_update
	 * from the full 82-pixel height, and the removal happens there once the height reaches 0.
	 */
	public final int p_damage2()
	{
		m_energy=0;
		m_state=5;
		m_sinkHeight=82;
		m_timer=bb_app.g_Millisecs();
		c_IGAudio.m_play(c_Resources.m_sndHit, -1, 0, 1.0f);
		return 0;
	}
	@Override
	public final int p_move(int direction, int offsetX,int offsetY, c_MapObject ignoreObject)
	{
		int tby,tbx;
		int newX,newY;
		int srcX,srcY;
		int canMove=1;
		m_progress=0;
		// Pixel position plus offset becomes a cell: with m_x=170 and offsetX=0, tbx=2; rows
		// subtract the 62-pixel top margin first.
		c_MapObjectList objects=c_GameScreen.m_getGameScreen().m_levelMap.m_objects;
		tbx=(int)((m_x+offsetX)/80.0f);
		tby=(int)(((m_y-62)+offsetY)/80.0f);
		srcX=tbx;
		srcY=tby;
		// The player's cell caps the slide so the piece stops level with the boat rather than
		// passing it, unless state is 3.
		int playerBY = (int)(c_GameScreen.m_getGameScreen().m_player.m_boat.m_y / 80.0f);
		int playerBX = (int)(c_GameScreen.m_getGameScreen().m_player.m_boat.m_x / 80.0f);
		// A monster boat makes the police run to the far edge instead of stopping at the player
		if (c_GameScreen.m_getGameScreen().m_player.m_boat.m_isMonster != 0)
		{
			// Column 5 and row 7 are the last cells, matching the loop bounds below, so a monster
			// boat makes the slide run to the board edge.
			if (direction == c_Direction.m_LEFT)
			{
				playerBX = 0;
			}
			else if (direction == c_Direction.m_RIGHT)
			{
				playerBX = 5;
			}
			else if (direction == c_Direction.m_UP)
			{
				playerBY = 0;
			}
			else if (direction == c_Direction.m_DOWN)
			{
				playerBY = 7;
			}
		}

		if(direction==c_Direction.m_RIGHT)
		{
			// One cell per pass while the next cell is free, inside the board, and short of the
			// player's column. Example: at column 1 with the player at column 4 and an empty row,
			// tbx goes 1, 2, 3, 4 and stops; with an island at column 3 it stops at 2 with
			// m_hitObj set to the island.
			while (canMove == 1 && tbx < 5 && (m_state == 3 || tbx < playerBX)) {
				m_hitObj = null;
				c_Enumerator10 enumerator = objects.p_ObjectEnumerator();

				while (enumerator.p_HasNext()) {
					c_MapObject mo = enumerator.p_NextObject();
					// This object and ignoreObject are never obstacles. If several objects share
					// the next cell, the last one enumerated becomes m_hitObj.
					if (mo != this && mo != ignoreObject) {
						int bx, by;
						bx = (int) (mo.m_x / 80.0f);
						by = (int) ((mo.m_y - 62) / 80.0f);

						if (tbx + 1 == bx && tby == by) {
							canMove = 0;
							m_hitObj = mo;
						}
					}
				}
				if (m_hitObj != null) {
					// These types are entered, not stopped at: the step is still taken but canMove
					// is already 0, so the slide ends on their cell. Any other type stops the
					// piece one cell short.
					if (bb_std_lang.as(c_Goal.class, m_hitObj) != null ||
							bb_std_lang.as(c_Immigrant.class, m_hitObj) != null ||
							bb_std_lang.as(c_Waves.class, m_hitObj) != null ||
							bb_std_lang.as(c_Mine.class, m_hitObj) != null)
						tbx++;
				} else
					tbx++;
			}
			newX = tbx;
			m_fromX = (int) m_x;
			// A slide of zero cells keeps the current pixel x instead of snapping to the grid, so
			// a blocked move leaves the piece where it is.
			if (newX == srcX) m_destX = m_fromX; else m_destX = newX * 80;
			if (m_hitObj != null)
			{
				// A whirlwind pulls the stop point half a cell (40 pixels) further into its cell.
				if (bb_std_lang.as(c_Whirlwind.class, m_hitObj) != null)
				{
					m_destX += 40;
				}
			}
			m_dir = direction;
			m_state = 1;
		} else if (direction == c_Direction.m_LEFT) {
			while (canMove == 1 && tbx > 0 && (m_state == 3 || tbx > playerBX)) {
				m_hitObj = null;
				c_Enumerator10 enumerator = objects.p_ObjectEnumerator();

				while (enumerator.p_HasNext()) {
					c_MapObject mo = enumerator.p_NextObject();
					if (mo != this && mo != ignoreObject) {
						int bx, by;
						bx = (int) (mo.m_x / 80.0f);
						by = (int) ((mo.m_y - 62) / 80.0f);

						if (tbx - 1 == bx && tby == by) {
							canMove = 0;
							m_hitObj = mo;
						}
					}
				}
				if (m_hitObj != null) {
					if (bb_std_lang.as(c_Goal.class, m_hitObj) != null ||
							bb_std_lang.as(c_Immigrant.class, m_hitObj) != null ||
							bb_std_lang.as(c_Waves.class, m_hitObj) != null ||
							bb_std_lang.as(c_Mine.class, m_hitObj) != null)
						tbx--;
				} else
					tbx--;
			}
			newX = tbx;
			m_fromX = (int) m_x;
			if (newX == srcX) m_destX = m_fromX; else m_destX = newX * 80;
			if (m_hitObj != null)
			{
				if (bb_std_lang.as(c_Whirlwind.class, m_hitObj) != null)
				{
					m_destX -= 40;
				}
			}
			m_dir = direction;
			m_state = 1;
		} else if (direction == c_Direction.m_UP) {
			// Same scan as the horizontal cases, along the column; the row test compares against
			// the player's row.
			while (canMove == 1 && tby > 0 && (m_state == 3 || tby > playerBY)) {
				m_hitObj = null;
				c_Enumerator10 enumerator = objects.p_ObjectEnumerator();

				while (enumerator.p_HasNext()) {
					c_MapObject mo = enumerator.p_NextObject();
					if (mo != this && mo != ignoreObject) {
						int bx, by;
						bx = (int) (mo.m_x / 80.0f);
						by = (int) ((mo.m_y - 62) / 80.0f);

						if (tbx == bx && tby - 1 == by) {
							canMove = 0;
							m_hitObj = mo;
						}
					}
				}
				if (m_hitObj != null) {
					if (bb_std_lang.as(c_Goal.class, m_hitObj) != null ||
							bb_std_lang.as(c_Immigrant.class, m_hitObj) != null ||
							bb_std_lang.as(c_Waves.class, m_hitObj) != null ||
							bb_std_lang.as(c_Mine.class, m_hitObj) != null)
						tby--;
				} else
					tby--;
			}
			// Only reachable when an offset starts the scan above the board.
			if (tby < 0) tby = 0;
			newY = tby;
			m_fromY = (int) m_y;
			if (newY == srcY) m_destY = m_fromY; else m_destY = newY * 80 + 62;
			if (m_hitObj != null)
			{
				if (bb_std_lang.as(c_Whirlwind.class, m_hitObj) != null)
				{
					m_destY -= 40;
				}
			}
			m_dir = direction;
			m_state = 1;
		} else if (direction == c_Direction.m_DOWN) {
			// The bound of 8 lets the last pass step to row 8 when the cell beyond row 7 is empty;
			// the clamp below pulls it back.
			while (canMove == 1 && tby < 8 && (m_state == 3 || tby < playerBY)) {
				m_hitObj = null;
				c_Enumerator10 enumerator = objects.p_ObjectEnumerator();

				while (enumerator.p_HasNext()) {
					c_MapObject mo = enumerator.p_NextObject();
					if (mo != this && mo != ignoreObject) {
						int bx, by;
						bx = (int) (mo.m_x / 80.0f);
						by = (int) ((mo.m_y - 62) / 80.0f);

						if (tbx == bx && tby + 1 == by) {
							canMove = 0;
							m_hitObj = mo;
						}
					}
				}
				if (m_hitObj != null) {
					if (bb_std_lang.as(c_Goal.class, m_hitObj) != null ||
							bb_std_lang.as(c_Immigrant.class, m_hitObj) != null ||
							bb_std_lang.as(c_Waves.class, m_hitObj) != null ||
							bb_std_lang.as(c_Mine.class, m_hitObj) != null)
						tby++;
				} else
					tby++;
			}
			// Keeps the destination on row 7 when the loop stepped one row past the board.
			if (tby > 7) tby = 7;
			newY = tby;
			m_fromY = (int) m_y;
			if (newY == srcY) m_destY = m_fromY; else m_destY = newY * 80 + 62;
			if (m_hitObj != null)
			{
				if (bb_std_lang.as(c_Whirlwind.class, m_hitObj) != null)
				{
					m_destY += 40;
				}
			}
			m_dir = direction;
			m_state = 1;
		}
		// Keeps both ends on the board: 400 is column 5 (5 × 80) and 622 is row 7 (7 × 80 + 62).
		// Any direction that matches no branch still reaches here, with state unchanged.
		if (m_fromX < 0) m_fromX = 0;
		if (m_destX < 0) m_destX = 0;
		if (m_fromX > 400) m_fromX = 400;
		if (m_destX > 400) m_destX = 400;
		if (m_fromY < 0) m_fromY = 0;
		if (m_destY < 0) m_destY = 0;
		if (m_fromY > 622) m_fromY = 622;
		if (m_destY > 622) m_destY = 622;
		// Restarts the splash timer so the first burst of the new slide comes after 50 ms.
		m_timer = bb_app.g_Millisecs();
		return 0;
	}
	/**
	 * Plans a slide like p_move but with no limit from the player's position and no state 3 check.
	 * Mines are not entered, so they stop the piece one cell short. m_hitObj is cleared first, so
	 * a slide that cannot start leaves no target. p_hitObject uses it for waves, passing the wave
	 * as ignoreObject.
	 */
	public final int p_forcedMove(int direction, int offsetX,int offsetY, c_MapObject ignoreObject)
	{
		int tby,tbx;
		int newX,newY;
		int srcX,srcY;
		int canMove=1;
		m_progress=0;
		m_hitObj=null;
		c_MapObjectList objects=c_GameScreen.m_getGameScreen().m_levelMap.m_objects;
		tbx=(int)((m_x+offsetX)/80.0f);
		tby=(int)(((m_y-62)+offsetY)/80.0f);
		srcX=tbx;
		srcY=tby;

		if(direction==c_Direction.m_RIGHT)
		{
			while(canMove==1 && tbx<5)
			{
				m_hitObj=null;
				c_Enumerator10 enumerator=objects.p_ObjectEnumerator();

				while(enumerator.p_HasNext())
				{
					c_MapObject mo = enumerator.p_NextObject();
					if (mo!=this && mo!=ignoreObject) {
						int bx,by;
						bx = (int)(mo.m_x /80.0f);
						by = (int)((mo.m_y-62) / 80.0f);

						if (tbx+1 == bx && tby == by) {
							canMove = 0;
							m_hitObj=mo;
						}
					}
				}
				if(m_hitObj!=null)
				{
					if(bb_std_lang.as(c_Goal.class, m_hitObj)!=null || 
					   bb_std_lang.as(c_Immigrant.class, m_hitObj)!=null ||
					   bb_std_lang.as(c_Waves.class,m_hitObj)!=null)
						tbx++;
				}
				else
					tbx++;
			}
			newX=tbx;
			m_fromX=(int)m_x;
			if (newX == srcX) m_destX = m_fromX; else m_destX = newX*80;
			if(m_hitObj!=null)
			{
				if(bb_std_lang.as(c_Whirlwind.class,m_hitObj)!=null)
				{
					m_destX+=40;
				}
			}
			m_dir=direction;
			m_state=1;
		}
		else if(direction==c_Direction.m_LEFT)
		{
			while(canMove==1 && tbx>0)
			{
				m_hitObj=null;
				c_Enumerator10 enumerator=objects.p_ObjectEnumerator();

				while(enumerator.p_HasNext())
				{
					c_MapObject mo = enumerator.p_NextObject();
					if (mo != this && mo != ignoreObject) {
						int bx, by;
						bx = (int) (mo.m_x / 80.0f);
						by = (int) ((mo.m_y - 62) / 80.0f);

						if (tbx - 1 == bx && tby == by) {
							canMove = 0;
							m_hitObj =mo;
						}
					}
				}
				if(m_hitObj!=null)
				{
					if(bb_std_lang.as(c_Goal.class, m_hitObj)!=null ||
						bb_std_lang.as(c_Immigrant.class, m_hitObj)!=null ||
					   bb_std_lang.as(c_Waves.class,m_hitObj)!=null)
					  tbx--;
				}
				else
					tbx--;
			}
			newX=tbx;
			m_fromX=(int)m_x;
			if (newX == srcX) m_destX = m_fromX; else m_destX = newX*80;
			if(m_hitObj!=null)
			{
				if(bb_std_lang.as(c_Whirlwind.class,m_hitObj)!=null)
				{
					m_destX-=40;
				}
			}
			m_dir=direction;
			m_state=1;
		}
		else if(direction==c_Direction.m_UP)
		{
			while(canMove==1 && tby>0)
			{
				m_hitObj=null;
				c_Enumerator10 enumerator=objects.p_ObjectEnumerator();

				while(enumerator.p_HasNext())
				{
					c_MapObject mo = enumerator.p_NextObject();
					if (mo != this && mo != ignoreObject) {
						int bx, by;
						bx = (int) (mo.m_x / 80.0f);
						by = (int) ((mo.m_y - 62) / 80.0f);

						if (tbx == bx && tby - 1 == by) {
							canMove = 0;
							m_hitObj =mo;
						}
					}
				}
				if(m_hitObj!=null)
				{
					if(bb_std_lang.as(c_Goal.class, m_hitObj)!=null||
						bb_std_lang.as(c_Immigrant.class,m_hitObj)!=null ||
					   bb_std_lang.as(c_Waves.class,m_hitObj)!=null)
					    tby--;
				}
				else
					tby--;
			}
			if(tby<0) tby=0;
			newY=tby;
			m_fromY=(int)m_y;
			if (newY == srcY) m_destY = m_fromY; else m_destY = newY*80 + 62;
			if(m_hitObj!=null)
			{
				if(bb_std_lang.as(c_Whirlwind.class, m_hitObj)!=null)
				{
					m_destY-=40;
				}
			}
			m_dir=direction;
			m_state=1;
		}
		else if(direction==c_Direction.m_DOWN)
		{
			while(canMove==1 && tby<8)
			{
				m_hitObj=null;
				c_Enumerator10 enumerator=objects.p_ObjectEnumerator();

				while(enumerator.p_HasNext())
				{
					c_MapObject mo = enumerator.p_NextObject();
					if (mo != this && mo != ignoreObject) {
						int bx, by;
						bx = (int) (mo.m_x / 80.0f);
						by = (int) ((mo.m_y - 62) / 80.0f);

						if (tbx == bx && tby + 1 == by) {
							canMove = 0;
							m_hitObj = mo;
						}
					}
				}
				if(m_hitObj!=null)
				{
					if(bb_std_lang.as(c_Goal.class, m_hitObj)!=null||
						bb_std_lang.as(c_Immigrant.class,m_hitObj)!=null ||
					   bb_std_lang.as(c_Waves.class,m_hitObj)!=null)
					    tby++;
				}
				else
					tby++;
			}
			if(tby>7) tby=7;
			newY=tby;
			m_fromY=(int)m_y;
			if (newY == srcY) m_destY = m_fromY; else m_destY = newY*80 + 62;
			if(m_hitObj!=null)
			{
				if(bb_std_lang.as(c_Whirlwind.class, m_hitObj)!=null)
				{
					m_destY+=40;
				}
			}
			m_dir=direction;
			m_state=1;
		}
		if(m_fromX<0) m_fromX=0;
		if(m_destX<0) m_destX=0;
		if(m_fromX>400) m_fromX=400;
		if(m_destX>400) m_destX=400;
		if(m_fromY<0) m_fromY=0;
		if(m_destY<0) m_destY=0;
		if(m_fromY>622) m_fromY=622;
		if(m_destY>622) m_destY=622;
		m_timer=bb_app.g_Millisecs();
		return 0;
	}
    /**
     * Runs once per finished slide (from p_update, after state 4 is set) and applies the effect of
     * the object recorded in m_hitObj.
     */
    public final int p_hitObject()
    {
    	if(m_hitObj!=null)
        {
    		if(bb_std_lang.as(c_Waves.class,m_hitObj)!=null)
    		{
    			c_IGAudio.m_play(c_Resources.m_sndWave, -1, 0, 1.0f);
	       		// The forced move replaces m_hitObj with what it reaches, or null, and restarts
	       		// the slide, so it is not cleared here. A chain of waves resolves one slide at a time.
	       		p_forcedMove(bb_std_lang.as(c_Waves.class,m_hitObj).m_dir,0,0,m_hitObj);
	        }
	        else
	        {
	            // The type checks below are separate ifs rather than else-ifs, so an object
	            // matching several types gets every matching reaction.
	            if(bb_std_lang.as(c_Goal.class,m_hitObj)!=null)
	            {
	                c_GameScreen.m_getGameScreen().m_levelMap.m_objects.p_RemoveFirst2(m_hitObj);
					// Spawns 18 hearts at angles 0, 20, ..., 340 degrees, half a cell right and
					// down from the goal's position.
					for(int f=0;f<=359;f+=20)
					{
						new c_LittleHearts().m_LittleHearts_new((int)(m_hitObj.m_x+40),(int)(m_hitObj.m_y+40),f);
					}
					c_Player player=c_GameScreen.m_getGameScreen().m_player;
					// Reaching a goal damages the player's boat, not this piece.
					player.m_boat.p_damage(100, 1);
	            }
	            if(bb_std_lang.as(c_Buoy.class,m_hitObj)!=null)
	            {
					// A buoy is pushed one slide in the direction this piece was travelling, with
					// nothing ignored.
					bb_std_lang.as(c_Buoy.class, m_hitObj).p_move(m_dir,0,0, null);
					c_IGAudio.m_play(c_Resources.m_sndBump, -1, 0, 1.0f);
	            }
	            if(bb_std_lang.as(c_Whirlwind.class,m_hitObj)!=null)
	            {
	                bb_std_lang.as(c_Whirlwind.class,m_hitObj).p_capture(this, m_dir);
	            }
	            if(bb_std_lang.as(c_Boat.class,m_hitObj)!=null)
	            {

					// An ordinary boat takes damage. A monster boat sinks this piece instead, as a
					// monster does below.
					if (bb_std_lang.as(c_Boat.class, m_hitObj).m_isMonster == 0)
					{
						c_IGAudio.m_play(c_Resources.m_sndBump, -1, 0, 1.0f);
						bb_std_lang.as(c_Boat.class, m_hitObj).p_damage(100, 1);
					}
					else
					{
						p_damage2();
					}
	            }
	            if(bb_std_lang.as(c_Monster.class,m_hitObj)!=null)
	            {
	            	p_damage2();
	            }
	            if(bb_std_lang.as(c_Island.class,m_hitObj)!=null)
	            {
					c_IGAudio.m_play(c_Resources.m_sndBump, -1, 0, 1.0f);
	            }
	            if(bb_std_lang.as(c_Immigrant.class,m_hitObj)!=null)
	            {
	            	c_GameScreen.m_getGameScreen().m_levelMap.m_objects.p_RemoveFirst2(m_hitObj);
					c_IGAudio.m_play(c_Resources.m_sndPickUp2, -1, 0, 1.0f);
	            }
				if (bb_std_lang.as(c_Mine.class, m_hitObj) != null)
				{
					bb_std_lang.as(c_Mine.class, m_hitObj).p_explode(this);
				}

	            // Cleared so a later arrival cannot repeat the reaction; the wave branch leaves it
	            // alone because the forced move has already replaced it.
	            m_hitObj=null;
			}
        }
		else 
		{
			if ((m_destY / 80 == 7 || m_destY / 80 == 0) || (m_destX / 80 == 5 || m_destX / 80 == 0))
			{
				if (m_dir == c_Direction.m_LEFT || m_dir == c_Direction.m_RIGHT)
				{
					if (bb_math.g_Abs(m_destX - m_fromX) > 2)
					{
					}
				}
				else if (m_dir == c_Direction.m_UP || m_dir == c_Direction.m_DOWN)
				{
					if (bb_math.g_Abs(m_destY - m_fromY) > 2)
					{
					}
				}
			}
		}
    	return 0;
    }
	@Override
	public final int p_update()
	{
		// The emitter runs in every state, so splashes already spawned keep animating while the
		// piece hovers or sinks.
		m_splashEmitter.p_update();
    	float accel=0.035f;
		switch(m_state)
		{
		case 0:
		case 4:
			//Hover
			m_sway=m_sway+8;
			if(m_sway>360) m_sway-=360;
			break;
		case 1:
			//Moving forwards
			if(m_dir==c_Direction.m_UP)
			{
				// Step per frame is 0.025 + 0.035 × (1 − diff/640), so shorter slides advance
				// faster: one row (80 px) gives about 0.0556, or 18 frames, and 560 px gives about
				// 0.0294, or 35 frames. Any gap under 2 pixels finishes on the next check.
				int diff=m_fromY-m_destY;
				m_y=m_fromY-(bb_.g_easeInOut(m_progress)*diff);
				float pg=(1-(diff/(8.0f*80.0f)));
				m_progress=m_progress+(0.025f+(accel*pg));
				float x0,y0;
				if(diff<2) m_progress=1;
				// During the first 90% of the slide, bursts of 21 splashes spawn at most once per
				// 50 ms; upward slides throw them downward at speeds of 1.0 to 3.0.
				if (m_progress < 0.9f) 
				{
					if ((bb_app.g_Millisecs() - m_timer) > 50)
					{
						for (int dpt = 0; dpt <= 20; dpt++)
						{
							x0 = m_x + bb_igfunctions.g_Rand(21, 57);
							y0 = (m_y + 80) + bb_igfunctions.g_Rand(0, 2);
							m_splashEmitter.p_addSplash(x0, y0, new c_Vector2D().m_Vector2D_new2(0, 1 + dpt / 10.0f));
						}
						m_timer = bb_app.g_Millisecs();
					}
				}
				if(m_progress>=1)
				{
					m_y=m_destY;
					// State 4 is set before p_hitObject so that a wave's forced move (state 1) or
					// a sink (state 5) set inside that call is not overwritten.
					m_state=4;
					p_hitObject();
				}
			}
			else if(m_dir==c_Direction.m_DOWN)
			{
				int diff=m_destY-m_fromY;
				m_y=m_fromY+(bb_.g_easeInOut(m_progress)*diff);
				float pg=(1-(diff/(8.0f*80.0f)));
				m_progress=m_progress+(0.025f+(accel*pg));
				float x0,y0;
				if(diff<2) m_progress=1;
				if (m_progress < 0.9f) 
				{
					if ((bb_app.g_Millisecs() - m_timer) > 50)
					{
						for (int dpt = 0; dpt <= 20; dpt++)
						{
							x0 = m_x + bb_igfunctions.g_Rand(21, 57);
							y0 = (m_y + 80) + bb_igfunctions.g_Rand(0, 2);
							// Downward slides throw splashes upward, at speeds from −2.0 to −4.0.
							m_splashEmitter.p_addSplash(x0, y0, new c_Vector2D().m_Vector2D_new2(0, -2-dpt / 10.0f));
						}
						m_timer = bb_app.g_Millisecs();
					}
				}
				if(m_progress>=1)
				{
					m_y=m_destY;
					m_state=4;
					p_hitObject();
				}
			}
			else if(m_dir==c_Direction.m_RIGHT)
			{
				// Horizontal slides scale by the board width instead: 400 pixels, or 5 cells, so a
				// one-cell slide takes about 19 frames and a full-width slide 40.
				int diff=m_destX-m_fromX;
				m_x=m_fromX+(bb_.g_easeInOut(m_progress)*diff);
				float pg=(1-(diff/(5.0f*80.0f)));
				m_progress=m_progress+(0.025f+(accel*pg));
				float x0,y0;
				if(diff<2) m_progress=1;
				if (m_progress < 0.9f) 
				{
					if (((bb_app.g_Millisecs() - m_timer) > 50))
					{
						for (int dpt = 0; dpt <= 20; dpt++)
						{
							x0 = (m_x + 64) + bb_random.g_Rnd2(-20, 4);
							y0 = (m_y + 80) - bb_random.g_Rnd2(-1, 0);
							// Splashes trail behind the piece, opposite to the direction of
							// travel.
							m_splashEmitter.p_addSplash(x0, y0, new c_Vector2D().m_Vector2D_new2(-2, 0));
						}
						m_timer = bb_app.g_Millisecs();
					}
				}
				if(m_progress>=1)
				{
					m_x=m_destX;
					m_state=4;
					p_hitObject();
				}
			}
			else if(m_dir==c_Direction.m_LEFT)
			{
				int diff=m_fromX-m_destX;
				m_x=m_fromX-(bb_.g_easeInOut(m_progress)*diff);
				float pg=(1-(diff/(5.0f*80.0f)));
				m_progress=m_progress+(0.025f+(accel*pg));
				float x0,y0;
				if(diff<2) m_progress=1;
				if(m_progress< 0.9f)
				{
					if (((bb_app.g_Millisecs() - m_timer) > 50))
					{
						for (int dpt = 0; dpt <= 20; dpt++)
						{
							x0 = (m_x + 16) + bb_random.g_Rnd2(0, 40);
							y0 = (m_y + 80) - bb_random.g_Rnd2(-1, 0);
							m_splashEmitter.p_addSplash(x0, y0, new c_Vector2D().m_Vector2D_new2(2, 0));
						}
						m_timer = bb_app.g_Millisecs();
					}
				}
				if(m_progress>=1)
				{
					m_x=m_destX;
					m_state=4;
					p_hitObject();
				}
			}
			break;

		case 2: //Scripted move
			// Positions are in cell units, as floats. When the boat is not a monster, the piece
			// closes on it: a shared column (exactly equal x) leads to a slide along it unless the
			// two are less than a cell apart; otherwise the first slide is horizontal. Since state
			// is 2 during these calls, p_move stops each slide level with the player.
			c_Player player=c_GameScreen.m_getGameScreen().m_player;

			c_Vector2D policePos=new c_Vector2D().m_Vector2D_new2(m_x/80.0f,(m_y-62)/80.0f);
			c_Vector2D playerPos=new c_Vector2D().m_Vector2D_new2(player.m_boat.m_x/80.0f,(player.m_boat.m_y-62)/80.0f);
			if(player.m_boat.m_isMonster==0) {
				if (policePos.m_x == playerPos.m_x) {
					if (bb_math.g_Abs2(policePos.m_y - playerPos.m_y) < 1) {
						m_state = 0;
					} else {
						if (policePos.m_y > playerPos.m_y) p_move(c_Direction.m_UP, 0, 0, null);
						else p_move(c_Direction.m_DOWN, 0, 0, null);
						m_state = 1;
					}
				} else {
					if (policePos.m_x > playerPos.m_x) p_move(c_Direction.m_LEFT, 0, 0, null);
					else p_move(c_Direction.m_RIGHT, 0, 0, null);
					m_state = 1;
				}
			}
			else
			{
				// Against a monster boat, the piece leaves a shared column or row toward the
				// farther side. Example: player in column 1 (below 3), so it moves right, and
				// p_move makes the slide run toward column 5. With no shared line, it goes idle.
				if((int)policePos.m_x==(int)playerPos.m_x)
				{
					if((int)playerPos.m_x<3)
					{
						p_move(c_Direction.m_RIGHT,0,0,null);
					}
					else
					{
						p_move(c_Direction.m_LEFT,0,0,null);
					}
					m_state=1;
				}
				else if((int)policePos.m_y==(int)playerPos.m_y)
				{
					if((int)playerPos.m_y<4)
					{
						p_move(c_Direction.m_DOWN,0,0,null);
					}
					else
					{
						p_move(c_Direction.m_UP,0,0,null);
					}
					m_state=1;
				}
				else
				{
					m_state=0;
				}
			}

			break;
			case 5: //Sink

				// Shrinks 2 pixels per frame; at 0 the piece removes itself from the level's
				// object list.
				m_sinkHeight=m_sinkHeight-2;
				if(m_sinkHeight<=0)
				{
					m_sinkHeight=0;
					c_GameScreen.m_getGameScreen().m_levelMap.m_objects.p_RemoveFirst2(this);
				}

				break;
		}

		return 0;
	}
	/**
	 * Only an arrived piece (state 4) becomes idle again; every other state is left unchanged.
	 */
	public final int p_reset()
    {
    	if(m_state==4) m_state=0;
		return 0;
    }
    @Override
    public final int p_draw()
    {
    	// The handle set here is restored to 0,0 at the end so later atlas draws are unaffected.
    	c_Resources.m_atlas.p_setImageHandle2(40,0);
    	if(m_state==5)
        {
        	if(m_dir==c_Direction.m_RIGHT)
            {
				// While sinking, only the top m_sinkHeight rows of the sprite are drawn, shifted
				// down by the missing height so the bottom edge stays fixed. At height 42, the top
				// 42 rows are drawn 40 pixels lower.
				c_Resources.m_atlas.p_drawImageArea("POLICE.PNG",m_x+40,m_y+(float)Math.sin(m_sway*bb_std_lang.D2R)*2+(82-m_sinkHeight),0,0,80, m_sinkHeight);
				m_splashEmitter.p_draw();
            }
            else if(m_dir==c_Direction.m_LEFT)
            {
				c_Resources.m_atlas.p_drawImageArea("POLICE4.PNG",m_x+40,m_y+(float)Math.sin(m_sway*bb_std_lang.D2R)*2+(82-m_sinkHeight),0,0,80, m_sinkHeight);
                m_splashEmitter.p_draw();
            }
            else if(m_dir==c_Direction.m_UP)
            {
				c_Resources.m_atlas.p_drawImageArea("POLICE2.PNG",m_x+40,m_y+(float)Math.sin(m_sway*bb_std_lang.D2R)*2+(82-m_sinkHeight),0,0,80, m_sinkHeight);
                m_splashEmitter.p_draw();
            }
            else if(m_dir==c_Direction.m_DOWN)
            {
                // When facing down, the splashes are drawn before the sprite so they sit behind
                // it; the other directions draw them on top.
                m_splashEmitter.p_draw();
				c_Resources.m_atlas.p_drawImageArea("POLICE3.PNG",m_x+40,m_y+(float)Math.sin(m_sway*bb_std_lang.D2R)*2+(82-m_sinkHeight),0,0,80, m_sinkHeight);
            }
        }
    	else
        {
        	if(m_dir==c_Direction.m_RIGHT)
            {
            	// The tilt follows cos while the bob follows sin of the same angle, so the two are
            	// a quarter cycle apart.
            	c_IGGraph.m_setRotation(-(float)Math.cos(m_sway*bb_std_lang.D2R)*2);
				c_Resources.m_atlas.p_drawImage("POLICE.PNG",m_x+40,m_y+(float)Math.sin(m_sway*bb_std_lang.D2R)*2);
            	m_splashEmitter.p_draw();
            }
            else if(m_dir==c_Direction.m_LEFT)
            {
            	c_IGGraph.m_setRotation(-(float)Math.cos(m_sway*bb_std_lang.D2R)*2);
				c_Resources.m_atlas.p_drawImage("POLICE4.PNG",m_x+40,m_y+(float)Math.sin(m_sway*bb_std_lang.D2R)*2);
                m_splashEmitter.p_draw();
            }
            else if(m_dir==c_Direction.m_UP)
            {
            	c_IGGraph.m_setRotation(-(float)Math.cos(m_sway*bb_std_lang.D2R)*2);
				c_Resources.m_atlas.p_drawImage("POLICE2.PNG",m_x+40,m_y+(float)Math.sin(m_sway*bb_std_lang.D2R)*2);
                m_splashEmitter.p_draw();
            }
            else if(m_dir==c_Direction.m_DOWN)
            {
                m_splashEmitter.p_draw();
            	c_IGGraph.m_setRotation(-(float)Math.cos(m_sway*bb_std_lang.D2R)*2);
				c_Resources.m_atlas.p_drawImage("POLICE3.PNG",m_x+40,m_y+(float)Math.sin(m_sway*bb_std_lang.D2R)*2);
            }
            // Rotation is reset after each non-sinking draw so later draws start unrotated.
            c_IGGraph.m_setRotation(0);
        }
		c_Resources.m_atlas.p_setImageHandle2(0,0);
		return 0;
    }
}
