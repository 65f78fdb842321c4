package lanvivan.sn2.model.data.replication;

import java.util.ArrayList;

import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Pair volume: the LDEV, its primary volumes, its secondary volumes and its position in pairs (the bits
 * of the volume position bitmap, SJmoReplicationPairVolPosInfo).
 */
public class SJmoReplicationPairVolInfo extends SJmoLdevIndex implements SJmoData_IF {

	private static final long serialVersionUID = 1L;

	private ArrayList<? extends SJmoLdevIndex> alPVolIndex = new ArrayList<SJmoLdevIndex>();

	private ArrayList<SJmoLdevIndex> alSVolIndex = new ArrayList<SJmoLdevIndex>();

	private int iPairVolPos = 0;

	public SJmoReplicationPairVolInfo() {
		super();
	}

	/**
	 * @return the (first) primary volume; null when none
	 */
	public SJmoLdevIndex getPVolIndex() {
		return alPVolIndex.isEmpty() ? null : alPVolIndex.get(0);
	}

	/**
	 * @param pVolIndex the primary volume; null for none
	 */
	public void setPVolIndex(SJmoLdevIndex pVolIndex) {
		ArrayList<SJmoLdevIndex> alIndex = new ArrayList<SJmoLdevIndex>();
		if (null != pVolIndex) {
			alIndex.add(pVolIndex);
		}
		setAlPVolIndex(alIndex);
	}

	@SuppressWarnings("unchecked")
	public void setAlSVolIndex(ArrayList<? extends SJmoLdevIndex> alSVolIndex) {
		this.alSVolIndex = (ArrayList<SJmoLdevIndex>) alSVolIndex;
	}

	/**
	 * @param iBit bits of the volume position
	 * @return true when every bit of iBit is set in the volume position
	 */
	public boolean isVolPos(int iBit) {
		return SJmoDataUtility.chkAllBitOn(iBit, iPairVolPos);
	}

	@SuppressWarnings("unchecked")
	public Object clone() throws CloneNotSupportedException {
		SJmoReplicationPairVolInfo retObj = (SJmoReplicationPairVolInfo) super.clone();
		retObj.setAlPVolIndex(new ArrayList<SJmoLdevIndex>(alPVolIndex));
		retObj.setAlSVolIndex((ArrayList<SJmoLdevIndex>) alSVolIndex.clone());
		return retObj;
	}

	public ArrayList<? extends SJmoLdevIndex> getAlPVolIndex() {
		return alPVolIndex;
	}

	public void setAlPVolIndex(ArrayList<? extends SJmoLdevIndex> alPVolIndex) {
		this.alPVolIndex = alPVolIndex;
	}

	public ArrayList<SJmoLdevIndex> getAlSVolIndex() {
		return alSVolIndex;
	}

	public int getIPairVolPos() {
		return iPairVolPos;
	}

	public void setIPairVolPos(int iPairVolPos) {
		this.iPairVolPos = iPairVolPos;
	}
}
