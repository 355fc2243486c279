/*
 * Loads a bitmap font from a PNG sheet plus a comma-separated glyph table, then measures and draws
 * strings with it. m_load fills four 256-entry arrays (x, y, width, height) that p_textWidth,
 * p_textHeight and p_drawText all index by character code. Characters with codes of 256 or more
 * are skipped by all three. Drawing goes through c_IGGraph, so the current X scale affects where
 * each glyph is placed.
 */
package com.selratec.safeport;

import com.monkey.LangUtil;

class c_IGFont
{
  float m_spacing=0;
  c_IGImage m_Image=null;
  int[] m_posX=new int[0];
  int[] m_posY=new int[0];
  int[] m_width=new int[0];
  int[] m_height=new int[0];
  public final c_IGFont m_IGFont_new(){
    this.m_spacing=0.0f;
    return this;
  }
  public static c_IGFont m_load(String filename){
    c_IGFont font=new c_IGFont().m_IGFont_new();
    if(font.m_Image!=null){
      font.m_Image.p_Discard();
    }
    font.m_Image=c_IGGraph.m_loadImage(filename+".png",0);
    String table=bb_app.g_LoadString(filename+".txt");
    font.m_posX=new int[256];
    font.m_posY=new int[256];
    font.m_width=new int[256];
    font.m_height=new int[256];
    // four comma-separated values (x, y, width, height) per character, starting at code 32
    String[] data=bb_std_lang.split(table,",");
    int dataIndex=0;
    for(int ch=32;ch<256;ch++){
      // The table needs 224 groups of four values, covering codes 32 to 255 (896 values in all).
      // Each x read from the table is shifted right by one pixel.
      font.m_posX[ch]=LangUtil.parseInt(data[dataIndex].trim())+1;
      font.m_posY[ch]=LangUtil.parseInt(data[dataIndex+1].trim());
      font.m_width[ch]=LangUtil.parseInt(data[dataIndex+2].trim());
      font.m_height[ch]=LangUtil.parseInt(data[dataIndex+3].trim());
      // p_drawText reads height+1 rows, so the height is cut until that read ends inside the
      // image. For an image 64 high, posY 50 and height 20, 70 >= 64 gives height 64-50-1 = 13.
      if(font.m_posY[ch]+font.m_height[ch]>=c_IGGraph.m_imageHeight(font.m_Image)){
        font.m_height[ch]=c_IGGraph.m_imageHeight(font.m_Image)-font.m_posY[ch]-1;
      }
      dataIndex+=4;
    }
    return font;
  }
  public final int p_textWidth(String texto){
    int size=0;
    for(int index=0;index<texto.length();index++){
      int code=bb_igfunctions.g_Asc(bb_igfunctions.g_Mid(texto,index+1,1));
      if(code<256){
        // The result is truncated to int after each glyph, so a fractional spacing is cut at every
        // step rather than once at the end. With widths 5 and 6 and spacing 0, the result is 11.
        size=(int)(m_width[code]+size+m_spacing);
      }
    }
    return size;
  }
  public final void p_drawText(String texto,float x,float y){
    if(m_Image!=null){
      for(int index=0;index<texto.length();index++){
        int code=bb_igfunctions.g_Asc(bb_igfunctions.g_Mid(texto,index+1,1));
        if(code<256){
          // A space (code 32) draws nothing but still moves x forward.
          if(code!=32){
            // The glyph rectangle is one pixel wider and taller than the stored size. The position
            // is floored to whole pixels.
            c_IGGraph.m_drawImageArea(m_Image,(int)(float)Math.floor(x),(int)(float)Math.floor(y),m_posX[code],m_posY[code],m_width[code]+1,m_height[code]+1,0);
          }
          // The advance is scaled by the X scale, unlike p_textWidth, which returns unscaled
          // pixels.
          x+=(m_width[code]+m_spacing)*c_IGGraph.m_XScale;
        }
      }
    }
  }
  public final int p_textHeight(String texto){
    int size=0;
    for(int index=0;index<texto.length();index++){
      int code=bb_igfunctions.g_Asc(bb_igfunctions.g_Mid(texto,index+1,1));
      if(code<256){
        if(m_height[code]>size){
          size=m_height[code];
        }
      }
    }
    return size;
  }
}
