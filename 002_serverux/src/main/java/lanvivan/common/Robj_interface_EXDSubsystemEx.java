/*
 * Gives a subsystem's profile ID and its serial number string.
 */
package lanvivan.common;

public interface Robj_interface_EXDSubsystemEx {

	public int getProfileID();

	public String getSerialNumber();
}
