package com.selratec.safeport;

import com.monkey.LangUtil;

/**
 * Holds every object on the current level and the number of immigrants placed, rebuilt from a map
 * file by load.
 */
class LevelMap {
	MapObjectList objects = null;
	int immigrants;
	public final LevelMap init() {
		this.objects =new MapObjectList().init();
		immigrants=0;
		return this;
	}
	/**
	 * Each layer's data is a comma-separated grid 6 wide and 8 high, read row by row, so cell
	 * (x,y) is entry y*6+x; cell (2,3) is entry 20. A layer with fewer than 48 entries fails on
	 * the index.
	 */
	public final int load(final String filename) {
		int split=0;
		int invisible=0;
		final String content=bb_app.g_LoadString("maps/"+filename);
		// An empty file is treated as a failed load.
		if(content.compareTo("")==0) bb_std_lang.error("LOADSTRING FAILED");
		// Objects and the immigrant count from the previous level are dropped before parsing, so a
		// reload does not add duplicates.
		objects.clear(); // clear map
		immigrants=0;
		final XMLDoc document=bb_xml.g_ParseXML(content,null,1);
		if(document!=null) {

			// scan for properties
			XMLNodeList properties = document.getDescendants2("properties", null, false);
			XMLNodeEnumerator propertiesEnum = properties.objectEnumerator();
			while(propertiesEnum.hasNext()) {
				XMLNode property1 = propertiesEnum.nextObject();			
				// Only the first property child of each properties node is read.
				XMLNode property = property1.getChild2("property", false);
				String propertyName = property.getAttribute("name");
				if(propertyName.compareTo("weather")==0) {
					GameScreen gameScreen = GameScreen.getGameScreen();
					String weather = property.getAttribute("value");
					if(weather.compareTo("NIGHT")==0) 
						gameScreen.weather=1;
					else if(weather.compareTo("RAIN")==0) 
						gameScreen.weather=2;
					else if(weather.compareTo("SUNRISE")==0) 
						gameScreen.weather=3;
					else
						gameScreen.weather=0;
				} else {
					if(propertyName.compareTo("invisible")==0) {
						if(property.getAttribute("value").compareTo("true")==0)
							invisible=1;
					} else {
						if(propertyName.compareTo("split")==0) {
							if(property.getAttribute("value").compareTo("true")==0)
								split = 1;
						}							
					}	
				}
			}
			XMLNodeList layers = document.getDescendants2("layer", null, false);
			XMLNodeEnumerator layersEnum = layers.objectEnumerator();
			while(layersEnum.hasNext()) {
				XMLNode layera = layersEnum.nextObject();
				XMLNode data = layera.getChild2("data",false);									
				String content2 = data.value();
				String[] contents1 = bb_std_lang.split(content2, ",");
				String layer = layera.getAttribute("name");
				if(layer.compareTo("waves")==0) {
					for(int y=0;y<=7;y++) {
						for(int x=0;x<=5;x++) {
							int value = LangUtil.parseInt(contents1[y*6+x].trim());
							if(value!=0) {
								final int dir;
								final int tileValue=value;
								// Tiles 13 to 16 give the wave a direction; any other nonzero tile
								// still adds a wave, with no direction.
								if(tileValue==13) 
									dir = Direction.UP;
								else if(tileValue==14) 
									dir = Direction.RIGHT;
								else if(tileValue==15) 
									dir = Direction.DOWN;
								else if(tileValue==16) 
									dir = Direction.LEFT;
								else
									dir = Direction.NONE;
								objects.addLast(new Waves().init(x,y,dir));
							}
						}
					}
				} else {
					if(layer.compareTo("lighthouse")==0) {
						for(int y=0;y<=7;y++) {
							for(int x=0;x<=5;x++) {
								int value = LangUtil.parseInt(contents1[y*6+x].trim());
								if(value!=0) {
									objects.addLast(new LightHouse().init(x,y));
								}
							}
						}					
					} else {
						if(layer.compareTo("immigrants")==0) {
							for(int y=0;y<=7;y++) {
								for(int x=0;x<=5;x++) {
									int value = LangUtil.parseInt(contents1[y*6+x].trim());
									if(value!=0) {
										Immigrant img = new Immigrant().init(x,y);
										objects.addLast(img);
										immigrants++;
									}
								}
							}
						} else {
							if(layer.compareTo("player")==0) {
								for(int y=0;y<=7;y++) {
									for(int x=0;x<=5;x++) {
										int value = LangUtil.parseInt(contents1[y*6+x].trim());
										if(value!=0) {
											// Every nonzero cell replaces the player's boat, so
											// with several cells the last one in row order wins.
											// Tile 3 makes it a monster boat.
											Player player = GameScreen.getGameScreen().player;
											player.boat = new Boat().init(x,y);
											if(LangUtil.parseInt(contents1[y*6+x].trim())==3)
												player.boat.isMonster=1;
											objects.addLast(player.boat);
										}
									}
								}							
							} else {
								if(layer.compareTo("goal")==0) {
									for(int y=0;y<=7;y++) {
										for(int x=0;x<=5;x++) {
											int value = LangUtil.parseInt(contents1[y*6+x].trim());
											if(value!=0) {
												objects.addLast(new Goal().init(x,y));
											}
										}
									}
								} else {
									if(layer.compareTo("fixed")==0) {
										for(int y=0;y<=7;y++) {
											for(int x=0;x<=5;x++) {
												int value = LangUtil.parseInt(contents1[y*6+x].trim());
												if(value!=0) {
													objects.addLast(new Island().init(x,y));
												}
											}
										}
									} else {
										if(layer.compareTo("moveable")==0) {
											for(int y=0;y<=7;y++) {
												for(int x=0;x<=5;x++) {
													int value = LangUtil.parseInt(contents1[y*6+x].trim());
													if(value!=0) {
														objects.addLast(new Buoy().init(x,y));
													}
												}
											}
										} else {
											if(layer.compareTo("death")==0) {
												for(int y=0;y<=7;y++) {
													for(int x=0;x<=5;x++) {
														int value = LangUtil.parseInt(contents1[y*6+x].trim());
														// Only tiles 3, 9 and 17 place something on this
														// layer; all other values are ignored.
														if(value==3)
															objects.addLast(new Monster().init(x,y));
														else if(value==9)
															objects.addLast(new Rock().init(x,y));
														else if(value==17)
															objects.addLast(new Mine().init(x,y));
													}
												}
											} else {
												// The hurt layer adds nothing, and layer names not
												// listed here are ignored.
												if(layer.compareTo("hurt")!=0) {
													if(layer.compareTo("police")==0) {
														for(int y=0;y<=7;y++) {
															for(int x=0;x<=5;x++) {
																int value = LangUtil.parseInt(contents1[y*6+x].trim());
																if(value!=0) {
																	objects.addLast(new Police().init(x,y));
																}
															}
														}
													} else {
														if(layer.compareTo("turn")==0) {
															for(int y=0;y<=7;y++) {
																for(int x=0;x<=5;x++) {
																	int value = LangUtil.parseInt(contents1[y*6+x].trim());
																	if(value==7)
																		objects.addLast(new Whirlwind().init(x,y,Direction.RIGHT));
																	else if(value==8)
																		objects.addLast(new Whirlwind().init(x,y,Direction.LEFT));
																}
															}
														}	
													}
												}
											}	
										}
									}	
								}
							}
						}
					}
				}
			}
		}	
		// These settings go to whichever boat the player layer set. If the map has no player
		// layer, the previous boat keeps them.
		Player player = GameScreen.getGameScreen().player;
		player.boat.invisible = invisible;
		player.moves = 0;
		// Split is only ever switched on here and is never cleared by a load.
		if(split!=0) player.split = 1;
		return 0;
	}
	public final int update() {
		final ObjectEnumerator e = objects.objectEnumerator();
		while(e.hasNext()) {
			MapObject o=e.nextObject();
			o.update();
		}
		return 0;
	}
	public final int draw() {
		// Sorting first means objects are drawn in the order the list's compare gives.
		objects.sort(1);
		ObjectEnumerator ed1 = objects.objectEnumerator();
		while(ed1.hasNext()) {
			MapObject o=ed1.nextObject();
			o.draw();
		}
		// Lighthouse tops and beams are drawn in a second pass, so they cover every other object.
		ObjectEnumerator ed = objects.objectEnumerator();
		while(ed.hasNext()) {
			MapObject o=ed.nextObject();
			Class<LightHouse> lightHouseClass = LightHouse.class;
			if(bb_std_lang.as(lightHouseClass,o)!=null) {
				bb_std_lang.as(LightHouse.class,o).drawAbove();
			}
		}
		return 0;
	}
}
