package lanvivan.serverux.arg.monitor;

import java.io.Serializable;

/**
 * Command that deletes a PPC group.
 */
public class SetPPCGroupDelete implements Serializable {

	public String strNickName;

	public void addNickName(String nickName) {
		strNickName = nickName;
	}
}
