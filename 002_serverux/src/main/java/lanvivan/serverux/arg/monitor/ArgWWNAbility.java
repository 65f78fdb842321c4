/*
 * Builds a monitoring request naming a data kind, a term and the WWNs to report on; getWWN and
 * size read the list back by position.
 */
package lanvivan.serverux.arg.monitor;

import java.util.ArrayList;
import java.util.Date;

import lanvivan.common.Robj_interface_RJiWWN;
import lanvivan.serverux.data.MonTerm;
import lanvivan.serverux.dataimpl.RJiWWN;

/**
 * Asks for the rates of WWNs over a term (a MonitorInfoCollection of PPCWWNAbility).
 */
public class ArgWWNAbility extends MonTerm {

	public ArrayList alWWN = new ArrayList();

	public ArgWWNAbility(int dataKind, Date start, Date end) {
		super(dataKind, start, end);
	}

	public void addWWN(Robj_interface_RJiWWN wwn) {
		alWWN.add(wwn);
	}

	public void addWWN(byte[] wwn) {
		RJiWWN rj = new RJiWWN();
		rj.setByWWN(wwn);
		addWWN(rj);
	}

	/**
	 * The cast needs every entry, including any put into alWWN directly, to implement
	 * Robj_interface_RJiWWN.
	 */
	public Robj_interface_RJiWWN getWWN(int index) {
		return (Robj_interface_RJiWWN) alWWN.get(index);
	}

	public int size() {
		return alWWN.size();
	}
}
