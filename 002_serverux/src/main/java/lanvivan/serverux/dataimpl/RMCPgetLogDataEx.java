package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Usage samples of one monitored object: the whole system, an LU (PortId, GrpId, LunId) or an
 * LDEV (Ldkc, Cu, Ldev).
 */
public class RMCPgetLogDataEx implements Serializable {
	public int PortId;
	public int GrpId;
	public int LunId;
	public int Ldkc;
	public int Cu;
	public int Ldev;
	public RMCPgetUsageInfEx UsageInf;
}
