package com.selratec.safeport;

/**
 * The document: a nameless node whose only child is the root element.
 */
class c_XMLDoc extends c_XMLNode{
	public final c_XMLDoc m_XMLDoc_new(){
		super.m_XMLNode_new("");
		return this;
	}
}
