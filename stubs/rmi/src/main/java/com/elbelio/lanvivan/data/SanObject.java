/*
 * Stand-in for the maker's RMI library (com.elbelio.lanvivan), written from its callers.
 */
package com.elbelio.lanvivan.data;

import java.io.Serializable;
import java.util.BitSet;
import java.util.LinkedHashMap;

/**
 * A key/value object. Each key holds one typed value: a number, a string, an array, a nested
 * object or a list. A get of a missing key, or of a key that holds another type, throws
 * SanDataException; a key may hold null, which its get returns.
 */
public class SanObject implements Serializable {

	private final LinkedHashMap<String, Object> m_Values = new LinkedHashMap<String, Object>();

	public SanObject newObj(String strKey) throws SanDataException {
		SanObject obj = new SanObject();
		put(strKey, obj);
		return obj;
	}

	public SanList newList(String strKey) throws SanDataException {
		SanList list = new SanList();
		put(strKey, list);
		return list;
	}

	public SanObject getObj(String strKey) throws SanDataException {
		return get(strKey, SanObject.class);
	}

	public SanList getList(String strKey) throws SanDataException {
		return get(strKey, SanList.class);
	}

	public void putInt(String strKey, int iValue) throws SanDataException {
		put(strKey, Integer.valueOf(iValue));
	}

	public int getInt(String strKey) throws SanDataException {
		return get(strKey, Integer.class).intValue();
	}

	public void putIntArray(String strKey, int[] iValues) throws SanDataException {
		put(strKey, iValues);
	}

	public int[] getIntArray(String strKey) throws SanDataException {
		return get(strKey, int[].class);
	}

	public void putLong(String strKey, long lValue) throws SanDataException {
		put(strKey, Long.valueOf(lValue));
	}

	public long getLong(String strKey) throws SanDataException {
		return get(strKey, Long.class).longValue();
	}

	public void putBoolean(String strKey, boolean bValue) throws SanDataException {
		put(strKey, Boolean.valueOf(bValue));
	}

	public boolean getBoolean(String strKey) throws SanDataException {
		return get(strKey, Boolean.class).booleanValue();
	}

	public void putString(String strKey, String strValue) throws SanDataException {
		put(strKey, strValue);
	}

	public String getString(String strKey) throws SanDataException {
		return get(strKey, String.class);
	}

	public void putByteArray(String strKey, byte[] byValues) throws SanDataException {
		put(strKey, byValues);
	}

	public byte[] getByteArray(String strKey) throws SanDataException {
		return get(strKey, byte[].class);
	}

	/** Used by the service processor's side to answer bitmaps. */
	public void putBitSet(String strKey, BitSet bits) throws SanDataException {
		put(strKey, bits);
	}

	public BitSet getBitSet(String strKey) throws SanDataException {
		return get(strKey, BitSet.class);
	}

	private void put(String strKey, Object value) throws SanDataException {
		if (strKey == null) {
			throw new SanDataException(SanDataException.NULL_KEY, "null key");
		}
		m_Values.put(strKey, value);
	}

	private <T> T get(String strKey, Class<T> type) throws SanDataException {
		if (!m_Values.containsKey(strKey)) {
			throw new SanDataException(SanDataException.NO_KEY, "no value for key " + strKey);
		}
		Object value = m_Values.get(strKey);
		if (value != null && !type.isInstance(value)) {
			throw new SanDataException(SanDataException.WRONG_TYPE, "key " + strKey + " holds " + value.getClass().getSimpleName()
					+ ", not " + type.getSimpleName());
		}
		return type.cast(value);
	}
}
