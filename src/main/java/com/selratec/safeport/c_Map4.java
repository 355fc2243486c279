/*
 * Stores c_XMLAttribute values under string keys in a binary search tree ordered only by the
 * subclass's p_Compare2. p_Get and p_FindNode descend from m_root, and p_FirstNode follows left
 * links to the smallest key. p_Set2 attaches a red leaf, then calls p_InsertFixup, whose rotations
 * can replace m_root. The class has no method that removes a node.
 */
package com.selratec.safeport;

/**
 * Red-black tree ordered by p_Compare2. Colour 0 is red (a new node), 1 is black.
 */
abstract class c_Map4{
	c_Node11 m_root=null;
	public final c_Map4 m_Map_new(){
		return this;
	}
	public abstract int p_Compare2(String t_lhs,String t_rhs);
	public final c_Node11 p_FindNode(String t_key){
		c_Node11 t_node=m_root;
		while(t_node!=null){
			// Walks down one level per comparison, so a lookup costs one p_Compare2 call per level
			// of the tree.
			int t_cmp=p_Compare2(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else if(t_cmp<0){
				t_node=t_node.m_left;
			}else{
				return t_node;
			}
		}
		return null;
	}
	/**
	 * The leftmost node, which holds the smallest key; null when the map is empty.
	 */
	public final c_Node11 p_FirstNode(){
		c_Node11 t_node=m_root;
		if(t_node!=null){
			while(t_node.m_left!=null){
				t_node=t_node.m_left;
			}
		}
		return t_node;
	}
	public final c_XMLAttribute p_Get(String t_key){
		c_Node11 t_node=p_FindNode(t_key);
		if(t_node!=null){
			return t_node.m_value;
		}
		return null;
	}
	/**
	 * Replaces the value of a key already present; returns true only when a node was added.
	 */
	public final boolean p_Set2(String t_key,c_XMLAttribute t_value){
		c_Node11 t_node=m_root;
		c_Node11 t_parent=null;
		int t_cmp=0;
		while(t_node!=null){
			t_parent=t_node;
			t_cmp=p_Compare2(t_key,t_node.m_key);
			if(t_cmp>0){
				t_node=t_node.m_right;
			}else if(t_cmp<0){
				t_node=t_node.m_left;
			}else{
				t_node.m_value=t_value;
				return false;
			}
		}
		t_node=new c_Node11().m_Node_new(t_key,t_value,0,t_parent);
		if(t_parent==null){
			m_root=t_node;
		}else if(t_cmp>0){
			t_parent.m_right=t_node;
		}else{
			t_parent.m_left=t_node;
		}
		p_InsertFixup(t_node);
		return true;
	}
	/**
	 * Requires a non-null right child. The child takes t_node's place under its parent or as
	 * m_root, and t_node becomes its left child. The child's old left subtree moves to t_node's
	 * right, which keeps the in-order sequence of keys.
	 */
	final void p_RotateLeft(c_Node11 t_node){
		c_Node11 t_child=t_node.m_right;
		t_node.m_right=t_child.m_left;
		if(t_child.m_left!=null){
			t_child.m_left.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if(t_node.m_parent==null){
			m_root=t_child;
		}else if(t_node==t_node.m_parent.m_left){
			t_node.m_parent.m_left=t_child;
		}else{
			t_node.m_parent.m_right=t_child;
		}
		t_child.m_left=t_node;
		t_node.m_parent=t_child;
	}
	final void p_RotateRight(c_Node11 t_node){
		c_Node11 t_child=t_node.m_left;
		t_node.m_left=t_child.m_right;
		if(t_child.m_right!=null){
			t_child.m_right.m_parent=t_node;
		}
		t_child.m_parent=t_node.m_parent;
		if(t_node.m_parent==null){
			m_root=t_child;
		}else if(t_node==t_node.m_parent.m_right){
			t_node.m_parent.m_right=t_child;
		}else{
			t_node.m_parent.m_left=t_child;
		}
		t_child.m_right=t_node;
		t_node.m_parent=t_child;
	}
	/**
	 * Recolours and rotates until no red node has a red parent; the root ends black.
	 */
	final void p_InsertFixup(c_Node11 t_node){
		while(t_node.m_parent!=null && t_node.m_parent.m_color==0){
			c_Node11 t_parent=t_node.m_parent;
			c_Node11 t_grand=t_parent.m_parent;
			c_Node11 t_uncle=t_parent==t_grand.m_left?t_grand.m_right:t_grand.m_left;
			// With a red uncle, the grandparent's blackness moves down to both of its children.
			// The loop then goes on two levels up, since the grandparent is now red.
			if(t_uncle!=null && t_uncle.m_color==0){
				t_parent.m_color=1;
				t_uncle.m_color=1;
				t_grand.m_color=0;
				t_node=t_grand;
			}else if(t_parent==t_grand.m_left){
				// An inner child is first rotated out to the outer side, after which t_node names
				// the old parent.
				if(t_node==t_parent.m_right){
					t_node=t_parent;
					p_RotateLeft(t_node);
					t_parent=t_node.m_parent;
				}
				t_parent.m_color=1;
				t_grand.m_color=0;
				p_RotateRight(t_grand);
			}else{
				if(t_node==t_parent.m_left){
					t_node=t_parent;
					p_RotateRight(t_node);
					t_parent=t_node.m_parent;
				}
				t_parent.m_color=1;
				t_grand.m_color=0;
				p_RotateLeft(t_grand);
			}
		}
		m_root.m_color=1;
	}
}
