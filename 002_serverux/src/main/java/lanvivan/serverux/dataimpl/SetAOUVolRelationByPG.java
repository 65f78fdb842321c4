package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Connects or releases the pool of every virtual volume of the parity groups listed.
 */
public class SetAOUVolRelationByPG implements Serializable {
	public long lComannd;
	public AOUVolRelationByPGData objAOUVolData[];

	public void setLComannd(long lComannd) {
		this.lComannd = lComannd;
	}

	public void setObjAOUVolData(AOUVolRelationByPGData[] objAOUVolData) {
		this.objAOUVolData = objAOUVolData;
	}
}
