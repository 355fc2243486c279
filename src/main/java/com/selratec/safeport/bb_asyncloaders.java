/*
 * Declares an empty package-private class; it has no code inside.
 */
package com.selratec.safeport;

class bb_asyncloaders {
}
