/*
 * Extends the parity-group index with one group's detail as public fields, each exposed through a
 * plain getter for the common parity-group detail interface; nothing is derived or checked.
 */
package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_RJiPGInfoDetailEx;
import lanvivan.serversx.data.RJiPGIndex;

/**
 * Detail of one parity group: RAID level, emulation, drives, capacity and resource groups.
 */
public class RJiPGInfoDetail2 extends RJiPGIndex implements Robj_interface_RJiPGInfoDetailEx {

	public int iRaidLevel;
	public int iBaseEmulationType;
	public String strHDDType;
	/**
	 * No method here combines the drive count with the drive size; the group's LBA size is a
	 * separate field.
	 */
	public short sPDEVCount;
	public long lPDEVSize;
	public long lPGLBASize;
	public short sSLPR;
	public short sCLPR;
	public byte byProtectionLevel;

	public RJiPGInfoDetail2() {
	}

	public int getIRaidLevel() {
		return iRaidLevel;
	}

	public int getIBaseEmulationType() {
		return iBaseEmulationType;
	}

	public String getStrHDDType() {
		return strHDDType;
	}

	public short getSPDEVCount() {
		return sPDEVCount;
	}

	public long getLPDEVSize() {
		return lPDEVSize;
	}

	public long getLPGLBASize() {
		return lPGLBASize;
	}

	public short getSSLPR() {
		return sSLPR;
	}

	public short getSCLPR() {
		return sCLPR;
	}

	public byte getByProtectionLevel() {
		return byProtectionLevel;
	}
}
