/*
 * Wraps one EXDPathGroup from RMI and orders path groups by path group ID, so sorted collections
 * run from the lowest ID up.
 */
package lanvivan.sn2.model.data.exdevice;

import lanvivan.serverux.dataimpl.EXDPathGroup;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Path group of external volumes.
 */
public class SJmoExdPathGroupInfo extends SJmoModelData_Base implements SJmoData_IF, Comparable<Object> {

	private static final long serialVersionUID = 1L;

	private EXDPathGroup rmiExdPathGroupInfo = null;

	public SJmoExdPathGroupInfo() {
		super();
	}

	public SJmoExdPathGroupInfo(EXDPathGroup rmiData) {
		super();
		setRmiExdPathGroupInfo(rmiData);
	}

	/**
	 * @return path group ID
	 */
	public int getIndex() {
		// Reads the ID from the wrapped object, so an object made with the no-argument constructor
		// needs setRmiExdPathGroupInfo before this or compareTo is used.
		return rmiExdPathGroupInfo.getPathGroupID();
	}

	/**
	 * Compares by path group ID.
	 */
	public int compareTo(Object keyObj) {
		// Casts the argument, so it compares only with another SJmoExdPathGroupInfo; e.g. IDs 3
		// and 7 give a negative result.
		return Integer.compare(getIndex(), ((SJmoExdPathGroupInfo) keyObj).getIndex());
	}

	public EXDPathGroup getRmiExdPathGroupInfo() {
		return rmiExdPathGroupInfo;
	}

	public void setRmiExdPathGroupInfo(EXDPathGroup rmiExdPathGroupInfo) {
		this.rmiExdPathGroupInfo = rmiExdPathGroupInfo;
	}
}
