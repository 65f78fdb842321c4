package lanvivan.serverux.arg.monitor;

import java.util.ArrayList;
import java.util.Date;

import lanvivan.serverux.data.MonTerm;

/**
 * Asks for the rates of parity groups over a term (a MonitorInfoCollection of
 * LDEVMonitorPGAbility); each entry is {FB4, PG}.
 */
public class ArgPGAbility extends MonTerm {

	public ArrayList alPG = new ArrayList();

	public ArgPGAbility(int dataKind, Date start, Date end) {
		super(dataKind, start, end);
	}

	public void addPG(int fb4, int pg) {
		alPG.add(new int[] {fb4, pg});
	}

	public int size() {
		return alPG.size();
	}
}
