/*
 * Table model for the LDEVs of one AOU group, filled by RJHihAtAouGElement.selectNode. defineTable
 * is overridden empty, so the columns are set up in delayDefineTable. The columns are icon, LDEV,
 * emulation type, capacity, CLPR number, owner ID and three pool columns. The emulation type is
 * left out when supplier.isHM() is true. COLOR and CLPRN are stored per row without columns.
 * getValueAt adds the unit text to the two pool capacity values.
 */
package lanvivan.client.monitor.hihsm.attribute;

import javax.swing.JTable;
import javax.swing.SwingConstants;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihDataSupplier;

//****************************************************************************
// (総称名) RJHihAtAouLdevTableModel
// (機能)   AOU LDEVのテーブルモデルクラス
//****************************************************************************
public class RJHihAtAouLdevTableModel extends RJHihAtLdevTableModel {

    /**
     * 通常のコンストラクタ
     */
    public RJHihAtAouLdevTableModel(RJHihDataSupplier supplier){
        super(supplier);
    }

    /**
     * Empty on purpose, so no columns are defined at construction and delayDefineTable does all
     * column setup.
     */
    protected void defineTable() {}
    protected void delayDefineTable() {

        // With auto-resize off, each column keeps the width given in its addColumnInfo call.
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

        // COLOR is a key with no column; addRow stores the element form under it for each row.
        columnNames.addKey("COLOR");

        // アイコン
        addColumnInfo("ICON", "", 24, new String(""), false, SwingConstants.CENTER);

        // 1.LDEV(オブジェクト名)
        addColumnInfo("LDEV", RJcGuide.text("Attribute/LdevListLdevLbl"), 86, new String(""), false, SwingConstants.LEFT);
        setVisibleIcon("LDEV",false);
        columnNames.setSearchKey("LDEV");

        // 2.EMULATION TYPE
        if (!supplier.isHM()) {
            addColumnInfo("ETYPE", RJcGuide.text("Attribute/LdevListEmulationLbl"), 85, new String(""), false, SwingConstants.CENTER);
        }

        // 3.CAPACITY
        addColumnInfo("CAPA", RJcGuide.text("Attribute/LdevListCapaLbl"), 85, new String(""), false, SwingConstants.RIGHT);

        //4. CLPR#
        addColumnInfo("CLPR#", RJcGuide.text("Attribute/LdevListClprNoLbl"), 80, new Integer(0), false, SwingConstants.CENTER);
        columnNames.addKey("CLPRN");

        //5. OWNERID
        addColumnInfo("OWNERID", RJcGuide.text("Attribute/LdevListOwnerLbl"), 80, new Integer(0), false, SwingConstants.CENTER);

        //6. POOL REMAINDER
        addColumnInfo("REMAINPOOL", RJcGuide.text("Attribute/PoolRemainderLbl"), 100, new String(""), false, SwingConstants.RIGHT);

        //7. POOL CAPACITY
        addColumnInfo("POOLCAPA", RJcGuide.text("Attribute/PoolTotalLbl"), 100, new String(""), false, SwingConstants.RIGHT);

        //8. POOL ID
        addColumnInfo("POOLID", RJcGuide.text("COMMON/PoolID"), 96, new String(""), false, SwingConstants.RIGHT);

    }

    public void addRow(RJcElement object){
        RJHihAtLdevElement element = (RJHihAtLdevElement) object;
        RJaDataModelEntry de = availEntry(newEntry());


        de.put("COLOR", element.getElementForm());
        // アイコン
        de.put("ICON", element.getIconItem());
        // LDEV
        de.put("LDEV", element);
        // Emulation Type
        if (!supplier.isHM()) {
            de.put("ETYPE", element.getEmulationType());
        }
        // Capacity
        de.put("CAPA", element.getCapacity());

        // 4.CLPR#
        de.put("CLPR#", element.getClprNo());
        de.put("CLPRN", element.getClprName());
        // 5. OWNERID
        de.put("OWNERID", element.getItemOwnerID());
        // The three pool values stay unset for LDEVs that RJHihAtAouGElement found no pool entry
        // for.
        de.put("REMAINPOOL", element.getPoolRemainderCapacity());
        de.put("POOLCAPA", element.getPoolCapacity());
        de.put("POOLID", element.getPoolId());
    }

    public Object getValueAt(int rowIndex, Object key) {
        Object obj = super.getValueAt(rowIndex, key);

        // Formatting happens only when the base value is not null. The text is rebuilt from the
        // LDEV element in the row rather than from obj, so a remaining capacity of 120 becomes
        // "120 " followed by the COMMON/UNIT_GB text.
        if(obj != null && key.equals("REMAINPOOL")){
            RJaDataModelEntry entry =(RJaDataModelEntry) rows.get(rowIndex);
            RJHihAtLdevElement e = (RJHihAtLdevElement)entry.get("LDEV");
            StringBuffer buff = new StringBuffer();
            buff.append(e.getPoolRemainderCapacity());
            buff.append(" ").append(RJcGuide.text("COMMON/UNIT_GB"));

            obj = buff.toString();

        }

        // Same pattern as the remaining capacity: the pool capacity read from the row's LDEV
        // element gets a space and the unit text appended.
        if(obj != null && key.equals("POOLCAPA")){
            RJaDataModelEntry entry =(RJaDataModelEntry) rows.get(rowIndex);
            RJHihAtLdevElement e = (RJHihAtLdevElement)entry.get("LDEV");
            StringBuffer buff = new StringBuffer();
            buff.append(e.getPoolCapacity());
            buff.append(" ").append(RJcGuide.text("COMMON/UNIT_GB"));

            obj = buff.toString();

        }
        return obj;
    }

}
