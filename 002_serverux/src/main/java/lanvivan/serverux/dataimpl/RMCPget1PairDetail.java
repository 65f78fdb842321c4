/*
 * Public fields only. PLUN and SLUN each give a port, host group and LUN, one per volume. The PVol
 * and SVol fields come in pairs, one per volume, for emulation, capacity and cylinders.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Detail of one remote-copy pair: both volumes and the remote unit. VolumeType 0 is a primary
 * volume, 1 a secondary volume.
 */
public class RMCPget1PairDetail implements Serializable {
	public int VolumeType;
	public String SN;
	public int SSID;
	public int CUFree;
	public int PairRCUID;
	public int PairControllerID;
	public RMCPgetHorcPairLU PLUN;
	public RMCPgetHorcPairLU SLUN;
	public String PVolEmulation;
	public String SVolEmulation;
	/**
	 * Capacities are long, while the cylinder fields below are int.
	 */
	public long PVolCapacity;
	public long SVolCapacity;
	public int PVolCylinder;
	public int SVolCylinder;
	public int PairStatus;
	public int CopyMode;
	public String PairCreateTime;
	public String PairRenewTime;
	public String PairCopyTime;
	public int RmcUpdateMode;
	public int CopyPace;
	public int CopyQueu;
	public int Priority;
	public int CorrespondRate;
	public int ErasingRate;
	public int HorcSVolWrPermit;
	public int HorcSVolWrAccept;
	public int CTGNo;
	public int DifferenceState;
	public int DiffControl;
	public int ESCONorFIBRE;
	public int HostEnable;
	public String HostPairStatus;
	/**
	 * PairOption, like PLUN and SLUN, is never allocated here and stays null until assigned.
	 */
	public RMCPgetPairOption PairOption;
}
