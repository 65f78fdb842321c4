package lanvivan.serversx.data;

import java.io.Serializable;

/**
 * One WWN known to a port, with its nickname.
 */
public class LUNSWWNClass implements Serializable {

	public byte[] bWWN;
	public String strWWNNickName;
}
