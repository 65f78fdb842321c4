/*
 * Holds one LDEV's detail as public fields and answers volume-kind questions from them. The family
 * tests compare byVolumeFlag to the three constants, and the VMA and extent tests read
 * byVolumeInfo. The kind tests build a parity-group index from iFB4 and iPG and ask that index.
 * Nothing is cached, so a change to any of these fields changes the answers on the next call.
 */
package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serversx.data.RJiPGIndex;

/**
 * Detail of one LDEV. The kind of volume follows from the parity group the LDEV is carved from
 * (iFB4, see RJiPGIndex); the emulation family from byVolumeFlag (1: mainframe, 2: middle, 3: open);
 * VMA and extent from byVolumeInfo (0: neither; any other value: VMA; bit 1 also: extent).
 */
public class RJiLDEVInfoDetail extends RJiLDEVIndex implements Robj_interface_RJiLDEVInfoDetail {

	public static final byte VOLUME_FLAG_MF = 1;
	public static final byte VOLUME_FLAG_MIDDLE = 2;
	public static final byte VOLUME_FLAG_OPEN = 3;
	private static final byte VOLUME_INFO_EXTENT = 0x02;

	public int iEmulationType;
	public int iFB4;
	public int iPG;
	public int iRaidLevel;
	public long lLDEVSize;
	public long lLDEVLBASize;
	public long lVMASize;
	public byte byVolumeFlag;
	public byte byVolumeInfo;
	public byte byLDEVGuardStatus;
	public short sCLPR;
	public short sSLPR;
	public short sPoolID;
	public short sLUPathNumber;
	public short sLUSEElmCount;
	public boolean bHIHSMReserve;
	public boolean bJNLVolume;
	public boolean bPoolVol;
	public boolean bSystemDisk;
	public boolean bRmtCmdDev;
	public boolean bLUPathCmdDev;

	public RJiLDEVInfoDetail() {
	}

	public int getIEmulationType() {
		return iEmulationType;
	}

	public int getIFB4() {
		return iFB4;
	}

	public int getIPG() {
		return iPG;
	}

	public int getIRaidLevel() {
		return iRaidLevel;
	}

	public long getLLDEVSize() {
		return lLDEVSize;
	}

	public long getLLDEVLBASize() {
		return lLDEVLBASize;
	}

	public long getLVMASize() {
		return lVMASize;
	}

	public byte getByVolumeFlag() {
		return byVolumeFlag;
	}

	public byte getByVolumeInfo() {
		return byVolumeInfo;
	}

	public byte getByLDEVGuardStatus() {
		return byLDEVGuardStatus;
	}

	public short getSCLPR() {
		return sCLPR;
	}

	public short getSSLPR() {
		return sSLPR;
	}

	public short getSPoolID() {
		return sPoolID;
	}

	public short getSLUPathNumber() {
		return sLUPathNumber;
	}

	public short getSLUSEElmCount() {
		return sLUSEElmCount;
	}

	public boolean isBHIHSMReserve() {
		return bHIHSMReserve;
	}

	public boolean isBJNLVolume() {
		return bJNLVolume;
	}

	public boolean isBPoolVol() {
		return bPoolVol;
	}

	public boolean isBSystemDisk() {
		return bSystemDisk;
	}

	public boolean isBRmtCmdDev() {
		return bRmtCmdDev;
	}

	public boolean isBLUPathCmdDev() {
		return bLUPathCmdDev;
	}

	public boolean isBVMA() {
		// Any nonzero value counts, so a volume that reports extent always reports VMA too.
		return byVolumeInfo != 0;
	}

	public boolean isBExtent() {
		// Masks bit 1 only, so 0x02 and 0x03 give true and 0x01 gives false; 0x01 is still VMA
		// through isBVMA.
		return (byVolumeInfo & VOLUME_INFO_EXTENT) != 0;
	}

	/**
	 * Each family test is an exact match against one constant, so a flag outside 1 to 3 makes all
	 * three tests false.
	 */
	public boolean isMFVolume() {
		return byVolumeFlag == VOLUME_FLAG_MF;
	}

	public boolean isMiddleVolume() {
		return byVolumeFlag == VOLUME_FLAG_MIDDLE;
	}

	public boolean isOpenVolume() {
		return byVolumeFlag == VOLUME_FLAG_OPEN;
	}

	/**
	 * This test and the four after it each build their own RJiPGIndex through getPGIndex and
	 * delegate to it.
	 */
	public boolean isNormalVolume() {
		return getPGIndex().isNormalVolume();
	}

	public boolean isExternalVolume() {
		return getPGIndex().isExternalVolume();
	}

	public boolean isQSVvol() {
		return getPGIndex().isQSVvol();
	}

	public boolean isAOUVvol() {
		return getPGIndex().isAOUVvol();
	}

	public boolean isVvol() {
		return getPGIndex().isVvol();
	}

	/** The parity group the LDEV is carved from. */
	protected RJiPGIndex getPGIndex() {
		// A new index is built on every call, so callers share no state and a later change to iFB4
		// or iPG shows on the next call.
		RJiPGIndex pgIndex = new RJiPGIndex();
		pgIndex.setPGIndex(iFB4, iPG);
		return pgIndex;
	}
}
