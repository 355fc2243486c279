/*
 * List head: m_HeadNode_new makes a one-node ring, meaning empty.
 */
package com.selratec.safeport;

class c_HeadNode3 extends c_Node5
{
	
	public c_HeadNode3()
	{
	
	}
	public final c_HeadNode3 m_HeadNode_new()
	{
		super.m_Node_new2();
		m__succ=this;
		m__pred=this;
		return this;
	}
}
