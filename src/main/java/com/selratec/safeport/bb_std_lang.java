package com.selratec.safeport;

import android.util.Log;
import java.util.ArrayList;
import java.util.Arrays;

class bb_std_lang{
	static final double D2R=Math.PI/180.0;
	static final String[] emptyStringArray=new String[0];
	/**
	 * The object when it is an instance of the class, else null.
	 */
	static <T> T as(Class<T> t_class,Object t_obj){
		return t_class.isInstance(t_obj) ? t_class.cast(t_obj) : null;
	}
	static void print(String t_str){
		Log.i("SafePort",t_str);
	}
	/**
	 * error("") ends the game; the host finishes the Activity on it. Any other message is fatal.
	 */
	static void error(String t_msg){
		throw new RuntimeException(t_msg);
	}
	static void debugStop(){
	}
	static int length(Object[] t_arr){
		return t_arr.length;
	}
	static int length(int[] t_arr){
		return t_arr.length;
	}
	/**
	 * Splits on the separator taken literally, keeping every empty part, the last one included.
	 */
	static String[] split(String t_str,String t_sep){
		ArrayList<String> t_parts=new ArrayList<String>();
		int t_i=0;
		int t_j;
		while((t_j=t_str.indexOf(t_sep,t_i))!=-1){
			t_parts.add(t_str.substring(t_i,t_j));
			t_i=t_j+t_sep.length();
		}
		t_parts.add(t_str.substring(t_i));
		return t_parts.toArray(new String[t_parts.size()]);
	}
	/**
	 * New slots hold "".
	 */
	static String[] resize(String[] t_arr,int t_length){
		String[] t_res=Arrays.copyOf(t_arr,t_length);
		for(int t_i=t_arr.length;t_i<t_length;t_i++){
			t_res[t_i]="";
		}
		return t_res;
	}
	/**
	 * New slots hold null; the result is an array of the element class.
	 */
	static Object[] resize(Object[] t_arr,int t_length,Class<?> t_class){
		Object[] t_res=(Object[])java.lang.reflect.Array.newInstance(t_class,t_length);
		System.arraycopy(t_arr,0,t_res,0,Math.min(t_arr.length,t_length));
		return t_res;
	}
	static String slice(String t_str,int t_from,int t_to){
		return t_str.substring(t_from,t_to);
	}
	static Object[] sliceArray(Object[] t_arr,int t_from){
		return Arrays.copyOfRange(t_arr,t_from,t_arr.length);
	}
	static int[] sliceArray(int[] t_arr,int t_from,int t_to){
		return Arrays.copyOfRange(t_arr,t_from,t_to);
	}
	static int[] toChars(String t_str){
		int[] t_chars=new int[t_str.length()];
		for(int t_i=0;t_i<t_chars.length;t_i++){
			t_chars[t_i]=t_str.charAt(t_i);
		}
		return t_chars;
	}
	static String fromChars(int[] t_chars){
		StringBuilder t_buf=new StringBuilder(t_chars.length);
		for(int t_c:t_chars){
			t_buf.append((char)t_c);
		}
		return t_buf.toString();
	}
	/**
	 * n empty strings.
	 */
	static String[] stringArray(int t_n){
		String[] t_arr=new String[t_n];
		Arrays.fill(t_arr,"");
		return t_arr;
	}
}
