// Stand-in for the B4A runtime library: reads and writes blocks of a file at given positions, on
// java.io.RandomAccessFile.
package anywheresoftware.b4a.randomaccessfile;

import java.io.File;
import java.io.IOException;

public class RandomAccessFile {
	private java.io.RandomAccessFile file;

	public void Initialize(String dir, String fileName, boolean readOnly) throws IOException {
		file = new java.io.RandomAccessFile(new File(dir, fileName), readOnly ? "r" : "rw");
	}

	/** Reads up to length bytes at position into buffer from startOffset; gives the count read. */
	public int ReadBytes(byte[] buffer, int startOffset, int length, long position) throws IOException {
		file.seek(position);
		int count = 0;
		while (count < length) {
			int n = file.read(buffer, startOffset + count, length - count);
			if (n == -1) {
				break;
			}
			count += n;
		}
		return count;
	}

	/** Writes length bytes of buffer from startOffset at position; gives the count written. */
	public int WriteBytes(byte[] buffer, int startOffset, int length, long position) throws IOException {
		file.seek(position);
		file.write(buffer, startOffset, length);
		return length;
	}

	public long getSize() throws IOException {
		return file.length();
	}

	/** The writes are not buffered here; this has the system put them on the storage. */
	public void Flush() throws IOException {
		file.getFD().sync();
	}

	public void Close() throws IOException {
		file.close();
	}
}
