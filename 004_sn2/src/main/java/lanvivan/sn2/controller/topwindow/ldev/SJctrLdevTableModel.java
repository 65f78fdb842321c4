/*
 * Supplies the data and column layout for a table of LDEV rows. makeModelDirect adds a request for
 * all RSGs to the base class's direct fetch list. getBasicDataList then reads the fetched LDEV
 * details, narrows them by the first RSG record when one exists, drops rows by host and emulation
 * count, and wraps each kept row in an SJctrLDEVDetail whose pin flag is set from a pin-error list
 * fetched only when SJctrDataController.isHM() is true. initTable builds the top-level columns and
 * the grouped child columns, keyed by the string constants below.
 */
package lanvivan.sn2.controller.topwindow.ldev;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrAuthorizeContainer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLdevUtility;
import lanvivan.sn2.controller.com.SJctrSystemParamContainer;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.column.SJctrALUAModeColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrArrayGroupFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrEncryptionColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrExternalVolumesLinkAction;
import lanvivan.sn2.controller.com.column.SJctrLdevAccessAttributeColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevColumnCellObject;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevLinkActionFromLdevIndex;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevPinStatusFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevStatusFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPathNumFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrT10PIColumnFromLDEVDetail;
import lanvivan.sn2.controller.com.column.SJctrVVOLManagementTaskColumnFromLdevDetail2;
import lanvivan.sn2.controller.com.column.SJctrVirtModeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVirtSpaceUsedFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVssAttributeColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssDeviceNameColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssHUVMModeColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssLdevIdColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssModelSNoLdevColumnFromVirtualDKC;
import lanvivan.sn2.controller.com.column.SJctrVssSSIDColumnFromVirtualLdev;
import lanvivan.sn2.controller.com.column.SJctrVssTitleColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrDDMLdevLinkActionFromLdevIndex;
import lanvivan.sn2.controller.com.column.cvs.SJctrDataDirectMappedColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrDataDirectMappedLdevIdColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.cvs.SJctrDataDirectMappedParityGroupIdColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.cvs.SJctrExternalPathGroupIDColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.cvs.SJctrExternalStorageSystemColumn;
import lanvivan.sn2.controller.wizard.cvs.com.column.SJctrMPPKGColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.cvs.SJctrPoolNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRAIDLevelFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrRsgFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.cvs.SJctrSubSystemNameColumnFromLdevDetail;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.SJctrArrayGroupUtility;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetRSGgetAllRsgs;
import lanvivan.sn2.model.data.rsg.SJmoRSGgetAllRsgs;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Table model for the LDEV list. It overrides the base class's fetch, filter, range and column
 * hooks, and it shares the isHM() switch between data loading and column setup so that pin data
 * and the pin column appear together.
 */
public class SJctrLdevTableModel extends SJctrTableDataModel {

	/**
	 * Column keys are passed to each column's constructor, and some of them are passed back to
	 * getColumnInfo to find a parent column. The key used to add a parent and the key used to look
	 * it up must therefore be identical.
	 */
	public static final String KEY_COL_LDEVID = "COM_COL_LDEVID";
	public static final String KEY_COL_LDEVNAME = "COM_COL_LDEVNAME";
	public static final String KEY_COL_ARYGRP = "COM_COL_ARYGRP";
	public static final String KEY_COL_POOLNAME = "COM_COL_POOLNAME";
	public static final String KEY_COL_RAIDLEV = "COM_COL_RAIDLEV";
	public static final String KEY_COL_EMUTYPE = "COM_COL_EMUTYPE";
	public static final String KEY_COL_LDEVCAP = "COM_COL_LDEVCAP";
	public static final String KEY_COL_VOLTYPE = "COM_COL_VOLTYPE";
	public static final String KEY_COL_ATTRI = "COM_COL_ATTR";
	public static final String KEY_COL_ACCATTR = "COM_COL_ACCATTR";
	public static final String KEY_COL_PATH = "COM_COL_PATH_NUM";
	public static final String KEY_COL_MPPKG ="COM_COL_MPPKG";
	public static final String KEY_COL_STATUS ="COM_COL_STATUS";
	public static final String KEY_COL_ENCRYPTION ="COM_COL_ENCRYPTION";
	public static final String KEY_COL_PIN_STATUS = "COM_COL_PIN_STATUS";
	public static final String KEY_COL_RSG = "COM_COL_RSGNAME";
	public static final String KEY_COL_T10PI = "COM_COL_T10PI";
	public static final String KEY_COL_EXSS = "COM_COL_EXSS";
	public static final String KEY_COL_EXSS_NAME ="COM_COL_EXSS_VMS" ;
	public static final String KEY_COL_EXSS_PATH_GROUP ="COM_COL_EXSS_PATHGROUP_ID" ;
	public static final String KEY_COL_DATA_DIRECT_MAPPED =  "COM_COL_DATA_DIRECT_MAPPED";
	public static final String KEY_COL_DATA_DIRECT_MAPPED_LDEVID =  "COM_COL_DDM_LDEVID";
	public static final String KEY_COL_DATA_DIRECT_MAPPED_PG =  "COM_COL_DDM_PG_ID";
	public static final String KEY_COL_HUVM_MODE ="COM_COL_HUVM_MODE";

