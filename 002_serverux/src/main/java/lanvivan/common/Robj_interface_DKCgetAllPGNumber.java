/*
 * Is itself a PG index, and also returns an array of PG indexes plus a CLPR number.
 */
package lanvivan.common;

public interface Robj_interface_DKCgetAllPGNumber extends Robj_interface_RJiPGIndex {

	public Robj_interface_RJiPGIndex[] getObjPGIndex();

	public int getICLPRNo();
}
