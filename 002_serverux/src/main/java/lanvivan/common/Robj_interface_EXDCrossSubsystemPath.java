/*
 * Pairs one external port with one target port, both returned as interfaces.
 */
package lanvivan.common;

public interface Robj_interface_EXDCrossSubsystemPath {

	public Robj_interface_EXDExternalPort getExternalPort();

	public Robj_interface_EXDTargetPortEx getTargetPort();
}
