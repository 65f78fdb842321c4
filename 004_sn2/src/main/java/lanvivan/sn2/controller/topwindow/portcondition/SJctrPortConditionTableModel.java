package lanvivan.sn2.controller.topwindow.portcondition;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrPortWwnColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.portcondition.SJctrAdapterTypeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.portcondition.SJctrChannelAdapterColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.portcondition.SJctrPortConditionAttributeColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.portcondition.SJctrPortConditionChannelSpeedColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.portcondition.SJctrPortConditionColumnCellObject;
import lanvivan.sn2.controller.com.column.portcondition.SJctrPortConditionColumnFromPortDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * Table model for the port condition view, one row per port detail, keyed by the private marker
 * class rather than a model data class.
 */
public class SJctrPortConditionTableModel extends SJctrTableDataModel {

	/** Column identify key "CHA". */
	public static final String KEY_COL_CHA      = "COM_COL_CHA";
	/** Column identify key "Port Type". */
	public static final String KEY_COL_ADPT_TYPE= "COM_COL_ADPT_TYPE";
	/** Column identify key "Port Name". */
	public static final String KEY_COL_PTNAME   = "COM_COL_PTNAME";
	/** Column identify key "Port Attributes". */
	public static final String KEY_COL_PTATTR   = "COM_COL_PTATTR";
	/** Column identify key "Use". */
	public static final String KEY_COL_CONDITION= "COM_COL_CONDITION";
	/** Column identify key "Channel Speed". */
	public static final String KEY_COL_CHNL_SPEED    = "COM_COL_CHNLSPEED";
	/** Column identify key "WWN for Fibre/iSCSI Name for iSCSI of Internal WWN/iSCSI Name". */
	public static final String KEY_COL_PT_WWN_ISCSI_NAME = "COM_COL_PTWWN_ISCSI_NAME";
	/***ポートコンディション画面の部品ID*/
	public static final String GUID_PORTCONDITION="PORT_CONDITION";

	/** This class is using by a basic data key. */
	private static final class portConditionBasicClass {
		/** Default constructor. */
		private portConditionBasicClass(){}
	}
	/** basic object class */
	private static final Class<?> PRIMARY_CLASS = portConditionBasicClass.class;

    /**
     * 默认构造
     */
    public SJctrPortConditionTableModel(){
        // Paging is off, so every port passed to setTableKeyList is shown on one page.
        setPaging(false);
    }

	/**
	 * create filter.
	 * @param kind kind class.
	 * @return filter.
	 */
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kind){
		// No filter is applied, so every entry of each kind is requested.
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	/**
	 * create range.
	 * @param kind kind class.
	 * @return get  range.
	 */
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kind){
		// A null range means no range limit for any kind.
		return null;
	}


	/**
	 * set object list.
	 * @param portDetailList parent object list.
	 */
	public void setTableKeyList(List<SJmoPortDetail> portDetailList){
		// HNAS ports are dropped here, so the table never shows them even when the caller passes
		// them in. Sized to the input since at most every entry is kept.
		List<SJmoPortDetail> list = new ArrayList<SJmoPortDetail>(portDetailList.size());
		for(SJmoPortDetail portDetail : portDetailList){
			byte kind = portDetail.getByPortKindNo();
			if(SJctrPortUtility.isHnasPort(kind)){
				continue;
			}
			list.add(portDetail);
		}
		// Rows are stored under PRIMARY_CLASS, which must match the class set in initTable for the
		// rows to be found.
		setBasicData(PRIMARY_CLASS, list);
	}

	/**
	 * init table.
	 */
	protected void initTable() {
		//add CHA column.
		addColumn(new SJctrChannelAdapterColumnFromPortDetail(KEY_COL_CHA));

		//add Port Type column.
		addColumn(new SJctrAdapterTypeColumnFromPortDetail(KEY_COL_ADPT_TYPE));

		//add Port Name column.
		addColumn(new SJctrPortNameColumnFromPortDetail(KEY_COL_PTNAME));

		//add Port Attributes column.
		addColumn(new SJctrPortConditionAttributeColumnFromPortDetail(KEY_COL_PTATTR));

		//add Use column.
		final SJctrPortConditionColumnFromPortDetail conditionColumn = new SJctrPortConditionColumnFromPortDetail(KEY_COL_CONDITION);
		// The Use column gets its own cell object and item info 1, unlike the other columns, which
		// are added with defaults.
		SJctrPortConditionColumnCellObject cellObj = new SJctrPortConditionColumnCellObject();
		conditionColumn.setCellObj(cellObj);
		conditionColumn.setItemInfo(1);
		addColumn(conditionColumn);

		//add Channel Speed column.
		addColumn(new SJctrPortConditionChannelSpeedColumnFromPortDetail(KEY_COL_CHNL_SPEED));

		//add WWN for Fibre/iSCSI Name for iSCSI of Internal WWN/iSCSI Name column.
		final SJctrPortWwnColumnFromPortDetail internalWwn = new SJctrPortWwnColumnFromPortDetail(KEY_COL_PT_WWN_ISCSI_NAME);
		// The WWN column gets its own parts id so this column is told apart from other WWN columns
		// built from the same class.
		internalWwn.setPartsId("INTERNAL_WWN_ISCSI_NAME");
		addColumn(internalWwn);

		// Rows are identified by port name, so port names are expected to be unique within the
		// list.
		setPrimaryColumn(KEY_COL_PTNAME);

		setPrimaryClass(PRIMARY_CLASS);
	}

	/**=== クラス/メンバ変数定義 ===*/
	String tabName = null;

	/**
	 * 取得したデータからエクスポート文字列を作成する
	 * @return エクスポート文字列
	 */
	protected String makeExportStringSummary(){
	    // The guidance text serves as both the window name and the table name in the export
	    // header.
	    String strWindowName = getComUtility().getGuidance(GUID_PORTCONDITION);
	    String strTabName = tabName;
		// HMの場合はタブ名を出力しない
		if(SJctrDataController.isHM()){
			// Under HM the tab name is left out of the export even if tabName is set.
			strTabName = null;
		}

		// ### テーブル名の文字列を取得する
		String strTableName = strWindowName;

		// ### 共通の文字列作成処理を呼び出す
		return(super.makeExportStringSummary2Dialog(strWindowName, strTabName, strTableName));
	}

}
