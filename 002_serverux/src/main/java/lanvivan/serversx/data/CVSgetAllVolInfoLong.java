package lanvivan.serversx.data;

import java.io.Serializable;

/** One volume of a disk group; the entries come ordered by disk group. */
public class CVSgetAllVolInfoLong implements Serializable {

	public int nDiskGroupNo;

	public CVSgetAllVolInfoLong() {
	}
}
