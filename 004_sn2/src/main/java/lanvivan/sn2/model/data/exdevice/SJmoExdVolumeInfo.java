/*
 * Wraps one EXDExternalVolume read through RMI and orders external volumes by external volume ID.
 */
package lanvivan.sn2.model.data.exdevice;

import lanvivan.serverux.dataimpl.EXDExternalVolume;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * External volume.
 */
public class SJmoExdVolumeInfo extends SJmoModelData_Base implements SJmoData_IF, Comparable<Object> {

	private static final long serialVersionUID = 1L;

	private EXDExternalVolume rmiExdVolumeInfo = null;

	public SJmoExdVolumeInfo() {
		super();
	}

	public SJmoExdVolumeInfo(EXDExternalVolume rmiData) {
		super();
		setRmiExdVolumeInfo(rmiData);
	}

	/**
	 * @return external volume ID
	 */
	public int getIndex() {
		// Reads the ID through the wrapped volume, which the no-argument constructor leaves null;
		// call setRmiExdVolumeInfo first.
		return rmiExdVolumeInfo.getExternalVolumeID();
	}

	/**
	 * Compares by external volume ID.
	 */
	public int compareTo(Object keyObj) {
		// Compares only with another SJmoExdVolumeInfo, because of the cast; e.g. IDs 10 and 2
		// give a positive result.
		return Integer.compare(getIndex(), ((SJmoExdVolumeInfo) keyObj).getIndex());
	}

	public EXDExternalVolume getRmiExdVolumeInfo() {
		return rmiExdVolumeInfo;
	}

	public void setRmiExdVolumeInfo(EXDExternalVolume rmiExdVolumeInfo) {
		this.rmiExdVolumeInfo = rmiExdVolumeInfo;
	}
}
