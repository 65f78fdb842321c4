package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_POOLIndex;

/**
 * Request for the volumes related to pools: a count, then the pool IDs (USHORT each).
 */
public class POOLgetAOUVolRelationByPool_IN extends SanRmiInputInterface {

	public Robj_interface_POOLIndex[] objPoolIndex;

	public POOLgetAOUVolRelationByPool_IN(Robj_interface_POOLIndex[] objPoolIndex) {
		this.objPoolIndex = objPoolIndex;
	}

	protected void toByte() {
		setINT(objPoolIndex.length);
		for (int i = 0; i < objPoolIndex.length; i++) {
			setUSHORT(objPoolIndex[i].getSPoolId());
		}
	}
}
