/*
 * Builds the rows of the Edit Host (iSCSI) confirm table from the first SJctrEditHostIscsiData in
 * the proxy cache, and defines its three columns. getBasicDataList flattens port, then iSCSI
 * target, then iSCSI name into one key per name. For example, a port with two targets of three
 * names each yields six rows. The port column looks the port up again in the confirm data's port
 * detail list to show its display name. The other two columns take their values from the row key.
 * The model adds no search terms or range of its own.
 */
package lanvivan.sn2.controller.wizard.lunm.edithostiscsi;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrHostNameColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.column.SJctrHostWwnColumnFromPortHostGroupWwnTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupWwnTableKey;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.lu.SJmoIscsiName;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.util.SJmoPortUtility;

/**
 * Confirm table of the Edit Host (iSCSI) wizard: one row per port, iSCSI target and iSCSI name of
 * the confirm data (cache), showing the port, the iSCSI name and the host name as edited.
 */
@SuppressWarnings("rawtypes")
public class SJctrEditHostIscsiConfirmTableModel extends SJctrTableDataModel {

	public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
	public static final String KEY_COL_HBA_ISCSI_NAME = "COM_COL_HBA_ISCSI_NAME";
	public static final String KEY_COL_HTNAME = "COM_COL_HTNAME";

	/**
	 * It re-reads the cache on each call, so rows and port names follow the current confirm data.
	 * It returns null when nothing is cached.
	 */
	private SJctrEditHostIscsiData getConfirmData() {
		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrEditHostIscsiData.class);
		if (confirmDataList == null || confirmDataList.size() == 0) {
			return null;
		}
		return (SJctrEditHostIscsiData) confirmDataList.get(0);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		List<SJctrPortHostGroupWwnTableKey> rows = new ArrayList<SJctrPortHostGroupWwnTableKey>();
		SJctrEditHostIscsiData confirmData = getConfirmData();
		// When there is no confirm data or no port list, the table gets an empty row list rather
		// than null.
		if (confirmData == null || confirmData.getPortItInfoList() == null) {
			return rows;
		}
		for (SJmoPortIscsiTargetInfo portIt : confirmData.getPortItInfoList()) {
			for (SJmoIscsiTargetInfo target : portIt.getAlPortIscsiTarget()) {
				for (SJmoIscsiName name : target.getAlIscsiName()) {
					// Each key keeps port, target and name together, so any column can reach all
					// three.
					rows.add(new SJctrPortHostGroupWwnTableKey(portIt, target, name));
				}
			}
		}
		return rows;
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
		// There are no search terms, because rows come from the cache walk in getBasicDataList.
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// No range is given for any kind class.
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initTable() {
		SJctrColumn port = new SJctrColumn(KEY_COL_PTNAME) {
			@Override
			public String toDispString(List<?> dataList) {
				SJctrEditHostIscsiData confirmData = getConfirmData();
				if (confirmData == null || dataList == null || dataList.isEmpty()) {
					return SJctrComUtility.INVALID_DISPLAY;
				}
				// The first element of dataList is the row key; its port id selects the port
				// detail to show.
				short sPort = ((SJctrPortHostGroupWwnTableKey) dataList.get(0)).getPortIscsiTargetInfo().getSPort();
				SJmoPortDetail portDetail = (SJmoPortDetail) SJmoPortUtility.getPortInfoByPortId(
						confirmData.getPortDetailList(), sPort);
				// A port that is missing from the detail list shows the invalid-display marker
				// instead of throwing.
				return (portDetail == null) ? SJctrComUtility.INVALID_DISPLAY : portDetail.getStrPortDisplayName();
			}

			@Override
			public int getSortType() {
				return SORT_TYPE_STRING;
			}
		};
		port.setPartsId(SJctrComUtility.GUID_PORT_NAME);
		addColumn(port);

		SJctrHostWwnColumnFromPortHostGroupWwnTableKey iscsiName =
				new SJctrHostWwnColumnFromPortHostGroupWwnTableKey(KEY_COL_HBA_ISCSI_NAME);
		iscsiName.setPartsId(SJctrComUtility.GUID_HBA_ISCSI_NAME);
		addColumn(iscsiName);
		addColumn(new SJctrHostNameColumnFromPortHostGroupWwnTableKey(KEY_COL_HTNAME));

		// The port name is the primary column, and rows are identified by their
		// SJctrPortHostGroupWwnTableKey.
		setPrimaryColumn(KEY_COL_PTNAME);
		setPrimaryClass(SJctrPortHostGroupWwnTableKey.class);
	}
}
