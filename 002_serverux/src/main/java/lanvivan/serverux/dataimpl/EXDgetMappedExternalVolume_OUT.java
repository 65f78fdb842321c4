package lanvivan.serverux.dataimpl;

import java.util.ArrayList;

/**
 * Reads the mapped external volumes: INT count, then per volume INT FB4, INT PG, INT volume ID,
 * INT path group ID, INT base emulation type, UCHAR path mode, USHORT CLPR, USHORT SLPR, UCHAR
 * cache mode, UCHAR inflow control, UCHAR ODM attribute, UCHAR I/O mode, UCHAR I/O mode status,
 * UCHAR DDM attribute (flags 1 = on), a device record and EXDExternalVolume.MAX_PATH logical path
 * slots.
 */
public class EXDgetMappedExternalVolume_OUT extends SanRmiOutputInterface {

	protected EXDExternalVolume[] mExternalVolume;

	protected void toObject() {
		int iCount = getINTtoInt();
		mExternalVolume = new EXDExternalVolume[iCount];
		for (int i = 0; i < iCount; i++) {
			EXDExternalVolumeEx volume = new EXDExternalVolumeEx();
			volume.setPGIndex(getINTtoInt(), getINTtoInt());
			volume.mExternalVolumeID = getINTtoInt();
			volume.mPathGroupID = getINTtoInt();
			volume.mBaseEmulationType = getINTtoInt();
			volume.mPathMode = getUCHARtoByte();
			volume.mSCLPR = (short) getUSHORTtoInt();
			volume.mSSLPR = (short) getUSHORTtoInt();
			volume.mCacheMode = getUCHARtoShort() != 0;
			volume.mInflowControl = getUCHARtoShort() != 0;
			volume.mODMAttribute = getUCHARtoShort() != 0;
			volume.mIomodeName = getUCHARtoShort();
			volume.mIomodeStatus = getUCHARtoShort();
			volume.mDDMAttribute = getUCHARtoShort() != 0;
			volume.mExternalDevice = EXDExternalDevice.read(this);
			for (int j = 0; j < EXDExternalVolume.MAX_PATH; j++) {
				EXDLogicalPath path = EXDLogicalPath.read(this);
				volume.mLogicalPathList[j] = path.referPhysicalPathID() < 0 ? null : path;
			}
			mExternalVolume[i] = volume;
		}
	}

	/**
	 * The volumes of the given path group.
	 */
	public EXDExternalVolume[] getAllExternalVolume(int pathGroupID) {
		ArrayList<EXDExternalVolume> list = new ArrayList<>();
		for (int i = 0; i < mExternalVolume.length; i++) {
			if (mExternalVolume[i].referPathGroupID() == pathGroupID) {
				list.add(mExternalVolume[i]);
			}
		}
		return list.toArray(new EXDExternalVolume[list.size()]);
	}
}
