/*
 * Builds the data model behind a pools table. initTable lays out a tree of top-level and grouped
 * child columns, and makeModelDirect queues the extra data requests. makeDataModel stores the DRU
 * license flag as basic data and then runs the base build. getBasicDataList turns the fetched pool
 * details into rows: it filters them against LDEV details and the first all-RSG record, sets the
 * open and mainframe flags from each pool's emulation type, and sorts the result by pool name
 * info. If no RSG record is returned, the row list is emptied instead of filtered.
 */
package lanvivan.sn2.controller.topwindow.pool;

import edu.emory.mathcs.backport.java.util.Collections;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLicenseContainer;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolAttributeColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolAvailableMonitorDataColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolBlockadePoolVOLsColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolCapacityColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolCurrentSubscriptColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolCurrentUsedBasicUsableCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolDriveTypeColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolEnlargementFactorFMCColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolEnlargementFactorFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolFMCReducedRateColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolFullColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolIDColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolLinkAction;
import lanvivan.sn2.controller.com.column.SJctrPoolManagementTaskColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolMaxSubscriptColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolMonitoringModeColumnExFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolMonitoringStatusColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolMultiTierColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolNumofVVolFromPoolDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolRaidLevelColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolReducedFMCCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolReservedCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolShrinkableColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolStatusColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolSubscriptColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolThresholdColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolThresholdColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolTotalBasicUsableCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolTotalCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolTotalFMCBasicUsableCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolTotalFMCCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolUsedBasicUsableCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolUsedFMCBasicUsableCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolUsedFMCCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolUsedRevCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolUsedRevCurrentCapacityColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolVolNumColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrPrimaryVolNumColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrRelocationResultColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrRelocationSpeedColumnFromPoolDetail;
import lanvivan.sn2.controller.com.column.SJctrSimplePoolNameColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrSimplePoolNameColumnFromPoolDetail;
import lanvivan.sn2.controller.com.comparator.SJctrPoolIndexForPoolNameComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrThresold2FromPoolDetailColumn;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.connector.kind.SJmoGetTiPvolStatus;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Pool rows are SJmoPoolDetail objects, and most columns read their cell values from that object,
 * as the FromPoolDetail suffix of the column classes suggests.
 */
