/*
 * Builds the rows and columns of a table of consistency groups. makeModelDirect queues four fetch
 * requests: the HA pair volume info manager, LDEV details, virtual LDEVs and virtual DKCs.
 * getBasicDataList reads each result from the base class's data map, keyed by the same kind
 * classes. It then hands the four results to SJctrHaUtility.getHaCtgInfoList and sorts the
 * resulting SJctrHaCtgInfo rows with SJctrHACtgInfoComparator. initTable declares nine columns and
 * makes the CTG ID column the primary key of each row.
 */
package lanvivan.sn2.controller.topwindow.replication.remote.hactgs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromHaCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdLinkActionFromHaCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIoModeColumnFromGadCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgPairPositionColumnFromGadCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrHaCtgIdColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrHaCtgStatusColumnCellObject;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorIdColumnFromHaCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumDiskIdColumnFromHaCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrStatusColumnFromHaCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrUsageColumnFromHaCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualModelSNoColumnFromHaCtgInfo;
import lanvivan.sn2.controller.com.column.replication.SjctrNumOfPairsColumnFromHaCtgInfo;
import lanvivan.sn2.controller.com.comparator.SJctrHACtgInfoComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHAPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.replication.remote.manager.SJmoHAPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * 複数のGAD CTGに関する情報を作成する
 *
 */
public class SJctrHaCtgsTopTableModel extends SJctrTableDataModel {

	/**
	 * Returns a new empty list for every kind class, so this hook adds no search terms to any
	 * request.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<>();
		
		return retList;
	}

	/**
	 * Gives a null range for every kind class, the same value each request in makeModelDirect
	 * passes explicitly.
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		return null;
	}
	/**
	 * 情報取得要求を追加する<p>
	 */
	@Override
	protected void makeModelDirect() {
		// Runs the base class's setup first, so anything it puts in directList stays ahead of the
		// four requests appended here.
		super.makeModelDirect();
		
		//リモートレプリケーションモジュール情報(SJmoHAPairVolInfoMgr)
		SJmoGetKind_IF kind = new SJmoGetHAPairVolInfoMgr();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<>();
		// Each of the four requests pairs its kind with a null range and its own new empty filter
		// list; no filter list is shared between requests.
		SJmoGetDirect direct = new SJmoGetDirect(kind,range,filterList);
		// Requests are wrapped before they join directList. Their order here does not matter to
		// getBasicDataList, which looks each result up by kind class rather than by position.
		this.directList.add(new SJctrGetDirectWrapper(direct));
	
		//LDEV統合情報(SJmoLdevDetail)
		SJmoGetKind_IF kind1 = new SJmoGetLdevDetail();
		SJmoGetRange_IF range1 = null;
		ArrayList<SJmoSearchTerm_IF> filterList1 = new ArrayList<>();
		SJmoGetDirect direct1 = new SJmoGetDirect(kind1,range1,filterList1);
		this.directList.add(new SJctrGetDirectWrapper(direct1));
		
		//仮想LDEV情報(HUVM)(SJmoHUVMVirtualLdev)
		SJmoGetKind_IF kind2 = new SJmoGetHUVMVirtualLdev();
		SJmoGetRange_IF range2 = null;
		ArrayList<SJmoSearchTerm_IF> filterList2 = new ArrayList<>();
		SJmoGetDirect direct2 = new SJmoGetDirect(kind2,range2,filterList2);
		this.directList.add(new SJctrGetDirectWrapper(direct2));
		
		//仮想ストレージ情報(HUVM)(SJmoHUVMVirtualDkc)
		SJmoGetKind_IF kind3 = new SJmoGetHUVMVirtualDkc();
		SJmoGetRange_IF range3 = null;
		ArrayList<SJmoSearchTerm_IF> filterList3 = new ArrayList<>();
		SJmoGetDirect direct3 = new SJmoGetDirect(kind3,range3,filterList3);
		this.directList.add(new SJctrGetDirectWrapper(direct3));
	}
	
