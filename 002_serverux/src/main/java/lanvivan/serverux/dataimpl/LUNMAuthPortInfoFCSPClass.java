package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The FC-SP authentication settings of one port.
 */
public class LUNMAuthPortInfoFCSPClass implements Serializable {

	public int nPortID;
	public int nAuthTOVTime;
	public int nRejectTime;
	public int nRejectCount;
	public String strSeceret;
}
