package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_RJiLDEVInfoDetail3;

/**
 * Reads an LDEV count, then per LDEV: LDKC, CU and LDEV (one byte each); emulation type, FB4, PG,
 * VDEV and RAID level; LDEV size, size in blocks and VMA size; volume flag, volume info, guard
 * status, volume type, drive type, external drive type and protection level (one byte each);
 * CLPR, SLPR, pool ID, LU path count and LUSE member count; then one byte per flag: HIHSM reserve,
 * journal volume, pool volume, system disk, remote command device, command device, command device
 * security, cache mode, CVS volume, lock volume, NL-FC drive, ODM volume, system LU, TSE volume,
 * encryption, ALU, SLU; then the MP blade that owns the LDEV and the one assigned to it (one byte
 * each, 0xFF none).
 */
public class DKCgetLDEVInfoDetail_OUT extends SanRmiOutputInterface {

	public RJiLDEVInfoDetail3[] DataObject;

	protected void toObject() {
		int iCount = getINTtoInt();
		DataObject = new RJiLDEVInfoDetail3[iCount];
		for (int i = 0; i < iCount; i++) {
			RJiLDEVInfoDetail3 detail = new RJiLDEVInfoDetail3();
			detail.setLDEVIndex(getUCHARtoShort(), getUCHARtoShort(), getUCHARtoShort());
			detail.iEmulationType = getINTtoInt();
			detail.iFB4 = getINTtoInt();
			detail.iPG = getINTtoInt();
			detail.iVDEV = getINTtoInt();
			detail.iRaidLevel = getINTtoInt();
			detail.lLDEVSize = getINT64toLong();
			detail.lLDEVLBASize = getINT64toLong();
			detail.lVMASize = getINT64toLong();
			detail.byVolumeFlag = getUCHARtoByte();
			detail.byVolumeInfo = getUCHARtoByte();
			detail.byLDEVGuardStatus = getUCHARtoByte();
			detail.byVolumeType = getUCHARtoByte();
			detail.byDriveType = getUCHARtoByte();
			detail.byExtDriveType = getUCHARtoByte();
			detail.byProtectionLevel = getUCHARtoByte();
			detail.sCLPR = (short) getINTtoInt();
			detail.sSLPR = (short) getINTtoInt();
			detail.sPoolID = (short) getINTtoInt();
			detail.sLUPathNumber = (short) getINTtoInt();
			detail.sLUSEElmCount = (short) getINTtoInt();
			detail.bHIHSMReserve = getFlag();
			detail.bJNLVolume = getFlag();
			detail.bPoolVol = getFlag();
			detail.bSystemDisk = getFlag();
			detail.bRmtCmdDev = getFlag();
			detail.bLUPathCmdDev = getFlag();
			detail.bLUPathCmdDevSec = getFlag();
			detail.bCacheMode = getFlag();
			detail.bCvsVolume = getFlag();
			detail.bLockVolume = getFlag();
			detail.bNLFCDrive = getFlag();
			detail.bOdmVolume = getFlag();
			detail.bSystemLU = getFlag();
			detail.bTseVolume = getFlag();
			detail.bEncrypt = getFlag();
			detail.bAlu = getFlag();
			detail.bSlu = getFlag();
			detail.byCurrentMPBladeID = getUCHARtoByte();
			detail.byUserMPBladeID = getUCHARtoByte();
			DataObject[i] = detail;
		}
	}

	private boolean getFlag() {
		return getUCHARtoByte() != 0;
	}

	public Robj_interface_RJiLDEVInfoDetail3[] getLDEVInfoDetail() {
		return DataObject;
	}
}
