package lanvivan.sn2.controller.wizard.pool.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Drive type and rotation speed of an LDEV detail row that is to become a pool volume: an
 * internal volume's from its drives (basic data KEY_CLASS_PDEV_DETAIL), an external volume's from
 * the performance chosen for it (basic data KEY_CLASS_EXT_LDEV_PERFORMANCE).
 */
public class SJctrExpandPoolDriveTypeFromLdevDetailColumn extends SJctrColumn {

	/** External volumes are shown by the performance chosen for them */
	private final boolean externalTierRankFlg;

	public SJctrExpandPoolDriveTypeFromLdevDetailColumn(String key, boolean externalTierRankFlg) {
		super(key);
		this.externalTierRankFlg = externalTierRankFlg;
		setPartsId(SJctrPoolUtility.GUIDE_DRVTYPERPM);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		return list;
	}

	/**
	 * The LDEV detail, the drives (sorted by parity group) and the map of the external volume
	 * performances.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		list.add(index);
		List<SJmoPdevDetail> pdevList = new ArrayList<SJmoPdevDetail>();
		if (modelData.get(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL) != null) {
			pdevList.addAll((List<SJmoPdevDetail>) modelData.get(SJctrPoolUtility.KEY_CLASS_PDEV_DETAIL));
		}
		Collections.sort(pdevList, new SJctrArrayGroupIndexComparator());
		list.add(pdevList);
		List<?> performanceList = modelData.get(SJctrPoolUtility.KEY_CLASS_EXT_LDEV_PERFORMANCE);
		list.add((performanceList == null || performanceList.isEmpty()) ? null : performanceList.get(0));
		return list;
	}

	@Override
	@SuppressWarnings("unchecked")
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		SJmoLdevDetail ldev = (SJmoLdevDetail) dataList.get(0);
		SJctrPoolUtility util = getTable().getComUtility().getPoolUtility();
		if (ldev.getByVolumeType() != 0 && externalTierRankFlg) {
			return util.checkExtLdevPerformance(ldev, (HashMap<String, Short>) dataList.get(2));
		}
		return util.toDriveTypeRpmDisplay(ldev, (List<SJmoPdevDetail>) dataList.get(1));
	}

	@Override
	public int getFilterType() {
		return FILTER_TYPE_CANDIDATES;
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_STRING;
	}
}
