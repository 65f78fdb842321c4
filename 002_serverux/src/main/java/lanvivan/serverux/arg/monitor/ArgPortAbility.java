package lanvivan.serverux.arg.monitor;

import java.util.ArrayList;
import java.util.Date;

import lanvivan.serverux.data.MonTerm;

/**
 * Asks for the rates of ports over a term (a MonitorInfoCollection of PPCPortAbility); port -1
 * is the sum of the priority ports and -2 that of the others.
 */
public class ArgPortAbility extends MonTerm {

	public ArrayList alPortID = new ArrayList();
	public int iPortAttr;

	public ArgPortAbility(int dataKind, Date start, Date end) {
		super(dataKind, start, end);
	}

	public ArgPortAbility(int dataKind, Date start, Date end, int portID) {
		this(dataKind, start, end);
		addPortID(portID);
	}

	public ArgPortAbility(int dataKind, Date start, Date end, int[] portIDs) {
		this(dataKind, start, end);
		for (int i = 0; i < portIDs.length; i++) {
			addPortID(portIDs[i]);
		}
	}

	public void addPortID(int portID) {
		alPortID.add(Integer.valueOf(portID));
	}

	public void setPortAttr(int portAttr) {
		iPortAttr = portAttr;
	}
}
