package com.selratec.safeport;

class LittleHeartsList {
	LittleHeartsNode head = new LittleHeartsHeadNode().init();
	public final LittleHeartsList init() {
		return this;
	}
	public final LittleHeartsNode addLast(LittleHearts data) {
		return new LittleHeartsNode().init(head,head.pred,data);
	}
	public final LittleHeartsList init2(LittleHearts[] data) {
		int i=0;
		while(i<bb_std_lang.length(data)) {
			LittleHearts t=data[i];
			i++;
			addLast(t);
		}
		return this;
	}
	public final LittleHeartsEnumerator objectEnumerator() {
		return new LittleHeartsEnumerator().init(this);
	}

	/**
	 * On an empty list, head.succ is the head sentinel itself.
	 */
	public final LittleHearts removeFirst() {
		LittleHearts data=head.succ.data;
		head.succ.remove();
		return data;
	}
	public final boolean isSame(LittleHearts lhs,LittleHearts rhs) {
		return lhs==rhs;
	}	
	/**
	 * Searches from start up to the sentinel using reference equality. Returns null if no node
	 * matches.
	 */
	public final LittleHeartsNode find(LittleHearts value,LittleHeartsNode start) {
		while(start!=head){
			if(isSame(value,start.data))
				return start;
			start=start.succ;
		}
		return null;
	}
	public final LittleHeartsNode findFirst(LittleHearts value) {
		return find(value,head.succ);
	}
	/**
	 * Only the first matching node is removed.
	 */
	public final void removeValue(LittleHearts value) {
		LittleHeartsNode node=findFirst(value);
		if(node!=null) node.remove();
	}
	/**
	 * Walks the whole list, so the cost grows with its length.
	 */
	public final int count() {
		int n=0;
		LittleHeartsNode node=head.succ;
		while(node!=head){
			node=node.succ;
			n+=1;
		}
		return n;
	}
}
