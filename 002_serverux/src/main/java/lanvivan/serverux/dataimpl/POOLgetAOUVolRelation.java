/*
 * Holds the related pool, threshold, capacity and use of one LDEV. Every field has a setter except
 * the use, which has only a getter.
 */
package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_POOLgetAOUVolRelation;
import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * The pool a pool-backed volume (LDEV) is related to (-1: none), its threshold (%), and its
 * capacity and use.
 */
public class POOLgetAOUVolRelation extends RJiLDEVIndex implements Robj_interface_POOLgetAOUVolRelation {

	/**
	 * Starts at -1, so a volume reads as having no related pool until setSPoolId is called.
	 */
	public short sPoolId = -1;
	public short sThreshold;
	public long lAouVolCapa;
	public long lAouVolUsed;

	public POOLgetAOUVolRelation() {
	}

	public short getSPoolId() {
		return sPoolId;
	}

	public void setSPoolId(short sPoolId) {
		this.sPoolId = sPoolId;
	}

	public short getSThreshold() {
		return sThreshold;
	}

	public void setSThreshold(short sThreshold) {
		this.sThreshold = sThreshold;
	}

	public long getLAouVolCapa() {
		return lAouVolCapa;
	}

	public void setLAouVolCapa(long lAouVolCapa) {
		this.lAouVolCapa = lAouVolCapa;
	}

	public long getLAouVolUsed() {
		return lAouVolUsed;
	}
}
