package com.peldavan.ground.sort.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 
 * SimpleRafDecorator wraps a RandomAccessFile to allow one to read a file and manipulate it similar to a '
 * BufferedReader.readLine()' type interface.  This class keeps track of a bufferSize and reads from the underlying 
 * RandomAccessFile into this buffer.
 * 
 * One unique contribution to this call natvigation within the internal buffer via a single integer and allowing movement within the buffer
 * by incrementing the offset accordingly.  While this doesn't allow for random access within the buffer, it is expected that in most cases, 
 * the caller will be moving sequentially thru the file.  If the caller does need to navigate back or random locations, this class can seek to
 * a location in the file and then begin reading again from this location.
 * 
 *
 */
public class SimpleRafDecorator {
	/**
	 * Opened read-only; the caller must call close().
	 */
	RandomAccessFile raf;
	
	/** keeps track of the current offset within the file so we can reposition if needed **/
	long currentFileOffset;
	
	/** keeps track of the current size of the data read in the internal buffer **/
	int currentBufferSize;
	
	/** keeps track of the current offset within our internal buffer so we don't have to navigate the file **/
	int currentBufferOffset;
	
	/** we allocate an internal buffer to use to read in some data*/
	private char[] charBuffer;
	
	/**
	 * End of file indicator
	 */
	private static final int EOF = -1;
	
	/**
	 * end of line character, linux interpretation
	 */
	private static final char EOL = '\n';
	
	/**
	 * defined default max buffer size
	 */
	private int maxBufferSize = 8192;
	
	/**
	 * initial capacity of the buffers allocated for message strings
	 */
	private int messageStringSize = 200;
	
	/**
	 * Constructor used to create the decorator based on a File object
	 * @param f the file to decorate with default charBuffer size 
	 * @throws FileNotFoundException can be thrown by the constructor
	 */
	public SimpleRafDecorator( File f ) throws FileNotFoundException {
		this.raf = new RandomAccessFile( f, "r" );
		charBuffer = new char[ this.maxBufferSize ];
	}
	
	
	/**
	 * constructor used to create the Decorator based on a File object
	 * @param f file to decorate
	 * @param maxBufferSize size of the charBuffer to use to read in the file.
	 * @throws FileNotFoundException can be thrown by the constructor
	 */
	public SimpleRafDecorator(File f, int maxBufferSize) throws FileNotFoundException {
		this.raf = new RandomAccessFile( f, "r" );
		
		// A size of zero or less keeps the default of 8192.
		if (maxBufferSize > 0) {
			this.maxBufferSize = maxBufferSize;
		}
		charBuffer = new char[ this.maxBufferSize ];
	}
	
	
	/**
	 * This method will read a line from the file, starting at the offset provided
	 * @param offset number of bytes within the file to begin reading a line of data
	 * @return a String representing the line read from the file.
	 * @throws IOException can be thrown when reading from disk
	 */
	public synchronized String readLine(long offset) throws IOException {
		
		// position the 'raf' to right offset
		this.setCurrentFileOffset(offset);		
		// No seek happens only when the buffer is used up and offset equals the current file offset.
		return this.readLine();
	}


	/**
	 * reads a line from the file at the current offset
	 * @return string read
	 * @throws IOException can be thrown when reading from disk
	 */
	public synchronized String readLine() throws IOException {
		
		// EOF is stored in currentFileOffset itself, so once reached every call returns null until
		// readLine(offset) seeks elsewhere.
		if ( this.currentFileOffset == EOF ) {
			// we are at EOF
			return null;
		}		
		
		
		if (this.currentBufferOffset >= this.currentBufferSize) {
			// have to get more data from the file
			this.fillBuffer();			
		}
		
		StringBuilder sb = new StringBuilder( this.messageStringSize );
		
		for (;;) {
			
			// A last line without a trailing newline is still returned; an empty remainder gives
			// null.
			if (this.currentFileOffset == EOF) {
				return (sb.length() == 0) ? null : sb.toString();
			}
			
			// Only '\n' ends a line; a preceding '\r' stays in the returned text.
			if ( this.charBuffer[this.currentBufferOffset] == EOL) {
				this.currentBufferOffset++;
				// don't include the EOL character
				return sb.toString();
			}
			sb.append( this.charBuffer[this.currentBufferOffset] );
			this.currentBufferOffset++;
			
			
			if (this.currentBufferOffset >= this.currentBufferSize) {
				// have to get more data from the file
				this.fillBuffer();		
			} 
		} // end for all chars we are looking for a terminating EOL character.
		
	} // end read method
	
	
	/**
	 * allows the caller to close the associated RandomAccessFile
	 * @throws IOException can be thrown from RandomAccessFile close
	 */
	public void close() throws IOException {
		this.raf.close();
	}	
	
	/**
	 * Reads the next block of the file into the internal buffer and resets the
	 * currentBufferOffset to 0, or marks EOF when nothing more could be read
	 * @throws IOException
	 */
	private void fillBuffer() throws IOException {
		
		byte[] buffer = new byte[maxBufferSize];
		// Each fill reads at most maxBufferSize bytes from the current raf position.
		int n = this.raf.read(buffer);
		
		if (n > 0) {
			this.currentBufferSize = n;
			this.currentBufferOffset = 0;
			// Advanced by whole blocks, so it marks the end of the buffered data, not the end of
			// the last returned line.
			this.currentFileOffset += n;
			for (int i = 0; i < buffer.length; i++) {
				// One byte becomes one char (0-255), so multi-byte encodings are not decoded. Only
				// the first n chars are valid; currentBufferSize bounds reads.
				this.charBuffer[i] = (char) (buffer[i] & 0xFF);
			}
		} else {
			// we have exhausted the file, any call should return null
			this.currentFileOffset = EOF;
		}		
	}


	/**
	 * will reposition the underlying raf to the file offset provided and update the 
	 * offset properties
	 * @param newFileOffset offset within the file to reposition to
	 * @throws IOException can be thrown when seeking in the file
	 */
	private void setCurrentFileOffset( long newFileOffset ) throws IOException {
		if (newFileOffset != this.currentFileOffset || this.currentBufferOffset < this.currentBufferSize) {
			//needs to be reset
			this.currentFileOffset = newFileOffset;
			// set the underlying RandomAccessFile to correct place
			this.raf.seek(this.currentFileOffset);
			// drop the buffered data so the next read fills from the new place
			this.currentBufferOffset = this.currentBufferSize;
		}
	}


	/**
	 * provided for the caller to know our offset within the file, maintained by class vs user
	 * @return long representing offset within file
	 */
	public long getCurrentFileOffset() {
		// The byte position after the last filled block, or -1 once end of file is reached.
		return this.currentFileOffset;
	}

}
