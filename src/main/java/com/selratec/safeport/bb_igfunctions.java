package com.selratec.safeport;

import java.util.Locale;

class bb_igfunctions{
	/**
	 * A whole number from t_min to t_max, both included.
	 */
	public static int g_Rand(int t_min,int t_max){
		return t_min+(int)(bb_random.g_Rnd()*(t_max-t_min+1));
	}
	public static int g_Asc(String t_str){
		return t_str.charAt(0);
	}
	/**
	 * t_start counts from 1; the part is cut to what the string holds.
	 */
	public static String g_Mid(String t_str,int t_start,int t_count){
		int t_from=Math.max(0,Math.min(t_start-1,t_str.length()));
		return t_str.substring(t_from,Math.max(t_from,Math.min(t_from+t_count,t_str.length())));
	}
	public static String g_Left(String t_str,int t_count){
		return t_str.substring(0,Math.max(0,Math.min(t_count,t_str.length())));
	}
	/**
	 * The language of the device's default locale, e.g. "en" or "pt".
	 */
	public static String g_getOSLanguage(){
		return Locale.getDefault().getLanguage();
	}
}
