package com.selratec.safeport;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

/**
 * A file opened for reading (r), writing from empty (w) or reading and writing (u). A failed read
 * or write gives 0.
 */
class BBFileStream {
	RandomAccessFile _file;

	boolean Open(String path,String mode) {
		File file=BBAndroidGame.AndroidGame().PathToFile(path);
		if(file==null) {
			return false;
		}
		try {
			_file=new RandomAccessFile(file,mode.equals("r") ? "r" : "rw");
			if(mode.equals("w")) {
				_file.setLength(0);
			}
			return true;
		}catch(IOException ex) {
			return false;
		}
	}
	void Close() {
		try {
			_file.close();
		}catch(IOException ex) {
		}
		_file=null;
	}
	int Length() {
		try {
			return (int)_file.length();
		}catch(IOException ex) {
			return 0;
		}
	}
	int Seek(int position) {
		try {
			_file.seek(position);
			return position;
		}catch(IOException ex) {
			return 0;
		}
	}
	/**
	 * The buffer's bytes from offset to offset+count, as the file channel sees them.
	 */
	static ByteBuffer Range(BBDataBuffer buffer,int offset,int count) {
		ByteBuffer b=buffer._data.duplicate();
		b.position(offset);
		b.limit(offset+count);
		return b;
	}
	int Read(BBDataBuffer buffer,int offset,int count) {
		try {
			return Math.max(_file.getChannel().read(Range(buffer,offset,count)),0);
		}catch(IOException ex) {
			return 0;
		}
	}
	int Write(BBDataBuffer buffer,int offset,int count) {
		try {
			return _file.getChannel().write(Range(buffer,offset,count));
		}catch(IOException ex) {
			return 0;
		}
	}
}
