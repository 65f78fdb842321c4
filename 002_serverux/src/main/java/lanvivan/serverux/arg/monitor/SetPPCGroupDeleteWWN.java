package lanvivan.serverux.arg.monitor;

import java.io.Serializable;

import lanvivan.serverux.dataimpl.RJiWWN;

/**
 * Command that takes a WWN out of a PPC group.
 */
public class SetPPCGroupDeleteWWN implements Serializable {

	public String strNickName;
	public RJiWWN objWWN;

	public void addDeleteData(String nickName, RJiWWN wwn) {
		strNickName = nickName;
		objWWN = wwn;
	}
}
