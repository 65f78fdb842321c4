package lanvivan.serverux.arg.monitor;

import java.util.ArrayList;
import java.util.Date;

import lanvivan.serverux.data.MonTerm;

/**
 * Asks for the rates of LUs over a term (a MonitorInfoCollection of LDEVMonitorLUAbility); each
 * entry is {port, host group, LUN}.
 */
public class ArgLUAbility extends MonTerm {

	public ArrayList alLU = new ArrayList();

	public ArgLUAbility(int dataKind, Date start, Date end) {
		super(dataKind, start, end);
	}

	public void addLU(int port, int hostGroup, int lun) {
		alLU.add(new int[] {port, hostGroup, lun});
	}
}
