/*
 * A short port number with its getter and setter, extended by the port views.
 */
package lanvivan.common;

public interface Robj_interface_RJiPortIndex {

	public short getSPort();

	public void setSPort(short sPort);
}
