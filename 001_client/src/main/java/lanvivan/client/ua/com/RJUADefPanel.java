/*
 * Builds the user authentication tab: a tree of subsystem, Fibre, ports and targets on the left,
 * and tables for ports, fabric switch settings, targets and hosts on the right. setTreeData
 * rebuilds the tree from RJUAPanel.getPortList, and each tree selection runs selectTree, which
 * narrows the tables to the selected port or target. Every table row keeps its data object in its
 * first-column cell, so menus and sorting find it by view row. Popup menus act only after
 * setBtnStatus(true). Their dialogs or switch changes hand apply data to the RJUAPanel, and
 * refreshView then rebuilds the tree and restores the selection.
 */
package lanvivan.client.ua.com;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComDTCellRenderer;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTableSorter;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.ua.RJUAGuidance;
import lanvivan.client.ua.RJUAPanel;
import lanvivan.client.ua.data.RJUAFCSInf;
import lanvivan.client.ua.data.RJUAHostInf;
import lanvivan.client.ua.data.RJUAPortInf;
import lanvivan.client.ua.data.RJUASetPortInf;
import lanvivan.client.ua.data.RJUATargetInf;
import lanvivan.client.ua.dlg.RJUAInfoDlg;
import lanvivan.client.ua.dlg.RJUAPortInfoDlg;
import lanvivan.client.ua.dlg.RJUASetPortDlg;
import lanvivan.serverux.dataimpl.LUNMAuthSwitchFCSPClass;
import lanvivan.serverux.dataimpl.LUNMAuthUserInfoFCSPClass;
import lanvivan.serverux.dataimpl.SetAuthSwitchFCSP;
import lanvivan.serverux.dataimpl.SetAuthUserInfoFCSP;

/**
 * ユーザ認証(UA)タブの本体。
 * ポート・ターゲットのツリーと、ポート・ファブリックスイッチ・ターゲット・ホストのユーザの表を表示し、
 * 表のメニューから認証設定のダイアログを開く。
 */
public class RJUADefPanel extends JPanel implements RJUAMacro {

	private RJDataControl m_dataCtl;
	private RJUAGuidance m_Guidance;
	private RJUAPanel m_Panel;
	/**
	 * Every popup menu checks this flag; only setBtnStatus sets it, together with the Apply and
	 * Cancel buttons.
	 */
	private boolean m_bModify = false;

	// ツリー
	private JTree m_Tree = new JTree();
	// 表: ポート、ファブリックスイッチ、ターゲット、ホスト
	private JTable m_PortTbl = new JTable();
	private JTable m_FCSTbl = new JTable();
	private JTable m_TargetTbl = new JTable();
	private JTable m_HostTbl = new JTable();
	/**
	 * Rows behind the tables. The port list also feeds the fabric switch table, one row per port.
	 * m_TargetRows can be the selected port's own TargetList rather than a copy.
	 */
	private ArrayList m_PortRows = new ArrayList();
	private ArrayList m_TargetRows = new ArrayList();
	private ArrayList m_HostRows = new ArrayList();
	/**
	 * Set by selectTree. m_SelPort is null unless a port or target node is selected, and
	 * m_SelTarget is null unless a target node is selected.
	 */
	private RJUAPortInf m_SelPort = null;
	private RJUATargetInf m_SelTarget = null;
	private JButton m_ApplyBtn;
	private JButton m_CancelBtn;
	// 保存した選択
	private String m_SavePath = null;

	public RJUADefPanel(RJDataControl dataCtl, RJUAGuidance guidance, RJUAPanel panel) {
		m_dataCtl = dataCtl;
		m_Guidance = guidance;
		m_Panel = panel;
		jbInit();
	}

