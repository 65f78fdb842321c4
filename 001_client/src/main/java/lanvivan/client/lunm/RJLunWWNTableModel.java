/*
 * Table model for the WWN list. It defines three visible columns (host, WWN nickname, WWN) plus a
 * COLOR key, adds one row per WWN element, and re-sorts when a column header is clicked. Mouse
 * presses and releases on the table body are forwarded to the owning RJLunWWNTablePanel, which
 * decides whether to show its popup menu.
 */
package lanvivan.client.lunm;

import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JTable;

import lanvivan.client.com.abs.RJaDataModel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.lunm.data.RJLunWWNElement;

public class RJLunWWNTableModel extends RJLunTableModel
{
	private RJLunWWNTablePanel Panel = null;

	public RJLunWWNTableModel(Object ds, RJLunWWNTablePanel parent)
	{
		super(ds);
		Panel = parent;
	}

	protected void defineTable()
	{
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// COLOR is only a key, with no column info, so it holds the element's form rather than a
		// displayed value.
		columnNames.addKey("COLOR");
		// WWN is the key used for searches.
		columnNames.setSearchKey("WWN");
		addColumnInfo("HOST", RJLunGdata.GD_WH1.getGuidance(), RJLunConstants.WWNTblcolSize[0], new String(""), false, 0);
		addColumnInfo("WWNNICKNAME", RJLunGdata.GD_WH2.getGuidance(), RJLunConstants.WWNTblcolSize[1], new String(""), false, 0);
		addColumnInfo("WWN", RJLunGdata.GD_WH3.getGuidance(), RJLunConstants.WWNTblcolSize[2], new String(""), false, 0);
	}

	public void addRow(RJLunWWNElement wwnel)
	{
		RJaDataModelEntry newelem;
		newelem = availEntry(newEntry());
		newelem.put("COLOR", wwnel.getElementForm());
		newelem.put("HOST", wwnel.getHostNameDispData());
		newelem.put("WWNNICKNAME", wwnel.getWWNNickNameDispData());
		// The WWN cell stores the element object itself, while the other cells store display
		// strings.
		newelem.put("WWN", wwnel);
	}

	@Override
	public Object getValueAt(int rowIndex, Object columnKey)
	{
		return super.getValueAt(rowIndex, columnKey);
	}

	protected void tbMousePressed(MouseEvent e, Object ho)
	{
		Panel.showPopupMenu(e, ho);
	}

	protected void tbMouseReleased(MouseEvent e, Object ho)
	{
		Panel.showPopupMenu(e, ho);
	}

	protected void thMouseClicked(MouseEvent arg0, Object columnKey)
	{
		int order = 0;
		Vector<RJaDataModel.SortKey> skv = new Vector<RJaDataModel.SortKey>();
		// Sorts by the clicked column first, then by WWN to order rows that tie, using order 0.
		skv.add(new RJaDataModel.SortKey(columnKey));
		skv.add(new RJaDataModel.SortKey("WWN"));
		sort(skv, order);
		refresh();
	}

	//定義の順番にソートし直す
	public void sortLdev()
	{
		int order = 1;
		Vector<RJaDataModel.SortKey> skv = new Vector<RJaDataModel.SortKey>();
		// Sorts on WWN alone with order 1, in contrast to the header click's order 0.
		skv.add(new RJaDataModel.SortKey("WWN"));
		sort(skv, order);
		refresh();
	}
}
