/*
 * Keeps c_Raindrops items in a sentinel-headed circular list. Building from an array appends each
 * element in array order, the enumerator walks the list, and items leave from the front or through
 * an identity lookup. Equality is reference equality, so two distinct drops with equal fields are
 * never confused.
 */
package com.selratec.safeport;

class c_List5 extends Object{
	c_Node7 m__head=new c_HeadNode5().m_HeadNode_new();
	public final c_List5 m_List_new(){
		return this;
	}
	
	public final c_Node7 p_AddLast5(c_Raindrops t_data){
		return (new c_Node7()).m_Node_new(m__head,m__head.m__pred,t_data);
	}
	
	public final c_List5 m_List_new2(c_Raindrops[] t_data){
		c_Raindrops[] t_array=t_data;
		int t_index=0;
		while(t_index<bb_std_lang.length(t_array)){
			c_Raindrops t_t=t_array[t_index];
			t_index=t_index+1;
			p_AddLast5(t_t);
		}
		return this;
	}
	
	public final int p_Clear(){
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	
	public final c_Enumerator3 p_ObjectEnumerator(){
		return (new c_Enumerator3()).m_Enumerator_new(this);
	}
	
	public final c_Raindrops p_RemoveFirst(){
		// Reads the data before unlinking the node, because afterwards the head's successor is the
		// next item. On an empty list the successor is the head itself.
		c_Raindrops t_data=m__head.m__succ.m__data;
		m__head.m__succ.p_Remove2();
		return t_data;
	}
	
	public final boolean p_Equals5(c_Raindrops t_lhs,c_Raindrops t_rhs){
		return t_lhs==t_rhs;
	}
	
	public final c_Node7 p_Find7(c_Raindrops t_value,c_Node7 t_start){
		while(t_start!=m__head){
			if(p_Equals5(t_value,t_start.m__data)){
				return t_start;
			}
			t_start=t_start.m__succ;
		}
		return null;
	}
	
	public final c_Node7 p_Find8(c_Raindrops t_value){
		return p_Find7(t_value,m__head.m__succ);
	}
	
	public final void p_RemoveFirst5(c_Raindrops t_value){
		c_Node7 t_node=p_Find8(t_value);
		if((t_node)!=null){
			t_node.p_Remove2();
		}
	}
}
