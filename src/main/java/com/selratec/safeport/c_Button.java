/*
 * Holds a clickable on-screen button drawn either from an image or as two filled rectangles with
 * centred text. m_x, m_y is the centre and m_w, m_h are half extents, so hit tests and drawing
 * both reach out by m_w * m_scaleX and m_h * m_scaleY. A successful p_click shrinks the scale to
 * 0.8 and sets m_state to 1. Each p_update then grows the scale back toward 1 and clears m_state
 * once both axes reach 1.
 */
package com.selratec.safeport;

// UI button
class c_Button
{
	/**
	 * Shared by every button; p_click plays it only when it is non-null.
	 */
	static c_IGAudio m_sound;

	float m_x = 0;
	float m_y = 0;
	float m_fromX = 0;
	float m_fromY = 0;
	c_IGImage m_image = null;
	String m_text = "";
	int m_state = 0;
	String m_id = "";
	int m_visible = 0;
	int m_mirror = 0;
	float m_scaleX = 0;
	float m_scaleY = 0;
	int m_R = 0;
	int m_G = 0;
	int m_B = 0;
	float m_animSpeed = 0;
	float m_moveSpeed = 0;
	int m_hover = 0;
	int m_isRound = 0;
	int m_radius = 0;
	int m_R2 = 0;
	int m_G2 = 0;
	int m_B2 = 0;

	int m_fontR = 0;
	int m_fontG = 0;
	int m_fontB = 0;
	/**
	 * Half extents. With no image and a size of -1, text 100 px wide gives m_w = 100 * 1.1 / 2 =
	 * 55.
	 */
	float m_w = 0;
	float m_h = 0;

	c_IGFont m_font = null;

	public final c_Button m_Button_new(String _id,float _x,float _y,int _w, int _h, c_IGImage _image, String _txt)
	{
		m_x = _x;
		m_y = _y;
		m_fromX = m_x;
		m_fromY = m_y;
		m_image = _image;
		m_text = _txt;
		m_state = 0;
		m_id = _id;
		m_visible = 1;
		m_mirror = 0;
		m_scaleX = 1;
		m_scaleY = 1;
		m_R = 255;
		m_G = 255;
		m_B = 255;
		m_animSpeed = 0.25f;
		m_moveSpeed = 0;
		m_hover = 0;
		m_isRound = 0;
		m_radius = 0;
		// -1 marks the second colour as unset; p_draw switches to it only when all three channels
		// differ from -1.
		m_R2 = -1;
		m_G2 = -1;
		m_B2 = -1;
		m_fontR = 255;
		m_fontG = 255;
		m_fontB = 255;
		if (m_image != null)
		{
			if (_w==-1)
				m_w=m_image.p_width()/2.0f;
			else
				m_w=_w;
			if (_h==-1)
				m_h=m_image.p_height()/2.0f;
			else
				m_h=_h;
		}
		else
		{
			if (_w==-1)
				m_w=c_IGGraph.m_textWidth(m_text)*1.1f/2;
			else
				m_w=_w/2.0f;
			if (_h==-1)
				m_h=c_IGGraph.m_textHeight(m_text)*1.1f/2;
			else
				m_h=_h/2.0f;
			bb_std_lang.print(("button id:") + (m_id) + (("h:") + (String.valueOf(m_h))));
		}
		return this;
	}

	public final c_Button m_Button_new2()
	{
		return this;
	}

	// set font
	public final int p_setFont(c_IGFont fnt)
	{
		m_font = fnt;
		return 0;
	}

	public final int p_setColor(int r, int g, int b)
	{
		m_R = r;
		m_G = g;
		m_B = b;
		return 0;
	}

	public final int p_setColor2(int r, int g, int b)
	{
		m_R2 = r;
		m_G2 = g;
		m_B2 = b;
		return 0;
	}

	// UPDATE
	public final int p_update()
	{
		if (m_visible == 0)
			return 0;

		// update movement
		if (m_moveSpeed != 0)
		{
			if (bb_math.g_Abs2(m_x - m_fromX) > 0.01f)
				m_x += ((m_x-m_fromX) * m_moveSpeed);
			else
				m_fromX = m_x;

			if (bb_math.g_Abs2(m_y - m_fromY) > 0.01f)
				m_y += ((m_y-m_fromY) * m_moveSpeed);
			else
				m_fromY = m_y;
		}

		// update scale
		if (m_scaleX < 1.0f)
			m_scaleX += ((1 - m_scaleX) * m_animSpeed);

		if (m_scaleY < 1.0f)
			m_scaleY += ((1 - m_scaleY) * m_animSpeed);

		if (m_scaleX >= 0.995f)
			m_scaleX = 1.0f;

		if (m_scaleY >= 0.995f)
			m_scaleY = 1.0f;

		// m_state stays 1 until the click shrink has fully recovered on both axes.
		if (m_scaleX >= 1.0f && m_scaleY >= 1.0f && m_state == 1)
			m_state = 0;
		
		return 0;
	}

