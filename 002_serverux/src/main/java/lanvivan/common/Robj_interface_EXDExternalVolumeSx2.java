/*
 * Three setters that write an LBA size, an ownership short and an EXDExternalDevice object;
 * nothing can be read back through this type.
 */
package lanvivan.common;

import lanvivan.serverux.dataimpl.EXDExternalDevice;

public interface Robj_interface_EXDExternalVolumeSx2 {

	public void setLPGLBASize(long lLPGLBASize);

	public void setOwnership(short sOwnership);

	public void setExdDeviceEx(EXDExternalDevice objDevice);
}