	public static final String KEY_COL_VSS = "COM_COL_V_STORAGE_SYSTEM";
	public static final String KEY_COL_VSS_MDL_SN = "COM_COL_VSS_MDL_SN";
	public static final String KEY_COL_VSS_LDEVID = "COM_COL_VSS_LDEVID";
	public static final String KEY_COL_VSS_DEVNAME = "COM_COL_VSS_DEVNAME";
	public static final String KEY_COL_VSS_SSID = "COM_COL_VSS_SSID";
	public static final String KEY_COL_VSS_LDEVATTR = "COM_COL_VSS_LDEVATTR";

	public static final String KEY_COL_ALUAMODE ="COM_COL_ALUAMODE";

	/**
	 * Calls super first so that the base requests stay in directList, then appends one more
	 * request. That request reads all RSGs with no range and an empty filter list, and
	 * getBasicDataList later reads its result by the SJmoGetRSGgetAllRsgs class.
	 */
	protected void makeModelDirect() {

		super.makeModelDirect();

		SJmoGetKind_IF kind = new SJmoGetRSGgetAllRsgs();
		SJmoGetRange_IF range = null;

		// The filter list is empty rather than null, so the request carries no search terms.
		ArrayList<SJmoSearchTerm_IF> filterList = new ArrayList<SJmoSearchTerm_IF>();

		SJmoGetDirect direct = new SJmoGetDirect(kind, range, filterList);

		directList.add(new SJctrGetDirectWrapper(direct));

	}