	// check is mx,my is over button
	public final int p_isOver(int mx,int my)
	{
		if (m_isRound != 0)
		{
			// The round case tests a square of half-width m_radius around the centre, not a
			// circle.
			if (bb_math.g_Abs2(mx - m_x) <= m_radius && bb_math.g_Abs2(my - m_y) <= m_radius)
				return 1;
			else
				return 0;
		}
		else
		{
			if (mx >= m_x - m_w * m_scaleX && mx <= m_x + m_w * m_scaleX && my >= m_y - m_h * m_scaleY && my <= m_y + m_h * m_scaleY && m_visible != 0 && m_state != -1)
				return 1;
			else
				return 0;
		}
	}
	
	// check is user if clicked the button
	public final int p_click(int mx,int my)
	{
		if (p_isOver(mx, my) == 1)
		{
			// do scale animation
			m_scaleX = 0.8f;
			m_scaleY = 0.8f;

			// play click sound
			if (c_Button.m_sound != null)
				c_IGAudio.m_play(c_Button.m_sound, -1, 0, 1);

			m_state = 1;
			return 1;
		}

		return 0;
	}

	// draw button
	public final int p_draw()
	{
		if (m_visible == 0)
			return 0;

		c_IGGraph.m_setColor(m_R, m_G, m_B);

		if (m_mirror != 0)
			c_IGGraph.m_setScale(-m_scaleX, m_scaleY);
		else
			c_IGGraph.m_setScale(m_scaleX, m_scaleY);

		if (m_image != null)
		{
			if (m_mirror != 0)
				c_IGGraph.m_drawImage(m_image, (int)(m_x + m_w * m_scaleX), (int)(m_y - m_h * m_scaleY), 0);
			else
				c_IGGraph.m_drawImage(m_image, (int)(m_x - m_w * m_scaleX), (int)(m_y - m_h * m_scaleY), 0);

			// With hover on and the virtual mouse over the button, the image is drawn a second
			// time, with blend mode 1, on top of the first.
			if (m_hover != 0 && p_isOver((int)bb_autofit.g_VMouseX(true), (int)bb_autofit.g_VMouseY(true)) != 0)
			{
				c_IGGraph.m_setBlend(1);

				if (m_mirror != 0)
					c_IGGraph.m_drawImage(m_image, (int)(m_x + m_w * m_scaleX), (int)(m_y - m_h * m_scaleY), 0);
				else
					c_IGGraph.m_drawImage(m_image, (int)(m_x - m_w * m_scaleX), (int)(m_y - m_h * m_scaleY), 0);

				c_IGGraph.m_setBlend(0);
			}
		}
		else
		{
			// With no image the button is two rectangles: the first in the main colour, the second
			// in the second colour when that is set.
			c_IGGraph.m_drawRect(m_x - (m_w - 4) * m_scaleX, m_y - (m_h - 4) * m_scaleY, (m_w - 4) * 2 * m_scaleX, m_h * 2 * m_scaleY);

			if (m_R2 != -1 && m_G2 != -1 && m_B2 != -1)
				c_IGGraph.m_setColor(m_R2, m_G2, m_B2);

			c_IGGraph.m_drawRect(m_x - m_w * m_scaleX, m_y - (m_h - 8) * m_scaleY, m_w * 2 * m_scaleX, (m_h - 4) * 2 * m_scaleY);
		}
		
		c_IGGraph.m_setColor(m_fontR, m_fontG, m_fontB);

		if (m_text.compareTo("") != 0)
		{
			c_IGGraph.m_setFont(m_font);

			float ty = m_y;

			// The split marker is the two characters backslash and n, not a newline character.
			if (m_text.indexOf("\\n") != -1)
			{
				String[] texts = bb_std_lang.split(m_text, "\\n");
				float size = c_IGGraph.m_textHeight(texts[0]) * m_scaleY * bb_std_lang.length(texts);
				ty -= size/4;

				for (int i = 0; i <= bb_std_lang.length(texts)-1; i++)
				{
					String str=texts[i];
					c_IGGraph.m_drawText(str, m_x - c_IGGraph.m_textWidth(str) * m_scaleX / 2, ty - (c_IGGraph.m_textHeight(str) * m_scaleY / 2));

					ty += (c_IGGraph.m_textHeight(str) * m_scaleY);
				}
			}
			else
				c_IGGraph.m_drawText(m_text, m_x - c_IGGraph.m_textWidth(m_text) * m_scaleX / 2, m_y - (c_IGGraph.m_textHeight(m_text) * m_scaleY / 3));

		}

		// Resets the global scale so later drawing is not mirrored or shrunk by this button.
		c_IGGraph.m_setScale(1, 1);
		
		return 0;
	}
}
