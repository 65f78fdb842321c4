package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_POOLgetAOUVolRelation;

/**
 * Connects, releases or changes the pool of the virtual volumes listed; lComannd says which.
 */
public class SetAOUVolRelation implements Serializable {
	public long lComannd;
	public Robj_interface_POOLgetAOUVolRelation objAOUVolData[];

	public void setLComannd(long lComannd) {
		this.lComannd = lComannd;
	}

	public Robj_interface_POOLgetAOUVolRelation[] getObjAOUVolData() {
		return objAOUVolData;
	}

	public void setObjAOUVolData(Robj_interface_POOLgetAOUVolRelation[] objAOUVolData) {
		this.objAOUVolData = objAOUVolData;
	}
}
