/*
 * Defines the virtual-volumes table shown for a selected pool. initTable sets up the column
 * layout, including parent columns that group capacity, tier usage and VSS children.
 * makeModelDirect adds requests for all RSGs and for HDP relations by pool to directList.
 * getBasicDataList builds the rows: it binary-searches the HDP relation list for the selected
 * pool, then binary-searches the LDEV detail list for each related entry. It also sets the open
 * and mainframe volume flags from the rows it found. Both searches depend on the lists being
 * sorted in an order that fits the compared objects' natural ordering.
 */
package lanvivan.sn2.controller.topwindow.pool.vvol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrClprFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevAccessAttributeColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevLinkActionFromLdevIndex;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevStatusFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPageReservationColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolCapacityColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolManagementTaskColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrPoolNumberofPathsFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPoolTierRelocaColumnfromLDEVDetail;
import lanvivan.sn2.controller.com.column.SJctrT10PIColumnFromLDEVDetail;
import lanvivan.sn2.controller.com.column.SJctrVVOLManagementTaskColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrVVolCapacityUsedRatioColumnFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVVolNewPageAssignmentTierColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrVVolRelocationPriorityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrVVolReservedCapacityColumnFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVVolTier1UsedCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrVVolTier2UsedCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrVVolTier3UsedCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrVVolTierLevelColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrVVolTotalCapacityColumnFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVVolUsedReservedCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrVssAttributeColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssDeviceNameColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssLdevIdColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.SJctrVssSSIDColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssTitleColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrDDMLdevLinkActionFromLdevIndex;
import lanvivan.sn2.controller.com.column.cvs.SJctrDataDirectMappedLdevIdColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.rsg.SJctrRsgColumnFromLdevDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.pool.poolvol.SJctrPLSummaryModel;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetHDPRelationbyPool;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.group.SJmoHDPRelation;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

