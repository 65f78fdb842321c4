/*
 * Identifies a pool by one short ID, read and written through a getter and setter. POOLInfoDetail
 * and POOLgetAOUVolRelationByPool extend it.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_POOLIndex;

/**
 * Index of one pool.
 */
public class POOLIndex implements Serializable, Robj_interface_POOLIndex {

	public short sPoolId;

	public POOLIndex() {
	}

	public short getSPoolId() {
		return sPoolId;
	}

	public void setSPoolId(short sPoolId) {
		this.sPoolId = sPoolId;
	}
}
