/*
 * Turns the external volumes selected in the data controller into table rows, one row per non-null
 * logical path of each volume, and defines the columns that show those rows. Each row key joins a
 * volume, one of its logical paths, the physical path that path refers to, and that physical
 * path's target port. getBasicDataList sends requests for the key class to getTableKeyList, which
 * reads the selected volumes and the two path and port managers from the data controller. While
 * building the rows it also stores the target ports it has collected as basic data under the
 * SJmoGetExdTargetPortInfoMgr kind. initTable sets that same key class as the primary class, and
 * every column reads its cell from these keys.
 */
package lanvivan.sn2.controller.topwindow.comdialog.extluninfo;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.EXDLogicalPath;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathDtlStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.uvm.SJctrPathDtlStatusColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrPtTypeColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrRemoteIpAddressColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrRemoteTCPPortNumColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.com.column.uvm.SJctrWwnItNameColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrAsymmetricAccessStateColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrLunColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrParityGroupColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrPortIDColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.column.SJctrPriorityColumnFromExdPathGrpExdVolumeInfoTableKey;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrPhysicalPathManager;
import lanvivan.sn2.controller.wizard.uvm.com.manager.SJctrTargetPortManager;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetExdTargetPortInfoMgr;
import lanvivan.sn2.model.data.exdevice.SJmoExdPhysicalPathInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdTargetPortInfo;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;
import lanvivan.sn2.model.data.exdevice.manager.SJmoExdTargetPortInfoMgr;

/**
 * 外部ボリューム情報テーブルモデル．
 */
public class SJctrExtLunInfoPropertyTableModel extends SJctrTableDataModel {

	/** 列キー(アレイグループ) */
	public static final String KEY_ARYGRP = "COM_COL_ARYGRP";
	/** 列キー(プライオリティ) */
	public static final String KEY_PRIORITY = "COM_COL_PRIORITY";
	/** 列キー(ポート名) */
	public static final String KEY_PTNAME = "COM_COL_PTNAME";
	/** 列キー(ポート種別) */
	public static final String KEY_PTTYPE = "COM_COL_PTTYPE";
	/** 列キー(外部) */
	public static final String KEY_EXT = "COM_COL_EXT";
	/** 列キー(IPアドレス) */
	public static final String KEY_IP_ADDRESS = "COM_COL_IP_ADDRESS";
	/** 列キー(TCPポート番号) */
	public static final String KEY_TCP_PT_NUM = "COM_COL_TCP_PT_NUM";
	/** 列キー(WWN/iSCSIターゲット名) */
	public static final String KEY_WWN_ISCSI_TARGET_NAME = "COM_COL_WWN_ISCSI_TARGET_NAME";
	/** 列キー(LUN ID) */
	public static final String KEY_LUNID = "COM_COL_LUNID";
	/** 列キー(状態) */
	public static final String KEY_STATUS = "COM_COL_STATUS";
	/** 列キー(ﾀｰｹﾞｯﾄﾎﾟｰﾄAAS(非対称アクセス状態)) */
	public static final String KEY_TGT_PT_AAS = "COM_COL_TGT_PT_AAS";

	/**
	 * フィルタ作成．
	 *
	 *  @param  kind  取得種別
	 *  @return フィルタ
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kind) {
		// For every kind the filter is an empty list rather than null, so this model adds no
		// search terms.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	/**
	 * 範囲作成．
	 *
	 *  @param  kind  取得種別
	 *  @return 範囲
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kind) {
		// No range is given for any kind; null is returned instead of a range object.
		return null;
	}

	/**
	 * 外部ボリューム情報テーブルの情報を取得．
	 *
	 * @param  infoCls 要求対象種別
	 * @return 外部ボリューム情報テーブルの一覧
	 */
	@Override
	public List<?> getBasicDataList(Class<?> infoCls) {

		List<?> ret = null;

		// isAssignableFrom is true when infoCls is the key class or one of its supertypes or
		// interfaces. For example, a request for Object.class also gets the freshly built key list
		// and not the parent's data.
		if(infoCls.isAssignableFrom(SJctrExdPathGrpExdVolumeInfoTableKey.class)){
			ret = getTableKeyList();
		} else{
			// Any other class falls back to the basic data held by the parent model.
			ret = super.getBasicDataList(infoCls);
		}

		return ret;
	}

