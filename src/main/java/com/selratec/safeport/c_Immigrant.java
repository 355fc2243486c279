/*
 * A map object drawn from the atlas with a gentle vertical bob. Each update advances the bob's
 * phase, and the draw turns that phase into a small offset.
 */
package com.selratec.safeport;

class c_Immigrant extends c_MapObject
{
  float m_alpha=0;
  float m_sway=0;
  public final c_Immigrant m_Immigrant_new(int x,int y){
    super.m_MapObject_new(x,y);
    m_alpha=1;
    return this;
  }
  public final c_Immigrant m_Immigrant_new2(){
    super.m_MapObject_new2();
    return this;
  }
  
  @Override
  public final int p_update(){
      // The phase moves 8 degrees per update and wraps after passing 360.
      m_sway+=8.0f;
      if(m_sway>360.0f)
          m_sway-=360.0f;
    return 0;
  }
  @Override
  public final int p_draw(){
      c_IGGraph.m_setAlpha(m_alpha);
      // The handle belongs to the shared atlas image, so it is reset to (0,0) after drawing, and
      // alpha is reset to 1.
      c_Resources.m_atlas.p_setImageHandle2(15,28);
   	  // The sine of the phase, times 2, moves the sprite up to 2 pixels up or down.
   	  c_Resources.m_atlas.p_drawImage("IMMIGRANT.PNG",m_x+40,m_y+72+(float)Math.sin(m_sway*bb_std_lang.D2R)*2.0f);
   	  c_Resources.m_atlas.p_setImageHandle2(0,0);
      c_IGGraph.m_setAlpha(1);
    return 0;
  }
}
