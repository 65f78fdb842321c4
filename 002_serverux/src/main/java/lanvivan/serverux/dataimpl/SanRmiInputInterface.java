package lanvivan.serverux.dataimpl;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

/**
 * Base of the binary request classes (_IN). A subclass lays its request out in toByte() with the
 * writers below. Numbers are written big-endian (network byte order); an INT64 and a NotINT64 are
 * the same eight bytes, high word first. Strings are fixed-width, MS932, padded with NUL bytes.
 */
public abstract class SanRmiInputInterface implements Serializable {

	public static final String CHARSET = "MS932";

	private transient ByteArrayOutputStream m_Buf;

	/** Writes the request with the set...() methods. */
	protected abstract void toByte();

	/** The request as the service processor reads it. */
	public byte[] getByte() {
		m_Buf = new ByteArrayOutputStream();
		toByte();
		byte[] by = m_Buf.toByteArray();
		m_Buf = null;
		return by;
	}

	protected void setINT(int iData) {
		m_Buf.write(iData >>> 24);
		m_Buf.write(iData >>> 16);
		m_Buf.write(iData >>> 8);
		m_Buf.write(iData);
	}

	protected void setUSHORT(int iData) {
		m_Buf.write(iData >>> 8);
		m_Buf.write(iData);
	}

	protected void setUSHORT(short sData) {
		setUSHORT((int) sData);
	}

	protected void setUCHAR(byte byData) {
		m_Buf.write(byData);
	}

	protected void setUCHAR(int iData) {
		m_Buf.write(iData);
	}

	protected void setINT64(long lData) {
		setINT((int) (lData >>> 32));
		setINT((int) lData);
	}

	protected void setNotINT64(long lData) {
		setINT64(lData);
	}

	/** Writes str in a field of iLen bytes: cut to the field, or padded with NUL bytes. */
	protected void setByteArray(String str, int iLen) {
		byte[] by = new byte[0];
		if (str != null) {
			try {
				by = str.getBytes(CHARSET);
			} catch (UnsupportedEncodingException e) {
				by = str.getBytes();
			}
		}
		for (int i = 0; i < iLen; i++) {
			m_Buf.write(i < by.length ? by[i] : 0);
		}
	}

	/** Leaves iLen unused bytes (zero). */
	protected void skip(int iLen) {
		for (int i = 0; i < iLen; i++) {
			m_Buf.write(0);
		}
	}
}
