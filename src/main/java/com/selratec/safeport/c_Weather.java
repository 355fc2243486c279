/*
 * Declares an empty class with no fields or methods.
 */
package com.selratec.safeport;

class c_Weather {
}
