package com.selratec.safeport;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * Starts the game and hands it the life cycle, Back and the keys it reads.
 */
public class GameActivity extends Activity {
	BBAndroidGame _game;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		_game=new BBAndroidGame(this,findViewById(R.id.gameView));
		bb_.bbInit();
		bb_.bbMain();
		_game.StartGame();
	}
	@Override
	protected void onPause() {
		super.onPause();
		_game.SuspendGame();
	}
	@Override
	protected void onResume() {
		super.onResume();
		_game.ResumeGame();
	}
	@Override
	public void onBackPressed() {
		_game.BackButton();
	}
	/**
	 * The game's key code for an Android key, or 0 for a key the game does not read.
	 */
	static int GameKey(int keyCode) {
		switch(keyCode) {
		case KeyEvent.KEYCODE_SPACE: return 32;
		case KeyEvent.KEYCODE_DPAD_LEFT: return 37;
		case KeyEvent.KEYCODE_DPAD_UP: return 38;
		case KeyEvent.KEYCODE_DPAD_RIGHT: return 39;
		case KeyEvent.KEYCODE_DPAD_DOWN: return 40;
		}
		return 0;
	}
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event) {
		int key=GameKey(keyCode);
		if(key==0) {
			return super.onKeyDown(keyCode,event);
		}
		_game.KeyEvent(key,true);
		return true;
	}
	@Override
	public boolean onKeyUp(int keyCode,KeyEvent event) {
		int key=GameKey(keyCode);
		if(key==0) {
			return super.onKeyUp(keyCode,event);
		}
		_game.KeyEvent(key,false);
		return true;
	}
}
