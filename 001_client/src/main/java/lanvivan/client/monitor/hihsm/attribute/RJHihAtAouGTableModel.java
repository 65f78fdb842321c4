/*
 * Table model listing AOU groups with columns for group, total LDEVs, reserved LDEVs and CLPR
 * number. The CLPR name is kept under a separate key with no column of its own. getValueAt joins
 * it with the number for display. A header click sorts by the clicked column, and rows that tie
 * stay ordered by group.
 */
package lanvivan.client.monitor.hihsm.attribute;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.SwingConstants;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihTableModel;

public class RJHihAtAouGTableModel extends RJHihTableModel{

    public RJHihAtAouGTableModel(RJHihDataSupplier supplier) {
        super(supplier);
        // 何もしない。
    }

    protected void defineTable() {
        // 1. AOUグループ(オブジェクト名)
        addColumnInfo("AouG", RJcGuide.text("HIHSM/AouGroupLbl"), 100, new String(""), false, SwingConstants.LEFT);
        columnNames.setSearchKey("AouG");

        // 2. TOTAL LDEV
        addColumnInfo("TOTAL", RJcGuide.text("Attribute/PgListTotalLbl"), 70, new Integer(0), false, SwingConstants.RIGHT);

        // 3. RESERVED LDEV
        addColumnInfo("RESERVED", RJcGuide.text("Attribute/PgListReservedLbl"), 70, new Integer(0), false, SwingConstants.RIGHT);

        // 4. CLPR#
        addColumnInfo("CLPR#", RJcGuide.text("Attribute/PgListClprNoLbl"), 80, new Integer(0), false, SwingConstants.CENTER);
        // CLPRN is added as a key only, so each row stores the CLPR name without showing a column
        // for it.
        columnNames.addKey("CLPRN");

    }

    /**
    *  AOUグループ オブジェクトがもつ属性をテーブルに設定する。
    *
    *  @param object  AOUグループ オブジェクト
    */
    public void addRow(RJcElement object){
        RJHihAtAouGElement element = (RJHihAtAouGElement)object;
        RJaDataModelEntry de = newEntry();
        // The entry is added to the model first and filled afterwards through put.
        super.addRow(de);
        de.put("AouG", element);
        de.put("TOTAL", element.getLdevCount());
        de.put("RESERVED", element.getReservedVol());
        de.put("CLPR#", element.getClprNo());
        de.put("CLPRN", element.getClprName());

    }

    public Object getValueAt(int rowIndex, Object key) {
        Object obj = super.getValueAt(rowIndex, key);

        // For the CLPR# column the base value is replaced by text built from the stored Integer
        // and CLPR name; the entry itself still holds the Integer.
        if (key.equals("CLPR#")){
            RJaDataModelEntry entry =(RJaDataModelEntry) rows.get(rowIndex);
            obj = RJHihElement.toClprString((Integer)entry.get("CLPR#"),
                    (String)entry.get("CLPRN"));
        }

        return obj;
    }


    /**
     * マウスクリックに従ってテーブルをソートする.
     */
    protected void thMouseClicked(MouseEvent e, Object key) {
        // The clicked column is the primary sort key and AouG the secondary one. For example,
        // clicking TOTAL with two groups at 10 LDEVs each orders those two by group.
        Vector sortKey = new Vector();
        sortKey.add(new RJaDataModel.SortKey(key));
        sortKey.add(new RJaDataModel.SortKey("AouG"));
        sort(sortKey, 0);
        refresh();
    }

}
