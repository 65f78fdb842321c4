/*
 * Gives only the port ID of an external port.
 */
package lanvivan.common;

public interface Robj_interface_EXDExternalPort {

	public int getPortId();
}