public class SJctrVirtualVolumesTableModel extends SJctrTableDataModel{
	@Override
	protected void initTable() {
		/** テーブルカラムの作成 */
		final SJctrLdevIdFromLdevDetailColumn ldevIdColumn = new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID");
		// The LDEV ID column gets its item info, link action and cell object before it is added to
		// the table.
		ldevIdColumn.setItemInfo(3);
		final SJctrLdevLinkActionFromLdevIndex ldevLinkAction = new SJctrLdevLinkActionFromLdevIndex();
		ldevIdColumn.setLinkAction(ldevLinkAction);
		final SJctrLdevColumnCellObject ldevCell = new SJctrLdevColumnCellObject();
		ldevIdColumn.setCellObj(ldevCell);
		addColumn(ldevIdColumn);
		addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));

		addColumn(new SJctrLdevStatusFromLdevDetailColumn("COM_COL_STATUS"));

		SJctrEmulationTypeFromLdevDetailColumn emuTypeColum = new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE");
		// In HM mode the emulation type column is marked as not supported, but it is still added
		// to the table.
		if(SJctrDataController.isHM()){
			emuTypeColum.setSupportColumn(false);
		}
		addColumn(emuTypeColum);

		addColumn(new SJctrPoolCapacityColumn("COM_COL_CAP_LDEV"));
		// The capacity parent column is read back by its key so its child columns can be attached.
		// The cast depends on "COM_COL_CAP_LDEV" resolving to the SJctrPoolCapacityColumn added
		// just above.
		SJctrPoolCapacityColumn ldevParentsColumn = (SJctrPoolCapacityColumn)getColumnInfo("COM_COL_CAP_LDEV");
		ldevParentsColumn.addColumn(new SJctrVVolTotalCapacityColumnFromLdevDetailColumn("COM_COL_LDEVCAP"));
		ldevParentsColumn.addColumn(new SJctrVVolReservedCapacityColumnFromLdevDetailColumn("COM_COL_CAP_RESERVED"));
		ldevParentsColumn.addColumn(new SJctrVVolUsedReservedCapacityColumnFromLdevDetail("COM_COL_LDEVCAP_USED_CAP"));
		ldevParentsColumn.addColumn(new SJctrVVolCapacityUsedRatioColumnFromLdevDetailColumn("COM_COL_LDEVCAP_USED_PAR"));

		// Tier1・2・3の使用済み容量の表示
		SJctrParentColumn tierUsedCapacityParentsColumn = new SJctrParentColumn("COM_COL_TIER_CAP_USED");
		// The tier usage parent is added to the table first, and its three tier child columns are
		// attached after that.
		tierUsedCapacityParentsColumn.setPartsId("USED_CAP");
		addColumn(tierUsedCapacityParentsColumn);
		tierUsedCapacityParentsColumn.addColumn(new SJctrVVolTier1UsedCapacityColumnFromLdevDetail("COM_COL_TIER1_CAP_USED"));
		tierUsedCapacityParentsColumn.addColumn(new SJctrVVolTier2UsedCapacityColumnFromLdevDetail("COM_COL_TIER2_CAP_USED"));
		tierUsedCapacityParentsColumn.addColumn(new SJctrVVolTier3UsedCapacityColumnFromLdevDetail("COM_COL_TIER3_CAP_USED"));

		addColumn(new SJctrPoolNumberofPathsFromLdevDetailColumn("COM_COL_PATHNUM"));
		addColumn(new SJctrClprFromLdevDetailColumn("COM_COL_CACHEPART"));
		addColumn(new SJctrPageReservationColumnFromLdevDetail("COM_COL_PAGE_RESERVE"));

		addColumn(new SJctrVVolTierLevelColumnFromLdevDetail("COM_COL_POLICY_LEVEL"));
		addColumn(new SJctrVVolNewPageAssignmentTierColumnFromLdevDetail("COM_COL_POLICY_NEWPAGE"));
		addColumn(new SJctrPoolTierRelocaColumnfromLDEVDetail("COM_COL_TIER_RELOCA"));
		addColumn(new SJctrVVolRelocationPriorityColumnFromLdevDetail("COM_COL_RELOCATION_PRIORITY"));

		addColumn(new SJctrPoolManagementTaskColumnFromLdevDetail("COM_COL_POOL_MANAGE_TASK"));
		addColumn(new SJctrVVOLManagementTaskColumnFromLdevDetail("COM_COL_VVOL_MANAGE_TASK"));
		addColumn(new SJctrLdevAttributeFromLdevDetailColumn("COM_COL_ATTR"));
		/** Ldev access attribute */
		SJctrLdevAccessAttributeColumnFromLdevDetail accAttr = new SJctrLdevAccessAttributeColumnFromLdevDetail("COM_COL_ACCATTR");
		// Access attribute and T10PI columns are added but hidden by default.
		accAttr.setShowColumnDefault(false);
		addColumn(accAttr);

		/** T10PI Enabled */
		SJctrT10PIColumnFromLDEVDetail t10PiColumn = new SJctrT10PIColumnFromLDEVDetail("COM_COL_T10PI");
		t10PiColumn.setShowColumnDefault(false);
		addColumn(t10PiColumn);

		/** Data Direct Mapped Ldev name */
		final SJctrDataDirectMappedLdevIdColumnFromLdevDetail ddmLdevColumn
		= new SJctrDataDirectMappedLdevIdColumnFromLdevDetail("COM_COL_DM_LDEV"){
			// This anonymous subclass runs the superclass guidance setup first, then replaces the
			// label with the DATA_DIRECT_MAP_LDEV guidance text. The order matters: calling super
			// afterwards could overwrite the label.
			@Override
			public void initGuidance(SJctrComUtility _util){
				super.initGuidance(_util);
				setLabel(_util.getGuidance("DATA_DIRECT_MAP_LDEV"));
			}
		};
		ddmLdevColumn.setShowColumnDefault(false);
		ddmLdevColumn.setItemInfo(2);
		final SJctrDDMLdevLinkActionFromLdevIndex ddmLdevLinkAction =
			new SJctrDDMLdevLinkActionFromLdevIndex();
		ddmLdevColumn.setLinkAction(ddmLdevLinkAction);
		addColumn(ddmLdevColumn);

		/** RSG */
		addColumn(new SJctrRsgColumnFromLdevDetail("COM_COL_RSG"));

		/** VSS */
		addColumn(new SJctrVssTitleColumn("COM_COL_VSS"));
		// The VSS parent is read back by key, the same way as the capacity parent, so the five VSS
		// child columns below can be attached to it.
		SJctrVssTitleColumn vssParentsColumn = (SJctrVssTitleColumn)getColumnInfo("COM_COL_VSS");

		SJctrVssModelSNoLdevColumnFromVirtualDKC vssModSerNoColumn = new SJctrVssModelSNoLdevColumnFromVirtualDKC("COM_COL_VSS_MDL_SN");
		// Each VSS child column uses the two-argument setShowColumnDefault with false as its first
		// argument.
		vssModSerNoColumn.setShowColumnDefault(false, true);
		vssParentsColumn.addColumn(vssModSerNoColumn);

		SJctrVssLdevIdColumnFromVirtualLdev vssLdevColum = new SJctrVssLdevIdColumnFromVirtualLdev("COM_COL_VSS_LDEVID");
		vssLdevColum.setShowColumnDefault(false, true);
		vssParentsColumn.addColumn(vssLdevColum);

		SJctrVssDeviceNameColumnFromVirtualLdev vssDevNameColum = new SJctrVssDeviceNameColumnFromVirtualLdev("COM_COL_VSS_DEVNAME");
		vssDevNameColum.setShowColumnDefault(false, true);
		vssParentsColumn.addColumn(vssDevNameColum);

		SJctrVssSSIDColumnFromVirtualLdev vssSsidColum = new SJctrVssSSIDColumnFromVirtualLdev("COM_COL_VSS_SSID");
		vssSsidColum.setShowColumnDefault(false, true);
		vssParentsColumn.addColumn(vssSsidColum);

		SJctrVssAttributeColumnFromVirtualLdev vssAttrColum = new SJctrVssAttributeColumnFromVirtualLdev("COM_COL_VSS_LDEVATTR");
		vssAttrColum.setShowColumnDefault(false, true);
		vssParentsColumn.addColumn(vssAttrColum);
	}

	@Override
	protected void makeModelDirect() {
		/** モデル取得情報の作成 */
		super.makeModelDirect();
		// The RSG request is sent with a null range and an empty filter list, so no search terms
		// are applied to it.
		SJmoGetKind_IF kind = 	new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range = null;
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();
		final SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);
		directList.add(new SJctrGetDirectWrapper(direct));
		// The HDP-relation-by-pool request supplies the data that getBasicDataList reads through
		// SJmoGetHDPRelationbyPool.class.
		SJmoGetKind_IF hdpKind = 	new SJmoGetHDPRelationbyPool();
		SJmoGetRange_IF hdpRange = null;
		ArrayList<SJmoSearchTerm_IF> hdpFilterList = new ArrayList<SJmoSearchTerm_IF>();
		final SJmoGetDirect hdpDirect = new SJmoGetDirect(hdpKind, hdpRange, hdpFilterList);
		directList.add(new SJctrGetDirectWrapper(hdpDirect));

	}


	@Override
	@SuppressWarnings("unchecked")
	public List<?> getBasicDataList(Class<?> cls){
		// Raw lists hold the result rows, which are SJmoLdevDetail entries taken from the LDEV
		// detail list.
		List mainKeyList = new ArrayList();
		List hdpRelationList = new ArrayList();
		SJmoHDPRelationByPool hddbypool = null;
		// The capacity flag is always true. The open and mainframe flags stay false unless a row
		// of that type is found.
		boolean bCapacityFlg = true;
		boolean bMFFlg = false;
		boolean bOpenFlg = false;
		// If the data controller is missing or is not a SJctrVirtualVolumesDC, only a warning is
		// logged. The method then returns an empty list with the open and mainframe flags set to
		// false.
		Object dc = getDataController();
		if(null!= dc && dc instanceof SJctrVirtualVolumesDC)
		{
			SJctrVirtualVolumesDC vVolDC = (SJctrVirtualVolumesDC)dc;
			SJctrPLSummaryModel  plSmryMdl = new SJctrPLSummaryModel();
			plSmryMdl.m_PoolSelDC = vVolDC;
			int iSelPool = vVolDC.getSelectPool();
			// The HDP relations are copied into a new ArrayList before searching.
			hdpRelationList = new ArrayList<SJmoHDPRelationByPool>((List<SJmoHDPRelationByPool>) super.getBasicDataList(SJmoGetHDPRelationbyPool.class));

			// The search probe is an SJmoPoolIndex that carries only the selected pool id. A
			// negative binarySearch result means the pool has no HDP relation entry, and the list
			// stays empty.
			SJmoPoolIndex basicData= new SJmoPoolIndex();
			basicData.setPoolId(iSelPool);
			int i = Collections.binarySearch(hdpRelationList, basicData);
			if(i>=0){
				hddbypool = (SJmoHDPRelationByPool)hdpRelationList.get(i);
				ArrayList PVolInfolist = null;
				PVolInfolist=hddbypool.getAlDPVOLInfo();
				List ldevDtlListAll = super.getBasicDataList(SJctrPoolUtility.KEY_CLASS_LDEV_DETAIL);
				for(int loop=0;loop < PVolInfolist.size() ;loop++)
				{
					SJmoHDPRelation gehddrelationldev = (SJmoHDPRelation) PVolInfolist.get(loop);
					gehddrelationldev.getSLdev();
					// Each HDP relation entry itself is the search key against the LDEV detail
					// list, so the search depends on how these two types compare. An entry with no
					// matching LDEV detail is skipped.
					i=Collections.binarySearch(ldevDtlListAll, gehddrelationldev);
					if(i>=0){
						mainKeyList.add(ldevDtlListAll.get(i));
					}
				}
			}
		}else{
			SJctrLogUty.warn(getClass().getSimpleName(),
					"getBasicDataList",
			"getDataController failed");
		}
		SJmoLdevDetail ldDtl = null;
		int iChkCnt = 0;
		// Each collected row is checked once. A row found to be open is not also tested for
		// mainframe. For example, rows [open, mainframe] set both flags, while rows [open, open]
		// set only the open flag.
		while(mainKeyList.size()>iChkCnt){
			ldDtl = (SJmoLdevDetail)mainKeyList.get(iChkCnt);
			if(SJctrLdevUtility.isOpenVolume(ldDtl)){
				bOpenFlg = true;
			}
			else if(SJctrLdevUtility.isMFVolume(ldDtl)){
				bMFFlg = true;
			}
			iChkCnt++;
		}
		// The flags are reset on every call, so each call reflects only the rows found in that
		// call.
		setCapacityFlg(bCapacityFlg);
		setOpenVolumeFlg(bOpenFlg);
		setMainframeVolumeFlg(bMFFlg);
		// The DP volume flag is set to true on every call, whatever rows were found.
		setDpVolumeFlg(true);

		return mainKeyList;
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// Every kind class gets an empty filter list, which matches the empty filter lists built
		// in makeModelDirect.
		return new ArrayList<SJmoSearchTerm_IF>();
	}

	@Override
	protected SJmoGetRange_IF createModelRange(
			Class<? extends SJmoGetKind_IF> kindClass) {
		// No range is given for any kind class, which matches the null ranges used in
		// makeModelDirect.
		return null;
	}

	/**
	 * The empty override means this table does nothing when capacity unit info is prepared.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
	}
}
