package com.selratec.safeport;

import static com.selratec.safeport.bb_std_lang.as;

class GameScreen extends IGScreen{

static GameScreen instance;
public static GameScreen getGameScreen(){
	if(instance == null){
		// init also stores itself in instance, so every new GameScreen replaces the shared one.
		instance = new GameScreen().init(0);
	}
	return instance;
}

TouchManager touchManager = null;
LevelMessage levelMessage = null;
Player player = null;
LevelMap levelMap = null;

public final int loadLevel(){
	// Input and effects are reset before the map loads, so nothing from the previous attempt
	// carries over.
	touchManager.reset();
	Water.reset();
	Ripple.reset();
	Raindrops.reset();
	Explosion.reset();
	
	String l = String.valueOf(player.curLevel);
	// The level number is padded to four digits, so prefix "left/" with level 7 loads
	// "left/0007.tmx".
	while (l.length() < 4){
		l = "0" + l;
	}
	l = player.prefix + l;
	levelMap.load2(l + ".tmx");
	return 0;
}

public final int newGame(int resumeGame){
	// The player has to exist before loadLevel, which reads curLevel and prefix from it.
	player = new Player().init();
	if(resumeGame != 0){
		player.load();
	}	
	levelMap = new LevelMap().init();
	weather = 0;
	thunderAlpha = 0.f;
	thunderTimer = bb_app.g_Millisecs();
	inactivityTimer = bb_app.g_Millisecs();
	moved = 0;
	showHint = 0;
	hintAlpha = 0.f;
	hintCount = 0;
	hintInterval = 2000;
	loadLevel();
	levelMessage.start();
	flashEnabled = 0;
	flag = 0;
	moonAngle = 0.f;
	state = 0;
	bb_.g_showAd();
	return 0;
}

public final GameScreen init(int resumeGame){
	super.init();
	instance = this;
	// These have to be built before newGame, which resets and starts both of them.
	touchManager = new TouchManager().init();
	levelMessage = new LevelMessage().init();
	newGame(resumeGame);
	return this;
}

@Override
public final int onLoad(){
	loaded = true;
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

int flashEnabled = 0;
int flashTimer;
public final int flash(){
	flashTimer = bb_app.g_Millisecs();
	flashEnabled = 1;
	return 0;
}

@Override
public final int onBack(){
	ScreenManager.setScreen(new PauseScreen().init(this), true);
	return 0;
}

int flag = 0;

public final int nextLevel(){
	player.curLevel++;
	if(player.split != 0){
		// A split level picks the next folder by which half of the 480-wide view the boat ended
		// in.
		if(player.boat.x < 240){
			player.prefix = "left/";
		}else{
			player.prefix = "right/";
		}
		player.split = 0;
	}
	//music.
	if(player.curLevel == 55){
		IGAudio.stopMusic();
		IGAudio.loadMusic("music/reversed",1,0);
		IGAudio.playMusic();
	}
	if(player.curLevel == 60){
		IGAudio.stopMusic();
		IGAudio.loadMusic("music/childhood",1,0);
		IGAudio.playMusic();
	}
	// Past level 89 the victory sequence starts. Nothing is saved or loaded here, and the boat is
	// placed off-screen to the left.
	if(player.curLevel > 89){
		player.boat.x = -100;
		player.boat.y = 212;
		player.boat.dir = Direction.RIGHT;
		victoryTop = 462;
		for(int i = 0; i <= 10; i++) {
			textAlpha[i] = 0.f;
		}
		curAlpha = 0;
		state = 8;
	}else{
		if(player.curLevel > 29){
			player.prefix = "";
		}
		player.save();
		loadLevel();
		levelMessage.start();
	}	
	touchManager.reset();
	// This blocks VS_START from calling nextLevel again while the clouds still cover the screen.
	// VS_GOAL clears it before the next transition.
	flag = 1;
	return 0;
}

static final int VS_GAME = 0, VS_MOVING = 1, VS_GOAL = 2, VS_START = 3, VS_FAILED = 4, VS_WAIT = 5, VS_ATTACKING = 7, VS_VICTORY = 8;
float moonAngle = 0.f;
int state = 0;

@Override
public final int onUpdate(){
	touchManager.update();
	Water.update();
	levelMessage.update();
	Explosion.update();
	if(flashEnabled != 0){
		if(bb_app.g_Millisecs() - flashTimer > 100){
			flashEnabled = 0;
		}
	}
	if(weather == 2){
		Ripple.update();
		Raindrops.update();
		if(thunderAlpha > 0.f){
			// The flash fades by 4% per frame, so from 1 it takes about 113 frames to fall to 0.01
			// and snap to zero.
			thunderAlpha *= 0.96f;
			if(thunderAlpha <= 0.01f){
				thunderAlpha  = 0.f;
			}
		}else{
			// The threshold is drawn again each frame between 10000 and 15000 ms, so the thunder
			// fires once the elapsed time passes whichever value comes up.
			if(bb_app.g_Millisecs() - thunderTimer > bb_igfunctions.g_Rand(10000, 15000)){
				thunderTimer = bb_app.g_Millisecs();
				thunderAlpha = 1.f;
			}
		}
	}
	LittleHearts.update();
	// This hit area matches the pause icon drawn at x 427. It is ignored during the goal, failed
	// and cloud transitions.
	if(state != VS_GOAL && state != VS_FAILED && state != VS_START && bb_input.g_MouseHit(0) != 0 && bb_autofit.g_VMouseX(true) >= 427.f && bb_autofit.g_VMouseY(true) >= 16.f && bb_autofit.g_VMouseY(true) <= 48.f){
		onBack();
	}else{
		switch(state){
		case VS_VICTORY:
			player.boat.update();
			Clouds.update();
			if(Clouds.list.Count() <= 0){
				// The boat eases 5% of the way toward x 170 each frame and snaps into place within
				// 0.9.
				player.boat.x += ((float)170 - player.boat.x) * 0.05f;
				if(player.boat.x >= 170 - 0.9f){
					if(player.boat.state != 4){
						player.boat.x = 170;
						player.boat.state = 4;
					}else{
						if(curAlpha == 0){
							curAlpha = 2;
						}
						textAlpha[0] += (1.f - textAlpha[0]) * 0.1f;
						if(textAlpha[0] >= 0.99f){
							textAlpha[0] = 1.f;
							textAlpha[1] += (1.f - textAlpha[1]) * 0.15f;
							if(textAlpha[1] >= 0.99f){
								textAlpha[1] = 1.f;
								// victoryTop moves 1 per frame from 462 to 62, which is 400 frames
								// of scrolling before the final prompt fades in.
								if(victoryTop > 62.f){
									victoryTop -= 1.f;
									if(victoryTop < 62.f){
										victoryTop = 62.f;
									}
									if(victoryTop + curAlpha * 45 <= 510.f){
										textAlpha[curAlpha] += (1.f - textAlpha[curAlpha]) * 0.1f;
										if(textAlpha[curAlpha] >= 0.99f){
											textAlpha[curAlpha] = 1.f;
											if(curAlpha < 10){
												curAlpha++;
											}
										}
									}
								}else{
									victoryTop = 62.f;
									textAlpha[10] += (1.f - textAlpha[10]) * 0.1f;
									if(textAlpha[10] >= 0.99f){
										textAlpha[10] = 1.f;
										if(bb_input.g_MouseHit(0) != 0 || bb_input.g_KeyHit(' ') != 0){
											IGAudio.stopMusic();
											// Level 1000 is stored so the save records that the
											// game has been finished.
											player.curLevel = 1000;
											player.save();
											ScreenManager.setScreen(new TitleScreen().init(), true);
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
			// The hint only appears on level 0, before the first move. Later hints wait 10 s, and
			// the timer is held while a hint is showing.
			if(moved == 0 && player.curLevel == 0){
				if(bb_app.g_Millisecs() - inactivityTimer > hintInterval){
					inactivityTimer = bb_app.g_Millisecs();
					showHint = 1;
					hintProgress = 0;
					hintAlpha = 0.f;
					hintCount = 0;
				}
			}
			if(showHint != 0){
				hintInterval = 1000 * 10;
				inactivityTimer = bb_app.g_Millisecs();
				if(hintCount == 0){
					if(hintAlpha < 0.99f){
						hintAlpha += ((float)1 - hintAlpha) * 0.2f;
					}else{
						hintAlpha = 1.f;
					}
				}
				if(hintAlpha >= 1.f){
					hintProgress += ((float)1 - hintProgress) * 0.075f;
				}
				if(hintProgress > 0.99f){
					hintCount++;
					// hintCount is clamped to 1, so the fade-in runs only once. After that the
					// alpha shrinks by 25% per frame until it falls to 0.05 or less.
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
			
			levelMap.update();
			//player input.
			int dir = touchManager.slide();
			// A swipe takes priority. The keys are read only when there is no swipe, and each key
			// held in a frame counts as a separate move.
			if(dir != Direction.NONE){
				player.boat.move(dir,0,0,null);
				state = 1;
				player.moves++;
			}else{
				if(bb_input.g_KeyDown(39) != 0){
					player.boat.move(Direction.RIGHT,0,0,null);
					state = 1;
					player.moves++;
				}
				if(bb_input.g_KeyDown(37) != 0){
					player.boat.move(Direction.LEFT,0,0,null);
					state = 1;
					player.moves++;
				}
				if(bb_input.g_KeyDown(38) != 0){
					player.boat.move(Direction.UP,0,0,null);
					state = 1;
					player.moves++;
				}
				if(bb_input.g_KeyDown(40) != 0){
					player.boat.move(Direction.DOWN,0,0,null);
					state = 1;
					player.moves++;
				}
				if(bb_input.g_KeyHit(' ') != 0){
					loadLevel();
				}
			}		
			//determine state.
			if(player.boat.goal != 0){
				if(levelMap.immigrants > 0){
					// Immigrants still on the map when the goal is reached are added to the death
					// count.
					player.deathCount += levelMap.immigrants;
				}			
				state = VS_GOAL;
			}			
		}break;
		case VS_GOAL:{
			levelMap.update();			
			if(levelMap.immigrants > 0){
				{
					ObjectEnumerator iter = levelMap.objects.ObjectEnumerator();
					while(iter.HasNext()){
						Class<Immigrant> type = Immigrant.class;
						MapObject mo = iter.NextObject();
						if(as(type, mo) != null){
							Immigrant im = as(Immigrant.class, mo);
							im.alpha *= 0.9f;
						}
					}
				}
			}
			// Clouds are set up only after every heart is gone, and nextLevel runs once under full
			// cover so the level swap is hidden.
			if(LittleHearts.list.Count() <= 0){
				Clouds.setup();
				state = VS_START;
				flag = 0;
			}			
		}break;
		case VS_START:{
			levelMap.update();
			Clouds.update();
			if(Clouds.covered() != 0){
				if(flag == 0){
					nextLevel();
				}
			}
			if(Clouds.list.Count() <= 0){
				state = VS_GAME;
			}
		}break;
		case VS_WAIT:{
			levelMap.update();
			boolean done = true;
			{
				ObjectEnumerator iter = levelMap.objects.ObjectEnumerator();
				while(iter.HasNext()){
					Class<Buoy> type = Buoy.class;
					MapObject mo = iter.NextObject();
					if(as(type, mo) != null){
						Buoy buoy = as(Buoy.class, mo);
						if(buoy.state == 1) {
							done = false;
						}
					}
					
					Class<Whirlwind> type2 = Whirlwind.class; 
					if(as(type2, mo) != null){
						Whirlwind whirlwind = as(Whirlwind.class, mo);						
						if(whirlwind.capturedObject != null){
							done = false;
						}
					}
					
					Class<Monster> type3 = Monster.class;
					if(as(type3, mo) != null){
						Monster monster = as(Monster.class, mo);
						if(monster.fb != null && monster.fb.state != -1){
							done = false;
						}
					}
					
					Class<Police> type4 = Police.class;
					if(as(type4, mo) != null){
						Police police = as(Police.class, mo);
						// Police in state 1 or 5 are updated here directly and keep the wait
						// going.
						if(police.state == 1 || police.state == 5){
							police.update();
							done = false;
						}
					}
				}
			}
			if(done){
				if(player.boat.state == 2){
					state = VS_FAILED;
				}else{
					state = VS_ATTACKING;
				}
			}
		}break;
		case VS_MOVING:{
			moved = 1;
			showHint = 0;
			levelMap.update();
			boolean done = true;
			// The move ends only when the boat, every whirlwind and every buoy are idle.
			if(player.boat.state != 0){
				done = false;
			}
			{
				ObjectEnumerator iter = levelMap.objects.ObjectEnumerator();
				while(iter.HasNext()){
					Class<Whirlwind> type = Whirlwind.class;
					MapObject mo = iter.NextObject();
					if(as(type, mo) != null){
						Whirlwind whirlwind = as(Whirlwind.class, mo);
						if(whirlwind.capturedObject != null){
							done = false;
						}
						
					}
					
					Class<Buoy> type2 = Buoy.class;
					if(as(type2, mo) != null){
						Buoy b = as(Buoy.class, mo);
						if(b.state != 0){
							done = false;
						}
					}					
				}
			}
			if(done){
				if(player.boat.goal == 0 && player.boat.state != 2){
					ObjectEnumerator iter = levelMap.objects.ObjectEnumerator();
					while(iter.HasNext()){
						Class<Police> type = Police.class;
						MapObject mo = iter.NextObject();
						if(as(type, mo) != null){
							Police police = as(Police.class, mo);							
							// Police in state 0 or 4 are switched to 2 only when the boat is
							// neither at the goal nor in state 2.
							if(police.state == 0 || police.state == 4){
								police.state = 2;
								police.update();
							}
						}
					}
				}
				state = VS_WAIT;
			}else{
				// Boat state 2 goes straight to VS_WAIT, which then routes it to VS_FAILED.
				if(player.boat.state == 2){
					state = VS_WAIT;
				}
			}
		}break;
		case VS_ATTACKING:{
			levelMap.update();
			boolean done = true;
			{
				ObjectEnumerator iter = levelMap.objects.ObjectEnumerator();
				while(iter.HasNext()){
					Class<Monster> type = Monster.class;
					MapObject mo = iter.NextObject();
					if(as(type,mo) != null){
						Monster monster = as(Monster.class, mo);
						if(monster.state != 0){
							done = false;
						}
					}
					
				}
			}
			// Police and monsters are reset only after every monster is back in state 0.
			if(done){
				ObjectEnumerator iter = levelMap.objects.ObjectEnumerator();
				while(iter.HasNext()){
					Class<Police> type2 = Police.class;
					MapObject mo1 = iter.NextObject();
					if(as(type2, mo1) != null){
						Police p = as(Police.class, mo1);
						p.reset();
					}
					
					Class<Monster> type = Monster.class;
					if(as(type,mo1) != null){
						Monster monster = as(Monster.class, mo1);
						monster.reset();
					}
				}
				state = VS_GAME;
			}
		}break;
		case VS_FAILED:{
			levelMap.update();
			// A restart is accepted only once sinkHeight is zero or less. A held mouse button
			// counts, not just a press.
			if(player.boat.sinkHeight <= 0){
				if(bb_input.g_KeyHit(' ') != 0 || bb_input.g_MouseDown(0) != 0){
					//restart!
					IGAudio.playMusic();
					loadLevel();
					state = 0;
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
int curAlpha = 0;

public final int shadowText(String str, float viewY, float a, int r, int g, int b){
	String tmpStr = str;
	int width;
	width = (int)((float)IGGraph.curFont.textWidth(tmpStr) * IGGraph.XScale);	
	// Text is centred on the 480-wide view, so a scaled width of 100 gives x 190. Each layer is
	// drawn at three horizontal offsets, with a half-alpha shadow one pixel lower.
	float pos = (480 - width) / 2.f;
	IGGraph.setColor(0,0,0);
	IGGraph.setAlpha(0.5f * a);
	IGGraph.drawText(tmpStr, pos - 1, viewY + 1);
	IGGraph.drawText(tmpStr, pos + 1, viewY + 1);
	IGGraph.drawText(tmpStr, pos , viewY + 1);
	IGGraph.setAlpha(a);
	IGGraph.setColor(r, g, b);
	IGGraph.drawText(tmpStr, pos - 1, viewY);
	IGGraph.drawText(tmpStr, pos + 1, viewY);
	IGGraph.drawText(tmpStr, pos , viewY);
	IGGraph.setAlpha(1.f);
	IGGraph.setColor(255, 255, 255);
	return 0;
}

public final int drawVictory(){
	IGGraph.setScale(240,1.5f);						
	IGGraph.drawImage(Resources.imgSunset, 0,62, 0);
	IGGraph.setScale(1,1);
	IGGraph.setColor(192,192,192);
	player.boat.draw();
	if(player.boat.state == 4){
		IGGraph.setColor(192,192,192);
		IGGraph.setScale(0.51f,0.51f);
		Resources.atlas.setImageHandle2(16.5f,16.5f);
		Resources.atlas.drawImage("LIFE.PNG", 200 + 90, 210 + 42);
		Resources.atlas.setImageHandle2(0,0);
		IGGraph.setScale(1,1);
		shadowText(Texts.messages[114], 60, textAlpha[0], 255, 255, 255);
		shadowText(Texts.messages[115], 60 + 45, textAlpha[1], 255, 255, 255);
		for(int i1 = 0; i1 <= 6; i1++){
			shadowText(Texts.messages[116 + i1], i1*45 + (victoryTop + 240), textAlpha[i1 + 2], 255, 255, 255);
		}		
		IGGraph.setAlpha(1.f);
		shadowText(Texts.messages[123],victoryTop + 580, textAlpha[9], 255, 255, 0);
	}
	IGGraph.setColor(255,255,255);
	//draw bar
	IGGraph.setColor(54,44,56);				
	IGGraph.drawRect(200 + 50,210 + 52,400,15);
	for(int f = 0; f <= 4; f++){
		IGGraph.drawRect(200 + 50 + 20 + f*50, 210 + 42,10,40);
		IGGraph.setAlpha(0.25f);					
		IGGraph.drawRect(200 + 50 + 20 + f*50, 210 + 42,10,50);
		IGGraph.setAlpha(1.f);					
	}
	IGGraph.setColor(255,255,255);	
	return 0;	
}

public final int drawUI(){
	if(flashEnabled != 0){
		IGGraph.setColor(128 + bb_igfunctions.g_Rand(0,127), 0, 0);
	}else{
		IGGraph.setColor(0,0,0);
	}	
	// The bars cover everything outside the 480x640 play field that starts at y 62.
	IGGraph.drawRect(0,62 + 640,480,400);
	IGGraph.drawRect(0,0,480,62);
	IGGraph.setColor(255,255,255);
	// The first three slots are always drawn, as LIFE while energy is at least f and otherwise
	// HIT. Any energy above 2 adds extra LIFE icons.
	for(int f = 0; f <= 2; f++){
		if(player.boat.energy >= f){
			Resources.atlas.drawImage("LIFE.PNG", 10 + f * 40,38 - 26);
		}else{
			Resources.atlas.drawImage("HIT.PNG", 10 + f * 40,38 - 26);
		}
	}
	for(int f = 3; f <= player.boat.energy; f++){
		Resources.atlas.drawImage("LIFE.PNG", 10 + f * 40,38 - 26);		
	}
	if(player.curLevel != 68 && player.curLevel != 69){
		if(state != VS_VICTORY){			
			Resources.atlas.drawImage("PAUSE.PNG", 427,38 - 22);
			IGGraph.setFont(Resources.font);
			// The level is shown 1-based and never below 1.
			int l = (player.curLevel + 1);
			if(l < 1){
				l = 1;
			}			
			int width;
			width = (int)((float)IGGraph.curFont.textWidth(String.valueOf(l)) * IGGraph.XScale);
			float pos = (480 - width) / 2.f;
			IGGraph.drawText(String.valueOf(l),pos - 1,38 - 36);
			IGGraph.drawText(String.valueOf(l),pos,38 - 36);
			IGGraph.drawText(String.valueOf(l),pos + 1,38 - 36);			
		}
	}
	if(curAlpha >= 10){		
		shadowText(Texts.messages[124] + String.valueOf(bb_math.g_Abs(player.deathCount)), 720, textAlpha[10], 255, 255, 255);
	}
	if(bb_.g_NOADS != 0 && state != VS_VICTORY){
		IGGraph.drawText(Texts.messages[122] + " :" + String.valueOf(player.moves), 5, 700);
		int textWidth = IGGraph.textWidth(Texts.messages[123] + " :" + String.valueOf(player.moves));
		IGGraph.drawText(Texts.messages[122] + " :" + String.valueOf(player.moves), 475 - textWidth, 700);
	}
	return 0;
}

@Override
public final int onRender(){	
	// The victory state forces the sunset palette for as long as it lasts.
	if(state == VS_VICTORY){
		weather = 99;
	}
	//DRAWING WATER...
	switch(weather){
		case 99:
			//clear screen...
			IGGraph.setColor(62,73,73);
			IGGraph.drawRect(0,0+62,480,640);
			IGGraph.setColor(255,255,255);				
			Water.draw();
			break;
		case 3:
			//clear screen...
			IGGraph.setColor(102,153,153);
			IGGraph.drawRect(0,0+62,480,640);
			IGGraph.setColor(255,255,255);		
			
			Water.draw();
			break;
		case 0:
			//clear screen...
			IGGraph.setColor(79,129,199);
			IGGraph.drawRect(0,0+62,480,640);
			IGGraph.setColor(255,255,255);		
			Water.draw();
			break;
		case 1:
			//clear screen...
			IGGraph.setColor(8,21,82);
			IGGraph.drawRect(0,0+62,480,640);
			IGGraph.setColor(200,200,150);		
			Water.draw();
			break;
		case 2:
			//clear screen...
			IGGraph.setColor(32,32,48);
			IGGraph.drawRect(0,0+62,480,640);
			IGGraph.setColor(200,200,150);		
			
			Ripple.draw();		
			break;
	}
	//DRAW MAP
	if(state != VS_VICTORY){
		levelMap.draw();
	}
	LittleHearts.draw();
	if(weather == 2){
		Raindrops.draw();					
		if(thunderAlpha > 0.f){
			IGGraph.setScale(1,1);
			IGGraph.setBlend(1);
			IGGraph.setColor((int)(128.f*thunderAlpha), (int)(128.f*thunderAlpha), (int)(128.f*thunderAlpha));
			IGGraph.drawRect(0,0+62,480,640);
		}
		// Blend and colour are restored inside the rain branch so later drawing is unaffected.
		IGGraph.setBlend(0);
		IGGraph.setAlpha(1.f);
		IGGraph.setColor(255,255,255);
	}
	Explosion.draw();
	
	if(showHint != 0){
		float posX = player.boat.x + 40;
		float posY = player.boat.y + 80;
		IGGraph.setAlpha(hintAlpha);
		IGGraph.drawImage(Resources.imgArrow, (int)(80 + posX), (int)(posY - 40),0);
		// The hand travels 340 px to the right of the boat, following the eased progress.
		IGGraph.drawImage(Resources.imgHand, (int)(bb_.g_easeInOut(hintProgress)*340 + posX), (int)posY,0);
		IGGraph.setAlpha(1.f);
	}
	if(state == VS_VICTORY){
		drawVictory();
	}
	levelMessage.draw();
	if(state == VS_START || state == VS_VICTORY){
		Clouds.draw();
	}
	if(false){//draw grid...
		IGGraph.setColor(0, 0, 0);
		IGGraph.setAlpha(0.5f);
		for(int x = 0; x <= 5; x++){
			IGGraph.drawLine(x*80,0,x*80,800);
		}
		for(int y = 0; y <= 7; y++){
			IGGraph.drawLine(0,y*80+62,480,y*80+62);
		}
		IGGraph.setAlpha(1.f);
	}
	drawUI();
	return 0;
}

@Override
public final int onSuspend(){
	IGAudio.pauseMusic();
	return 0;
}

@Override
public final int onResume(){
	IGAudio.playMusic();
	return 0;
}
}
