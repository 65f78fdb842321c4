/*
 * Stand-in for the maker's RMI library (com.elbelio.lanvivan), written from its callers.
 */
package com.elbelio.lanvivan.rmi;

import com.elbelio.lanvivan.data.SanObject;

/** A key/value request for one function, named by its function id (e.g. "SANlockSystem"). */
public class SanRequest extends SanObject {

	private final String m_strId;

	public SanRequest(String strId) {
		m_strId = strId;
	}

	public String id() {
		return m_strId;
	}
}
