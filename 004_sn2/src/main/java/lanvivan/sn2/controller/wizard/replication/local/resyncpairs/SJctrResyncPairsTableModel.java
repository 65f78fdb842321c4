/*
 * Defines the column layout of a pair table whose rows are SJmoLocalReplicationPairVolInfo
 * objects. initTable adds top-level columns in display order. The primary and secondary group
 * columns are fetched back by key right after being added, and then receive child columns, which
 * gives a two-level header. When SJctrDataController.isHM() returns true, the emulation-type child
 * is left out of both groups, so the column count differs between the two cases. The S-VOL LDEV ID
 * child becomes the table's primary column.
 */
package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrPVolAttributeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.SJctrSVolAttributeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolEmulationTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrNoSVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolEmulationTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPoolNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrQsDateColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSnapshotSetColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrPairTableModelBase;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * Only initTable is overridden here; all other table behaviour comes from SJctrPairTableModelBase.
 */
public class SJctrResyncPairsTableModel extends SJctrPairTableModelBase {

	@Override
	protected void initTable() {
		SJctrPrimaryColumn parentPrimaryCol = null;// 親カラム（プライマリ情報）
		SJctrSecondaryColumn parentSecondaryCol = null;// 親カラム（セカンダリ情報）

		// プライマリ情報
		addColumn(new SJctrPrimaryColumn("COM_COL_PVOL"));// プライマリ情報
		// The group column is looked up by the key just passed to addColumn, so the key and the
		// cast type must match the object added on the line above; the children added next go
		// under that same instance.
		parentPrimaryCol = (SJctrPrimaryColumn) super
				.getColumnInfo("COM_COL_PVOL");
		parentPrimaryCol.addColumn(new SJctrPVolLdevIdColumnFromPairVolInfo(
				"COM_COL_PVOL_LDEVID"));
		parentPrimaryCol.addColumn(new SJctrPVolLdevNameColumnFromPairVolInfo(
				"COM_COL_PVOL_LDEVNAME"));
		parentPrimaryCol
				.addColumn(new SJctrPVolAttributeColumnFromPairVolInfo(
						"COM_COL_ATTR"));
		// With isHM() true the primary group gets five children instead of six.
		if (!SJctrDataController.isHM()) {
			parentPrimaryCol
					.addColumn(new SJctrPVolEmulationTypeColumnFromPairVolInfo(
							"COM_COL_PVOL_EMUTYPE"));
		}
		parentPrimaryCol.addColumn(new SJctrPVolCapacityColumnFromPairVolInfo(
				"COM_COL_PVOL_LDEVCAP"));
		parentPrimaryCol.addColumn(new SJctrPVolClprColumnFromPairVolInfo(
				"COM_COL_PVOL_CLPR"));

		// Top-level columns appear in the order they are added, so these four sit between the
		// primary and secondary groups.
		addColumn(new SJctrCopyTypeColumnFromPairVolInfo("COM_COL_COPYTYPE"));
		addColumn(new SJctrSnapshotSetColumnFromPairVolInfo(
				"COM_COL_SNAPSHOT_SET"));
		addColumn(new SJctrPairStatusColumnFromPairVolInfo("COM_COL_LC_STATUS"));
		addColumn(new SJctrQsDateColumnFromPairVolInfo("COM_COL_QS_DATE"));

		// セカンダリ情報
		addColumn(new SJctrSecondaryColumn("COM_COL_SVOL"));
		parentSecondaryCol = (SJctrSecondaryColumn) super
				.getColumnInfo("COM_COL_SVOL");
		// Both groups use the child key COM_COL_ATTR and differ only by their parent, so a lookup
		// of that key alone does not tell the two apart.
		parentSecondaryCol.addColumn(new SJctrNoSVolLdevIdColumnFromPairVolInfo(
				"COM_COL_SVOL_LDEVID"));
		parentSecondaryCol.addColumn(new SJctrSVolLdevNameColumnFromPairVolInfo(
				"COM_COL_SVOL_LDEVNAME"));
		parentSecondaryCol
				.addColumn(new SJctrSVolAttributeColumnFromPairVolInfo(
						"COM_COL_ATTR"));
		// The same isHM() check as for the primary group, so both groups always lose or keep their
		// emulation-type child together.
		if (!SJctrDataController.isHM()) {
			parentSecondaryCol
					.addColumn(new SJctrNoSVolEmulationTypeColumnFromPairVolInfo(
							"COM_COL_SVOL_EMUTYPE"));
		}
		parentSecondaryCol
				.addColumn(new SJctrNoSVolCapacityColumnFromPairVolInfo(
						"COM_COL_SVOL_LDEVCAP"));
		parentSecondaryCol.addColumn(new SJctrNoSVolClprColumnFromPairVolInfo(
				"COM_COL_SVOL_CLPR"));
		addColumn(new SJctrPoolNameColumnFromPairVolInfo("COM_COL_QS_POOLNAME"));
		addColumn(new SJctrMirrorUnitColumnFromPairVolInfo("COM_COL_MU"));

		// The primary column key names a child of the secondary group, COM_COL_SVOL_LDEVID, not a
		// top-level column.
		setPrimaryColumn("COM_COL_SVOL_LDEVID");

		setPrimaryClass(SJmoLocalReplicationPairVolInfo.class);
	}

	
}
