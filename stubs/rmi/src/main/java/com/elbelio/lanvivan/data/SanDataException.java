/*
 * Stand-in for the maker's RMI library (com.elbelio.lanvivan), written from its callers.
 */
package com.elbelio.lanvivan.data;

/**
 * Thrown by the key/value containers: a key that is missing or holds a value of another type, a
 * null key, or a list index out of range.
 */
public class SanDataException extends Exception {

	public SanDataException(String strMessage) {
		super(strMessage);
	}
}
