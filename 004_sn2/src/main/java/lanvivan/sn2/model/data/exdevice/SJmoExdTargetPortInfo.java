/*
 * Wraps one EXDTargetPort read through RMI and orders target ports of external storage by their
 * ID.
 */
package lanvivan.sn2.model.data.exdevice;

import lanvivan.serverux.dataimpl.EXDTargetPort;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Target port of external storage.
 */
public class SJmoExdTargetPortInfo extends SJmoModelData_Base implements SJmoData_IF, Comparable<Object> {

	private static final long serialVersionUID = 1L;

	private EXDTargetPort rmiExdTargetPortInfo = null;

	public SJmoExdTargetPortInfo() {
		super();
	}

	public SJmoExdTargetPortInfo(EXDTargetPort rmiData) {
		super();
		setRmiExdTargetPortInfo(rmiData);
	}

	/**
	 * @return target port ID
	 */
	public int getIndex() {
		// Takes the ID from the wrapped object, so the no-argument constructor must be followed by
		// setRmiExdTargetPortInfo before this or compareTo runs.
		return rmiExdTargetPortInfo.getId();
	}

	/**
	 * Compares by target port ID.
	 */
	public int compareTo(Object keyObj) {
		// The cast means only another SJmoExdTargetPortInfo can be compared; e.g. IDs 4 and 4 give
		// 0.
		return Integer.compare(getIndex(), ((SJmoExdTargetPortInfo) keyObj).getIndex());
	}

	public EXDTargetPort getRmiExdTargetPortInfo() {
		return rmiExdTargetPortInfo;
	}

	public void setRmiExdTargetPortInfo(EXDTargetPort rmiExdTargetPortInfo) {
		this.rmiExdTargetPortInfo = rmiExdTargetPortInfo;
	}
}
