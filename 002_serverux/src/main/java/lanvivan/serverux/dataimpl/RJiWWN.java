package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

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

	/** Equal WWN bytes and nickname (the monitor blanks the nickname to find a WWN in its cache). */
	public boolean equals(Object obj) {
		if (obj == null || obj.getClass() != getClass()) {
			return false;
		}
		RJiWWN wwn = (RJiWWN) obj;
		return Arrays.equals(byWWN, wwn.byWWN) && Objects.equals(strWWNNickName, wwn.strWWNNickName);
	}

	public int hashCode() {
		return Arrays.hashCode(byWWN);
	}
}
