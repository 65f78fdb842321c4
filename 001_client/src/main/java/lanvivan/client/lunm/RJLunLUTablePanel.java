/*
 * Shows every LUN row of one host group in a drag-and-drop table and edits its LU paths.
 * setHostElement picks the host group and setTableData rebuilds the model from that group's LU
 * list. addLUPath and releaseLUPath change the host group element, then refresh this table and,
 * through the owning RJLunMngr, the LDEV table and the remaining-LUN labels. A right-click menu
 * enables path commands according to the clicked LUN, and stores the model and row in
 * RJLunMenuSub's static fields for the menu handlers to read.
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
import lanvivan.client.lunm.data.RJLunHostElement;
import lanvivan.client.lunm.data.RJLunLDEVElement;
import lanvivan.client.lunm.data.RJLunLUElement;

/**
 * LUパス表の管理パネル (選択したホストグループの全LUN)
 */
public class RJLunLUTablePanel extends RJLunDnDTable implements RJLunConstants {
	protected RJLunDataSupplier supplier;
	/**
	 * Owning manager panel, used to reach the LDEV table and to redraw the path labels.
	 */
	protected RJLunMngr LUNMPanel = null;
	// 表示中のホストグループ
	private RJLunHostElement m_HostElement = null;
	private RJcPopupMenu menu;

	public RJLunLUTablePanel(RJLunDataSupplier rds, RJLunMngr mn) {
		supplier = rds;
		LUNMPanel = mn;
		// Passing null makes createTable build the default RJLunLUTableModel.
		createTable(null);
	}

	/**
	 * A null model is replaced by an RJLunLUTableModel bound to the supplier and this panel;
	 * setTableData and showPopupMenu cast the model to that type, so any other model must be a
	 * subclass of it.
	 */
	public void createTable(RJaTableDataModel model) {
		if (model == null) {
			model = new RJLunLUTableModel(supplier, this);
		}
		super.createTable(model);
	}

	/**
	 * The count label is created by the manager in jbInit after this panel is built, so it can
	 * still be null when the first selection event arrives.
	 */
	public void valueChanged(ListSelectionEvent e) {
		RJLunGdata.changeDnDButtonStatus(getTable().getTableManager().getName());
		if (RJLunGdata.m_pathL1 != null) {
			RJLunGdata.m_pathL1.setText(RJLunGdata.GD_SELP + getDataModel().getSelectedRows().length);
		}
	}

	public void setHostElement(RJLunHostElement host) {
		m_HostElement = host;
	}

	public RJLunHostElement getHostElement() {
		return m_HostElement;
	}

	/**
	 * ホストグループのLUN一覧を表示する (ホストグループが無い場合は空)
	 */
	public void setTableData() {
		// Every element of getLUArray becomes a row, so a selected host group always shows LUN_MAX
		// rows, including LUNs without a path. The first call for a group may load its paths from
		// the device.
		RJLunLUTableModel model = (RJLunLUTableModel)this.model;
		model.removeAll();
		if (m_HostElement != null) {
			ArrayList lus = m_HostElement.getLUArray();
			for (int i = 0; i < lus.size(); i++) {
				model.addRow((RJLunLUElement)lus.get(i));
			}
		}
		refresh();
	}

	/**
	 * LUパスの追加
	 * @param ldev LDEV
	 * @param lun LUN
	 * @param port ポート番号
	 * @param group ホストグループ番号
	 */
	public void addLUPath(RJLunLDEVElement ldev, short lun, short port, short group) {
		// m_HostElement must be set; the host group records and queues the path. The LDEV table is
		// refreshed as well because the LDEV's path count changes.
		m_HostElement.addLUPath(lun, ldev);
		refresh();
		if (LUNMPanel.getLDEVTablePanel() != null) {
			LUNMPanel.getLDEVTablePanel().refresh();
		}
	}

	/**
	 * LUパスの解除
	 * @param rows 解除する行
	 */
	public void releaseLUPath(int[] rows) {
		for (int i = 0; i < rows.length; i++) {
			// Row indices come from the data model, and the "LUN" column of each row holds the
			// RJLunLUElement itself.
			RJLunLUElement lu = (RJLunLUElement)getDataModel().getRow(rows[i]).get("LUN");
			m_HostElement.releaseLUPath(lu);
		}
		// The remaining-LUN counts rise by one per released row; releasing 3 rows turns a
		// remaining count of 10 into 13.
		RJLunGdata.RemLUNG += rows.length;
		RJLunGdata.RemLUNP += rows.length;
		LUNMPanel.setPathLabel();
		refresh();
		if (LUNMPanel.getLDEVTablePanel() != null) {
			LUNMPanel.getLDEVTablePanel().refresh();
		}
	}

