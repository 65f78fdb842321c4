/*
 * Main LDEV security tab. It builds a tree of the current LDKC with folders of security, host and
 * LDEV groups, shows the hosts or LDEVs of the selected group in one table, and opens setting and
 * list dialogs from a popup menu. RJLdSecDataCtrl holds the security data and change flags. The
 * dialog, delete and Cancel actions end with makeTree and initButton, so the tree and the
 * Apply/Cancel state follow that data. showSecurityData reads the data again from the device, and
 * Apply calls ApplyStart and then reads again.
 */
package lanvivan.client.ldsec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataDSHostGrp;
import lanvivan.client.data.RJDataDSLdevGrp;
import lanvivan.client.data.RJDataDSSecurityGrp;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.horc.RJRCCellDatExt;

/***
 * LDEV Security メイン画面.
 * LDKCのセキュリティグループ、ホストグループ、LDEVグループをツリーに、
 * 選んだグループのホスト・LDEVをテーブルに表示する。
 * ツリーのメニューから各設定ダイアログ・一覧ダイアログを開き、Applyで装置に設定する。
 */
public class RJLdSecMainPnl extends RJcTabPanel implements RJLdSecMacro {

	/** ツリーノードの種類 */
	static final int NODE_ROOT = 0;
	/**
	 * Kinds stored in TreeItem.iKind. Only NODE_SG, NODE_HG and NODE_LG carry a group name and can
	 * be set or deleted from the menu. NODE_ROOT is also used as the kind when nothing is
	 * selected.
	 */
	static final int NODE_LDKC = 1;
	static final int NODE_SG_FOLDER = 2;
	static final int NODE_HG_FOLDER = 3;
	static final int NODE_LG_FOLDER = 4;
	static final int NODE_SG = 5;
	static final int NODE_HG = 6;
	static final int NODE_LG = 7;

	/** ダイアログの番号 (RJLdSecComCtrl#comDialogCtrl) */
	static final int DLG_SETSECGRP = 1;
	/**
	 * Passed to comDialogCtrl as the dialog id. DLG_SPECIFY_HG and DLG_SPECIFY_LG are never put on
	 * a menu; openDialog derives them from DLG_SPECIFY_SG.
	 */
	static final int DLG_SETHOSTGRP = 2;
	static final int DLG_SETLDEVGRP = 3;
	static final int DLG_SETHOST = 4;
	static final int DLG_SETLDEV = 5;
	static final int DLG_SPECIFY_HG = 6;
	static final int DLG_SPECIFY_LG = 7;
	static final int DLG_HTOS = 9;
	static final int DLG_HTOL = 10;
	static final int DLG_LTOS = 11;
	static final int DLG_LTOH = 12;
	static final int DLG_HGTOS = 14;
	static final int DLG_LGTOS = 15;
	static final int DLG_SETPORT = 16;
	static final int DLG_HGTOP = 17;
	static final int DLG_SPECIFY_SG = 18;

	/** プログラムプロダクト未インストールのメッセージ */
	private static final int MSG_FUNC = 110;
	/**
	 * Message pair passed to getMsg by showPanel when the program product check fails.
	 */
	private static final int MSG_NOPP = 65092;

	/**
	 * Created in the constructor with this panel. It gives every part of the panel its strings,
	 * colors, data and common controller.
	 */
	RJLdSecDataCtrl DataCtrl;

	/** 編集モードで表示しているか */
	boolean bEdit = false;

	JLabel m_TreeLbl = new JLabel();
	/**
	 * Created in createCenterComponent. makeTree clears and refills its children, while the root
	 * item itself stays.
	 */
	DefaultMutableTreeNode m_RootNode;
	DefaultTreeModel m_TreeModel;
	JTree m_Tree;
	/**
	 * Shared by every table view: host list, LDEV list or one message cell. Each view rebuilds it
	 * through makeTable.
	 */
	JTable m_Tbl = new JTable();
	JButton m_ApplyBtn = new JButton();
	JButton m_CancelBtn = new JButton();
	/**
	 * Built once in createPopupMenu; m_Tree_mouseEvent enables its menus for the clicked node
	 * before showing it.
	 */
	JPopupMenu m_TreePop = new JPopupMenu();
	JMenu m_ListMenu = new JMenu();
	JMenu m_AddChgMenu = new JMenu();
	JMenu m_SetMenu = new JMenu();
	JMenuItem m_DelMenu = new JMenuItem();

