/*
 * Table panel that lists WWN elements for the LUN manager on top of RJLunWWNTableModel and offers
 * a popup with a single delete-WWN item. setTableData clears the model and adds one row per
 * element. On a popup trigger over a selected row, a new menu is built and SetVisible_MenuItem
 * decides whether the delete item is shown; the menu appears only if it has components.
 */
package lanvivan.client.lunm;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcMenuAction;
import lanvivan.client.com.RJcPopupMenu;
import lanvivan.client.com.abs.RJaTableDataModel;
import lanvivan.client.lunm.data.RJLunDataSupplier;
import lanvivan.client.lunm.data.RJLunWWNElement;

public class RJLunWWNTablePanel extends RJLunDnDTable
		implements RJLunConstants
{
	protected RJLunDataSupplier supplier;
	protected RJLunMngr LUNMPanel = null;
	private RJLunTreePanel treePanel = null;
	private RJcPopupMenu menu;

	public RJLunWWNTablePanel(RJLunDataSupplier rds, RJLunMngr mn)
	{
		supplier = rds;
		LUNMPanel = mn;
		// The manager must already hold its tree panel when this panel is constructed, since it is
		// fetched here.
		treePanel = LUNMPanel.getTreePanel();
		createTable(null);
	}

	public void createTable(RJaTableDataModel model)
	{
		if (model == null) {
			model = new RJLunWWNTableModel(supplier, this);
		}
		super.createTable(model);
	}

	public void valueChanged(ListSelectionEvent e)
	{
		// A selection change only updates the drag-and-drop buttons, keyed by the table manager's
		// name.
		String workName = getTable().getTableManager().getName();
		RJLunGdata.changeDnDButtonStatus(workName);
	}

	public void completedTable()
	{
		super.completedTable();
	}

	public void setTableData(ArrayList data)
	{
		((RJLunWWNTableModel) model).removeAll();
		// The list must hold RJLunWWNElement objects; each has its view icon turned off before it
		// is added as a row.
		for (RJLunWWNElement wwnel : (ArrayList<RJLunWWNElement>) data) {
			wwnel.setViewIcon(false);
			((RJLunWWNTableModel) model).addRow(wwnel);
		}

	}

	protected void showPopupMenu(MouseEvent arg0, Object ho)
	{
		if ((new JPopupMenu()).isPopupTrigger(arg0)) {
			// Passes this model to the menu action through a static field.
			RJLunMenuSub.PopTableModel = (RJLunWWNTableModel) model;

			// クリックされた行が選択行に含まれる場合のみメニューを表示
			JTable objTable = (JTable) arg0.getSource();
			// rowAtPoint gives -1 below the last row, and binarySearch never finds it; with rows
			// {2,5} selected, a click on row 5 gives pos 1 and shows the menu, while a click on
			// row 3 gives -2 and shows nothing.
			int selRowIdx = objTable.rowAtPoint(arg0.getPoint());
			int[] selectRows = objTable.getSelectedRows();
			// binarySearch needs the indices in ascending order.
			Arrays.sort(selectRows);

			int pos = Arrays.binarySearch(selectRows, selRowIdx);

			if (pos >= 0) {
				menu = new RJcPopupMenu(getMenuAction());
				SetVisible_MenuItem();
				if (menu.countComponents() > 0) {
					menu.show(objTable, arg0.getX(), arg0.getY());
				}
			}
		}

	}

	private RJcMenuAction[] getMenuAction() {
		RJcMenuAction[] action = new RJcMenuAction[] {
				new RJcMenuAction(RJcGuide.text("LUNM/GD_PMDelWWN")) {
					public void actionPerformed(ActionEvent ev) {
						RJLunMenuSub.jMenuItemDelWWN_proc(ev);
					}
				}
		};
		return action;
	}

	private void SetVisible_MenuItem() {
		// The delete item starts hidden and stays hidden when the supplier reports SVP.
		menu.setVisible(RJcGuide.text("LUNM/GD_PMDelWWN"), false);
		if (supplier.isSVP()) {
			return;
		}

		// テーブルで選択されている行数を取得
		RJLunWWNTableModel tablemodel = (RJLunWWNTableModel) model;
		int[] selectRows = tablemodel.getSelectedRows();
		int selectedRowsLength = selectRows.length;

		// The item can be shown only in view mode 0: the combo's selected index minus one picks
		// the port info, and the item appears when its getSPort value equals the current port's
		// number.
		if (RJLunGdata.m_viewMode == 0) {
			int commandSecurity = RJLunGdata.
					getPortInf(LUNMPanel.getPortCmb().getSelectedIndex() - 1).getSPort();
			int portNo = RJLunGdata.m_currentPort.getPortNo();
			if (commandSecurity == portNo) {
				menu.setVisible(RJcGuide.text("LUNM/GD_PMDelWWN"), true);
			}
		}

	}
}
