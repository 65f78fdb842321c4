/*
 * Holds the table of external paths selected for a path group in the edit dialog. Its rows are
 * loaded through setBasicDataList, and it builds no search conditions: the filter list is empty
 * and the range is null. The constructor runs the parent setup and then adds a button group whose
 * raise and lower buttons only send priority messages to listeners, so any reordering is done by
 * the receiver. Columns are priority, name, type, and an external group holding IP address and
 * WWN/iSCSI name.
 */
package lanvivan.sn2.controller.wizard.uvm.editpathgrp.table;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrPortIDColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrPtTypeColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrAddExtVolRemoteIpAddressColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrAddExtVolWwnItNameColumnFromExdPhysicalPathInfo;
import lanvivan.sn2.controller.wizard.uvm.editpathgrp.SJctrEditExtPathGrpsDC;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;

/**
 * 外部ボリュームのパスグループ編集ダイアログの選択された外部ボリュームパス情報テーブル情報モデルクラスです。
 * @see lanvivan.sn2.controller.wizard.uvm.editpathgrp.SJctrEditExtPathGrpsDC
 */
public class SJctrSelectedExternalPathTableModel extends SJctrTableDataModel {

	/** 名前 */
	public static final String KEY_COL_PTNAME =  "COM_COL_PTNAME";
	/** 種別 */
	public static final String KEY_PTTYPE = "COM_COL_PTTYPE";
	/** 外部 */
	public static final String KEY_EXT = "COM_COL_EXT";
	/** IPアドレス */
	public static final String KEY_IP_ADDRESS = "COM_COL_IP_ADDRESS";
	/** WWN/iSCSI名 */
	public static final String KEY_WWN_ISCSI_TARGET_NAME = "COM_COL_WWN_ISCSI_TARGET_NAME";
	/** 優先順位 */
	public static final String KEY_COL_PRIORITY =  "COM_COL_PRIORITY";
	/** ボタン群 */
	public static final String KEY_BUTTON_GROUP = "COM_BUTTON_GROUP";
	/** 昇順 */
	public static final String KEY_RAISE_PRIORITY = "COM_RAISE_PRIORITY";
	/** 降順 */
	public static final String KEY_LOWER_PRIORITY = "COM_LOWER_PRIORITY";

	/** 追加元の外部ボリュームパス情報のリスト */
	private List<SJmoExdPhysicalPathInfo> basicDataList
	= new ArrayList<SJmoExdPhysicalPathInfo>();

	/**
	 * コンストラクタです。<br>
	 * テーブル情報モデルクラス共通処理を実施後、ボタン情報モデルの構築を行います。
	 */
	public SJctrSelectedExternalPathTableModel() {
		// 親クラスのコンストラクタを実行します。
		super(false);

		// データモデル、ボタンの設定を行います。
		initDataModel();
	}

	// basic data model I/F メソッド
	@Override
	public List<?> getBasicDataList(Class<?> args) {
		// The argument is ignored. After setBasicDataList this returns the caller's own list
		// object, so any later change the caller makes to that list shows up here.
		return basicDataList;
	}

	/**
	 * サーバ側のコントローラーに送信する条件リストを作成します。
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kind) {

		// A fresh empty list means no search conditions are sent.
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		// 検索条件は構築せず、空のリストを返します。

		return retList;
	}

	/**
	 * サーバ側のコントローラーに送信する範囲情報の作成
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kind){

		// No range object is built for any kind.
		SJmoGetRange_IF ret = null;

		return ret;

	}

	/** 基本データリスト設定 */
	public void setBasicDataList(List<SJmoExdPhysicalPathInfo> list){

		// テーブルモデルを一度初期化します。
		clearRowData();

		// 行追加
		addRowData(list, 0);

		// The field is assigned only after the rows are rebuilt, and it keeps the caller's
		// reference rather than a copy.
		basicDataList = list;
	}

	/**
	 * カラムの設定を行います。
	 */
	@Override
	protected void initTable(){

		// Priority is added before the name and type columns, ahead of the external group.
		addColumn(new SJctrLogicalPathPriorityColumn(KEY_COL_PRIORITY));

			// 名前
			addColumn(new SJctrPortIDColumnFromExdPhysicalPathInfo(KEY_COL_PTNAME));
			// 種別
			addColumn(new SJctrPtTypeColumnFromExdPhysicalPathInfo(KEY_PTTYPE));

			// 外部
			SJctrParentColumn external = new SJctrParentColumn(KEY_EXT);
			// The parts id is set before the parent column is registered, so it is already in
			// place when added.
			external.setPartsId("EXTERNAL3");
			addColumn(external);

				// IPアドレス
				SJctrAddExtVolRemoteIpAddressColumnFromExdPhysicalPathInfo ipAddr = new SJctrAddExtVolRemoteIpAddressColumnFromExdPhysicalPathInfo(KEY_IP_ADDRESS);
				// The IP address and WWN/iSCSI name columns are children of the external parent
				// column rather than top-level columns.
				external.addColumn(ipAddr);

				// WWN/iSCSI名
				SJctrAddExtVolWwnItNameColumnFromExdPhysicalPathInfo wwnITName = new SJctrAddExtVolWwnItNameColumnFromExdPhysicalPathInfo(KEY_WWN_ISCSI_TARGET_NAME);
				external.addColumn(wwnITName);

	}

	/**
	 * ボタンモデルの構築を行います。
	 */
	private void initDataModel() {

		// ボタングループモデルを設定します。
		SJctrSimpleDataModel buttonGroup = new SJctrSimpleDataModel();

			// 昇順のリスナを作成
			SJctrButtonDataModel raise = new SJctrButtonDataModel();
			// The button is registered under the raise key inside the group, and the group is
			// added to the model only at the end of this method.
			buttonGroup.addDataModel(KEY_RAISE_PRIORITY, raise);
			raise.addItemSelectListener(new SJctrItemSelectListener() {

				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					// Only a message is fired; no rows are reordered in this class.
					fireMessageEvent(SJctrEditExtPathGrpsDC.EDIT_EXTPATHGRP_MSG.RAISE_PRIORITY);
				}
			});

			// 降順のリスナを作成
			SJctrButtonDataModel lower = new SJctrButtonDataModel();
			buttonGroup.addDataModel(KEY_LOWER_PRIORITY, lower);
			lower.addItemSelectListener(new SJctrItemSelectListener() {

				@Override
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					// Mirrors the raise listener with the lower-priority message.
					fireMessageEvent(SJctrEditExtPathGrpsDC.EDIT_EXTPATHGRP_MSG.LOWER_PRIORITY);
				}
			});


		// データモデルにボタングループモデルを追加します。
		addDataModel(KEY_BUTTON_GROUP, buttonGroup);

	}

}
