/*
 * Holds c_LittleHearts in a ring of c_Node14 nodes closed by the head node; data is added before
 * the head, and searches and counts walk the successors until they return to it.
 */
package com.selratec.safeport;

class c_List10 {
	c_Node14 head = new c_HeadNode10().m_HeadNode_new();
	public final c_List10 m_List_new() {
		return this;
	}
	public final c_Node14 p_AddLast10(c_LittleHearts data) {
		return new c_Node14().m_Node_new(head,head.m__pred,data);
	}
	public final c_List10 init2(c_LittleHearts[] data) {
		int i=0;
		while(i<bb_std_lang.length(data)) {
			c_LittleHearts t=data[i];
			i++;
			p_AddLast10(t);
		}
		return this;
	}
	public final c_Enumerator8 p_ObjectEnumerator() {
		return new c_Enumerator8().m_Enumerator_new(this);
	}

	public final c_LittleHearts removeFirst() {
		c_LittleHearts data=head.m__succ.m__data;
		head.m__succ.p_Remove2();
		return data;
	}
	public final boolean isSame(c_LittleHearts lhs,c_LittleHearts rhs) {
		return lhs==rhs;
	}	
	public final c_Node14 find(c_LittleHearts value,c_Node14 start) {
		// Stops on reaching the head, so with no match it gives null; matching is by identity, not
		// equality.
		while(start!=head){
			if(isSame(value,start.m__data))
				return start;
			start=start.m__succ;
		}
		return null;
	}
	public final c_Node14 findFirst(c_LittleHearts value) {
		return find(value,head.m__succ);
	}
	/**
	 * Unlinks only the earliest match; no match leaves the list as it was.
	 */
	public final void p_RemoveFirst9(c_LittleHearts value) {
		c_Node14 node=findFirst(value);
		if(node!=null) node.p_Remove2();
	}
	public final int count() {
		int n=0;
		c_Node14 node=head.m__succ;
		while(node!=head){
			node=node.m__succ;
			n+=1;
		}
		return n;
	}
}
