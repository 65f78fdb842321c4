package lanvivan.sn2.controller.wizard.replication.local.createpairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.SJctrPairConfigInfo;

/**
 * Copy type of a pair row (SJctrCreatePairInfo), from the copy type of the pair configuration: SI
 * L1 or L2 (an L2 pair has the mirror unit of its primary volume), SIMF, snapshot, thin image.
 */
public class SJctrCopyTypeColumnFromCreatePairInfo extends SJctrColumn {

	/** ガイダンス（コピータイプ順：SIMF, SI, SS, DS） */
	private static final String[] PARTS = {"SI_MF_COPY", "SI_L1_COPY", "SS_COPY", "DSS_COPY"};
	private static final String PARTS_SI_L2 = "SI_L2_COPY";

	public SJctrCopyTypeColumnFromCreatePairInfo(String key) {
		super(key);
		setPartsId("COPY_TYPE");
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		SJctrPairConfigInfo pairConf = SJctrCreatePairColumnUtility.getPairConfig(modelData);
		if (pairConf != null) {
			short copyType = pairConf.getCopyType();
			if (0 <= copyType && copyType < PARTS.length) {
				boolean l2 = copyType == 1 && ((SJctrCreatePairInfo) index).getPrimaryMUNum() >= 0;
				list.add(l2 ? PARTS_SI_L2 : PARTS[copyType]);
			}
		}
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		return getTable().getComUtility().getGuidance((String) dataList.get(0));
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
