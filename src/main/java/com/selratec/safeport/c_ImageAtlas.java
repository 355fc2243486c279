/*
 * Reads a text atlas that lists named rectangles inside one shared image, and draws those
 * rectangles by name. Names are stored and looked up in upper case, so lookups ignore case.
 * Loading fills m_packedList and replaces m_image. The drawing and handle methods only read these
 * two, except that p_drawImage can shrink a stored width. The handle set here belongs to the
 * shared image, so it affects every later draw from the atlas.
 */
package com.selratec.safeport;

import com.monkey.LangUtil;

class c_ImageAtlas
{
  c_StringMap m_packedList=null;
  c_IGImage m_image=null;
  public final c_ImageAtlas m_ImageAtlas_new(){
    this.m_packedList=new c_StringMap().m_StringMap_new();
    return this;
  }
  public final void p_loadImageAtlas(String atlas,String imageName){
    String str;
    if(m_packedList==null){
      m_packedList=new c_StringMap().m_StringMap_new();
    }
    bb_std_lang.print(">> --- loading image atlas ---"+atlas+".atlas");
    str=bb_app.g_LoadString(atlas+".atlas");
    bb_std_lang.print("str:"+str);
    // An empty file raises an error through bb_std_lang.error.
    if(str.length()<1){
      bb_std_lang.error("atlas '"+atlas+".atlas' could not be read!");
    }
    // first line names the image file; each following line is a tab-separated entry
    String[] lines=bb_std_lang.split(str,"\n");
    String[] header=bb_std_lang.split(lines[0]," ");
    for(int f=1;f<bb_std_lang.length(lines)-1;f=f+1){
      String[] fields=bb_std_lang.split(lines[f],"\t");
      // Lines with fewer than nine tab-separated fields are skipped. Only the first seven fields
      // are read.
      if(bb_std_lang.length(fields)>=9){
        c_PackedData packed=new c_PackedData().m_PackedData_new();
        packed.m_file=fields[0].toUpperCase();
        packed.m_x=LangUtil.parseInt(fields[1].trim());
        packed.m_y=LangUtil.parseInt(fields[2].trim());
        packed.m_w=LangUtil.parseInt(fields[3].trim());
        packed.m_h=LangUtil.parseInt(fields[4].trim());
        packed.m_offsetX=LangUtil.parseInt(fields[5].trim());
        packed.m_offsetY=LangUtil.parseInt(fields[6].trim());
        bb_std_lang.print("packed list:"+packed.m_file+" at: ("+String.valueOf(packed.m_x)+","+String.valueOf(packed.m_y)+")");
        m_packedList.p_Set2(packed.m_file,packed);
      }
    }
    bb_std_lang.resize(lines,1);
    bb_std_lang.resize(header,1);
    if(m_image!=null){
      m_image.p_Discard();
    }
    // An explicit image name takes priority. Otherwise the second word of the header is used,
    // minus its last character.
    if(imageName.compareTo("")!=0){
      m_image=c_IGGraph.m_loadImage(imageName,0);
    }else{
      m_image=c_IGGraph.m_loadImage(bb_std_lang.slice(header[1],0,header[1].length()-1),0);
    }
    if(m_image==null){
      bb_std_lang.print("loading error");
    }else{
      bb_std_lang.print("loaded ok!");
    }
  }
  public static c_ImageAtlas m_load(String name,String image){
    c_ImageAtlas atlas=new c_ImageAtlas().m_ImageAtlas_new();
    atlas.p_loadImageAtlas(name,image);
    return atlas;
  }
  public final int p_drawImage(String name,float x,float y){
    if(this!=null){
      if(m_packedList!=null){
        c_PackedData packed=m_packedList.p_Get(name.toUpperCase());
        if(packed==null){
          bb_std_lang.print("error... packed data "+name.toUpperCase()+" not  found!");
        }else if(m_image!=null){
          // When an entry runs past the right edge of the image, its stored width is cut to fit,
          // and the cut width is kept for later draws. For x 500, w 40 and image width 512, w
          // becomes 12.
          if(packed.m_x+packed.m_w>m_image.p_width()){
            packed.m_w=m_image.p_width()-packed.m_x;
          }
          c_IGGraph.m_drawImageArea(m_image,(int)(x),(int)(y),packed.m_x,packed.m_y,packed.m_w,packed.m_h,0);
        }
      }
    }
    return 0;
  }
  public final int p_setImageHandle(String name,float x,float y){
    if(this!=null){
      if(m_packedList!=null){
        c_PackedData packed=m_packedList.p_Get(name.toUpperCase());
        if(packed!=null){
          if(m_image!=null){
            // x and y are fractions of the entry's size, so 0.5 on an entry 32 wide gives a handle
            // 16 pixels in.
            c_IGGraph.m_setImageHandle(m_image,(int)(packed.m_w*x),(int)(packed.m_h*y));
          }
        }
      }
    }
    return 0;
  }
  public final int p_setImageHandle2(float x,float y){
    if(this!=null){
      if(m_image!=null){
        c_IGGraph.m_setImageHandle(m_image,(int)(x),(int)(y));
      }
    }
    return 0;
  }
  public final int p_drawImageArea(String name,float x,float y,int left,int top,int w,int h){
    if(this!=null){
      if(m_packedList!=null){
        c_PackedData packed=m_packedList.p_Get(name.toUpperCase());
        if(packed==null){
          bb_std_lang.print("error... packed data "+name.toUpperCase()+" not  found!");
        }else if(m_image!=null){
          // The width is clamped using the entry's x, not x+left. left and top shift the source
          // rectangle inside the entry.
          if(packed.m_x+w>m_image.p_width()){
            w=m_image.p_width()-packed.m_x;
          }
          c_IGGraph.m_drawImageArea(m_image,(int)(x),(int)(y),packed.m_x+left,packed.m_y+top,w,h,0);
        }
      }
    }
    return 0;
  }
}
