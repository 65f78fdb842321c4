package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * One WWN that PPC watches on a port, with its nickname and priority mode.
 */
public class PPCPortWWNInfo implements Serializable {

	public byte[] byWWN;
	public String strNickName;
	public int iPriorityMode;

	public byte[] getWWNBytes() {
		return byWWN;
	}

	public String getNickName() {
		return strNickName;
	}

	public int getPriorityMode() {
		return iPriorityMode;
	}
}
