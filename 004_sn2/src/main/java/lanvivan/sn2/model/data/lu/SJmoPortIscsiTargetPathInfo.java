/*
 * Holds SJmoIscsiTargetPathInfo entries for one port under the port's index. The list starts
 * empty, the getter returns it live so callers' changes alter this object, and the setter replaces
 * the list reference outright.
 */
package lanvivan.sn2.model.data.lu;

import java.util.ArrayList;

import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Paths from a port to remote iSCSI targets.
 */
public class SJmoPortIscsiTargetPathInfo extends SJmoPortIndex implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private ArrayList<SJmoIscsiTargetPathInfo> alPortIscsiTargetPath = new ArrayList<SJmoIscsiTargetPathInfo>();

	public ArrayList<SJmoIscsiTargetPathInfo> getAlPortIscsiTargetPath() {
		return alPortIscsiTargetPath;
	}

	public void setAlPortIscsiTargetPath(ArrayList<SJmoIscsiTargetPathInfo> alPortIscsiTargetPath) {
		this.alPortIscsiTargetPath = alPortIscsiTargetPath;
	}
}
