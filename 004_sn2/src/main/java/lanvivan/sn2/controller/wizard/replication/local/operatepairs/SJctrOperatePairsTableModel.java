/*
 * Defines the table of ThinImage pair volumes for the operate-pairs dialog, both its columns and
 * the row data it serves. initTable builds a P-VOL column group, four pair-level columns, an S-VOL
 * column group and four trailing columns, then registers SJmoLocalReplicationTiPairVolInfo as the
 * row class. No search terms or range are supplied. Instead, the caller hands rows in through
 * setBasicDataList, and getBasicDataList returns that same list.
 */
package lanvivan.sn2.controller.wizard.replication.local.operatepairs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolAttributeColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolSluIdColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolT10PiColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPoolEncryptionColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrQsSluIdColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolAttributeColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolT10PiColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.column.thinimage.SJctrCtgIdColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrMirrorUnitColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolCapacityColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolClprColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolEncryptionColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolHGNameColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolIdColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolIscsiTargetNameColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolLUNIDColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolLdevNameColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolLinkActionFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolPortNameColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolProvisioningTypeFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolVirtualStorageSystemColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolVssDevNameColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolVssLdevIdColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPVolVssSsidColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPairStatusColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPoolNameColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrPvolHgNameIscsiTargetAliasColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrQsDateColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolCapacityColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolClprColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolHGNameColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolHgNameIscsiTargetAliasColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolIscsiTargetNameColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolLUNIDColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolLdevIdColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolLdevNameColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolPortNameColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolVirtualStorageSystemColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolVssDevNameColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolVssLdevIdColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSVolVssSsidColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSnapshotSetColumnFromTiPairInfo;
import lanvivan.sn2.controller.com.column.thinimage.SJctrSvolLinkActionFromTiPairInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;

public class SJctrOperatePairsTableModel extends SJctrTableDataModel {

	/** テーブル表示用Rawデータ */
	private List<? extends SJmoLocalReplicationTiPairVolInfo> basicDataList = new ArrayList<>();

