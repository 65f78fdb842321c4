package lanvivan.sn2.model.data.device;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;

/**
 * Port index. Its key is the port number as two hexadecimal digits; indexes are ordered by port number.
 */
public class SJmoPortIndex extends SJmoModelData_Base implements SJmoDataIndex_IF, Comparable<Object> {

	private static final long serialVersionUID = 1L;

	private short sPort = -1;

	private short sAddNum = 0;

	private short sDelNum = 0;

	private short sModNum = 0;

	public SJmoPortIndex() {
		super();
	}

	/**
	 * @return port number
	 */
	public int getIndex() {
		return sPort;
	}

	public String getIndexKey() {
		return SJmoUtility.itoh(sPort, 2);
	}

	/**
	 * @return true: the key is the port number
	 */
	public boolean isNumKey() {
		return true;
	}

	public String toString() {
		return getIndexKey();
	}

	/**
	 * Compares by port number with another port index; when the ports are equal and neither key is the port
	 * alone (host group, iSCSI target, LU path ...), by the string forms. Other objects compare by the
	 * string forms.
	 */
	public int compareTo(Object keyObj) {
		if (keyObj instanceof SJmoPortIndex) {
			SJmoPortIndex portIndex = (SJmoPortIndex) keyObj;
			int iRet = Integer.compare(getIndex(), portIndex.getIndex());
			if (0 != iRet || isNumKey() || portIndex.isNumKey()) {
				return iRet;
			}
		}
		return toString().compareTo(keyObj.toString());
	}

	public short getSPort() {
		return sPort;
	}

	public void setSPort(short sPort) {
		this.sPort = sPort;
	}

	public short getSAddNum() {
		return sAddNum;
	}

	public void setSAddNum(short sAddNum) {
		this.sAddNum = sAddNum;
	}

	public short getSDelNum() {
		return sDelNum;
	}

	public void setSDelNum(short sDelNum) {
		this.sDelNum = sDelNum;
	}

	public short getSModNum() {
		return sModNum;
	}

	public void setSModNum(short sModNum) {
		this.sModNum = sModNum;
	}
}
