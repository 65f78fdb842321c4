/*
 * Holds the CHAP users of one port under the port's index. The list starts empty, the getter
 * returns the live list so callers' additions change this object, and the setter replaces the
 * reference.
 */
package lanvivan.sn2.model.data.lu;

import java.util.ArrayList;

import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * CHAP users registered on a port.
 */
public class SJmoPortChapUserInfo extends SJmoPortIndex implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private ArrayList<SJmoChapUserInfo> alPortChapUser = new ArrayList<SJmoChapUserInfo>();

	public ArrayList<SJmoChapUserInfo> getAlPortChapUser() {
		return alPortChapUser;
	}

	public void setAlPortChapUser(ArrayList<SJmoChapUserInfo> alPortChapUser) {
		this.alPortChapUser = alPortChapUser;
	}
}
