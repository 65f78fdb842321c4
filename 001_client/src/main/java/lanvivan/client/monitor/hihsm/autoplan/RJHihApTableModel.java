/*
 * Table model for the auto plan list, where each row pairs a source LDEV element with a target
 * LDEV element and copies their attributes into named columns. The column layout is built once in
 * the constructor by delayDefineTable, after the parent constructor returns, while defineTable is
 * left empty. In HM mode the ETYPE, SPROTECTION and TPROTECTION columns are left out, and addRow
 * skips the same keys so rows and columns match. getValueAt then turns some stored values into
 * display text: capacity, protection level, and a dash for progress when the source status is
 * SIMPLEX.
 */
package lanvivan.client.monitor.hihsm.autoplan;

import java.awt.event.MouseEvent;

import javax.swing.JTable;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihTableModel;

public class RJHihApTableModel extends RJHihTableModel {

    public final static String	AP_SEQ		= "SEQNO";

    private static	int		NOIMPLEMENT = 0x00;
    /**
     * The status value that getValueAt compares against; a source element whose status is 1 shows
     * "-" in place of its progress.
     */
    private static	int		SIMPLEX    = 1;

    // LDEV見出しがまとめるカラム数
    private static final int	RAID700_SOURCE_COLUMN_NUM = 7;
    private static final int	RAID700_TARGET_COLUMN_NUM = 5;
    /**
     * Each HM count is smaller because HM hides columns: source drops ETYPE and SPROTECTION, so 7
     * becomes 5, and target drops TPROTECTION, so 5 becomes 4.
     */
    private static final int	HM700_SOURCE_COLUMN_NUM = 5;
    private static final int	HM700_TARGET_COLUMN_NUM = 4;

    public RJHihApTableModel(RJHihDataSupplier supplier) {

        super(supplier);
        delayDefineTable();
    }

    protected void defineTable() {
        ;
    }

    /**
     * Column keys added here must match the keys addRow puts and getValueAt tests, because values
     * are looked up by key.
     */
    protected void delayDefineTable() {

        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        setHeaderMode(2);
        setHeaderPush(false);

        // 隠しカラム
        columnNames.addKey(AP_SEQ);

        // 1.進捗
        addRHColumnInfo("PROGRESS", RJcGuide.text("AutoPlan/ListSrcProgressLbl"), 40, new Integer(0), false, 0);

        // 2.コピー元LDEV
        addColumnInfo("SLDEV", RJcGuide.text("AutoPlan/ListSrcLdevLbl"), 102, new RJHihElement(), false, 2);
        // 3.コピー元LDEVの見出し
        setSpecialHeader("SLDEV", RJcGuide.text("AutoPlan/ListSourceLdevLbl"), getSourceLdevColumnNum());

        // 4.Emulation Type
        //   HMの場合は表示させない
        if(!supplier.isHM())
            addColumnInfo("ETYPE", RJcGuide.text("AutoPlan/ListSrcEmulationLbl"), 80, new String(""), false, 0);

        // 5.容量
        addColumnInfo("CAPA", RJcGuide.text("AutoPlan/ListSrcCapaLbl"), 102, new String(""), false, 4);
        // 6.SRAID
        addColumnInfo("SRAID", RJcGuide.text("AutoPlan/ListSrcRaidLbl"), 80, new String(""), false, 0);
        // 7.RAID Type
        //   HMの場合は表示させない
        if(!supplier.isHM())
            addColumnInfo("SPROTECTION", RJcGuide.text("COMMON/Protection"), 100, new String(""), false, 0);

        // 8.SPG
        addColumnInfo("SPG", RJcGuide.text("AutoPlan/ListSrcPgLbl"), 70, new String(""), false, 0);
        // 9.HDD Type
        addColumnInfo("SHDD", RJcGuide.text("AutoPlan/ListSrcHddLbl"), 80, new String(""), false, 0);

        // 10.コピー先LDEV
        addColumnInfo("TLDEV", RJcGuide.text("AutoPlan/ListTgtLdevLbl"), 102, new RJHihElement(), false, 2);
        // 11.コピー先LDEVの見出し
        setSpecialHeader("TLDEV", RJcGuide.text("AutoPlan/ListTargetLdevLbl"), getTargetLdevColumnNum());

        // 12.TRAID
        addColumnInfo("TRAID", RJcGuide.text("AutoPlan/ListTgtRaidLbl"), 80, new String(""), false, 0);
        // 13.RAID Type
        //   HMの場合は表示させない
        if(!supplier.isHM())
            addColumnInfo("TPROTECTION", RJcGuide.text("COMMON/Protection"), 100, new String(""), false, 0);

        // 14.TPG
        addColumnInfo("TPG", RJcGuide.text("AutoPlan/ListTgtPgLbl"), 70, new String(""), false, 0);
        // 15.HDD Type
        addColumnInfo("THDD", RJcGuide.text("AutoPlan/ListTgtHddLbl"), 120, new String(""), false, 0);

        // 非表示アイコン
        setVisibleIcon("SPG", false);
        setVisibleIcon("TPG", false);
    }

