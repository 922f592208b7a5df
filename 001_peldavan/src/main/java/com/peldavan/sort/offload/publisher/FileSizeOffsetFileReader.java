package com.peldavan.sort.offload.publisher;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * A wrapper class around RandomAccessFile that is designed to look like a
 * BufferedReader with the exceptions that:
 * <p>
 * 1) Since the underlying RandomAccessFile can have its position moved anywhere
 * inside the file, this class allows for a new "start offset" to be assigned
 * whenever {@link #getNextLine(long)} is called.
 * <p>
 * 2) This class assumes an offset that may correspond to the end of an existing
 * file. It is possible that the file is still being written to when this class
 * is called and upon a subsequent call, additional content may be appended to
 * the file.
 */
public class FileSizeOffsetFileReader {

	RandomAccessFile raf;

	long currentFileOffset = 0;
	int currentBufferSize = 0;
	int currentBufferOffset = 0;
	private char[] charBuffer;
	private boolean offsetAtEOF = false;
	/**
	 * Lines are split on this JVM's line separator. A file written with another convention is
	 * split differently.
	 */
	private static final char[] EOL = System.getProperty("line.separator").toCharArray();

	// 8k read buffer
	private int maxBufferSize = 8 * 1024;

	// initial capacity of the StringBuilder that holds each line
	private int messageStringSize = 200;

	/**
	 * Constructor that opens the specified file name using RandomAccessFile in
	 * "r" (read-only mode).
	 * 
	 * @param fullFileName
	 * @throws FileNotFoundException
	 */
	public FileSizeOffsetFileReader(String fullFileName) throws FileNotFoundException {
		File f = new File(fullFileName);
		raf = new RandomAccessFile(f, "r");
		charBuffer = new char[maxBufferSize];
	}

	/**
	 * Constructor that opens the specified file using RandomAccessFile in "r"
	 * (read-only mode).
	 * 
	 * @param f
	 * @throws FileNotFoundException
	 */
	public FileSizeOffsetFileReader(File f) throws FileNotFoundException {
		raf = new RandomAccessFile(f, "r");
		charBuffer = new char[maxBufferSize];
	}

	/**
	 * Gets the next line from the file starting at the given byte offset.
	 * 
	 * @param byteOffset
	 * @return String representing the line of text up to the platform's line
	 *         separator
	 * @throws IOException
	 */
	public String getNextLine(long byteOffset) throws IOException {
		setCurrentFileOffset(byteOffset);
		return getNextLine();
	}

	/**
	 * Frees up any resources held by this class.
	 * 
	 * @throws IOException
	 */
	public void freeResources() throws IOException {
		if (raf != null) {
			raf.close();
			raf = null;
		}
	}

	/**
	 * Reads a line from a file. A line is represented by zero or more
	 * characters followed by the platform's line separator or the end of
	 * the file. The string does not include the line separator.
	 * <p>
	 * If the method returns null, then the end-of-file has been reached. This
	 * matches the behavior of {@link java.io.BufferedReader}
	 * 
	 * @return the contents of the line or null if the end of the file has been
	 *         reached
	 * @throws IOException
	 *             If an I/O error occurs while reading the file.
	 */
	public String getNextLine() throws IOException {
		// Once EOF is flagged, calls return null until getNextLine(long) is given an offset
		// different from currentFileOffset.
		if (offsetAtEOF) {
			// TODO - think of alternative to this approach that handles new
			// content getting added to file between calls...
			return null;
		}

		if (currentBufferOffset >= currentBufferSize) {
			fillBuffer();
		}
		StringBuilder sb = new StringBuilder(messageStringSize);
		int eolMatchCount = 0;

		while (true) {
			// eolMatchCount tracks a multi-character separator such as "\r\n", even when it spans
			// two buffer fills.
			if (currentBufferOffset < currentBufferSize && charBuffer[currentBufferOffset] == EOL[eolMatchCount]) {
				eolMatchCount++;
				currentBufferOffset++;
				if (eolMatchCount == EOL.length) {
					eolMatchCount = 0;
					break;
				}
			} else {
				if (eolMatchCount > 0) {
					// a partial line separator match was ordinary content
					for (int i = 0; i < eolMatchCount; i++)
						sb.append(EOL[i]);
					eolMatchCount = 0;
				}

				if (offsetAtEOF) {
					// nothing read: return null like BufferedReader
					return sb.length() == 0 ? null : sb.toString();
				}

				sb.append(charBuffer[currentBufferOffset]);
				currentBufferOffset++;
			}

			if (currentBufferOffset >= currentBufferSize) {
				fillBuffer();
			}
		}

		return sb.toString();
	}

	/**
	 * Reads the next bytes from the {@link RandomAccessFile} into the
	 * charBuffer and resets the buffer position. Sets the currentBufferSize to
	 * the number of bytes read, or flags the end of the file when nothing could
	 * be read.
	 * 
	 * @throws IOException
	 */
	private void fillBuffer() throws IOException {
		byte[] buffer = new byte[maxBufferSize];
		int n = raf.read(buffer);

		if (n > 0) {
			currentBufferSize = n;
			currentBufferOffset = 0;

			// currentFileOffset is the file position at the end of the buffer, not the read
			// position. getRelativeFileOffset subtracts the unread part.
			currentFileOffset += n;

			// Each byte becomes exactly one char (0-255), so buffer positions stay byte positions
			// and the offsets stay in bytes.
			for (int i = 0; i < buffer.length; i++) {
				charBuffer[i] = (char) (buffer[i] & 0xFF);
			}
		} else {
			offsetAtEOF = true;
		}
	}

	/**
	 * Sets the current file offset. If the new offset is different than the
	 * original {@link #currentFileOffset}, clears {@link #offsetAtEOF} since
	 * there may have been new data added to the file before the getNextLine
	 * method is called. A later read beyond the EOF sets the flag back to true
	 * again.
	 * <p>
	 * An offset inside the current buffer only moves {@link #currentBufferOffset}
	 * to it. Any other offset seeks the file there and sets
	 * {@link #currentBufferOffset} to the buffer size, so the next read refills.
	 * 
	 * @param newFileOffset
	 * @throws IOException
	 */
	private void setCurrentFileOffset(long newFileOffset) throws IOException {
		if (newFileOffset != currentFileOffset || currentBufferOffset < currentBufferSize) {
			offsetAtEOF = false;
			// File position where the current buffer starts.
			long previousFileOffsetWithoutBuffer = currentFileOffset - currentBufferSize;

			// Example: a buffer of 8192 bytes starting at 8192 and a new offset of 10000 gives
			// 1808, read on from the buffer without a seek.
			if (newFileOffset >= previousFileOffsetWithoutBuffer && newFileOffset < currentFileOffset) {
				currentBufferOffset = (int) (newFileOffset - previousFileOffsetWithoutBuffer);
				return;
			}
			currentFileOffset = newFileOffset;
			raf.seek(currentFileOffset);
			currentBufferOffset = currentBufferSize;
		}
	}

	public long getCurrentFileOffset() {
		return currentFileOffset;
	}

	public long getRelativeFileOffset() {
		// Example: file offset 16384, buffer size 8192, buffer offset 3000 gives 11192.
		return (currentFileOffset - (currentBufferSize - currentBufferOffset));
	}

}
