/*
 * Keeps a shared list of cloud sprites that scroll left across the screen, and signals when a wall
 * of flagged clouds has reached the left edge. m_setup fills the list in three bands: sparse
 * columns, then a dense flagged wall, then thinning columns. It also clears m_full. m_update then
 * moves every cloud and sets m_full, which m_covered reports. m_draw renders the list with a tint
 * for each sprite.
 */
package com.selratec.safeport;

class c_Clouds{
	int m_id;
	float m_x;
	int m_y;
	int m_flag;
	static c_List m_list;
	static int m_full;
	public final c_Clouds m_Clouds_new(int t_x,int t_y){
		this.m_x=(float)t_x;
		this.m_y=t_y;
		// The id picks both the cloud image and its tint in m_draw.
		this.m_id=bb_igfunctions.g_Rand(0,4);
		this.m_flag=0;
		m_list.p_AddLast(this);
		return this;
	}
	public final c_Clouds m_Clouds_new2(){
		return this;
	}
	public static int m_draw(){
		c_Enumerator t_=m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Clouds t_c=t_.p_NextObject();
			switch(t_c.m_id){
				case 0:
				case 2:
					c_IGGraph.m_setColor(255,255,255);
					break;
				case 1:
				case 3:
					c_IGGraph.m_setColor(245,245,245);
					break;
				case 4:
					c_IGGraph.m_setColor(240,240,240);
					break;
			}
			c_IGGraph.m_drawImage(c_Resources.m_imgCloud[t_c.m_id],(int)(t_c.m_x),t_c.m_y,0);
		}
		// Resets the colour so drawing after the clouds is not tinted.
		c_IGGraph.m_setColor(255,255,255);
		return 0;
	}
	public static int m_update(){
		c_Enumerator t_=m_list.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_Clouds t_c=t_.p_NextObject();
			// Clouds move a fixed 20 pixels per update, not per elapsed time.
			t_c.m_x-=20.0f;
			// Only a flagged cloud from the wall built in m_setup marks the screen as covered,
			// once it reaches x 10 or less.
			if(t_c.m_x<=10.0f && t_c.m_flag==1){
				m_full=1;
			}
			if(t_c.m_x<-300.0f){
				m_list.p_Remove(t_c);
			}
		}
		return 0;
	}
	public static int m_covered(){
		return m_full;
	}
	/**
	 * Trace: columns at x 480, 580 and 680 get 0, 4 and 8 random clouds. Seven flagged columns of
	 * 20 follow at x 780 to 1230, with y from 22 to 782 in steps of 40. After a 100 gap come
	 * columns of 10, 6 and 2 clouds at x 1405, 1480 and 1555.
	 */
	public static int m_setup(){
		int t_x=480;
		int t_numClouds=0;
		do{
			int t_cc=0;
			int t_y=22;
			// Each cloud sits a random 0 to dispY pixels below the previous one, so larger columns
			// are packed tighter; the first pass has no clouds and its inner loop never runs.
			float t_dispY=800.0f/(float)t_numClouds;
			while(t_cc<t_numClouds){
				t_y+=bb_igfunctions.g_Rand(0,(int)(t_dispY));
				new c_Clouds().m_Clouds_new(t_x,t_y);
				t_cc+=1;
			}
			t_x+=100;
			t_numClouds+=4;
		}while(!(t_numClouds==12));
		int t_r=0;
		do{
			int t_y2=-18;
			int t_cc2=0;
			do{
				t_y2=(int)((float)t_y2+40.0f);
				c_Clouds t_c=new c_Clouds().m_Clouds_new(t_x,t_y2);
				t_c.m_flag=1;
				t_cc2+=1;
			}while(!(t_cc2==20));
			t_x+=75;
			t_r+=1;
		}while(!(t_r==7));
		t_x+=100;
		int t_numClouds2=10;
		do{
			int t_y3=22;
			float t_dispY2=800.0f/(float)t_numClouds2;
			int t_cc3=0;
			do{
				t_y3+=bb_igfunctions.g_Rand(0,(int)(t_dispY2));
				new c_Clouds().m_Clouds_new(t_x,t_y3);
				t_cc3+=1;
			}while(!(t_cc3==t_numClouds2));
			t_x+=75;
			t_numClouds2-=4;
		}while(!(t_numClouds2==-2));
		m_full=0;
		return 0;
	}
	public c_Clouds(){
		m_id=0;
		m_x=0.0f;
		m_y=0;
		m_flag=0;
	}
}
