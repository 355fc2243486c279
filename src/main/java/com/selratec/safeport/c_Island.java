/*
 * A map object that draws the ISLAND.PNG atlas entry at its position and does nothing on update.
 */
package com.selratec.safeport;

class c_Island extends c_MapObject
{
  public final c_Island m_Island_new(int x,int y){
    super.m_MapObject_new(x,y);
    return this;
  }
  public final c_Island m_Island_new2(){
    super.m_MapObject_new2();
    return this;
  }
  @Override
  public final int p_draw(){
    c_Resources.m_atlas.p_drawImage("ISLAND.PNG",m_x,m_y);
    return 0;
  }
  @Override
  public final int p_update(){
    return 0;
  }
}
