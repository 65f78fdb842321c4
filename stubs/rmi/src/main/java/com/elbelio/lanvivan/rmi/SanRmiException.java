/*
 * Stand-in for the maker's RMI library (com.elbelio.lanvivan), written from its callers.
 */
package com.elbelio.lanvivan.rmi;

/** A failure reported by the key/value server (not a transport failure, which is a RemoteException). */
public class SanRmiException extends Exception {

	public SanRmiException(String strMessage) {
		super(strMessage);
	}
}
