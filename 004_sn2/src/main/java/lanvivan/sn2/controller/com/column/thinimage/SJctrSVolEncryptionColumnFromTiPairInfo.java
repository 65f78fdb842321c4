/*
 * Table column that shows the encryption state of the secondary volume of a Thin Image pair row.
 * getNeedModelData looks up the row's S-VOL detail in the LDEV detail list, and toDispString
 * formats it. The two methods tell apart an undefined S-VOL and an S-VOL that cannot be found.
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

public class SJctrSVolEncryptionColumnFromTiPairInfo extends SJctrColumn {

	public SJctrSVolEncryptionColumnFromTiPairInfo(String key) {
		super(key);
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
	 * PairInfoを元に、SVol情報を含むLdevDetail情報を取得する
	 * 
	 * @see lanvivan.sn2.controller.com.column.SJctrColumn#getNeedModelData(java.lang.Object, java.util.Map)
	 */
	@Override
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {
		SJmoLocalReplicationTiPairVolInfo info = (SJmoLocalReplicationTiPairVolInfo) index;

		// この行のPair情報からSVolを取得
		SJmoLdevIndex svolIndex = info.getsVolIndex();

		List<Object> needList = new ArrayList<Object>();
		if(svolIndex != null) {
			// An S-VOL index with LDKC, CU and LDEV all equal to -1 marks a pair with no S-VOL.
			// Returning null rather than an empty list lets toDispString show a blank cell instead
			// of "?".
			short ldkc = svolIndex.getSLdkc();
			short cu = svolIndex.getSCu();
			short ldev = svolIndex.getSLdev();
			// SVol未定義の場合
			if (ldkc == -1 && cu == -1 && ldev == -1) {
                return null;
            }

			// 全LdevDetail情報取得
			@SuppressWarnings("unchecked")
			List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>)modelData.get(SJmoGetLdevDetail.class);
			// SVol情報と突き合わせ
			int ldevDetailTargetIndex = Collections.binarySearch(ldevDetailList, svolIndex);
			// If no detail is found, the index is negative and the list stays empty, which is
			// shown as "?".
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

		// There are three outcomes: null shows an empty string, an empty list shows "?", and
		// otherwise the first LDEV detail is formatted. For example, an S-VOL of -1/-1/-1 yields
		// "", while a defined S-VOL missing from the detail list yields "?".
		if (dataList == null) {
            return "";
        }

		if(!dataList.isEmpty()) {
			// 非空
			Object object = dataList.get(0);
			SJmoLdevDetail info = (SJmoLdevDetail) object;
			SJctrComUtility utility = getTable().getComUtility();
			SJctrLdevUtility util = utility.getLdevUtility();
			ret = util.toEncryptionDisplay(info);

		}

		return ret;
	}

}
