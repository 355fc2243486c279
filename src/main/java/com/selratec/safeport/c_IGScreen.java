/*
 * Base class for screens, with lifecycle hooks that do nothing and return 0. Subclasses override
 * the hooks that are not final, and p_OnLoad marks the screen as loaded.
 */
package com.selratec.safeport;

class c_IGScreen
{
  boolean m_loaded=false;
  int m_igsstate=0;
  public final c_IGScreen m_IGScreen_new(){
    return this;
  }
  public final int p_OnClose(){
    return 0;
  }
  public int p_OnLoad(){
    this.m_loaded=true;
    return 0;
  }
  public int p_OnUpdate(){
    return 0;
  }
  public int p_OnRender(){
    return 0;
  }
  public int p_OnSuspend(){
    return 0;
  }
  public int p_OnResume(){
    return 0;
  }
  public int p_OnBack(){
    return 0;
  }
}
