package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The pairs whose copy progress is asked for, or answered.
 */
public class MRCFgetPairRate implements Serializable {

	public int pairNum;
	public MRCFgetPairRateDetail[] detailInfo;

	public void setPairNum(int pairNum) {
		this.pairNum = pairNum;
	}

	public MRCFgetPairRateDetail[] getDetailInfo() {
		return detailInfo;
	}

	public void setDetailInfo(MRCFgetPairRateDetail[] detailInfo) {
		this.detailInfo = detailInfo;
	}
}
