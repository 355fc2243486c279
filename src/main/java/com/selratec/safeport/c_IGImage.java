/*
 * Holds a loaded graphics image together with its frame size. Width and height return -1 when no
 * image is held.
 */
package com.selratec.safeport;

class c_IGImage
{
  c_Image m_image=null;
  int m_frameW=0;
  int m_frameH=0;
  public final int p_Discard(){
    if(this!=null){
      if(m_image!=null){
        m_image.p_Discard();
        // The reference is cleared, so a second call to p_Discard does nothing.
        m_image=null;
      }
    }
    return 0;
  }
  public final c_IGImage m_IGImage_new(){
    return this;
  }
  public final int p_width(){
    if(m_image!=null){
      return m_image.p_Width();
    }
    return -1;
  }
  public final int p_height(){
    if(m_image!=null){
      return m_image.p_Height();
    }
    return -1;
  }
}
