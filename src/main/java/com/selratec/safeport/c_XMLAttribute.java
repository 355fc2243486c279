/*
 * Holds one XML attribute's name in its original and lowercased forms together with its value; the
 * lowercase copy allows names to be compared case-insensitively.
 */
package com.selratec.safeport;

class c_XMLAttribute {
	String m_idLowercase="";
	String m_idNormalCase="";
	String m_value="";
	public final c_XMLAttribute m_XMLAttribute_new(String t_id,String t_value){
		// Lowercasing uses the default locale, and a null id throws here.
		this.m_idLowercase=t_id.toLowerCase();
		this.m_idNormalCase=t_id;
		this.m_value=t_value;
		return this;
	}
	public final c_XMLAttribute m_XMLAttribute_new2(){
		return this;
	}
}
