/*
 * Integer codes for the finger-up and finger-down states, compared by c_TouchManager.
 */
package com.selratec.safeport;

class c_TouchState {
    static int m_UP;
    static int m_DOWN;

    c_TouchState() {
    }
}
