package lanvivan.serverux.arg.monitor;

import java.io.Serializable;

/**
 * Command that replaces a WWN known to PPC by another one.
 */
public class SetPPCChangeWWN implements Serializable {

	public byte[] byOldWWN;
	public byte[] byNewWWN;

	public void addChangeData(byte[] oldWWN, byte[] newWWN) {
		byOldWWN = oldWWN;
		byNewWWN = newWWN;
	}
}
