/*
 * Four boolean setters that pick internal, external, QS Vvol and AOU Vvol devices.
 */
package lanvivan.common;

public interface Robj_interface_RJSetGettingParamDevice {

	public void setBInternalDevice(boolean b);

	public void setBExternalDevice(boolean b);

	public void setBQSVvolDevice(boolean b);

	public void setBAOUVvolDevice(boolean b);
}
