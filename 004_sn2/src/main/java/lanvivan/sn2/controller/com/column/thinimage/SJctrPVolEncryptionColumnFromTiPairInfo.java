/*
 * Table column that shows the encryption state of the primary volume of a Thin Image pair row.
 * getNeedModelData finds the row's P-VOL detail in the LDEV detail list. toDispString then formats
 * the first detail it is given through the LDEV utility, so it expects the list that
 * getNeedModelData built.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

public class SJctrPVolEncryptionColumnFromTiPairInfo extends SJctrColumn {

	public SJctrPVolEncryptionColumnFromTiPairInfo(String key) {
		super(key);
		// Whether this column is supported follows whether replication encryption is supported.
		setSupportColumn(SJctrReplicationUtility.isSupportedEncryption());
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		setLabel(util.getGuidance("ENCRYPTION"));
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelKind()
	 */
	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetPgEncryptionInfo.class);
		return list;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getFilterType()
	 */
	@Override
	public int getFilterType() {
		return FILTER_TYPE_CANDIDATES;
	}

	/**
	 * 必要となるModelDataの取得
	 * 
	 * PairInfoを元に、PVol情報を含むLdevDetail情報を取得する
	 * 
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		SJmoLocalReplicationTiPairVolInfo info = (SJmoLocalReplicationTiPairVolInfo) index;

		// この行のPair情報からPVolを取得
		SJmoLdevIndex pvolIndex = info.getPVolIndex();

		List<Object> needList = new ArrayList<Object>();
		if(pvolIndex != null) {
			// 全LdevDetail情報取得
			@SuppressWarnings("unchecked")
			List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>)modelData.get(SJmoGetLdevDetail.class);
			// PVol情報と突き合わせ
			int ldevDetailTargetIndex = Collections.binarySearch(ldevDetailList, pvolIndex);
			// A negative result means no matching detail, so the list stays empty and the cell
			// later shows "?". A null P-VOL index gives the same empty list.
			if(0 <= ldevDetailTargetIndex) {
				SJmoLdevDetail ldevDetail = ldevDetailList.get(ldevDetailTargetIndex);
				needList.add(ldevDetail);
			}
		}
		return needList;
	}

	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#toDispString(java.util.List)
	 */
	@Override
	public String toDispString(List<?> dataList) {
		String ret = "?";		// 対象の情報が無い時は?

		// Only the first element is used; toEncryptionDisplay turns that LDEV detail into the cell
		// text.
		if(!dataList.isEmpty()) {
			Object object = dataList.get(0);
			SJmoLdevDetail info = (SJmoLdevDetail) object;
			SJctrComUtility utility = getTable().getComUtility();
			SJctrLdevUtility util = utility.getLdevUtility();
			ret = util.toEncryptionDisplay(info);
		}


		return ret;
	}

}
