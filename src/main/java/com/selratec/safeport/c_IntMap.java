/*
 * Integer-keyed map that orders its keys through p_Compare.
 */
package com.selratec.safeport;

class c_IntMap extends c_Map
{
  public final c_IntMap m_IntMap_new(){
    super.m_Map_new();
    return this;
  }
  @Override
  public final int p_Compare(int lhs,int rhs){
    // The sign gives the order, so comparing 3 with 7 gives -4.
    return lhs-rhs;
  }
}
