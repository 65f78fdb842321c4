/*
 * Table model for the manual plan's source-LDEV list, with an LDEV row-header column and body
 * columns that depend on the volume mode. defineTable() sets up the row header, and
 * defineTable(int) adds the columns for the mode. addRow fills the values that match that mode,
 * assuming each element is an RJHihMpLdevElement. On HM machines the emulation-type column is
 * omitted and the average and max columns widen from 96 to 160. getValueAt appends the GB unit
 * text to the three pool-capacity values.
 */
package lanvivan.client.monitor.hihsm.manualplan;

import javax.swing.JTable;
import javax.swing.SwingConstants;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;

/**
 * Table model of source LDEV.
 *
 */

public class RJHihMpSLdevTableModel extends RJHihMpLdevTableModel {
	static final int NORMALVOL_MODE = 0;
	static final int AOUVOL_MODE = 1;
	/**
	 * Set by defineTable(int) and read by addRow, so it must be set before rows are added. Any
	 * other value adds no body columns, and addRow then fills only ETYPE, CAPA and HISTORY.
	 */
	private int volMode = NORMALVOL_MODE;

	/**
	 * Column size definition.
	 */
	// Raid700:
	private static final int RAID700_SOURCE_TBL_AVAILABILITY_COLUMN_SIZE = 96;
	// HM700:
	private static final int HM700_SOURCE_TBL_AVAILABILITY_COLUMN_SIZE = 160;

	/**
	 * Generate table model.
	 *
	 * @param a_DS
	 *            supplier object.
	 */
	public RJHihMpSLdevTableModel(RJHihDataSupplier a_DS) {
		super(a_DS);
	}

	// Head operation.
	protected void defineTable() {
		// Auto-resize is off here. Normal mode in defineTable(int) switches to subsequent-column
		// resizing, and AoU mode leaves the setting unchanged.
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		addRHColumnInfo(
		    "LDEV",
		    RJcGuide.text("ManualPlan/ListSrcLdevLbl"),
		    102,
		    new RJHihElement(), false, SwingConstants.LEFT);
		columnNames.setSearchKey("LDEV");
	}// end of defineTable()

	// Set Column Info.
	public void defineTable(int a_VolMode) {
		volMode = a_VolMode;

		if (volMode == NORMALVOL_MODE) {
			setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
			columnNames.setSearchKey("LDEV");
			// define column.
			if (!supplier.isHM()) {
				addColumnInfo(
						"ETYPE",
						RJcGuide.text("ManualPlan/ListSrcEmulationLbl"),
						96,
						new String(""), false, SwingConstants.CENTER);
			}
			addColumnInfo(
				    "CAPA",
				    RJcGuide.text("ManualPlan/ListSrcCapaLbl"),
				    102,
				    new String(""), false, SwingConstants.RIGHT);
			// Average and max share the machine-dependent width, 160 on HM and 96 otherwise.
			addColumnInfo(
					    "AVERAGE",
					    RJcGuide.text("Attribute/LdevListAverageLbl"),
					    getAvailabilityColumnSize(),
					    new String(""), false, SwingConstants.RIGHT);
			addColumnInfo(
						    "MAX",
						    RJcGuide.text("Attribute/LdevListMaxLbl"),
						    getAvailabilityColumnSize(),
						    new String(""), false, SwingConstants.RIGHT);
		} else if (volMode == AOUVOL_MODE){
			// AoU mode uses fixed widths, 72 for the emulation type and 96 for the rest, and shows
			// four pool-related columns instead of the rate pair.
			columnNames.setSearchKey("LDEV");
			if (!supplier.isHM()) {
				addColumnInfo(
						"ETYPE",
						RJcGuide.text("ManualPlan/ListSrcEmulationLbl"),
						72,
						new String(""), false, SwingConstants.CENTER);
			}
			addColumnInfo(
			    "CAPA",
			    RJcGuide.text("ManualPlan/ListSrcCapaLbl"),
			    96, new String(""),
			    false, SwingConstants.RIGHT);
			addColumnInfo(
			        "VVOLUSED", RJcGuide.text("ManualPlan/ListAouVolUsedLbl"),
			        96, new String(""),
			        false, SwingConstants.RIGHT);
			addColumnInfo(
			        "POOLID",
			       RJcGuide.text("COMMON/PoolID"),
			       96, new String(""),
			       false, SwingConstants.RIGHT);
			addColumnInfo(
					"REMAINPOOL",
					RJcGuide.text("ManualPlan/ListPoolRemainderLbl"),
					96, new String(""),
					false, SwingConstants.RIGHT);
			addColumnInfo(
					"POOLCAPA",
					RJcGuide.text("ManualPlan/ListPoolCapacityLbl"),
					96, new String(""),
					false, SwingConstants.RIGHT);
		}
		// "column" to add hidden key.
		columnNames.addKey("HISTORY");
	}// end of defineTable()

