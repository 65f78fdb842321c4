/*
 * Lists the pool-backed volumes of the pool whose ID it inherits from POOLIndex.
 */
package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_POOLgetAOUVolRelationByPool;
import lanvivan.common.Robj_interface_RJiLDEVIndex;

/**
 * The pool-backed volumes related to one pool.
 */
public class POOLgetAOUVolRelationByPool extends POOLIndex implements Robj_interface_POOLgetAOUVolRelationByPool {

	/**
	 * Starts as an empty array, so getAouVol returns no volumes rather than null before it is
	 * filled.
	 */
	public Robj_interface_RJiLDEVIndex[] objAouVol = new Robj_interface_RJiLDEVIndex[0];

	public POOLgetAOUVolRelationByPool() {
	}

	public Robj_interface_RJiLDEVIndex[] getAouVol() {
		return objAouVol;
	}
}
