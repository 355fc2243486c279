/*
 * Builds a level's object list from an XML map file, then drives that list each frame. load reads
 * the text under "maps/" and applies "property" entries (weather, invisible, split) to the game
 * screen and player. It then turns each named "layer" into map objects placed on a 6-by-8 grid.
 * update and draw walk that shared list. load replaces the player's boat when the map has a player
 * cell, so it should run before update or draw touch the boat.
 */
package com.selratec.safeport;

import com.monkey.LangUtil;

class LevelMap {
	/**
	 * Every object of the current level, in load order until draw re-sorts it; update and draw
	 * both iterate this list.
	 */
	c_MapObjectList m_objects = null;
	/**
	 * Number of non-zero immigrant cells found by the last load; it is reset to zero before each
	 * load.
	 */
	int m_immigrants;
	public final LevelMap init() {
		this.m_objects =new c_MapObjectList().m_MapObjectList_new();
		m_immigrants=0;
		return this;
	}
	public final int load(final String filename) {
		int split=0;
		int invisible=0;
		// An empty result is treated as a failed load and reported through bb_std_lang.error.
		final String content=bb_app.g_LoadString("maps/"+filename);
		if(content.compareTo("")==0) bb_std_lang.error("LOADSTRING FAILED");
		// Clearing first means a second load replaces the previous level rather than adding to it.
		m_objects.clear(); // clear map
		m_immigrants=0;
		final c_XMLDoc document=bb_xml.g_ParseXML(content,null,1);
		if(document!=null) {

			// scan for properties
			c_List7 properties = document.p_getDescendants2("property", null, false);
			c_Enumerator4 propertiesEnum = properties.p_ObjectEnumerator();
			while(propertiesEnum.p_HasNext()) {
				c_XMLNode property = propertiesEnum.p_NextObject();
				String propertyName = property.p_getAttribute("name");
				if(propertyName.compareTo("weather")==0) {
					c_GameScreen gameScreen = c_GameScreen.m_getGameScreen();
					String weather = property.p_getAttribute("value");
					// Unknown or missing weather names fall back to 0.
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
						if(property.p_getAttribute("value").compareTo("true")==0)
							invisible=1;
					} else {
						// split and invisible become 1 only for the exact value "true"; any other
						// value leaves them at 0.
						if(propertyName.compareTo("split")==0) {
							if(property.p_getAttribute("value").compareTo("true")==0)
								split = 1;
						}							
					}	
				}
			}
			c_List7 layers = document.p_getDescendants2("layer", null, false);
			c_Enumerator4 layersEnum = layers.p_ObjectEnumerator();
			while(layersEnum.p_HasNext()) {
				c_XMLNode layerNode = layersEnum.p_NextObject();
				c_XMLNode data = layerNode.p_getChild2("data",false);									
				// Each layer's data is a comma-separated list read row by row, six cells per row.
				// Every handled layer must hold at least 48 values, or the indexing below runs
				// past the array.
				String[] cells = bb_std_lang.split(data.p_value(), ",");
				String layer = layerNode.p_getAttribute("name");
				if(layer.compareTo("waves")==0) {
					// The grid is 6 columns (x 0..5) by 8 rows (y 0..7), so cell x=2, y=3 is read
					// from index 3*6+2 = 20.
					for(int y=0;y<=7;y++) {
						for(int x=0;x<=5;x++) {
							int value = LangUtil.parseInt(cells[y*6+x].trim());
							if(value!=0) {
								// Value 13 gives UP, 14 RIGHT, 15 DOWN and 16 LEFT. Any other
								// non-zero value still creates waves, with direction NONE.
								final int dir;
								if(value==13) 
									dir = c_Direction.m_UP;
								else if(value==14) 
									dir = c_Direction.m_RIGHT;
								else if(value==15) 
									dir = c_Direction.m_DOWN;
								else if(value==16) 
									dir = c_Direction.m_LEFT;
								else
									dir = c_Direction.m_NONE;
								m_objects.addLast(new c_Waves().m_Waves_new(x,y,dir));
							}
						}
					}
				} else {
					if(layer.compareTo("lighthouse")==0) {
						for(int y=0;y<=7;y++) {
							for(int x=0;x<=5;x++) {
								int value = LangUtil.parseInt(cells[y*6+x].trim());
								if(value!=0) {
									m_objects.addLast(new LightHouse().init(x,y));
								}
							}
						}					
					} else {
						if(layer.compareTo("immigrants")==0) {
							for(int y=0;y<=7;y++) {
								for(int x=0;x<=5;x++) {
									int value = LangUtil.parseInt(cells[y*6+x].trim());
									if(value!=0) {
										c_Immigrant img = new c_Immigrant().m_Immigrant_new(x,y);
										m_objects.addLast(img);
										m_immigrants++;
									}
								}
							}
						} else {
							if(layer.compareTo("player")==0) {
								for(int y=0;y<=7;y++) {
									for(int x=0;x<=5;x++) {
										int value = LangUtil.parseInt(cells[y*6+x].trim());
										if(value!=0) {
											// The boat is stored on the shared player as well as
											// in the list, so if several player cells are
											// non-zero, the last one scanned becomes
											// player.m_boat.
											c_Player player = c_GameScreen.m_getGameScreen().m_player;
											player.m_boat = new c_Boat().m_Boat_new(x,y);
											// Value 3 marks the boat as a monster; any other
											// non-zero value gives an ordinary boat.
											if(value==3)
												player.m_boat.m_isMonster=1;
											m_objects.addLast(player.m_boat);
										}
									}
								}							
							} else {
								if(layer.compareTo("goal")==0) {
									for(int y=0;y<=7;y++) {
										for(int x=0;x<=5;x++) {
											int value = LangUtil.parseInt(cells[y*6+x].trim());
											if(value!=0) {
												m_objects.addLast(new c_Goal().m_Goal_new(x,y));
											}
										}
									}
								} else {
									if(layer.compareTo("fixed")==0) {
										for(int y=0;y<=7;y++) {
											for(int x=0;x<=5;x++) {
												int value = LangUtil.parseInt(cells[y*6+x].trim());
												if(value!=0) {
													m_objects.addLast(new c_Island().m_Island_new(x,y));
												}
											}
										}
									} else {
										if(layer.compareTo("moveable")==0) {
											for(int y=0;y<=7;y++) {
												for(int x=0;x<=5;x++) {
													int value = LangUtil.parseInt(cells[y*6+x].trim());
													if(value!=0) {
														m_objects.addLast(new c_Buoy().m_Buoy_new(x,y));
													}
												}
											}
										} else {
											if(layer.compareTo("death")==0) {
												for(int y=0;y<=7;y++) {
													for(int x=0;x<=5;x++) {
														int value = LangUtil.parseInt(cells[y*6+x].trim());
														// Only values 3, 9 and 17 create objects here; other
														// values, non-zero ones included, are ignored.
														if(value==3)
															m_objects.addLast(new c_Monster().m_Monster_new(x,y));
														else if(value==9)
															m_objects.addLast(new c_Rock().m_Rock_new(x,y));
														else if(value==17)
															m_objects.addLast(new c_Mine().m_Mine_new(x,y));
													}
												}
											} else {
												// A layer named "hurt" creates nothing, and layers
												// with names not matched in this chain are ignored
												// the same way.
												if(layer.compareTo("hurt")!=0) {
													if(layer.compareTo("police")==0) {
														for(int y=0;y<=7;y++) {
															for(int x=0;x<=5;x++) {
																int value = LangUtil.parseInt(cells[y*6+x].trim());
																if(value!=0) {
																	m_objects.addLast(new c_Police().m_Police_new(x,y));
																}
															}
														}
													} else {
														if(layer.compareTo("turn")==0) {
															for(int y=0;y<=7;y++) {
																for(int x=0;x<=5;x++) {
																	int value = LangUtil.parseInt(cells[y*6+x].trim());
																	// Value 7 places a right-turning whirlwind and 8 a
																	// left-turning one; other values are ignored.
																	if(value==7)
																		m_objects.addLast(new c_Whirlwind().m_Whirlwind_new(x,y,c_Direction.m_RIGHT));
																	else if(value==8)
																		m_objects.addLast(new c_Whirlwind().m_Whirlwind_new(x,y,c_Direction.m_LEFT));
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
		// These player settings run even when parsing gave no document, so they need a boat
		// already set, either by the player layer or earlier.
		c_Player player = c_GameScreen.m_getGameScreen().m_player;
		player.m_boat.m_invisible = invisible;
		player.m_moves = 0;
		// split is only ever raised to 1 here; a map without it leaves player.m_split as it was.
		if(split!=0) player.m_split = 1;
		return 0;
	}
	public final int update() {
		// Each object advances once per call, in the list's current order, which the last draw may
		// have changed.
		final c_Enumerator10 e = m_objects.p_ObjectEnumerator();
		while(e.p_HasNext()) {
			c_MapObject o=e.p_NextObject();
			o.p_update();
		}
		return 0;
	}
	public final int draw() {
		// Sorting before painting decides which objects are drawn over which. It is redone every
		// frame, so position changes made by update are taken into account.
		m_objects.sort(1);
		c_Enumerator10 drawEnum = m_objects.p_ObjectEnumerator();
		while(drawEnum.p_HasNext()) {
			c_MapObject o=drawEnum.p_NextObject();
			o.p_draw();
		}
		// A second pass draws lighthouse tops and lights after every object, so they stay above
		// everything painted in the first pass.
		c_Enumerator10 aboveEnum = m_objects.p_ObjectEnumerator();
		while(aboveEnum.p_HasNext()) {
			c_MapObject o=aboveEnum.p_NextObject();
			if(bb_std_lang.as(LightHouse.class,o)!=null) {
				bb_std_lang.as(LightHouse.class,o).drawAbove();
			}
		}
		return 0;
	}
}
