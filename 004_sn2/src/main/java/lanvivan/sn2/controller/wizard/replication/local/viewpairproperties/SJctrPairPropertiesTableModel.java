/*
 * Builds the columns for the pair properties view in initTable. A PVOL group column and an SVOL
 * group column are created as locals, added to the table, and then given child columns through the
 * same references. Snapshot set, pair status and QS date are added between the two groups, and CTG
 * ID, copy pace and MU are added after them. Emulation type is added on both sides with no isHM()
 * check, and no primary column or primary class is set here. The PVOL side mostly uses the shared
 * replication column classes, while most SVOL children use the SJctrPairProperties variants.
 */
package lanvivan.sn2.controller.wizard.replication.local.viewpairproperties;

import lanvivan.sn2.controller.com.column.replication.SJctrCopyPaceColumnFromPairVolInfoByPairStatus;
import lanvivan.sn2.controller.com.column.replication.SJctrCtgIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolCapacityColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolClprColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolDeviceNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolEmulationTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolEncryptionColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevIdColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolT10PiColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualLdevIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualSSIDColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolVirtualStorageSysColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPairStatusColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrProvisioningTypeFromPrimaryPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQsDateColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolT10PiColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSnapshotSetColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrPairTableModelBase;

/**
 * ペアプロパティ表示のテーブルデータモデル
 * 
 */
public class SJctrPairPropertiesTableModel extends SJctrPairTableModelBase {
  /** 暗号化 (暗号化状態を表す) */
  private static final String COM_COL_ENCRYPTION = "COM_COL_ENCRYPTION";

