/*
 * List head node: self-linked succ and pred mean no elements.
 */
package com.selratec.safeport;

class c_HeadNode8 extends c_Node12
{
	
	public c_HeadNode8()
	{
	
	}
	public final c_HeadNode8 m_HeadNode_new()
	{
		super.m_Node_new2();
		m__succ=this;
		m__pred=this;
		return this;
	}
}
