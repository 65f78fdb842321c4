package lanvivan.serverux.arg.monitor;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Command that registers WWNs for PPC monitoring on ports, one entry per WWN.
 */
public class SetPPCWWNRegistEntry implements Serializable {

	public ArrayList alWWN = new ArrayList();
	public ArrayList alNickName = new ArrayList();
	public ArrayList alPriorityMode = new ArrayList();
	public ArrayList alPortIDs = new ArrayList();

	public void addEntryData(byte[] wwn, String nickName, int priorityMode, int[] portIDs) {
		alWWN.add(wwn);
		alNickName.add(nickName);
		alPriorityMode.add(Integer.valueOf(priorityMode));
		alPortIDs.add(portIDs);
	}
}
