package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiWWN;

/**
 * One WWN of a host group and its nickname.
 */
public class RJiWWN implements Serializable, Robj_interface_RJiWWN {

	public byte[] byWWN;
	public String strWWNNickName;

	public RJiWWN() {
	}

	public byte[] getByWWN() {
		return byWWN;
	}

	public void setByWWN(byte[] byWWN) {
		this.byWWN = byWWN;
	}

	/** The WWN as upper-case hex digits, two a byte. */
	public String getStringWWN() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; byWWN != null && i < byWWN.length; i++) {
			sb.append(String.format("%02X", byWWN[i] & 0xFF));
		}
		return sb.toString();
	}

	public String getStrWWNNickName() {
		return strWWNNickName;
	}

	public void setStrWWNNickName(String strWWNNickName) {
		this.strWWNNickName = strWWNNickName;
	}
}
