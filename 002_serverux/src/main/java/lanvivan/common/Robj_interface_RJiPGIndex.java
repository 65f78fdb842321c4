/*
 * Addresses a group by FB4 and PG numbers, with setters for each or both, a display FB4 number and
 * volume-kind checks.
 */
package lanvivan.common;

public interface Robj_interface_RJiPGIndex {

	public int getIFB4();

	public int getIPG();

	public void setIFB4(int iFB4);

	public void setIPG(int iPG);

	public void setPGIndex(int iFB4, int iPG);

	public int getDisplayFB4No();

	/**
	 * These five checks have the same signatures as the volume-kind checks of
	 * Robj_interface_RJiLDEVInfoDetail.
	 */
	public boolean isNormalVolume();

	public boolean isExternalVolume();

	public boolean isQSVvol();

	public boolean isAOUVvol();

	public boolean isVvol();
}
