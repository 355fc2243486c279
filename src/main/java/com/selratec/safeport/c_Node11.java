/*
 * Holds one entry of a tree keyed by strings with c_XMLAttribute values, with child, parent and
 * color fields. p_NextNode walks those links to step through the entries in key order.
 */
package com.selratec.safeport;

class c_Node11{
	String m_key="";
	c_Node11 m_right=null;
	c_Node11 m_left=null;
	c_XMLAttribute m_value=null;
	int m_color=0;
	c_Node11 m_parent=null;
	public final c_Node11 m_Node_new(String t_key,c_XMLAttribute t_value,int t_color,c_Node11 t_parent){
		this.m_key=t_key;
		this.m_value=t_value;
		this.m_color=t_color;
		this.m_parent=t_parent;
		return this;
	}
	public final c_Node11 m_Node_new2(){
		return this;
	}
	/**
	 * Returns the in-order successor. If there is a right subtree, that is its leftmost node;
	 * otherwise it is the first ancestor reached by climbing up from a left child. It returns null
	 * after the last node.
	 */
	public final c_Node11 p_NextNode(){
		if((m_right)!=null){
			c_Node11 t_node=m_right;
			while((t_node.m_left)!=null){
				t_node=t_node.m_left;
			}
			return t_node;
		}
		c_Node11 t_node2=this;
		c_Node11 t_parent=m_parent;
		while(((t_parent)!=null) && t_node2==t_parent.m_right){
			t_node2=t_parent;
			t_parent=t_parent.m_parent;
		}
		return t_parent;
	}
}
