/*
 * Shows a modal yes/no dialog over the screen that opened it. It fades in, waits for a click on
 * one of its two buttons, stores the answer and then hands control back to the previous screen.
 * m_state is -1 while fading and 1 while accepting input. m_retVal stays -1 until the user
 * answers, then holds 1 for yes or 0 for no.
 */
package com.selratec.safeport;

class c_MessageBox extends c_IGScreen{
	c_IGScreen m_oldScreen=null;
	String m_title="";
	String m_question="";
	float m_alpha=0.0f;
	int m_retVal=0;
	int m_state=0;
	c_IGFont m_font=null;
	c_Button m_btnYes=null;
	c_Button m_btnNo=null;
	public final c_MessageBox m_MessageBox_new(String t_title,String t_question,c_IGScreen t_previousScreen){
		super.m_IGScreen_new();
		m_oldScreen=t_previousScreen;
		m_title=t_title;
		m_question=t_question;
		m_alpha=0.0f;
		m_retVal=-1;
		m_state=-1;
		return this;
	}
	
	@Override
	public final int p_OnLoad(){
		m_font=c_Resources.m_fntPause;
		m_btnYes=(new c_Button().m_Button_new("YES",135.0f,480.0f,150,-1,null,c_Texts.m_messages[129]));
		m_btnNo=(new c_Button().m_Button_new("NO",345.0f,480.0f,150,-1,null,c_Texts.m_messages[130]));
		m_btnYes.p_setFont(m_font);
		m_btnNo.p_setFont(m_font);
		m_btnYes.p_setColor(164,164,164);
		m_btnYes.p_setColor2(79,129,199);
		m_btnNo.p_setColor(164,164,164);
		m_btnNo.p_setColor2(79,129,199);
		m_loaded=true;
		return 0;
	}
	
	@Override
	public final int p_OnUpdate(){
		if(m_state==-1){
			bb_std_lang.print("alpha:"+String.valueOf(m_alpha));
			// Moves alpha 20% of the remaining way toward 1 on each update (0, 0.2, 0.36, 0.488
			// …). It passes 0.99 on the 21st update, when it snaps to 1 and input is enabled.
			m_alpha+=(1.0f-m_alpha)*0.2f;
			if(m_alpha>=0.99f){
				m_alpha=1.0f;
				m_state=1;
			}
		}else{
			if(m_state==1){
				m_btnYes.p_update();
				m_btnNo.p_update();
				if(bb_input.g_MouseHit(0)!=0){
					if(m_btnYes.p_click((int)bb_autofit.g_VMouseX(true),(int)bb_autofit.g_VMouseY(true))!=0){
						m_retVal=1;
					}
					// No is tested after Yes, so it would win if both buttons reported a click.
					if(m_btnNo.p_click((int)bb_autofit.g_VMouseX(true),(int)bb_autofit.g_VMouseY(true))!=0){
						m_retVal=0;
					}
				}
				if(m_retVal!=-1){
					c_ScreenManager.m_setScreen(m_oldScreen,true);
				}
			}
		}
		return 0;
	}
	
	@Override
	public final int p_OnRender(){
		c_IGGraph.m_setAlpha(1.0f);
		// Draws the previous screen first, then a black rectangle at up to 80% opacity to dim it
		// behind the dialog.
		m_oldScreen.p_OnRender();
		c_IGGraph.m_setColor(0,0,0);
		c_IGGraph.m_setAlpha(0.8f*m_alpha);
		c_IGGraph.m_drawRect(-2.0f,-2.0f,484.0f,802.0f);
		c_IGGraph.m_setColor(200,200,200);
		c_IGGraph.m_setAlpha(m_alpha*1.0f);
		c_IGGraph.m_setFont(m_font);
		c_IGGraph.m_centerText(m_title,360.0f);
		c_IGGraph.m_centerText(m_question,400.0f);
		m_btnYes.p_draw();
		m_btnNo.p_draw();
		c_IGGraph.m_setFont(c_Resources.m_font);
		c_IGGraph.m_setAlpha(1.0f);
		c_IGGraph.m_setColor(255,255,255);
		return 0;
	}
	
	@Override
	public final int p_OnBack(){
		return 0;
	}
	public final c_MessageBox m_MessageBox_new2(){
		super.m_IGScreen_new();
		return this;
	}
}
