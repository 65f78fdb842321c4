/*
 * Boolean setters for the all, basic, size, VDEV index and external options, plus an int read of
 * the options.
 */
package lanvivan.common;

public interface Robj_interface_RJSetGettingParamLDEV {

	public int getOptionBitInt();

	public void setBAll(boolean b);

	public void setBBasic(boolean b);

	public void setBSize(boolean b);

	public void setBVDEVindex(boolean b);

	public void setBExternal(boolean b);
}
