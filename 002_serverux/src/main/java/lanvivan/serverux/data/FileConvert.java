package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * A checked spreadsheet file as FileDataConversion reads it: its tags (sheets), each with the
 * errors found on it. nInErrorPos/nInErrorCode are not 0 when the file itself could not be read.
 */
public class FileConvert implements Serializable {

	public int nInErrorPos;

	public int nInErrorCode;

	public TagInf[] Tag = new TagInf[0];

	public int Tagsize() {
		return Tag.length;
	}

	public int ErrInfosize(int iTag) {
		return Tag[iTag].ErrInf.length;
	}

	/** A tag (sheet) of the file. */
	public static class TagInf implements Serializable {

		public String strTagName;

		public ErrorInf[] ErrInf = new ErrorInf[0];
	}

	/** An error found on a line of a tag; nColumn is -1 when it is not about one column. */
	public static class ErrorInf implements Serializable {

		public int nLine;

		public int nColumn;

		public int nErrorPos;

		public int nErrorCode;
	}
}