	@Override
	protected void initTable() {
		SJctrPrimaryColumn pVolColumn = null;
		SJctrSecondaryColumn sVolColumn = null;

		// The P-VOL group gets 16 sub-columns, or 17 when isHM() is true, because in that case two
		// iSCSI columns take the place of the host-group name column.
		pVolColumn = new SJctrPrimaryColumn( "COM_COL_PVOL" );
		addColumn(pVolColumn);

		// The P-VOL LDEV ID column is wrapped twice: setLdevLink attaches the link action, and
		// setAlwaysShow then marks it always shown.
		pVolColumn.addColumn(setAlwaysShow(setLdevLink(
				new SJctrPVolIdColumnFromTiPairInfo( "COM_COL_PVOL_LDEVID" ),
				new SJctrPVolLinkActionFromTiPairInfo())));
		pVolColumn.addColumn(new SJctrPVolLdevNameColumnFromTiPairInfo( "COM_COL_PVOL_LDEVNAME" ));
		pVolColumn.addColumn(new SJctrPVolSluIdColumnFromTiPairInfo( "COM_COL_PVOL_SLU_ID" ));
		pVolColumn.addColumn(new SJctrPVolPortNameColumnFromTiPairInfo( "COM_COL_PVOL_PTNAME" ));
		// When isHM() is true, the host-group name column gives way to an iSCSI target alias
		// column and an iSCSI target name column; otherwise only the host-group name column is
		// added.
		if(SJctrDataController.isHM()){
			pVolColumn.addColumn(new SJctrPvolHgNameIscsiTargetAliasColumnFromTiPairInfo( "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS" ));
			pVolColumn.addColumn(new SJctrPVolIscsiTargetNameColumnFromTiPairInfo( "COM_COL_PVOL_ISCSI_ALIAS" ));
		}else{
			pVolColumn.addColumn(new SJctrPVolHGNameColumnFromTiPairInfo( "COM_COL_PVOL_HGNAME" ));
		}
		pVolColumn.addColumn(new SJctrPVolLUNIDColumnFromTiPairInfo( "COM_COL_PVOL_LUN_ID" ));
		pVolColumn.addColumn(new SJctrPVolProvisioningTypeFromTiPairInfo( "COM_COL_VOLTYPE" ));
		pVolColumn.addColumn(new SJctrPVolAttributeColumnFromTiPairInfo( "COM_COL_ATTR" ));
		pVolColumn.addColumn(new SJctrPVolCapacityColumnFromTiPairInfo( "COM_COL_PVOL_LDEVCAP" ));
		pVolColumn.addColumn(new SJctrPVolClprColumnFromTiPairInfo( "COM_COL_PVOL_CLPR" ));
		pVolColumn.addColumn(new SJctrPVolEncryptionColumnFromTiPairInfo( "COM_COL_PVOL_ENCRYPTION" ));
		pVolColumn.addColumn(new SJctrPVolT10PiColumnFromTiPairInfo( "COM_COL_T10PI" ));
		pVolColumn.addColumn(new SJctrPVolVirtualStorageSystemColumnFromTiPairInfo( "COM_COL_V_STORAGE_SYSTEM" ));
		pVolColumn.addColumn(new SJctrPVolVssLdevIdColumnFromTiPairInfo( "COM_COL_VSS_LDEVID_PVOL" ));
		pVolColumn.addColumn(new SJctrPVolVssDevNameColumnFromTiPairInfo( "COM_COL_V_DEVICE_NAME" ));
		pVolColumn.addColumn(new SJctrPVolVssSsidColumnFromTiPairInfo( "COM_COL_VSS_SSID_PVOL" ));

		// These four columns are added at the top level between the two volume groups, not inside
		// either group.
		addColumn(new SJctrSnapshotSetColumnFromTiPairInfo( "COM_COL_SNAPSHOT_SET" ));
		addColumn(new SJctrPairStatusColumnFromTiPairInfo( "COM_COL_LC_STATUS" ));
		addColumn(new SJctrQsDateColumnFromTiPairInfo( "COM_COL_QS_DATE" ));
		addColumn(new SJctrQsSluIdColumnFromTiPairInfo( "COM_COL_QS_SLU_ID" ));

		// The S-VOL group has 13 sub-columns, or 14 when isHM() is true; unlike the P-VOL group it
		// has no SLU ID, provisioning type or encryption sub-column.
		sVolColumn = new SJctrSecondaryColumn( "COM_COL_SVOL" );
		addColumn(sVolColumn);

		// The S-VOL LDEV ID column also gets a link action, but unlike the P-VOL one it is not
		// marked always shown.
		sVolColumn.addColumn(setLdevLink(
				new SJctrSVolLdevIdColumnFromTiPairInfo( "COM_COL_SVOL_LDEVID" ),
				new SJctrSvolLinkActionFromTiPairInfo()));
		sVolColumn.addColumn(new SJctrSVolLdevNameColumnFromTiPairInfo( "COM_COL_SVOL_LDEVNAME" ));
		sVolColumn.addColumn(new SJctrSVolPortNameColumnFromTiPairInfo( "COM_COL_SVOL_PTNAME" ));
		if(SJctrDataController.isHM()){
			sVolColumn.addColumn(new SJctrSVolHgNameIscsiTargetAliasColumnFromTiPairInfo( "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS" ));
			sVolColumn.addColumn(new SJctrSVolIscsiTargetNameColumnFromTiPairInfo( "COM_COL_SVOL_ISCSI_ALIAS" ));
		}else{
			sVolColumn.addColumn(new SJctrSVolHGNameColumnFromTiPairInfo( "COM_COL_SVOL_HGNAME" ));
		}
		sVolColumn.addColumn(new SJctrSVolLUNIDColumnFromTiPairInfo( "COM_COL_SVOL_LUN_ID" ));
		sVolColumn.addColumn(new SJctrSVolAttributeColumnFromTiPairInfo( "COM_COL_ATTR" ));
		sVolColumn.addColumn(new SJctrSVolCapacityColumnFromTiPairInfo( "COM_COL_SVOL_LDEVCAP" ));
		sVolColumn.addColumn(new SJctrSVolClprColumnFromTiPairInfo( "COM_COL_SVOL_CLPR" ));
		sVolColumn.addColumn(new SJctrSVolT10PiColumnFromTiPairInfo( "COM_COL_T10PI" ));
		sVolColumn.addColumn(new SJctrSVolVirtualStorageSystemColumnFromTiPairInfo( "COM_COL_V_STORAGE_SYSTEM" ));
		sVolColumn.addColumn(new SJctrSVolVssLdevIdColumnFromTiPairInfo( "COM_COL_VSS_LDEVID_SVOL" ));
		sVolColumn.addColumn(new SJctrSVolVssDevNameColumnFromTiPairInfo( "COM_COL_V_DEVICE_NAME" ));
		sVolColumn.addColumn(new SJctrSVolVssSsidColumnFromTiPairInfo( "COM_COL_VSS_SSID_SVOL" ));

		// The COM_COL_POOLID, COM_COL_ENCRYPTION, COM_COL_CTGID and COM_COL_MU columns follow the
		// S-VOL group at the top level, and of these only the MU column is marked always shown.
		addColumn(new SJctrPoolNameColumnFromTiPairInfo( "COM_COL_POOLID" ));

		addColumn(new SJctrPoolEncryptionColumnFromTiPairInfo( "COM_COL_ENCRYPTION" ));

		addColumn(new SJctrCtgIdColumnFromTiPairInfo( "COM_COL_CTGID" ));

		addColumn(setAlwaysShow(new SJctrMirrorUnitColumnFromTiPairInfo( "COM_COL_MU" )));

		// The row class is set after every column has been added.
		setPrimaryClass(SJmoLocalReplicationTiPairVolInfo.class);

	}

