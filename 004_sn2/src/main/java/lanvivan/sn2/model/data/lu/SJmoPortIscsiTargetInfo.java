/*
 * Holds the iSCSI targets of one port under the port's index. The list starts empty, the getter
 * returns it live so callers' changes alter this object, and the setter replaces the reference.
 */
package lanvivan.sn2.model.data.lu;

import java.util.ArrayList;

import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * iSCSI targets of a port.
 */
public class SJmoPortIscsiTargetInfo extends SJmoPortIndex implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private ArrayList<SJmoIscsiTargetInfo> alPortIscsiTarget = new ArrayList<SJmoIscsiTargetInfo>();

	public ArrayList<SJmoIscsiTargetInfo> getAlPortIscsiTarget() {
		return alPortIscsiTarget;
	}

	public void setAlPortIscsiTarget(ArrayList<SJmoIscsiTargetInfo> alPortIscsiTarget) {
		this.alPortIscsiTarget = alPortIscsiTarget;
	}
}
