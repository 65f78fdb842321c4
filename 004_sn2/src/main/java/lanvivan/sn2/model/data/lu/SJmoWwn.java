/*
 * Holds one WWN as bytes plus its nickname, copied from a remote WWN object when built from one.
 * Null fields there leave the 8-byte zero array or the empty nickname in place.
 */
package lanvivan.sn2.model.data.lu;

import lanvivan.common.Robj_interface_RJiWWN;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * WWN registered to a host group, with its nickname.
 */
public class SJmoWwn extends SJmoModelData_Base {

	private static final long serialVersionUID = 1L;

	private byte[] byWWN = new byte[8];

	private String strWWNNickName = "";

	public SJmoWwn() {
		super();
	}

	public SJmoWwn(Robj_interface_RJiWWN rmiData) {
		super();
		if (null != rmiData.getByWWN()) {
			setByWWN(rmiData.getByWWN());
		}
		if (null != rmiData.getStrWWNNickName()) {
			setStrWWNNickName(rmiData.getStrWWNNickName());
		}
	}

	public byte[] getByWWN() {
		return byWWN;
	}

	public void setByWWN(byte[] byWWN) {
		// The array is stored as given, not copied, and its length is not checked.
		this.byWWN = byWWN;
	}

	public String getStrWWNNickName() {
		return strWWNNickName;
	}

	public void setStrWWNNickName(String strWWNNickName) {
		this.strWWNNickName = strWWNNickName;
	}
}
