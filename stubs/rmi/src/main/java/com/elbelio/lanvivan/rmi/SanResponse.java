/*
 * Stand-in for the maker's RMI library (com.elbelio.lanvivan), written from its callers.
 */
package com.elbelio.lanvivan.rmi;

import com.elbelio.lanvivan.data.SanObject;

/** The key/value answer to a SanRequest; id() is the function id of that request. */
public class SanResponse extends SanObject {

	private final String m_strId;

	public SanResponse(String strId) {
		m_strId = strId;
	}

	public String id() {
		return m_strId;
	}
}
