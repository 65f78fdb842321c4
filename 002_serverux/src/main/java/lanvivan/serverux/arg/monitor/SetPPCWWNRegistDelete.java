package lanvivan.serverux.arg.monitor;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Command that ends PPC monitoring of WWNs on ports, one entry per WWN.
 */
public class SetPPCWWNRegistDelete implements Serializable {

	public ArrayList alWWN = new ArrayList();
	public ArrayList alPortIDs = new ArrayList();

	public void addWWNData(byte[] wwn, int[] portIDs) {
		alWWN.add(wwn);
		alPortIDs.add(portIDs);
	}
}