public class SJctrPoolsTableModel extends SJctrTableDataModel{
	@Override
	public void initTable(){
		SJctrPoolIDColumnFromPoolDetail poolIDColumn;
		SJctrSimplePoolNameColumnFromPoolDetail simplePoolNameColumn;
		SJctrSimplePoolNameColumnCellObject cellObj;
		SJctrPoolLinkAction poolLinkAc;
		
		// The three parent_ variables start as null and are filled only by looking up, by key, the
		// column that was just added, so each lookup must come after its addColumn call.
		SJctrPoolCapacityColumn parent_PoolCap = null;

		SJctrParentColumn poolBasicUsableCapacityColumn;
		SJctrPoolEnlargementFactorFromPoolDetail enlargementFactorColumn;

		SJctrParentColumn poolFMCBasicUsableCapacityColumn;
		
		SJctrParentColumn poolFMCCapacityColumn;
		
		SJctrPoolThresholdColumn parent_PoolThreshold = null;
		SJctrPoolSubscriptColumn parent_PoolSubscript = null;

		simplePoolNameColumn = new SJctrSimplePoolNameColumnFromPoolDetail("COM_COL_POOLNAME");
		cellObj = new SJctrSimplePoolNameColumnCellObject();
		poolLinkAc = new SJctrPoolLinkAction();
		// The pool name column gets both a cell object and a link action, so its cells are built
		// by SJctrSimplePoolNameColumnCellObject and carry SJctrPoolLinkAction; no other column
		// here is given either.
		simplePoolNameColumn.setCellObj(cellObj);
		// item id of the pool name in the pool detail
		simplePoolNameColumn.setItemInfo(3);
		simplePoolNameColumn.setLinkAction(poolLinkAc);
		addColumn(simplePoolNameColumn);
		
		poolIDColumn = new SJctrPoolIDColumnFromPoolDetail("COM_COL_POOLID");
		// The pool ID column is the only one that uses the two-argument form of
		// setShowColumnDefault; the other hidden columns pass only false.
		poolIDColumn.setShowColumnDefault(false, true);
		addColumn(poolIDColumn);

		addColumn(new SJctrPoolStatusColumnFromPoolDetail("COM_COL_STATUS"));
		
		addColumn(new SJctrPoolVolNumColumnFromPoolDetail("COM_COL_PLVOL_NUM"));
		addColumn(new SJctrPoolNumofVVolFromPoolDetailColumn("COM_COL_VVOL_NUM"));
		addColumn(new SJctrPrimaryVolNumColumnFromPoolDetail("COM_COL_PRVOL_NUM"));
		addColumn(new SJctrPoolRaidLevelColumnFromPoolDetail("COM_COL_RAIDLEV"));
		addColumn(new SJctrPoolCapacityColumn("COM_COL_CAP"));
		// The lookup key must match the key given to the constructor on the line above, and the
		// cast assumes that key maps to the capacity column just added; the four capacity children
		// below hang off this reference.
		parent_PoolCap = (SJctrPoolCapacityColumn)super.getColumnInfo("COM_COL_CAP");
		parent_PoolCap.addColumn(new SJctrPoolTotalCapacityColumnFromPoolDetail("COM_COL_CAP_TOTAL"));
		parent_PoolCap.addColumn(new SJctrPoolReservedCapacityColumnFromPoolDetail("COM_COL_CAP_RESERVED"));
		parent_PoolCap.addColumn(new SJctrPoolUsedRevCapacityColumnFromPoolDetail("COM_COL_CAP_USED_CAP"));
		parent_PoolCap.addColumn(new SJctrPoolUsedRevCurrentCapacityColumnFromPoolDetail("COM_COL_CAP_USED"));

		// A plain SJctrParentColumn is used as a group header, tagged with a parts id and given no
		// cell data of its own. Unlike the capacity group above, it is kept in a local variable
		// rather than looked up by key.
		poolBasicUsableCapacityColumn = new SJctrParentColumn("COM_COL_BASIC_CAP");
		poolBasicUsableCapacityColumn.setPartsId("BASIC_USABLE_CAP");
		addColumn(poolBasicUsableCapacityColumn);

		SJctrPoolTotalBasicUsableCapacityColumnFromPoolDetail regFullBasicUsableTotalCapColumn = new SJctrPoolTotalBasicUsableCapacityColumnFromPoolDetail("COM_COL_BASIC_CAP_TOTAL");
		// Every child of the basic usable capacity group is hidden by default, while the group
		// column itself is added without a setShowColumnDefault call.
		regFullBasicUsableTotalCapColumn.setShowColumnDefault(false);
		poolBasicUsableCapacityColumn.addColumn(regFullBasicUsableTotalCapColumn);
		
		SJctrPoolUsedBasicUsableCapacityColumnFromPoolDetail regFullBasicUsableTolalUsedCapColumn = new SJctrPoolUsedBasicUsableCapacityColumnFromPoolDetail("COM_COL_BASIC_CAP_USED_CAP");
		regFullBasicUsableTolalUsedCapColumn.setShowColumnDefault(false);
		poolBasicUsableCapacityColumn.addColumn(regFullBasicUsableTolalUsedCapColumn);
		
		SJctrPoolCurrentUsedBasicUsableCapacityColumnFromPoolDetail regCurrentBasicUsableTotalUsedCapColumn = new SJctrPoolCurrentUsedBasicUsableCapacityColumnFromPoolDetail("COM_COL_BASIC_CAP_USED");
		regCurrentBasicUsableTotalUsedCapColumn.setShowColumnDefault(false);
		poolBasicUsableCapacityColumn.addColumn(regCurrentBasicUsableTotalUsedCapColumn);
		

		// The plain enlargement factor is added at the top level, outside the basic usable group,
		// whereas its FMC counterpart further down is a child of the FMC capacity group.
		enlargementFactorColumn = new SJctrPoolEnlargementFactorFromPoolDetail("COM_COL_ENL_FACT");
		enlargementFactorColumn.setShowColumnDefault(false);
		addColumn(enlargementFactorColumn);
		
		// The FMC basic usable group has two children, total and used, both hidden by default,
		// mirroring the total and used pair of the basic usable group.
		poolFMCBasicUsableCapacityColumn = new SJctrParentColumn("COM_COL_FMC_BASIC_CAP");
		poolFMCBasicUsableCapacityColumn.setPartsId("FMC_BASIC_USABLE_CAP");
		addColumn(poolFMCBasicUsableCapacityColumn);

		SJctrPoolTotalFMCBasicUsableCapacityColumnFromPoolDetail fmcTotalBasicUsableTotalCapColumn = new SJctrPoolTotalFMCBasicUsableCapacityColumnFromPoolDetail("COM_COL_FMC_BASIC_CAP_TOTAL");
		fmcTotalBasicUsableTotalCapColumn.setShowColumnDefault(false);
		poolFMCBasicUsableCapacityColumn.addColumn(fmcTotalBasicUsableTotalCapColumn);
		
		SJctrPoolUsedFMCBasicUsableCapacityColumnFromPoolDetail fmcTotalBasicUsableTolalUsedCapColumn = new SJctrPoolUsedFMCBasicUsableCapacityColumnFromPoolDetail("COM_COL_FMC_BASIC_CAP_USED");
		fmcTotalBasicUsableTolalUsedCapColumn.setShowColumnDefault(false);
		poolFMCBasicUsableCapacityColumn.addColumn(fmcTotalBasicUsableTolalUsedCapColumn);
		
		// The FMC capacity group has five children, all hidden by default: total, used, reduced
		// capacity, reduced rate and the FMC enlargement factor.
		poolFMCCapacityColumn = new SJctrParentColumn("COM_COL_FMC_CAP");
		poolFMCCapacityColumn.setPartsId("FMC_CAP");
		addColumn(poolFMCCapacityColumn);

		SJctrPoolTotalFMCCapacityColumnFromPoolDetail fmcTotalCapTotalCapColumn = new SJctrPoolTotalFMCCapacityColumnFromPoolDetail("COM_COL_FMC_CAP_TOTAL");
		fmcTotalCapTotalCapColumn.setShowColumnDefault(false);
		poolFMCCapacityColumn.addColumn(fmcTotalCapTotalCapColumn);
		
		SJctrPoolUsedFMCCapacityColumnFromPoolDetail fmcTotalCapTolalUsedCapColumn = new SJctrPoolUsedFMCCapacityColumnFromPoolDetail("COM_COL_FMC_CAP_USED");
		fmcTotalCapTolalUsedCapColumn.setShowColumnDefault(false);
		poolFMCCapacityColumn.addColumn(fmcTotalCapTolalUsedCapColumn);
		
		SJctrPoolReducedFMCCapacityColumnFromPoolDetail fmcTotalCapReduceCapColumn = new SJctrPoolReducedFMCCapacityColumnFromPoolDetail("COM_COL_FMC_CAP_REDUCE_CAP");
		fmcTotalCapReduceCapColumn.setShowColumnDefault(false);
		poolFMCCapacityColumn.addColumn(fmcTotalCapReduceCapColumn);
		
		SJctrPoolFMCReducedRateColumnFromPoolDetail fmcReduceRateColumn = new SJctrPoolFMCReducedRateColumnFromPoolDetail("COM_COL_FMC_CAP_REDUCE");
		fmcReduceRateColumn.setShowColumnDefault(false);
		poolFMCCapacityColumn.addColumn(fmcReduceRateColumn);
		
		SJctrPoolEnlargementFactorFMCColumnFromPoolDetail fmcEnlargementFactorColumn = new SJctrPoolEnlargementFactorFMCColumnFromPoolDetail("COM_COL_FMC_ENL_FACT");
		fmcEnlargementFactorColumn.setShowColumnDefault(false);
		poolFMCCapacityColumn.addColumn(fmcEnlargementFactorColumn);

		addColumn(new SJctrPoolThresholdColumn("COM_COL_THRES"));
		// The same add-then-look-up pattern as the capacity column: the string must match the key
		// used on the line above, or the cast and child additions below act on the wrong object.
		parent_PoolThreshold = (SJctrPoolThresholdColumn)super.getColumnInfo("COM_COL_THRES");

		
		parent_PoolThreshold.addColumn(new SJctrPoolThresholdColumnFromPoolDetail("COM_COL_THRES_WARNING"));
		// The depletion threshold child is a column class from the create-LDEVs wizard package,
		// reused here next to the warning threshold column.
		parent_PoolThreshold.addColumn(new SJctrThresold2FromPoolDetailColumn("COM_COL_THRES_DEPLETION"));


		addColumn(new SJctrPoolSubscriptColumn("COM_COL_SUBSCRIPT"));
		// The subscription parent gets two children, current and maximum, and both are left at
		// their default visibility.
		parent_PoolSubscript = (SJctrPoolSubscriptColumn)super.getColumnInfo("COM_COL_SUBSCRIPT");
		parent_PoolSubscript.addColumn(new SJctrPoolCurrentSubscriptColumnFromPoolDetail("COM_COL_SUBSCRIPT_CURRENT"));
		parent_PoolSubscript.addColumn(new SJctrPoolMaxSubscriptColumnFromPoolDetail("COM_COL_SUBSCRIPT_MAX"));
		
		
		addColumn(new SJctrPoolAttributeColumnFromPoolDetail("COM_COL_POOLATTR"));
		addColumn(new SJctrPoolDriveTypeColumnFromPoolDetail("COM_COL_DRIVETYPE"));
		
		SJctrEncryptionColumnFromPoolDetail encryption = new SJctrEncryptionColumnFromPoolDetail("COM_COL_ENCRYPTION");
		// Encryption is the only top-level leaf column here that is hidden by default, apart from
		// pool ID and the enlargement factor.
		encryption.setShowColumnDefault(false);
		addColumn(encryption);
		addColumn(new SJctrPoolMultiTierColumnFromPoolDetail("COM_COL_TIER_INFO"));

		addColumn(new SJctrPoolShrinkableColumnFromPoolDetail("COM_COL_SHRINKABLE"));
		
		// The remaining columns cover tier monitoring mode and status, available monitor data, the
		// management task, relocation result and speed, blockaded pool volumes and pool full. They
		// are all top-level and added without visibility changes.
		addColumn(new SJctrPoolMonitoringModeColumnExFromPoolDetail("COM_COL_TIER_MONITOR_MODE"));
		addColumn(new SJctrPoolMonitoringStatusColumnFromPoolDetail("COM_COL_MON_STATUS"));
		addColumn(new SJctrPoolAvailableMonitorDataColumnFromPoolDetail("COM_COL_AVA_MON_DATA"));
		addColumn(new SJctrPoolManagementTaskColumnFromPoolDetail("COM_COL_POOL_MANAGE_TASK"));
		addColumn(new SJctrRelocationResultColumnFromPoolDetail("COM_COL_RELOCATION_RESULT"));
		addColumn(new SJctrRelocationSpeedColumnFromPoolDetail("COM_COL_RELOCATION_SPEED"));
		addColumn(new SJctrPoolBlockadePoolVOLsColumnFromPoolDetail("COM_COL_BLOCKADE_POOL"));
		addColumn(new SJctrPoolFullColumnFromPoolDetail("COM_COL_POOL_FULL"));
	}

