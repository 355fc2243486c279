package com.selratec.safeport;

import java.util.ArrayList;

class bb_xml{
	/**
	 * Reads declarations, comments, elements with attributes in either quote, self-closing
	 * elements and text; entities are kept as written. Gives null when the input is not
	 * well-formed: a tag, comment or declaration left open, a mismatched or missing end tag, an
	 * attribute without a quoted value, text outside the root, or not exactly one root element.
	 * The last two parameters are not used.
	 */
	public static c_XMLDoc g_ParseXML(String t_raw,Object t_error,int t_options){
		c_XMLDoc t_doc=new c_XMLDoc().m_XMLDoc_new();
		ArrayList<c_XMLNode> t_open=new ArrayList<c_XMLNode>();
		c_XMLNode t_cur=t_doc;
		boolean t_root=false;
		int t_n=t_raw.length();
		int t_i=0;
		while(t_i<t_n){
			int t_lt=t_raw.indexOf('<',t_i);
			if(t_lt==-1){
				t_lt=t_n;
			}
			String t_text=t_raw.substring(t_i,t_lt);
			if(t_cur!=t_doc){
				t_cur.m_value+=t_text;
			}else if(t_text.trim().length()!=0){
				return null;
			}
			if(t_lt==t_n){
				break;
			}
			if(t_raw.startsWith("<!--",t_lt) || t_raw.startsWith("<?",t_lt)){
				String t_close=t_raw.startsWith("<?",t_lt) ? "?>" : "-->";
				int t_end=t_raw.indexOf(t_close,t_lt+2);
				if(t_end==-1){
					return null;
				}
				t_i=t_end+t_close.length();
				continue;
			}
			if(t_raw.startsWith("</",t_lt)){
				t_i=g_NameEnd(t_raw,t_lt+2);
				String t_name=t_raw.substring(t_lt+2,t_i);
				t_i=g_SkipSpace(t_raw,t_i);
				if(t_cur==t_doc || t_name.compareTo(t_cur.m_name)!=0 || !t_raw.startsWith(">",t_i)){
					return null;
				}
				t_open.remove(t_open.size()-1);
				t_cur=t_open.isEmpty() ? t_doc : t_open.get(t_open.size()-1);
				t_i+=1;
				continue;
			}
			t_i=g_NameEnd(t_raw,t_lt+1);
			if(t_i==t_lt+1 || t_cur==t_doc && t_root){
				return null;
			}
			c_XMLNode t_node=new c_XMLNode().m_XMLNode_new(t_raw.substring(t_lt+1,t_i));
			t_cur.m_children.p_AddLast7(t_node);
			if(t_cur==t_doc){
				t_root=true;
			}
			while(true){
				t_i=g_SkipSpace(t_raw,t_i);
				if(t_raw.startsWith("/>",t_i)){
					t_i+=2;
					break;
				}
				if(t_raw.startsWith(">",t_i)){
					t_i+=1;
					t_open.add(t_node);
					t_cur=t_node;
					break;
				}
				int t_start=t_i;
				t_i=g_NameEnd(t_raw,t_i);
				String t_id=t_raw.substring(t_start,t_i);
				t_i=g_SkipSpace(t_raw,t_i);
				if(t_id.length()==0 || !t_raw.startsWith("=",t_i)){
					return null;
				}
				t_i=g_SkipSpace(t_raw,t_i+1);
				if(t_i>=t_n || t_raw.charAt(t_i)!='"' && t_raw.charAt(t_i)!='\''){
					return null;
				}
				int t_end=t_raw.indexOf(t_raw.charAt(t_i),t_i+1);
				if(t_end==-1){
					return null;
				}
				t_node.m_attributes.p_Set2(t_id.toLowerCase(),new c_XMLAttribute().m_XMLAttribute_new(t_id,t_raw.substring(t_i+1,t_end)));
				t_i=t_end+1;
			}
		}
		if(t_cur!=t_doc || !t_root){
			return null;
		}
		return t_doc;
	}
	private static int g_SkipSpace(String t_str,int t_i){
		while(t_i<t_str.length() && t_str.charAt(t_i)<=' '){
			t_i+=1;
		}
		return t_i;
	}
	/**
	 * Where a name starting at t_i ends: at white space, '/', '>', '=' or the end of the text.
	 */
	private static int g_NameEnd(String t_str,int t_i){
		while(t_i<t_str.length() && t_str.charAt(t_i)>' ' && "/>=".indexOf(t_str.charAt(t_i))==-1){
			t_i+=1;
		}
		return t_i;
	}
}
