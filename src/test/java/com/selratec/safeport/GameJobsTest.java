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
	ActivityController<GameActivity> controller;
	GameActivity activity;
	GameView view;

	@Before
	public void mediaInfo() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000,0));
	}

	void start() {
		controller=Robolectric.buildActivity(GameActivity.class).setup();
		activity=controller.get();
		view=activity.findViewById(R.id.gameView);
	}
	void run(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
	void render() {
		view.draw(new Canvas(Bitmap.createBitmap(480,800,Bitmap.Config.ARGB_8888)));
	}
	void touch(int action,float x,float y) {
		long t=SystemClock.uptimeMillis();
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
		return c_ScreenManager.m_curScreen;
	}

	@Test
	public void startLoadsEverythingAndShowsTheTitle() {
		start();
		run(500);
		render();
		assertNotNull(c_Resources.m_atlas);
		assertNotNull(c_Resources.m_font);
		assertNotNull(c_Resources.m_sndGoal);
		assertEquals(90,java.util.Arrays.stream(c_Texts.m_messages).limit(90).filter(s->!s.isEmpty()).count());
		assertTrue(screen() instanceof c_TitleScreen);
	}
}
