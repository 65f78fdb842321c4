package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;

/**
 * S-VOL candidates of a copy type: the LDEVs that can be S-VOLs, offered to a P-VOL when they have
 * its LUSE capacities (the capacities of the LDEVs of a LUSE volume, or the capacity of a plain
 * LDEV) and are neither the P-VOL, its own P-VOL nor a volume of its pairs.
 */
public class SJctrSVOLManager {

	private final List<SJmoLdevDetail> ldevDtlList;
	private final List<SJmoLdevLuseInfo> ldevLuseList;
	private List<SJmoLdevDetail> sVolList = Collections.emptyList();

	/**
	 * @param ldevDtlList LDEVs (sorted)
	 * @param ldevLuseList LUSE volumes (sorted)
	 */
	public SJctrSVOLManager(List<SJmoLdevDetail> ldevDtlList, List<SJmoLdevLuseInfo> ldevLuseList) {
		this.ldevDtlList = ldevDtlList;
		this.ldevLuseList = (ldevLuseList == null) ? new ArrayList<SJmoLdevLuseInfo>() : ldevLuseList;
	}

	/**
	 * @param sVolList LDEVs that can be S-VOLs of the copy type
	 */
	public void initialize(List<SJmoLdevDetail> sVolList) {
		this.sVolList = sVolList;
	}

	/**
	 * @return LUSE capacities of an LDEV
	 */
	private List<Long> getLuseCap(SJmoLdevDetail ldev) {
		List<Long> ret = new ArrayList<Long>();
		int index = Collections.binarySearch(ldevLuseList, ldev);
		if (index >= 0 && ldevLuseList.get(index).getAlLUSELdevIndex() != null) {
			for (SJmoLdevIndex luseLdev : ldevLuseList.get(index).getAlLUSELdevIndex()) {
				int ldevIndex = Collections.binarySearch(ldevDtlList, luseLdev);
				if (ldevIndex >= 0) {
					ret.add(Long.valueOf(ldevDtlList.get(ldevIndex).getLLDEVLBASize()));
				}
			}
		}
		if (ret.isEmpty()) {
			ret.add(Long.valueOf(ldev.getLLDEVLBASize()));
		}
		return ret;
	}

	/**
	 * S-VOL candidates of an in-system copy P-VOL.
	 * @param pVol P-VOL
	 * @param pVolIndex Its own P-VOL when it is an S-VOL (else null)
	 * @param pairVolList Volumes of its pairs
	 * @param luseCap Filled with the LUSE capacities of the P-VOL
	 */
	public List<SJmoLdevDetail> getsVolList(SJmoLdevDetail pVol, SJmoLdevIndex pVolIndex, List<SJmoLdevIndex> pairVolList,
			List<Long> luseCap) {
		luseCap.addAll(getLuseCap(pVol));
		List<SJmoLdevDetail> ret = new ArrayList<SJmoLdevDetail>();
		for (SJmoLdevDetail sVol : sVolList) {
			if (sVol.getIndex() == pVol.getIndex() || (pVolIndex != null && sVol.getIndex() == pVolIndex.getIndex())) {
				continue;
			}
			boolean pairVol = false;
			for (SJmoLdevIndex vol : pairVolList) {
				if (vol.getIndex() == sVol.getIndex()) {
					pairVol = true;
					break;
				}
			}
			if (!pairVol && getLuseCap(sVol).equals(luseCap)) {
				ret.add(sVol);
			}
		}
		return ret;
	}

	/**
	 * @return Key of the P-VOLs that share their S-VOL candidates: their LUSE capacities
	 */
	public Object getSVolGrObject(SJmoLdevDetail pVol, List<Long> luseCap) {
		return new ArrayList<Long>(luseCap);
	}

	/**
	 * S-VOL candidates of a SIMF P-VOL, one list.
	 * @param pVol P-VOL
	 * @param pairVolList Volumes of its pairs
	 * @param luseCap Filled with the capacity of the P-VOL
	 */
	public List<List<SJmoLdevDetail>> getSIMFsVolList(SJmoLdevDetail pVol, List<SJmoLdevIndex> pairVolList, List<Long> luseCap) {
		List<SJmoLdevDetail> list = getsVolList(pVol, null, pairVolList, luseCap);
		List<List<SJmoLdevDetail>> ret = new ArrayList<List<SJmoLdevDetail>>();
		if (!list.isEmpty()) {
			ret.add(list);
		}
		return ret;
	}
}
