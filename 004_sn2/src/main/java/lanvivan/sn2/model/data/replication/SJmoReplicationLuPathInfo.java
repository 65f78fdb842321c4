/*
 * Pairs a volume's LDEV index with one LU path, which starts as a fresh SJmoLuIndex with its
 * fields at -1.
 */
package lanvivan.sn2.model.data.replication;

import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Volume of a remote pair with its LU path (port, host group, LUN).
 */
public class SJmoReplicationLuPathInfo extends SJmoLdevIndex {

	private static final long serialVersionUID = 1L;

	private SJmoLuIndex luPath = new SJmoLuIndex();

	public SJmoReplicationLuPathInfo() {
		super();
	}

	public Object clone() throws CloneNotSupportedException {
		SJmoReplicationLuPathInfo retObj = (SJmoReplicationLuPathInfo) super.clone();
		// The copy gets the object luPath.clone() returns instead of sharing this object's path
		// reference.
		retObj.setLuPath((SJmoLuIndex) luPath.clone());
		return retObj;
	}

	public SJmoLuIndex getLuPath() {
		return luPath;
	}

	public void setLuPath(SJmoLuIndex luPath) {
		this.luPath = luPath;
	}
}
