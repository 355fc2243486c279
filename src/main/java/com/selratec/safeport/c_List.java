/*
 * Keeps c_Clouds in a ring of c_Node3 nodes closed by the head node: new data is linked in just
 * before the head, so at the tail, and every walk stops on coming back to the head.
 */
package com.selratec.safeport;

class c_List {
	
	c_Node3 head = new c_HeadNode().m_HeadNode_new();
	public final c_List m_List_new() {
		return this;
	}
	public final c_Node3 p_AddLast(c_Clouds data) {
		return new c_Node3().m_Node_new(head,head.m__pred,data);
	}
	public final c_List init2(c_Clouds[] data) {
		int i=0;
		while(i<bb_std_lang.length(data)) {
			c_Clouds t=data[i];
			i++;
			p_AddLast(t);
		}
		return this;
	}
	public final c_Enumerator p_ObjectEnumerator() {
		return new		c_Enumerator().m_Enumerator_new(this);
	}
	public final boolean isSame(c_Clouds lhs,c_Clouds rhs) {
		// Matches by identity, not by equality.
		return lhs==rhs;
	}	
	public final int removeEach(c_Clouds value) {
		c_Node3 succ;
		for(c_Node3 node=head.m__succ;node!=head;node=succ) {
			// The successor is read first because removing the node unlinks it from the ring.
			succ=node.m__succ;
			if(isSame(node.m__data,value)){
				node.p_Remove2();
			}
		}			
		return 0;
	}
	public final void p_Remove(c_Clouds data) {
		removeEach(data);
	}
	public final int count() {
		int n=0;
		c_Node3 node=head.m__succ;
		while(node!=head){
			node=node.m__succ;
			n+=1;
		}
		return n;
	}
}