	protected void showPopupMenu(MouseEvent arg0, Object ho) {
		// A new JPopupMenu is used only to ask the platform whether this mouse event is a popup
		// trigger.
		if (!(new JPopupMenu()).isPopupTrigger(arg0)) {
			return;
		}
		// No menu in view mode, on the SVP, or when no host group is shown.
		if (RJLunGdata.m_viewMode != 0 || supplier.isSVP() || m_HostElement == null) {
			return;
		}
		JTable objTable = (JTable)arg0.getSource();
		int selRowIdx = objTable.rowAtPoint(arg0.getPoint());
		int[] selectRows = objTable.getSelectedRows();
		// binarySearch needs a sorted array; the menu opens only when the row under the mouse is
		// among the selected rows.
		Arrays.sort(selectRows);
		if (Arrays.binarySearch(selectRows, selRowIdx) < 0) {
			return;
		}
		// The menu handlers read the model and clicked row from these static fields, so they must
		// be set before the menu is shown.
		RJLunMenuSub.PopTableModel = (RJLunLUTableModel)model;
		RJLunMenuSub.PopSelRow = selRowIdx;
		RJLunLUElement lu = (RJLunLUElement)getDataModel().getRow(selRowIdx).get("LUN");
		// bPath is true when the clicked LUN has an LDEV. Command-device ON needs a path that is
		// not yet a command device, and security ON needs a command device without security. Paste
		// depends only on a copied host and a non-empty copied path list, not on the clicked row.
		boolean bPath = lu.getLDEVElement() != null;
		menu = new RJcPopupMenu(getMenuAction());
		menu.setEnabled("LUNM/GD_PMReleasePath", bPath);
		menu.setEnabled("LUNM/GD_PMAlternate", bPath);
		menu.setEnabled("LUNM/GD_PMCmdDevON", bPath && !lu.isCmdDev());
		menu.setEnabled("LUNM/GD_PMCmdDevOFF", bPath && lu.isCmdDev());
		menu.setEnabled("LUNM/GD_PMCmdSecON", bPath && lu.isCmdDev() && !lu.isCmdDevSec());
		menu.setEnabled("LUNM/GD_PMCmdSecOFF", bPath && lu.isCmdDevSec());
		menu.setEnabled("LUNM/GD_PMSetUUID", bPath);
		menu.setEnabled("LUNM/GD_PMPathCopy", bPath);
		menu.setEnabled("LUNM/GD_PMPathPaste", RJLunGdata.m_PathCopyHost != null
				&& RJLunGdata.m_PathCopyInf != null && RJLunGdata.m_PathCopyInf.size() > 0);
		menu.show(objTable, arg0.getX(), arg0.getY());
	}

	/**
	 * The key of each action has to match the key used in setEnabled in showPopupMenu. Each action
	 * delegates to a static RJLunMenuSub handler.
	 */
	private RJcMenuAction[] getMenuAction() {
		return new RJcMenuAction[] {
				new RJcMenuAction("LUNM/GD_PMReleasePath") {
					public void actionPerformed(ActionEvent ev) {
						RJLunMenuSub.jMenuItem13_proc(ev);
					}
				},
				new RJcMenuAction("LUNM/GD_PMAlternate") {
					public void actionPerformed(ActionEvent ev) {
						RJLunMenuSub.jMenuItem14_proc(ev);
					}
				},
				new RJcMenuAction("LUNM/GD_PMCmdDevON") {
					public void actionPerformed(ActionEvent ev) {
						RJLunMenuSub.jMenuItem9_proc(ev);
					}
				},
				new RJcMenuAction("LUNM/GD_PMCmdDevOFF") {
					public void actionPerformed(ActionEvent ev) {
						RJLunMenuSub.jMenuItem10_proc(ev);
					}
				},
				new RJcMenuAction("LUNM/GD_PMCmdSecON") {
					public void actionPerformed(ActionEvent ev) {
						RJLunMenuSub.jMenuItem11_proc(ev);
					}
				},
				new RJcMenuAction("LUNM/GD_PMCmdSecOFF") {
					public void actionPerformed(ActionEvent ev) {
						RJLunMenuSub.jMenuItem12_proc(ev);
					}
				},
				new RJcMenuAction("LUNM/GD_PMSetUUID") {
					public void actionPerformed(ActionEvent ev) {
						RJLunMenuSub.jMenuItemSetUUID_proc(ev);
					}
				},
				new RJcMenuAction("LUNM/GD_PMPathCopy") {
					public void actionPerformed(ActionEvent ev) {
						RJLunMenuSub.jMenuItemPathCopy_proc(ev);
					}
				},
				new RJcMenuAction("LUNM/GD_PMPathPaste") {
					public void actionPerformed(ActionEvent ev) {
						RJLunMenuSub.jMenuItemPathPaste_proc(ev);
					}
				}
		};
	}
}
