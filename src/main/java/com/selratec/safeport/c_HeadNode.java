/*
 * List sentinel: m_HeadNode_new points succ and pred at itself, forming an empty ring.
 */
package com.selratec.safeport;

class c_HeadNode extends c_Node3
{
	
	public c_HeadNode()
	{
	
	}
	public final c_HeadNode m_HeadNode_new()
	{
		super.m_Node_new2();
		m__succ=this;
		m__pred=this;
		return this;
	}
}
