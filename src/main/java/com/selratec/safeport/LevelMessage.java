package com.selratec.safeport;

/**
 * A level banner that types out its text, holds, then fades. State 1 is typing, 0 is holding, 2 is
 * fading and -1 is hidden.
 */
class LevelMessage {
	String msg = "";
	float alpha = 0.0f;
	int curChar = 0;
	int timer = 0;
	int posY = 0;
	int state = 0;
	public final LevelMessage init() {
		return this;
	}
	public final int start() {
		Player player = GameScreen.getGameScreen().player;
		msg = Texts.messages[player.curLevel];
		alpha = 0.0f;
		curChar = 0;
		timer = bb_app.g_Millisecs();
		posY = 82;
		// The banner moves to the bottom when the boat is in the top two rows. For example,
		// positionY 150 gives row 1.
		if((int)(player.boat.positionY / 80.0f) < 2) posY = 642;
		state = 1;
		return 0;
	}
	public final int update() {
		Player player = GameScreen.getGameScreen().player;
		msg = Texts.messages[player.curLevel];
		// The text is read again each update, so the cursor is clamped in case the new message is
		// shorter.
		if(this.curChar > this.msg.length() - 1) this.curChar = this.msg.length() - 1;
		int state1 = state;
		if(state1 == 1) {
			// Typing pauses while any clouds are still on screen.
			if(Clouds.list.count() > 0) {
				return 0;
			}
			alpha += 0.1f;
			if(alpha > 1.0f) alpha = 1.0f;
			// One character is revealed every 50 ms. The hold starts once the last character is
			// shown and alpha has reached 1.
			if(bb_app.g_Millisecs() - timer > 50) {
				if(curChar < msg.length() - 1) {
					curChar += 1;
				} else {
					if(alpha == 1.0f) 
						state = 0;
				}
				timer = bb_app.g_Millisecs();
			}
		} else { 
			if(state1 == 0) {
				if(curChar < msg.length() - 1) {
					curChar = msg.length() - 1;
				} 
				// Holds for 2000 ms after the last timer reset, then starts to fade.
				if(bb_app.g_Millisecs() - timer > 2000) {
					state = 2;
				}
			} else {
				if(state1 == 2) {
					// Alpha drops by 5% per update and snaps to 0 once it reaches 0.01 or below.
					alpha *= 0.95f;
					if(alpha <= 0.01f) {
						alpha = 0.0f;
						state = -1;
					}
				}
			}
		}
		return 0;
	}
	public final int draw() {
		if(state != -1) {
			IGGraph.setColor(0,0,16);
			IGGraph.setAlpha(alpha * 0.65f);		
			IGGraph.drawRect(-2.0f, posY, 484.0f, 54.0f);
			IGGraph.setColor(255,255,255);
			IGGraph.setFont(Resources.font);
			// Mid is 1-based, so this takes the first curChar+1 characters.
			String tmpStr = bb_igfunctions.g_Mid(msg, 1, curChar + 1);
			int width = (int)(IGGraph.curFont.textWidth(tmpStr) * IGGraph.XScale);
			float xPos = (480 - width) / 2.0f;
			// A black shadow one pixel lower, then white text drawn at three horizontal offsets to
			// thicken the glyphs.
			IGGraph.setColor(0, 0, 0);
			IGGraph.setAlpha(alpha*0.5f);		
			IGGraph.drawText(tmpStr,xPos-1 , posY+1);
			IGGraph.drawText(tmpStr,xPos+1 , posY+1);
			IGGraph.drawText(tmpStr,xPos , posY+1);
			IGGraph.setAlpha(alpha);
			IGGraph.setColor(255, 255, 255);
			IGGraph.drawText(tmpStr, xPos-1 , posY);
			IGGraph.drawText(tmpStr, xPos+1 , posY);
			IGGraph.drawText(tmpStr, xPos , posY);
			IGGraph.setAlpha(1.0f);
			IGGraph.setColor(255,255,255);
		}
		return 0;
	}
}
