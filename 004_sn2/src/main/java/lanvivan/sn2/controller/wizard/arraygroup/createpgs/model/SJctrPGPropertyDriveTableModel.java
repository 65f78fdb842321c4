/*
 * Backs the drive table on the PG creation wizard's property screen. One row list is rebuilt by
 * either setup method: each clears it, adds one row per PDEV with location, drive box label, drive
 * type and drive box type, then calls doRefresh. setControllerData hands that same list to the
 * base class, so the table shows whatever the last setup call left in it. The filter and range
 * hooks return null, and rows come only from the setup methods.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.SJctrPGDriveData;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.column.SJctrPGTableStringColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.volume.SJmoDriveBoxInfo;

/**
 * PG作成ウィザードのプロパティ画面のドライブテーブルのデータモデル<BR>
 */
public class SJctrPGPropertyDriveTableModel extends SJctrTableDataModel {

    /**
     * Both setup methods only clear and refill this list and never reassign it, so the reference
     * given in setControllerData stays valid.
     */
    private List<SJctrPGDriveData> list = new ArrayList<SJctrPGDriveData>();

    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        return null;
    }

    @Override
    protected void setControllerData() {
        super.setControllerData();
        setBasicData(SJctrPGDriveData.class, list);
    }

    @Override
    protected void initTable() {
        addColumn(new SJctrPGTableStringColumn("COM_COL_LOCATION", "LOCATION", "HDD_LOCATION_TOOLTIP"));
        addColumn(new SJctrPGTableStringColumn("COM_COL_DRIVEBOX", "DRIVE_BOX"));
        addColumn(new SJctrPGTableStringColumn("COM_COL_DRIVEBOXTYPE", "DRIVE_BOX_TYPE"));
        addColumn(new SJctrPGTableStringColumn("COM_COL_DRIVETYPE", "DRIVE_CODE"));
        setPrimaryColumn("COM_COL_LOCATION");
        setPrimaryClass(SJctrPGDriveData.class);
    }

    /**
     * ドライブテーブルのデータ（PG分散作成有効）を設定します。<BR>
     *
     * @param driveBoxInfo  ドライブボックス情報
     * @param selected      ウィザード情報
     */
    public void setupPdevData(List<SJmoDriveBoxInfo> driveBoxInfo, SJctrParityGroupUtility.ScatteredPgInfo selected) {
        // The list is cleared first, so calling the method again replaces the rows instead of
        // adding to them.
        list.clear();
        for (SJctrParityGroupUtility.PgPdevInfo pg : selected.getPgPdevs()) {
            for (SJmoPdevDetail pdev : pg.getPdevs()) {
                SJctrPGDriveData data = new SJctrPGDriveData();
                // The label uses the same "DB-%02d" format as the initial drive box combo box, so
                // CDEV 5 becomes "DB-05".
                data.setDriveBox(String.format("DB-%02d", pdev.getCDEV()));
                data.setDriveType(pdev.getHDDKind().trim());
                data.setLocation(pdev.getHDDLocation());
                // The drive box type is found for each PDEV by searching every box, because the PG
                // grouping does not carry its box.
                data.setDriveBoxType(resolveDriveBoxType(pdev, driveBoxInfo));
                list.add(data);
            }
        }
        doRefresh();
    }

    /**
     * ドライブテーブルのデータ（フリーPDEV選択）を設定します。<BR>
     *
     * @param freeDriveBoxPdevs フリーPDEVリスト
     */
    public void setupFreePdevData(Collection<SJctrParityGroupUtility.DriveBoxPdev> freeDriveBoxPdevs) {
        list.clear();
        for (SJctrParityGroupUtility.DriveBoxPdev boxPdev : freeDriveBoxPdevs) {
            // Every PDEV in this group belongs to the same box, so the type is looked up once per
            // box; a type with no mapping is shown as "-".
            String type = SJctrParityGroupUtility.RMI_VALUE_DRIVE_BOX_TYPE.get(boxPdev.getDriveBox().getDriveBoxType());
            for (SJmoPdevDetail pdev : boxPdev.getPdevs()) {
                SJctrPGDriveData data = new SJctrPGDriveData();
                data.setDriveBox(String.format("DB-%02d", pdev.getCDEV()));
                data.setDriveType(pdev.getHDDKind().trim());
                data.setLocation(pdev.getHDDLocation());
                data.setDriveBoxType(type == null ? "-" : type);
                list.add(data);
            }
        }
        doRefresh();
    }

    /**
     * PDEVが属するドライブボックスの種別を解決します。<BR>
     *
     * @param pdev    PDEV
     * @param driveBox ドライブボックス情報
     * @return ドライブボックス種別（不明な場合は"-"）
     */
    private String resolveDriveBoxType(SJmoPdevDetail pdev, List<SJmoDriveBoxInfo> driveBox) {
        // This is a linear search in which the first box holding a drive ID pair that matches both
        // CDEV and RDEV wins. For example, a PDEV with CDEV 2 and RDEV 7 matches the entry {2, 7}.
        for (SJmoDriveBoxInfo box : driveBox) {
            for (int[] pdevId : box.getDriveIds()) {
                if (pdev.getCDEV() == pdevId[0] && pdev.getRDEV() == pdevId[1]) {
                    String type = SJctrParityGroupUtility.RMI_VALUE_DRIVE_BOX_TYPE.get(box.getDriveBoxType());
                    return type == null ? "-" : type;
                }
            }
        }
        // A PDEV found in no box gets "-", the same text used for an unmapped type.
        return "-";
    }
}
