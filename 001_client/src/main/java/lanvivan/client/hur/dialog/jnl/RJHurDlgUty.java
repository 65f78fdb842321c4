package lanvivan.client.hur.dialog.jnl;

import java.util.ArrayList;

import javax.swing.ComboBoxModel;

import lanvivan.client.com.RJComCBox;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComUty;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.client.hur.RJHurListCellRenderer;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.RJHurPresetEditJNLVolData;
import lanvivan.client.hur.dialog.RJHur1JNLVolForDialog;

/**
 * JNLボリューム編集ダイアログ関連ユーティリティ
 */
public class RJHurDlgUty implements RJHurMacro {

    private static final String CLASSNAME = "RJHurDlgUty";


    /**
     * LU/PGを文字で返す
     * @param boolean external
     * @param int fb4
     * @param int pg
     * @return String lu_pg
     */
    public static String toPgStr(boolean external, int fb4, int pg) {
        String lu_pg = null;
        if (external) {
            // External volumes store fb4 offset by 100, so fb4 105 with pg 3 displays as "E 5-3".
            lu_pg = new String("E " + Integer.toString(fb4 - 100, 10) + "-"
                    + Integer.toString(pg, 10));
        }else{
            lu_pg = new String("" + Integer.toString(fb4, 10) + "-"
                    + Integer.toString(pg, 10));
        }
        return lu_pg;
    }
    
    /**
     * LU、PGからCellDatへ変換する
     * @param int fb4
     * @param int pg
     * @return CellDatData
     */
    public static int toPgCellData(int fb4, int pg) {
        // Packs fb4 into the high 16 bits and pg into the low 16, so fb4 2 with pg 5 gives
        // 0x00020005. pg must fit in 16 bits, or it spills into the fb4 bits.
        return ((fb4 << 16) & 0xffff0000) | pg;
    }

    /**
     * CellDatからLUを取り出す
     * @param int cellDat
     * @return LU
     */
    public static int getCellDataToFb4(int cellDat) {
        // Masking after the shift drops sign extension, so a negative packed value still returns
        // 0..0xFFFF.
        return (cellDat >> 16) & 0x0000ffff;
    }

    /**
     * CelDatからPGを取り出す
     * @param int cellDat
     * @return PG
     */
    public static int getCellDataToPg(int cellDat) {
        return cellDat & 0x0000ffff;
    }

    /**
     * CU/LDEVを文字で返す
     * @param boolean external
     * @param int ldkc
     * @param int cu
     * @param int ldev
     * @return String ldkc+cu+ldev
     */
    public static String toCuLdevStr(boolean external, int ldkc, int cu, int ldev) {
        return new String(RJComUty.itoh(ldkc, 2) + ":" + RJComUty.itoh(cu, 2) + ":"
                + RJComUty.itoh(ldev, 2) + (external ? " #" : ""));
    }

    /**
     * CU/LDEVからCellDatへ変換する
     * @param boolean external
     * @param int ldkc
     * @param int cu
     * @param int ldev
     * @return CellDatData
     */
    public static int toCuLdevCellData(boolean external, int ldkc, int cu, int ldev) {
        // Layout is flag in bit 31, ldkc in bits 16-23, cu in bits 8-15 and ldev in the low byte.
        // For example ldkc 1, cu 0x12, ldev 0x34, external gives 0x80011234. ldev is not masked,
        // so a value above 0xFF carries into cu.
        return (((ldkc << 16) & 0x00ff0000) + ((cu << 8) & 0x0000ff00) + ldev)
                |((external)?0x80000000:0x00000000);
    }

    /**
     * CellDatからCUを取り出す
     * @param int cellDat
     * @return CU
     */
    public static int getCellDataToCu(int cellDat) {
        // There is no getter for ldkc; read it with (cellDat >> 16) & 0xff.
        return (cellDat >> 8) & 0x000000ff;
    }

    /**
     * CellDatからLDEVを取り出す
     * @param int cellDat
     * @return LDEV
     */
    public static int getCellDataToLdev(int cellDat) {
        return cellDat & 0x000000ff;
    }

    /**
     * CellDatから外部フラグを取り出す
     * @param int cellDat
     * @return 外部フラグ
     */
    public static boolean getCellDataToExt(int cellDat) {
        // Bit 31 is the external flag that toCuLdevCellData sets.
        return ((cellDat & 0x80000000) != 0x00000000 );
    }
    
