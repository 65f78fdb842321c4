/*
 * Wraps one EXDPhysicalPath read through RMI and orders paths by path ID, so sorted collections
 * list the lowest ID first.
 */
package lanvivan.sn2.model.data.exdevice;

import lanvivan.serverux.dataimpl.EXDPhysicalPath;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Physical path to external storage (initiator port to target port).
 */
public class SJmoExdPhysicalPathInfo extends SJmoModelData_Base implements SJmoData_IF, Comparable<Object> {

	private static final long serialVersionUID = 1L;

	private EXDPhysicalPath rmiExdPhysicalPathInfo = null;

	public SJmoExdPhysicalPathInfo() {
		super();
	}

	public SJmoExdPhysicalPathInfo(EXDPhysicalPath rmiData) {
		super();
		setRmiExdPhysicalPathInfo(rmiData);
	}

	/**
	 * @return physical path ID
	 */
	public int getIndex() {
		// The ID lives in the wrapped object; an object made with the no-argument constructor
		// needs setRmiExdPhysicalPathInfo first.
		return rmiExdPhysicalPathInfo.getId();
	}

	/**
	 * Compares by physical path ID.
	 */
	public int compareTo(Object keyObj) {
		// The argument must be another SJmoExdPhysicalPathInfo because of the cast;
		// Integer.compare gives e.g. positive for IDs 9 and 2, and does not overflow as
		// subtraction could.
		return Integer.compare(getIndex(), ((SJmoExdPhysicalPathInfo) keyObj).getIndex());
	}

	public EXDPhysicalPath getRmiExdPhysicalPathInfo() {
		return rmiExdPhysicalPathInfo;
	}

	public void setRmiExdPhysicalPathInfo(EXDPhysicalPath rmiExdPhysicalPathInfo) {
		this.rmiExdPhysicalPathInfo = rmiExdPhysicalPathInfo;
	}
}
