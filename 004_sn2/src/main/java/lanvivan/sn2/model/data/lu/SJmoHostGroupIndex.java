package lanvivan.sn2.model.data.lu;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * Host group index (port, host group). Its key is the port and the host group number in hexadecimal.
 */
public class SJmoHostGroupIndex extends SJmoPortIndex {

	private static final long serialVersionUID = 1L;

	private short sHostGroup = -1;

	public SJmoHostGroupIndex() {
		super();
	}

	public void setHostGroupIndex(short sPort, short sHostGroup) {
		setSPort(sPort);
		this.sHostGroup = sHostGroup;
	}

	public String getIndexKey() {
		return super.getIndexKey() + SJmoUtility.itoh(sHostGroup, 4);
	}

	/**
	 * @return false: the key is a string
	 */
	public boolean isNumKey() {
		return false;
	}

	public short getSHostGroup() {
		return sHostGroup;
	}

	public void setSHostGroup(short sHostGroup) {
		this.sHostGroup = sHostGroup;
	}
}
