/*
 * Table model for the LDEVs under an external group, extending the attribute LDEV model.
 * defineTable is left empty, and the columns are declared in delayDefineTable instead. The
 * emulation type column is added only when supplier.isHM() is false. addRow makes the same check,
 * so the keys it writes match the declared columns.
 */
package lanvivan.client.monitor.hihsm.attribute;

import javax.swing.JLabel;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihDataSupplier;

/**
 * 外部接続グループ配下のAttributeのLDEVリスト
 */
public class RJHihAtExLdevTableModel extends RJHihAtLdevTableModel {
	
	/**
	 * コンストラクタ 
	 */
	public RJHihAtExLdevTableModel(RJHihDataSupplier supplier) {
	    
		super(supplier);
	}

	protected void defineTable() {
	}
	
	protected void delayDefineTable() {
	    // COLOR is a key without a column and carries each row's element form.
	    columnNames.addKey("COLOR");
		addColumnInfo("ICON", "", 24, new String(""),  false, JLabel.CENTER);
		addColumnInfo("LDEV", RJcGuide.text("Attribute/LdevListLdevLbl"), 86,  new String(""),   false, JLabel.LEFT);
		// The LDEV column shows its element without an icon, because the separate ICON column
		// holds it.
		setVisibleIcon("LDEV", false);
		columnNames.setSearchKey("LDEV");
      // The same isHM check guards the ETYPE value in addRow, and the two must stay in step.
      if (!supplier.isHM()) {
    	addColumnInfo("ETYPE", RJcGuide.text("Attribute/ExLdevListEmulationLbl"),105, new String(""), false, JLabel.CENTER);
      }
		addColumnInfo("CAPA", RJcGuide.text("Attribute/ExLdevListCapaLbl"), 105,  new String(""), false, JLabel.RIGHT);
      addColumnInfo("CLPR#", RJcGuide.text("Attribute/ExLdevListClprNoLbl"), 80, new Integer(0), false, JLabel.CENTER);
      columnNames.addKey("CLPRN");
      addColumnInfo("OWNERID", RJcGuide.text("Attribute/ExLdevListOwnerLbl"), 100, new Integer(0), false,
                                                                                                   JLabel.CENTER);
	} 

	
	public void addRow(RJcElement element)
	{
		RJaDataModelEntry ie = newEntry();
		ie.put("LDEV", element);
	    // All row values are written to the entry returned by availEntry, not to the probe entry
	    // ie, which holds only the LDEV key.
	    RJaDataModelEntry ke = availEntry(ie);
		
		ke.put("COLOR", ((RJHihAtLdevElement)element).getElementForm());
		ke.put("ICON", ((RJHihAtLdevElement)element).getIconItem());
		ke.put("LDEV", element);
		if (!supplier.isHM()) {
		    ke.put("ETYPE", ((RJHihAtLdevElement)element).getEmulationType());
		}
		ke.put("CAPA", ((RJHihAtLdevElement)element).getCapacity());
		ke.put("CLPR#", ((RJHihAtLdevElement)element).getClprNo());
    ke.put("CLPRN", ((RJHihAtLdevElement)element).getClprName());
		ke.put("OWNERID", ((RJHihAtLdevElement)element).getItemOwnerID());
	}

}
