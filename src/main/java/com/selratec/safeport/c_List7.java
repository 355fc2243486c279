/*
 * Keeps c_XMLNode items in a circular list around a sentinel head, used from the back like a
 * stack. Items are appended at the tail, read with p_Last2 and popped with p_RemoveLast, and
 * p_IsEmpty is true when the head links only to itself. Value lookups walk backwards along
 * predecessor links and match by reference.
 */
package com.selratec.safeport;

class c_List7 extends Object{
	c_Node9 m__head=new c_HeadNode7().m_HeadNode_new();
	public final c_List7 m_List_new(){
		return this;
	}
	
	public final c_Node9 p_AddLast7(c_XMLNode t_data){
		return (new c_Node9()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	
	public final c_List7 m_List_new2(c_XMLNode[] t_data){
		c_XMLNode[] t_array=t_data;
		int t_index=0;
		while(t_index<bb_std_lang.length(t_array)){
			c_XMLNode t_t=t_array[t_index];
			t_index=t_index+1;
			p_AddLast7(t_t);
		}
		return this;
	}
	
	public final c_XMLNode p_RemoveLast(){
		// Only valid on a non-empty list, so check p_IsEmpty first; when the list is empty the
		// head's predecessor is the head itself.
		c_XMLNode t_data=m__head.m__pred.m__data;
		m__head.m__pred.p_Remove2();
		return t_data;
	}
	
	public final boolean p_Equals7(c_XMLNode t_lhs,c_XMLNode t_rhs){
		return t_lhs==t_rhs;
	}
	
	public final c_Node9 p_FindLast(c_XMLNode t_value,c_Node9 t_start){
		while(t_start!=m__head){
			if(p_Equals7(t_value,t_start.m__data)){
				return t_start;
			}
			t_start=t_start.m__pred;
		}
		return null;
	}
	
	public final c_Node9 p_FindLast2(c_XMLNode t_value){
		return p_FindLast(t_value,m__head.m__pred);
	}
	
	public final void p_RemoveLast2(c_XMLNode t_value){
		c_Node9 t_node=p_FindLast2(t_value);
		if((t_node)!=null){
			t_node.p_Remove2();
		}
	}
	
	public final boolean p_IsEmpty(){
		return m__head.m__succ==m__head;
	}
	
	public final c_XMLNode p_Last2(){
		return m__head.m__pred.m__data;
	}
	
	public final c_Enumerator4 p_ObjectEnumerator(){
		return (new c_Enumerator4()).m_Enumerator_new(this);
	}
}
