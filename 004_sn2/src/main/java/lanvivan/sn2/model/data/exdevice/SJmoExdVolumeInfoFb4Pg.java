/*
 * Holds a raw HashMap that relates external volume IDs to parity groups; this class does not check
 * the map's key or value types.
 */
package lanvivan.sn2.model.data.exdevice;

import java.util.HashMap;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * External volume IDs mapped to parity groups (FB4/PG).
 */
public class SJmoExdVolumeInfoFb4Pg extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private HashMap mapExd = new HashMap();

	public SJmoExdVolumeInfoFb4Pg() {
		super();
	}

	public SJmoExdVolumeInfoFb4Pg(HashMap mapExd) {
		super();
		// A null map is ignored and the empty default stays; a non-null map is stored itself, not
		// copied.
		if (null != mapExd) {
			setMapExd(mapExd);
		}
	}

	public HashMap getMapExd() {
		return mapExd;
	}

	public void setMapExd(HashMap mapExd) {
		this.mapExd = mapExd;
	}
}
