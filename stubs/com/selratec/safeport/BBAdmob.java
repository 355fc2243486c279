package com.selratec.safeport;

/**
 * Stand-in for the ad banner service, which is not part of this build. It fetches and shows
 * nothing; it only keeps whether the banner was asked to show, with the style and layout given.
 */
class BBAdmob
{
	static BBAdmob m_admob;
	boolean m_shown;
	int m_style;
	int m_layout;
	
	public static BBAdmob GetAdmob()
	{
		if (m_admob==null)
		{
			m_admob=new BBAdmob();
		}
		return m_admob;
	}
	public final void ShowAdView(int style,int layout)
	{
		m_shown=true;
		m_style=style;
		m_layout=layout;
	}
	public final void HideAdView()
	{
		m_shown=false;
	}
}
