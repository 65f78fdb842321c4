/*
 * Table model for the destination-address slots of the mail environment, with one row per
 * RJEmailAddressElement. defineTable registers COLOR as a key without column info, plus three
 * columns with header text, width and alignment, and makes NUMBER the search key. addRow stores
 * the element itself under NUMBER so the panel can read it back. beginSetting clears each row's
 * COLOR before the base rebuild, and sortNumber orders rows by NUMBER.
 */
package lanvivan.client.email;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.SwingConstants;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTableModel;
import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;

/**
 * メール管理機能 宛先アドレス テーブルモデルクラス
 */
public class RJEmailToAddrTableModel extends RJcTableModel implements RJEmailGuideDef{
    /**
     * 宛先アドレス テーブルモデルクラスを構築します。
     * <br><br>
     * 指定したデータサプライヤーに該当する宛先アドレス テーブルモデルを構築します。
     * @param DataSupplier
     */
    public RJEmailToAddrTableModel(Object DataSupplier) {
        super();

    }

    protected void defineTable() {
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // カラムを指定します
        columnNames.addKey("COLOR");
        // No
        addColumnInfo("NUMBER",        RJcGuide.text("Email/ToAddrListNoLbl"),    50, "",
                      false, SwingConstants.CENTER);
        columnNames.setSearchKey("NUMBER");
        
        // メールアドレス
        addColumnInfo("ADDRESS",         RJcGuide.text("Email/ToAddrListAddrLbl"),   465, "",
                      false, SwingConstants.LEFT);
        
        // 属性
        addColumnInfo("ATTRBUTE",         RJcGuide.text("Email/ToAddrListAttrLbl"),   100, "",
                      false, SwingConstants.CENTER);
    }

    /**
     * テーブルに宛先情報を追加します。
     * @param element 宛先アドレス
     */
    public void addRow(RJcElement element) {
        RJaDataModelEntry entry;
        RJaDataModelEntry tmpEntry;
        
        entry = newEntry();
        entry.put("NUMBER", element);
        // availEntry receives an entry keyed by the element and returns the entry that the values
        // are written into. The element must be an RJEmailAddressElement, or the casts below fail.
        tmpEntry = availEntry(entry);
        
        tmpEntry.put("COLOR",        ((RJEmailAddressElement)element).getModify());
        tmpEntry.put("NUMBER",       element);
        tmpEntry.put("ADDRESS",      ((RJEmailAddressElement)element).getToAddress());
        tmpEntry.put("ATTRBUTE",     ((RJEmailAddressElement)element).getToAttrString());
    }
    
    public Object getValueAt(int rowIndex, Object columnKey) {
        return super.getValueAt(rowIndex, columnKey);
    }

    /**
     * テーブルの設定を開始します。
     * <br><br>
     * メール宛先アドレスのデータ情報からテーブルを構築します。
     */
    public void beginSetting() {
        Enumeration enu = elements();
        RJaDataModelEntry tmpEntry;
        while (enu.hasMoreElements()) {
            tmpEntry = (RJaDataModelEntry)enu.nextElement();
            // Every existing row loses its COLOR value before the base class starts the rebuild.
            tmpEntry.put("COLOR", null);
        }
        super.beginSetting();
    }
    
    /**
     * テーブル中のデータを番号順にソートします。
     */
    public void sortNumber() {
        Vector sortKeys = new Vector();
        sortKeys.add(new RJaDataModel.SortKey("NUMBER"));
        // Sorts on the NUMBER cell, which holds the element, then refreshes so the view shows the
        // new order.
        sort(sortKeys, 1);
        this.refresh();
        
    }
}
