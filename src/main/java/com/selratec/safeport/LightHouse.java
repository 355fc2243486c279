package com.selratec.safeport;

class LightHouse extends MapObject {
	float angle = 0.0f;
	public final LightHouse init(final int x,final int y) {
		super.init(x,y);
		this.angle=0.0f;
		if(y<400) 
			this.angle=180.0f;
		return this;
	}	
	public final LightHouse init2() {
		super.init2();
		return this;
	}	
	/**
	 * Rotation and scale are reset after the beam so later draws are unaffected. The lighthouse
	 * top is drawn over the beam.
	 */
	public final int drawAbove() {
		IGGraph.setRotation(angle);
		IGGraph.setScale(2.5f,2.5f);
		IGGraph.drawImage(Resources.imgDark,(int)(this.positionX+30.0f),(int)(this.positionY+25.0f),0);
		IGGraph.setScale(1.0f,1.0f);
		IGGraph.setRotation(0.0f);
		Resources.atlas.drawImage("LHOUSE-TOP.PNG",this.positionX+26.0f,this.positionY+10.0f);
		return 0;
	}
	@Override
	public final int update() {
		// Turns 1.75 degrees per update, so a full turn takes about 206 updates.
		angle += 1.75f;
		if(angle > 360.0f) angle -= 360.0f;
		return 0;
	}	
	@Override
	public final int draw() {
		Resources.atlas.drawImage("LHOUSE.PNG",this.positionX,this.positionY);
		return 0;
	}
}