	/**
	 * Returns a new empty list for every kind class, so no search terms are applied to any request
	 * the base class builds through this hook.
	 */
	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass){
		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();
		
		return retList;
	}


	/**
	 * Returns null for every kind class, the same null range that makeModelDirect passes for its
	 * own requests.
	 */
	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass){
		return null;
	}
	
	@Override
	public void makeDataModel(){
		// The license check goes through the owner's authorize container to its license container,
		// spelled getLisenceContainer as the method stands.
		SJctrAuthorizeContainer AuthorizeContainer = this.getDataController().getOwner().getAuthorizeContainer();
		SJctrLicenseContainer licensecontainer = AuthorizeContainer.getLisenceContainer();
		boolean bLicense_DRU = licensecontainer.checkPP(SJctrLicenseContainer.PPID_DRU);
		
		// The flag is wrapped in a one-element list because basic data is stored as lists; with
		// the DRU license present the stored value is [true].
		List<Boolean> druFlagnList = new ArrayList<Boolean>();
		
		druFlagnList.add(bLicense_DRU);
		// The flag is stored before super.makeDataModel runs, so whatever the base build reads
		// under KEY_DRU_FLAG sees the current license state rather than a value left from an
		// earlier build.
		setBasicData(SJctrPoolUtility.KEY_DRU_FLAG, druFlagnList);

		super.makeDataModel();
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The capacity flag is never changed below, so setCapacityFlg always receives true from
		// this method.
		boolean bCapacityFlg = true;   //for Capacity column
		boolean bMFFlg = false;
		boolean bOpenFlg = false;
		List poolDetailList = null;
		List<SJmoPoolNameInfo> poolNameInfoList;
		List<SJmoLdevDetail> ldevDtlList;
		List<SJmoRSGgetAllRsgs> allRsgsList;
		int iCnt = 0;
		SJmoPoolDetail basicData = null;
		int iEmulation = 0;

		// Pool details, LDEV details and RSGs are copied into new ArrayLists, so the filtering,
		// clearing and in-place sort below change only these copies. The pool name info list is
		// not copied because it is only read, by the comparator.
		poolDetailList = new ArrayList(super.getBasicDataList(SJctrPoolUtility.KEY_CLASS_POOL_DETAIL));
		poolNameInfoList =  (List<SJmoPoolNameInfo>) super.getBasicDataList(SJctrPoolUtility.KEY_CLASS_POOLNAME_INFO);
		ldevDtlList = new ArrayList(super.getBasicDataList(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL));
		allRsgsList = new ArrayList(super.getBasicDataList(SJctrPoolUtility.KEY_CLASS_ALL_RSG));
		
		// Only the first RSG record is passed to the filter, together with the LDEV details and
		// the owner. An empty RSG result logs a warning and clears the pool list, so the table
		// shows no rows and both emulation flags stay false.
		if (0 < allRsgsList.size()) {
			poolDetailList = SJctrPoolUtility.extractAvailablePoolList(poolDetailList, ldevDtlList, getDataController().getOwner(), allRsgsList.get(0));
		} else {
			SJctrLogUty.warn(this.getClass().getSimpleName(), "getBasicDataList", "SJmoRSGgetAllRsgs error");
			poolDetailList.clear();
		}

		// emulation type 0: open, 1: mainframe
		for(iCnt = 0; iCnt < poolDetailList.size(); iCnt++){
			// The cast assumes every element left after filtering is an SJmoPoolDetail.
			basicData = (SJmoPoolDetail)(poolDetailList.get(iCnt));
			iEmulation = basicData.getEmulationType();

			// The flags only ever go from false to true, so any one pool of a type is enough to
			// set it. For example, emulation types 0, 1 and 0 set both flags, while a value other
			// than 0 or 1 sets neither.
			if(iEmulation == 0){
				bOpenFlg = true;
			}
			else if(iEmulation == 1){
				bMFFlg = true;
			}
		}

		this.setCapacityFlg(bCapacityFlg);
		this.setMainframeVolumeFlg(bMFFlg);
		this.setOpenVolumeFlg(bOpenFlg);

		// The DP volume flag is set to true on every call, whatever the pools contain and even
		// when the list is empty.
		this.setDpVolumeFlg(true);

		// Sorting uses the backport Collections class imported at the top, not
		// java.util.Collections. The comparator is built from the pool name info list and reorders
		// the copied list in place before it is returned as the rows.
		Collections.sort(poolDetailList, new SJctrPoolIndexForPoolNameComparator(poolNameInfoList));

		return poolDetailList;
	}

	/**
	 * Overridden as a no-op so that the base class's capacity unit step does nothing for this
	 * table.
	 */
	@Override
	protected void makeCapacityUnitInfo(){
		//nothing to do for basic process.
		return;
	}

	@Override
	protected void makeModelDirect() {
		// The base requests are queued first, and the four requests below are appended after them
		// to the same directList. Each request uses a null range and its own new, empty filter
		// list.
		super.makeModelDirect();

		SJmoGetKind_IF kind = null;
    	SJmoGetRange_IF range = null;
    	ArrayList<SJmoSearchTerm_IF> filterList = null;
    	SJmoGetDirect direct = null;
    	SJmoGetDirect directPoolNameInfo = null;
    	SJmoGetDirect directAllRsgs = null;
    	SJmoGetDirect directLdevDtl = null;

    	//for poolname cell
    	kind = new SJmoGetPoolNameInfo();
    	range = null;
    	filterList = new ArrayList<SJmoSearchTerm_IF>();
    	directPoolNameInfo = new SJmoGetDirect(kind, range, filterList);
    	this.directList.add(new SJctrGetDirectWrapper(directPoolNameInfo));
    	
    	// The all-RSG result is read back under KEY_CLASS_ALL_RSG, and getBasicDataList uses only
    	// its first element.
    	kind = new SJmoGetRSGgetAllRsgs();
    	range = null;
    	filterList = new ArrayList<SJmoSearchTerm_IF>();
    	directAllRsgs = new SJmoGetDirect(kind, range, filterList);
    	this.directList.add(new SJctrGetDirectWrapper(directAllRsgs));  	

    	// LDEV details are read back under KEY_CLASS_LDEV_DETAIL and passed to
    	// extractAvailablePoolList together with the RSG record.
    	kind = new SJmoGetLdevDetail();
    	range = null;
    	filterList = new ArrayList<SJmoSearchTerm_IF>();
    	directLdevDtl = new SJmoGetDirect(kind, range, filterList);
    	this.directList.add(new SJctrGetDirectWrapper(directLdevDtl));  	
    	

    	// The Ti Pvol status request reuses the general direct variable rather than a dedicated
    	// one; getBasicDataList in this class reads no result for it.
    	kind = new SJmoGetTiPvolStatus();
    	range = null;
    	filterList = new ArrayList<SJmoSearchTerm_IF>();
    	direct = new SJmoGetDirect(kind, range, filterList);
    	this.directList.add(new SJctrGetDirectWrapper(direct));    	
	}
}
