package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One FC-SP host user registered in a host group.
 */
public class LUNMUserInfoFCSPClass implements Serializable {

	public byte[] bPortUserName;
	public String strPortSecret;
}
