/*
 * Keeps the target ports of external storage in one list and finds a port by ID with a linear
 * scan; the ID is read from each wrapped EXDTargetPort.
 */
package lanvivan.sn2.model.data.exdevice.manager;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Target ports of external storage, found by ID.
 */
public class SJmoExdTargetPortInfoMgr extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private ArrayList<SJmoExdTargetPortInfo> alExdTargetPortInfo = new ArrayList<SJmoExdTargetPortInfo>();

	public SJmoExdTargetPortInfoMgr() {
		super();
	}

	public SJmoExdTargetPortInfoMgr(List<SJmoExdTargetPortInfo> targetPortList) {
		super();
		// Copies the elements into this object's own list; a null list makes addAll throw
		// NullPointerException.
		alExdTargetPortInfo.addAll(targetPortList);
	}

	/**
	 * @return the target port; null when none has the ID
	 */
	public SJmoExdTargetPortInfo getExdTargetPortInfo(int iTargetPortId) {
		for (SJmoExdTargetPortInfo info : alExdTargetPortInfo) {
			// Null entries in the list are skipped before the wrapped port is read, but a non-null
			// entry still needs its EXDTargetPort set; the first match wins.
			if (null != info && info.getRmiExdTargetPortInfo().getId() == iTargetPortId) {
				return info;
			}
		}
		return null;
	}

	public ArrayList<SJmoExdTargetPortInfo> getAlExdTargetPortInfo() {
		return alExdTargetPortInfo;
	}

	public void setAlExdTargetPortInfo(ArrayList<SJmoExdTargetPortInfo> alExdTargetPortInfo) {
		this.alExdTargetPortInfo = alExdTargetPortInfo;
	}
}
