package lanvivan.sn2.model.data.volume;

import lanvivan.sn2.model.SJmoUtility;

/**
 * <p>
 * Title: SJmoVdevIndex<br>
 * <p>
 * Description: SAN2 MODEL VDEV index (FB4, PG, VDEV); ordered by FB4, PG, then VDEV.<br>
 */
public class SJmoVdevIndex extends SJmoPgIndex {

	private static final long serialVersionUID = 8121716542907466035L;

	private int iVDEV = -1;

	public SJmoVdevIndex() {
		super();
	}

	public void setVdevIndex(int iFB4, int iPG, int iVDEV) {
		setFB4(iFB4);
		setPG(iPG);
		this.iVDEV = iVDEV;
	}

	public int getVDEV() {
		return iVDEV;
	}

	public String getIndexKey() {
		return super.getIndexKey() + SJmoUtility.itoh(iVDEV, 4);
	}

	public int compareTo(Object keyObj) {
		int iRet = super.compareTo(keyObj);
		if ((0 == iRet) && (keyObj instanceof SJmoVdevIndex)) {
			iRet = Integer.compare(iVDEV, ((SJmoVdevIndex) keyObj).getVDEV());
		}
		return iRet;
	}
}
