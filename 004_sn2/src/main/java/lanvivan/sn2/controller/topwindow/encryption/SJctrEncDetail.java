package lanvivan.sn2.controller.topwindow.encryption;

import java.io.Serializable;

/**
 * A row of the encryption keys table: the key number and its kind (0 DEK, 1 CEK, 2 KEK), and the
 * UUID of a KEK on the key server. Rows are ordered by kind, then by key number.
 */
public class SJctrEncDetail implements Comparable<SJctrEncDetail>, Serializable {

	private static final long serialVersionUID = 1L;

	public static final int KIND_DEK = 0;
	public static final int KIND_CEK = 1;
	public static final int KIND_KEK = 2;

	private final int iEncryptKey;
	private final int iKeyKind;
	private final String strKeyUUID;

	public SJctrEncDetail(int iEncryptKey, int iKeyKind, String strKeyUUID) {
		this.iEncryptKey = iEncryptKey;
		this.iKeyKind = iKeyKind;
		this.strKeyUUID = strKeyUUID;
	}

	public int getIEncryptKey() {
		return iEncryptKey;
	}

	public int getIKeyKind() {
		return iKeyKind;
	}

	public String getStrKeyUUID() {
		return strKeyUUID;
	}

	public int compareTo(SJctrEncDetail o) {
		if (iKeyKind != o.iKeyKind) {
			return Integer.compare(iKeyKind, o.iKeyKind);
		}
		return Integer.compare(iEncryptKey, o.iEncryptKey);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof SJctrEncDetail && compareTo((SJctrEncDetail) obj) == 0;
	}

	@Override
	public int hashCode() {
		return iKeyKind * 65536 + iEncryptKey;
	}
}
