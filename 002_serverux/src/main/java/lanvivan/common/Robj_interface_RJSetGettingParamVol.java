/*
 * Two boolean setters that choose open and MF volumes.
 */
package lanvivan.common;

public interface Robj_interface_RJSetGettingParamVol {

	public void setBOpenVolume(boolean b);

	public void setBMFVolume(boolean b);
}
