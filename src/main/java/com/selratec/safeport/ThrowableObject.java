/*
 * Unchecked exception that always carries the same fixed message and takes no arguments.
 */
package com.selratec.safeport;

class ThrowableObject extends RuntimeException{

	ThrowableObject(){
		
		super("Uncaught Monkey Exception");
	}
};
