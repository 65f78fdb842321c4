package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/** One volume defined in a VDEV: its emulation type and size in blocks. */
public class CVSDVInfoDetail implements Serializable {

	public int iEmulationType;
	public long lDVLBASize;

	public CVSDVInfoDetail() {
	}
}