	/**
	 * 常にShowColumnになるように指定するためのSJctrColumnラップ
	 * @param c SJctrColumn
	 * @return SJctrColumn
	 */
	private SJctrColumn setAlwaysShow(SJctrColumn c) {
		// Returns the same column instance, so the call can be nested around a constructor, as it
		// is for the P-VOL LDEV ID and the MU columns.
		c.setShowColumnAlways(true);
		return c;
	}

	/**
	 * LDEVIDにリンクするためのSJctrColumnラップ
	 * @param c SJctrColumn
	 * @return SJctrColumn
	 */
	private SJctrColumn setLdevLink(SJctrColumn c, SJctrColumnLinkAction ca) {
		// Item info 2 is set together with the link action, and the same column is returned for
		// inline nesting; both LDEV ID columns go through this.
		c.setItemInfo(2);
		c.setLinkAction(ca);
		return c;
	}

	@Override
	protected List<SJmoSearchTerm_IF> createModelFilter( Class<? extends
			SJmoGetKind_IF > objctKind) {

		// A new empty list is returned for every kind, so this model adds no search terms.
		ArrayList<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

		return retList;
	}

	@Override
	protected SJmoGetRange_IF createModelRange( Class<? extends
			SJmoGetKind_IF > objctKind) {

		// Null is returned for every kind, matching the empty filter above.
		return null;
	}

	/**
	 * 表示用のRawデータを設定します。
	 * @param basicDataList テーブル表示用Rawデータ
	 */
	public void setBasicDataList(
			List<? extends SJmoLocalReplicationTiPairVolInfo> basicDataList){
		// Stores the caller's list reference as is, so later changes to that list show through
		// getBasicDataList, and passing null makes the getter return null.
		this.basicDataList = basicDataList;
	}

	@Override
	public List<? extends SJmoLocalReplicationTiPairVolInfo> getBasicDataList(
			Class<?> unuse) {
		// The class argument is ignored, so every request gets the same list; before
		// setBasicDataList is called it is the empty list created with the field.
		return basicDataList;
	}

}
