/*
 * Holds the pair query as public fields with setters. RJiHURgetPairsInfo_IN reads these fields
 * directly and writes sPP, then the nine filters in their declared order, then the LDEV count and
 * each LDEV. A value set here goes into the request as it stands, and nothing here checks it.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_RJiInputHurPairParam;
import lanvivan.common.Robj_interface_RJiLDEVIndex;

/**
 * Which remote-copy pairs to read: the program product (PP), the LDEVs and the filters. A filter
 * left at -1 selects everything; the status filter is a bit mask of pair states.
 */
public class RJiInputHurPairParam implements Serializable, Robj_interface_RJiInputHurPairParam {

	public short sPP;
	/**
	 * Starts empty, not null, so a query with no LDEVs still encodes a count of 0. setLDEVs stores
	 * the given array itself and the request reads its length, so pass an empty array rather than
	 * null.
	 */
	public Robj_interface_RJiLDEVIndex[] objLDEVs = new Robj_interface_RJiLDEVIndex[0];
	/**
	 * Each filter starts at -1, so a new object selects all pairs until a setter narrows it.
	 */
	public short sFilterHostGrp = -1;
	public short sFilterJNLGrp = -1;
	public short sFilterMirror = -1;
	public short sFilterVolType = -1;
	public short sFilterCLPR = -1;
	public short sFilterExternal = -1;
	public short sFilterStatus = -1;
	public short sFilterSubStat = -1;
	public short sFilterSEQCHK = -1;

	public RJiInputHurPairParam() {
	}

	public void setPP(short sPP) {
		this.sPP = sPP;
	}

	public void setLDEVs(Robj_interface_RJiLDEVIndex[] objLDEVs) {
		this.objLDEVs = objLDEVs;
	}

	public void setFilterHostGrp(short sFilterHostGrp) {
		this.sFilterHostGrp = sFilterHostGrp;
	}

	public void setFilterJNLGrp(short sFilterJNLGrp) {
		this.sFilterJNLGrp = sFilterJNLGrp;
	}

	public void setFilterMirror(short sFilterMirror) {
		this.sFilterMirror = sFilterMirror;
	}

	public void setFilterVolType(short sFilterVolType) {
		this.sFilterVolType = sFilterVolType;
	}

	public void setFilterCLPR(short sFilterCLPR) {
		this.sFilterCLPR = sFilterCLPR;
	}

	public void setFilterExternal(short sFilterExternal) {
		this.sFilterExternal = sFilterExternal;
	}

	public void setFilterStatus(short sFilterStatus) {
		this.sFilterStatus = sFilterStatus;
	}

	public void setFilterSubStat(short sFilterSubStat) {
		this.sFilterSubStat = sFilterSubStat;
	}

	public void setFilterSEQCHK(short sFilterSEQCHK) {
		this.sFilterSEQCHK = sFilterSEQCHK;
	}
}
