/*
 * Lists the AOU volumes of a pool as LDEV index objects.
 */
package lanvivan.common;

public interface Robj_interface_POOLgetAOUVolRelationByPool {

	public Robj_interface_RJiLDEVIndex[] getAouVol();
}
