package lanvivan.sn2.model.data.replication;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Volume position bitmap: per LDEV ID the bits of its position in local and remote pairs.
 */
public class SJmoReplicationPairVolPosInfo extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private int[] iVolPosBitMap = new int[SJmoDataMacro_IF.MAX_EQIP_LDEV_LDKC];

	public SJmoReplicationPairVolPosInfo() {
		super();
	}

	public SJmoReplicationPairVolPosInfo(int[] iVolPosBitMap) {
		super();
		setIVolPosBitMap(iVolPosBitMap);
	}

	public int[] getIVolPosBitMap() {
		return iVolPosBitMap;
	}

	/**
	 * @return the position of the LDEV ID; 0 when out of range
	 */
	public int getIVolPosBitMap(int iLdevIndex) {
		return (0 <= iLdevIndex && iLdevIndex < iVolPosBitMap.length) ? iVolPosBitMap[iLdevIndex] : 0;
	}

	public int getIVolPosBitMap(SJmoLdevIndex ldevIndex) {
		return getIVolPosBitMap(ldevIndex.getIndex());
	}

	public void setIVolPosBitMap(int[] iVolPosBitMap) {
		this.iVolPosBitMap = iVolPosBitMap;
	}
}
