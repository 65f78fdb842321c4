/*
 * Wraps one EXDSubsystem read through RMI and orders external storage systems by ID, lowest first
 * when sorted.
 */
package lanvivan.sn2.model.data.exdevice;

import lanvivan.serverux.dataimpl.EXDSubsystem;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * External storage system.
 */
public class SJmoExdSubsystemInfo extends SJmoModelData_Base implements SJmoData_IF, Comparable<Object> {

	private static final long serialVersionUID = 1L;

	private EXDSubsystem rmiExdSubsystemInfo = null;

	public SJmoExdSubsystemInfo() {
		super();
	}

	public SJmoExdSubsystemInfo(EXDSubsystem rmiData) {
		super();
		setRmiExdSubsystemInfo(rmiData);
	}

	/**
	 * @return external storage system ID
	 */
	public int getIndex() {
		// Reads through the wrapped object, which the no-argument constructor leaves null; set it
		// with setRmiExdSubsystemInfo before calling this or compareTo.
		return rmiExdSubsystemInfo.getId();
	}

	/**
	 * Compares by external storage system ID.
	 */
	public int compareTo(Object keyObj) {
		// Only another SJmoExdSubsystemInfo can be compared, because of the cast; equal IDs give
		// 0.
		return Integer.compare(getIndex(), ((SJmoExdSubsystemInfo) keyObj).getIndex());
	}

	public EXDSubsystem getRmiExdSubsystemInfo() {
		return rmiExdSubsystemInfo;
	}

	public void setRmiExdSubsystemInfo(EXDSubsystem rmiExdSubsystemInfo) {
		this.rmiExdSubsystemInfo = rmiExdSubsystemInfo;
	}
}
