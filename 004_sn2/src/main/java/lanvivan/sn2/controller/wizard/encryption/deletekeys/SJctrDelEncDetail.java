/*
 * Holds one key number, -1 until set. compareTo, equals and hashCode all use only that number, so
 * sorted and hashed collections treat two details with the same number as the same key. toString
 * prints the bare number.
 */
package lanvivan.sn2.controller.wizard.encryption.deletekeys;

import java.io.Serializable;

/** An encryption key (DEK) to delete, by its key number; ordered by key number. */
public class SJctrDelEncDetail implements Comparable<SJctrDelEncDetail>, Serializable {

	private static final long serialVersionUID = 1L;

	private int iEncryptKey = -1;

	public int getIEncryptKey() {
		return iEncryptKey;
	}

	public void setIEncryptKey(int iEncryptKey) {
		this.iEncryptKey = iEncryptKey;
	}

	public int compareTo(SJctrDelEncDetail o) {
		// Integer.compare avoids the overflow that subtracting the two numbers could cause.
		return Integer.compare(iEncryptKey, o.iEncryptKey);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof SJctrDelEncDetail && ((SJctrDelEncDetail) obj).iEncryptKey == iEncryptKey;
	}

	@Override
	public int hashCode() {
		return iEncryptKey;
	}

	@Override
	public String toString() {
		return Integer.toString(iEncryptKey);
	}
}
