package com.selratec.safeport;

import java.util.Arrays;

/**
 * Key and touch state: down now, and hits (presses) since the last update.
 */
class gxtkInput {
	int[] m_keyDown=new int[256];
	int[] m_keyHit=new int[256];
	int[] m_touchDown=new int[32];
	int[] m_touchHit=new int[32];
	float[] m_touchX=new float[32];
	float[] m_touchY=new float[32];

	void p_KeyEvent(int key,boolean down) {
		if(down && m_keyDown[key]==0) {
			m_keyHit[key]+=1;
		}
		m_keyDown[key]=down ? 1 : 0;
	}
	/**
	 * A touch keeps its last position after it is lifted.
	 */
	void p_TouchEvent(int index,boolean down,float x,float y) {
		if(down && m_touchDown[index]==0) {
			m_touchHit[index]+=1;
		}
		m_touchDown[index]=down ? 1 : 0;
		m_touchX[index]=x;
		m_touchY[index]=y;
	}
	void p_EndUpdate() {
		Arrays.fill(m_keyHit,0);
		Arrays.fill(m_touchHit,0);
	}
}
