package lanvivan.serversx.data;

import java.io.Serializable;

/** Location, size (in cylinders and in blocks), emulation type and state of one volume. */
public class CVSgetAllVolInfoLongDataClass implements Serializable {

	public int nLocationCU;
	public int nLocationLDEV;
	public long lVolumeSize;
	public long lVolumeLBASize;
	public int nControlCylinder;
	public String strEmulationType;
	public int nVolumeFlag;
	public int nLocationStatus;
	public long lLocationSize;
	public long lLocationLBASize;
	public int nPosition;

	public CVSgetAllVolInfoLongDataClass() {
	}
}
