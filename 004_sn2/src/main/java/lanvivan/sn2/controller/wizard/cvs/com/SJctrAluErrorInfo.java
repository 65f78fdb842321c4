/*
 * Wraps one ALU or SLU item of a key/value reply. The constructor reads its byte ID and hands its
 * "ErrorInfo" object to SJctrKeyValueErrorInfo. createList builds one wrapper per item of a reply
 * list, and createError delegates to the kept wrapper. Sorting goes through compareTo, which
 * compares IDs as hexadecimal text.
 */
package lanvivan.sn2.controller.wizard.cvs.com;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;

/**
 * Error of one ALU or SLU in a key/value reply ("Alus"/"Slus" items: "Id" and "ErrorInfo"),
 * ordered by its ID.
 */
public class SJctrAluErrorInfo implements Comparable<SJctrAluErrorInfo> {

	/** Attribute: ALU/SLU deletion */
	public static final int ATTRI_ASLU_DELETE = 0;

	private byte[] byASluId;
	private int iAttri;
	private SJctrKeyValueErrorInfo errorInfo;

	public SJctrAluErrorInfo(SanObject aslu, int iAttri) throws SanDataException {
		this.byASluId = aslu.getByteArray("Id");
		this.iAttri = iAttri;
		this.errorInfo = new SJctrKeyValueErrorInfo(aslu.getObj("ErrorInfo"));
	}

	/**
	 * An absent list yields an empty list rather than null. An item that fails to read throws
	 * SanDataException, and no partial list is returned.
	 */
	public static ArrayList<SJctrAluErrorInfo> createList(SanList resultList, int iAttri) throws SanDataException {
		ArrayList<SJctrAluErrorInfo> ret = new ArrayList<SJctrAluErrorInfo>();
		if (resultList == null) {
			return ret;
		}
		for (SanObject aslu : resultList) {
			ret.add(new SJctrAluErrorInfo(aslu, iAttri));
		}
		return ret;
	}

	/** The ID as hexadecimal text ("" for none). */
	public static String chgByStr(byte[] byId) {
		StringBuilder buf = new StringBuilder();
		if (byId != null) {
			for (byte b : byId) {
				// Each byte becomes two zero-padded uppercase digits, so {0x01, 0xAB} gives
				// "01AB".
				buf.append(String.format("%02X", b & 0xff));
			}
		}
		return buf.toString();
	}

	public byte[] getByASluId() {
		return byASluId;
	}

	public int getIAttri() {
		return iAttri;
	}

	public SJctrError createError() {
		return errorInfo.createError();
	}

	@Override
	public int compareTo(SJctrAluErrorInfo o) {
		// IDs of equal length order like their bytes read as unsigned numbers. A null ID compares
		// as "" and sorts first, and an ID that is a prefix of another sorts before it.
		return chgByStr(byASluId).compareTo(chgByStr(o.byASluId));
	}
}
