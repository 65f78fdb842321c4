/*
 * Client-side copy of one pair's detail as RMCPget1PairDetail reports it. It covers the remote
 * side (SN, SSID, RCU and controller IDs), the primary and secondary LUs, emulation, capacity and
 * cylinders, pair status and copy settings, times, and host-side state. The constructor copies
 * each field once and wraps the nested LU and option objects. The getters then return stored
 * values and there are no setters, so an instance stays a snapshot of one server read.
 */
package lanvivan.client.data;

import lanvivan.serverux.dataimpl.RMCPget1PairDetail;

/**
 * Return data of RMCPget1PairDetail -:-
 */
public class RJDataRmcp1PairDetail {
	int m_VolumeType;
	String m_SN;
	int m_SSID;
	int m_CUFree;
	int m_PairRCUID;
	int m_PairControllerID;
	RJDataRmcpHorcPairLU m_PLUN;
	RJDataRmcpHorcPairLU m_SLUN;
	String m_PVolEmulation;
	String m_SVolEmulation;
	/**
	 * Capacities are long and cylinder counts int, the same types as the server fields they are
	 * copied from.
	 */
	long m_PVolCapacity;
	long m_SVolCapacity;
	int m_PVolCylinder;
	int m_SVolCylinder;
	int m_PairStatus;
	int m_CopyMode;
	/**
	 * Times are kept as the strings the server sent; nothing here parses or checks them.
	 */
	String m_PairCreateTime;
	String m_PairRenewTime;
	String m_PairCopyTime;
	int m_RmcUpdateMode;
	int m_CopyPace;
	int m_CopyQueu;
	int m_Priority;
	int m_CorrespondRate;
	int m_ErasingRate;
	int m_HorcSVolWrPermit;
	int m_HorcSVolWrAccept;
	int m_CTGNo;
	int m_DifferenceState;
	int m_DiffControl;
	int m_ESCONorFIBRE;
	int m_HostEnable;
	String m_HostPairStatus;
	RJDataRmcpPairOption m_PairOption;

	/**
	 * A null data throws NullPointerException on its first field read. Strings are kept by
	 * reference, the same as any object field.
	 */
	public RJDataRmcp1PairDetail(RMCPget1PairDetail data) {
		super();
		m_VolumeType = data.VolumeType;
		m_SN = data.SN;
		m_SSID = data.SSID;
		m_CUFree = data.CUFree;
		m_PairRCUID = data.PairRCUID;
		m_PairControllerID = data.PairControllerID;
		// An LU is wrapped only when the server sent one. A missing PLUN or SLUN stays null here,
		// so callers of getPLUN and getSLUN must check for null.
		m_PLUN = data.PLUN == null ? null : new RJDataRmcpHorcPairLU(data.PLUN);
		m_SLUN = data.SLUN == null ? null : new RJDataRmcpHorcPairLU(data.SLUN);
		m_PVolEmulation = data.PVolEmulation;
		m_SVolEmulation = data.SVolEmulation;
		m_PVolCapacity = data.PVolCapacity;
		m_SVolCapacity = data.SVolCapacity;
		m_PVolCylinder = data.PVolCylinder;
		m_SVolCylinder = data.SVolCylinder;
		m_PairStatus = data.PairStatus;
		m_CopyMode = data.CopyMode;
		m_PairCreateTime = data.PairCreateTime;
		m_PairRenewTime = data.PairRenewTime;
		m_PairCopyTime = data.PairCopyTime;
		m_RmcUpdateMode = data.RmcUpdateMode;
		m_CopyPace = data.CopyPace;
		m_CopyQueu = data.CopyQueu;
		m_Priority = data.Priority;
		m_CorrespondRate = data.CorrespondRate;
		m_ErasingRate = data.ErasingRate;
		m_HorcSVolWrPermit = data.HorcSVolWrPermit;
		m_HorcSVolWrAccept = data.HorcSVolWrAccept;
		m_CTGNo = data.CTGNo;
		m_DifferenceState = data.DifferenceState;
		m_DiffControl = data.DiffControl;
		m_ESCONorFIBRE = data.ESCONorFIBRE;
		m_HostEnable = data.HostEnable;
		m_HostPairStatus = data.HostPairStatus;
		// The option follows the same null rule as the LUs: when the server object has no
		// PairOption, getPairOption returns null.
		m_PairOption = data.PairOption == null ? null : new RJDataRmcpPairOption(data.PairOption);
	}

	public int getVolumeType() {
		return m_VolumeType;
	}

	public String getSN() {
		return m_SN;
	}

	public int getSSID() {
		return m_SSID;
	}

	public int getCUFree() {
		return m_CUFree;
	}

	public int getPairRCUID() {
		return m_PairRCUID;
	}

	public int getPairControllerID() {
		return m_PairControllerID;
	}

	/**
	 * This can return null when the server gave no primary LU; see the constructor.
	 */
	public RJDataRmcpHorcPairLU getPLUN() {
		return m_PLUN;
	}

	public RJDataRmcpHorcPairLU getSLUN() {
		return m_SLUN;
	}

	public String getPVolEmulation() {
		return m_PVolEmulation;
	}

	public String getSVolEmulation() {
		return m_SVolEmulation;
	}

	public long getPVolCapacity() {
		return m_PVolCapacity;
	}

	public long getSVolCapacity() {
		return m_SVolCapacity;
	}

	public int getPVolCylinder() {
		return m_PVolCylinder;
	}

	public int getSVolCylinder() {
		return m_SVolCylinder;
	}

	public int getPairStatus() {
		return m_PairStatus;
	}

	public int getCopyMode() {
		return m_CopyMode;
	}

	public String getPairCreateTime() {
		return m_PairCreateTime;
	}

	public String getPairRenewTime() {
		return m_PairRenewTime;
	}

	public String getPairCopyTime() {
		return m_PairCopyTime;
	}

	public int getRmcUpdateMode() {
		return m_RmcUpdateMode;
	}

	public int getCopyPace() {
		return m_CopyPace;
	}

	public int getCopyQueu() {
		return m_CopyQueu;
	}

	public int getPriority() {
		return m_Priority;
	}

	public int getCorrespondRate() {
		return m_CorrespondRate;
	}

	public int getErasingRate() {
		return m_ErasingRate;
	}

	public int getHorcSVolWrPermit() {
		return m_HorcSVolWrPermit;
	}

	public int getHorcSVolWrAccept() {
		return m_HorcSVolWrAccept;
	}

	public int getCTGNo() {
		return m_CTGNo;
	}

	public int getDifferenceState() {
		return m_DifferenceState;
	}

	public int getDiffControl() {
		return m_DiffControl;
	}

	public int getESCONorFIBRE() {
		return m_ESCONorFIBRE;
	}

	public int getHostEnable() {
		return m_HostEnable;
	}

	public String getHostPairStatus() {
		return m_HostPairStatus;
	}

	public RJDataRmcpPairOption getPairOption() {
		return m_PairOption;
	}
}
