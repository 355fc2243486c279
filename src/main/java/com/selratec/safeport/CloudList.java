package com.selratec.safeport;

class CloudList {
	
	CloudNode head = new CloudHeadNode().init();
	public final CloudList init() {
		return this;
	}
	public final CloudNode addLast(Clouds data) {
		// The new node is linked in before the head sentinel, which puts it at the tail of the
		// circular list.
		return new CloudNode().init(head,head.pred,data);
	}
	public final CloudList init2(Clouds[] data) {
		int i=0;
		while(i<bb_std_lang.length(data)) {
			Clouds t=data[i];
			i++;
			addLast(t);
		}
		return this;
	}
	public final CloudEnumerator objectEnumerator() {
		return new		CloudEnumerator().init(this);
	}
	public final boolean isSame(Clouds lhs,Clouds rhs) {
		return lhs==rhs;
	}	
	/**
	 * The next node is saved before unlinking so the walk can continue. Every node holding this
	 * same reference is removed.
	 */
	public final int removeEach(Clouds value) {
		CloudNode succ;
		for(CloudNode node=head.succ;node!=head;node=succ) {
			succ=node.succ;
			if(isSame(node.data,value)){
				node.remove();
			}
		}			
		return 0;
	}
	public final void remove(Clouds data) {
		removeEach(data);
	}
	/**
	 * Walks the whole list, so the cost grows with its length.
	 */
	public final int count() {
		int n=0;
		CloudNode node=head.succ;
		while(node!=head){
			node=node.succ;
			n+=1;
		}
		return n;
	}
}
