package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_POOLsetPbTSMOptionAOUVolData;
import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * Tier relocation setting for one pool-backed volume (control flag 0x0080: relocation off), and the
 * error of setting it (0: set).
 */
public class POOLsetPbTSMOptionAOUVolData extends RJiLDEVIndex implements Robj_interface_POOLsetPbTSMOptionAOUVolData {

	public short sPoolId;
	public short sUseTier;
	public short sPbTSMControlFlag;
	public long lErrorCode;

	public POOLsetPbTSMOptionAOUVolData() {
	}

	public void setSPoolId(short sPoolId) {
		this.sPoolId = sPoolId;
	}

	public void setSUseTier(short sUseTier) {
		this.sUseTier = sUseTier;
	}

	public void setSPbTSMControlFlag(short sPbTSMControlFlag) {
		this.sPbTSMControlFlag = sPbTSMControlFlag;
	}

	public long getLErrorCode() {
		return lErrorCode;
	}
}
