/*
 * Adds one flag for an external MF volume to the LDEV detail.
 */
package lanvivan.common;

public interface Robj_interface_RJiLDEVInfoDetailSx extends Robj_interface_RJiLDEVInfoDetail {

	public boolean isExternalMFVolume();
}
