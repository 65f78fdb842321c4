/*
 * Holds the iSCSI names registered on one port under the port's index. The getter returns the live
 * list, so callers' changes alter this object, and the setter replaces the reference.
 */
package lanvivan.sn2.model.data.lu;

import java.util.ArrayList;

import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * iSCSI names registered on a port.
 */
public class SJmoPortIscsiNameInfo extends SJmoPortIndex implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private ArrayList<SJmoIscsiName> alPortIscsiName = new ArrayList<SJmoIscsiName>();

	public ArrayList<SJmoIscsiName> getAlPortIscsiName() {
		return alPortIscsiName;
	}

	public void setAlPortIscsiName(ArrayList<SJmoIscsiName> alPortIscsiName) {
		this.alPortIscsiName = alPortIscsiName;
	}
}
