/*
 * Walks a chain of c_Node11 nodes and returns each node's c_XMLAttribute value. p_HasNext is true
 * until the current node is null. p_NextObject returns the current value and advances with
 * p_NextNode.
 */
package com.selratec.safeport;

class c_ValueEnumerator {
    c_Node11 m_node;

    c_ValueEnumerator() {
        this.m_node = null;
    }

    public final c_ValueEnumerator m_ValueEnumerator_new(c_Node11 node) {
        this.m_node = node;
        return this;
    }

    public final c_ValueEnumerator m_ValueEnumerator_new2() {
        return this;
    }

    public final boolean p_HasNext() {
        return this.m_node != null;
    }

    public final c_XMLAttribute p_NextObject() {
        c_Node11 current = this.m_node;
        this.m_node = this.m_node.p_NextNode();
        return current.m_value;
    }
}
