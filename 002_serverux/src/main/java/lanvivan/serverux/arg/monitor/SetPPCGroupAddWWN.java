package lanvivan.serverux.arg.monitor;

import java.io.Serializable;

import lanvivan.serverux.dataimpl.RJiWWN;

/**
 * Command that adds a WWN to a PPC group.
 */
public class SetPPCGroupAddWWN implements Serializable {

	public String strNickName;
	public RJiWWN objWWN;

	public void addWWNData(String nickName, RJiWWN wwn) {
		strNickName = nickName;
		objWWN = wwn;
	}
}
