/*
 * Builds the comparator chain that orders the added pairs by the chosen arrangement. The items and
 * the listener are added together in initListener, once. Each comparator casts its arguments to
 * SJctrCreatePairInfo, so a list sorted with them must hold only those. The caller applies the
 * comparators in list order with stable sorts, so the last one sets the main order and the earlier
 * ones break its ties.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairUtility;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.selectsecondaryvols.SJctrSelectSecondaryVolsDC.SELECTSVOL_MSG;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * データモデル（ペアの並べ替え）<br>
 * The order of the added pairs (SJctrCreatePairInfo): ARRANGE_TOPOLOGY (P-VOL, then the L1 and
 * L2 mirror units), ARRANGE_PVOL (P-VOL, then S-VOL), ARRANGE_SVOL (S-VOL; pairs without one
 * last). A change is told by CHG_SORTTYPE.
 */
public class SJctrSortPairsDataModel extends SJctrComboBoxDataModel {

	/**
	 * Item keys; each is also the guidance key of its label.
	 */
	public static final String ARRANGE_TOPOLOGY = "ARRANGE_TOPOLOGY";
	public static final String ARRANGE_PVOL = "ARRANGE_PVOL";
	public static final String ARRANGE_SVOL = "ARRANGE_SVOL";

	/** P-VOL（ルートボリューム）順 */
	private static final Comparator<Object> PVOL_CMP = new Comparator<Object>() {
		public int compare(Object o1, Object o2) {
			// Pairs without a root volume get Integer.MAX_VALUE and so sort after all others.
			return Integer.compare(getRootIndex(o1), getRootIndex(o2));
		}
	};
	/** トポロジー（L1、L2のMU）順 */
	private static final Comparator<Object> MU_CMP = new Comparator<Object>() {
		public int compare(Object o1, Object o2) {
			// Example: primary MU -1 with S MU 2 gives keys (2, -1), while primary MU 2 with S MU
			// 5 gives (2, 5), so the second pair follows the first.
			int ret = Integer.compare(getMU_L1(o1), getMU_L1(o2));
			return (ret != 0) ? ret : Integer.compare(getMU_L2(o1), getMU_L2(o2));
		}
	};
	/** S-VOL順（未割り当ては後） */
	private static final Comparator<Object> SVOL_CMP = new Comparator<Object>() {
		public int compare(Object o1, Object o2) {
			return Long.compare(getSVolKey(o1), getSVolKey(o2));
		}
	};

	private SJctrItemSelectListener itemSelectListener = null;

	private static int getRootIndex(Object obj) {
		SJmoLocalReplicationPairVolInfo root = ((SJctrCreatePairInfo) obj).getRoolVolume();
		return (root == null) ? Integer.MAX_VALUE : root.getIndex();
	}

	/**
	 * A negative primary MU number makes the pair's own S MU the first key and -1 the second;
	 * otherwise the primary MU is the first key and the S MU the second.
	 */
	private static short getMU_L1(Object obj) {
		SJctrCreatePairInfo pair = (SJctrCreatePairInfo) obj;
		return (pair.getPrimaryMUNum() < 0) ? pair.getSMuNum() : pair.getPrimaryMUNum();
	}

	private static short getMU_L2(Object obj) {
		SJctrCreatePairInfo pair = (SJctrCreatePairInfo) obj;
		return (pair.getPrimaryMUNum() < 0) ? -1 : pair.getSMuNum();
	}

	private static long getSVolKey(Object obj) {
		SJctrCreatePairInfo pair = (SJctrCreatePairInfo) obj;
		// Pairs for which isInvalidIndex holds get Long.MAX_VALUE and so come last.
		return SJctrCreatePairUtility.isInvalidIndex(pair) ? Long.MAX_VALUE : pair.getIndex();
	}

	/**
	 * @return Comparators to sort with one after the other (stable sorts: the last one decides first)
	 */
	public List<Comparator<Object>> getComparatorList() {
		// Capacity 2, because each arrangement uses two comparators.
		List<Comparator<Object>> ret = new ArrayList<Comparator<Object>>(2);
		String selection = getSelection();
		if (ARRANGE_PVOL.equals(selection)) {
			// S-VOL first, then P-VOL stably, so P-VOL is the main key and S-VOL breaks ties.
			ret.add(SVOL_CMP);
			ret.add(PVOL_CMP);
		} else if (ARRANGE_SVOL.equals(selection)) {
			ret.add(PVOL_CMP);
			ret.add(SVOL_CMP);
		} else {
			// Taken for ARRANGE_TOPOLOGY and for any other selection, null included.
			ret.add(MU_CMP);
			ret.add(PVOL_CMP);
		}
		return ret;
	}

	/**
	 * 並べ替えの項目とリスナの設定（一度だけ行う）
	 */
	public void initListener() {
		// The listener field doubles as the done-once flag, so repeated calls add no duplicate
		// items or listeners.
		if (itemSelectListener == null) {
			for (String key : new String[] {ARRANGE_TOPOLOGY, ARRANGE_PVOL, ARRANGE_SVOL}) {
				addItem(key, getComUtility().getGuidance(key));
			}
			itemSelectListener = new SJctrItemSelectListener() {
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					if (event.isSelect()) {
						fireMessageEvent(SELECTSVOL_MSG.CHG_SORTTYPE);
					}
				}
			};
			addItemSelectListener(itemSelectListener);
		}
	}
}
