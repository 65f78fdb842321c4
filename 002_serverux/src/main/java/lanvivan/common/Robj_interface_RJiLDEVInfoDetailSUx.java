/*
 * Adds a protection level byte to the Sx detail.
 */
package lanvivan.common;

public interface Robj_interface_RJiLDEVInfoDetailSUx extends Robj_interface_RJiLDEVInfoDetailSx {

	public byte getByProtectionLevel();
}
