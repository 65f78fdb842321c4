package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_POOLsetLaneAOUVolData;
import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * Tier settings for one pool-backed volume: tier level, tier for new pages and relocation priority
 * (-1: leave as is), and the error of setting them (0: set).
 */
public class POOLsetLaneAOUVolData extends RJiLDEVIndex implements Robj_interface_POOLsetLaneAOUVolData {

	public short sPoolId;
	public short sTierLevel = -1;
	public short sNewPageAssignmentTier = -1;
	public short sRelocationPriority = -1;
	public long lErrorCode;

	public POOLsetLaneAOUVolData() {
	}

	public void setSPoolId(short sPoolId) {
		this.sPoolId = sPoolId;
	}

	public void setSTierLevel(short sTierLevel) {
		this.sTierLevel = sTierLevel;
	}

	public void setSNewPageAssignmentTier(short sNewPageAssignmentTier) {
		this.sNewPageAssignmentTier = sNewPageAssignmentTier;
	}

	public void setSRelocationPriority(short sRelocationPriority) {
		this.sRelocationPriority = sRelocationPriority;
	}

	public long getLErrorCode() {
		return lErrorCode;
	}
}
