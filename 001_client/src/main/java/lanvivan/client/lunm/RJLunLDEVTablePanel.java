/*
 * Shows the LDEVs of the selected CU in a drag-and-drop table with a right-click menu.
 * setTableData refills the model and sorts it, selection changes refresh the drag-and-drop buttons
 * and the selected-row count, and a popup trigger on a selected row opens a menu whose command
 * device items follow the row's LDEV state.
 */
package lanvivan.client.lunm;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;

import lanvivan.client.com.RJcMenuAction;
import lanvivan.client.com.RJcPopupMenu;
import lanvivan.client.com.abs.RJaTableDataModel;
import lanvivan.client.lunm.data.RJLunDataSupplier;
import lanvivan.client.lunm.data.RJLunLDEVElement;

/**
 * LDEV表の管理パネル (選択したCUのLDEV)
 */
public class RJLunLDEVTablePanel extends RJLunDnDTable implements RJLunConstants {
	protected RJLunDataSupplier supplier;
	protected RJLunMngr LUNMPanel = null;
	private RJcPopupMenu menu;

	public RJLunLDEVTablePanel(RJLunDataSupplier rds, RJLunMngr mn) {
		supplier = rds;
		LUNMPanel = mn;
		// A null model makes createTable build the default LDEV model for this panel.
		createTable(null);
	}

	public void createTable(RJaTableDataModel model) {
		if (model == null) {
			model = new RJLunLDEVTableModel(supplier, this);
		}
		super.createTable(model);
	}

	public void valueChanged(ListSelectionEvent e) {
		// The count label is updated only when it exists; its text is the GD_SELL prefix followed
		// by the number of selected rows.
		RJLunGdata.changeDnDButtonStatus(getTable().getTableManager().getName());
		if (RJLunGdata.m_ldevL != null) {
			RJLunGdata.m_ldevL.setText(RJLunGdata.GD_SELL + getDataModel().getSelectedRows().length);
		}
	}

	/**
	 * LDEV一覧を表示する
	 */
	public void setTableData(ArrayList ldevs) {
		RJLunLDEVTableModel model = (RJLunLDEVTableModel)this.model;
		// Clearing first makes the call replace the list; each entry must be an RJLunLDEVElement,
		// and sortLdev orders the rows whatever the input order.
		model.removeAll();
		for (int i = 0; i < ldevs.size(); i++) {
			model.addRow((RJLunLDEVElement)ldevs.get(i));
		}
		model.sortLdev();
	}

	protected void showPopupMenu(MouseEvent arg0, Object ho) {
		// A throwaway JPopupMenu is used only to test whether the event is this platform's popup
		// trigger.
		if (!(new JPopupMenu()).isPopupTrigger(arg0)) {
			return;
		}
		JTable objTable = (JTable)arg0.getSource();
		int selRowIdx = objTable.rowAtPoint(arg0.getPoint());
		int[] selectRows = objTable.getSelectedRows();
		// The menu opens only over a row that is already selected; sorting makes binarySearch
		// valid, and the -1 that rowAtPoint gives outside any row is never found.
		Arrays.sort(selectRows);
		if (Arrays.binarySearch(selectRows, selRowIdx) < 0) {
			return;
		}
		// The target model and row are left in static fields of RJLunMenuSub, whose handlers the
		// menu items call.
		RJLunMenuSub.PopTableModel = (RJLunLDEVTableModel)model;
		RJLunMenuSub.PopSelRow = selRowIdx;
		RJLunLDEVElement ldev = (RJLunLDEVElement)getDataModel().getRow(selRowIdx).get("LDEV");
		// Changes need view mode 0 and a supplier that is not the SVP. For example, an LDEV with
		// two LU paths that is a command device without security enables only GD_PMCmdDevOFF and
		// GD_PMCmdSecON of the four.
		boolean bModify = RJLunGdata.m_viewMode == 0 && !supplier.isSVP();
		menu = new RJcPopupMenu(getMenuAction());
		menu.setEnabled("LUNM/GD_PMCmdDevON", bModify && ldev.getLUPathCnt() > 0 && !ldev.isCmdDev());
		menu.setEnabled("LUNM/GD_PMCmdDevOFF", bModify && ldev.isCmdDev());
		menu.setEnabled("LUNM/GD_PMCmdSecON", bModify && ldev.isCmdDev() && !ldev.isCmdDevSec());
		menu.setEnabled("LUNM/GD_PMCmdSecOFF", bModify && ldev.isCmdDevSec());
		menu.show(objTable, arg0.getX(), arg0.getY());
	}

	private RJcMenuAction[] getMenuAction() {
		return new RJcMenuAction[] {
				new RJcMenuAction("LUNM/GD_PMAlternate") {
					public void actionPerformed(ActionEvent ev) {
						RJLunMenuSub.jMenuItem14_proc(ev);
					}
				},
				new RJcMenuAction("LUNM/GD_PMPGInfo") {
					public void actionPerformed(ActionEvent ev) {
						RJLunMenuSub.jMenuItem15_proc(ev);
					}
				},
				new RJcMenuAction("LUNM/GD_PMCmdDevON") {
					public void actionPerformed(ActionEvent ev) {
						RJLunMenuSub.jMenuItemComDevON_proc(ev);
					}
				},
				new RJcMenuAction("LUNM/GD_PMCmdDevOFF") {
					public void actionPerformed(ActionEvent ev) {
						RJLunMenuSub.jMenuItemComDevOFF_proc(ev);
					}
				},
				new RJcMenuAction("LUNM/GD_PMCmdSecON") {
					public void actionPerformed(ActionEvent ev) {
						RJLunMenuSub.jMenuItemComDevSecON_proc(ev);
					}
				},
				new RJcMenuAction("LUNM/GD_PMCmdSecOFF") {
					public void actionPerformed(ActionEvent ev) {
						RJLunMenuSub.jMenuItemComDevSecOFF_proc(ev);
					}
				}
		};
	}
}
