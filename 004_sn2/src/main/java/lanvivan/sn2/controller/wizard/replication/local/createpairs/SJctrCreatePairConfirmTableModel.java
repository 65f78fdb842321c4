/*
 * Table model for the confirmation step of the create-pairs wizard, showing one row per planned
 * pair. initTable builds the columns: a primary-volume group, copy-type and snapshot-set columns,
 * a secondary-volume group, then pool, split type, copy pace and MU. Rows and lookup data both
 * come from a confirmation-data object cached under "CREATEPAIRS_CONFIRMDATA". getBasicDataList
 * returns its create-pair list as the rows, and setModelData/setConfirmData register its other
 * lists by kind class for the columns to use. Since everything is pre-gathered, the filter hook
 * returns no terms and the range hook returns null. getinvisibleKeySet maps a copy type code to
 * the set of column keys to hide.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyPaceColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolEncryptionColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPoolNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCopyTypeColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairMUColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairNewSnapshotSetColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolCapacityColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolEmulationTypeColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolHGNameIscsiTargetAliasColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolIscsiTargetNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolLUNIDColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolLdevAttributeColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolLdevIdColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolLdevNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolPortNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairPVolT10PiColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolCapacityColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolEmulationTypeColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolEncryptionColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolHGNameIscsiTargetAliasColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolIscsiTargetNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolLUNIDColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolLdevAttributeColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolLdevIdColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolLdevNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolPortNameColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSVolT10PiColumnFromCreatePairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSnapshotSetColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.column.SJctrCreatePairSplitTypeColumnFromCreatePairInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPoolNameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;

public class SJctrCreatePairConfirmTableModel extends SJctrTableDataModel{
	/**
	 * One key shared by the encryption columns of both volume groups; the parent group key keeps
	 * the two apart.
	 */
	private static final String COM_COL_ENCRYPTION = "COM_COL_ENCRYPTION";

	/**
	 * The invisible sets hold column keys: a top-level column uses its own key, while a nested
	 * column uses the parent key, a tab, then the child key, e.g.
	 * "COM_COL_PVOL\tCOM_COL_PVOL_EMUTYPE". Entries must match the keys given in initTable
	 * exactly.
	 */
	private static final Set<String> INVISIBLE_KEYSET_SI = new HashSet<String>();
	private static final Set<String> INVISIBLE_KEYSET_SIMF;
	private static final Set<String> INVISIBLE_KEYSET_SS;
	private static final Set<String> INVISIBLE_KEYSET_DS;

	static {
		INVISIBLE_KEYSET_SI.add("COM_COL_SNAPSHOT_SET");
		INVISIBLE_KEYSET_SI.add("COM_COL_NEW_SS_SET");
		INVISIBLE_KEYSET_SI.add("COM_COL_QS_POOLNAME");
		// isHM is read once, when the class loads, so whether the emulation-type columns are
		// hidden for this copy type is fixed for the life of the class.
		if (SJctrDataController.isHM()) {
			INVISIBLE_KEYSET_SI.add("COM_COL_PVOL\tCOM_COL_PVOL_EMUTYPE");
			INVISIBLE_KEYSET_SI.add("COM_COL_SVOL\tCOM_COL_SVOL_EMUTYPE");
		}

		INVISIBLE_KEYSET_SIMF = new HashSet<String>();
		// Hides the port, host-group/iSCSI alias, iSCSI target and LUN ID columns of both volume
		// groups, plus the snapshot-set and pool-name columns.
		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL\tCOM_COL_PVOL_PTNAME");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL\tCOM_COL_PVOL_ISCSI_TARGET_ALIAS");
		// The same child key appears under both groups in initTable, so the group prefix is what
		// selects which volume's column is hidden.
		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL\tCOM_COL_HG_NAME_ISCSI_TARGET_ALIAS");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_PVOL\tCOM_COL_PVOL_LUN_ID");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_SNAPSHOT_SET");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_NEW_SS_SET");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_SVOL\tCOM_COL_SVOL_PTNAME");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_SVOL\tCOM_COL_SVOL_ISCSI_TARGET_ALIAS");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_SVOL\tCOM_COL_HG_NAME_ISCSI_TARGET_ALIAS");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_SVOL\tCOM_COL_SVOL_LUN_ID");
		INVISIBLE_KEYSET_SIMF.add("COM_COL_QS_POOLNAME");

		INVISIBLE_KEYSET_SS = new HashSet<String>();
		// Hides the two snapshot-set columns along with split type and copy pace.
		INVISIBLE_KEYSET_SS.add("COM_COL_SNAPSHOT_SET");
		INVISIBLE_KEYSET_SS.add("COM_COL_NEW_SS_SET");
		INVISIBLE_KEYSET_SS.add("COM_COL_SPLITTYPE");
		INVISIBLE_KEYSET_SS.add("COM_COL_COPYPACE");

		INVISIBLE_KEYSET_DS = new HashSet<String>();
		// Hides both emulation-type columns, split type, copy pace and MU.
		INVISIBLE_KEYSET_DS.add("COM_COL_PVOL\tCOM_COL_PVOL_EMUTYPE");
		INVISIBLE_KEYSET_DS.add("COM_COL_SVOL\tCOM_COL_SVOL_EMUTYPE");
		INVISIBLE_KEYSET_DS.add("COM_COL_SPLITTYPE");
		INVISIBLE_KEYSET_DS.add("COM_COL_COPYPACE");
		INVISIBLE_KEYSET_DS.add("COM_COL_MU");

	};

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The requested class is not consulted; every kind gets the same create-pair list as its
		// row data.
		List<?> retlist = null;
		SJctrCreatePairsConfirmDC dc = (SJctrCreatePairsConfirmDC) getDataController();
		List<?> list = dc.getCache("CREATEPAIRS_CONFIRMDATA");
		// A missing or empty cache yields an empty list, which gives an empty table.
		if (list == null || list.isEmpty()) {
			return new ArrayList<Object>(0);
		}
		// Only the first cached element is used, and it must be a SJctrCreatePairConfirmData or
		// the cast throws. The result is null if that object never had its create-pair list set.
		SJctrCreatePairConfirmData confirmData = (SJctrCreatePairConfirmData) list.get(0);
		retlist = confirmData.getCreatePairInfo();
		return retlist;
	}

	@Override
	protected void initTable() {
		// Columns appear in the order they are added, and nested columns join their group in
		// order, so reordering these calls reorders the table.
		SJctrPrimaryColumn pVolColumn = new SJctrPrimaryColumn("COM_COL_PVOL");
		addColumn(pVolColumn);
		pVolColumn.addColumn(new SJctrCreatePairPVolLdevIdColumnFromCreatePairInfo("COM_COL_PVOL_LDEVID"));
		pVolColumn.addColumn(new SJctrCreatePairPVolLdevNameColumnFromCreatePairInfo("COM_COL_PVOL_LDEVNAME"));
		pVolColumn.addColumn(new SJctrCreatePairPVolPortNameColumnFromCreatePairInfo("COM_COL_PVOL_PTNAME"));
		// Both volume groups use this same child key; the invisible sets tell them apart only by
		// the parent prefix.
		pVolColumn.addColumn(new SJctrCreatePairPVolHGNameIscsiTargetAliasColumnFromCreatePairInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
		pVolColumn.addColumn(new SJctrCreatePairPVolIscsiTargetNameColumnFromCreatePairInfo("COM_COL_PVOL_ISCSI_TARGET_ALIAS"));
		pVolColumn.addColumn(new SJctrCreatePairPVolLUNIDColumnFromCreatePairInfo("COM_COL_PVOL_LUN_ID"));
		pVolColumn.addColumn(new SJctrCreatePairPVolLdevAttributeColumnFromCreatePairInfo("COM_COL_LDEVATTR"));
		SJctrCreatePairPVolEmulationTypeColumnFromCreatePairInfo pVolEmuType = new SJctrCreatePairPVolEmulationTypeColumnFromCreatePairInfo("COM_COL_PVOL_EMUTYPE");
		pVolColumn.addColumn(pVolEmuType);
		pVolColumn.addColumn(new SJctrCreatePairPVolCapacityColumnFromCreatePairInfo("COM_COL_PVOL_LDEVCAP"));
		pVolColumn.addColumn(new SJctrPVolClprColumnFromPairVolInfo("COM_COL_PVOL_CLPR"));
		pVolColumn.addColumn(new SJctrPVolEncryptionColumnFromPairVolInfo(COM_COL_ENCRYPTION));
		pVolColumn.addColumn(new SJctrCreatePairPVolT10PiColumnFromCreatePairInfo("COM_COL_PVOL_T10PI"));

		// These three sit between the two volume groups. The snapshot-set ones are hidden for the
		// SI, SIMF and SS copy types, so they show only for DS.
		addColumn(new SJctrCopyTypeColumnFromCreatePairInfo("COM_COL_COPYTYPE"));
		addColumn(new SJctrCreatePairSnapshotSetColumnFromPairVolInfo("COM_COL_SNAPSHOT_SET"));
		addColumn(new SJctrCreatePairNewSnapshotSetColumnFromPairVolInfo("COM_COL_NEW_SS_SET"));

		SJctrSecondaryColumn sVolColumn =new SJctrSecondaryColumn("COM_COL_SVOL");
		addColumn(sVolColumn);
		sVolColumn.addColumn(new SJctrCreatePairSVolLdevIdColumnFromCreatePairInfo("COM_COL_SVOL_LDEVID"));
		sVolColumn.addColumn(new SJctrCreatePairSVolLdevNameColumnFromCreatePairInfo("COM_COL_SVOL_LDEVNAME"));
		sVolColumn.addColumn(new SJctrCreatePairSVolPortNameColumnFromCreatePairInfo("COM_COL_SVOL_PTNAME"));
		sVolColumn.addColumn(new SJctrCreatePairSVolHGNameIscsiTargetAliasColumnFromCreatePairInfo("COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
		sVolColumn.addColumn(new SJctrCreatePairSVolIscsiTargetNameColumnFromCreatePairInfo("COM_COL_SVOL_ISCSI_TARGET_ALIAS"));
		sVolColumn.addColumn(new SJctrCreatePairSVolLUNIDColumnFromCreatePairInfo("COM_COL_SVOL_LUN_ID"));
		sVolColumn.addColumn(new SJctrCreatePairSVolLdevAttributeColumnFromCreatePairInfo("COM_COL_LDEVATTR"));
		SJctrCreatePairSVolEmulationTypeColumnFromCreatePairInfo sVolEmuType = new SJctrCreatePairSVolEmulationTypeColumnFromCreatePairInfo("COM_COL_SVOL_EMUTYPE");
		sVolColumn.addColumn(sVolEmuType);
		sVolColumn.addColumn(new SJctrCreatePairSVolCapacityColumnFromCreatePairInfo("COM_COL_SVOL_LDEVCAP"));
		sVolColumn.addColumn(new SJctrSVolClprColumnFromPairVolInfo("COM_COL_SVOL_CLPR"));
		sVolColumn.addColumn(new SJctrCreatePairSVolEncryptionColumnFromCreatePairInfo(COM_COL_ENCRYPTION));
		sVolColumn.addColumn(new SJctrCreatePairSVolT10PiColumnFromCreatePairInfo("COM_COL_SVOL_T10PI"));

		// These top-level columns follow the secondary group; split type and copy pace are hidden
		// for the SS and DS copy types.
		addColumn(new SJctrPoolNameColumnFromPairVolInfo("COM_COL_QS_POOLNAME"));
		addColumn(new SJctrCreatePairSplitTypeColumnFromCreatePairInfo("COM_COL_SPLITTYPE"));
		addColumn(new SJctrCopyPaceColumnFromPairVolInfo("COM_COL_COPYPACE"));

		// MU is hidden only for the DS copy type.
		addColumn(new SJctrCreatePairMUColumnFromPairVolInfo("COM_COL_MU"));
	}

	@Override
	protected void setModelData(Map<SJctrGetDirectWrapper, List<?>> models)
	{

		// The incoming models are replaced by an empty map before reaching the superclass, so the
		// table relies only on the cached confirmation data registered below.
		models = new HashMap<SJctrGetDirectWrapper, List<?>>();
		super.setModelData(models);

		// This reads the cache through the data controller's proxy, whereas getBasicDataList calls
		// getCache on the data controller cast to SJctrCreatePairsConfirmDC.
		List<?> confirmDataList =
				getDataController().getProxy().getCache("CREATEPAIRS_CONFIRMDATA");
		// If nothing is cached, the call is logged and returns without registering any lookup
		// data.
		if(confirmDataList==null || confirmDataList.size()==0)
 {
			getLogUty().putlog("setModelData", "confirmData not found");
			return;
		}

		SJctrCreatePairConfirmData confirmData = (SJctrCreatePairConfirmData)confirmDataList.get(0);

		setConfirmData(confirmData);
	}


	/**
	 * Registers each lookup list under the kind class the columns query with, so a class here must
	 * match the one its columns use. Public so confirmation data can be supplied directly rather
	 * than from the cache.
	 */
	public void setConfirmData(SJctrCreatePairConfirmData confirmData)
	{
		setBasicData(SJmoGetLdevDetail.class, confirmData.getLdevDetailInfo());
		setBasicData(SJmoGetLdevNicknameInfo.class, confirmData.getLdevNameInfo());
		setBasicData(SJmoGetPoolNameInfo.class, confirmData.getPoolNameInfo());
		setBasicData(SJmoGetClprInfo.class, confirmData.getClprInfo());
		setBasicData(SJctrPairConfigInfo.class, confirmData.getPairConfigInfo());
		setBasicData(SJctrGetLDEVLUPathInfo.class, confirmData.getLdevLUPathInfo());
		setBasicData(SJmoGetPortDetail.class, confirmData.getPortDetailInfo());
		setBasicData(SJmoGetPortHostGroupInfo.class, confirmData.getPortHGInfo());
		setBasicData(SJmoGetPortIscsiTargetInfo.class, confirmData.getPortIscsiTargetInfo());
		// Snapshot-set data is registered under SJctrGetSnapshotSetInfo, a class in this package
		// rather than one of the SJmoGet kinds.
		setBasicData(SJctrGetSnapshotSetInfo.class, confirmData.getSnapshotSetInfo());
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter(
			Class<? extends SJmoGetKind_IF> kindClass)
	{
		// An empty list means no search terms for any kind, as the data is not queried here.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

	    return retList;
  }

	@Override
	protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
		// No range applies for any kind class.
		return null;
	}

	/**
	 * Maps copy type 0 to the SIMF set, 1 to SI, 2 to SS and 3 to DS; any other value returns a
	 * new empty set, so all columns show. For example, copyType 2 hides the two snapshot-set
	 * columns, split type and copy pace. For 0 to 3 the shared static set itself is returned, so a
	 * caller that changes it changes the result of every later call.
	 */
	public static Set<String> getinvisibleKeySet(short copyType) {
    Set<String> inVisibleKeySet = null;
        switch (copyType) {
        case 0:
           inVisibleKeySet = INVISIBLE_KEYSET_SIMF;
           break;

        case 1:
            inVisibleKeySet = INVISIBLE_KEYSET_SI;
            break;

        case 2:
            inVisibleKeySet = INVISIBLE_KEYSET_SS;
            break;

        case 3:
            inVisibleKeySet = INVISIBLE_KEYSET_DS;
            break;

        default:
            inVisibleKeySet = new HashSet<String>();
            break;
        }
        return inVisibleKeySet;
    }

}