  /**
   * テーブル列の初期化
   * @see AbstractTableModel
   */
  @Override
  protected void initTable() {

    // PVOL
    SJctrPrimaryColumn pVolColumn = new SJctrPrimaryColumn(
        "COM_COL_PVOL");
    // The group is added before its children. Children added afterwards through pVolColumn go to
    // the same object that was registered, so no lookup by key is needed.
    addColumn(pVolColumn);

    // LDEV_ID
    pVolColumn.addColumn(
        new SJctrPVolLdevIdColumnFromPairVolInfo(
            "COM_COL_PVOL_LDEVID"));
    // LDEV_Name
    pVolColumn.addColumn(
        new SJctrPVolLdevNameColumnFromPairVolInfo(
            "COM_COL_PVOL_LDEVNAME"));
    // Volume Type
    SJctrProvisioningTypeFromPrimaryPairVolInfo voltype = new SJctrProvisioningTypeFromPrimaryPairVolInfo(
        "COM_COL_VOLTYPE");
    // The PVOL volume type column is held in a local only so it can be added; it is not configured
    // any further.
    pVolColumn.addColumn(voltype);
    // Attribute
    pVolColumn.addColumn(
        new SJctrPairPropertiesPVolLdevAttributeColumnFromPairVolInfo(
            "COM_COL_LDEVATTR"));
    // Emulation Type
    SJctrPVolEmulationTypeColumnFromPairVolInfo pVolEmuType = new SJctrPVolEmulationTypeColumnFromPairVolInfo(
            "COM_COL_PVOL_EMUTYPE");
    // Emulation type is added unconditionally, so this table has the column even when isHM() is
    // true.
    pVolColumn.addColumn(pVolEmuType);
    // Capacity
    pVolColumn.addColumn(
        new SJctrPVolCapacityColumnFromPairVolInfo(
            "COM_COL_PVOL_LDEVCAP"));
    // CLPR
    pVolColumn.addColumn(
        new SJctrPVolClprColumnFromPairVolInfo(
            "COM_COL_PVOL_CLPR"));
    // 暗号化(Encryption)
    pVolColumn.addColumn(
        new SJctrPVolEncryptionColumnFromPairVolInfo(COM_COL_ENCRYPTION));
    // T10PI
    pVolColumn.addColumn(
        new SJctrPVolT10PiColumnFromPairVolInfo(
            "COM_COL_T10PI"));
    // VSS Storage System
    pVolColumn.addColumn(
        new SJctrPVolVirtualStorageSysColumnFromPairVolInfo(
            "COM_COL_V_STORAGE_SYSTEM"));
    // VSS LDEVID
    pVolColumn.addColumn(
        new SJctrPVolVirtualLdevIDColumnFromPairVolInfo(
            "COM_COL_VSS_LDEVID"));
    // VirtualDeviceName
    pVolColumn.addColumn(
        new SJctrPVolDeviceNameColumnFromPairVolInfo(
            "COM_COL_V_DEVICE_NAME"));
    // VSS SSID
    pVolColumn.addColumn(
        new SJctrPVolVirtualSSIDColumnFromPairVolInfo(
            "COM_COL_VSS_SSID"));

    // Snapshot Set
    addColumn(
      new SJctrSnapshotSetColumnFromPairVolInfo(
        "COM_COL_SNAPSHOT_SET"));
    // Pair Status
    addColumn(
      new SJctrPairStatusColumnFromPairVolInfo(
      "COM_COL_LC_STATUS"));
    // QS Date/Time
    addColumn(
        new SJctrQsDateColumnFromPairVolInfo(
            "COM_COL_QS_DATE"));

    // SVOL
    SJctrSecondaryColumn sVolColumn = new SJctrSecondaryColumn(
        "COM_COL_SVOL");
    // The SVOL group is added after the three top-level columns above. The registration order is
    // therefore the PVOL group, snapshot set, pair status, QS date, then the SVOL group.
    addColumn(sVolColumn);

    // LDEV_ID
    sVolColumn.addColumn(
        new SJctrPairPropertiesSVolLdevIdColumnFromPairVolInfo(
            "COM_COL_SVOL_LDEVID"));
    // LDEV_Name
    sVolColumn.addColumn(
        new SJctrPairPropertiesSVolLdevNameColumnFromPairVolInfo(
            "COM_COL_SVOL_LDEVNAME"));
    // Volume Type
    SJctrPairPropertiesProvisioningTypeColumnFromPairVolInfo volType = new SJctrPairPropertiesProvisioningTypeColumnFromPairVolInfo(
        "COM_COL_VOLTYPE");
    // The SVOL volume type uses a pair-properties column class, whereas the PVOL side uses
    // SJctrProvisioningTypeFromPrimaryPairVolInfo. Both share the COM_COL_VOLTYPE key under
    // different groups.
    sVolColumn.addColumn(volType);
    // Attribute
    sVolColumn.addColumn(
        new SJctrPairPropertiesSVolLdevAttributeColumnFromPairVolInfo(
            "COM_COL_LDEVATTR"));
    // Emulation Type
    SJctrPairPropertiesSVolEmulationTypeColumnFromPairVolInfo sVolEmuType = new SJctrPairPropertiesSVolEmulationTypeColumnFromPairVolInfo(
            "COM_COL_SVOL_EMUTYPE");
    // As with the PVOL emulation type, no isHM() condition applies to this column.
    sVolColumn.addColumn(sVolEmuType);
    // Capacity
    sVolColumn.addColumn(
        new SJctrPairPropertiesSVolCapacityColumnFromPairVolInfo(
            "COM_COL_SVOL_LDEVCAP"));
    // CLPR
    sVolColumn.addColumn(
        new SJctrPairPropertiesSVolClprColumnFromPairVolInfo(
            "COM_COL_SVOL_CLPR"));
    // 暗号化(Encryption)
    sVolColumn.addColumn(
        new SJctrPairPropertiesSVolEncryptionColumnFromPairVolInfo(COM_COL_ENCRYPTION));
    // Mode
    sVolColumn.addColumn(
        new SJctrSVolModeColumnFromDirectGetPairVolInfo(
            "COM_COL_SVOL_MODE"));
    // T10PI
    sVolColumn.addColumn(
        new SJctrSVolT10PiColumnFromPairVolInfo(
            "COM_COL_T10PI"));
    // VSS Storage System
    sVolColumn.addColumn(
        new SJctrPairPropertiesSVolVirtualStorageSysColumnFromPairVolInfo(
            "COM_COL_V_STORAGE_SYSTEM"));
    // VSS LDEVID
    sVolColumn.addColumn(
        new SJctrPairPropertiesSVolVirtualLdevIDColumnFromPairVolInfo(
            "COM_COL_VSS_LDEVID"));
    // VirtualDeviceName
    SJctrPairPropertiesVssDeviceNameColumnFromLdevIndex vDevName_S
        = new SJctrPairPropertiesVssDeviceNameColumnFromLdevIndex("COM_COL_V_DEVICE_NAME");
    // This is the only column in this model given a parts ID, and the ID is set before the column
    // joins the SVOL group.
    vDevName_S.setPartsId("VIRTUAL_DEVICE_NAME");
    // The SVOL group has one child the PVOL group lacks, the mode column. Both groups use the
    // COM_COL_ENCRYPTION constant for their encryption child, while every other key is a string
    // literal.
    sVolColumn.addColumn(vDevName_S);
    // VSS SSID
    sVolColumn.addColumn(
        new SJctrPairPropertiesSVolVirtualSSIDColumnFromPairVolInfo(
            "COM_COL_VSS_SSID"));
    // CTG ID
    addColumn(
        new SJctrCtgIdColumnFromPairVolInfo(
            "COM_COL_CTGID"));
    // Copy Pace
    addColumn(
        new SJctrCopyPaceColumnFromPairVolInfoByPairStatus(
            "COM_COL_COPYPACE"));
    // MU
    addColumn(
        new SJctrMirrorUnitColumnFromPairVolInfo(
            "COM_COL_MU"));
  }
}
