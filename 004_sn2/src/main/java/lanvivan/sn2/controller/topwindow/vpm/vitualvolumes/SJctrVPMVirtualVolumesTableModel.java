/*
 * Builds the rows for a table of virtual volumes in the selected CLPR. makeModelDirect registers
 * three data requests: CLPR info, LDEV detail and all resource groups. getBasicDataList reads
 * their results back from the superclass by key class, finds the selected CLPR and takes its
 * virtual volumes through SJctrVpmUtility.getVVolList. It then keeps only the LDEVs the
 * resource-group utility extracts and sets the open, mainframe and capacity flags from those rows.
 * initTable defines the columns, including a VSS parent column that owns four child columns.
 */
package lanvivan.sn2.controller.topwindow.vpm.vitualvolumes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrResourceGroupUtility;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.SJctrVpmUtility;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevLinkActionFromLdevIndex;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVssDeviceNameColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssLdevIdColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.SJctrVssSSIDColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssTitleColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRAIDLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.vpm.paritygroups.SJctrClprSelectDC;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.system.SJmoClprInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * The controller returned by getDataController must be an SJctrClprSelectDC, because
 * getBasicDataList casts it to read the selected CLPR number.
 */
public class SJctrVPMVirtualVolumesTableModel extends SJctrTableDataModel{

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<?> getBasicDataList(Class<?> callerClass) {
		
		// tableKeyList starts empty, so when no resource group data is returned the method yields
		// an empty list and both volume flags stay false.
		List<SJmoLdevDetail>				tableKeyList;					
		List<SJmoClprInfo>					clprInfoList;					
		List<SJmoLdevDetail>				ldevDetailList;
		List<SJmoRSGgetAllRsgs>				allRsgsList;
		
		boolean	bOpenFlg = false;				
		boolean	bMFFlg	 = false;				
		
		tableKeyList = new ArrayList<SJmoLdevDetail>();					
		
		// The unchecked casts rely on the superclass returning, for each key class, the results of
		// the matching request registered in makeModelDirect.
		clprInfoList  = ((List<SJmoClprInfo>)super.getBasicDataList(SJctrVpmUtility.KEY_CLASS_CLPR_INFO));						
		ldevDetailList = ((List<SJmoLdevDetail>)super.getBasicDataList(SJctrVpmUtility.KEY_CLASS_LDEV_DETAIL));
		allRsgsList = ((List<SJmoRSGgetAllRsgs>)super.getBasicDataList(SJctrVpmUtility.KEY_CLASS_ALL_RSG));
		
		if (!allRsgsList.isEmpty())
		{
			SJctrUserController userCtrl =  getDataController().getOwner();
			// Only the first resource-group record is used to build the extraction utility, even
			// if the list holds more.
			SJctrResourceGroupUtility rsgUtil = new SJctrResourceGroupUtility(userCtrl, allRsgsList.get(0));	
			List<SJmoLdevDetail> diskLdevList = new ArrayList<SJmoLdevDetail>();

			// This is a probe object with only the CLPR number set, used as the search key for
			// binarySearch.
			SJmoClprInfo clprInfo = new SJmoClprInfo();			
			clprInfo.setSClpr((short)((SJctrClprSelectDC)this.getDataController()).getSelectClpr());
			
			// binarySearch needs clprInfoList sorted in the natural order of SJmoClprInfo; a
			// negative result means the CLPR was not found, so diskLdevList stays empty and the
			// table has no rows.
			int iSearch =  Collections.binarySearch(clprInfoList, clprInfo);
			if (iSearch >= 0)
			{
				clprInfo = clprInfoList.get(iSearch);	
				
				diskLdevList = SJctrVpmUtility.getVVolList(clprInfo,ldevDetailList);
				
			}
			
			// The extracted LDEVs are copied into a new ArrayList that becomes the returned row
			// list.
			tableKeyList = new ArrayList<SJmoLdevDetail>(rsgUtil.extractLdev(diskLdevList));
		}
		
		/** close Flagの設定
		 * LDEVListにOpenもしくはMainframeの
		 * Volumeが存在する場合は、openVolumeExist、mainframeVolumeExistをONにする.
		 */
		for (SJmoLdevDetail ldevDtl : tableKeyList){
			// Because of the else-if, a volume judged open is never also tested as mainframe; the
			// loop stops as soon as both kinds have been seen.
			if (SJctrLdevUtility.isOpenVolume(ldevDtl)){
				bOpenFlg = true;
			} else if (SJctrLdevUtility.isMFVolume(ldevDtl)){
				bMFFlg = true;
			}
			
			if (bOpenFlg && bMFFlg){
				break;
			}
		}
		// The capacity flag is set true on every call, whether or not any rows were found.
		this.setCapacityFlg(true);
		this.setOpenVolumeFlg(bOpenFlg);
		this.setMainframeVolumeFlg(bMFFlg);
		
		return tableKeyList;
		
	}