    /**
     * コンボボックス項目をセット
     * @param RJComCBox combo
     * @param String[] comboItem
     */
    public static void setComboItems(RJComCBox combo, String[] comboItem) {
        if (null != combo) {
            RJHurComboModel model = new RJHurComboModel();
            model.setItems(comboItem);
            combo.setModel(model);
            combo.setFont(RJComFont.itemFont);
        }
    }

    /**
     * コンボボックス項目をセット
     * @param RJComCBox combo
     * @param int[] comboItem
     * @param int radix
     * @param int length
     */
    public static void setComboItems(RJComCBox combo, int[] comboItem,int radix,int length) {
        if (null != combo) {
            RJHurComboModel model = new RJHurComboModel();
            model.setItems(comboItem,radix,length);
            combo.setModel(model);
            // The int overload needs the list renderer because its items are RJRCCellDatExt
            // objects, not strings.
            combo.setRenderer(new RJHurListCellRenderer());
            combo.setFont(RJComFont.itemFont);
        }
    }

    /**
     * コンボボックスのセットアップ CUのリスト
     * @param RJComCBox combo
     * @param ArrayList CU
     */
    public static void initCuCombo(RJComCBox combo, ArrayList CU) {
        // A null list leaves the combo's current model unchanged.
        if (CU == null) {
            return;
        }
        String[] cu_list = new String[CU.size()];
        int max_cu = cu_list.length;
        for (int cu = 0; cu < max_cu; cu++) {
            // Each element must be an Integer, or the cast throws ClassCastException.
            cu_list[cu] = toHexString((Integer) CU.get(cu), 2);
        }
        //コンボボックスのプルダウンに選択項目を追加
        setComboItems(combo, cu_list);
    }

    /**
     * int->String(HEX)
     * @param int value
     * @param int numLength
     * @return String Hex_String
     */
    public static String toHexString(int value, int numLength) {
        // Seven pad zeros allow numLength up to 7 plus the hex digits. For example value 0xA with
        // length 2 gives "0A". Negative values give eight digits, so a length of 8 or less takes
        // the low digits.
        String paddingZero = "0000000";
        String hexString = paddingZero + Integer.toHexString(value).toUpperCase();
        return hexString.substring(hexString.length() - numLength);
    }
    
    /**
     * ボリューム情報、CellDatへPG形態でセット
     * @param rowData
     * @param row
     * @param jnlVolData
     * @param expire
     * @param ftts
     */
    public static void setJnlVolToCellDatOfPg(RJRCCellDatExt[][] rowData, int row,
            RJHur1JNLVolForDialog jnlVolData, int expire, int ftts) {
        String item = toPgStr(jnlVolData.external, jnlVolData.fb4, jnlVolData.pg);
        int data = toPgCellData(jnlVolData.fb4, jnlVolData.pg);
        // For PG the packed value is also used as the sort key, so rows sort by fb4 first, then
        // pg.
        setCellDat(rowData, row, 0, item, expire, ftts, data, data);
    }

    /**
     * ボリューム情報、CellDatへCU:LDEV形態でセット
     * @param rowData
     * @param row
     * @param jnlVolData
     * @param expire
     * @param ftts
     */
    public static void setJnlVolToCellDatOfCuLdev(RJRCCellDatExt[][] rowData, int row,
            RJHur1JNLVolForDialog jnlVolData, int expire, int ftts) {
        String item = toCuLdevStr(jnlVolData.external, jnlVolData.ldkc, jnlVolData.cu,
                jnlVolData.ldev);
        int data = toCuLdevCellData(jnlVolData.external, jnlVolData.ldkc, jnlVolData.cu,
                jnlVolData.ldev);
        // The sort key drops the external flag; with the flag kept the value would be negative and
        // external rows would sort first.
        setCellDat(rowData, row, 1, item, expire, ftts, data, data
                & 0x00ffffff);
    }

    /**
     * ボリューム情報CellDatへサイズ形態でセット
     * @param rowData
     * @param row
     * @param jnlVolData
     * @param expire
     * @param ftts
     * @param unit
     */
    public static void setJnlVolToCellDatOfSize(RJRCCellDatExt[][] rowData, int row,
            RJHur1JNLVolForDialog jnlVolData, int expire, int ftts, int unit) {
        String item = null;
        // emuFlag 3 shows the size in GB and sorts by size; any other value shows cylinders and
        // sorts by cylinder count.
        if (jnlVolData.emuFlag == 3) {
            // unit 1 leaves off the "(GB)" suffix.
            if (unit == 1) {
                item = RJComUty.ktoGSlong(jnlVolData.size);
            } else {
                item = RJComUty.ktoGSlong(jnlVolData.size) + " (GB)";
            }
            // Size cells carry data 0, so sorting relies only on the sort value.
            setCellDat(rowData, row, 2, item, expire, ftts, 0x00000000,
                    jnlVolData.size);
        } else {
            item = Long.toString(jnlVolData.cylinder) + " (Cyl.)";
            setCellDat(rowData, row, 2, item, expire, ftts, 0x00000000,
                    jnlVolData.cylinder);
        }
    }

