/*
 * ID, name and nickname of one iSCSI target.
 */
package lanvivan.common;

public interface Robj_interface_RJiiSCSITarget {

	public short getSiSCSITargetID();

	public String getStriSCSITarget();

	public String getStriSCSITargetNickName();
}