	/**
	 * Filter条件を作成する.
	 * @param callerClass 呼び出し元のClassオブジェクト.
	 * @return Filter条件リスト.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> callerClass) {
		// Returns an empty list rather than null, so no filter condition is supplied for any
		// caller class.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}
	
	/**
	 * Range条件を作成する.
	 * @param callerClass 呼び出し元のClassオブジェクト.
	 * @return Range条件.
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> callerClass) {
		
		// Returns null for every caller class, so no range condition is supplied.
		return null;
	}

	
	
	// SJctrTableDataModelを拡張.
	
	@Override
	protected void makeModelDirect(){
		// The superclass requests are registered first, and then the three requests that
		// getBasicDataList reads back under the CLPR, LDEV-detail and resource-group keys. Each
		// request has a null range and an empty filter list.
		super.makeModelDirect();
		SJmoGetKind_IF kind  = null;
		
		
		SJmoGetRange_IF  range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = null;
		SJmoGetDirect		direct = null;
		kind = new SJmoGetClprInfo();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		
		direct = new SJmoGetDirect(kind,range,filterList);
		directList.add(new SJctrGetDirectWrapper(direct));	// source

		kind = new SJmoGetLdevDetail();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		
		direct = new SJmoGetDirect(kind,range,filterList);
		directList.add(new SJctrGetDirectWrapper(direct));	// source
		
		kind = new SJmoGetRSGgetAllRsgs();
		range = null;
		filterList = new ArrayList<SJmoSearchTerm_IF>();
		
		direct = new SJmoGetDirect(kind,range,filterList);
		directList.add(new SJctrGetDirectWrapper(direct));	// source
	}
	
	
	@Override
	protected void initTable()
	{
		// ＬＤＥＶＩＤカラム作成
		SJctrLdevIdFromLdevDetailColumn ldevIdColumn = new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID");
		
		ldevIdColumn.setItemInfo(3);
		ldevIdColumn.setLinkAction(new SJctrLdevLinkActionFromLdevIndex());
		ldevIdColumn.setCellObj( new SJctrLdevColumnCellObject());
		this.addColumn(ldevIdColumn);	
		/* ＬＤＥＶ名 */
		this.addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));

		/* ＲＡＩＤレベル  */
		this.addColumn(new SJctrRAIDLevelFromLdevDetailColumn("COM_COL_RAIDLEV")) ;
		/*	エミュレーションタイプ	*/
		this.addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));
		/*	容量	*/
		this.addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_CAPACITY"));
		/*	ボリュームタイプ	*/
		this.addColumn(new SJctrVolumeTypeFromLdevDetailColumn("COM_COL_VOLTYPE"));
		
		// VSSテンプレートカラムを参照する
		this.addColumn(new SJctrVssTitleColumn("COM_COL_VSS"));
		// Fetches the VSS column back by its key so that child columns can be attached; the cast
		// depends on the SJctrVssTitleColumn registered just above under the same key.
		SJctrVssTitleColumn vssParentsColumn;
		vssParentsColumn = (SJctrVssTitleColumn)this.getColumnInfo("COM_COL_VSS");				
		
		
		SJctrVssModelSNoLdevColumnFromVirtualDKC vssModSerNoColumn 
		= new SJctrVssModelSNoLdevColumnFromVirtualDKC("COM_COL_VSS_MDL_SN");	
		// Each of the four VSS child columns gets the same setShowColumnDefault(false, true) call
		// before it is added to the parent.
		vssModSerNoColumn.setShowColumnDefault(false, true);			
		vssParentsColumn.addColumn(vssModSerNoColumn);	
		
		// Add VSS LDEV ID						
		SJctrVssLdevIdColumnFromVirtualLdev vssLdevColum = new SJctrVssLdevIdColumnFromVirtualLdev("COM_COL_VSS_LDEVID");
		vssLdevColum.setShowColumnDefault(false, true);								
		vssParentsColumn.addColumn(vssLdevColum);
		
		SJctrVssDeviceNameColumnFromVirtualLdev vssDevNameColum = new SJctrVssDeviceNameColumnFromVirtualLdev("COM_COL_VSS_DEVNAME");
		vssDevNameColum.setShowColumnDefault(false, true);								
		vssParentsColumn.addColumn(vssDevNameColum);
		
		// VSS SSIDカラムの追加
		SJctrVssSSIDColumnFromVirtualLdev vssSsidColum = new SJctrVssSSIDColumnFromVirtualLdev("COM_COL_VSS_SSID");
		vssSsidColum.setShowColumnDefault(false, true);								
		vssParentsColumn.addColumn(vssSsidColum);			
	}

	/**
	 * 容量の単位を決定する.<br>
	 * この画面では何もしない。
	 */
	@Override
	protected void makeCapacityUnitInfo() {
		// 画面指定値 画面から取得しない	
	}
}
