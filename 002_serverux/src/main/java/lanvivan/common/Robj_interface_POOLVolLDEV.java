/*
 * An LDEV address with a long status value for a pool volume.
 */
package lanvivan.common;

public interface Robj_interface_POOLVolLDEV extends Robj_interface_RJiLDEVIndex {

	public long getLLDEVStatus();
}
