package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data;

import java.io.Serializable;

/**
 * Free area of one VDEV of a parity group: the blocks of the VDEV that no LDEV uses.
 */
public class SJctrFreeDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	private final SJctrPGDetail pgDetail;

	private final int iVDEV;

	private final long lRemainingTotalLBA;

	public SJctrFreeDetail(SJctrPGDetail pgDetail, int iVDEV, long lRemainingTotalLBA) {
		this.pgDetail = pgDetail;
		this.iVDEV = iVDEV;
		this.lRemainingTotalLBA = lRemainingTotalLBA;
	}

	/** @return the parity group the area belongs to */
	public SJctrPGDetail getPGDetail() {
		return pgDetail;
	}

	public int getFB4() {
		return pgDetail.getFB4();
	}

	public int getPG() {
		return pgDetail.getPG();
	}

	public int getVDEV() {
		return iVDEV;
	}

	/** @return the free blocks (512 bytes each) */
	public long getRemainingTotalLBA() {
		return lRemainingTotalLBA;
	}
}
