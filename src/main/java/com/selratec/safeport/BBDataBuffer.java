/*
 * Fixed-size bytes read and written at absolute offsets, which leave the buffer's position
 * unmoved.
 */
package com.selratec.safeport;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A block of bytes; ints are little-endian.
 */
class BBDataBuffer {
	ByteBuffer _data;
	int _length;

	boolean _New(int length,boolean direct) {
		// Direct buffers live outside the Java heap.
		_data=(direct ? ByteBuffer.allocateDirect(length) : ByteBuffer.allocate(length)).order(ByteOrder.LITTLE_ENDIAN);
		_length=length;
		return true;
	}
	void Discard() {
		_data=null;
		_length=0;
	}
	int Length() {
		return _length;
	}
	/**
	 * A byte is sign-extended, so 0xFF reads as -1.
	 */
	int PeekByte(int addr) {
		return _data.get(addr);
	}
	void PokeByte(int addr,int value) {
		_data.put(addr,(byte)value);
	}
	int PeekInt(int addr) {
		return _data.getInt(addr);
	}
	void PokeInt(int addr,int value) {
		_data.putInt(addr,value);
	}
}
