package lanvivan.sn2.model.data.lu;

import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * iSCSI target index (port, iSCSI target). Its key is the port and the target number in hexadecimal.
 */
public class SJmoIscsiTargetIndex extends SJmoPortIndex {

	private static final long serialVersionUID = 1L;

	private short sIscsiTarget = -1;

	public SJmoIscsiTargetIndex() {
		super();
	}

	public String getIndexKey() {
		return super.getIndexKey() + SJmoUtility.itoh(sIscsiTarget, 4);
	}

	/**
	 * @return false: the key is a string
	 */
	public boolean isNumKey() {
		return false;
	}

	public short getSIscsiTarget() {
		return sIscsiTarget;
	}

	public void setSIscsiTarget(short sIscsiTarget) {
		this.sIscsiTarget = sIscsiTarget;
	}
}
