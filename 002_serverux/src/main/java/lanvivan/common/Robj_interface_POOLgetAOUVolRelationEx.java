/*
 * Adds a long swap-control flag to the AOU volume relation view.
 */
package lanvivan.common;

public interface Robj_interface_POOLgetAOUVolRelationEx extends Robj_interface_POOLgetAOUVolRelation {

	public long getLSwapControlFlg();
}
