package com.selratec.safeport;

/**
 * What the host calls in the game; c_GameDelegate overrides these.
 */
class BBGameDelegate {
	void StartGame() {
	}
	void SuspendGame() {
	}
	void ResumeGame() {
	}
	void UpdateGame() {
	}
	void RenderGame() {
	}
	void BackButton() {
	}
	void KeyEvent(int key,boolean down) {
	}
	void TouchEvent(int index,boolean down,float x,float y) {
	}
}
