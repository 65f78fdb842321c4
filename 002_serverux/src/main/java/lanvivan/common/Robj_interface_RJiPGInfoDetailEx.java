/*
 * Adds a protection level byte to the PG detail.
 */
package lanvivan.common;

public interface Robj_interface_RJiPGInfoDetailEx extends Robj_interface_RJiPGInfoDetail {

	public byte getByProtectionLevel();
}