	/**
	 * 外部ボリューム情報テーブルの一覧の取得．
	 *
	 * @return 外部ボリューム情報テーブルの一覧
	 */
	private List<?> getTableKeyList(){

		List<SJctrExdPathGrpExdVolumeInfoTableKey> retList = new ArrayList<SJctrExdPathGrpExdVolumeInfoTableKey>();
		// The cast requires the data controller to be an SJctrExtLunInfoPropertyDC; any other
		// controller throws ClassCastException here.
		SJctrExtLunInfoPropertyDC dc = (SJctrExtLunInfoPropertyDC)getDataController();

		// Each element is cast to SJmoExdVolumeInfo in the loop below, so this list must hold only
		// that type.
		List<?> selectDataList = dc.getExtLunInfoTableBasicDataList();

		// 物理パス情報マネージャを取得
		SJctrPhysicalPathManager physicalPathMgr = dc.getPhysicalPathManager();

		// ターゲットポート情報マネージャを取得
		SJctrTargetPortManager targetPortMgr = dc.getTargetPortManager();

		// Declared outside the volume loop, so it gathers target ports across all volumes and is
		// never cleared. A port reached by two paths is added twice. Example: volume A with 2
		// paths and volume B with 1 path leave 2 entries after A and 3 after B.
		ArrayList<SJmoExdTargetPortInfo> targetPortList = new ArrayList<SJmoExdTargetPortInfo>();


		for(Object selectObj : selectDataList){
			SJmoExdVolumeInfo selectVolumeInfo = (SJmoExdVolumeInfo)selectObj;

			// 外部ＶＯＬに対するLogicalPathを取得
			EXDLogicalPath[] logicalPath = selectVolumeInfo.getRmiExdVolumeInfo().getLogicalPathList();

			// LogicalPathから外部ＶＯＬ情報と物理パス情報とターゲットポート情報
			// の情報をまとめたテーブル用のキー値を作成
			for(int index = 0; index < logicalPath.length; index++)
			{
				// Null slots in the logical path array are skipped and produce no row. The row
				// count is therefore the number of non-null logical paths summed over all selected
				// volumes.
				if(logicalPath[index] != null)
				{
					// LogicalPathから物理パスのIDを取得
					int physicalPathId = logicalPath[index].referPhysicalPathID();

					// 物理パスのID指定で物理パス情報を取得
					SJmoExdPhysicalPathInfo physicalPathInfo = physicalPathMgr.getPhysicalPathInfo(physicalPathId);

					// 物理パス情報からターゲットポートのIDを取得
					int targetPortId = physicalPathInfo.getRmiExdPhysicalPathInfo().referTargetPortId();

					// ターゲットポートのID指定でターゲットポート情報を取得
					SJmoExdTargetPortInfo targetPortInfo = targetPortMgr.getTargetPortInfo(targetPortId);

					// ターゲットポート情報のリストを作成
					targetPortList.add(targetPortInfo);

					// テーブル用のキーを作成
					SJctrExdPathGrpExdVolumeInfoTableKey tableKey = new SJctrExdPathGrpExdVolumeInfoTableKey(selectVolumeInfo,
							logicalPath[index], physicalPathInfo, targetPortInfo);

					// Rows come out in volume order, and within one volume in logical path index
					// order.
					retList.add(tableKey);
				}
			}

			// ターゲットポート情報モデルを作成
			SJmoExdTargetPortInfoMgr moTargetPortMgr = new SJmoExdTargetPortInfoMgr(targetPortList);

			// setBasicData runs once per selected volume, each time with a new one-element list.
			// In the example above it is called twice: first while targetPortList holds 2 ports,
			// then while it holds 3.
			List<SJmoExdTargetPortInfoMgr> moTargetPortMgrList = new ArrayList<SJmoExdTargetPortInfoMgr>();
			moTargetPortMgrList.add(moTargetPortMgr);

			// データコントローラに登録するデータの作成
			setBasicData(SJmoGetExdTargetPortInfoMgr.class, moTargetPortMgrList);
		}

		// With no selected volumes the loop never runs, setBasicData is not called, and an empty
		// list is returned.
		return retList;
	}

	/**
	 * テーブル初期化．
	 */
	@Override
	protected void initTable() {

		// 列を追加する

		// アレイグループ列を追加
		addColumn(new SJctrParityGroupColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_ARYGRP));

		// プライオリティ列を追加
		addColumn(new SJctrPriorityColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_PRIORITY));

		// ポート名列を追加
		addColumn(new SJctrPortIDColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_PTNAME));

		// ポート種別列を追加
		addColumn(new SJctrPtTypeColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_PTTYPE));

		// 外部セパレーター列を追加
		SJctrParentColumn external = new SJctrParentColumn(KEY_EXT);
		external.setPartsId("EXTERNAL3");
		// The separator column is added to the table first; the IP address, TCP port number and
		// WWN/iSCSI target name columns below are attached to it as children, not at the top
		// level.
		addColumn(external);

		{
			// IPアドレス列を追加
			SJctrRemoteIpAddressColumnFromExdPathGrpExdVolumeInfoTableKey ipAddr = new SJctrRemoteIpAddressColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_IP_ADDRESS);
			external.addColumn(ipAddr);

			// TCPポート番号列を追加
			SJctrRemoteTCPPortNumColumnFromExdPathGrpExdVolumeInfoTableKey tcpPortNum = new SJctrRemoteTCPPortNumColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_TCP_PT_NUM);
			external.addColumn(tcpPortNum);

			// WWN/iSCSIターゲット名列を追加
			SJctrWwnItNameColumnFromExdPathGrpExdVolumeInfoTableKey wwnITName = new SJctrWwnItNameColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_WWN_ISCSI_TARGET_NAME);
			external.addColumn(wwnITName);
		}


		// LUN列を追加
		addColumn(new SJctrLunColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_LUNID));

		// 状態列を追加
		SJctrPathDtlStatusColumnFromExdPathGrpExdVolumeInfoTableKey sutatus = new SJctrPathDtlStatusColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_STATUS);
		SJctrPathDtlStatusColumnCellObject cellObj = new SJctrPathDtlStatusColumnCellObject();
		sutatus.setCellObj(cellObj);
		sutatus.setItemInfo(1);
		// The status column gets its cell object and item info before it is added, so it is fully
		// set up when the table first uses it.
		addColumn(sutatus);

		// 非対称アクセス状態列を追加
		addColumn(new SJctrAsymmetricAccessStateColumnFromExdPathGrpExdVolumeInfoTableKey(KEY_TGT_PT_AAS));

		// The array group column, the first one added, is the primary column; the key must match a
		// column registered above. The primary class set next is the same key class that
		// getBasicDataList routes to getTableKeyList.
		setPrimaryColumn(KEY_ARYGRP);

		// 外部LUN一覧のキーを設定
		setPrimaryClass(SJctrExdPathGrpExdVolumeInfoTableKey.class);

	}



}
