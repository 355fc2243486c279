package com.selratec.safeport;

class ObjectList {
	ObjectNode head = new ObjectHeadNode().init();
	public final ObjectList init() {
		return this;
	}
	public final ObjectNode addLast(MapObject data) {
		return new ObjectNode().init(head,head.pred,data);
	}
	public final ObjectList init2(MapObject[] data) {
		int i=0;
		while(i<bb_std_lang.length(data)) {
			MapObject t=data[i];
			i++;
			addLast(t);
		}	
		return this;
	}
	/**
	 * Empties the list by pointing the head at itself. The old nodes keep their links to each
	 * other.
	 */
	public final int clear() {
		head.succ=head;
		head.pred=head;
		return 0;
	}
	public final MapObject removeFirst() {
		MapObject data = head.succ.data;
		head.succ.remove();
		return data;
	}
	public final boolean isSame(MapObject lhs,MapObject rhs) {
		return lhs==rhs;
	}	
	public final ObjectNode find(MapObject value,ObjectNode start) {
		while(start!=head) {
			if(isSame(value,start.data))
				return start;
			start=start.succ;
		}
		return null;
	}
	public final ObjectNode findFirst(MapObject data) {
		return find(data,head.succ);
	}	
	public final void removeValue(MapObject value) {
		ObjectNode node=findFirst(value);
		if(node!=null) node.remove();
	}	
	public final ObjectEnumerator objectEnumerator() {
		return new ObjectEnumerator().init(this);
	}
	/**
	 * Subclasses must override this for sort to work, because the base version raises an error.
	 */
	public int compare(MapObject lhs,MapObject rhs) {
		bb_std_lang.error("Unable to compare items");
		return 0;
	}
	// bottom-up merge sort of the linked list
	public final int sort(int order) {
		// 1 sorts ascending and -1 descending. Any nonzero argument counts as ascending.
		order=order!=0 ? 1 : -1;
		int insize=1;
		for(;;){
			ObjectNode p=head.succ;
			ObjectNode tail=head;
			int merges=0;
			while(p!=head) {
				merges+=1;
				ObjectNode q;
				int j=0;
				q=p;
				int psize=0;
				// Run p holds up to insize nodes, and run q starts right after it.
				while(j<insize){
					psize+=1;
					q=q.succ;
					if(q==head) break;
					j+=1;
				}
				int qsize=insize;
				while(psize!=0 || (qsize!=0 && q!=head)){
					ObjectNode t;
					if(psize==0){
						t=q;q=q.succ;qsize+=-1;
					}else if(qsize==0 || q==head){
						t=p;p=p.succ;psize+=-1;
					}else if(order*compare(p.data,q.data)<=0){
						t=p;p=p.succ;psize+=-1;
					}else{
						t=q;q=q.succ;qsize+=-1;
					}
					t.pred=tail;tail.succ=t;tail=t;
				}
				p=q;
			}
			// Closes the circular list after each pass.
			tail.succ=head;head.pred=tail;
			// Stops once a pass needed at most one merge. Run sizes double each pass: 1, 2, 4 and
			// so on.
			if(merges<=1) return 0;
			insize*=2;
		}
	}
}