	/**
	 * Returns SJctrLDEVDetail wrappers rather than raw SJmoLdevDetail objects, whatever cls is;
	 * cls is only forwarded to the base fetch. For example, suppose there are three LDEVs on a
	 * non-local host: one is an external MF volume, one has an emulation count of 0 and one passes
	 * both checks. The result then holds one row.
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {

		List<SJmoLdevDetail> ret = null;
		List<SJmoLdevIndex> pinErrorLDEVList = null;
		ArrayList<SJctrLDEVDetail> rtn = new ArrayList<SJctrLDEVDetail>();
		// Unchecked cast: the base list for cls is assumed to hold SJmoLdevDetail elements.
		ret = (List<SJmoLdevDetail>) super.getBasicDataList(cls);

		List<SJmoRSGgetAllRsgs> allRsgsList = (List<SJmoRSGgetAllRsgs>) super
				.getBasicDataList(SJmoGetRSGgetAllRsgs.class);
		// Only the first RSG record is used for narrowing. If the RSG fetch returned nothing, the
		// LDEV list is kept as fetched.
		if (allRsgsList.size() > 0) {
			ret = SJctrArrayGroupUtility.extractAvailableLdevList(ret, allRsgsList.get(0), getDataController().getOwner());
		}

        // The pin-error list is fetched only under isHM() and otherwise stays null. The loop reads
        // it under the same condition, so the two checks must stay in step.
        if (SJctrDataController.isHM()) {
            pinErrorLDEVList = SJctrLdevUtility.getPinErrorLDEVList(getDataController(),  null);
        }

		SJctrLDEVDetail ldevDetail;

		// The owner user controller is read here for its system parameters, which decide whether
		// external MF volumes are shown.
		SJctrUserController UsrCtr = getDataController().getOwner();
		SJctrAuthorizeContainer Authorize = UsrCtr.getAuthorizeContainer();

		SJctrSystemParamContainer systemParam = Authorize.getSystemParamContainer();
		SJmoLdevDetail ldev;
		for (int i = 0; i < ret.size(); i++) {
			ldev = ret.get(i);
			// 外部MFボリュームはローカルホストの場合のみ表示する
			if(systemParam.isLocalHost() ||	ldev.getbExternalMfVolume() == false) {
				 // LDEVs whose SLUSEEmlCount is 0 are left out of the table even when they pass
				 // the host check.
				 if (ldev.getSLUSEEmlCount() != 0) {
				ldevDetail = new SJctrLDEVDetail();
				ldevDetail.setDetailData(ldev);
	            if (SJctrDataController.isHM()) {
	                // Binary search is only correct if the pin-error list is sorted in
	                // SJctrLdevIndexComparator order. The cast also assumes that the utility
	                // returns an ArrayList. A negative result is an insertion point, not a match,
	                // so the pin flag keeps its default in that case.
	                int foundPos = Collections.binarySearch((ArrayList<SJmoLdevIndex>) pinErrorLDEVList, ldev, new SJctrLdevIndexComparator());
	                if (foundPos >= 0) {
	                    ldevDetail.setBPinStatus(true);
	                }
	            }
				// Each row is added in the order of the narrowed source list, so the output order
				// follows the fetch order.
				rtn.add(ldevDetail);
				 }
			}
		}
		return rtn;
	}


	/**
	 * Applies no filter terms for any kind. An empty list, not null, is returned.
	 */
	protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {

		List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	/**
	 * Gives no range for any kind, matching the null range used for the RSG request.
	 */
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {

		return null;
	}

	/**
	 * Columns appear in the order they are added. Most optional columns are hidden by default
	 * through setShowColumnDefault(false, ...). The grouped sections add a parent column, look it
	 * up again by its key, and then attach child columns to it. That lookup depends on the parent
	 * having been added first under the same key.
	 */
	protected void initTable() {

		// The LDEV ID column is the only top-level column given a link action and a custom cell
		// object.
		SJctrLdevIdFromLdevDetailColumn ldev = new SJctrLdevIdFromLdevDetailColumn(KEY_COL_LDEVID);
		ldev.setItemInfo(3);
		SJctrLdevLinkActionFromLdevIndex action = new SJctrLdevLinkActionFromLdevIndex();
		ldev.setLinkAction(action);
		SJctrLdevColumnCellObject cell = new SJctrLdevColumnCellObject();
		ldev.setCellObj(cell);
		addColumn(ldev);
		addColumn(new SJctrLdevNameFromLdevDetailColumn(KEY_COL_LDEVNAME));
		addColumn(new SJctrLdevStatusFromLdevDetailColumn(KEY_COL_STATUS));
		// The pin status column exists only under isHM(), the same condition that fills the pin
		// flag in getBasicDataList, and it starts hidden.
		if (SJctrDataController.isHM()) {
		    SJctrLdevPinStatusFromLdevDetailColumn pinStatus = new SJctrLdevPinStatusFromLdevDetailColumn(KEY_COL_PIN_STATUS);
		    pinStatus.setShowColumnDefault(false);
		    addColumn(pinStatus);
		}

		{
			// This column, the virtualization mode column and the virtual space used column take
			// literal keys instead of the class constants.
			SJctrVVOLManagementTaskColumnFromLdevDetail2 VvolTask = new SJctrVVOLManagementTaskColumnFromLdevDetail2("COM_COL_VVOL_MANAGE_TASK");
			VvolTask.setShowColumnDefault(false, true);
			addColumn(VvolTask);
		}

		addColumn(new SJctrCapacityColumnFromLdevDetail(KEY_COL_LDEVCAP));
		addColumn(new SJctrPathNumFromLdevDetailColumn(KEY_COL_PATH));

		addColumn(new SJctrEmulationTypeFromLdevDetailColumn(KEY_COL_EMUTYPE));
		addColumn(new SJctrVolumeTypeFromLdevDetailColumn(KEY_COL_VOLTYPE));
		addColumn(new SJctrLdevAttributeFromLdevDetailColumn(KEY_COL_ATTRI));
		// The access attribute column uses the one-argument setShowColumnDefault and starts
		// hidden.
		SJctrLdevAccessAttributeColumnFromLdevDetail accAttr = new SJctrLdevAccessAttributeColumnFromLdevDetail(KEY_COL_ACCATTR);
		accAttr.setShowColumnDefault(false);
		addColumn(accAttr);
		addColumn(new SJctrPoolNameFromLdevDetailColumn(KEY_COL_POOLNAME));
		addColumn(new SJctrArrayGroupFromLdevDetailColumn(KEY_COL_ARYGRP));
		addColumn(new SJctrRAIDLevelFromLdevDetailColumn(KEY_COL_RAIDLEV));

		SJctrMPPKGColumnFromLdevDetail mpBlade = new SJctrMPPKGColumnFromLdevDetail(KEY_COL_MPPKG);
		mpBlade.setShowColumnDefault(false, true);
		addColumn(mpBlade);

		{
			SJctrEncryptionColumnFromLdevDetail encryption = new SJctrEncryptionColumnFromLdevDetail(KEY_COL_ENCRYPTION);
			encryption.setShowColumnDefault(false, true);
			addColumn(encryption);
		}

		{
			SJctrVirtModeFromLdevDetailColumn virtMode = new SJctrVirtModeFromLdevDetailColumn("COM_COL_VIRTUALIZATION_MODE");
			virtMode.setShowColumnDefault(false, true);
			addColumn(virtMode);
		}

		{
			SJctrVirtSpaceUsedFromLdevDetailColumn virtSpaceUsed = new SJctrVirtSpaceUsedFromLdevDetailColumn("COM_COL_VIRTUAL_SPACE_USED");
			virtSpaceUsed.setShowColumnDefault(false, true);
			addColumn(virtSpaceUsed);
		}
		{ // ALUAMODE
			SJctrALUAModeColumnFromLdevDetail aluaMode = new SJctrALUAModeColumnFromLdevDetail(KEY_COL_ALUAMODE);
			aluaMode.setShowColumnDefault(false, true);
			addColumn(aluaMode);
		}

		// T10PI設定状態を示すカラム
		{
			SJctrT10PIColumnFromLDEVDetail t10pi = new SJctrT10PIColumnFromLDEVDetail(KEY_COL_T10PI);
			t10pi.setShowColumnDefault(false, true);
			addColumn(t10pi);
		}

		{ // RSG名表示
			SJctrRsgFromLdevDetailColumn rsg = new SJctrRsgFromLdevDetailColumn(KEY_COL_RSG);
			rsg.setShowColumnDefault(false, true);
			addColumn(rsg);
		}

		{ // HUVM Mode カラム
			SJctrVssHUVMModeColumnFromVirtualLdev huvm = new SJctrVssHUVMModeColumnFromVirtualLdev(KEY_COL_HUVM_MODE);
			huvm.setShowColumnDefault(false, true);
			addColumn(huvm);
		}

		// The external storage parent is added here and then fetched back by KEY_COL_EXSS so that
		// its children can be attached to it instead of to the table.
		addColumn(new SJctrExternalStorageSystemColumn(KEY_COL_EXSS));
		{ 	//External Volumes
			// The column is read back as a generic SJctrColumn, which is enough to set its default
			// visibility and add children.
			SJctrColumn exStorageSystemColumn = getColumnInfo(KEY_COL_EXSS);
			exStorageSystemColumn.setShowColumnDefault(false, true);

			{ // 外部サブシステム VMS Name カラム
				SJctrSubSystemNameColumnFromLdevDetail exSubsysColumn = new SJctrSubSystemNameColumnFromLdevDetail(KEY_COL_EXSS_NAME);
				exSubsysColumn.setShowColumnDefault(false, true);
				exStorageSystemColumn.addColumn(exSubsysColumn);
			}

			{ //外部サブシステムpath group ID カラム
				// The path group ID child is the only external storage child that carries a link
				// action.
				SJctrExternalPathGroupIDColumnFromLdevDetail exPathGroupIdColumn = new SJctrExternalPathGroupIDColumnFromLdevDetail(KEY_COL_EXSS_PATH_GROUP);

				exPathGroupIdColumn.setItemInfo(2);
				exPathGroupIdColumn.setLinkAction(new SJctrExternalVolumesLinkAction());
				exPathGroupIdColumn.setShowColumnDefault(false, true);
				exStorageSystemColumn.addColumn(exPathGroupIdColumn);
			}
		}

		{	//Data Direct Mapped VOLs
			// The Data Direct Mapped parent follows the same add-then-look-up pattern. Its LDEV ID
			// child has a link action and its parity group child does not.
			addColumn(new SJctrDataDirectMappedColumn(KEY_COL_DATA_DIRECT_MAPPED));

			SJctrColumn dataDirectMappedColumn = getColumnInfo(KEY_COL_DATA_DIRECT_MAPPED);
			dataDirectMappedColumn.setShowColumnDefault(false, true);

			 // LDEV ID
			{
				SJctrDataDirectMappedLdevIdColumnFromLdevDetail ddmLdevIdColumn =
						new SJctrDataDirectMappedLdevIdColumnFromLdevDetail(KEY_COL_DATA_DIRECT_MAPPED_LDEVID);

				ddmLdevIdColumn.setItemInfo(2);
				ddmLdevIdColumn.setLinkAction(new SJctrDDMLdevLinkActionFromLdevIndex());

				ddmLdevIdColumn.setShowColumnDefault(false, true);
				dataDirectMappedColumn.addColumn(ddmLdevIdColumn);
			}

			{
				SJctrDataDirectMappedParityGroupIdColumnFromLdevDetail ddmPgIdColumn =
					new SJctrDataDirectMappedParityGroupIdColumnFromLdevDetail(KEY_COL_DATA_DIRECT_MAPPED_PG);

				ddmPgIdColumn.setShowColumnDefault(false, true);
				dataDirectMappedColumn.addColumn(ddmPgIdColumn);
			}
		}

		{ 	//Virtual Storage Systems
			// The virtual storage system parent groups five child columns, which are all hidden by
			// default and added in display order: model and serial, LDEV ID, device name, SSID,
			// then attributes.
			addColumn(new SJctrVssTitleColumn(KEY_COL_VSS));

			SJctrColumn parentColumn = getColumnInfo(KEY_COL_VSS);
			parentColumn.setShowColumnDefault(false, true);


			//モデル名及びSN
			{
				// Unlike the other four children, which read virtual LDEV data, this child's
				// column class reads from the virtual DKC.
				SJctrVssModelSNoLdevColumnFromVirtualDKC vssMdlSNoLdev =
										new SJctrVssModelSNoLdevColumnFromVirtualDKC(KEY_COL_VSS_MDL_SN);
				vssMdlSNoLdev.setShowColumnDefault(false, true);
				parentColumn.addColumn(vssMdlSNoLdev);

			}

			//LDEV ID
			{
				SJctrVssLdevIdColumnFromVirtualLdev vssLdevId = new SJctrVssLdevIdColumnFromVirtualLdev(KEY_COL_VSS_LDEVID);
				vssLdevId.setShowColumnDefault(false, true);
				parentColumn.addColumn(vssLdevId);
			}

			//Device Name
			{
				SJctrVssDeviceNameColumnFromVirtualLdev vssDevName = new SJctrVssDeviceNameColumnFromVirtualLdev(KEY_COL_VSS_DEVNAME);
				vssDevName.setShowColumnDefault(false, true);
				parentColumn.addColumn(vssDevName);
			}

			//SSID
			{
				SJctrVssSSIDColumnFromVirtualLdev vssSsid = new SJctrVssSSIDColumnFromVirtualLdev(KEY_COL_VSS_SSID);
				vssSsid.setShowColumnDefault(false, true);
				parentColumn.addColumn(vssSsid);
			}

			//LDEV Attributes
			{
				SJctrVssAttributeColumnFromVirtualLdev vssAttr = new SJctrVssAttributeColumnFromVirtualLdev(KEY_COL_VSS_LDEVATTR);
				vssAttr.setShowColumnDefault(false, true);
				parentColumn.addColumn(vssAttr);
			}
		}
	}
}
