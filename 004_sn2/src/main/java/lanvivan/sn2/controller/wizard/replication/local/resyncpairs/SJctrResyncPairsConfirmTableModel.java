/*
 * Defines the confirm table shown for resyncing local pairs, with one row for each pair volume
 * info object. initTable adds a primary volume group, then the pair columns, then a secondary
 * volume group, and ends with the pool name and mirror unit columns. Each group gets its child
 * columns after being looked up again by key. The emulation type columns of both groups are added
 * only when isHM() is false. Rows are keyed by the S-VOL LDEV ID column. The table also holds a
 * resync type and a copy type through plain getters and setters; both start at -1, and initTable
 * does not read them.
 */
package lanvivan.sn2.controller.wizard.replication.local.resyncpairs;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.column.SJctrPVolAttributeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.SJctrSVolAttributeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrCopyPaceColumnFromPairVolInfo;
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
import lanvivan.sn2.controller.com.column.replication.SJctrResyncTypeColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolLdevNameColumnFromPairVolInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSnapshotSetColumnFromPairVolInfo;
import lanvivan.sn2.controller.wizard.replication.com.SJctrPairTableModelBase;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

public class SJctrResyncPairsConfirmTableModel extends SJctrPairTableModelBase {

    /**
     * Both fields keep -1 until a caller sets them.
     */
    private short resynctype = -1;
    private short copytype = -1;

    /*
     * Builds the columns of the confirm table.
     */
    @Override
    protected void initTable() {
        // The parent columns are fetched back from the model after being added, so each child
        // column attaches to the column object the table actually holds.
        SJctrPrimaryColumn parentPrimaryCol = null;
        SJctrSecondaryColumn parentSecondaryCol = null;

        addColumn ( new SJctrPrimaryColumn("COM_COL_PVOL") );
        // primary volume columns
        parentPrimaryCol = (SJctrPrimaryColumn)super.getColumnInfo("COM_COL_PVOL");
        parentPrimaryCol.addColumn( new SJctrPVolLdevIdColumnFromPairVolInfo("COM_COL_PVOL_LDEVID") );
        parentPrimaryCol.addColumn( new SJctrPVolLdevNameColumnFromPairVolInfo("COM_COL_PVOL_LDEVNAME") );
        parentPrimaryCol.addColumn( new SJctrPVolAttributeColumnFromPairVolInfo("COM_COL_ATTR"));
        // When isHM() is true the emulation type column is left out, so the primary group has one
        // column fewer.
        if(!SJctrDataController.isHM()){
            parentPrimaryCol.addColumn( new SJctrPVolEmulationTypeColumnFromPairVolInfo("COM_COL_PVOL_EMUTYPE") );
        }
        parentPrimaryCol.addColumn( new SJctrPVolCapacityColumnFromPairVolInfo("COM_COL_PVOL_LDEVCAP") );
        parentPrimaryCol.addColumn( new SJctrPVolClprColumnFromPairVolInfo("COM_COL_PVOL_CLPR") );

        // pair columns
        addColumn( new SJctrCopyTypeColumnFromPairVolInfo("COM_COL_COPYTYPE") );
        addColumn( new SJctrSnapshotSetColumnFromPairVolInfo("COM_COL_SNAPSHOT_SET"));
        addColumn( new SJctrPairStatusColumnFromPairVolInfo("COM_COL_LC_STATUS"));
        addColumn( new SJctrResyncTypeColumnFromPairVolInfo("COM_COL_RESYNCTYPE"));
        addColumn( new SJctrCopyPaceColumnFromPairVolInfo("COM_COL_COPYPACE"));
        addColumn( new SJctrQsDateColumnFromPairVolInfo("COM_COL_QS_DATE"));

        addColumn( new SJctrSecondaryColumn("COM_COL_SVOL") );
        // secondary volume columns
        parentSecondaryCol = (SJctrSecondaryColumn) super.getColumnInfo("COM_COL_SVOL");
        parentSecondaryCol.addColumn( new SJctrNoSVolLdevIdColumnFromPairVolInfo("COM_COL_SVOL_LDEVID"));
        parentSecondaryCol.addColumn( new SJctrSVolLdevNameColumnFromPairVolInfo("COM_COL_SVOL_LDEVNAME"));
        parentSecondaryCol.addColumn( new SJctrSVolAttributeColumnFromPairVolInfo("COM_COL_ATTR"));
        // The S-VOL emulation type column follows the same isHM() rule as the P-VOL one, so both
        // groups gain or lose that column together.
        if(!SJctrDataController.isHM()){
            parentSecondaryCol.addColumn( new SJctrNoSVolEmulationTypeColumnFromPairVolInfo("COM_COL_SVOL_EMUTYPE") );
        }
        parentSecondaryCol.addColumn( new SJctrNoSVolCapacityColumnFromPairVolInfo("COM_COL_SVOL_LDEVCAP") );
        parentSecondaryCol.addColumn( new SJctrNoSVolClprColumnFromPairVolInfo("COM_COL_SVOL_CLPR"));

        // Pool name and mirror unit follow the secondary group as the last top level columns.
        addColumn( new SJctrPoolNameColumnFromPairVolInfo("COM_COL_QS_POOLNAME"));
        addColumn( new SJctrMirrorUnitColumnFromPairVolInfo("COM_COL_MU") );

        // Rows are identified by the S-VOL LDEV ID child column, not by a P-VOL column.
        setPrimaryColumn("COM_COL_SVOL_LDEVID");
        // Each row object is expected to be an SJmoLocalReplicationPairVolInfo, the same type the
        // column classes read from.
        setPrimaryClass(SJmoLocalReplicationPairVolInfo.class);

    }


    public short getResynctype() {
        return resynctype;
    }
    public void setResynctype(short resynctype) {
        this.resynctype = resynctype;
    }
    public short getCopytype() {
        return copytype;
    }
    public void setCopytype(short copytype) {
        this.copytype = copytype;
    }

}
