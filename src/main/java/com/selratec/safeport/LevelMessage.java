/*
 * Shows the current level's message as a banner that types itself out, holds and then fades. start
 * resets it, and update steps a state machine: 1 types and fades in, 0 holds, 2 fades out, and -1
 * means finished. draw renders the revealed text until the state reaches -1.
 */
package com.selratec.safeport;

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
		c_Player player = c_GameScreen.m_getGameScreen().m_player;
		msg = c_Texts.m_messages[player.m_curLevel];
		alpha = 0.0f;
		curChar = 0;
		timer = bb_app.g_Millisecs();
		posY = 82;
		// The boat's row is y/80, so y=120 gives row 1. In rows 0 and 1 the banner moves from y 82
		// down to 642.
		if((int)(player.m_boat.m_y / 80.0f) < 2) posY = 642;
		state = 1;
		return 0;
	}
	public final int update() {
		c_Player player = c_GameScreen.m_getGameScreen().m_player;
		msg = c_Texts.m_messages[player.m_curLevel];
		if(this.curChar > this.msg.length() - 1) this.curChar = this.msg.length() - 1;
		if(state == 1) {
			// Typing pauses while any clouds remain.
			if(c_Clouds.m_list.count() > 0) {
				return 0;
			}
			alpha += 0.1f;
			if(alpha > 1.0f) alpha = 1.0f;
			// One more character is revealed for each tick longer than 50 ms. The timer restarts
			// on every tick, so the 2000 ms hold in state 0 counts from the last tick.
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
			if(state == 0) {
				if(curChar < msg.length() - 1) {
					curChar = msg.length() - 1;
				} 
				if(bb_app.g_Millisecs() - timer > 2000) {
					state = 2;
				}
			} else {
				if(state == 2) {
					// Alpha shrinks by 5% per update, so 1.0 falls below 0.01 after about 90
					// updates.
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
			c_IGGraph.m_setColor(0,0,16);
			c_IGGraph.m_setAlpha(alpha * 0.65f);		
			c_IGGraph.m_drawRect(-2.0f, posY, 484.0f, 54.0f);
			c_IGGraph.m_setColor(255,255,255);
			c_IGGraph.m_setFont(c_Resources.m_font);
			String shownText = bb_igfunctions.g_Mid(msg, 1, curChar + 1);
			int width = (int)(c_IGGraph.m_curFont.p_textWidth(shownText) * c_IGGraph.m_XScale);
			// Centres the text on a 480-wide area: text 200 wide gives xPos 140.
			float xPos = (480 - width) / 2.0f;
			// A black copy one pixel lower at half alpha forms a shadow. Both copies are drawn at
			// x-1, x and x+1.
			c_IGGraph.m_setColor(0, 0, 0);
			c_IGGraph.m_setAlpha(alpha*0.5f);		
			c_IGGraph.m_drawText(shownText,xPos-1 , posY+1);
			c_IGGraph.m_drawText(shownText,xPos+1 , posY+1);
			c_IGGraph.m_drawText(shownText,xPos , posY+1);
			c_IGGraph.m_setAlpha(alpha);
			c_IGGraph.m_setColor(255, 255, 255);
			c_IGGraph.m_drawText(shownText, xPos-1 , posY);
			c_IGGraph.m_drawText(shownText, xPos+1 , posY);
			c_IGGraph.m_drawText(shownText, xPos , posY);
			c_IGGraph.m_setAlpha(1.0f);
			c_IGGraph.m_setColor(255,255,255);
		}
		return 0;
	}
}
