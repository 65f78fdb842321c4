package lanvivan.sn2.com.utility.fileuty.inf;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file or directory that SJcFileUty works on. Two are equal when they have the same path.
 */
public interface SJcFileInterface {

	/**
	 * @return the full path, null for the parent of a root
	 */
	public String getPath();

	/**
	 * @return the name of the file or directory without its directory
	 */
	public String getFilename();

	/**
	 * @return the directory that holds this one; its path is null when there is none
	 */
	public SJcFileInterface getParent();

	public boolean exists();

	public boolean isFile();

	public boolean isDirectory();

	/**
	 * @return length in bytes, 0 when the file does not exist
	 */
	public long getLength();

	public long lastModified();

	public boolean setLastModified(long time);

	/**
	 * @return the files and directories in this directory, null when it is not a directory
	 */
	public SJcFileInterface[] listFiles();

	public boolean mkdirs();

	public boolean delete();

	/**
	 * @return true when the other file or directory is inside this directory, at any depth
	 */
	public boolean containPath(SJcFileInterface other);

	public InputStream getInputStream() throws FileNotFoundException;

	/**
	 * @return a stream that writes the file from its start; the old content is dropped
	 */
	public OutputStream getOutputStream() throws FileNotFoundException;

	/**
	 * @return length bytes read from offset
	 */
	public byte[] readBytes(int offset, int length) throws IOException;

	/**
	 * Writes the data at offset; the rest of the file stays.
	 */
	public void writeBytes(byte[] data, int offset) throws IOException;
}
