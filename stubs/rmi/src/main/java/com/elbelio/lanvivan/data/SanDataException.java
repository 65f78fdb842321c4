/*
 * Stand-in for the maker's RMI library (com.elbelio.lanvivan), written from its callers.
 */
package com.elbelio.lanvivan.data;

/**
 * Thrown by the key/value containers: a key that is missing or holds a value of another type, a
 * null key, or a list index out of range.
 */
public class SanDataException extends Exception {

	public static final int NULL_KEY = 1;

	public static final int NO_KEY = 2;

	public static final int WRONG_TYPE = 3;

	public static final int OUT_OF_RANGE = 4;

	private final int m_iCode;

	public SanDataException(int iCode, String strMessage) {
		super(strMessage);
		m_iCode = iCode;
	}

	/** NULL_KEY, NO_KEY, WRONG_TYPE or OUT_OF_RANGE. */
	public int getCode() {
		return m_iCode;
	}
}
