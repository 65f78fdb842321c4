/*
 * Table model for the external group list. defineTable declares group, HDD, total, reserved and
 * CLPR number columns, plus a CLPR name key that has no column. addRow fills one entry from an
 * RJHihAtExGElement, and getValueAt joins CLPR number and name for display. A header click sorts
 * by the clicked column and then by group.
 */
package lanvivan.client.monitor.hihsm.attribute;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JLabel;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihTableModel;

/**
 * 外部接続グループテーブルモデル
 */
public class RJHihAtExGTableModel extends RJHihTableModel  {

	public RJHihAtExGTableModel(RJHihDataSupplier inSupplier) {

		super(inSupplier);
	}

	protected void defineTable() {
		addColumnInfo("ExG", RJcGuide.text("Attribute/ExgListExgLbl"), 100, new String(""), false, JLabel.LEFT);
		columnNames.setSearchKey("ExG");
		addColumnInfo("HDD", RJcGuide.text("Attribute/ExgListHddLbl"), 120, new String(""), false, JLabel.CENTER);
		addColumnInfo("TOTAL", RJcGuide.text("Attribute/ExgListTotalLbl"), 70, new Integer(0), false, JLabel.RIGHT);
		addColumnInfo("RESERVED", RJcGuide.text("Attribute/ExgListReservedLbl"), 70, new Integer(0), false, JLabel.RIGHT);
    addColumnInfo("CLPR#", RJcGuide.text("Attribute/ExgListClprNoLbl"), 80, new Integer(0), false, JLabel.CENTER);
    // CLPRN is a key with no column, and it only carries the CLPR name so getValueAt can combine
    // it with the number.
    columnNames.addKey("CLPRN");
	}

	public void addRow(RJcElement element)
	{
		RJaDataModelEntry entry = newEntry();
		entry.put("ExG", element);
		// The entry is added with just the ExG key set, and the remaining values are put into that
		// same entry object afterwards.
		super.addRow(entry);

		entry.put("ExG", element);
		entry.put("HDD", ((RJHihAtExGElement)element).getHDD());
		entry.put("TOTAL", ((RJHihAtExGElement)element).getLdevCount());
		entry.put("RESERVED", ((RJHihAtExGElement)element).getReservedVol());
		entry.put("CLPR#", ((RJHihAtExGElement)element).getClprNo());
		entry.put("CLPRN", ((RJHihAtExGElement)element).getClprName());
	}

  	/**
	 * 指定位置の行データを取得する。<br>
	 * TableModelの場合は、jtable.getValueAtまで上げない。
	 * 
	 * @param row 行No.
 	 * @param columnIdentifier カラムID
	 * @return Object 指定位置のオブジェクト
	 */
	public Object getValueAt(int row, Object columnIdentifier) {
 
	  Object value = super.getValueAt( row, columnIdentifier);
		// For CLPR# the raw Integer and the stored CLPRN string are read from the row entry and
		// formatted together, while other columns return the superclass value unchanged.
		if( columnIdentifier.equals("CLPR#")){
      RJaDataModelEntry rowData = ( RJaDataModelEntry) rows.get(row);
      value = (Object)RJHihElement.toClprString(
                    ( Integer)rowData.get(columnIdentifier),
                    ( String)rowData.get("CLPRN"));
		}
    
    return value;
	}
  
	protected void thMouseClicked(MouseEvent mouseEvent, Object columnIdentifier) {

			// The direction argument is always 0 here, and ExG is the second sort key, so rows
			// that tie on the clicked column are ordered by group.
			int ascending = 0;
			Vector colval = new Vector();
			colval.add(new RJaDataModel.SortKey(columnIdentifier));
			colval.add(new RJaDataModel.SortKey("ExG"));
			sort(colval,ascending);
			// Refresh after sorting so the table shows the new row order.
			refresh();
			return;

	}
}
