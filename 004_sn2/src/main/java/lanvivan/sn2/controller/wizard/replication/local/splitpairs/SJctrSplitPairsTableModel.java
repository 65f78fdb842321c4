/*
 * Builds the column layout for the split pairs wizard table in initTable. A PVOL group column and
 * an SVOL group column are added to the table, read back by key, and filled with child columns for
 * the volume details. Copy type, snapshot set, pair status, pool name and MU are top-level columns
 * placed around the two groups. When SJctrDataController.isHM() is true, both emulation type
 * children are left out, so the table has two fewer columns. The table is then keyed on the SVOL
 * LDEV ID column, with SJmoLocalReplicationPairVolInfo as its row class.
 */
package lanvivan.sn2.controller.wizard.replication.local.splitpairs;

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
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSnapshotSetColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrPairTableModelBase;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * 　        スプリット分割ウィザードのテーブルデータモデル
 *
 */
public class SJctrSplitPairsTableModel extends SJctrPairTableModelBase {

  /**
   * 　        テーブル列の初期化
   * @see     TableModel
   */
  @Override
  protected void initTable() {

    // Both group references start as null and are assigned only after their group column has been
    // added and read back, so child columns can only be added after that lookup.
    SJctrPrimaryColumn parentPrimaryCol = null;
    SJctrSecondaryColumn parentSecondaryCol = null;

    // PVOL
    addColumn(new SJctrPrimaryColumn(
      "COM_COL_PVOL"));
    // The group is read back by the same key string passed to the SJctrPrimaryColumn constructor
    // just above. Both strings must stay equal so that the column returned is the PVOL group just
    // added and the cast to SJctrPrimaryColumn holds.
    parentPrimaryCol
      = (SJctrPrimaryColumn)super.getColumnInfo(
      "COM_COL_PVOL");
    // LDEV_ID
    parentPrimaryCol.addColumn(
      new SJctrPVolLdevIdColumnFromPairVolInfo(
      "COM_COL_PVOL_LDEVID"));
    // The LDEV name child follows the LDEV ID child, because child columns are added to the group
    // in call order. The SVOL group below repeats the same sequence.
    parentPrimaryCol.addColumn(
      new SJctrPVolLdevNameColumnFromPairVolInfo(
      "COM_COL_PVOL_LDEVNAME"));
    // The attribute child uses the key COM_COL_ATTR, the same key as the SVOL attribute child; the
    // two are added to different parent columns.
    parentPrimaryCol.addColumn(
      new SJctrPVolAttributeColumnFromPairVolInfo(
      "COM_COL_ATTR"));
    // HMの場合は、エミュレーションタイプを出さない
    if (!SJctrDataController.isHM()) {
      // Emulation Type
      parentPrimaryCol.addColumn(
          new SJctrPVolEmulationTypeColumnFromPairVolInfo(
          "COM_COL_PVOL_EMUTYPE"));
    }
    // Capacity
    parentPrimaryCol.addColumn(
      new SJctrPVolCapacityColumnFromPairVolInfo(
      "COM_COL_PVOL_LDEVCAP"));
    // CLPR
    parentPrimaryCol.addColumn(
      new SJctrPVolClprColumnFromPairVolInfo(
      "COM_COL_PVOL_CLPR"));
    // Copy Type
    addColumn(
      new SJctrCopyTypeColumnFromPairVolInfo(
      "COM_COL_COPYTYPE"));
    // Snapshot Set
    addColumn(
      new SJctrSnapshotSetColumnFromPairVolInfo(
      "COM_COL_SNAPSHOT_SET"));
    // Pair Status
    addColumn(
      new SJctrPairStatusColumnFromPairVolInfo(
      "COM_COL_LC_STATUS"));
    // SVOL
    addColumn(
      new SJctrSecondaryColumn(
      "COM_COL_SVOL"));
    // This uses the same lookup-and-cast pattern as the PVOL group. The key must match the one
    // given to the SJctrSecondaryColumn constructor just above.
    parentSecondaryCol
      = (SJctrSecondaryColumn)super.getColumnInfo(
      "COM_COL_SVOL");
    // LDEV_ID
    parentSecondaryCol.addColumn(
      new SJctrNoSVolLdevIdColumnFromPairVolInfo(
      "COM_COL_SVOL_LDEVID"));
    // On the SVOL side, the NoSVol column classes supply LDEV ID, emulation type, capacity and
    // CLPR, while LDEV name and attribute use the plain SVol classes.
    parentSecondaryCol.addColumn(
      new SJctrSVolLdevNameColumnFromPairVolInfo(
      "COM_COL_SVOL_LDEVNAME"));
    // Attribute
    parentSecondaryCol.addColumn(
      new SJctrSVolAttributeColumnFromPairVolInfo(
      "COM_COL_ATTR"));
    // HMの場合は、エミュレーションタイプを出さない
    if (!SJctrDataController.isHM()) {
      // Emulation Type
      parentSecondaryCol.addColumn(
        new SJctrNoSVolEmulationTypeColumnFromPairVolInfo(
        "COM_COL_SVOL_EMUTYPE"));
    }
    // Capacity
    parentSecondaryCol.addColumn(
      new SJctrNoSVolCapacityColumnFromPairVolInfo(
      "COM_COL_SVOL_LDEVCAP"));
    // CLPR
    parentSecondaryCol.addColumn(
      new SJctrNoSVolClprColumnFromPairVolInfo(
      "COM_COL_SVOL_CLPR"));
    // Pool Name
    addColumn(
      new SJctrPoolNameColumnFromPairVolInfo(
      "COM_COL_QS_POOLNAME"));
    // MU
    addColumn(
      new SJctrMirrorUnitColumnFromPairVolInfo(
      "COM_COL_MU"));
    // プライマリカラムを設定する
    setPrimaryColumn(
      "COM_COL_SVOL_LDEVID");
    // プライマリクラスを設定する
    setPrimaryClass(SJmoLocalReplicationPairVolInfo.class);
  }
}
