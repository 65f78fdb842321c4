/*
 * Extends EXDAddVolume with unified-provisioning data kept as interface references: an external
 * volume, cross-subsystem paths, logical paths and LDEV details. Each of the four has a plain
 * getter and setter, and the arrays are stored as given. The inherited mPGInfo and mLdev are
 * separate fields that nothing in this class reads or fills.
 */
package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_EXDAddVolumeForEXD;
import lanvivan.common.Robj_interface_EXDCrossSubsystemPath;
import lanvivan.common.Robj_interface_EXDExternalVolumeSx2;
import lanvivan.common.Robj_interface_EXDLDEVInfoDetail;
import lanvivan.common.Robj_interface_EXDLogicalPath;

/**
 * External volume to add to a pool by unified provisioning: its volume, cross-subsystem paths,
 * logical paths (8 slots) and LDEVs.
 */
public class EXDAddVolumeForEXDUP extends EXDAddVolume implements Robj_interface_EXDAddVolumeForEXD {

	/**
	 * Separate from the inherited mPGInfo; setting one leaves the other unchanged.
	 */
	protected Robj_interface_EXDExternalVolumeSx2 mRobjPGInfo;
	protected Robj_interface_EXDCrossSubsystemPath[] mRobjCrossSubsystemPath;
	protected Robj_interface_EXDLogicalPath[] mRobjLogicalPath;
	/**
	 * Null until set; the inherited mLdev list is not filled from it.
	 */
	protected Robj_interface_EXDLDEVInfoDetail[] mRobjLdev;

	public EXDAddVolumeForEXDUP() {
		super();
	}

	public Robj_interface_EXDExternalVolumeSx2 getRobjPGInfo() {
		return mRobjPGInfo;
	}

	public void setRobjPGInfo(Robj_interface_EXDExternalVolumeSx2 pgInfo) {
		mRobjPGInfo = pgInfo;
	}

	public Robj_interface_EXDCrossSubsystemPath[] getRobjCrossSubsystemPath() {
		return mRobjCrossSubsystemPath;
	}

	public void setRobjCrossSubsystemPath(Robj_interface_EXDCrossSubsystemPath[] paths) {
		mRobjCrossSubsystemPath = paths;
	}

	public Robj_interface_EXDLogicalPath[] getRobjLogicalPath() {
		return mRobjLogicalPath;
	}

	public void setRobjLogicalPath(Robj_interface_EXDLogicalPath[] paths) {
		mRobjLogicalPath = paths;
	}

	public Robj_interface_EXDLDEVInfoDetail[] getRobjLdev() {
		return mRobjLdev;
	}

	public void setRobjLdev(Robj_interface_EXDLDEVInfoDetail[] ldevs) {
		mRobjLdev = ldevs;
	}
}
