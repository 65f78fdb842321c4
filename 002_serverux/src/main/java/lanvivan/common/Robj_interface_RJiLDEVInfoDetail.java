/*
 * Read-only detail of one LDEV on top of its inherited address: emulation type, FB4 and PG
 * position, RAID level, LDEV, LBA and VMA sizes, guard status, CLPR, SLPR and pool numbers, LU
 * path and LUSE counts, and many yes/no volume kinds.
 */
package lanvivan.common;

public interface Robj_interface_RJiLDEVInfoDetail extends Robj_interface_RJiLDEVIndex {

	public int getIEmulationType();

	public int getIFB4();

	public int getIPG();

	public int getIRaidLevel();

	public long getLLDEVSize();

	public long getLLDEVLBASize();

	public long getLVMASize();

	public byte getByVolumeFlag();

	public byte getByLDEVGuardStatus();

	public short getSCLPR();

	public short getSSLPR();

	public short getSPoolID();

	public short getSLUPathNumber();

	public short getSLUSEElmCount();

	public boolean isBHIHSMReserve();

	public boolean isBJNLVolume();

	public boolean isBPoolVol();

	public boolean isBSystemDisk();

	public boolean isBRmtCmdDev();

	public boolean isBLUPathCmdDev();

	public boolean isBVMA();

	public boolean isBExtent();

	public boolean isMFVolume();

	public boolean isMiddleVolume();

	public boolean isOpenVolume();

	/**
	 * These five volume-kind checks have the same signatures as the ones in
	 * Robj_interface_RJiPGIndex, so one class can implement both with shared methods.
	 */
	public boolean isNormalVolume();

	public boolean isExternalVolume();

	public boolean isQSVvol();

	public boolean isAOUVvol();

	public boolean isVvol();
}
