/*
 * A target port with its subsystem, a WWN ID and the WWN bytes.
 */
package lanvivan.common;

public interface Robj_interface_EXDTargetPortEx {

	public Robj_interface_EXDSubsystemEx getSubsystem();

	public int getWWNID();

	public byte[] getWwn();
}
