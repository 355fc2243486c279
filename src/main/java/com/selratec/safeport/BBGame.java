package com.selratec.safeport;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * The host side of the game: device, clock, state and files, and the calls into the delegate.
 * An error with the message "" (bb_app.g_EndApp) ends the game through EndGame().
 */
abstract class BBGame {
	static BBGame _game;
	BBGameDelegate _delegate;
	int _updateRate;
	boolean _suspended;
	boolean _ended;

	BBGame() {
		_game=this;
	}
	static BBGame Game() {
		return _game;
	}
	void SetDelegate(BBGameDelegate d) {
		_delegate=d;
	}
	BBGameDelegate Delegate() {
		return _delegate;
	}
	abstract int GetDeviceWidth();
	abstract int GetDeviceHeight();
	abstract BBDisplayMode[] GetDisplayModes();
	abstract BBDisplayMode GetDesktopMode();
	void SetUpdateRate(int hertz) {
		_updateRate=hertz;
	}
	abstract int Millisecs();
	abstract String LoadState();
	abstract void SaveState(String state);
	abstract InputStream OpenInputStream(String path);
	abstract void EndGame();
	String PathToAssetPath(String path) {
		return path.startsWith("monkey://data/") ? "monkey/"+path.substring(14) : null;
	}
	/**
	 * The whole file as UTF-8 text, or "" when it cannot be read.
	 */
	String LoadString(String path) {
		try(InputStream in=OpenInputStream(path)) {
			if(in==null) {
				return "";
			}
			ByteArrayOutputStream out=new ByteArrayOutputStream();
			byte[] buf=new byte[4096];
			for(int n;(n=in.read(buf))>0;) {
				out.write(buf,0,n);
			}
			return out.toString("UTF-8");
		}catch(java.io.IOException ex) {
			return "";
		}
	}
	/**
	 * Runs one call into the game; once the game has ended, nothing more is called.
	 */
	void Call(Runnable r) {
		if(_ended) {
			return;
		}
		try {
			r.run();
		}catch(RuntimeException ex) {
			if(!"".equals(ex.getMessage())) {
				throw ex;
			}
			_ended=true;
			EndGame();
		}
	}
	void StartGame() {
		Call(()->_delegate.StartGame());
	}
	void UpdateGame() {
		Call(()->_delegate.UpdateGame());
	}
	void RenderGame() {
		Call(()->_delegate.RenderGame());
	}
	void SuspendGame() {
		if(!_suspended) {
			_suspended=true;
			Call(()->_delegate.SuspendGame());
		}
	}
	void ResumeGame() {
		if(_suspended) {
			_suspended=false;
			Call(()->_delegate.ResumeGame());
		}
	}
	void BackButton() {
		Call(()->_delegate.BackButton());
	}
	void KeyEvent(int key,boolean down) {
		Call(()->_delegate.KeyEvent(key,down));
	}
	void TouchEvent(int index,boolean down,float x,float y) {
		Call(()->_delegate.TouchEvent(index,down,x,y));
	}
}
