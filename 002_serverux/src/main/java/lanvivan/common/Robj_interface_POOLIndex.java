/*
 * Identifies a pool by a short pool ID; Robj_interface_POOLInfoDetail extends it.
 */
package lanvivan.common;

public interface Robj_interface_POOLIndex {

	public short getSPoolId();
}
