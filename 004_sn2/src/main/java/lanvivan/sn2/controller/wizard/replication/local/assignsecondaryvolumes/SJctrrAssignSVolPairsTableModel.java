/*
 * Defines the column layout and capacity unit settings of a pair table, building on
 * SJctrSelectedPairsTableModel. initTable adds two grouped columns, one for the primary volume and
 * one for the secondary volume, and each group holds the same ten kinds of sub-column in the same
 * sequence. Snapshot group, status and snapshot date sit as top-level columns between the two
 * groups, and pool name and mirror unit follow the secondary group. makeCapacityUnitInfo chooses
 * which capacity unit settings the table uses.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrMirrorUnitColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolClprColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolHostGroupNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolIscsiTargetNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevAttributeColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevCapacityColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevIDColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLdevNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolLunIDColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolPortNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPVolT10PiColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPairStatusColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrPoolNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolClprColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolHostGroupNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolIscsiTargetNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolLdevAttributeColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolLdevCapacityColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolLdevIDColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolLdevNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolLunIDColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolPortNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSVolT10PiColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSnapshotDateColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.column.SJctrSnapshotGroupNameColumnFromCreateTIPairInfo;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.SJctrSelectedPairsTableModel;

public class SJctrrAssignSVolPairsTableModel extends SJctrSelectedPairsTableModel {

    public SJctrrAssignSVolPairsTableModel() {
        // The default constructor delegates with paging set to false, so only the boolean
        // constructor can turn paging on.
        this(false);
    }

    /**
     * The paging flag is passed unchanged to the superclass.
     */
    public SJctrrAssignSVolPairsTableModel(boolean paging) {
        super(paging);
    }

    /**
     * テーブルの初期化処理
     */
    @Override
    protected void initTable() {
        // The P-VOL group column is added to the table first, under COM_COL_PVOL, and the
        // sub-columns below are then added to the group rather than to the table.
        SJctrPrimaryColumn pVolColumn = new SJctrPrimaryColumn("COM_COL_PVOL");
        addColumn(pVolColumn);
        // The P-VOL sub-columns run in this sequence: LDEV ID, LDEV name, port name, host group or
        // iSCSI target alias, iSCSI target name, LUN ID, LDEV attribute, capacity, CLPR and T10
        // PI.
        pVolColumn.addColumn(new SJctrPVolLdevIDColumnFromCreateTIPairInfo(
                "COM_COL_PVOL_LDEVID"));
        pVolColumn.addColumn(new SJctrPVolLdevNameColumnFromCreateTIPairInfo(
                "COM_COL_PVOL_LDEVNAME"));
        pVolColumn.addColumn(new SJctrPVolPortNameColumnFromCreateTIPairInfo(
                "COM_COL_PVOL_PTNAME"));
        // The host group column and the iSCSI target name column are both always added, and this
        // key covers either a host group name or an iSCSI target alias.
        pVolColumn
                .addColumn(new SJctrPVolHostGroupNameColumnFromCreateTIPairInfo(
                        "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
        pVolColumn
                .addColumn(new SJctrPVolIscsiTargetNameColumnFromCreateTIPairInfo(
                        "COM_COL_ISCSI_TARGET_NAME"));
        pVolColumn.addColumn(new SJctrPVolLunIDColumnFromCreateTIPairInfo(
                "COM_COL_PVOL_LUN_ID"));
        // COM_COL_LDEVATTR carries no PVOL prefix and is used again in the S-VOL group, so only
        // the parent group tells the two attribute columns apart.
        pVolColumn
                .addColumn(new SJctrPVolLdevAttributeColumnFromCreateTIPairInfo(
                        "COM_COL_LDEVATTR"));
        // The capacity shown in this column depends on the unit flags set in makeCapacityUnitInfo.
        pVolColumn
                .addColumn(new SJctrPVolLdevCapacityColumnFromCreateTIPairInfo(
                        "COM_COL_PVOL_LDEVCAP"));
        pVolColumn.addColumn(new SJctrPVolClprColumnFromCreateTIPairInfo(
                "COM_COL_PVOL_CLPR"));
        // The T10 PI key is also shared with the S-VOL group, unlike the LDEV ID, name, port, LUN
        // ID, capacity and CLPR keys, which have separate PVOL and SVOL forms.
        pVolColumn.addColumn(new SJctrPVolT10PiColumnFromCreateTIPairInfo(
                "COM_COL_T10PI"));
        // These three columns are added directly to the table, not nested, so they appear between
        // the P-VOL and S-VOL groups in the order they are added.
        addColumn(new SJctrSnapshotGroupNameColumnFromCreateTIPairInfo(
                "COM_COL_SNAPSHOT_SET"));
        addColumn(new SJctrPairStatusColumnFromCreateTIPairInfo(
                "COM_COL_STATUS"));
        addColumn(new SJctrSnapshotDateColumnFromCreateTIPairInfo(
                "COM_COL_QS_DATE"));

        // The S-VOL group is built the same way as the P-VOL group, with the same ten kinds of
        // sub-column in the same sequence.
        SJctrSecondaryColumn sVolColumn = new SJctrSecondaryColumn(
                "COM_COL_SVOL");
        addColumn(sVolColumn);
        sVolColumn.addColumn(new SJctrSVolLdevIDColumnFromCreateTIPairInfo(
                "COM_COL_SVOL_LDEVID"));
        sVolColumn.addColumn(new SJctrSVolLdevNameColumnFromCreateTIPairInfo(
                "COM_COL_SVOL_LDEVNAME"));
        sVolColumn.addColumn(new SJctrSVolPortNameColumnFromCreateTIPairInfo(
                "COM_COL_SVOL_PTNAME"));
        // The same host group and iSCSI key as on the P-VOL side is reused here, with the
        // secondary-volume column class.
        sVolColumn
                .addColumn(new SJctrSVolHostGroupNameColumnFromCreateTIPairInfo(
                        "COM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
        sVolColumn
                .addColumn(new SJctrSVolIscsiTargetNameColumnFromCreateTIPairInfo(
                        "COM_COL_ISCSI_TARGET_NAME"));
        sVolColumn.addColumn(new SJctrSVolLunIDColumnFromCreateTIPairInfo(
                "COM_COL_SVOL_LUN_ID"));
        // The same COM_COL_LDEVATTR key as on the P-VOL side is reused here, with the
        // secondary-volume column class.
        sVolColumn
                .addColumn(new SJctrSVolLdevAttributeColumnFromCreateTIPairInfo(
                        "COM_COL_LDEVATTR"));
        sVolColumn
                .addColumn(new SJctrSVolLdevCapacityColumnFromCreateTIPairInfo(
                        "COM_COL_SVOL_LDEVCAP"));
        sVolColumn.addColumn(new SJctrSVolClprColumnFromCreateTIPairInfo(
                "COM_COL_SVOL_CLPR"));
        sVolColumn.addColumn(new SJctrSVolT10PiColumnFromCreateTIPairInfo(
                "COM_COL_T10PI"));
        // Pool name and mirror unit come after the S-VOL group as the last two top-level columns.
        addColumn(new SJctrPoolNameColumnFromCreateTIPairInfo(
                "COM_COL_QS_POOLNAME"));
        addColumn(new SJctrMirrorUnitColumnFromCreateTIPairInfo("COM_COL_MU"));
    }

    /**
     * The flags set here turn on the general capacity unit and the open-volume unit, and turn off
     * the mainframe-volume and DP-volume units.
     */
    @Override
    protected void makeCapacityUnitInfo() {
        // 通常ボリューム容量単位設定追加
        setCapacityFlg(true);
        // メインフレームボリューム容量単位設定追加
        setMainframeVolumeFlg(false);
        // オープンボリューム容量単位設定追加
        setOpenVolumeFlg(true);
        // DPボリューム容量単位設定追加
        setDpVolumeFlg(false);
    }

}
