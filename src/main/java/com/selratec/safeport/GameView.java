package com.selratec.safeport;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The game view (layout main, id gameView): the game renders in onDraw, and each pointer's touches
 * go to the game by pointer id.
 */
public class GameView extends View {
	public GameView(Context context,AttributeSet attrs) {
		super(context,attrs);
	}
	@Override
	protected void onDraw(Canvas canvas) {
		if(bb_graphics.g_device==null) {
			return;
		}
		bb_graphics.g_device.SetCanvas(canvas);
		BBGame.Game().RenderGame();
		bb_graphics.g_device.SetCanvas(null);
	}
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		int action=e.getActionMasked();
		int index=e.getActionIndex();
		// every pointer stays down but the one going up; a cancel lifts them all
		for(int i=0;i<e.getPointerCount();i=i+1) {
			boolean up=action==MotionEvent.ACTION_CANCEL || i==index && (action==MotionEvent.ACTION_UP || action==MotionEvent.ACTION_POINTER_UP);
			BBGame.Game().TouchEvent(e.getPointerId(i),!up,e.getX(i),e.getY(i));
		}
		return true;
	}
}
