/*
 * Builds the port-edit confirmation table from cached wizard data. initTable registers seven
 * port-detail columns, each keyed by one of the KEY_ constants. setModelData resets the base model
 * with an empty map. It then fills rows from the first SJctrEditPortsData in the wizard cache,
 * supplying both port details and port attribute info. No search terms or range narrow the data
 * for any kind class.
 */
package lanvivan.sn2.controller.wizard.lunm.editports;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrAttributeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrChannelSpeedColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrFCSwitchColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortConnectionColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortFibreAddressColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortSecuritySwitchColumnFromPortDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortAttributeInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;

public class SJctrEditPortsConfirmTableModel extends SJctrTableDataModel {

	/*======================================================================*
	 *                    定数                                              *
	 *======================================================================*/
	public static final String KEY_PTNAME		= "COM_COL_PTNAME";
	public static final String KEY_PTATTR		= "COM_COL_PTATTR";
	public static final String KEY_PTSECU		= "COM_COL_PTSECU";
	public static final String KEY_CHNLSPEED	= "COM_COL_CHNLSPEED";
	public static final String KEY_FIBREADDR	= "COM_COL_FIBREADDR";
	public static final String KEY_FCSWITCH		= "COM_COL_FCSWITCH";
	public static final String KEY_CONNECT		= "COM_COL_CONNECT";


	/*======================================================================*
	 *                    コンストラクタ                                    *
	 *======================================================================*/
	public SJctrEditPortsConfirmTableModel() {
		super(false);
	}


	/*======================================================================*
	 *                    フィルタ                                          *
	 *======================================================================*/

	// フィルタは適用なし
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {

		// A new empty list is returned for every kind class, so no search term narrows what is
		// loaded.
		List<SJmoSearchTerm_IF> retList = new ArrayList<>();

		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {

		// No range object is built for any kind class; the caller always receives null.
		SJmoGetRange_IF ret = null;

		return ret;
	}


	/*======================================================================*
	 *                    テーブル初期化                                    *
	 *======================================================================*/

	@Override
	protected void initTable() {

		// Columns are registered in this order: name, attribute, security switch, channel speed,
		// fibre address, FC switch, connection.
		addColumn(new SJctrPortNameColumnFromPortDetail(KEY_PTNAME));
		addColumn(new SJctrAttributeColumnFromPortDetail(KEY_PTATTR));
		addColumn(new SJctrPortSecuritySwitchColumnFromPortDetail(KEY_PTSECU));
		addColumn(new SJctrChannelSpeedColumnFromPortDetail(KEY_CHNLSPEED, false));
		addColumn(new SJctrPortFibreAddressColumnFromPortDetail(KEY_FIBREADDR));
		addColumn(new SJctrFCSwitchColumnFromPortDetail(KEY_FCSWITCH));
		addColumn(new SJctrPortConnectionColumnFromPortDetail(KEY_CONNECT));

	}


	/*======================================================================*
	 *                    データ                                            *
	 *======================================================================*/

	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {

		// The incoming models map is not passed on; the base class is reset with an empty map so
		// that only cached wizard data fills the table.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<>();

		super.setModelData(map);

		// キャッシュデータを取得
		List<?> confirmDataList = getDataController().getProxy().getCache(SJctrEditPortsData.class);
 		// Only the first cached entry is read; a null or empty cache leaves the base model holding
 		// the empty map and only writes a log line.
 		if (confirmDataList != null && confirmDataList.size() != 0) {
			// The cast assumes the cache for this class holds SJctrEditPortsData; any other type
			// would throw ClassCastException.
			SJctrEditPortsData confirmData = (SJctrEditPortsData) confirmDataList.get(0);

			// for ポート詳細
			setBasicData(SJmoGetPortDetail.class, confirmData.getPortDetailList());
			// for ポート属性情報
			setBasicData(SJmoGetPortAttributeInfo.class, confirmData.getPortAttributeInfoList());

		} else {
			getLogUty().putlog("setModelData", "confirmData not found");
		}

	}

}
