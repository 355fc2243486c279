/*
 * Runs the main play screen. One shared instance holds the player, the level map, the touch
 * manager and the level banner. p_OnUpdate steps a state machine once per frame, and p_OnRender
 * draws the water, map, effects and HUD over a play area 480 wide running from y 62 to 702. A turn
 * goes VS_GAME (input), then VS_MOVING (boat, whirlwinds and buoys settle), then VS_WAIT (police,
 * fireballs and the rest settle), then VS_ATTACKING (monsters), and back to VS_GAME; it goes to
 * VS_FAILED instead when the boat ends in state 2. A goal runs VS_GOAL and then VS_START, where
 * clouds cover the screen while nextLevel swaps the map in. Past level 89 the screen plays
 * VS_VICTORY and returns to the title screen.
 */
package com.selratec.safeport;

import static com.selratec.safeport.bb_std_lang.as;

class c_GameScreen extends c_IGScreen{

static c_GameScreen m_gs;
/**
 * Gives the shared instance, building a fresh game on first use; the constructor also stores
 * itself here, so the latest screen built is the one returned.
 */
public static c_GameScreen m_getGameScreen(){
	if(m_gs == null){
		m_gs = new c_GameScreen().m_GameScreen_new(0);
	}
	return m_gs;
}

c_TouchManager m_tm = null;
LevelMessage levelMessage = null;
c_Player m_player = null;
LevelMap m_levelMap = null;

/**
 * The touch manager and the static effect lists for water, ripples, raindrops and explosions are
 * reset first, so nothing from the previous map is left. The file name is the level number padded
 * with zeros to four digits after the player's prefix: level 7 with prefix "left/" loads
 * "left/0007.tmx".
 */
public final int p_loadLevel(){
	m_tm.p_reset();
	c_Water.m_reset();
	c_Ripple.m_reset();
	c_Raindrops.m_reset();
	c_Explosion.m_reset();
	
	String l = String.valueOf(m_player.m_curLevel);
	while (l.length() < 4){
		l = "0" + l;
	}
	l = m_player.m_prefix + l;
	m_levelMap.load(l + ".tmx");
	return 0;
}

/**
 * Builds a new player, restoring the saved one when resumeGame is not 0, and puts the weather,
 * thunder and tutorial-hint fields back to their start values. Only then does it load the level,
 * so p_loadLevel sees the restored level number and prefix.
 */
public final int newGame(int resumeGame){
	m_player = new c_Player().m_Player_new();
	if(resumeGame != 0){
		m_player.p_load();
	}	
	m_levelMap = new LevelMap().init();
	weather = 0;
	thunderAlpha = 0.f;
	thunderTimer = bb_app.g_Millisecs();
	inactivityTimer = bb_app.g_Millisecs();
	moved = 0;
	showHint = 0;
	hintAlpha = 0.f;
	hintCount = 0;
	// The first hint waits 2 seconds of inactivity; once shown, the update loop raises this to 10
	// seconds.
	hintInterval = 2000;
	p_loadLevel();
	levelMessage.start();
	m_flashEnabled = 0;
	m_levelAdvanced = 0;
	moonAngle = 0.f;
	m_state = VS_GAME;
	bb_.g_showAd();
	return 0;
}

public final c_GameScreen m_GameScreen_new(int resumeGame){
	super.m_IGScreen_new();
	// Set before newGame runs, so m_getGameScreen already returns this screen while the game is
	// being built.
	m_gs = this;
	m_tm = new c_TouchManager().m_TouchManager_new();
	levelMessage = new LevelMessage().init();
	newGame(resumeGame);
	return this;
}

@Override
public final int p_OnLoad(){
	m_loaded = true;
	return 0;
}

int weather = 0;
float thunderAlpha = 0.f;
int thunderTimer = 0;
int inactivityTimer = 0;
int moved = 0;
int showHint = 0;
float hintAlpha = 0.f;
int hintCount = 0;
int hintInterval = 0;

int m_flashEnabled = 0;
/**
 * Start time of the red flash in drawUI; p_OnUpdate clears m_flashEnabled 100 ms after p_flash.
 */
int flashTimer;
public final int p_flash(){
	flashTimer = bb_app.g_Millisecs();
	m_flashEnabled = 1;
	return 0;
}

@Override
public final int p_OnBack(){
	// Opens the pause screen and passes this screen to it.
	c_ScreenManager.m_setScreen(new c_PauseScreen().m_PauseScreen_new(this), true);
	return 0;
}

/**
 * Set to 1 by nextLevel and to 0 when VS_GOAL starts the clouds, so VS_START advances only once
 * while the clouds cover the screen.
 */
int m_levelAdvanced = 0;

/**
 * On a split level the boat's x picks the next branch: below 240, half the play width, selects
 * "left/", otherwise "right/". Music changes at levels 55 and 60.
 */
public final int nextLevel(){
	m_player.m_curLevel++;
	if(m_player.m_split != 0){
		if(m_player.m_boat.m_x < 240){
			m_player.m_prefix = "left/";
		}else{
			m_player.m_prefix = "right/";
		}
		m_player.m_split = 0;
	}
	//music.
	if(m_player.m_curLevel == 55){
		c_IGAudio.m_stopMusic();
		c_IGAudio.m_loadMusic("music/reversed",1,0);
		c_IGAudio.m_playMusic();
	}
	if(m_player.m_curLevel == 60){
		c_IGAudio.m_stopMusic();
		c_IGAudio.m_loadMusic("music/childhood",1,0);
		c_IGAudio.m_playMusic();
	}
	// Reaching level 90 starts the ending instead of loading a map. The boat starts off-screen at
	// x -100 facing right, the text starts 400 pixels below its final top of 62, and every line
	// starts hidden.
	if(m_player.m_curLevel > 89){
		m_player.m_boat.m_x = -100;
		m_player.m_boat.m_y = 212;
		m_player.m_boat.m_dir = c_Direction.m_RIGHT;
		victoryTop = 462;
		for(int i = 0; i <= 10; i++) {
			textAlpha[i] = 0.f;
		}
		curLine = 0;
		m_state = VS_VICTORY;
	}else{
		// From level 30 on, levels load without a prefix; the progress is saved before the load.
		if(m_player.m_curLevel > 29){
			m_player.m_prefix = "";
		}
		m_player.p_save();
		p_loadLevel();
		levelMessage.start();
	}	
	m_tm.p_reset();
	m_levelAdvanced = 1;
	return 0;
}

/**
 * Values of m_state; p_OnUpdate's switch handles each one.
 */
static final int VS_GAME = 0, VS_MOVING = 1, VS_GOAL = 2, VS_START = 3, VS_FAILED = 4, VS_WAIT = 5, VS_ATTACKING = 7, VS_VICTORY = 8;
float moonAngle = 0.f;
int m_state = 0;

/**
 * The touch manager, water, banner and explosions advance every frame in every state, before the
 * state's own step runs.
 */
@Override
public final int p_OnUpdate(){
	m_tm.p_update();
	c_Water.m_update();
	levelMessage.update();
	c_Explosion.m_update();
	if(m_flashEnabled != 0){
		if(bb_app.g_Millisecs() - flashTimer > 100){
			m_flashEnabled = 0;
		}
	}
	if(weather == 2){
		c_Ripple.m_update();
		c_Raindrops.m_update();
		if(thunderAlpha > 0.f){
			// Thunder fades by 4% a frame and is cut to 0 at 0.01. From 1 this takes 113 frames,
			// since 0.96^113 is about 0.0099.
			thunderAlpha *= 0.96f;
			if(thunderAlpha <= 0.01f){
				thunderAlpha  = 0.f;
			}
		}else{
			// A new limit between 10 and 15 seconds is drawn every frame, so the next flash comes
			// at some frame in that window after the last one.
			if(bb_app.g_Millisecs() - thunderTimer > bb_igfunctions.g_Rand(10000, 15000)){
				thunderTimer = bb_app.g_Millisecs();
				thunderAlpha = 1.f;
			}
		}
	}
	c_LittleHearts.m_update();
	// A press on the pause icon (virtual x at least 427, y from 16 to 48, where drawUI draws it)
	// opens the pause screen and skips the state step for that frame. It is ignored during the
	// goal, start and failed sequences.
	if(m_state != VS_GOAL && m_state != VS_FAILED && m_state != VS_START && bb_input.g_MouseHit(0) != 0 && bb_autofit.g_VMouseX(true) >= 427.f && bb_autofit.g_VMouseY(true) >= 16.f && bb_autofit.g_VMouseY(true) <= 48.f){
		p_OnBack();
	}else{
		switch(m_state){
		case VS_VICTORY:
			m_player.m_boat.p_update();
			c_Clouds.m_update();
			if(c_Clouds.m_list.count() <= 0){
				// The boat eases toward x 170 by 5% of the remaining distance each frame. It never
				// lands exactly, so it is snapped once it is within 0.9, and its state is set to 4
				// on that frame.
				m_player.m_boat.m_x += (170.f - m_player.m_boat.m_x) * 0.05f;
				if(m_player.m_boat.m_x >= 170 - 0.9f){
					if(m_player.m_boat.m_state != 4){
						m_player.m_boat.m_x = 170;
						m_player.m_boat.m_state = 4;
					}else{
						if(curLine == 0){
							curLine = 2;
						}
						textAlpha[0] += (1.f - textAlpha[0]) * 0.1f;
						if(textAlpha[0] >= 0.99f){
							textAlpha[0] = 1.f;
							textAlpha[1] += (1.f - textAlpha[1]) * 0.15f;
							if(textAlpha[1] >= 0.99f){
								textAlpha[1] = 1.f;
								if(victoryTop > 62.f){
									victoryTop -= 1.f;
									if(victoryTop < 62.f){
										victoryTop = 62.f;
									}
									if(victoryTop + curLine * 45 <= 510.f){
										textAlpha[curLine] += (1.f - textAlpha[curLine]) * 0.1f;
										if(textAlpha[curLine] >= 0.99f){
											textAlpha[curLine] = 1.f;
											if(curLine < 10){
												curLine++;
											}
										}
									}
								}else{
									victoryTop = 62.f;
									textAlpha[10] += (1.f - textAlpha[10]) * 0.1f;
									if(textAlpha[10] >= 0.99f){
										textAlpha[10] = 1.f;
										// Only once the last line is fully shown does a tap or
										// Space end the game. The level is saved as 1000 before
										// the title screen opens.
										if(bb_input.g_MouseHit(0) != 0 || bb_input.g_KeyHit(' ') != 0){
											c_IGAudio.m_stopMusic();
											m_player.m_curLevel = 1000;
											m_player.p_save();
											c_ScreenManager.m_setScreen(new c_TitleScreen().m_TitleScreen_new(), true);
										}
									}
								}
							}
						}
					}
				}
			}
			break;
		case VS_GAME:{		
			// The tutorial hint is only for level 0 while the player has not moved yet; VS_MOVING
			// sets moved and hides the hint.
			if(moved == 0 && m_player.m_curLevel == 0){
				if(bb_app.g_Millisecs() - inactivityTimer > hintInterval){
					inactivityTimer = bb_app.g_Millisecs();
					showHint = 1;
					hintProgress = 0;
					hintAlpha = 0.f;
					hintCount = 0;
				}
			}
			if(showHint != 0){
				// While the hint shows, the inactivity timer keeps restarting, so the next hint
				// comes 10 seconds after this one ends.
				hintInterval = 1000 * 10;
				inactivityTimer = bb_app.g_Millisecs();
				if(hintCount == 0){
					// The hint's alpha rises by 20% of the gap each frame and snaps to 1 above
					// 0.99. Only then does the hand's progress ease toward 1 by 7.5% a frame.
					if(hintAlpha < 0.99f){
						hintAlpha += (1.f - hintAlpha) * 0.2f;
					}else{
						hintAlpha = 1.f;
					}
				}
				if(hintAlpha >= 1.f){
					hintProgress += (1.f - hintProgress) * 0.075f;
				}
				// Once the slide is done, alpha falls by a quarter each frame and the hint closes
				// at 0.05. From 1 this takes 11 frames, since 0.75^11 is about 0.042.
				if(hintProgress > 0.99f){
					hintCount++;
					if(hintCount > 0){
						hintProgress = 1.f;
						hintCount = 1;
						hintAlpha *= 0.75f;
						if(hintAlpha <= 0.05f){
							showHint = 0;
						}
					}else{
						hintProgress = 0.f;
					}
				}
			}
			
			m_levelMap.update();
			//player input.
			int dir = m_tm.p_slide();
			// A touch slide takes precedence over the keys. The arrow codes 37 to 40 are the ones
			// GameActivity sends for the D-pad. Several held keys each move the boat and count a
			// move in the same frame. Space restarts the level.
			if(dir != c_Direction.m_NONE){
				m_player.m_boat.p_move(dir,0,0,null);
				m_state = VS_MOVING;
				m_player.m_moves++;
			}else{
				if(bb_input.g_KeyDown(39) != 0){
					m_player.m_boat.p_move(c_Direction.m_RIGHT,0,0,null);
					m_state = VS_MOVING;
					m_player.m_moves++;
				}
				if(bb_input.g_KeyDown(37) != 0){
					m_player.m_boat.p_move(c_Direction.m_LEFT,0,0,null);
					m_state = VS_MOVING;
					m_player.m_moves++;
				}
				if(bb_input.g_KeyDown(38) != 0){
					m_player.m_boat.p_move(c_Direction.m_UP,0,0,null);
					m_state = VS_MOVING;
					m_player.m_moves++;
				}
				if(bb_input.g_KeyDown(40) != 0){
					m_player.m_boat.p_move(c_Direction.m_DOWN,0,0,null);
					m_state = VS_MOVING;
					m_player.m_moves++;
				}
				if(bb_input.g_KeyHit(' ') != 0){
					p_loadLevel();
				}
			}		
			//determine state.
			if(m_player.m_boat.m_goal != 0){
				// The goal is noticed here, after a turn has returned to VS_GAME. Immigrants still
				// on the map are added to the death count.
				if(m_levelMap.m_immigrants > 0){
					m_player.m_deathCount += m_levelMap.m_immigrants;
				}			
				m_state = VS_GOAL;
			}			
		}break;
		case VS_GOAL:{
			m_levelMap.update();			
			if(m_levelMap.m_immigrants > 0){
				{
					// Immigrants fade by 10% a frame while the screen waits for the little hearts
					// to run out.
					c_Enumerator10 iter = m_levelMap.m_objects.p_ObjectEnumerator();
					while(iter.p_HasNext()){
						c_MapObject mo = iter.p_NextObject();
						if(as(c_Immigrant.class, mo) != null){
							c_Immigrant im = as(c_Immigrant.class, mo);
							im.m_alpha *= 0.9f;
						}
					}
				}
			}
			// With no hearts left, the clouds are set up and VS_START begins.
			if(c_LittleHearts.m_list.count() <= 0){
				c_Clouds.m_setup();
				m_state = VS_START;
				m_levelAdvanced = 0;
			}			
		}break;
		case VS_START:{
			m_levelMap.update();
			c_Clouds.m_update();
			// While the clouds cover the screen, nextLevel runs once, guarded by m_levelAdvanced.
			// Play resumes when the cloud list is empty.
			if(c_Clouds.m_covered() != 0){
				if(m_levelAdvanced == 0){
					nextLevel();
				}
			}
			if(c_Clouds.m_list.count() <= 0){
				m_state = VS_GAME;
			}
		}break;
		case VS_WAIT:{
			m_levelMap.update();
			// The turn stays here while a buoy is in state 1, a whirlwind holds an object, a
			// monster's fireball is not in state -1, or a police unit is in state 1 or 5. Those
			// police are updated once more here on each frame.
			boolean done = true;
			{
				c_Enumerator10 iter = m_levelMap.m_objects.p_ObjectEnumerator();
				while(iter.p_HasNext()){
					c_MapObject mo = iter.p_NextObject();
					if(as(c_Buoy.class, mo) != null){
						c_Buoy buoy = as(c_Buoy.class, mo);
						if(buoy.m_state == 1) {
							done = false;
						}
					}
					
					if(as(c_Whirlwind.class, mo) != null){
						c_Whirlwind whirlwind = as(c_Whirlwind.class, mo);						
						if(whirlwind.m_capturedObject != null){
							done = false;
						}
					}
					
					if(as(c_Monster.class, mo) != null){
						c_Monster monster = as(c_Monster.class, mo);
						if(monster.m_fb != null && monster.m_fb.m_state != -1){
							done = false;
						}
					}
					
					if(as(c_Police.class, mo) != null){
						c_Police police = as(c_Police.class, mo);
						if(police.m_state == 1 || police.m_state == 5){
							police.p_update();
							done = false;
						}
					}
				}
			}
			// Boat state 2 ends the turn as a failure; otherwise the monsters get their attack.
			if(done){
				if(m_player.m_boat.m_state == 2){
					m_state = VS_FAILED;
				}else{
					m_state = VS_ATTACKING;
				}
			}
		}break;
		case VS_MOVING:{
			moved = 1;
			showHint = 0;
			m_levelMap.update();
			// The move is settled when the boat is back in state 0, no whirlwind holds an object
			// and every buoy is in state 0.
			boolean done = true;
			if(m_player.m_boat.m_state != 0){
				done = false;
			}
			{
				c_Enumerator10 iter = m_levelMap.m_objects.p_ObjectEnumerator();
				while(iter.p_HasNext()){
					c_MapObject mo = iter.p_NextObject();
					if(as(c_Whirlwind.class, mo) != null){
						c_Whirlwind whirlwind = as(c_Whirlwind.class, mo);
						if(whirlwind.m_capturedObject != null){
							done = false;
						}
						
					}
					
					if(as(c_Buoy.class, mo) != null){
						c_Buoy b = as(c_Buoy.class, mo);
						if(b.m_state != 0){
							done = false;
						}
					}					
				}
			}
			if(done){
				// After a settled move that neither reached the goal nor left the boat in state 2,
				// each police unit in state 0 or 4 is set to state 2 and updated once to begin its
				// turn.
				if(m_player.m_boat.m_goal == 0 && m_player.m_boat.m_state != 2){
					c_Enumerator10 iter = m_levelMap.m_objects.p_ObjectEnumerator();
					while(iter.p_HasNext()){
						c_MapObject mo = iter.p_NextObject();
						if(as(c_Police.class, mo) != null){
							c_Police police = as(c_Police.class, mo);							
							if(police.m_state == 0 || police.m_state == 4){
								police.m_state = 2;
								police.p_update();
							}
						}
					}
				}
				m_state = VS_WAIT;
			}else{
				// A boat in state 2 goes straight to VS_WAIT without waiting for the rest to
				// settle.
				if(m_player.m_boat.m_state == 2){
					m_state = VS_WAIT;
				}
			}
		}break;
		case VS_ATTACKING:{
			m_levelMap.update();
			// Waits until every monster is back in state 0. Then all police and monsters are reset
			// and control returns to the player.
			boolean done = true;
			{
				c_Enumerator10 iter = m_levelMap.m_objects.p_ObjectEnumerator();
				while(iter.p_HasNext()){
					c_MapObject mo = iter.p_NextObject();
					if(as(c_Monster.class, mo) != null){
						c_Monster monster = as(c_Monster.class, mo);
						if(monster.m_state != 0){
							done = false;
						}
					}
					
				}
			}
			if(done){
				c_Enumerator10 iter = m_levelMap.m_objects.p_ObjectEnumerator();
				while(iter.p_HasNext()){
					c_MapObject mo = iter.p_NextObject();
					if(as(c_Police.class, mo) != null){
						c_Police p = as(c_Police.class, mo);
						p.p_reset();
					}
					
					if(as(c_Monster.class, mo) != null){
						c_Monster monster = as(c_Monster.class, mo);
						monster.p_reset();
					}
				}
				m_state = VS_GAME;
			}
		}break;
		case VS_FAILED:{
			m_levelMap.update();
			// Restart is taken only after the boat has fully sunk; a held touch counts as well as
			// a press of Space.
			if(m_player.m_boat.m_sinkHeight <= 0){
				if(bb_input.g_KeyHit(' ') != 0 || bb_input.g_MouseDown(0) != 0){
					//restart!
					c_IGAudio.m_playMusic();
					p_loadLevel();
					m_state = VS_GAME;
				}
			}
		}
		}
	}
	return 0;
}

float victoryTop = 0.f;
float hintProgress = 0.f;

float textAlpha[] = new float[11];
int curLine = 0;

/**
 * Centres the text across the 480-pixel width using the font width times the current x scale. It
 * draws a black half-alpha shadow one pixel lower, then the colour, each three times at x offsets
 * -1, 0 and +1 for a heavier stroke. Alpha and colour are left at 1 and white.
 */
public final int shadowText(String str, float viewY, float a, int r, int g, int b){
	int width;
	width = (int)(c_IGGraph.m_curFont.p_textWidth(str) * c_IGGraph.m_XScale);	
	float pos = (480 - width) / 2.f;
	c_IGGraph.m_setColor(0,0,0);
	c_IGGraph.m_setAlpha(0.5f * a);
	c_IGGraph.m_drawText(str, pos - 1, viewY + 1);
	c_IGGraph.m_drawText(str, pos + 1, viewY + 1);
	c_IGGraph.m_drawText(str, pos , viewY + 1);
	c_IGGraph.m_setAlpha(a);
	c_IGGraph.m_setColor(r, g, b);
	c_IGGraph.m_drawText(str, pos - 1, viewY);
	c_IGGraph.m_drawText(str, pos + 1, viewY);
	c_IGGraph.m_drawText(str, pos , viewY);
	c_IGGraph.m_setAlpha(1.f);
	c_IGGraph.m_setColor(255, 255, 255);
	return 0;
}

public final int drawVictory(){
	c_IGGraph.m_setScale(240,1.5f);						
	c_IGGraph.m_drawImage(c_Resources.m_imgSunset, 0,62, 0);
	c_IGGraph.m_setScale(1,1);
	c_IGGraph.m_setColor(192,192,192);
	m_player.m_boat.p_draw();
	if(m_player.m_boat.m_state == 4){
		c_IGGraph.m_setColor(192,192,192);
		c_IGGraph.m_setScale(0.51f,0.51f);
		// The life icon is drawn at half scale around its centre; the handle is set back to 0,0
		// afterwards so other atlas draws are unaffected.
		c_Resources.m_atlas.p_setImageHandle2(16.5f,16.5f);
		c_Resources.m_atlas.p_drawImage("LIFE.PNG", 200 + 90, 210 + 42);
		c_Resources.m_atlas.p_setImageHandle2(0,0);
		c_IGGraph.m_setScale(1,1);
		shadowText(c_Texts.m_messages[114], 60, textAlpha[0], 255, 255, 255);
		shadowText(c_Texts.m_messages[115], 60 + 45, textAlpha[1], 255, 255, 255);
		for(int i = 0; i <= 6; i++){
			shadowText(c_Texts.m_messages[116 + i], i*45 + (victoryTop + 240), textAlpha[i + 2], 255, 255, 255);
		}		
		c_IGGraph.m_setAlpha(1.f);
		shadowText(c_Texts.m_messages[123],victoryTop + 580, textAlpha[9], 255, 255, 0);
	}
	c_IGGraph.m_setColor(255,255,255);
	//draw bar
	c_IGGraph.m_setColor(54,44,56);				
	// A dark bar with five posts 50 pixels apart; each post gets a second, taller rectangle at 25%
	// alpha.
	c_IGGraph.m_drawRect(200 + 50,210 + 52,400,15);
	for(int f = 0; f <= 4; f++){
		c_IGGraph.m_drawRect(200 + 50 + 20 + f*50, 210 + 42,10,40);
		c_IGGraph.m_setAlpha(0.25f);					
		c_IGGraph.m_drawRect(200 + 50 + 20 + f*50, 210 + 42,10,50);
		c_IGGraph.m_setAlpha(1.f);					
	}
	c_IGGraph.m_setColor(255,255,255);	
	return 0;	
}

public final int drawUI(){
	// The bars above and below the play area are drawn last, in a random red from 128 to 255 while
	// a flash is on, and cover anything drawn outside the play area.
	if(m_flashEnabled != 0){
		c_IGGraph.m_setColor(128 + bb_igfunctions.g_Rand(0,127), 0, 0);
	}else{
		c_IGGraph.m_setColor(0,0,0);
	}	
	c_IGGraph.m_drawRect(0,62 + 640,480,400);
	c_IGGraph.m_drawRect(0,0,480,62);
	c_IGGraph.m_setColor(255,255,255);
	// Three heart slots show LIFE while energy is at least the slot index and HIT after that;
	// energy 1 gives two LIFE icons and one HIT. Energy above 2 adds more LIFE icons at 40-pixel
	// steps.
	for(int f = 0; f <= 2; f++){
		if(m_player.m_boat.m_energy >= f){
			c_Resources.m_atlas.p_drawImage("LIFE.PNG", 10 + f * 40,38 - 26);
		}else{
			c_Resources.m_atlas.p_drawImage("HIT.PNG", 10 + f * 40,38 - 26);
		}
	}
	for(int f = 3; f <= m_player.m_boat.m_energy; f++){
		c_Resources.m_atlas.p_drawImage("LIFE.PNG", 10 + f * 40,38 - 26);		
	}
	if(m_player.m_curLevel != 68 && m_player.m_curLevel != 69){
		if(m_state != VS_VICTORY){			
			c_Resources.m_atlas.p_drawImage("PAUSE.PNG", 427,38 - 22);
			c_IGGraph.m_setFont(c_Resources.m_font);
			// Shows the level one-based, never below 1, centred and drawn three times one pixel
			// apart. It is hidden on levels 68 and 69 and during the ending.
			int l = (m_player.m_curLevel + 1);
			if(l < 1){
				l = 1;
			}			
			int width;
			width = (int)(c_IGGraph.m_curFont.p_textWidth(String.valueOf(l)) * c_IGGraph.m_XScale);
			float pos = (480 - width) / 2.f;
			c_IGGraph.m_drawText(String.valueOf(l),pos - 1,38 - 36);
			c_IGGraph.m_drawText(String.valueOf(l),pos,38 - 36);
			c_IGGraph.m_drawText(String.valueOf(l),pos + 1,38 - 36);			
		}
	}
	// The death-count line appears once the ending has reached its last line.
	if(curLine >= 10){		
		shadowText(c_Texts.m_messages[124] + String.valueOf(bb_math.g_Abs(m_player.m_deathCount)), 720, textAlpha[10], 255, 255, 255);
	}
	// The move count is drawn twice, once at the left and once right-aligned to x 475.
	if(bb_.g_NOADS != 0 && m_state != VS_VICTORY){
		c_IGGraph.m_drawText(c_Texts.m_messages[122] + " :" + String.valueOf(m_player.m_moves), 5, 700);
		int textWidth = c_IGGraph.m_textWidth(c_Texts.m_messages[122] + " :" + String.valueOf(m_player.m_moves));
		c_IGGraph.m_drawText(c_Texts.m_messages[122] + " :" + String.valueOf(m_player.m_moves), 475 - textWidth, 700);
	}
	return 0;
}

@Override
public final int p_OnRender(){	
	if(m_state == VS_VICTORY){
		weather = 99;
	}
	//DRAWING WATER...
	switch(weather){
		// Each weather value fills the play area with its own colour and tint; the ending forces
		// 99. Weather 2 draws ripples instead of water.
		case 99:
			//clear screen...
			c_IGGraph.m_setColor(62,73,73);
			c_IGGraph.m_drawRect(0,0+62,480,640);
			c_IGGraph.m_setColor(255,255,255);				
			c_Water.m_draw();
			break;
		case 3:
			//clear screen...
			c_IGGraph.m_setColor(102,153,153);
			c_IGGraph.m_drawRect(0,0+62,480,640);
			c_IGGraph.m_setColor(255,255,255);		
			
			c_Water.m_draw();
			break;
		case 0:
			//clear screen...
			c_IGGraph.m_setColor(79,129,199);
			c_IGGraph.m_drawRect(0,0+62,480,640);
			c_IGGraph.m_setColor(255,255,255);		
			c_Water.m_draw();
			break;
		case 1:
			//clear screen...
			c_IGGraph.m_setColor(8,21,82);
			c_IGGraph.m_drawRect(0,0+62,480,640);
			c_IGGraph.m_setColor(200,200,150);		
			c_Water.m_draw();
			break;
		case 2:
			//clear screen...
			c_IGGraph.m_setColor(32,32,48);
			c_IGGraph.m_drawRect(0,0+62,480,640);
			c_IGGraph.m_setColor(200,200,150);		
			
			c_Ripple.m_draw();		
			break;
	}
	//DRAW MAP
	if(m_state != VS_VICTORY){
		// The map is hidden during the ending, which draws its own scene.
		m_levelMap.draw();
	}
	c_LittleHearts.m_draw();
	if(weather == 2){
		c_Raindrops.m_draw();					
		if(thunderAlpha > 0.f){
			c_IGGraph.m_setScale(1,1);
			c_IGGraph.m_setBlend(1);
			// Thunder adds a grey of up to 128 per channel, scaled by thunderAlpha. Blend, alpha
			// and colour are restored after the rain is drawn.
			c_IGGraph.m_setColor((int)(128.f*thunderAlpha), (int)(128.f*thunderAlpha), (int)(128.f*thunderAlpha));
			c_IGGraph.m_drawRect(0,0+62,480,640);
		}
		c_IGGraph.m_setBlend(0);
		c_IGGraph.m_setAlpha(1.f);
		c_IGGraph.m_setColor(255,255,255);
	}
	c_Explosion.m_draw();
	
	if(showHint != 0){
		float posX = m_player.m_boat.m_x + 40;
		float posY = m_player.m_boat.m_y + 80;
		c_IGGraph.m_setAlpha(hintAlpha);
		c_IGGraph.m_drawImage(c_Resources.m_imgArrow, (int)(80 + posX), (int)(posY - 40),0);
		// The hand slides 340 pixels right of its start along the eased hint progress, under a
		// fixed arrow.
		c_IGGraph.m_drawImage(c_Resources.m_imgHand, (int)(bb_.g_easeInOut(hintProgress)*340 + posX), (int)posY,0);
		c_IGGraph.m_setAlpha(1.f);
	}
	if(m_state == VS_VICTORY){
		drawVictory();
	}
	levelMessage.draw();
	// Clouds are drawn above the map and banner only while they are in use, during the level
	// change and the ending.
	if(m_state == VS_START || m_state == VS_VICTORY){
		c_Clouds.m_draw();
	}
	if(false){//draw grid...
		c_IGGraph.m_setColor(0, 0, 0);
		c_IGGraph.m_setAlpha(0.5f);
		for(int x = 0; x <= 5; x++){
			c_IGGraph.m_drawLine(x*80,0,x*80,800);
		}
		for(int y = 0; y <= 7; y++){
			c_IGGraph.m_drawLine(0,y*80+62,480,y*80+62);
		}
		c_IGGraph.m_setAlpha(1.f);
	}
	drawUI();
	return 0;
}

@Override
public final int p_OnSuspend(){
	// Only the music is paused here; it plays again on resume.
	c_IGAudio.m_pauseMusic();
	return 0;
}

@Override
public final int p_OnResume(){
	c_IGAudio.m_playMusic();
	return 0;
}
}
