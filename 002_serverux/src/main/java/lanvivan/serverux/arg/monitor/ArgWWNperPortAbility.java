package lanvivan.serverux.arg.monitor;

import java.util.ArrayList;
import java.util.Date;

import lanvivan.serverux.data.MonTerm;

/**
 * Asks for the rates of WWNs on ports over a term (a MonitorInfoCollection of
 * PPCWWNperPortAbility), one port and WWN pair per entry.
 */
public class ArgWWNperPortAbility extends MonTerm {

	public ArrayList alPortID = new ArrayList();
	public ArrayList alWWN = new ArrayList();

	public ArgWWNperPortAbility(int dataKind, Date start, Date end) {
		super(dataKind, start, end);
	}

	public ArgWWNperPortAbility(int dataKind, Date start, Date end, int portID, byte[] wwn) {
		this(dataKind, start, end);
		addPortWWN(portID, wwn);
	}

	public void addPortWWN(int portID, byte[] wwn) {
		alPortID.add(Integer.valueOf(portID));
		alWWN.add(wwn);
	}

	public int getPortID(int index) {
		return ((Integer) alPortID.get(index)).intValue();
	}

	public byte[] getWWNBytes(int index) {
		return (byte[]) alWWN.get(index);
	}

	public int size() {
		return alPortID.size();
	}
}
