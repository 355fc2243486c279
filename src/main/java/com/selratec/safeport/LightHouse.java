/*
 * A map object whose base sprite is drawn in the normal pass, while drawAbove later adds its
 * rotating light and top.
 */
package com.selratec.safeport;

class LightHouse extends c_MapObject {
	float angle = 0.0f;
	public final LightHouse init(final int x,final int y) {
		super.m_MapObject_new(x,y);
		this.angle=0.0f;
		// Lighthouses above y 400 start with the light turned 180 degrees.
		if(m_y<400) 
			this.angle=180.0f;
		return this;
	}	
	public final LightHouse init2() {
		super.m_MapObject_new2();
		return this;
	}	
	public final int drawAbove() {
		c_IGGraph.m_setRotation(angle);
		c_IGGraph.m_setScale(2.5f,2.5f);
		c_IGGraph.m_drawImage(c_Resources.m_imgDark,(int)(this.m_x+30.0f),(int)(this.m_y+25.0f),0);
		// Scale and rotation are reset so later drawing is unaffected.
		c_IGGraph.m_setScale(1.0f,1.0f);
		c_IGGraph.m_setRotation(0.0f);
		c_Resources.m_atlas.p_drawImage("LHOUSE-TOP.PNG",this.m_x+26.0f,this.m_y+10.0f);
		return 0;
	}
	@Override
	public final int p_update() {
		angle += 1.75f;
		if(angle > 360.0f) angle -= 360.0f;
		return 0;
	}	
	@Override
	public final int p_draw() {
		c_Resources.m_atlas.p_drawImage("LHOUSE.PNG",this.m_x,this.m_y);
		return 0;
	}
}
