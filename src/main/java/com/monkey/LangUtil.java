package com.monkey;

/**
 * Text to number; 0 where the text holds no number.
 */
public class LangUtil{
	public static int parseInt(String t_str){
		try{
			return Integer.parseInt(t_str.trim());
		}catch(NumberFormatException t_e){
			return 0;
		}
	}
	public static float parseFloat(String t_str){
		try{
			return Float.parseFloat(t_str.trim());
		}catch(NumberFormatException t_e){
			return 0.0f;
		}
	}
}
