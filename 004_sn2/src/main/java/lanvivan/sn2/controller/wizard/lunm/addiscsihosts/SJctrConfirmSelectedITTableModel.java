/*
 * Shows, read-only on the confirm page, one row per target iSCSI target: its port display name,
 * alias and iSCSI name. The rows are the target list of the confirm data that
 * SJctrAddHostsIscsiDC.createConfirmData caches under KEY_CONFIRM_DATA. The port column finds the
 * port name in the port detail records stored in that same confirm data instead of querying again.
 * The model filter is overridden to an empty list and the model range to null.
 */
package lanvivan.sn2.controller.wizard.lunm.addiscsihosts;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.util.SJmoPortUtility;

/**
 * iSCSIターゲットのコネクション追加の確認画面で、対象のiSCSIターゲット(ポート、エイリアス、iSCSIネーム)
 * の一覧を表すTableModel。行は確認データ(キャッシュ)の対象ポートiSCSIターゲット。
 */
@SuppressWarnings("rawtypes")
public class SJctrConfirmSelectedITTableModel extends SJctrTableDataModel {

	public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
	public static final String KEY_COL_ISCSI_TARGET_ALIAS = "COM_COL_ISCSI_TARGET_ALIAS";
	public static final String KEY_COL_ISCSI_TARGET_NAME = "COM_COL_ISCSI_TARGET_NAME";

	public SJctrConfirmSelectedITTableModel() {
		super(false);
	}

	/**
	 * Reads element 0 of the cached list, or returns null when nothing is cached yet; callers then
	 * show an empty table or the invalid marker.
	 */
	private SJctrAddHostsIscsiConfirmData getConfirmData() {
		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrAddHostsIscsiDC.KEY_CONFIRM_DATA);
		if (confirmDataList == null || confirmDataList.size() == 0) {
			return null;
		}
		return (SJctrAddHostsIscsiConfirmData) confirmDataList.get(0);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		SJctrAddHostsIscsiConfirmData confirmData = getConfirmData();
		if (confirmData == null) {
			return new ArrayList<Object>();
		}
		// Returns the confirm data's own target list, already sorted by createConfirmData, for
		// every class asked for.
		return confirmData.getTargetPortHgList();
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initTable() {
		SJctrColumn port = new SJctrColumn(KEY_COL_PTNAME) {
			@Override
			public String toDispString(List<?> dataList) {
				// The port name needs both the confirm data and the row's target. If either is
				// missing, or no detail record matches the port ID, the column shows the invalid
				// marker. For example, a target on port 3 whose detail record was not found when
				// the confirm data was built shows the marker.
				SJctrAddHostsIscsiConfirmData confirmData = getConfirmData();
				SJmoIscsiTargetInfo target = getTarget(dataList);
				if (confirmData == null || target == null) {
					return SJctrComUtility.INVALID_DISPLAY;
				}
				SJmoPortDetail portDetail = (SJmoPortDetail) SJmoPortUtility.getPortInfoByPortId(
						confirmData.getPortDetailList(), target.getSPort());
				return (portDetail == null) ? SJctrComUtility.INVALID_DISPLAY : portDetail.getStrPortDisplayName();
			}

			@Override
			public int getSortType() {
				// All three columns sort as strings, so port names are ordered by text, not by
				// port number.
				return SORT_TYPE_STRING;
			}
		};
		port.setPartsId(SJctrComUtility.GUID_PORT_NAME);
		addColumn(port);

		SJctrColumn alias = new SJctrColumn(KEY_COL_ISCSI_TARGET_ALIAS) {
			@Override
			public String toDispString(List<?> dataList) {
				SJmoIscsiTargetInfo target = getTarget(dataList);
				// The alias text comes from the shared iSCSI utility, which is given the whole
				// target record.
				return (target == null) ? SJctrComUtility.INVALID_DISPLAY
						: getComUtility().getIscsiUtility().getIscsiTargetAliasIdString(target);
			}

			@Override
			public int getSortType() {
				return SORT_TYPE_STRING;
			}
		};
		alias.setPartsId(SJctrComUtility.GUID_ISCSI_TARGET_ALIAS);
		addColumn(alias);

		SJctrColumn name = new SJctrColumn(KEY_COL_ISCSI_TARGET_NAME) {
			@Override
			public String toDispString(List<?> dataList) {
				SJmoIscsiTargetInfo target = getTarget(dataList);
				return (target == null) ? SJctrComUtility.INVALID_DISPLAY : target.getStrIscsiTargetName();
			}

			@Override
			public int getSortType() {
				return SORT_TYPE_STRING;
			}
		};
		name.setPartsId(SJctrComUtility.GUID_ISCSI_TARGET_NAME);
		addColumn(name);

		// The port name is the primary column, and rows are typed as SJctrPortHostGroupTableKey.
		setPrimaryColumn(KEY_COL_PTNAME);
		setPrimaryClass(SJctrPortHostGroupTableKey.class);
	}

	/**
	 * Each row's data list carries its table key at index 0, and that key's iSCSI target record
	 * feeds all three columns.
	 */
	private static SJmoIscsiTargetInfo getTarget(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return null;
		}
		return ((SJctrPortHostGroupTableKey) dataList.get(0)).getIscsiTargetInfo();
	}
}
