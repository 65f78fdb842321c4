/*
 * Holds one row of a volume's pair list, copied from RMCPget1PairSummary: the local CU, LDEV and
 * LDKC, the partner volume and subsystem, pair status and type, copy progress, options, and lock
 * and host state. The no-argument constructor builds an empty slot by passing a blank server
 * object through the copying constructor, so both paths fill every field the same way. Unlike the
 * pair detail, the nested LU and option here are always wrapped and are never left null.
 */
package lanvivan.client.data;

import lanvivan.serverux.dataimpl.RMCPget1PairSummary;
import lanvivan.serverux.dataimpl.RMCPgetHorcPairLU;
import lanvivan.serverux.dataimpl.RMCPgetPairOption;

/**
 * Return data of RMCPget1PairSummary (a pair of a volume) -:-
 */
public class RJDataRmcp1PairSummary {
	short m_CU;
	short m_LDEV;
	short m_LDKC;
	RJDataRmcpHorcPairLU m_PairLU;
	short m_PairLDKC;
	int m_PairCU;
	int m_PairLDEV;
	int m_PairStatus;
	int m_SubPairStatus;
	int m_Type;
	String m_PairSN;
	int m_PairSSID;
	int m_PairControllerID;
	int m_CUFree;
	int m_PairRCUID;
	int m_RegRCUID;
	int m_CopyProgress;
	RJDataRmcpPairOption m_PairOption;
	int m_Async;
	int m_Priority;
	int m_Tracks;
	short m_CLPR;
	boolean m_External;
	boolean m_HDP;
	int m_LockID;
	int m_LockStatus;
	int m_SSWS;
	int m_HostEnable;
	String m_HostPairStatus;

	/**
	 * An empty slot: a volume with no pair.
	 */
	public RJDataRmcp1PairSummary() {
		// This goes through emptySummary so the nested LU and option objects exist and the two
		// strings are empty instead of null. The numeric fields keep the values the blank
		// RMCPget1PairSummary starts with.
		this(emptySummary());
	}

	public RJDataRmcp1PairSummary(RMCPget1PairSummary data) {
		super();
		// The local CU and LDEV come from the server's sCU and sLDEV fields.
		m_CU = data.sCU;
		m_LDEV = data.sLDEV;
		m_LDKC = data.LDKC;
		// PairLU and PairOption are passed to the wrappers without a null check. The empty path
		// therefore relies on emptySummary to fill both.
		m_PairLU = new RJDataRmcpHorcPairLU(data.PairLU);
		m_PairLDKC = data.PairLDKC;
		m_PairCU = data.PairCU;
		m_PairLDEV = data.PairLDEV;
		m_PairStatus = data.PairStatus;
		m_SubPairStatus = data.SubPairStatus;
		m_Type = data.Type;
		m_PairSN = data.PairSN;
		m_PairSSID = data.PairSSID;
		m_PairControllerID = data.PairControllerID;
		m_CUFree = data.CUFree;
		m_PairRCUID = data.PairRCUID;
		m_RegRCUID = data.RegRCUID;
		m_CopyProgress = data.CopyProgress;
		m_PairOption = new RJDataRmcpPairOption(data.PairOption);
		m_Async = data.Async;
		m_Priority = data.Priority;
		m_Tracks = data.Tracks;
		m_CLPR = data.CLPR;
		m_External = data.External;
		m_HDP = data.HDP;
		m_LockID = data.LockID;
		m_LockStatus = data.LockStatus;
		m_SSWS = data.SSWS;
		m_HostEnable = data.HostEnable;
		m_HostPairStatus = data.HostPairStatus;
	}

	public short getCU() {
		return m_CU;
	}

	public short getLDEV() {
		return m_LDEV;
	}

	public short getLDKC() {
		return m_LDKC;
	}

	public RJDataRmcpHorcPairLU getPairLU() {
		return m_PairLU;
	}

	public short getPairLDKC() {
		return m_PairLDKC;
	}

	public int getPairCU() {
		return m_PairCU;
	}

	public int getPairLDEV() {
		return m_PairLDEV;
	}

	public int getPairStatus() {
		return m_PairStatus;
	}

	public int getSubPairStatus() {
		return m_SubPairStatus;
	}

	public int getType() {
		return m_Type;
	}

	public String getPairSN() {
		return m_PairSN;
	}

	public int getPairSSID() {
		return m_PairSSID;
	}

	public int getPairControllerID() {
		return m_PairControllerID;
	}

	public int getCUFree() {
		return m_CUFree;
	}

	public int getPairRCUID() {
		return m_PairRCUID;
	}

	public int getRegRCUID() {
		return m_RegRCUID;
	}

	public int getCopyProgress() {
		return m_CopyProgress;
	}

	public RJDataRmcpPairOption getPairOption() {
		return m_PairOption;
	}

	public int getAsync() {
		return m_Async;
	}

	public int getPriority() {
		return m_Priority;
	}

	public int getTracks() {
		return m_Tracks;
	}

	public short getCLPR() {
		return m_CLPR;
	}

	public boolean isExternal() {
		return m_External;
	}

	public boolean isHDP() {
		return m_HDP;
	}

	public int getLockID() {
		return m_LockID;
	}

	public int getLockStatus() {
		return m_LockStatus;
	}

	public int getSSWS() {
		return m_SSWS;
	}

	public int getHostEnable() {
		return m_HostEnable;
	}

	public String getHostPairStatus() {
		return m_HostPairStatus;
	}

	/**
	 * The copy progress holds a percentage, 0 to 100; other values mean it is unknown.
	 */
	public boolean isCopyProgressValid() {
		// Both ends are included: 0 and 100 return true, while -1 or 101 return false.
		return m_CopyProgress >= 0 && m_CopyProgress <= 100;
	}

	private static RMCPget1PairSummary emptySummary() {
		RMCPget1PairSummary data = new RMCPget1PairSummary();
		data.PairLU = new RMCPgetHorcPairLU();
		data.PairOption = new RMCPgetPairOption();
		// Empty strings let callers use PairSN and HostPairStatus on an empty slot without a null
		// check.
		data.PairSN = "";
		data.HostPairStatus = "";
		return data;
	}

}
