/*
 * Heart map object that pulses: its scale stays at 1.0 for over a second, drops to 0.85 for over
 * 300 milliseconds, then goes back.
 */
package com.selratec.safeport;

class c_Goal extends c_MapObject
{
	float m_scale;
	int m_timer;
	
	public c_Goal()
	{
		m_scale = 1.0f;
		m_timer = 0;
	}
	public final c_Goal m_Goal_new(int x,int y)
	{
		super.m_MapObject_new(x,y);
		m_scale=1.0f;
		m_timer=bb_app.g_Millisecs();
		return this;
	}
	public final c_Goal m_Goal_new2()
	{
		super.m_MapObject_new2();
		return this;
	}
	@Override
	public final int p_draw()
	{
		c_IGGraph.m_setScale(m_scale,m_scale);
		// A 40,40 handle drawn at the cell centre makes the scale shrink around the centre; scale
		// is reset afterwards so later draws stay full size.
		c_Resources.m_atlas.p_setImageHandle2(40.0f,40.0f);
		c_Resources.m_atlas.p_drawImage("HEART.PNG",m_x+40.0f,m_y+40.0f);
		c_Resources.m_atlas.p_setImageHandle2(0.0f,0.0f);
		c_IGGraph.m_setScale(1.0f,1.0f);
		return 0;
	}
	@Override
	public final int p_update()
	{
		if ((m_scale>0.99f && bb_app.g_Millisecs()-m_timer>1000) || (m_scale<0.9f && bb_app.g_Millisecs()-m_timer>300))
		{
			if (m_scale>=0.99f)
			{
				m_scale=0.85f;
			}else
			{
				m_scale=1.0f;
			}
			m_timer=bb_app.g_Millisecs();
		}
		return 0;
	}
}
