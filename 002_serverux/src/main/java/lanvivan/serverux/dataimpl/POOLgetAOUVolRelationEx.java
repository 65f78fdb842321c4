package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_POOLgetAOUVolRelationEx;

/**
 * Pool relation of a pool-backed volume with the operation running on it.
 */
public class POOLgetAOUVolRelationEx extends POOLgetAOUVolRelation implements Robj_interface_POOLgetAOUVolRelationEx {

	public long lSwapControlFlg;

	public POOLgetAOUVolRelationEx() {
	}

	public long getLSwapControlFlg() {
		return lSwapControlFlg;
	}
}
