/*
 * Adds drive type and external drive type bytes, plus cache mode and encryption flags, to the LDEV
 * detail.
 */
package lanvivan.common;

public interface Robj_interface_RJiLDEVInfoDetailEUx extends Robj_interface_RJiLDEVInfoDetail {

	public byte getByDriveType();

	public byte getByExtDriveType();

	public boolean isBCacheMode();

	public boolean isBEncrypt();
}
