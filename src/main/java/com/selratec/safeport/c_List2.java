/*
 * Circular doubly linked list of map objects with a sentinel head node; an empty list is the head
 * linked to itself. Items are appended before the head, found by identity and reordered in place
 * by a merge sort that depends on p_Compare3 being overridden.
 */
package com.selratec.safeport;

class c_List2 {
	c_Node4 head = new c_HeadNode2().m_HeadNode_new();
	public final c_List2 m_List_new() {
		return this;
	}
	public final c_Node4 addLast(c_MapObject data) {
		// Linking the node between head.m__pred and head puts it at the tail.
		return new c_Node4().m_Node_new(head,head.m__pred,data);
	}
	public final c_List2 init2(c_MapObject[] data) {
		int i=0;
		while(i<bb_std_lang.length(data)) {
			c_MapObject t=data[i];
			i++;
			addLast(t);
		}	
		return this;
	}
	public final int clear() {
		head.m__succ=head;
		head.m__pred=head;
		return 0;
	}
	public final c_MapObject removeFirst() {
		c_MapObject data = head.m__succ.m__data;
		head.m__succ.p_Remove2();
		return data;
	}
	public final boolean isSame(c_MapObject lhs,c_MapObject rhs) {
		return lhs==rhs;
	}	
	/**
	 * Comparison is by reference. The search runs from start until it wraps back to the head and
	 * returns null if nothing matches.
	 */
	public final c_Node4 find(c_MapObject value,c_Node4 start) {
		while(start!=head) {
			if(isSame(value,start.m__data))
				return start;
			start=start.m__succ;
		}
		return null;
	}
	public final c_Node4 findFirst(c_MapObject data) {
		return find(data,head.m__succ);
	}	
	public final void p_RemoveFirst2(c_MapObject value) {
		c_Node4 node=findFirst(value);
		if(node!=null) node.p_Remove2();
	}	
	public final c_Enumerator10 p_ObjectEnumerator() {
		return new c_Enumerator10().m_Enumerator_new(this);
	}
	/**
	 * The base version only reports an error, so sort works only on a subclass that supplies an
	 * ordering.
	 */
	public int p_Compare3(c_MapObject lhs,c_MapObject rhs) {
		bb_std_lang.error("Unable to compare items");
		return 0;
	}
	// bottom-up merge sort of the linked list
	public final int sort(int order) {
		// A non-zero order sorts ascending and zero sorts descending, by flipping the sign of each
		// comparison.
		order=order!=0 ? 1 : -1;
		int insize=1;
		// Each pass merges neighbouring runs of insize nodes, and insize doubles until a pass does
		// one merge or none. Five nodes take 3, then 2, then 1 merges.
		for(;;){
			c_Node4 p=head.m__succ;
			c_Node4 tail=head;
			int merges=0;
			while(p!=head) {
				merges+=1;
				c_Node4 q;
				int j=0;
				q=p;
				int psize=0;
				while(j<insize){
					psize+=1;
					q=q.m__succ;
					if(q==head) break;
					j+=1;
				}
				int qsize=insize;
				while(psize!=0 || (qsize!=0 && q!=head)){
					c_Node4 t;
					if(psize==0){
						t=q;q=q.m__succ;qsize+=-1;
					}else if(qsize==0 || q==head){
						t=p;p=p.m__succ;psize+=-1;
					}else if(order*p_Compare3(p.m__data,q.m__data)<=0){
						t=p;p=p.m__succ;psize+=-1;
					}else{
						t=q;q=q.m__succ;qsize+=-1;
					}
					t.m__pred=tail;tail.m__succ=t;tail=t;
				}
				p=q;
			}
			tail.m__succ=head;head.m__pred=tail;
			if(merges<=1) return 0;
			insize*=2;
		}
	}
}
