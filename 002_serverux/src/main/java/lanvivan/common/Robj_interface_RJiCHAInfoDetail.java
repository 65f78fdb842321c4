/*
 * Read view of one CHA: cluster and number, display name, package type, a mode byte and a mode bit
 * array.
 */
package lanvivan.common;

public interface Robj_interface_RJiCHAInfoDetail {

	public short getSCHAClusterNumber();

	public short getSCHANumber();

	public String getStrCHADisplayName();

	public byte getByCHAPackageType();

	public byte getByCHAMode();

	public byte[] getByCHAModeBit();
}
