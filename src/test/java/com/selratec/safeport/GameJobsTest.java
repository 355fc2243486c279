/*
 * Drives the whole game through Robolectric-hosted launcher Activities, one test per job the game
 * does. Each test calls start() to build and set up the Activity, then advances time with run(),
 * which idles the main looper in 20 ms steps and redraws the view after each step. Input goes in
 * through tap, swipe and key, which space their events with the same looper steps. Results are
 * read back from the game's static fields, such as the current screen, the game screen, config and
 * resources. Those statics outlive an Activity, so a second start() in one test sees what the
 * first left.
 */
package com.selratec.safeport;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** One test a job of the game, through its launcher Activity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w480dp-h800dp-mdpi")
public class GameJobsTest {
	/**
	 * Replaced by each start(); tests that call start() again drop the earlier Activity without
	 * destroying it.
	 */
	ActivityController<GameActivity> controller;
	GameActivity activity;
	GameView view;

	@Before
	public void mediaInfo() {
		// Gives every media source a 60 000 ms duration and no preparation delay, so the game's
		// music and sound players can prepare and report playing under the media player shadow.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000,0));
	}

	void start() {
		controller=Robolectric.buildActivity(GameActivity.class).setup();
		activity=controller.get();
		view=activity.findViewById(R.id.gameView);
	}
	/** Runs the main looper for ms, drawing the view at each update as the display would. */
	void run(long ms) {
		// A step of 20 ms means run(40) is two looper steps, each followed by a draw; a duration
		// that is not a multiple of 20 rounds up to the next step.
		for(long t=0;t<ms;t+=20) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			render();
		}
	}
	void render() {
		// A fresh 480x800 bitmap is used for each frame, so nothing drawn earlier carries over.
		view.draw(new Canvas(Bitmap.createBitmap(480,800,Bitmap.Config.ARGB_8888)));
	}
	void touch(int action,float x,float y) {
		long t=SystemClock.uptimeMillis();
		// Down time and event time are both now, with meta state 0; the view gets the raw
		// coordinates, which it maps itself.
		view.dispatchTouchEvent(MotionEvent.obtain(t,t,action,x,y,0));
	}
	void tap(float x,float y) {
		touch(MotionEvent.ACTION_DOWN,x,y);
		run(40);
		touch(MotionEvent.ACTION_UP,x,y);
		run(40);
	}
	void key(int code) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,code));
		run(40);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,code));
		run(40);
	}
	c_IGScreen screen() {
		// The manager keeps the current screen in a static field, so this reads whatever the
		// latest Activity set.
		return c_ScreenManager.m_curScreen;
	}

	/** From the title screen, a tap and the clouds into the game screen, ready for a move. */
	c_GameScreen toGame() {
		// The title gets one second before the tap, and the clouds get four seconds after it.
		run(1000);
		tap(240,400);
		run(4000);
		assertTrue(screen() instanceof c_GameScreen);
		return c_GameScreen.m_gs;
	}
	void swipe(float x,float y,float dx,float dy) {
		touch(MotionEvent.ACTION_DOWN,x,y);
		run(40);
		touch(MotionEvent.ACTION_MOVE,x+dx,y+dy);
		run(40);
		touch(MotionEvent.ACTION_UP,x+dx,y+dy);
		run(40);
	}
	void save(int level,String prefix) {
		c_Player player=new c_Player().m_Player_new();
		player.m_curLevel=level;
		player.m_prefix=prefix;
		player.p_save();
	}
	/** Once any level change under way is over, loads a level as the game does after its clouds. */
	void level(c_GameScreen gs,int number,String prefix) {
		// Waits at most 8000 ms, in 100 ms steps, for the state to reach 0 or 4, then sets the
		// level straight on the player and loads it.
		for(int t=0;t<8000 && gs.m_state!=0 && gs.m_state!=4;t+=100) {
			run(100);
		}
		gs.m_player.m_curLevel=number;
		gs.m_player.m_prefix=prefix;
		gs.p_loadLevel();
		run(200);
	}
	/** Plays moves (U, D, L, R) with the arrow keys, each once the game waits for a move. */
	void play(c_GameScreen gs,String moves) {
		for(char m:moves.toCharArray()) {
			// Any character other than U, D or L is sent as right.
			key(m=='U' ? KeyEvent.KEYCODE_DPAD_UP : m=='D' ? KeyEvent.KEYCODE_DPAD_DOWN : m=='L' ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT);
			// After each key it waits up to 5000 ms, in 100 ms steps, until the state is 0 or 4 or
			// the boat's goal flag is set, so the next key is not sent while a move is still
			// running.
			for(int t=0;t<5000 && gs.m_state!=0 && gs.m_state!=4 && gs.m_player.m_boat.m_goal==0;t+=100) {
				run(100);
			}
		}
	}
	boolean logged(String text) {
		// Searches only log lines with the tag SafePort, as recorded by ShadowLog.
		return ShadowLog.getLogsForTag("SafePort").stream().anyMatch(l->l.msg.contains(text));
	}

	@Test
	public void startLoadsEverythingAndShowsTheTitle() {
		start();
		run(500);
		render();
		assertNotNull(c_Resources.m_atlas);
		assertNotNull(c_Resources.m_font);
		assertNotNull(c_Resources.m_sndGoal);
		// The first 90 message slots must all be filled.
		assertEquals(90,java.util.Arrays.stream(c_Texts.m_messages).limit(90).filter(s->!s.isEmpty()).count());
		assertTrue(screen() instanceof c_TitleScreen);
	}

	@Test
	public void titleFadesInGoesOnWithATapAndQuitsOnBack() {
		start();
		run(6000);
		c_TitleScreen title=(c_TitleScreen)screen();
		// After 6000 ms the title is in state 1 with full alpha.
		assertEquals(1,title.m_state);
		assertEquals(1.0f,title.m_titleAlpha,0);
		key(KeyEvent.KEYCODE_SPACE);
		assertNotEquals(1,title.m_state);
		// A second Activity is built so that back is tested on a fresh title, not on the one the
		// space key left.
		controller=Robolectric.buildActivity(GameActivity.class).setup();
		activity=controller.get();
		run(1000);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aSavedGameIsOfferedAndResumedOrRestarted() {
		start();
		save(28,"left/");
		run(1000);
		tap(240,400);
		run(1500);
		assertTrue(screen() instanceof c_MessageBox);
		// In the message box, the button at x 60 resumes the save and the one at x 420 restarts at
		// level 0.
		tap(60,480);
		run(4000);
		c_GameScreen gs=c_GameScreen.m_gs;
		assertEquals(28,gs.m_player.m_curLevel);
		assertEquals("left/",gs.m_player.m_prefix);
		assertTrue(logged("playing:music/childhood.ogg"));
		start();
		run(1000);
		tap(240,400);
		run(1500);
		tap(420,480);
		run(4000);
		assertEquals(0,c_GameScreen.m_gs.m_player.m_curLevel);
		// A saved level of 1000 makes m_hasSave return 0, as the victory test shows, so no box is
		// offered and toGame's tap goes straight into the game.
		save(1000,"");
		start();
		assertEquals(0,toGame().m_player.m_curLevel);
	}

	@Test
	public void aSwipeOrAnArrowMovesTheBoatAndEachMoveCounts() {
		start();
		c_GameScreen gs=toGame();
		c_Boat boat=gs.m_player.m_boat;
		float x=boat.m_x,y=boat.m_y;
		// A swipe of 1 pixel must not move the boat or count a move, while the 200-pixel swipe up
		// below does both.
		swipe(240,400,1,0);
		run(1000);
		assertEquals(x,boat.m_x,0);
		assertEquals(0,gs.m_player.m_moves);
		swipe(240,400,0,-200);
		run(1000);
		assertEquals(1,gs.m_player.m_moves);
		assertTrue(boat.m_y<y);
		key(KeyEvent.KEYCODE_DPAD_DOWN);
		run(1000);
		assertEquals(2,gs.m_player.m_moves);
		assertTrue(boat.m_y>y);
		key(KeyEvent.KEYCODE_SPACE);
		// The space key gives the player a new boat object.
		assertNotSame(boat,gs.m_player.m_boat);
	}

	@Test
	public void levelObjectsActAsTheirClassesDo() {
		start();
		c_GameScreen gs=toGame();
		// Each row gives a level, a class that must appear among its objects, and moves that must
		// reach the goal with no immigrants left.
		Object[][] levels={{5,c_Rock.class,"DRD"},{7,c_Immigrant.class,"DRUL"},{10,c_Buoy.class,"DDR"},{15,c_Waves.class,"DUR"},
			{20,LightHouse.class,"DLD"},{25,c_Mine.class,"ULD"},{30,c_Whirlwind.class,"UR"},{40,c_Monster.class,"UR"},{50,c_Police.class,"ULU"}};
		for(Object[] l:levels) {
			level(gs,(Integer)l[0],"");
			boolean found=false;
			for(c_Enumerator10 e=gs.m_levelMap.m_objects.p_ObjectEnumerator();e.p_HasNext();) {
				found|=((Class<?>)l[1]).isInstance(e.p_NextObject());
			}
			assertTrue(l[1].toString(),found);
			play(gs,(String)l[2]);
			assertEquals("level "+l[0],1,gs.m_player.m_boat.m_goal);
			assertEquals(0,gs.m_levelMap.m_immigrants);
		}
		level(gs,5,"");
		gs.m_levelMap.m_objects.clear();
		// A hand-built map: a boat at (0,0), an island at (0,2) and a rock at (1,1); after DRR the
		// boat must end at y 62+80 with energy 2.
		c_Boat boat=gs.m_player.m_boat=new c_Boat().m_Boat_new(0,0);
		gs.m_levelMap.m_objects.addLast(boat);
		gs.m_levelMap.m_objects.addLast(new c_Island().m_Island_new(0,2));
		gs.m_levelMap.m_objects.addLast(new c_Rock().m_Rock_new(1,1));
		play(gs,"DRR");
		assertEquals(62+80,boat.m_y,0);
		assertEquals(2,boat.m_energy);
		// waves on the edge that point off the grid end the slide there
		gs.m_levelMap.m_objects.clear();
		boat=gs.m_player.m_boat=new c_Boat().m_Boat_new(4,6);
		c_Police police=new c_Police().m_Police_new(4,0);
		gs.m_levelMap.m_objects.addLast(boat);
		gs.m_levelMap.m_objects.addLast(police);
		gs.m_levelMap.m_objects.addLast(new c_Waves().m_Waves_new(5,6,c_Direction.m_RIGHT));
		gs.m_levelMap.m_objects.addLast(new c_Waves().m_Waves_new(5,0,c_Direction.m_RIGHT));
		play(gs,"R");
		assertEquals(0,boat.m_state);
		// 400 is 5*80, the column of the waves, so the police must stop there and not take state
		// 1.
		assertEquals(400,police.m_x,0);
		assertNotEquals(1,police.m_state);
		gs.m_levelMap.m_objects.clear();
		boat=gs.m_player.m_boat=new c_Boat().m_Boat_new(2,6);
		c_Buoy buoy=new c_Buoy().m_Buoy_new(3,6);
		gs.m_levelMap.m_objects.addLast(boat);
		gs.m_levelMap.m_objects.addLast(buoy);
		gs.m_levelMap.m_objects.addLast(new c_Waves().m_Waves_new(5,6,c_Direction.m_RIGHT));
		play(gs,"R");
		// The buoy is pushed onto the waves at column 5 and must end at x 400 in state 0.
		assertEquals(400,buoy.m_x,0);
		assertEquals(0,buoy.m_state);
		// the sound after the last channel is on that channel
		c_IGAudio.m_curSound=c_IGAudio.m_MAX_CHANNELS;
		// With the channel counter already at m_MAX_CHANNELS, play must return m_MAX_CHANNELS.
		assertEquals(c_IGAudio.m_MAX_CHANNELS,c_IGAudio.m_play(c_Resources.m_sndBump,-1,0,1.0f));
		level(gs,5,"");
		boat=gs.m_player.m_boat;
		play(gs,"R");
		assertEquals(1,boat.m_energy);
		// After the move right leaves energy 1, two more LR pairs must end with boat state 2 and
		// game state 4.
		play(gs,"LR");
		play(gs,"LR");
		assertEquals(2,boat.m_state);
		assertEquals(4,gs.m_state);
	}

	@Test
	public void reachingTheGoalLoadsTheNextLevelAndSavesIt() {
		start();
		c_GameScreen gs=toGame();
		play(gs,"R");
		run(300);
		// Within 300 ms of reaching the goal, hearts must be on the list; after 3000 ms more the
		// next level and its message are in place.
		assertTrue(c_LittleHearts.m_list.count()>0);
		run(3000);
		assertEquals(1,gs.m_player.m_curLevel);
		assertEquals(c_Texts.m_messages[1],gs.levelMessage.msg);
		run(3000);
		assertEquals(0,gs.m_state);
		// By the second wait the state is 0 and the level message has begun to show its
		// characters.
		assertTrue(gs.levelMessage.curChar>0);
		assertEquals(1,c_Player.m_hasSave());
		c_Player saved=new c_Player().m_Player_new();
		saved.p_load();
		assertEquals(1,saved.m_curLevel);
	}

	@Test
	public void anExplodedBoatEndsTheAttemptAndATapRestarts() {
		start();
		c_GameScreen gs=toGame();
		level(gs,25,"");
		// On level 25, LU must leave the game in state 4 after 3000 ms; a tap then resets it with
		// the boat at x 4*80.
		play(gs,"LU");
		run(3000);
		assertEquals(4,gs.m_state);
		tap(240,400);
		assertEquals(0,gs.m_state);
		assertEquals(0,gs.m_player.m_boat.m_state);
		assertEquals(4*80,gs.m_player.m_boat.m_x,0);
	}

	@Test
	public void thePauseScreenButtonsWorkAndTheSettingsAreKept() {
		start();
		c_GameScreen gs=toGame();
		// The pause button sits at (440,32); its buttons in the row at y 464 are music, sound and
		// language, and those in the row at y 214 are title, restart and resume, at x 88, 240 and
		// 392.
		tap(440,32);
		assertTrue(screen() instanceof c_PauseScreen);
		run(1000);
		tap(88,464);
		assertEquals(0.0f,c_Config.m_musicVol,0);
		tap(240,464);
		assertEquals(0.0f,c_Config.m_audioVol,0);
		tap(392,464);
		assertEquals(0,c_Config.m_language);
		tap(392,214);
		assertSame(gs,screen());
		c_Boat boat=gs.m_player.m_boat;
		activity.onBackPressed();
		run(1000);
		tap(240,214);
		assertSame(gs,screen());
		assertNotSame(boat,gs.m_player.m_boat);
		activity.onBackPressed();
		run(1000);
		tap(88,214);
		run(500);
		assertTrue(screen() instanceof c_TitleScreen);
		// A new Activity must read back the zeroed volumes and language 0, so the settings are
		// stored, not only kept in memory.
		start();
		run(500);
		assertEquals(0.0f,c_Config.m_musicVol,0);
		assertEquals(0.0f,c_Config.m_audioVol,0);
		assertEquals(0,c_Config.m_language);
	}

	@Test
	public void levelsSetTheirWeather() {
		start();
		c_GameScreen gs=toGame();
		level(gs,20,"");
		assertEquals(1,gs.weather);
		level(gs,60,"");
		assertEquals(3,gs.weather);
		level(gs,35,"");
		assertEquals(2,gs.weather);
		BBGame game=bb_app.g__game;
		// The game object is swapped for one whose LoadString returns a fixed map with NIGHT
		// weather and the invisible flag, then both static references are set back before anything
		// else runs.
		bb_app.g__game=new BBAndroidGame(activity,view) {
			@Override
			String LoadString(String path) {
				return "<map><properties><property name=\"weather\" value=\"NIGHT\"/><property name=\"invisible\" value=\"true\"/></properties></map>";
			}
		};
		gs.m_levelMap.load("both.tmx");
		BBGame._game=bb_app.g__game=game;
		assertEquals(1,gs.weather);
		assertEquals(1,gs.m_player.m_boat.m_invisible);
		level(gs,35,"");
		boolean thunder=false;
		// Waits up to 16 s, in 500 ms steps, for the thunder alpha to rise above 0 on level 35.
		for(int t=0;t<16000 && !thunder;t+=500) {
			run(500);
			thunder=gs.thunderAlpha>0;
		}
		assertTrue(thunder);
		assertTrue(c_Raindrops.m_list.p_ObjectEnumerator().p_HasNext());
		assertTrue(c_Ripple.m_list.p_ObjectEnumerator().p_HasNext());
	}

	@Test
	public void aSplitLevelLeadsLeftOrRightByWhereTheBoatEnds() {
		start();
		c_GameScreen gs=toGame();
		level(gs,26,"");
		// On level 26, DLU must lead to level 27 under left/ with weather 1, and RDR under right/
		// with weather 2.
		play(gs,"DLU");
		run(5000);
		assertEquals(27,gs.m_player.m_curLevel);
		assertEquals("left/",gs.m_player.m_prefix);
		assertEquals(1,gs.weather);
		level(gs,26,"");
		play(gs,"RDR");
		run(5000);
		assertEquals("right/",gs.m_player.m_prefix);
		assertEquals(2,gs.weather);
	}

	@Test
	public void theTitleMusicPlaysAndLevels56And61ChangeIt() {
		start();
		c_GameScreen gs=toGame();
		assertTrue(bb_audio.g_device.m_music.isPlaying());
		// nextLevel from 54 must start reversed.ogg, and from 59 childhood.ogg; the log is cleared
		// in between so the second check only sees new lines.
		gs.m_player.m_curLevel=54;
		gs.nextLevel();
		assertTrue(logged("playing:music/reversed.ogg"));
		assertTrue(bb_audio.g_device.m_music.isPlaying());
		ShadowLog.clear();
		gs.m_player.m_curLevel=59;
		gs.nextLevel();
		assertTrue(logged("playing:music/childhood.ogg"));
	}

	@Test
	public void afterTheLastLevelTheVictoryScrollsAndATapReturnsToTheTitle() {
		start();
		c_GameScreen gs=toGame();
		gs.m_player.m_curLevel=89;
		gs.nextLevel();
		assertEquals(8,gs.m_state);
		// Waits up to 40 s for the eleventh text line to reach full alpha, by which time the
		// scroll must stop at a top of 62.
		for(int t=0;t<40000 && gs.textAlpha[10]<1;t+=1000) {
			run(1000);
		}
		assertEquals(62,gs.victoryTop,0);
		tap(240,400);
		run(500);
		assertTrue(screen() instanceof c_TitleScreen);
		c_Player saved=new c_Player().m_Player_new();
		saved.p_load();
		// After the victory the save holds level 1000 and m_hasSave reports 0.
		assertEquals(1000,saved.m_curLevel);
		assertEquals(0,c_Player.m_hasSave());
	}

	@Test
	public void theFirstLevelShowsTheSwipeHintUntilTheFirstMove() {
		start();
		c_GameScreen gs=toGame();
		// The hint may take up to 12 s to appear, and one move must clear it.
		for(int t=0;t<12000 && gs.showHint==0;t+=100) {
			run(100);
		}
		assertEquals(1,gs.showHint);
		play(gs,"U");
		assertEquals(0,gs.showHint);
	}

	@Test
	public void theAdBannerShowsDuringPlayAndHidesOnPause() {
		start();
		toGame();
		// The banner is shown in play, hidden by back into the pause screen, and shown again by
		// the resume button.
		assertTrue(BBAdmob.GetAdmob().m_shown);
		activity.onBackPressed();
		run(100);
		assertFalse(BBAdmob.GetAdmob().m_shown);
		run(1000);
		tap(392,214);
		assertTrue(BBAdmob.GetAdmob().m_shown);
	}

	@Test
	public void goingToTheBackgroundPausesTheMusicAndComingBackResumesIt() {
		start();
		toGame();
		controller.pause();
		assertFalse(bb_audio.g_device.m_music.isPlaying());
		controller.resume();
		assertTrue(bb_audio.g_device.m_music.isPlaying());
	}

	@Test
	@Config(qualifiers="pt-w480dp-h800dp-mdpi")
	public void theTextsFollowTheDeviceLanguageOrTheOneChosen() {
		start();
		c_GameScreen gs=toGame();
		String portuguese=c_Texts.m_messages[0];
		tap(440,32);
		run(1000);
		tap(392,464);
		assertNotEquals(portuguese,c_Texts.m_messages[0]);
		assertEquals("en",c_Texts.m_getLanguage());
		tap(392,464);
		assertEquals(portuguese,c_Texts.m_messages[0]);
	}

	@Test
	@Config(qualifiers="w320dp-h480dp-mdpi")
	public void theViewIsLetterboxedAndTouchesAreMappedBack() {
		start();
		run(1000);
		// For a view of 320x480, scale is min(320/480, 480/800) = 0.6, so left is (320-288)/2 = 16
		// and top is 0; taps are given in view pixels at the game coordinates times the scale plus
		// these margins.
		float scale=Math.min(view.getWidth()/480f,view.getHeight()/800f);
		float left=(view.getWidth()-480*scale)/2,top=(view.getHeight()-800*scale)/2;
		assertTrue(left>0);
		tap(left+240*scale,top+400*scale);
		run(4000);
		tap(left+440*scale,top+32*scale);
		assertTrue(screen() instanceof c_PauseScreen);
	}
}
