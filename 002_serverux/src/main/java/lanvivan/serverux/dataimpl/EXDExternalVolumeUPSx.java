package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_EXDExternalLogicalPathSx;
import lanvivan.common.Robj_interface_EXDExternalVolumeSx2;

/**
 * External volume of a unified-provisioning add-volume request or reply: PG index, pool volume ID,
 * path group number, emulation, LB mode and path mode, with the external device set afterwards.
 * The inquiry texts and logical paths of the reply are not read back, so they are not kept.
 */
public class EXDExternalVolumeUPSx extends EXDExternalVolume implements Robj_interface_EXDExternalVolumeSx2 {

	protected int mId;
	protected int mPathGroupNo;
	protected short mLBmode;
	protected int mOptionFlag;
	protected short mOwnership;

	public EXDExternalVolumeUPSx(int fb4, int pg, String vendor, String product, String serialNumber,
			String deviceId, String deviceName, int pathGroupNo, byte pathBitmap,
			Robj_interface_EXDExternalLogicalPathSx[] extPath, int optionSubsystemID, int id, String wwn,
			short baseEmulationType, short lbMode, byte pathMode) {
		setIFB4(fb4);
		setIPG(pg);
		mPathGroupNo = pathGroupNo;
		mId = id;
		mBaseEmulationType = baseEmulationType;
		mLBmode = lbMode;
		mPathMode = pathMode;
	}

	public int getId() {
		return mId;
	}

	public int getIFb4() {
		return getIFB4();
	}

	public int getIPg() {
		return getIPG();
	}

	public int getPathGroupNo() {
		return mPathGroupNo;
	}

	public int getOptionFlag() {
		return mOptionFlag;
	}

	public short getOwnership() {
		return mOwnership;
	}

	public void setOwnership(short ownership) {
		mOwnership = ownership;
	}

	public int getBaseEmulationType() {
		return mBaseEmulationType;
	}

	public short getLBmode() {
		return mLBmode;
	}

	public EXDExternalDevice getExdDeviceEx() {
		return mExternalDevice;
	}

	public void setExdDeviceEx(EXDExternalDevice device) {
		mExternalDevice = device;
	}
}
