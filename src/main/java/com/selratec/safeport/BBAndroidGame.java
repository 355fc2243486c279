/*
 * Runs the game loop on the main thread: SetUpdateRate starts it, Schedule posts Tick for the next
 * due time, and each Tick updates the game, asks the view to redraw, then schedules again.
 * Suspend, resume and end cancel or restart that post, with _nextUpdate as the shared clock.
 */
package com.selratec.safeport;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The game on Android. Updates run on the main thread, posted at the update rate, and each update
 * invalidates the game view, which renders in its onDraw.
 */
class BBAndroidGame extends BBGame {
	final Activity _activity;
	final View _view;
	/**
	 * Bound to the main looper, so Tick runs on the same thread as drawing and input.
	 */
	final Handler _handler=new Handler(Looper.getMainLooper());
	/**
	 * One Runnable instance, so removeCallbacks finds what postAtTime posted.
	 */
	final Runnable _loop=this::Tick;
	/**
	 * Uptime milliseconds, as a double so a fractional period does not drift.
	 */
	double _nextUpdate;

	BBAndroidGame(Activity activity,View view) {
		_activity=activity;
		_view=view;
	}
	static BBAndroidGame AndroidGame() {
		return (BBAndroidGame)_game;
	}
	Activity GetActivity() {
		return _activity;
	}
	View GetGameView() {
		return _view;
	}
	@Override
	int GetDeviceWidth() {
		return _view.getWidth();
	}
	@Override
	int GetDeviceHeight() {
		return _view.getHeight();
	}
	@Override
	BBDisplayMode[] GetDisplayModes() {
		return new BBDisplayMode[]{GetDesktopMode()};
	}
	@Override
	BBDisplayMode GetDesktopMode() {
		DisplayMetrics dm=_activity.getResources().getDisplayMetrics();
		return new BBDisplayMode(dm.widthPixels,dm.heightPixels);
	}
	@Override
	int Millisecs() {
		return (int)SystemClock.uptimeMillis();
	}
	@Override
	String LoadState() {
		return _activity.getSharedPreferences("gamestate",Context.MODE_PRIVATE).getString("state","");
	}
	@Override
	void SaveState(String state) {
		_activity.getSharedPreferences("gamestate",Context.MODE_PRIVATE).edit().putString("state",state).apply();
	}
	/**
	 * "monkey://internal/x" is the file x in the app's files dir, else null.
	 */
	File PathToFile(String path) {
		// 18 is the prefix length.
		return path.startsWith("monkey://internal/") ? new File(_activity.getFilesDir(),path.substring(18)) : null;
	}
	@Override
	InputStream OpenInputStream(String path) {
		try {
			// Assets are tried first; any other path, or a failed open, gives null.
			String asset=PathToAssetPath(path);
			if(asset!=null) {
				return _activity.getAssets().open(asset);
			}
			File file=PathToFile(path);
			return file!=null ? new FileInputStream(file) : null;
		}catch(IOException ex) {
			return null;
		}
	}
	@Override
	void EndGame() {
		_handler.removeCallbacks(_loop);
		_activity.finish();
	}
	@Override
	void SetUpdateRate(int hertz) {
		super.SetUpdateRate(hertz);
		// Set to now, so the first Tick comes one period later.
		_nextUpdate=SystemClock.uptimeMillis();
		Schedule();
	}
	/**
	 * Posts the next update one period after the last; a late update is not caught up.
	 */
	void Schedule() {
		_handler.removeCallbacks(_loop);
		if(_updateRate>0 && !_suspended && !_ended) {
			// At 60 Hz from 1000: with now 1005 the next is 1016.67; with now 1030 it is 1030.
			_nextUpdate=Math.max(_nextUpdate+1000.0/_updateRate,SystemClock.uptimeMillis());
			_handler.postAtTime(_loop,(long)_nextUpdate);
		}
	}
	void Tick() {
		UpdateGame();
		_view.invalidate();
		// After UpdateGame, so a game it ended is not rescheduled.
		Schedule();
	}
	@Override
	void SuspendGame() {
		// Cancelled before the delegate is told, so no Tick runs while suspended.
		_handler.removeCallbacks(_loop);
		super.SuspendGame();
	}
	@Override
	void ResumeGame() {
		// Read before super clears it; the paused time is then not counted.
		boolean wasSuspended=_suspended;
		super.ResumeGame();
		if(wasSuspended) {
			_nextUpdate=SystemClock.uptimeMillis();
			Schedule();
		}
	}
}
