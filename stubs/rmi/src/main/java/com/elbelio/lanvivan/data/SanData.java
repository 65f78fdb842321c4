/*
 * Stand-in for the maker's RMI library (com.elbelio.lanvivan), written from its callers.
 */
package com.elbelio.lanvivan.data;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A named key/value object made by SanRemote.newData, such as the general parameter
 * (ClientInfo, StorageInfo) that goes with every request.
 */
public class SanData extends SanObject {

	private final String m_strName;

	public SanData(String strName) {
		m_strName = strName;
	}

	/** A deep copy: nested objects and lists are copied too. */
	public SanData clone() {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(out);
			oos.writeObject(this);
			oos.close();
			return (SanData) new ObjectInputStream(new ByteArrayInputStream(out.toByteArray())).readObject();
		} catch (IOException e) {
			throw new IllegalStateException("cannot copy " + m_strName, e);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("cannot copy " + m_strName, e);
		}
	}
}
