/*
 * Declares an empty package-private class; nothing is defined inside it.
 */
package com.selratec.safeport;

class bb_button {
}
