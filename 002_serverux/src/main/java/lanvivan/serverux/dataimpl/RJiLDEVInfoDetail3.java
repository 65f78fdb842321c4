/*
 * Extends the LDEV detail with VDEV, drive, protection, flag and MP blade fields, and serves them
 * through three common detail interfaces at once. Its derived answers come from inherited fields.
 * The VDEV index is built from iFB4, iPG and iVDEV on each call, and the internal test is the
 * parity-group normal test. The external mainframe test checks iFB4 against a fixed range.
 */
package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_RJiLDEVInfoDetail3;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail5;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetailEUx;
import lanvivan.common.Robj_interface_RJiVDEVIndex;
import lanvivan.serversx.data.RJiVDEVIndex;

/**
 * Full detail of one LDEV, as the LDEV detail requests return it; it is every version of the
 * detail view at once.
 */
public class RJiLDEVInfoDetail3 extends RJiLDEVInfoDetail implements Robj_interface_RJiLDEVInfoDetail3,
		Robj_interface_RJiLDEVInfoDetail5, Robj_interface_RJiLDEVInfoDetailEUx {

	/** FB4 numbers of the groups that map mainframe volumes of another storage system. */
	private static final int EXT_MF_FB4_MIN = 0x4101;
	/**
	 * Both bounds are inclusive, so 0x4101 and 0x4300 count and 0x4100 and 0x4301 do not.
	 */
	private static final int EXT_MF_FB4_MAX = 0x4300;

	public int iVDEV;
	public byte byVolumeType;
	public byte byDriveType;
	public byte byExtDriveType;
	public byte byProtectionLevel;
	public boolean bCacheMode;
	public boolean bCvsVolume;
	public boolean bLUPathCmdDevSec;
	public boolean bLockVolume;
	public boolean bNLFCDrive;
	public boolean bOdmVolume;
	public boolean bSystemLU;
	public boolean bTseVolume;
	public boolean bEncrypt;
	public boolean bAlu;
	public boolean bSlu;
	public byte byCurrentMPBladeID;
	public byte byUserMPBladeID;

	public RJiLDEVInfoDetail3() {
	}

	public int getIVDEV() {
		return iVDEV;
	}

	public Robj_interface_RJiVDEVIndex getObjVDEVIndex() {
		// A fresh index is built on each call from the inherited iFB4 and iPG plus iVDEV, so every
		// caller gets its own object.
		RJiVDEVIndex vdevIndex = new RJiVDEVIndex();
		vdevIndex.setVDEVIndex(iFB4, iPG, iVDEV);
		return vdevIndex;
	}

	public int getILUPathNumber() {
		// Widens the inherited short LU path count to int; the value is unchanged.
		return sLUPathNumber;
	}

	public byte getByVolumeType() {
		return byVolumeType;
	}

	public byte getByDriveType() {
		return byDriveType;
	}

	public byte getByExtDriveType() {
		return byExtDriveType;
	}

	public byte getByProtectionLevel() {
		return byProtectionLevel;
	}

	public boolean isBCacheMode() {
		return bCacheMode;
	}

	public boolean isBCvsVolume() {
		return bCvsVolume;
	}

	public boolean isBLUPathCmdDevSec() {
		return bLUPathCmdDevSec;
	}

	public boolean isBLockVolume() {
		return bLockVolume;
	}

	public boolean isBNLFCDrive() {
		return bNLFCDrive;
	}

	public boolean isBOdmVolume() {
		return bOdmVolume;
	}

	public boolean isBSystemLU() {
		return bSystemLU;
	}

	public boolean isBTseVolume() {
		return bTseVolume;
	}

	public boolean isBEncrypt() {
		return bEncrypt;
	}

	public boolean isBAlu() {
		return bAlu;
	}

	public boolean isBSlu() {
		return bSlu;
	}

	public byte getByCurrentMPBladeID() {
		return byCurrentMPBladeID;
	}

	public byte getByUserMPBladeID() {
		return byUserMPBladeID;
	}

	public boolean isInternalVolume() {
		// Gives the same answer as isNormalVolume under a second name.
		return isNormalVolume();
	}

	public boolean isExternalMFVolume() {
		return EXT_MF_FB4_MIN <= iFB4 && iFB4 <= EXT_MF_FB4_MAX;
	}
}
