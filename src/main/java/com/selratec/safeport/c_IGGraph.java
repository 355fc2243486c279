/*
 * Keeps global drawing state in static fields (scale, rotation, alpha, colour, blend mode, current
 * font, virtual size) and wraps the graphics and autofit calls with clamping and null checks. The
 * image-drawing calls read the scale and rotation fields. Text calls go to m_curFont, which is
 * chosen by m_setFont. m_beginRender must run before m_endRender, because the end call turns the
 * stored start time into an elapsed time.
 */
package com.selratec.safeport;

class c_IGGraph
{
  /**
   * Static floats start at 0f, so until m_setScale runs, the transformed draw calls receive zero
   * scales.
   */
  static float m_XScale;
  static float m_YScale;
  static float m_angle;
  static float m_alpha;
  static int m_curR;
  static int m_curG;
  static int m_curB;
  static c_IGFont m_curFont;
  static int m_blend;
  static int m_frameTimer;
  static int m_fullscreen;
  static int m_vWidth;
  static int m_vHeight;
  public static int m_setupVideo(int width,int height,int fullScreen){
    bb_autofit.g_SetVirtualDisplay(width,height,1.0f);
    // Any value above 1 counts as 1 and any value below 0 counts as 0, so 2 becomes 1.
    if(fullScreen>1){
      fullScreen=1;
    }
    if(fullScreen<0){
      fullScreen=0;
    }
    m_fullscreen=fullScreen;
    m_vWidth=width;
    m_vHeight=height;
    return 0;
  }
  public static int m_setBlend(int blendMode){
    // The mode is cached, so the graphics call is skipped when the mode is unchanged. m_blend
    // starts at 0, so a first call with 0 sends nothing.
    if(m_blend!=blendMode){
      bb_graphics.g_SetBlend(blendMode);
      m_blend=blendMode;
    }
    return 0;
  }
  public static int m_beginRender(boolean borders){
    m_frameTimer=bb_app.g_Millisecs();
    bb_autofit.g_UpdateVirtualDisplay(true,borders);
    // Each frame starts in blend mode 0.
    m_setBlend(0);
    return 0;
  }
  public static int m_setAlpha(float fAlpha){
    // Alpha is kept within 0..1, so 1.5 is stored and applied as 1.0.
    if(fAlpha<0.0f){
      fAlpha=0.0f;
    }
    m_alpha=fAlpha;
    if(fAlpha>1.0f){
      m_alpha=1.0f;
    }
    bb_graphics.g_SetAlpha(m_alpha);
    return 0;
  }
  public static int m_setColor(int r,int g,int b){
    // Each channel is clamped to 0..255 on its own, so (300, -5, 10) becomes (255, 0, 10).
    if(r<0){
      r=0;
    }else if(r>255){
      r=255;
    }
    if(g<0){
      g=0;
    }else if(g>255){
      g=255;
    }
    if(b<0){
      b=0;
    }else if(b>255){
      b=255;
    }
    m_curR=r;
    m_curB=b;
    m_curG=g;
    bb_graphics.g_SetColor(r,g,b);
    return 0;
  }
  public static int m_drawRect(float x,float y,float width,float height){
    bb_graphics.g_DrawRect(x,y,width,height);
    return 0;
  }
  public static int m_endRender(int mx,int my){
    m_frameTimer=bb_app.g_Millisecs()-m_frameTimer;
    return 0;
  }
  public static c_IGImage m_loadImage(String file,int flags){
    c_IGImage image=new c_IGImage().m_IGImage_new();
    if(file.compareTo("")==0){
      bb_std_lang.error("You need an image name!");
    }else{
      bb_std_lang.print("loading image "+file+"...");
    }
    image.m_image=bb_graphics.g_LoadImage(file,1,flags);
    // On a failed load, null is returned instead of an empty wrapper, so callers must check for
    // null.
    if(image.m_image==null){
      bb_std_lang.print("Imagem nao encontrada:"+file);
      image=null;
    }else{
      image.m_frameW=image.m_image.p_Width();
      image.m_frameH=image.m_image.p_Height();
    }
    return image;
  }
  public static int m_setImageHandle(c_IGImage img,int handleX,int handleY){
    if(img!=null){
      if(img.m_image!=null){
        img.m_image.p_SetHandle(handleX,handleY);
      }
    }
    return 0;
  }
  public static c_IGImage m_loadAnimImage(String file,int frameWidth,int frameHeight,int numFrames,int flags){
    c_IGImage image=new c_IGImage().m_IGImage_new();
    bb_std_lang.print("Loading anim image "+file);
    image.m_image=bb_graphics.g_LoadImage2(file,frameWidth,frameHeight,numFrames,flags);
    if(image.m_image==null){
      bb_std_lang.print("Imagem nao encontrada:"+file);
      image=null;
    }else{
      // A value of -1 marks a strip of animation frames, unlike the whole-image sizes that
      // m_loadImage records.
      image.m_frameW=-1;
      image.m_frameH=-1;
    }
    return image;
  }
  public static int m_imageHeight(c_IGImage img){
    if(img!=null){
      if(img.m_image!=null){
        return img.m_image.p_Height();
      }
    }
    // Returns 0 for a null image or an image that has not loaded.
    return 0;
  }
  public static c_IGFont m_loadFont(String filename){
    return c_IGFont.m_load(filename);
  }
  public static int m_drawImageArea(c_IGImage img,int posX,int posY,int srcX,int srcY,int width,int height,int frame){
    if(img!=null){
      if(img.m_image!=null){
        bb_graphics.g_DrawImageRect2(img.m_image,posX,posY,srcX,srcY,width,height,m_angle,m_XScale,m_YScale,frame);
      }
    }
    return 0;
  }
  public static int m_setFont(c_IGFont fnt){
    // A null font is ignored, so the font set before stays in use.
    if(fnt!=null){
      m_curFont=fnt;
    }
    return 0;
  }
  public static int m_textWidth(String txt){
    if(m_curFont!=null){
      return m_curFont.p_textWidth(txt);
    }
    return 0;
  }
  public static int m_drawText(String txt,float x,float y){
    if(m_curFont!=null){
      m_curFont.p_drawText(txt,x,y);
    }
    return 0;
  }
  public static void m_centerText(String txt,float y){
    // The scaled width is centred on the virtual width. For width 320, text 100 and scale 1, x =
    // (320-100)/2 = 110.
    m_drawText(txt,((float)m_vWidth-(float)m_textWidth(txt)*m_XScale)/2.0f,y);
  }
  public static int m_drawImage(c_IGImage img,int posX,int posY,int frame){
    if(img!=null){
      if(img.m_image!=null){
        // The plain draw is used only when there is no scaling or rotation. Any other case goes
        // through the transformed call.
        if(m_XScale==1.0f && m_YScale==1.0f && m_angle==0.0f){
          bb_graphics.g_DrawImage(img.m_image,posX,posY,frame);
        }else{
          bb_graphics.g_DrawImage2(img.m_image,posX,posY,m_angle,m_XScale,m_YScale,frame);
        }
      }
    }
    return 0;
  }
  public static int m_setScale(float fSX,float fSY){
    m_XScale=fSX;
    m_YScale=fSY;
    return 0;
  }
  public static int m_setRotation(float fAngle){
    m_angle=fAngle;
    return 0;
  }
  public static int m_drawLine(float x,float y,float x2,float y2){
    bb_graphics.g_DrawLine(x,y,x2,y2);
    return 0;
  }
  public static int m_textHeight(String txt){
    if(m_curFont!=null){
      return m_curFont.p_textHeight(txt);
    }
    return 0;
  }
}
