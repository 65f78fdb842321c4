/*
 * A port index with the iSCSI targets of that port.
 */
package lanvivan.common;

public interface Robj_interface_RJiiSCSITargetInfoDetail extends Robj_interface_RJiPortIndex {

	public Robj_interface_RJiiSCSITarget[] getObjiSCSITarget();
}
