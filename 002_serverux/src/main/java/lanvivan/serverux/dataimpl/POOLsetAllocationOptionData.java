package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_POOLsetAllocationOptionData;
import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * Full allocation setting for one pool-backed volume (flag 0x10000000: on), and the error of
 * setting it (0: set).
 */
public class POOLsetAllocationOptionData extends RJiLDEVIndex implements Robj_interface_POOLsetAllocationOptionData {

	public short sPoolId;
	public long lFullAllocationFlag;
	public long lErrorCode;

	public POOLsetAllocationOptionData() {
	}

	public void setSPoolId(short sPoolId) {
		this.sPoolId = sPoolId;
	}

	public void setLFullAllocationFlag(long lFullAllocationFlag) {
		this.lFullAllocationFlag = lFullAllocationFlag;
	}

	public long getLErrorCode() {
		return lErrorCode;
	}
}