    /**
     * プリセットデータ、CellDatへPG形態でセット
     * @param rowData
     * @param row
     * @param jnlVolData
     * @param expire
     * @param ftts
     */
    public static void setPresetToCellDatOfPg(RJRCCellDatExt[][] rowData, int row,
            RJHurPresetEditJNLVolData jnlVolData, int expire, int ftts ) {
        String item = toPgStr(jnlVolData.external, jnlVolData.fb4, jnlVolData.pg);
        int data = toPgCellData(jnlVolData.fb4, jnlVolData.pg);
        setCellDat(rowData, row, 0, item, expire, ftts, data, data);
    }

    /**
     * プリセットデータ、CellDatへCU:LDEV形態でセット
     * @param rowData
     * @param row
     * @param jnlVolData
     * @param expire
     * @param ftts
     */
    public static void setPresetToCellDatOfCuLdev(RJRCCellDatExt[][] rowData, int row,
            RJHurPresetEditJNLVolData jnlVolData, int expire, int ftts) {
        String item = toCuLdevStr(jnlVolData.external, jnlVolData.ldkc, jnlVolData.cu,
                jnlVolData.ldev);
        int data = toCuLdevCellData(jnlVolData.external, jnlVolData.ldkc, jnlVolData.cu,
                jnlVolData.ldev);
        setCellDat(rowData, row, 1, item, expire, ftts, data, data
                & 0x00ffffff);
    }

    /**
     * プリセットデータ、CellDatへサイズ形態でセット
     * @param rowData
     * @param row
     * @param jnlVolData
     * @param expire
     * @param ftts
     * @param unit
     */
    public static void setPresetToCellDatOfSize(RJRCCellDatExt[][] rowData, int row,
            RJHurPresetEditJNLVolData jnlVolData, int expire, int ftts, int unit) {
        String item = null;
        if (jnlVolData.emuFlag == 3) {
            if (unit == 1) {
                item = RJComUty.ktoGSlong(jnlVolData.size);
            } else {
                item = RJComUty.ktoGSlong(jnlVolData.size) + " (GB)";
            }
            setCellDat(rowData, row, 2, item, expire, ftts, 0x00000000,
                    jnlVolData.size);
        } else {
            item = Long.toString(jnlVolData.cylinder) + " (Cyl.)";
            setCellDat(rowData, row, 2, item, expire, ftts, 0x00000000,
                    jnlVolData.cylinder);
        }
    }

    /**
     * CellDatへセット
     * @param rowData
     * @param row
     * @param column
     * @param String item
     * @param int expire
     * @param int ftts
     * @param int data
     * @param long sort_data
     */
    public static void setCellDat(RJRCCellDatExt[][] rowData, int row, int column,
            String item, int expire, int ftts, int data, long sort_data) {

        // rowData[row] must already exist; each call replaces the whole cell.
        rowData[row][column] = new RJRCCellDatExt(item, expire, ftts);
        rowData[row][column].setData(data);
        rowData[row][column].setSortValue(sort_data);
        // All cells use sort attribute 2 together with the numeric sort value set above.
        rowData[row][column].setSortAttr(2);
    }
    
    /**
     * コンボボックスの選択項目の値を取得する
     * @param combo
     * @return comboValue
     */
    public static int getComboValue(RJComCBox combo) {
        // Returns -1 if the model is not an RJHurComboModel; a null combo throws.
        int ret = -1;
        ComboBoxModel model = null;
        model = combo.getModel();
        if (model instanceof RJHurComboModel) {
            ret = ((RJHurComboModel) model).getValue();
        }
        return ret;
    }

    /**
     * 配列インデックス{0..length-1}の初期値を設定する
     * @param int length
     * @return int[] defaultIndex
     */
    public static int[] createDefaultIndex(int length) {
        // A negative length throws NegativeArraySizeException; 0 gives an empty array.
        int[] defaultIndex = new int[length];
        for (int l = 0; l < length; l++) {
            defaultIndex[l] = l;
        }
        return defaultIndex;
    }

}
