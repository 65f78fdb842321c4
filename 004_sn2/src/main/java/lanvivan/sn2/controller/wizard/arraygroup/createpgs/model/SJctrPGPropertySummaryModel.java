/*
 * Fills the summary on the property page of the parity group creation wizard from one scattered
 * parity group. The group, RAID level, drive type and CLPR are copied from an SJctrSelectedPGData
 * row built from it. Encryption comes from the representative group, and the drive count is summed
 * over all its groups. Every value is stored in the manage data under the COM_ keys of this class.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs.model;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.SJctrSelectedPGData;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;

/**
 * PG作成ウィザードのプロパティ画面のサマリのデータモデル<BR>
 * Parity groups, RAID level, drive type, CLPR, encryption and number of drives of one parity group
 * to create.
 */
public class SJctrPGPropertySummaryModel extends SJctrSimpleDataModel {

    public static final String KEY_PG = "COM_PG";
    public static final String KEY_RAID_LEVEL = "COM_RAID_LEVEL";
    public static final String KEY_DRIVE_TYPE = "COM_DRIVE_TYPE";
    public static final String KEY_CLPR = "COM_CLPR";
    public static final String KEY_ENCRYPTION = "COM_ENCRYPTION";
    public static final String KEY_DRIVE_NUM = "COM_DRIVE_NUM";

    /**
     * データを設定します。<BR>
     *
     * @param selected 表示するパリティグループ
     */
    public void refreshData(SJctrParityGroupUtility.ScatteredPgInfo selected) {
        SJctrSelectedPGData row = new SJctrSelectedPGData(selected);
        setText(KEY_PG, row.getData(SJctrSelectedPGData.KEY_PG));
        setText(KEY_RAID_LEVEL, row.getData(SJctrSelectedPGData.KEY_RAID_LEVEL));
        setText(KEY_DRIVE_TYPE, row.getData(SJctrSelectedPGData.KEY_DRIVE_TYPE));
        setText(KEY_CLPR, row.getData(SJctrSelectedPGData.KEY_CLPR));
        SJmoPgEncryptionInfo enc = selected.getRepresentativePg().getEnc();
        String encryption = null;
        // Both the encryption info and the utility are needed to fetch the ENABLED or DISABLED
        // guidance; if either is missing, the value stays null and setText shows STR_BAR.
        if (enc != null && getComUtility() != null) {
            encryption = getComUtility().getGuidance(
                    enc.getEncrypt() == SJctrParityGroupUtility.RMI_VALUE_ENC_ENABLED ? "ENABLED" : "DISABLED");
        }
        setText(KEY_ENCRYPTION, encryption);
        int drives = 0;
        // Counts drives across every group, so two groups with 4 drives each give 8.
        for (SJctrParityGroupUtility.PgPdevInfo pg : selected.getPgPdevs()) {
            drives += pg.getPdevs().size();
        }
        getManageData().setData(KEY_DRIVE_NUM, Integer.toString(drives));
    }

    /**
     * A null value is shown as STR_BAR rather than stored as null.
     */
    private void setText(String key, Object value) {
        getManageData().setData(key, (value == null) ? SJctrComUtility.STR_BAR : value.toString());
    }
}
