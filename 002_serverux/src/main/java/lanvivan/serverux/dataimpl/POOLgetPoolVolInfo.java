/*
 * Pairs a pool ID, inherited from POOLIndex, with that pool's volumes from the reply.
 */
package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_POOLVolLDEV;

/**
 * The pool volumes of one pool.
 */
public class POOLgetPoolVolInfo extends POOLIndex {

	/**
	 * Starts as an empty array, not null; the reply readers replace it with POOLVolLDEV entries.
	 */
	public Robj_interface_POOLVolLDEV[] objPoolVolLDEV = new Robj_interface_POOLVolLDEV[0];

	public POOLgetPoolVolInfo() {
	}

	public Robj_interface_POOLVolLDEV[] getObjPoolVolLDEV() {
		return objPoolVolLDEV;
	}
}
