/*
 * Stand-in for the maker's RMI library (com.elbelio.lanvivan), written from its callers.
 */
package com.elbelio.lanvivan.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/** An ordered list of key/value objects, the value of a list key of a SanObject. */
public class SanList implements Serializable, Iterable<SanObject> {

	private final ArrayList<SanObject> m_Objs = new ArrayList<SanObject>();

	/** Appends a new empty object and returns it for filling. */
	public SanObject addObj() {
		SanObject obj = new SanObject();
		m_Objs.add(obj);
		return obj;
	}

	public SanObject getObj(int iIndex) throws SanDataException {
		if (iIndex < 0 || iIndex >= m_Objs.size()) {
			throw new SanDataException(SanDataException.OUT_OF_RANGE, "index " + iIndex + " out of a list of " + m_Objs.size());
		}
		return m_Objs.get(iIndex);
	}

	public int size() {
		return m_Objs.size();
	}

	public Iterator<SanObject> iterator() {
		return m_Objs.iterator();
	}
}
