package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * One area of a parity group in location order: an LDEV (isVolume) or a free area of a VDEV,
 * which has no LDEV ID and only a size.
 */
public class SJctrPhysicalLdevDetail extends SJctrLDEVDetail {

	private static final long serialVersionUID = 1L;

	private final boolean bVolume;

	private final SJctrFreeDetail freeDetail;

	/** An LDEV of the parity group. */
	public SJctrPhysicalLdevDetail(SJmoLdevDetail ldev) {
		super();
		setDetailData(ldev);
		bVolume = true;
		freeDetail = null;
	}

	/** A free area of the parity group. */
	public SJctrPhysicalLdevDetail(SJctrFreeDetail free) {
		super();
		bVolume = false;
		freeDetail = free;
	}

	/** @return true for an LDEV, false for a free area */
	public boolean isVolume() {
		return bVolume;
	}

	/** @return the free area, null for an LDEV */
	public SJctrFreeDetail getFreeDetail() {
		return freeDetail;
	}

	/** @return the size in blocks: the LDEV's, or the free area's */
	public long getAreaLBA() {
		return bVolume ? getLLDEVLBASize() : freeDetail.getRemainingTotalLBA();
	}
}
