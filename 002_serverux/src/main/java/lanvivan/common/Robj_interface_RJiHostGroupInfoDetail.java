/*
 * A port index together with the host groups on that port.
 */
package lanvivan.common;

public interface Robj_interface_RJiHostGroupInfoDetail extends Robj_interface_RJiPortIndex {

	public Robj_interface_RJiHostGroup[] getObjHostGroup();
}
