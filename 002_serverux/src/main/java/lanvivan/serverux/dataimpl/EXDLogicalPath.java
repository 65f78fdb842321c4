package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_EXDLogicalPath;

/**
 * Logical path of an external volume: the LU reached through one physical path, with its
 * priority among the volume's alternate paths.
 */
public class EXDLogicalPath implements Serializable, Cloneable, Robj_interface_EXDLogicalPath {

	protected int mPhysicalPathID;
	protected int mLun;
	protected byte mPriority;
	protected int mStatus;

	public EXDLogicalPath(int physicalPathID, int lun, byte priority) {
		mPhysicalPathID = physicalPathID;
		mLun = lun;
		mPriority = priority;
	}

	/**
	 * Reads one logical path: INT physical path ID, INT LUN, UCHAR priority.
	 */
	static EXDLogicalPath read(SanRmiOutputInterface in) {
		int physicalPathID = in.getINTtoInt();
		int lun = in.getINTtoInt();
		byte priority = in.getUCHARtoByte();
		return new EXDLogicalPath_Fiber(physicalPathID, lun, priority);
	}

	/**
	 * Writes one logical path slot in the layout read() reads; an empty slot has physical path ID
	 * -1.
	 */
	static void write(SanRmiInputInterface out, EXDLogicalPath path) {
		if (path == null) {
			out.setINT(-1);
			out.setINT(0);
			out.setUCHAR(0);
		} else {
			out.setINT(path.mPhysicalPathID);
			out.setINT(path.mLun);
			out.setUCHAR(path.mPriority);
		}
	}

	public int referPhysicalPathID() {
		return mPhysicalPathID;
	}

	public void setPhysicalpathID(int physicalPathID) {
		mPhysicalPathID = physicalPathID;
	}

	public int getLun() {
		return mLun;
	}

	public byte getPriority() {
		return mPriority;
	}

	public byte getPriorityDetails() {
		return mPriority;
	}

	public void setPriority(byte priority) {
		mPriority = priority;
	}

	public int getStatus() {
		return mStatus;
	}

	public void setStatus(int status) {
		mStatus = status;
	}

	/**
	 * Returns a field-by-field copy of the same class.
	 */
	public EXDLogicalPath copy() {
		try {
			return (EXDLogicalPath) clone();
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}
}
