/*
 * Gives files and directories of the local file system through SJcFileInterface, built on
 * java.io.File. getSJcFile wraps a path. A null path gives a handle whose query methods answer
 * false, 0 or null instead of throwing. Equality and hashing use the canonical path, so different
 * spellings of the same file compare equal.
 */
package lanvivan.sn2.com.utility.fileuty;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.List;

import lanvivan.sn2.com.utility.fileuty.inf.SJcFileInterface;
import lanvivan.sn2.com.utility.fileuty.inf.SJcFileUtyProcessor;

/**
 * File processor on the local file system.
 */
public class SJcFileUtyProcessorImpl implements SJcFileUtyProcessor {

	private final List<SJcFileUtyDirInfo> dirList;

	public SJcFileUtyProcessorImpl(List<SJcFileUtyDirInfo> dirList) {
		this.dirList = dirList;
	}

	@Override
	public SJcFileInterface getSJcFile(String path) {
		return new LocalFile(path);
	}

	private static class LocalFile implements SJcFileInterface {

		private final File file;

		LocalFile(String path) {
			// A null path is kept as a null file, which the guards below test.
			this.file = (path == null) ? null : new File(path);
		}

		LocalFile(File file) {
			this.file = file;
		}

		@Override
		public String getPath() {
			return (file == null) ? null : file.getPath();
		}

		@Override
		public String getFilename() {
			return (file == null) ? null : file.getName();
		}

		@Override
		public SJcFileInterface getParent() {
			// Taking the absolute file first gives a relative "a.txt" its real directory. The
			// parent of a root is null and comes back as a handle with no file.
			return new LocalFile((file == null) ? null : file.getAbsoluteFile().getParentFile());
		}

		@Override
		public boolean exists() {
			return file != null && file.exists();
		}

		@Override
		public boolean isFile() {
			return file != null && file.isFile();
		}

		@Override
		public boolean isDirectory() {
			return file != null && file.isDirectory();
		}

		@Override
		public long getLength() {
			return (file == null) ? 0 : file.length();
		}

		@Override
		public long lastModified() {
			return (file == null) ? 0 : file.lastModified();
		}

		@Override
		public boolean setLastModified(long time) {
			return file != null && file.setLastModified(time);
		}

		@Override
		public SJcFileInterface[] listFiles() {
			// File.listFiles returns null for a non-directory or on an I/O error. That null is
			// passed on, which callers can tell apart from the empty array of an empty directory.
			File[] files = (file == null) ? null : file.listFiles();
			if (files == null) {
				return null;
			}
			SJcFileInterface[] ret = new SJcFileInterface[files.length];
			for (int i = 0; i < files.length; i++) {
				ret[i] = new LocalFile(files[i]);
			}
			return ret;
		}

		@Override
		public boolean mkdirs() {
			return file != null && file.mkdirs();
		}

		@Override
		public boolean delete() {
			return file != null && file.delete();
		}

		@Override
		public boolean containPath(SJcFileInterface other) {
			if (file == null || other == null || other.getPath() == null) {
				return false;
			}
			String dir = getCanonicalPath(file);
			String path = getCanonicalPath(new File(other.getPath()));
			// The separator is added so that "/data/ab" is not counted as inside "/data/a". The
			// directory itself is not contained either, because "/data/a" does not start with
			// "/data/a/".
			return path.startsWith(dir.endsWith(File.separator) ? dir : dir + File.separator);
		}

		@Override
		public InputStream getInputStream() throws FileNotFoundException {
			return new FileInputStream(file);
		}

		@Override
		public OutputStream getOutputStream() throws FileNotFoundException {
			// FileOutputStream truncates an existing file.
			return new FileOutputStream(file);
		}

		@Override
		public byte[] readBytes(int offset, int length) throws IOException {
			RandomAccessFile raf = new RandomAccessFile(file, "r");
			try {
				byte[] data = new byte[length];
				raf.seek(offset);
				// Throws EOFException when fewer than length bytes follow offset.
				raf.readFully(data);
				return data;
			} finally {
				raf.close();
			}
		}

		@Override
		public void writeBytes(byte[] data, int offset) throws IOException {
			// Mode "rw" creates a missing file. Writing extends the file as needed and never
			// truncates it.
			RandomAccessFile raf = new RandomAccessFile(file, "rw");
			try {
				raf.seek(offset);
				raf.write(data);
			} finally {
				raf.close();
			}
		}

		@Override
		public boolean equals(Object obj) {
			if (!(obj instanceof SJcFileInterface)) {
				return false;
			}
			String path = ((SJcFileInterface) obj).getPath();
			if (file == null || path == null) {
				return file == null && path == null;
			}
			// Equal to any SJcFileInterface, of any class, whose path resolves to the same
			// canonical path.
			return getCanonicalPath(file).equals(getCanonicalPath(new File(path)));
		}

		@Override
		public int hashCode() {
			// Hashes the same canonical path that equals compares, so equal handles have equal
			// hashes.
			return (file == null) ? 0 : getCanonicalPath(file).hashCode();
		}

		private static String getCanonicalPath(File f) {
			try {
				return f.getCanonicalPath();
			} catch (IOException e) {
				// When canonicalization fails, the absolute path is used, so comparison still
				// works but without resolving links or "..".
				return f.getAbsolutePath();
			}
		}
	}
}