	@Override
	public List<?> getBasicDataList(Class<?> cls){
		// The list starts empty and is returned as is on every early exit or caught exception, so
		// callers get an empty list rather than null.
		List<SJctrHaCtgInfo> tableDataList = new ArrayList<SJctrHaCtgInfo>();
		try {
			//リモートレプリケーションモジュール情報
			List<SJmoHAPairVolInfoMgr> haPairInfoMgrList =
				(List)this.getBasicDataMap().get(SJmoGetHAPairVolInfoMgr.class);
			// Each of the four results goes through the same three checks: null list, empty list,
			// then null first element. Any failure logs which one failed and returns the empty
			// list, so one missing kind leaves the whole table empty.
			if(haPairInfoMgrList == null){
				logUty.putlog("getBasicDataList",
						"Information of SJmoHAPairVolInfoMgr data list is null.");
				return tableDataList;
			}
			if(haPairInfoMgrList.size() == 0){
				logUty.putlog("getBasicDataList",
						"Size of SJmoHAPairVolInfoMgr data list is zero.");
				return tableDataList;
			}
			// Only the first manager object is passed to the helper below. The other three kinds
			// are passed as whole lists, and their first element is fetched just to be
			// null-checked.
			SJmoHAPairVolInfoMgr haPairInfoMgr = haPairInfoMgrList.get(0);
			if(haPairInfoMgr == null){
				logUty.putlog("getBasicDataList",
						"Information of SJmoHAPairVolInfoMgr is null.");
				return tableDataList;
			}
		
			//LDEV統合情報
			List<SJmoLdevDetail> ldevDetailsList =
				(List)this.getBasicDataMap().get(SJmoGetLdevDetail.class);
			// Same three-step check as above, applied to the LDEV detail result.
			if(ldevDetailsList == null){
				logUty.putlog("getBasicDataList",
					"Information of SJmoLdevDetail data list is null.");
				return tableDataList;
			}
			if(ldevDetailsList.size() == 0){
				logUty.putlog("getBasicDataList",
					"Size of SJmoLdevDetail data list is zero.");
				return tableDataList;
			}
			SJmoLdevDetail ldevDetail= ldevDetailsList.get(0);
			if(ldevDetail == null){
				logUty.putlog("getBasicDataList",
					"Information of SJmoLdevDetail is null.");
				return tableDataList;
			}
			
			//仮想LDEV情報
			List<SJmoHUVMVirtualLdev> virtualLdevsList =
				 (List)this.getBasicDataMap().get(SJmoGetHUVMVirtualLdev.class);
			// Same checks for the virtual LDEV result; for example, an empty list here returns an
			// empty table even when the manager and LDEV data are present.
			if(virtualLdevsList == null){
				logUty.putlog("getBasicDataList",
						"Information of SJmoHUVMVirtualLdev data list is null.");
				return tableDataList;
			}
			if(virtualLdevsList.size() == 0){
				logUty.putlog("getBasicDataList",
						"Size of SJmoHUVMVirtualLdev data list is zero.");
				return tableDataList;
			}
			SJmoHUVMVirtualLdev virtualLdev = virtualLdevsList.get(0);
			if(virtualLdev == null){
				logUty.putlog("getBasicDataList",
						"Information of SJmoHUVMVirtualLdev is null.");
				return tableDataList;
			}
			
			//仮想ストレージ情報
			List<SJmoHUVMVirtualDkc> virtualDkcList =
				(List)this.getBasicDataMap().get(SJmoGetHUVMVirtualDkc.class);
			// Last of the four checks; only after all of them pass is the helper called.
			if(virtualDkcList == null){
				logUty.putlog("getBasicDataList",
						"Information of SJmoHUVMVirtualDkc data list is null.");
				return tableDataList;
			}
			if(virtualDkcList.size() == 0){
				logUty.putlog("getBasicDataList",
						"Size of SJmoHUVMVirtualDkc data list is zero.");
				return tableDataList;
			}
			SJmoHUVMVirtualDkc virtualDkc = virtualDkcList.get(0);
			if(virtualDkc == null){
				logUty.putlog("getBasicDataList",
						"Information of SJmoHUVMVirtualDkc is null.");
				return tableDataList;
			}
			
			//SJctrHaCtgInfoに情報を設定する 
			tableDataList = SJctrHaUtility.getHaCtgInfoList(haPairInfoMgr,
					ldevDetailsList, virtualLdevsList, virtualDkcList);
			//ソートを行う
			Collections.sort(tableDataList, new SJctrHACtgInfoComparator());
		}
		catch(SJcException exp){
			// An SJcException thrown inside the try is only logged, not rethrown, and whatever
			// tableDataList refers to at that moment is returned.
			logUty.putlog("getBasicDataList",
					"Failed to create SJctrHaCtgInfo data list. " + exp);
		}
		return tableDataList;
	}
	/**
	 * Columns appear in the order they are added: CTG ID, usage, status, quorum disk ID, mirror
	 * ID, pair position, I/O mode, virtual model and serial, and number of pairs. Each column's
	 * constructor takes a string key.
	 */
	@Override
	protected void initTable() {	
		//カラムインスタンス生成
		SJctrCtgIdColumnFromHaCtgInfo ctgIdColumn = new SJctrCtgIdColumnFromHaCtgInfo(
				"COM_COL_CTG_ID");

		// The CTG ID column is the only one set to always show, and the only one given a link
		// action.
		ctgIdColumn.setShowColumnAlways(true);
		//リンク情報の追加
		ctgIdColumn.setLinkAction(new SJctrCtgIdLinkActionFromHaCtgInfo());
		
		// CTG ID and status are the only columns given item info and a cell object of their own;
		// the other seven are added with constructor defaults.
		ctgIdColumn.setItemInfo(3);
		
		ctgIdColumn.setCellObj(new SJctrHaCtgIdColumnCellObject());
		//カラムの追加
		this.addColumn(ctgIdColumn);

		SJctrUsageColumnFromHaCtgInfo usageColumn =
				new SJctrUsageColumnFromHaCtgInfo("COM_COL_USAGE");
		this.addColumn(usageColumn);
		
		SJctrStatusColumnFromHaCtgInfo statusColumn =
				new SJctrStatusColumnFromHaCtgInfo("COM_COL_CTG_STATUS");
		// Status gets item info 1 and its own cell object, set before the column is added, in the
		// same way as the CTG ID column.
		statusColumn.setItemInfo(1);
		statusColumn.setCellObj(new SJctrHaCtgStatusColumnCellObject());
		this.addColumn(statusColumn);
		
		SJctrQuorumDiskIdColumnFromHaCtgInfo quorumDiskIdColumn =
				new SJctrQuorumDiskIdColumnFromHaCtgInfo("COM_COL_QUORUM_DISK_ID");
		this.addColumn(quorumDiskIdColumn);
		
		SJctrMirrorIdColumnFromHaCtgInfo mirrorIdColumn =
				new SJctrMirrorIdColumnFromHaCtgInfo("COM_COL_MIRROR_ID");
		this.addColumn(mirrorIdColumn);

		SJctrCtgPairPositionColumnFromGadCtgInfo pairPositionColumn =
				new SJctrCtgPairPositionColumnFromGadCtgInfo("COM_COL_GAD_CTG_PAIR_POS");
		this.addColumn(pairPositionColumn);
		
		SJctrCtgIoModeColumnFromGadCtgInfo
			ioModeColumn = new SJctrCtgIoModeColumnFromGadCtgInfo("COM_COL_GAD_CTG_IO_MODE");
		this.addColumn(ioModeColumn);
		// Virtual model and serial column, fed from the virtual DKC data fetched in
		// makeModelDirect.
		SJctrVirtualModelSNoColumnFromHaCtgInfo virtualStorageColumn =
				new SJctrVirtualModelSNoColumnFromHaCtgInfo("COM_COL_VIRTUAL_MODEL_SERIAL");
		this.addColumn(virtualStorageColumn);
		SjctrNumOfPairsColumnFromHaCtgInfo numOfPairsColumn =
				new SjctrNumOfPairsColumnFromHaCtgInfo("COM_COL_NUM_OF_PAIRS");
		// Number-of-pairs column, added last. The primary column set next is named by the same key
		// string, COM_COL_CTG_ID, that the first column was built with.
		this.addColumn(numOfPairsColumn);
		// プライマリカラムの設定
		this.setPrimaryColumn("COM_COL_CTG_ID");
		//プライマリクラスの設定
		this.setPrimaryClass(SJctrHaCtgInfo.class);
	}
}