	private void jbInit() {
		setLayout(new BorderLayout(4, 4));
		// Reads static RJUAGuidance entries, so RJUAGuidance.getGuidance must have run before this
		// panel is built, or these calls throw NullPointerException.
		setBackground(RJUAGuidance.COMclrLightGray.getColor());

		JLabel title = new JLabel(RJUAGuidance.TITLE.getGuidance());
		title.setFont(RJComFont.ppTitleFont);
		add(title, BorderLayout.NORTH);

		m_Tree.setCellRenderer(new RJComDTCellRenderer());
		// Placeholder tree that holds only the root until setTreeData runs.
		m_Tree.setModel(new DefaultTreeModel(new RJUATreeNode(RJUAGuidance.TREE_ROOT.getGuidance(), true, ROOT_NODE_SUB, 0)));
		m_Tree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				// Every selection change, including the one that setTreeData makes, refills the
				// tables.
				selectTree();
			}
		});
		m_Tree.addMouseListener(new RJUADefPanelClosure4(this));

		// Each table gets a row mouse listener, a header click listener and a header motion
		// listener, in that order.
		initTable(m_PortTbl, new RJUADefPanelClosure23(this), new RJUADefPanelClosure10(this), new RJUADefPanelClosure11(this));
		initTable(m_FCSTbl, new RJUADefPanelClosure27(this), new RJUADefPanelClosure30(this), new RJUADefPanelClosure31(this));
		initTable(m_TargetTbl, new RJUADefPanelClosure9(this), new RJUADefPanelClosure17(this), new RJUADefPanelClosure18(this));
		initTable(m_HostTbl, new RJUADefPanelClosure14(this), new RJUADefPanelClosure24(this), new RJUADefPanelClosure25(this));

		JPanel upper = new JPanel(new GridLayout(1, 2, 4, 0));
		upper.setOpaque(false);
		upper.add(titled(RJUAGuidance.PORT_TITLE, m_PortTbl));
		upper.add(titled(RJUAGuidance.FCS_TITLE, m_FCSTbl));
		JPanel lower = new JPanel(new GridLayout(1, 2, 4, 0));
		lower.setOpaque(false);
		lower.add(titled(RJUAGuidance.TARGET_TITLE, m_TargetTbl));
		lower.add(titled(RJUAGuidance.HOST_TITLE, m_HostTbl));
		JSplitPane tables = new JSplitPane(JSplitPane.VERTICAL_SPLIT, upper, lower);
		// Extra height goes half to each row of tables.
		tables.setResizeWeight(0.5);
		JSplitPane center = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(m_Tree), tables);
		// The tree gets a quarter of any extra width and the tables get the rest.
		center.setResizeWeight(0.25);
		center.setPreferredSize(new Dimension(940, 500));
		add(center, BorderLayout.CENTER);

		// Buttons come from RJUAPanel.newButton, and their clicks go back to its applyMode and
		// cancelMode.
		m_ApplyBtn = m_Panel.newButton(RJUAGuidance.APPLY.getGuidance());
		m_ApplyBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Apply disables itself before applyMode runs, so a second click cannot start the
				// same apply again; setBtnStatus(true) turns it back on.
				m_ApplyBtn.setEnabled(false);
				m_Panel.applyMode(e);
			}
		});
		m_CancelBtn = m_Panel.newButton(RJUAGuidance.CANCEL.getGuidance());
		m_CancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_Panel.cancelMode(e);
			}
		});
		JPanel south = new JPanel(new FlowLayout(FlowLayout.RIGHT, 8, 4));
		south.setOpaque(false);
		south.add(m_ApplyBtn);
		south.add(m_CancelBtn);
		add(south, BorderLayout.SOUTH);
	}

	private void initTable(JTable tbl, java.awt.event.MouseListener rows, java.awt.event.MouseListener head,
			java.awt.event.MouseMotionListener headDrag) {
		// setModel casts the model to RJComEETableModel when filling, so each table must keep this
		// model.
		tbl.setModel(new RJComEETableModel());
		tbl.setDefaultRenderer(Object.class, new RJComTblCRenderer());
		// With auto resize off, columns keep the widths that setModel sets.
		tbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		tbl.getTableHeader().setReorderingAllowed(false);
		tbl.addMouseListener(rows);
		tbl.getTableHeader().addMouseListener(head);
		tbl.getTableHeader().addMouseMotionListener(headDrag);
	}

	private JPanel titled(lanvivan.client.data.RJDataWndInf title, JTable tbl) {
		JPanel p = new JPanel(new BorderLayout());
		JLabel lbl = new JLabel(" " + title.getGuidance());
		lbl.setFont(RJComFont.labelFont);
		lbl.setOpaque(true);
		lbl.setBackground(RJUAGuidance.COMclrEspBlue1.getColor());
		lbl.setForeground(java.awt.Color.white);
		p.add(lbl, BorderLayout.NORTH);
		JScrollPane scr = new JScrollPane(tbl);
		scr.getViewport().setBackground(java.awt.Color.white);
		p.add(scr, BorderLayout.CENTER);
		return p;
	}

	//------------------------------------------------------------------ 表示

	/**
	 * 表示状態を保存する
	 */
	public void panel_set() {
		// Saves the current selection as text, or null when nothing is selected.
		TreePath path = m_Tree.getSelectionPath();
		m_SavePath = (path == null) ? null : path.toString();
	}

	/**
	 * 表示状態を初期化する
	 */
	public void panel_set2() {
		// With the path cleared, the next panel_get keeps the Fibre selection that setTreeData
		// made.
		m_SavePath = null;
	}

	/**
	 * 保存した表示状態に戻す
	 */
	public void panel_get() {
		if (m_SavePath == null) {
			return;
		}
		// Only visible rows are searched, and setTreeData expands every row, so all nodes can be
		// reached. The first row with an equal path string wins; when none matches, the selection
		// made by setTreeData stays.
		for (int i = 0; i < m_Tree.getRowCount(); i++) {
			TreePath path = m_Tree.getPathForRow(i);
			if (path.toString().equals(m_SavePath)) {
				m_Tree.setSelectionPath(path);
				break;
			}
		}
	}

	/**
	 * ツリーの作成: サブシステム - Fibre - ポート - ターゲット
	 */
	public void setTreeData() {
		// A new root and model are built on each call, so a saved TreePath object would no longer
		// match; panel_set keeps a string instead.
		RJUATreeNode root = new RJUATreeNode(RJUAGuidance.TREE_ROOT.getGuidance(), true, ROOT_NODE_SUB, 0);
		root.setIcon(FOLDER_OPEN_ICON);
		RJUATreeNode fibre = new RJUATreeNode(STRING_FIBRE, true, ROOT_NODE_FIBRE, 0);
		fibre.setIcon(FOLDER_OPEN_ICON);
		root.add(fibre);
		// Ports keep getPortList order, and each port node stores its name so that selectTree can
		// look its data up again.
		ArrayList ports = m_Panel.getPortList(STRING_FIBRE);
		for (int i = 0; i < ports.size(); i++) {
			RJUAPortInf port = (RJUAPortInf)ports.get(i);
			RJUATreeNode portNode = new RJUATreeNode(port.sPortName, true, ROOT_NODE_PORT, 0);
			portNode.setIcon(PORT_ICON);
			portNode.setAttr(port.iColor);
			portNode.setPortName(port.sPortName);
			fibre.add(portNode);
			for (int j = 0; j < port.TargetList.size(); j++) {
				RJUATargetInf target = (RJUATargetInf)port.TargetList.get(j);
				// Target nodes are leaves (second argument false) and also store the port name,
				// because selectTree looks target names up within a port.
				RJUATreeNode targetNode = new RJUATreeNode(target.sTargetName, false, ROOT_NODE_TARGET, 0);
				targetNode.setIcon(target.ICON);
				targetNode.setAttr(target.iTreeColor);
				targetNode.setPortName(port.sPortName);
				targetNode.setEnableFlg(target.iUAswitch);
				portNode.add(targetNode);
			}
		}
		m_Tree.setModel(new DefaultTreeModel(root));
		// getRowCount grows as rows expand, so the loop also reaches rows that appear below: root,
		// then Fibre, then each port.
		for (int i = 0; i < m_Tree.getRowCount(); i++) {
			m_Tree.expandRow(i);
		}
		// Selecting Fibre fires selectTree, which shows all ports with empty target and host
		// tables.
		m_Tree.setSelectionPath(new TreePath(fibre.getPath()));
	}

	/**
	 * ボタン・メニューの使用可否
	 */
	public void setBtnStatus(boolean enable) {
		// Turns the buttons and popup editing on or off together.
		m_bModify = enable;
		m_ApplyBtn.setEnabled(enable);
		m_CancelBtn.setEnabled(enable);
	}

	public JButton getApplyBtn() {
		return m_ApplyBtn;
	}

	/**
	 * ツリーで選んだノードの情報を表に表示する
	 */
	private void selectTree() {
		// Both selections are reset first, so a root selection, a Fibre selection or no selection
		// leaves them null.
		TreePath path = m_Tree.getSelectionPath();
		m_SelPort = null;
		m_SelTarget = null;
		ArrayList ports = m_Panel.getPortList(STRING_FIBRE);
		if (path != null) {
			RJUATreeNode node = (RJUATreeNode)path.getLastPathComponent();
			if (node.getStatus() == ROOT_NODE_PORT || node.getStatus() == ROOT_NODE_TARGET) {
				// A port or target node narrows the port and fabric switch tables to that one
				// port.
				m_SelPort = m_Panel.getPortInf(node.getPortName());
				ports = new ArrayList();
				ports.add(m_SelPort);
			}
			if (node.getStatus() == ROOT_NODE_TARGET) {
				m_SelTarget = m_Panel.getTargetInf(node.getPortName(), (String)node.getUserObject());
			}
		}
		setPortTbl(ports);
		// No port gives no targets, a port gives its whole TargetList, and a target gives only
		// that target.
		m_TargetRows = (m_SelPort == null) ? new ArrayList() : m_SelPort.TargetList;
		if (m_SelTarget != null) {
			m_TargetRows = new ArrayList();
			m_TargetRows.add(m_SelTarget);
		}
		// setHostTbl reads m_TargetRows, so it must run after m_TargetRows is set.
		setTargetTbl();
		setHostTbl();
	}

	private void setPortTbl(ArrayList ports) {
		m_PortRows = ports;
		Object[][] data = new Object[ports.size()][];
		// Fabric switch rows reuse the port list: one row per port, built from its FCSInf, with
		// the port name and port icon in the first cell.
		Object[][] fcs = new Object[ports.size()][];
		for (int i = 0; i < ports.size(); i++) {
			RJUAPortInf port = (RJUAPortInf)ports.get(i);
			// The first cell of each row also holds the port object, which rowInf reads back.
			data[i] = new Object[] { row(cell(port.sPortName, port.iColor, PORT_ICON), port),
					cell(Integer.toString(port.iTimeOut), port.iTimeOutCol, 0),
					cell(Integer.toString(port.iIntVal), port.iIntValCol, 0),
					cell(Integer.toString(port.iFrequency), port.iFrequencyCol, 0),
					cell(port.sDefUserName, port.iPortSetColor, 0) };
			RJUAFCSInf f = port.FCSInf;
			fcs[i] = new Object[] { row(cell(port.sPortName, f.iSetColor, PORT_ICON), port),
					cell(RJUAComUty.getsUAswitch(f.iUAswitch), f.iSetColor, 0),
					cell(f.sUAswitchMode, f.iSetColor, 0),
					cell(f.sUserName, f.iUserColor, 0) };
		}
		setModel(m_PortTbl, data, new Object[] { RJUAGuidance.PORTTBL_PORT.getGuidance(),
				RJUAGuidance.PORTTBL_TIMEOUT.getGuidance(), RJUAGuidance.PORTTBL_INTERVAL.getGuidance(),
				RJUAGuidance.PORTTBL_FREQUENCY.getGuidance(), RJUAGuidance.PORTTBL_USER.getGuidance() }, PORT_COLUMN_SIZE);
		setModel(m_FCSTbl, fcs, new Object[] { RJUAGuidance.FCSTBL_PORT.getGuidance(),
				RJUAGuidance.FCSTBL_SWITCH.getGuidance(), RJUAGuidance.FCSTBL_MODE.getGuidance(),
				RJUAGuidance.FCSTBL_USER.getGuidance() }, FCS_COLUMN_SIZE);
	}

	private void setTargetTbl() {
		Object[][] data = new Object[m_TargetRows.size()][];
		for (int i = 0; i < data.length; i++) {
			RJUATargetInf t = (RJUATargetInf)m_TargetRows.get(i);
			// The number column shows iTargetID through RJComUty.itoh with 2 as second argument;
			// the first three cells take iNoColor and the user cell takes iUserColor.
			data[i] = new Object[] { row(cell(RJComUty.itoh(t.iTargetID, 2), t.iNoColor, t.ICON), t),
					cell(t.sTargetName, t.iNoColor, 0),
					cell(RJUAComUty.getsUAswitch(t.iUAswitch), t.iNoColor, 0),
					cell(t.sUserName, t.iUserColor, 0) };
		}
		setModel(m_TargetTbl, data, new Object[] { RJUAGuidance.TARGETTBL_NO.getGuidance(),
				RJUAGuidance.TARGETTBL_NAME.getGuidance(), RJUAGuidance.TARGETTBL_SWITCH.getGuidance(),
				RJUAGuidance.TARGETTBL_USER.getGuidance() }, TARGET_COLUMN_SIZE);
	}

	private void setHostTbl() {
		m_HostRows = new ArrayList();
		// Hosts of all listed targets are joined in target order, so a port selection shows every
		// host under that port.
		for (int i = 0; i < m_TargetRows.size(); i++) {
			m_HostRows.addAll(((RJUATargetInf)m_TargetRows.get(i)).HostList);
		}
		Object[][] data = new Object[m_HostRows.size()][];
		for (int i = 0; i < data.length; i++) {
			RJUAHostInf h = (RJUAHostInf)m_HostRows.get(i);
			data[i] = new Object[] { row(cell(h.sTargetName, h.iTargetColor, 0), h),
					cell(h.sUserName, h.iUserColor, 0),
					cell(h.sProtocol, h.iProtocolColor, 0) };
		}
		setModel(m_HostTbl, data, new Object[] { RJUAGuidance.HOSTTBL_NAME.getGuidance(),
				RJUAGuidance.HOSTTBL_USER.getGuidance(), RJUAGuidance.HOSTTBL_PROTOCOL.getGuidance() }, HOST_COLUMN_SIZE);
	}

	private RJComCellDat cell(String text, int color, int icon) {
		// Only whether the colour equals MODIFY_COLOR reaches the cell, as flag 1, otherwise 0;
		// all other colour values look the same in the table.
		return new RJComCellDat(text, 0, color == MODIFY_COLOR ? 1 : 0, icon);
	}

	private RJComCellDat row(RJComCellDat cell, Object inf) {
		cell.setInVisibleObject(inf);
		return cell;
	}

	/**
	 * 表の行の情報 (先頭列のセルが持つ)
	 */
	private Object rowInf(JTable tbl, int row) {
		// Reads the object from the first cell of the view row, so it stays correct after
		// RJComTableSorter reorders rows; initTable turns off header reordering, so view column 0
		// is always model column 0.
		return ((RJComCellDat)tbl.getValueAt(row, 0)).getInVisibleObject();
	}

	private void setModel(JTable tbl, Object[][] data, Object[] head, int[] width) {
		((RJComEETableModel)tbl.getModel()).setDataVector(data, head);
		// Widths apply to as many columns as both arrays cover; any further columns keep the
		// default width.
		for (int i = 0; i < head.length && i < width.length; i++) {
			tbl.getColumnModel().getColumn(i).setPreferredWidth(width[i]);
		}
	}

	/**
	 * 変更後の表示を更新する
	 */
	private void refreshView() {
		// Save, rebuild, restore: setTreeData selects Fibre, then panel_get moves back to the
		// saved node if it still exists, and each selection refills the tables from the updated
		// data.
		panel_set();
		setTreeData();
		panel_get();
	}

	//------------------------------------------------------------------ マウス

	public void tree_mouseReleased(MouseEvent e) {
	}

	public void Porttbl_mouseClicked(MouseEvent e) {
		// Nothing happens unless editing is enabled and at least one port row is selected.
		if (!e.isPopupTrigger() || !m_bModify || m_PortTbl.getSelectedRowCount() == 0) {
			return;
		}
		JPopupMenu menu = new JPopupMenu();
		menu.add(menuItem(RJUAGuidance.MENU_SETPORT.getGuidance(), new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				setPort();
			}
		}));
		JMenuItem defUser = menuItem(RJUAGuidance.MENU_DEFUSER.getGuidance(), new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				showPortInfoDlg(DLGSTATUS_DEF_PORT, (RJUAPortInf)rowInf(m_PortTbl, m_PortTbl.getSelectedRow()));
			}
		});
		// Setting the port works on several rows, but the default user works only on exactly one.
		defUser.setEnabled(m_PortTbl.getSelectedRowCount() == 1);
		menu.add(defUser);
		menu.show(m_PortTbl, e.getX(), e.getY());
	}

	public void FCStbl_mouseClicked(MouseEvent e) {
		// The fabric switch menu needs exactly one row, and its port object is captured when the
		// menu opens.
		if (!e.isPopupTrigger() || !m_bModify || m_FCSTbl.getSelectedRowCount() != 1) {
			return;
		}
		final RJUAPortInf port = (RJUAPortInf)rowInf(m_FCSTbl, m_FCSTbl.getSelectedRow());
		JPopupMenu menu = new JPopupMenu();
		menu.add(menuItem(RJUAGuidance.MENU_FCSUSER.getGuidance(), new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				showPortInfoDlg(DLGSTATUS_FCS, port);
			}
		}));
		JMenuItem on = menuItem(RJUAGuidance.MENU_SWITCHON.getGuidance(), new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				setFCSSwitch(port, SWITCH_ON);
			}
		});
		// Only the switch item that would change the current state is enabled.
		on.setEnabled(port.FCSInf.iUAswitch != SWITCH_ON);
		menu.add(on);
		JMenuItem off = menuItem(RJUAGuidance.MENU_SWITCHOFF.getGuidance(), new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				setFCSSwitch(port, SWITCH_OFF);
			}
		});
		off.setEnabled(port.FCSInf.iUAswitch == SWITCH_ON);
		menu.add(off);
		menu.show(m_FCSTbl, e.getX(), e.getY());
	}

	public void Targettbl_mouseClicked(MouseEvent e) {
		// Requires a port or target node in the tree, not just a selected table row.
		if (!e.isPopupTrigger() || !m_bModify || m_TargetTbl.getSelectedRowCount() != 1 || m_SelPort == null) {
			return;
		}
		final RJUATargetInf target = (RJUATargetInf)rowInf(m_TargetTbl, m_TargetTbl.getSelectedRow());
		JPopupMenu menu = new JPopupMenu();
		menu.add(menuItem(RJUAGuidance.MENU_TARGETUSER.getGuidance(), new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				ArrayList list = new ArrayList();
				list.add(target);
				showInfoDlg(DLGSTATUS_TBL_SEC, list, target.sTargetName, target.sUserName);
			}
		}));
		JMenuItem on = menuItem(RJUAGuidance.MENU_SWITCHON.getGuidance(), new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				setTargetSwitch(target, SWITCH_ON);
			}
		});
		on.setEnabled(target.iUAswitch != SWITCH_ON);
		menu.add(on);
		JMenuItem off = menuItem(RJUAGuidance.MENU_SWITCHOFF.getGuidance(), new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				setTargetSwitch(target, SWITCH_OFF);
			}
		});
		off.setEnabled(target.iUAswitch == SWITCH_ON);
		menu.add(off);
		menu.show(m_TargetTbl, e.getX(), e.getY());
	}

	public void Hosttbl_mouseClicked(MouseEvent e) {
		// The host menu needs a selected port with at least one target; adding works without a
		// selected host row.
		if (!e.isPopupTrigger() || !m_bModify || m_SelPort == null || m_SelPort.TargetList.isEmpty()) {
			return;
		}
		// The selected row is taken when the menu opens and used later by the change and delete
		// actions; with no selection it is -1, which disables both.
		final int row = m_HostTbl.getSelectedRow();
		JPopupMenu menu = new JPopupMenu();
		menu.add(menuItem(RJUAGuidance.MENU_ADDHOST.getGuidance(), new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				// The target name is prefilled only when a target node is selected; the dialog
				// gets all targets of the port.
				String name = (m_SelTarget == null) ? "" : m_SelTarget.sTargetName;
				showInfoDlg(DLGSTATUS_TBL_ADD, m_SelPort.TargetList, name, "");
			}
		}));
		JMenuItem chg = menuItem(RJUAGuidance.MENU_CHGHOST.getGuidance(), new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				RJUAHostInf host = (RJUAHostInf)rowInf(m_HostTbl, row);
				ArrayList list = new ArrayList();
				// The host's target is looked up again by port and target name, and that target is
				// passed to the dialog.
				list.add(m_Panel.getTargetInf(m_SelPort.sPortName, host.sTargetName));
				showInfoDlg(DLGSTATUS_TBL_CHG, list, host.sTargetName, host.sUserName);
			}
		});
		chg.setEnabled(row >= 0 && m_HostTbl.getSelectedRowCount() == 1);
		menu.add(chg);
		JMenuItem del = menuItem(RJUAGuidance.MENU_DELHOST.getGuidance(), new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				delHost((RJUAHostInf)rowInf(m_HostTbl, row));
			}
		});
		del.setEnabled(row >= 0 && m_HostTbl.getSelectedRowCount() == 1);
		menu.add(del);
		menu.show(m_HostTbl, e.getX(), e.getY());
	}

	private JMenuItem menuItem(String text, ActionListener al) {
		JMenuItem item = new JMenuItem(text);
		item.addActionListener(al);
		return item;
	}

	//------------------------------------------------------------------ 設定

	/**
	 * ポートの認証設定 (タイムアウト・ログ削除インターバル・頻度)
	 */
	private void setPort() {
		// Porttbl_mouseClicked opens the menu only with a row selected, so list.get(0) has an
		// element; the timeout, interval and frequency of the first selected port fill the dialog.
		int[] rows = m_PortTbl.getSelectedRows();
		ArrayList list = new ArrayList();
		for (int i = 0; i < rows.length; i++) {
			list.add(rowInf(m_PortTbl, rows[i]));
		}
		RJUAPortInf first = (RJUAPortInf)list.get(0);
		RJUASetPortInf set = new RJUASetPortInf();
		set.sTimeOut = Integer.toString(first.iTimeOut);
		set.sInterval = Integer.toString(first.iIntVal);
		set.sFrequency = Integer.toString(first.iFrequency);
		RJUASetPortDlg dlg = new RJUASetPortDlg(RJComUty.getTopFrame(this), m_dataCtl);
		dlg.show(list, set);
		// Results count only when the dialog ends with OK; they go to setApplyData2, and then the
		// view refreshes.
		if (dlg.isOK()) {
			m_Panel.setApplyData2(dlg.getApplyData());
			refreshView();
		}
	}

	private void showPortInfoDlg(int flg, RJUAPortInf port) {
		RJUAPortInfoDlg dlg = new RJUAPortInfoDlg(RJComUty.getTopFrame(this), m_dataCtl);
		dlg.show(flg, port);
		if (dlg.isOK()) {
			m_Panel.setApplyData2(dlg.getApplyData());
			refreshView();
		}
	}

	private void showInfoDlg(int flg, ArrayList targets, String targetName, String userName) {
		RJUAInfoDlg dlg = new RJUAInfoDlg(RJComUty.getTopFrame(this), m_dataCtl);
		dlg.show(flg, targets, targetName, userName, m_SelPort);
		// Only a result that is non-null and not an ArrayList goes to setApplyData; any other
		// result applies and refreshes nothing.
		if (dlg.isOK() && dlg.getApplyData() != null && !(dlg.getApplyData() instanceof ArrayList)) {
			m_Panel.setApplyData(dlg.getApplyData());
			refreshView();
		}
	}

	private void setTargetSwitch(RJUATargetInf target, int sw) {
		// The target object is changed in place, so the tree and tables show the new state after
		// refreshView; MODIFY_COLOR marks its number cells and tree node as changed.
		target.iUAswitch = sw;
		target.sUAswitch = RJUAComUty.getsUAswitch(sw);
		target.ICON = RJUAComUty.getiUAIcon(sw);
		target.iNoColor = MODIFY_COLOR;
		target.iTreeColor = MODIFY_COLOR;
		m_Panel.AuthenticationApplyData(target, sw, "");
		refreshView();
	}

	private void setFCSSwitch(RJUAPortInf port, int sw) {
		RJUAFCSInf fcs = port.FCSInf;
		// The port's FCSInf is changed and marked, and then a one-element SetAuthSwitchFCSP
		// carrying port ID, switch, mode, user name bytes and secret goes to setApplyData.
		fcs.setSwitch(sw);
		fcs.iSetColor = MODIFY_COLOR;
		port.iColor = MODIFY_COLOR;
		SetAuthSwitchFCSP data = new SetAuthSwitchFCSP();
		data.authSwitch = new LUNMAuthSwitchFCSPClass[1];
		data.authSwitch[0] = new LUNMAuthSwitchFCSPClass();
		data.authSwitch[0].nPortID = port.iPortID;
		data.authSwitch[0].nFabricSwitch = sw;
		data.authSwitch[0].nInteractive = fcs.iUAswitchMode;
		data.authSwitch[0].bSwitchUserName = RJUAComUty.getUserName_stob(fcs.sUserName);
		data.authSwitch[0].strSwitchSeceret = fcs.sSecret;
		m_Panel.setApplyData(data);
		refreshView();
	}

	/**
	 * ホストのユーザの削除
	 */
	private void delHost(RJUAHostInf host) {
		Object[] items = { RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL };
		RJDataMsg msg = m_Panel.getMsg(FUNCID, MSG_AUTENTICATION);
		// items[0] is OK, so only result 0 goes on; any other result leaves the host in place.
		if (RJComDialog.show(this, msg, 0, items, items[0]) != 0) {
			return;
		}
		// m_SelPort is non-null here because the host menu opens only with a port selected.
		RJUATargetInf target = m_Panel.getTargetInf(m_SelPort.sPortName, host.sTargetName);
		// The host leaves the target's list at once; the request below is built from its old user
		// name and its secret.
		target.HostList.remove(host);
		target.iTreeColor = MODIFY_COLOR;
		m_SelPort.iColor = MODIFY_COLOR;
		SetAuthUserInfoFCSP data = new SetAuthUserInfoFCSP();
		data.authUserInfo = new LUNMAuthUserInfoFCSPClass[1];
		data.authUserInfo[0] = new LUNMAuthUserInfoFCSPClass();
		data.authUserInfo[0].nPortID = m_SelPort.iPortID;
		data.authUserInfo[0].nHostgroupID = target.iTargetID;
		data.authUserInfo[0].nSetKind = HOST_DEL;
		data.authUserInfo[0].bUserName = RJUAComUty.getUserName_stob(host.sUserName_Old);
		data.authUserInfo[0].bChangeUserName = RJComUty.stob(STRING_USERCLR);
		data.authUserInfo[0].strSecret = host.sSecret;
		m_Panel.setApplyData(data);
		refreshView();
	}

	//------------------------------------------------------------------ 表のヘッダ

	public void tblHeaderClicked(MouseEvent e) {
		// Header clicks map to tables: tblHeaderClicked sorts the port table, 2 the target table,
		// 3 the host table and 4 the fabric switch table; tblHeadValueChanged follows the same
		// order.
		sortTable(m_PortTbl, e);
	}

	public void tblHeaderClicked2(MouseEvent e) {
		sortTable(m_TargetTbl, e);
	}

	public void tblHeaderClicked3(MouseEvent e) {
		sortTable(m_HostTbl, e);
	}

	public void tblHeaderClicked4(MouseEvent e) {
		sortTable(m_FCSTbl, e);
	}

	/**
	 * 表をクリックした列で並べ替える (行の情報は先頭列のセルが持つので並べ替えても対応する)
	 */
	private void sortTable(JTable tbl, MouseEvent e) {
		// The view column under the pointer becomes a model index; outside any column
		// getColumnIndexAtX gives -1, which convertColumnIndexToModel returns unchanged and the
		// check below skips.
		int col = tbl.convertColumnIndexToModel(tbl.getColumnModel().getColumnIndexAtX(e.getX()));
		// Only single clicks sort.
		if (e.getClickCount() == 1 && col >= 0) {
			new RJComTableSorter(tbl).Sort(col);
		}
	}

	public void tblHeadValueChanged() {
		headWidth(m_PortTbl);
	}

	public void tblHeadValueChanged2() {
		headWidth(m_TargetTbl);
	}

	public void tblHeadValueChanged3() {
		headWidth(m_HostTbl);
	}

	public void tblHeadValueChanged4() {
		headWidth(m_FCSTbl);
	}

	private void headWidth(JTable tbl) {
		JTableHeader header = tbl.getTableHeader();
		// Stretches the header's preferred width to the table's current width; before layout that
		// width is 0 and the header is left alone.
		Dimension size = tbl.getSize();
		Dimension headSize = header.getPreferredSize();
		if (size.width > 0) {
			headSize.width = size.width;
			header.setPreferredSize(headSize);
		}
	}
}
