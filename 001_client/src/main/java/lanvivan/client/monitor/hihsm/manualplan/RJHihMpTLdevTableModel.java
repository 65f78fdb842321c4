/*
 * Defines the columns of the target LDEV table and fills one entry per LDEV. The layout depends on
 * supplier.getFuncBit(5) and supplier.isHM, never on the boolean argument. With bit 5 set, the
 * columns are wider and three pool columns are added, and addRow fills them when the same bit is
 * set. The rate columns are copied from the row's parity group element rather than from the LDEV.
 * getValueAt adds the GB unit text to both pool capacity cells.
 */
package lanvivan.client.monitor.hihsm.manualplan;

import javax.swing.JTable;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihPGrpElement;

/**
 * A class which implements the table model of LDEVs for move plan. <br>
 * 
 */
public class RJHihMpTLdevTableModel extends RJHihMpLdevTableModel {

    /**
     * Constructor
     * 
     */
    public RJHihMpTLdevTableModel(RJHihDataSupplier supplier) {
        super(supplier);

        // The argument is ignored by defineTable(boolean); only getFuncBit(5) and isHM shape the
        // layout.
        defineTable(true);
    }

    /**
     * Left empty, so the table is defined only through the boolean overload called from the
     * constructor.
     */
    protected void defineTable() {
    }

    /**
     * Define the table model.
     * 
     */
    protected void defineTable(boolean aouType) {
        setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // With bit 5 the layout uses wider LDEV, capacity and rate columns and adds REMAINPOOL,
        // POOLCAPA and POOLID; addRow tests the same bit so values exist only when the columns do.
        if (supplier.getFuncBit(5)) {

            addRHColumnInfo("LDEV", RJcGuide.text("ManualPlan/ListSrcLdevLbl"), 106, new RJHihElement(), false, 2);
            columnNames.setSearchKey("LDEV");

            if (!supplier.isHM()) {
                addColumnInfo("ETYPE", RJcGuide.text("ManualPlan/ListSrcEmulationLbl"), 80, new String(""), false, 0);
            }
            addColumnInfo("CAPA", RJcGuide.text("ManualPlan/ListSrcCapaLbl"), 96, new String(""), false, 4);
            addColumnInfo("PG", RJcGuide.text("ManualPlan/ListSrcPgLbl"), 80, new String(""), false, 0);
            addColumnInfo("AVERAGE", RJcGuide.text("Attribute/LdevListAverageLbl"), 100, new String(""), false, 4);
            addColumnInfo("MAX", RJcGuide.text("Attribute/LdevListMaxLbl"), 100, new String(""), false, 4);
            // don't display
            columnNames.addKey("HISTORY");
            setVisibleIcon("PG", false);
            addColumnInfo("CLPR#", RJcGuide.text("ManualPlan/ListSrcClprLbl"), 80, new Integer(0), false, 0);
            columnNames.addKey("CLPRN");
            addColumnInfo("REMAINPOOL", RJcGuide.text("ManualPlan/ListPoolRemainderLbl"), 106, new String(""), false, 4);
            addColumnInfo("POOLCAPA", RJcGuide.text("ManualPlan/ListPoolCapacityLbl"), 96, new String(""), false, 4);
            addColumnInfo("POOLID", RJcGuide.text("COMMON/PoolID"), 96, new String(""), false, 4);
        } else {

            addRHColumnInfo("LDEV", RJcGuide.text("ManualPlan/ListSrcLdevLbl"), 96, new RJHihElement(), false, 2);
            columnNames.setSearchKey("LDEV");

            // ETYPE is left out when isHM is true, and addRow skips its value under the same test.
            if (!supplier.isHM()) {
                addColumnInfo("ETYPE", RJcGuide.text("ManualPlan/ListSrcEmulationLbl"), 80, new String(""), false, 0);
            }
            addColumnInfo("CAPA", RJcGuide.text("ManualPlan/ListSrcCapaLbl"), 80, new String(""), false, 4);
            addColumnInfo("PG", RJcGuide.text("ManualPlan/ListSrcPgLbl"), 80, new String(""), false, 0);
            addColumnInfo("AVERAGE", RJcGuide.text("Attribute/LdevListAverageLbl"), 80, new String(""), false, 4);
            addColumnInfo("MAX", RJcGuide.text("Attribute/LdevListMaxLbl"), 80, new String(""), false, 4);
            // don't display
            columnNames.addKey("HISTORY");
            setVisibleIcon("PG", false);
            addColumnInfo("CLPR#", RJcGuide.text("ManualPlan/ListSrcClprLbl"), 80, new Integer(0), false, 0);
            columnNames.addKey("CLPRN");

        }

    }

    /**
     * Add a new LDEV
     * 
     */
    public void addRow(RJcElement element) {
        RJHihMpLdevElement ldevElement = (RJHihMpLdevElement) element;
        RJaDataModelEntry entry = newEntry();
        entry.put("LDEV", ldevElement);
        // availEntry may hand back a different entry; LDEV is put before this call, and every
        // later put goes to the returned entry.
        entry = availEntry(entry);

        if (!supplier.isHM()) {
            entry.put("ETYPE", ldevElement.getEmulationType());
        }
        entry.put("CAPA", ldevElement.getCapacity());
        entry.put("CLPR#", ldevElement.getClprNo());
        entry.put("CLPRN", ldevElement.getClprName());
        RJHihPGrpElement pge = ldevElement.getPGElement();
        entry.put("PG", pge);
        // The rate cells come from the LDEV's PG element; if it is not an RJHihMpPGrpElement, null
        // included, the three cells stay unset.
        if (pge instanceof RJHihMpPGrpElement) {
            entry.put("AVERAGE", ((RJHihMpPGrpElement) pge).getRateAverage());
            entry.put("MAX", ((RJHihMpPGrpElement) pge).getRateMaximum());
            entry.put("HISTORY", ((RJHihMpPGrpElement) pge).getMoveHistory());
        }

        if (supplier.getFuncBit(5)) {
            entry.put("REMAINPOOL", ldevElement.getPoolRemainderCapacity());
            entry.put("POOLCAPA", ldevElement.getPoolCapacity());
            entry.put("POOLID", ldevElement.getPoolId());
        }
    }

    /**
     * Get a value of the cell.
     * Pool capacities are shown with the GB unit.
     * 
     */
    public Object getValueAt(int row, Object item) {
        
        Object o = super.getValueAt(row, item);
        // A non-null cell is replaced by the stored value, a space and the COMMON/UNIT_GB text, so
        // a stored 120 becomes "120 " followed by that text; a null cell stays null and shows no
        // unit.
        if ((o != null) && (item.equals("REMAINPOOL"))) {
            o = ((RJaDataModelEntry) rows.get(row)).get("REMAINPOOL") + " "
                    + RJcGuide.text("COMMON/UNIT_GB");
        }
        
        if ((o != null) && (item.equals("POOLCAPA"))) {
            o = ((RJaDataModelEntry) rows.get(row)).get("POOLCAPA") + " "
                    + RJcGuide.text("COMMON/UNIT_GB");
        }

        return o;
    }
}
