package com.selratec.safeport;

/**
 * An element: its name, its attributes by lowercased id, its child elements in document order
 * and the text directly inside it.
 */
class c_XMLNode{
	String m_name="";
	String m_value="";
	c_StringMap3 m_attributes=new c_StringMap3().m_StringMap_new();
	c_List7 m_children=new c_List7().m_List_new();
	public final c_XMLNode m_XMLNode_new(String t_name){
		m_name=t_name;
		return this;
	}
	/**
	 * Every element below this one with that name, in document order. Callers pass null and
	 * false for the last two parameters, which are not used.
	 */
	public final c_List7 p_getDescendants2(String t_name,String t_attributes,boolean t_b){
		c_List7 t_result=new c_List7().m_List_new();
		p_AddDescendants(t_name,t_result);
		return t_result;
	}
	private void p_AddDescendants(String t_name,c_List7 t_result){
		c_Enumerator4 t_e=m_children.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_XMLNode t_child=t_e.p_NextObject();
			if(t_child.m_name.compareTo(t_name)==0){
				t_result.p_AddLast7(t_child);
			}
			t_child.p_AddDescendants(t_name,t_result);
		}
	}
	/**
	 * The first child with that name, or null. The last parameter is not used.
	 */
	public final c_XMLNode p_getChild2(String t_name,boolean t_b){
		c_Enumerator4 t_e=m_children.p_ObjectEnumerator();
		while(t_e.p_HasNext()){
			c_XMLNode t_child=t_e.p_NextObject();
			if(t_child.m_name.compareTo(t_name)==0){
				return t_child;
			}
		}
		return null;
	}
	/**
	 * The attribute's value, matched without regard to case; "" where there is none.
	 */
	public final String p_getAttribute(String t_name){
		c_XMLAttribute t_attr=m_attributes.p_Get(t_name.toLowerCase());
		return t_attr!=null ? t_attr.m_value : "";
	}
	public final String p_value(){
		return m_value;
	}
}