	/** ツリーのノード: 種類と名前 */
	static class TreeItem {
		/**
		 * szName is the group name used for lookups and is null for the root, LDKC and folder
		 * nodes; szText is the label.
		 */
		final int iKind;
		final String szName;
		final String szText;

		TreeItem(int iKind, String szName, String szText) {
			this.iKind = iKind;
			this.szName = szName;
			this.szText = szText;
		}

		/**
		 * JTree shows a DefaultMutableTreeNode by its user object's toString, so this is the shown
		 * label.
		 */
		public String toString() {
			return szText;
		}
	}

	public RJLdSecMainPnl() {
		super();
		// DataCtrl must exist before the create methods run, since each reads its strings and
		// colors.
		DataCtrl = new RJLdSecDataCtrl(getDataCtl(), this);
		initInstance();
	}

	public String getWindowName() {
		return "LdSec";
	}

	public String getTabTitle() {
		return DataCtrl.st.DSEC_MN_LBL_TITLE.getGuidance();
	}

	protected JComponent createNorthComponent() {
		JLabel title = new JLabel(DataCtrl.st.DSEC_MN_LBL_TITLE.getGuidance());
		title.setFont(RJComFont.dlgTitleFont);
		title.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
		title.setBorder(BorderFactory.createEmptyBorder(4, 8, 4, 8));
		return title;
	}

