/*
 * Adds a VDEV number to the PG index, with one setter for FB4, PG and VDEV together.
 */
package lanvivan.common;

public interface Robj_interface_RJiVDEVIndex extends Robj_interface_RJiPGIndex {

	public int getIVDEV();

	public void setVDEVIndex(int iFB4, int iPG, int iVDEV);
}
