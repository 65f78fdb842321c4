package lanvivan.serverux.dataimpl;

import java.util.ArrayList;

/**
 * Adds volumes. Layout: INT count, then per volume INT FB4, INT PG, INT base emulation type,
 * USHORT SLPR, USHORT CLPR, INT64 PG size in LBAs, UCHAR cache mode, UCHAR inflow control, UCHAR
 * path mode, UCHAR one-to-one mode (flags 1 = on), INT path group ID; for an external volume INT
 * subsystem ID (-1 for a virtual volume), its second identity (EXDExternalDevice.MAX_IDENTITY),
 * INT path count and the path slots (EXDPhysicalPath.write) with the target ports in priority
 * order; EXDExternalVolume.MAX_PATH logical path slots; INT LDEV count, then per LDEV UCHAR LDKC,
 * CU, LDEV, USHORT SSID, INT64 size in LBAs.
 */
public class EXDsetAddVolume_IN extends SanRmiInputInterface {

	protected ArrayList<EXDAddVolume> mAddVolumeList = new ArrayList<>();

	public EXDsetAddVolume_IN() {
	}

	public void setAddVolume(EXDAddVolume volume) {
		mAddVolumeList.add(volume);
	}

	public int getSize() {
		return mAddVolumeList.size();
	}

	protected void toByte() {
		setINT(mAddVolumeList.size());
		for (int i = 0; i < mAddVolumeList.size(); i++) {
			EXDAddVolume volume = mAddVolumeList.get(i);
			EXDExternalVolume pg = volume.mPGInfo;
			setINT(pg.getIFB4());
			setINT(pg.getIPG());
			setINT(pg.getIBaseEmulationType());
			setUSHORT(pg.getSSLPR());
			setUSHORT(pg.getSCLPR());
			setINT64(pg.getLPGLBASize());
			setUCHAR(pg.getCacheMode() ? 1 : 0);
			setUCHAR(pg.getInflowControl() ? 1 : 0);
			setUCHAR(pg.getPathMode());
			setUCHAR(pg.getOneToOneMode() ? 1 : 0);
			setINT(pg.referPathGroupID());
			if (volume instanceof EXDAddVolumeForEXD) {
				EXDAddVolumeForEXD external = (EXDAddVolumeForEXD) volume;
				setINT(external.mSubsystem == null ? -1 : external.mSubsystem.getId());
				setByteArray(pg.getExternalDeviceInfo().getIdentity2(), EXDExternalDevice.MAX_IDENTITY);
				setINT(external.mPhysicalPath.length);
				for (int n = 0; n < external.mPhysicalPath.length; n++) {
					EXDPhysicalPath.write(this, external.mPhysicalPath[n], external.mTargetPort[n]);
				}
			} else {
				setINT(-1);
				setByteArray(null, EXDExternalDevice.MAX_IDENTITY);
				setINT(0);
			}
			EXDLogicalPath[] paths = pg.getLogicalPathList();
			for (int n = 0; n < EXDExternalVolume.MAX_PATH; n++) {
				EXDLogicalPath.write(this, paths[n]);
			}
			setINT(volume.mLdev.size());
			for (int n = 0; n < volume.mLdev.size(); n++) {
				EXDLDEVInfoDetail ldev = volume.mLdev.get(n);
				setUCHAR(ldev.getSLDKC());
				setUCHAR(ldev.getSCU());
				setUCHAR(ldev.getSLDEV());
				setUSHORT(ldev.getSSID());
				setINT64(ldev.getLLDEVLBASize());
			}
		}
	}
}
