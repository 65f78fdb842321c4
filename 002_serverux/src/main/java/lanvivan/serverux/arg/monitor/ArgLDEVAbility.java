package lanvivan.serverux.arg.monitor;

import java.util.ArrayList;
import java.util.Date;

import lanvivan.serverux.data.MonTerm;

/**
 * Asks for the rates of LDEVs over a term (a MonitorInfoCollection of LDEVMonitorLDEVAbility);
 * each entry is {LDKC, CU, LDEV}.
 */
public class ArgLDEVAbility extends MonTerm {

	public ArrayList alLDEV = new ArrayList();

	public ArgLDEVAbility(int dataKind, Date start, Date end) {
		super(dataKind, start, end);
	}

	public void addLDEV(int ldkc, int cu, int ldev) {
		alLDEV.add(new int[] {ldkc, cu, ldev});
	}

	public int size() {
		return alLDEV.size();
	}
}
