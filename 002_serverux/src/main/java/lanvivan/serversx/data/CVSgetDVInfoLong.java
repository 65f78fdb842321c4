package lanvivan.serversx.data;

import java.io.Serializable;

/** One volume defined in a VDEV: control index, emulation type, flag, size and control size. */
public class CVSgetDVInfoLong implements Serializable {

	public int nDVControlIndex;
	public String strDVEmulationType;
	public int nDVVolumeFlag;
	public long lDVSize;
	public int nDVControlSize;

	public CVSgetDVInfoLong() {
	}
}
