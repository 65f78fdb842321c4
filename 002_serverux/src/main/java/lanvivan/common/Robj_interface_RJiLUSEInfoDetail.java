/*
 * A LUSE count and the LDEV indexes that make it up.
 */
package lanvivan.common;

public interface Robj_interface_RJiLUSEInfoDetail {

	public short getSLUSECount();

	public Robj_interface_RJiLDEVIndex[] getObjLUSEIndex();
}