	// Determine size based on machine types
	// Method that determines the size of the LU usage rate .
	private int getAvailabilityColumnSize() {
		return supplier.isHM() ? HM700_SOURCE_TBL_AVAILABILITY_COLUMN_SIZE : RAID700_SOURCE_TBL_AVAILABILITY_COLUMN_SIZE;
	}

	/**
	 * Add a row to table.
	 *
	 * @param element
	 *            ldev element for add.
	 */
	public void addRow(RJcElement element) {
		RJaDataModelEntry entryTmp = newEntry();
		entryTmp.put("LDEV", element);

		// The remaining values go into the entry returned by availEntry, not into entryTmp.
		RJaDataModelEntry entry = availEntry(entryTmp);
		if (!supplier.isHM()) {
			// Every getter call casts the element, so any other RJcElement subtype throws
			// ClassCastException.
			entry.put("ETYPE", ((RJHihMpLdevElement) element).getEmulationType());
		}
		entry.put("CAPA", ((RJHihMpLdevElement) element).getCapacity());
		if (volMode == NORMALVOL_MODE) {
			entry.put("AVERAGE", ((RJHihMpLdevElement) element).getRateAverage());
			entry.put("MAX", ((RJHihMpLdevElement) element).getRateMaximum());
		} else if (volMode == AOUVOL_MODE) {
			entry.put("VVOLUSED", ((RJHihMpLdevElement) element).getVVolUsedGB());
			entry.put("REMAINPOOL", ((RJHihMpLdevElement) element).getPoolRemainderCapacity());
			entry.put("POOLCAPA", ((RJHihMpLdevElement) element).getPoolCapacity());
			entry.put("POOLID", ((RJHihMpLdevElement) element).getPoolId());
		}

		// HISTORY is filled in every mode as a hidden key, not a visible column.
		entry.put("HISTORY", ((RJHihMpLdevElement) element).getMoveHistory());
	}// end of addRow()

	/**
	 * Judge whether selected row can be a source LDEV.
	 *
	 * @return can a source LDEV
	 */
	public boolean isSourceLDEV() {
		boolean t_result = false;
		RJHihMpLdevElement t_selected = getSelectedLDEV();
		if(t_selected != null) {
			// A row qualifies only when its LDEV is neither reserved nor moving and has a pool
			// relation. With no selection the result is false.
			t_result = (!t_selected.isReserve() && !t_selected.isMoving() && t_selected.isPoolRelation());
		}
		return t_result;
	}// end of isSourceLDEV()

    public Object getValueAt(int a_row, Object a_key) {
        Object t_value = super.getValueAt(a_row, a_key);

        // For the three pool-capacity keys, the raw value is read again from the row entry and
        // suffixed with a space and the GB unit text, so 120 becomes "120 GB". A null value gets
        // no unit.
        if (t_value != null && a_key.equals("REMAINPOOL")) {
            t_value = ((RJaDataModelEntry)rows.get(a_row)).get("REMAINPOOL") + " " +
                      RJcGuide.text("COMMON/UNIT_GB");
        }

        if (t_value != null && a_key.equals("POOLCAPA")) {
            t_value = ((RJaDataModelEntry)rows.get(a_row)).get("POOLCAPA") + " " +
                      RJcGuide.text("COMMON/UNIT_GB");
        }

        if (t_value != null && a_key.equals("VVOLUSED")) {
            t_value = ((RJaDataModelEntry)rows.get(a_row)).get("VVOLUSED") + " " +
                      RJcGuide.text("COMMON/UNIT_GB");
        }
        return t_value;
    }

   }// end of RJHihMpSLdevTableModel
