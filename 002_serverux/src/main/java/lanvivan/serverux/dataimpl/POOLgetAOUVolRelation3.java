/*
 * Extends the pool relation with the LBA size, page capacity, used and reserved pages, emulation
 * type, tier level, tiering control values and per-tier details. Every added field has only a
 * getter, so these values are set by direct assignment.
 */
package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_AouVolTierInfo;

/**
 * Pool relation of a pool-backed volume with its pages, emulation and tiering settings.
 */
public class POOLgetAOUVolRelation3 extends POOLgetAOUVolRelationEx {

	public long lAouVolLBA;
	public long lPageCapa;
	public long lUsedPage;
	public long lReservedPage;
	public int iEmulationType;
	public short sTierLevel;
	public short sPbTSMControlFlag;
	public short sNewPageAssignmentTier;
	public short sRelocationPriority;
	/**
	 * getObjAouVolTierInfo returns this array itself, so a caller's changes show in this object;
	 * the array is null until it is assigned.
	 */
	public Robj_interface_AouVolTierInfo[] objAouVolTierInfo;

	public POOLgetAOUVolRelation3() {
	}

	public long getLAouVolLBA() {
		return lAouVolLBA;
	}

	public long getLPageCapa() {
		return lPageCapa;
	}

	public long getLUsedPage() {
		return lUsedPage;
	}

	public long getLReservedPage() {
		return lReservedPage;
	}

	public int getIEmulationType() {
		return iEmulationType;
	}

	public short getSTierLevel() {
		return sTierLevel;
	}

	public short getSPbTSMControlFlag() {
		return sPbTSMControlFlag;
	}

	public short getSNewPageAssignmentTier() {
		return sNewPageAssignmentTier;
	}

	public short getSRelocationPriority() {
		return sRelocationPriority;
	}

	public Robj_interface_AouVolTierInfo[] getObjAouVolTierInfo() {
		return objAouVolTierInfo;
	}
}
