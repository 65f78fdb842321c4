/*
 * Supplies the rows and columns of an LDEV table from the LDEV detail list cached under
 * "KEY_ADD_LDEV_DETAIL". The class declares no constructor, so the base class is built through its
 * no-argument constructor. getBasicDataList registers the LDEV list together with the RSG, virtual
 * DKC and virtual LDEV lists from the same cache, and returns the LDEV list in cached order.
 * setModelData ignores the models it receives and registers only the LDEV list again. initTable
 * builds flat columns plus two title columns with children, and the overridden
 * makeCapacityUnitInfo does nothing.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrRaidLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVssAttributeColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.SJctrVssTitleColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRsgFromLdevDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrCLPRFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrDriveTypeRpmColumnFromLdevDetaill;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrFaAttributeFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrHRTFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrMPPKGColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrNewPageAssingmentFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrPbTSMFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrPoolNameFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrRelocationPriorityFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrSSIDFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrT10PIColumn2FromLDEVDetail;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrTierLevelFromLDEVDetailColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.com.SJctrCreateLDEVsDef;
import lanvivan.sn2.controller.wizard.cvs.createldevs.base.model.SJctrCreateLDEVsBaseTableModel;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrDdmLdevIdColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrDdmPgIdColumnFromLdevDetail;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrDdmTitleColumn;
import lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column.SJctrTseAttriFromLDEVDetailColumn;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;
import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualLdev;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;

/**
 * Default model of LDEV Detail.
 */
public class SJctrHdpTableModel extends SJctrCreateLDEVsBaseTableModel implements SJctrCreateLDEVsDef,
		SJctrCVSMacro {

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// recieve data and set it.
		List DataList = getDataController().getProxy().getCache("KEY_ADD_LDEV_DETAIL");

		// The mainframe volume flag is set to false only when the cache has no LDEV list; when a
		// list is present the flag is left as it was.
		if(DataList == null){
			DataList = new ArrayList();
			setMainframeVolumeFlg(false);
		}
		
			// The LDEV list is registered and later returned as the same object, without copying
			// or sorting, unlike the pool selection model.
			setBasicData(SJmoGetLdevDetail.class, DataList);
		// The RSG, virtual DKC and virtual LDEV lists are each read with an unchecked cast and
		// registered under the key constants this class inherits. None of them is null-checked, so
		// a missing entry is passed on as null.
		List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>)getDataController().getProxy().getCache(KEY_CLASS_GETRSGDETAIL);
		setBasicData(KEY_CLASS_GETRSGDETAIL, allRsgsList);
		List<SJmoHUVMVirtualDkc> VDkcList = (List<SJmoHUVMVirtualDkc>)getDataController().getProxy().getCache(KEY_CLASS_GETHUVMVDKC);
		setBasicData(KEY_CLASS_GETHUVMVDKC,VDkcList);
		List<SJmoHUVMVirtualLdev> VLdevList = (List<SJmoHUVMVirtualLdev>)getDataController().getProxy().getCache(KEY_CLASS_GETHUVMVLDEV);
		setBasicData(KEY_CLASS_GETHUVMVLDEV,VLdevList);
		
		// For an empty cache this returns the new empty list created above, not null.
		return DataList;
	}

	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models) {
		// As in the pool model, the superclass always receives a new empty map rather than the
		// models argument.
		Map<SJctrGetDirectWrapper, List<?>> map = new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData(map);
		// No null check is made here, so a missing cache entry reaches setBasicData as null.
		List LDEVData = getDataController().getProxy().getCache("KEY_ADD_LDEV_DETAIL");
		
		// setup basic data.
		setBasicData(SJmoGetLdevDetail.class, LDEVData);
	}
	
	@Override
	protected void initTable() {
			// Each flat column is added with a key string; the title columns below are found again
			// by the same string, so the two must stay equal.
			addColumn(new SJctrLdevIdFromLdevDetailColumn("COM_COL_LDEVID"));		// Column of LDEVID
			addColumn(new SJctrLdevNameFromLdevDetailColumn("COM_COL_LDEVNAME"));
			addColumn(new SJctrPoolNameFromLDEVDetailColumn("COM_COL_POOLNAME"));
			// The LDEV ID and array group columns are attached as children of this title column,
			// which must be added before getColumnInfo looks it up.
			addColumn(new SJctrDdmTitleColumn("COM_COL_DM"));
			SJctrColumn dmTitle = getColumnInfo("COM_COL_DM");
			dmTitle.addColumn(new SJctrDdmLdevIdColumnFromLdevDetail("COM_COL_DM_LDEVID"));
			dmTitle.addColumn(new SJctrDdmPgIdColumnFromLdevDetail("COM_COL_DM_ARYGRP"));
			addColumn(new SJctrDriveTypeRpmColumnFromLdevDetaill("COM_COL_DRIVETYPE"));
			addColumn(new SJctrRaidLevelFromLdevDetailColumn("COM_RAIDLEV"));
			addColumn(new SJctrEmulationTypeFromLdevDetailColumn("COM_COL_EMUTYPE"));
			addColumn(new SJctrCapacityColumnFromLdevDetail("COM_COL_LDEVCAP"));
			addColumn(new SJctrSSIDFromLDEVDetailColumn("COM_COL_SSID"));
			addColumn(new SJctrCLPRFromLDEVDetailColumn("COM_COL_CLPR"));
			addColumn(new SJctrMPPKGColumnFromLdevDetail("COM_COL_MPPKG"));
			addColumn(new SJctrEncryptionColumnFromLdevDetail("COM_COL_ENCRYPTION"));
			addColumn(new SJctrPbTSMFromLDEVDetailColumn("COM_COL_PBTSM"));
			addColumn(new SJctrHRTFromLDEVDetailColumn("COM_COL_HRT"));
			addColumn(new SJctrFaAttributeFromLDEVDetailColumn("COM_COL_PAGE_RESERVE"));
			addColumn(new SJctrTierLevelFromLDEVDetailColumn("COM_COL_POLICY"));
			addColumn(new SJctrNewPageAssingmentFromLDEVDetailColumn("COM_COL_NEWPAGE"));
			addColumn(new SJctrRelocationPriorityFromLDEVDetailColumn("COM_COL_RELOCATION_PRIORITY"));
			addColumn(new SJctrTseAttriFromLDEVDetailColumn("COM_COL_LDEVATTR"));
			addColumn(new SJctrT10PIColumn2FromLDEVDetail("COM_COL_T10PI"));
			addColumn(new SJctrRsgFromLdevDetailColumn("COM_COL_RSGNAME"));
			// The virtual storage model or serial number column and the virtual LDEV attribute
			// column are nested under this title column in the same add-then-look-up order.
			addColumn(new SJctrVssTitleColumn("COM_COL_V_STORAGE_SYSTEM"));
			SJctrColumn parentColumn = getColumnInfo("COM_COL_V_STORAGE_SYSTEM");
			parentColumn.addColumn(new SJctrVssModelSNoLdevColumnFromVirtualDKC("COM_COL_VSS_MDL_SN"));
			parentColumn.addColumn(new SJctrVssAttributeColumnFromVirtualLdev("COM_COL_VSS_LDEVATTR"));
	}
	
	/*
	 * Intentionally empty: this table builds no capacity unit information.
	 */
	@Override
	protected void makeCapacityUnitInfo() {
	}
}