    private int getSourceLdevColumnNum() {

        return supplier.isHM() ? HM700_SOURCE_COLUMN_NUM : RAID700_SOURCE_COLUMN_NUM;
    }

    private int getTargetLdevColumnNum() {

        return supplier.isHM() ? HM700_TARGET_COLUMN_NUM : RAID700_TARGET_COLUMN_NUM;
    }

    /**
     * Both elements are cast to RJHihApLdevElement, so callers must pass that type. The sequence
     * number is stored as an Integer equal to seq, for example 3 becomes Integer 3.
     */
    public void addRow(RJcElement source, RJcElement target, int seq) {

        RJaDataModelEntry	entry = newEntry();

        RJHihApLdevElement sLdev = (RJHihApLdevElement) source;
        RJHihApLdevElement tLdev = (RJHihApLdevElement) target;
        entry.put(AP_SEQ, Integer.valueOf(String.valueOf(seq)));
        // 1.進捗
        entry.put("PROGRESS", sLdev.getProgress());     // ソースのLDEV情報で確認
        // 2.コピー元LDEV
        entry.put("SLDEV", source);
        // 4.Emulation Type
        if(!supplier.isHM())
            entry.put("ETYPE", sLdev.getEmulationType());
        // 5.容量
        entry.put("CAPA", sLdev.getCapacity());
        // 6.RAID Level
        entry.put("SRAID", sLdev.getRaidLevel());
        // 7.Protection
        // HMの場合は表示させない
        if(!supplier.isHM())
            entry.put("SPROTECTION", new Byte(sLdev.getProtection()));
        // 8.SPG
        entry.put("SPG", sLdev.getPGElement());
        // 9.SHDD
        entry.put("SHDD", sLdev.getHDD());

        // 10.コピー先LDEV
        entry.put("TLDEV", target);
        // 11.TRAID
        entry.put("TRAID", tLdev.getRaidLevel());
        // 12.TRAID Protection
        // HMの場合は表示させない
        if(!supplier.isHM())
            entry.put("TPROTECTION", new Byte(tLdev.getProtection()));
        // 13.TPG
        entry.put("TPG", tLdev.getPGElement());
        // 14.THDD
        entry.put("THDD", tLdev.getHDD());

        addRow(entry);
    }

    protected void thMouseClicked(MouseEvent e, Object key) {
        ;
    }

    /**
     * 各列での表示値を決定します。
     */
    public Object getValueAt(int r, Object key) {

        Object temp = super.getValueAt(r, key);

        if ( temp == null ) {
            ;
        } else if (key.equals("CAPA")) {
            // 5.容量
            temp = ((RJHihApLdevElement)((RJaDataModelEntry)rows.get(r)).get("SLDEV")).toCapacityString();
        } else if (key.equals("PROGRESS")) {
            // Any status other than 1 leaves temp as the stored progress; for example, status 1
            // with progress 40 shows "-".
            int ss = ((RJHihApLdevElement)((RJaDataModelEntry)rows.get(r)).get("SLDEV")).getStatus().intValue();
            if(ss == SIMPLEX) {
                // SIMPLEXの場合は進捗を表示しない
                temp = "-";
            }
        } else if (key.equals("SPROTECTION")) {
            // 7.Protection
            temp = RJComUty.getDisplayProtection((Byte)((RJaDataModelEntry)rows.get(r)).get("SPROTECTION"));
        } else if (key.equals("TPROTECTION")) {
            // 13.TProtection
            temp = RJComUty.getDisplayProtection((Byte)((RJaDataModelEntry)rows.get(r)).get("TPROTECTION"));
        }
        return temp;
    }
}
