package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

/**
 * Base of the binary reply classes (_OUT). A subclass reads the reply in toObject() with the
 * readers below, in the layout SanRmiInputInterface describes (big-endian, fixed-width MS932
 * strings padded with NUL bytes).
 */
public abstract class SanRmiOutputInterface implements Serializable {

	private transient byte[] m_byData;

	private transient int m_iPos;

	/** Reads the reply with the get...() methods. */
	protected abstract void toObject();

	/** Decodes a reply. */
	public void toObject(byte[] byData) {
		m_byData = byData;
		m_iPos = 0;
		toObject();
		m_byData = null;
	}

	private int next() {
		return m_byData[m_iPos++] & 0xFF;
	}

	protected int getINTtoInt() {
		return (next() << 24) | (next() << 16) | (next() << 8) | next();
	}

	protected int getUSHORTtoInt() {
		return (next() << 8) | next();
	}

	protected byte getUCHARtoByte() {
		return (byte) next();
	}

	protected short getUCHARtoShort() {
		return (short) next();
	}

	protected long getINT64toLong() {
		long lHigh = getINTtoInt() & 0xFFFFFFFFL;
		return (lHigh << 32) | (getINTtoInt() & 0xFFFFFFFFL);
	}

	protected long getNotINT64toLong() {
		return getINT64toLong();
	}

	/** Reads a field of iLen bytes as a string that ends at its first NUL byte. */
	protected String getByteArraytoString(int iLen) {
		int iEnd = 0;
		while (iEnd < iLen && m_byData[m_iPos + iEnd] != 0) {
			iEnd++;
		}
		String str;
		try {
			str = new String(m_byData, m_iPos, iEnd, SanRmiInputInterface.CHARSET);
		} catch (UnsupportedEncodingException e) {
			str = new String(m_byData, m_iPos, iEnd);
		}
		m_iPos += iLen;
		return str;
	}

	protected void skip(int iLen) {
		m_iPos += iLen;
	}
}
