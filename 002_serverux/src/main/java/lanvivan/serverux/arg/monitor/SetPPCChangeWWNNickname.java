package lanvivan.serverux.arg.monitor;

import java.io.Serializable;

/**
 * Command that changes the nickname of a WWN known to PPC.
 */
public class SetPPCChangeWWNNickname implements Serializable {

	public byte[] byWWN;
	public String strNickName;

	public void addWWNData(byte[] wwn, String nickName) {
		byWWN = wwn;
		strNickName = nickName;
	}
}
