package lanvivan.serverux.arg.monitor;

import java.util.ArrayList;
import java.util.Date;

import lanvivan.serverux.data.MonTerm;

/**
 * Asks for the rates of PPC groups over a term (a MonitorInfoCollection of PPCGroupAbility).
 */
public class ArgPPCGroupAbility extends MonTerm {

	public ArrayList alGroupName = new ArrayList();

	public ArgPPCGroupAbility(int dataKind, Date start, Date end) {
		super(dataKind, start, end);
	}

	public void addGroupName(String groupName) {
		alGroupName.add(groupName);
	}
}