	protected JComponent createCenterComponent() {
		// This must run before makeTree, which needs the root node, model and tree created here.
		m_RootNode = new DefaultMutableTreeNode(
			new TreeItem(NODE_ROOT, null, DataCtrl.st.DSEC_MN_TR_ROOT.getGuidance()));
		m_TreeModel = new DefaultTreeModel(m_RootNode);
		m_Tree = new JTree(m_TreeModel);
		// Single selection means getSelectedItem, the menus and the dialogs always act on exactly
		// one node.
		m_Tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		m_Tree.setFont(RJComFont.itemFont);
		m_Tree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				m_Tree_valueChanged();
			}
		});
		// Both press and release are passed on because platforms differ in which of the two is the
		// popup trigger.
		m_Tree.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				m_Tree_mouseEvent(e);
			}

			public void mouseReleased(MouseEvent e) {
				m_Tree_mouseEvent(e);
			}
		});
		createPopupMenu();

		m_TreeLbl.setText(DataCtrl.st.DSEC_MN_LBL_TREE.getGuidance());
		m_TreeLbl.setFont(RJComFont.labelFont);
		m_TreeLbl.setForeground(DataCtrl.st.DSEC_CLR_FG_WHT.getColor());
		m_TreeLbl.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
		m_TreeLbl.setOpaque(true);
		m_TreeLbl.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		JPanel treePnl = new JPanel(new BorderLayout(4, 4));
		treePnl.setOpaque(false);
		treePnl.add(m_TreeLbl, BorderLayout.NORTH);
		treePnl.add(new JScrollPane(m_Tree), BorderLayout.CENTER);

		JScrollPane tblScr = new JScrollPane(m_Tbl);
		tblScr.getViewport().setBackground(DataCtrl.st.DSEC_CLR_TBL_BG.getColor());
		JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, treePnl, tblScr);
		// Starting width of the tree side, in pixels.
		split.setDividerLocation(260);
		split.setOpaque(false);
		split.setBorder(BorderFactory.createEmptyBorder());
		// The table starts with the message cell until a group node is selected.
		showMessageTable();
		return split;
	}

	protected JComponent createSouthComponent() {
		initButton(m_ApplyBtn, DataCtrl.st.DSEC_MN_BTN_APPLY.getGuidance());
		initButton(m_CancelBtn, DataCtrl.st.DSEC_MN_BTN_CANCEL.getGuidance());
		m_ApplyBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_ApplyBtn_actionPerformed(e);
			}
		});
		m_CancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_CancelBtn_actionPerformed(e);
			}
		});
		JPanel btnPnl = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 4));
		btnPnl.setOpaque(false);
		btnPnl.add(m_ApplyBtn);
		btnPnl.add(m_CancelBtn);
		return btnPnl;
	}

	private void initButton(JButton btn, String text) {
		btn.setFont(RJComFont.buttonFont);
		btn.setText(text);
		btn.setPreferredSize(new Dimension(90, 24));
		btn.setBackground(DataCtrl.st.DSEC_CLR_BG_BTN.getColor());
		btn.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
	}

	/**
	 * Each item keeps its dialog id in its listener, so a click goes straight to openDialog with
	 * that id.
	 */
	private JMenuItem addMenuItem(JComponent menu, String text, final int dlgID) {
		JMenuItem item = new JMenuItem(text);
		item.setFont(RJComFont.menuFont);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				openDialog(dlgID);
			}
		});
		menu.add(item);
		return item;
	}

	private void createPopupMenu() {
		RJLdSecString st = DataCtrl.st;
		m_ListMenu.setText(st.DSEC_MN_MENU_LIST.getGuidance());
		m_ListMenu.setFont(RJComFont.menuFont);
		addMenuItem(m_ListMenu, st.DSEC_MN_MENU_HTOS.getGuidance(), DLG_HTOS);
		addMenuItem(m_ListMenu, st.DSEC_MN_MENU_HTOL.getGuidance(), DLG_HTOL);
		addMenuItem(m_ListMenu, st.DSEC_MN_MENU_LTOS.getGuidance(), DLG_LTOS);
		addMenuItem(m_ListMenu, st.DSEC_MN_MENU_LTOH.getGuidance(), DLG_LTOH);
		addMenuItem(m_ListMenu, st.DSEC_MN_MENU_HgToS.getGuidance(), DLG_HGTOS);
		addMenuItem(m_ListMenu, st.DSEC_MN_MENU_LgToS.getGuidance(), DLG_LGTOS);
		addMenuItem(m_ListMenu, st.DSEC_MN_MENU_HgToP.getGuidance(), DLG_HGTOP);

		m_AddChgMenu.setText(st.DSEC_MN_MENU_ADDCHG.getGuidance());
		m_AddChgMenu.setFont(RJComFont.menuFont);
		addMenuItem(m_AddChgMenu, st.DSEC_MN_MENU_SEC.getGuidance(), DLG_SETSECGRP);
		addMenuItem(m_AddChgMenu, st.DSEC_MN_MENU_HOST.getGuidance(), DLG_SETHOSTGRP);
		addMenuItem(m_AddChgMenu, st.DSEC_MN_MENU_LDEV.getGuidance(), DLG_SETLDEVGRP);

		m_SetMenu.setText(st.DSEC_MN_MENU_SET.getGuidance());
		m_SetMenu.setFont(RJComFont.menuFont);
		addMenuItem(m_SetMenu, st.DSEC_MN_MENU_HOST.getGuidance(), DLG_SETHOST);
		addMenuItem(m_SetMenu, st.DSEC_MN_MENU_LDEV.getGuidance(), DLG_SETLDEV);
		// One menu entry serves security, host and LDEV groups; openDialog picks the dialog by the
		// selected node.
		addMenuItem(m_SetMenu, st.DSEC_MN_MENU_SEC.getGuidance(), DLG_SPECIFY_SG);
		addMenuItem(m_SetMenu, st.DSEC_MN_MENU_PORT.getGuidance(), DLG_SETPORT);

		m_DelMenu.setText(st.DSEC_MN_MENU_DEL.getGuidance());
		m_DelMenu.setFont(RJComFont.menuFont);
		m_DelMenu.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_DelMenu_actionPerformed(e);
			}
		});

		m_TreePop.add(m_ListMenu);
		m_TreePop.add(m_AddChgMenu);
		m_TreePop.add(m_SetMenu);
		m_TreePop.add(m_DelMenu);
	}

	//////////////////////////////////////////////////////// 表示

	/**
	 * LDEV Security のプログラムプロダクトを確認してから表示する。
	 */
	public boolean showPanel(boolean editFlag) {
		// Without the program product the panel is not shown. One OK-only message appears and
		// false is returned.
		if (!DataCtrl.getPpStat()) {
			putLog("[DSEC]", "[MainPnl]", "showPanel:No LDEV Security PP.", 0);
			Object[] options = { RJComUty.CAPTION_MSG_OK };
			RJComDialog.show(this, getMsg(MSG_FUNC, MSG_NOPP), 0, options, options[0]);
			return false;
		}
		return showSecurityData();
	}

	/**
	 * LDKCのセキュリティ情報を装置から読み直して表示する。
	 */
	boolean showSecurityData() {
		// Edit mode is read again on each load so the buttons and menus follow the current mode.
		bEdit = DataCtrl.getNowMode();
		boolean bRet = false;
		try {
			RJCom.waitCursor(this);
			// On a failed read, bRet stays false, so bInit becomes false and makeTree leaves only
			// the root node.
			DataCtrl.removeAllSecInf();
			DataCtrl.resetChgFlg();
			if (DataCtrl.getLdkcIndex()) {
				// 表示中のLDKCが無くなっていれば先頭のLDKCを表示する
				if (DataCtrl.getEqpLdkcSize() > 0 && !DataCtrl.aiLdkcList.contains(Integer.valueOf(DataCtrl.getLdkc()))) {
					DataCtrl.setLdkc(DataCtrl.getLdkc(0));
				}
				bRet = DataCtrl.getDSECData(DataCtrl.getLdkc());
			}
		} catch (RJDataException e) {
			DataCtrl.showConnectErrMsg(e, this);
		} finally {
			// The cursor is restored in finally so an exception from the read does not leave the
			// wait cursor.
			RJCom.defCursor(this);
		}
		// bInit gates the tree content, the popup menu and the Apply/Cancel state, so a failed
		// read leaves them all off.
		DataCtrl.bInit = bRet;
		makeTree();
		initButton();
		return bRet;
	}

	/**
	 * セキュリティ情報からツリーを作り直す。選んでいたノードを選び直す。
	 */
	void makeTree() {
		// The old selection is taken before its nodes are discarded; it is matched again by kind
		// and name, not by node object.
		TreeItem selected = getSelectedItem();
		m_RootNode.removeAllChildren();
		DefaultMutableTreeNode select = null;
		// With no data or no LDKC only the root remains, nothing is selected and the message table
		// is shown.
		if (DataCtrl.bInit && DataCtrl.getLdkc() != -1) {
			RJLdSecString st = DataCtrl.st;
			DefaultMutableTreeNode ldkc = new DefaultMutableTreeNode(
				new TreeItem(NODE_LDKC, null, DataCtrl.getLdkcName(DataCtrl.getLdkc())));
			DefaultMutableTreeNode sgFolder = new DefaultMutableTreeNode(
				new TreeItem(NODE_SG_FOLDER, null, st.DSEC_MN_TR_SG.getGuidance()));
			DefaultMutableTreeNode hgFolder = new DefaultMutableTreeNode(
				new TreeItem(NODE_HG_FOLDER, null, st.DSEC_MN_TR_HG.getGuidance()));
			DefaultMutableTreeNode lgFolder = new DefaultMutableTreeNode(
				new TreeItem(NODE_LG_FOLDER, null, st.DSEC_MN_TR_LG.getGuidance()));
			m_RootNode.add(ldkc);
			ldkc.add(sgFolder);
			ldkc.add(hgFolder);
			ldkc.add(lgFolder);
			RJDataDSSecurityGrp[] sg = DataCtrl.getSecGrpInf();
			// A null array from DataCtrl adds no nodes instead of failing.
			for (int i = 0; sg != null && i < sg.length; i++) {
				select = addGroupNode(sgFolder, NODE_SG, sg[i].szGrpName, selected, select);
			}
			RJDataDSHostGrp[] hg = DataCtrl.getHostGrpInf();
			for (int i = 0; hg != null && i < hg.length; i++) {
				select = addGroupNode(hgFolder, NODE_HG, hg[i].szGrpName, selected, select);
			}
			RJDataDSLdevGrp[] lg = DataCtrl.getLdevGrpInf();
			for (int i = 0; lg != null && i < lg.length; i++) {
				select = addGroupNode(lgFolder, NODE_LG, lg[i].szGrpName, selected, select);
			}
			// If the earlier group is gone, for example after a delete, the security group folder
			// is selected, which shows the message table.
			if (select == null) {
				select = sgFolder;
			}
		}
		m_TreeModel.reload();
		// getRowCount grows as rows expand, so one pass opens every level of the tree.
		for (int i = 0; i < m_Tree.getRowCount(); i++) {
			m_Tree.expandRow(i);
		}
		if (select != null) {
			// Selecting the path notifies the selection listener, which fills the table for that
			// node.
			m_Tree.setSelectionPath(new TreePath(select.getPath()));
		} else {
			showMessageTable();
		}
	}

	private DefaultMutableTreeNode addGroupNode(DefaultMutableTreeNode folder, int iKind, String szName,
			TreeItem selected, DefaultMutableTreeNode select) {
		// The name is both the lookup key and the label. With duplicates of one kind and name, the
		// last node added takes the selection.
		DefaultMutableTreeNode node = new DefaultMutableTreeNode(new TreeItem(iKind, szName, szName));
		folder.add(node);
		if (selected != null && selected.iKind == iKind && szName.equals(selected.szName)) {
			select = node;
		}
		return select;
	}

	TreeItem getSelectedItem() {
		TreePath path = m_Tree.getSelectionPath();
		if (path == null) {
			return null;
		}
		// Every node in this tree is created with a TreeItem, so this cast holds.
		return (TreeItem)((DefaultMutableTreeNode)path.getLastPathComponent()).getUserObject();
	}

	/**
	 * 選んだグループのホスト・LDEVをテーブルに表示する。
	 */
	void m_Tree_valueChanged() {
		TreeItem item = getSelectedItem();
		if (item == null) {
			showMessageTable();
			return;
		}
		// Only group nodes fill the table; the root, LDKC and folder nodes show the message.
		switch (item.iKind) {
			case NODE_SG:
				showHostTable(DataCtrl.getHostInf(item.szName));
				break;
			case NODE_HG:
				showHostTable(DataCtrl.getHostInfFromHostGrp(item.szName));
				break;
			case NODE_LG:
				showLdevTable(DataCtrl.getLdevGrpInf(item.szName));
				break;
			default:
				showMessageTable();
				break;
		}
	}

	private void showHostTable(ArrayList hosts) {
		// A null or empty host list shows the message rather than an empty table.
		if (hosts == null || hosts.size() == 0) {
			showMessageTable();
			return;
		}
		RJLdSecComCtrl.makeTable(m_Tbl, RJLdSecComCtrl.makeHostTable(hosts, DataCtrl),
			DataCtrl.getMainHostTblColumn(), null, null, DataCtrl);
	}

	private void showLdevTable(RJDataDSLdevGrp grp) {
		// A missing group or a group without a bitmap counts as holding no LDEVs.
		ArrayList ldevs = (grp == null || grp.iLdevBmp == null) ? new ArrayList()
			: DataCtrl.secInf.getLdevIdFromBitMap(grp.iLdevBmp);
		if (ldevs.size() == 0) {
			showMessageTable();
			return;
		}
		String[] column = DataCtrl.getMainLdevTblColumn();
		RJRCCellDatExt[][] cell = new RJRCCellDatExt[ldevs.size()][column.length];
		for (int i = 0; i < ldevs.size(); i++) {
			int iId = ((Integer)ldevs.get(i)).intValue();
			// The id packs the CU into the upper 16 bits and the LDEV number into the lower 16;
			// for 0x00020015, iCu is 2 and iLdev is 0x15 (21), each formatted by itoh with width
			// 2.
			int iCu = iId >> 16;
			int iLdev = iId & 0xFFFF;
			cell[i][0] = new RJRCCellDatExt(RJComUty.itoh(iCu, 2) + ":" + RJComUty.itoh(iLdev, 2), 0, 16);
			// The packed id is kept as cell data, so readers of the row get the id and not the
			// text.
			cell[i][0].setData(iId);
			for (int j = 1; j < column.length; j++) {
				// Every column after the first shows the DSEC_DTCL_NULL_STR text.
				cell[i][j] = new RJRCCellDatExt(DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance(), 0, 16);
			}
		}
		RJLdSecComCtrl.makeTable(m_Tbl, cell, column, null, null, DataCtrl);
	}

	private void showMessageTable() {
		// A one-row, one-column table whose column header comes from getMainMsgColumn.
		RJRCCellDatExt[][] cell = { { new RJRCCellDatExt(DataCtrl.st.DSEC_MN_TBL_MSG.getGuidance(), 0, 16) } };
		RJLdSecComCtrl.makeTable(m_Tbl, cell, DataCtrl.getMainMsgColumn(), null, null, DataCtrl);
	}

	void initButton() {
		// Apply and Cancel need all three: loaded data, a pending change and edit mode.
		boolean bChange = DataCtrl.bInit && DataCtrl.isChangeData();
		m_ApplyBtn.setEnabled(bEdit && bChange);
		m_CancelBtn.setEnabled(bEdit && bChange);
	}

	//////////////////////////////////////////////////////// メニュー

	void m_Tree_mouseEvent(MouseEvent e) {
		// Only popup triggers act, and only after data has loaded; all other presses and releases
		// are ignored.
		if (!m_TreePop.isPopupTrigger(e) || !DataCtrl.bInit) {
			return;
		}
		TreePath path = m_Tree.getPathForLocation(e.getX(), e.getY());
		// A right click on a node selects it first so the menu acts on that node; a click on empty
		// space keeps the old selection.
		if (path != null) {
			m_Tree.setSelectionPath(path);
		}
		TreeItem item = getSelectedItem();
		int iKind = (item == null) ? NODE_ROOT : item.iKind;
		// The list menu is always enabled. Add/change needs edit mode, and set and delete also
		// need a group node.
		m_AddChgMenu.setEnabled(bEdit);
		m_SetMenu.setEnabled(bEdit && (iKind == NODE_SG || iKind == NODE_HG || iKind == NODE_LG));
		m_DelMenu.setEnabled(bEdit && (iKind == NODE_SG || iKind == NODE_HG || iKind == NODE_LG));
		m_TreePop.show(m_Tree, e.getX(), e.getY());
	}

	/**
	 * ダイアログを開く。設定ダイアログの後はツリーを作り直す。
	 */
	void openDialog(int dlgID) {
		TreeItem item = getSelectedItem();
		String szName = (item == null) ? null : item.szName;
		int iKind = (item == null) ? NODE_ROOT : item.iKind;
		// For example, with a host group selected, the set menu's security item opens
		// DLG_SPECIFY_HG.
		if (dlgID == DLG_SPECIFY_SG) {
			dlgID = (iKind == NODE_HG) ? DLG_SPECIFY_HG : (iKind == NODE_LG) ? DLG_SPECIFY_LG : DLG_SPECIFY_SG;
		}
		// Host and port settings take a host group and LDEV settings an LDEV group; for a security
		// group node, that is the group assigned to it.
		if (dlgID == DLG_SETHOST || dlgID == DLG_SETPORT) {
			szName = hostGrpOf(item);
		} else if (dlgID == DLG_SETLDEV) {
			szName = ldevGrpOf(item);
		} else if ((dlgID == DLG_HGTOS || dlgID == DLG_HGTOP || dlgID == DLG_SETHOSTGRP) && iKind != NODE_HG) {
			szName = null;
		} else if ((dlgID == DLG_LGTOS || dlgID == DLG_SETLDEVGRP) && iKind != NODE_LG) {
			szName = null;
		} else if (dlgID == DLG_SETSECGRP && iKind != NODE_SG) {
			szName = null;
		}
		// The tree and buttons are rebuilt after every dialog, whatever it did.
		DataCtrl.comCtrl.comDialogCtrl(dlgID, szName, this);
		makeTree();
		initButton();
	}

	/** 選んだノードのホストグループ名 (セキュリティグループならその割り当て) */
	private String hostGrpOf(TreeItem item) {
		String szName = null;
		if (item != null && item.iKind == NODE_HG) {
			szName = item.szName;
		} else if (item != null && item.iKind == NODE_SG) {
			RJDataDSSecurityGrp grp = DataCtrl.getSecurityGrp(item.szName);
			szName = (grp == null) ? null : grp.szHostGrp;
		}
		return szName;
	}

	/** 選んだノードのLDEVグループ名 (セキュリティグループならその割り当て) */
	private String ldevGrpOf(TreeItem item) {
		String szName = null;
		if (item != null && item.iKind == NODE_LG) {
			szName = item.szName;
		} else if (item != null && item.iKind == NODE_SG) {
			RJDataDSSecurityGrp grp = DataCtrl.getSecurityGrp(item.szName);
			szName = (grp == null) ? null : grp.szLdevGrp;
		}
		return szName;
	}

	void m_DelMenu_actionPerformed(ActionEvent e) {
		TreeItem item = getSelectedItem();
		if (item == null) {
			return;
		}
		// Other node kinds change nothing here, but the tree and buttons are still rebuilt.
		if (item.iKind == NODE_SG) {
			DataCtrl.setDeleteSecGrp(item.szName);
		} else if (item.iKind == NODE_HG) {
			DataCtrl.setDeleteHostGrp(item.szName);
		} else if (item.iKind == NODE_LG) {
			DataCtrl.setDeleteLdevGrp(item.szName);
		}
		makeTree();
		initButton();
	}

	//////////////////////////////////////////////////////// Apply

	void m_ApplyBtn_actionPerformed(ActionEvent e) {
		// Any answer other than 0 to the confirmation stops the apply.
		if (RJLdSecComCtrl.showCheckMsg(this, 9102, DataCtrl) != 0) {
			return;
		}
		// The buttons and the top frame are off while ApplyStart runs; the frame is turned on
		// again in finally even if it throws.
		m_ApplyBtn.setEnabled(false);
		m_CancelBtn.setEnabled(false);
		setEnabledTopFrame(false);
		int iRet;
		try {
			iRet = DataCtrl.ApplyStart();
		} finally {
			setEnabledTopFrame(true);
		}
		putLog("[DSEC]", "[MainPnl]", "m_ApplyBtn_actionPerformed:ApplyStart=" + iRet, 0);
		// 7060 is the only return code shown as an internal error; any other code is just logged.
		if (iRet == 7060) {
			RJLdSecComCtrl.showInternalErrMsg(this, 7060, DataCtrl);
		}
		// Once ApplyStart returns, the data is read again whatever its return code, which also
		// resets the buttons.
		showSecurityData();
	}

	void m_CancelBtn_actionPerformed(ActionEvent e) {
		DataCtrl.resetSecInf();
		DataCtrl.resetChgFlg();
		makeTree();
		initButton();
	}

	//////////////////////////////////////////////////////// RJComPanel

	public boolean chkSts() {
		// Same test as initButton without the edit mode: true while loaded data has unapplied
		// changes.
		return DataCtrl.bInit && DataCtrl.isChangeData();
	}

	public boolean setModify(boolean modify) {
		// Edit mode, pending changes and buttons are updated only if the base class accepts the
		// mode change.
		boolean bRet = super.setModify(modify);
		if (bRet) {
			bEdit = DataCtrl.getNowMode();
			if (!modify) {
				// Leaving edit mode discards pending changes through the same path as the Cancel
				// button.
				m_CancelBtn_actionPerformed(null);
			}
			initButton();
		}
		return bRet;
	}

	public Color getBorderColor() {
		return DataCtrl.st.DSEC_CLR_PNL_BG.getColor();
	}

	public void rmvObj() {
		// Hides the popup before the base class removal.
		m_TreePop.setVisible(false);
		super.rmvObj();
	}
}
