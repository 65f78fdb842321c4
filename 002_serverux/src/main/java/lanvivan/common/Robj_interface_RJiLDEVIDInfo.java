/*
 * Two bytes: an LDEV ID and an emulation type group.
 */
package lanvivan.common;

public interface Robj_interface_RJiLDEVIDInfo {

	public byte getLDEVID();

	public byte getEmulationTypeGroup();
}
