/*
 * Declares an empty package-private class holding no fields or methods.
 */
package com.selratec.safeport;

class bb_asyncsoundloader {
}
