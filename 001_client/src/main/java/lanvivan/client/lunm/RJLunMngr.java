/*
 * Builds the LUN manager tab: the port/host group/WWN tree, the WWNs connected to a port, the LUNs
 * of the selected host group, and the LDEVs of the chosen LDKC and CU, with Apply and Cancel
 * below. The constructor publishes this instance through RJLunGdata and RJLunDTAdapt, and the
 * element and drag-and-drop classes work with the panel through those statics. showPanel reloads
 * everything from the supplier and throws away pending edits. After that, tree selection drives
 * showLU, the port combo drives showWWN, and the LDKC combo drives setCUBox and then showLDEV.
 * m_bCmbDoing mutes the combo listeners while the boxes are refilled in code.
 */
package lanvivan.client.lunm;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragSource;
import java.awt.dnd.DropTarget;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataException;
import lanvivan.client.lunm.data.RJLunDataSupplier;
import lanvivan.client.lunm.data.RJLunHostElement;
import lanvivan.client.lunm.data.RJLunLDEVElement;
import lanvivan.client.lunm.data.RJLunWWNElement;
import lanvivan.client.lunm.dnd.RJLunDGAdapt;
import lanvivan.client.lunm.dnd.RJLunDTAdapt;
import lanvivan.client.port.RJLUNMPanel;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetailSUx;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serversx.data.RJiLDKCIndex;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 * LUパス・セキュリティ(LUN Manager)のタブパネル。
 * ポート・ホストグループ・WWNのツリー、ポートに接続しているWWN、選択したホストグループのLUN、
 * 選択したCUのLDEVを表示し、ツリーと表のメニュー、WWN追加・LUパス追加のボタンで編集する。
 */
public class RJLunMngr extends RJcTabPanel implements RJLunConstants {

	// ニックネームの最大文字数
	static final int NICKNAME_MAX = 32;

	// データサプライヤ
	protected RJLunDataSupplier m_Supplier;
	// 権限
	private boolean m_bPermission = false;
	// セキュリティOFFの確認を表示しない
	private boolean m_bSecOffNoShow = false;
	// コンボボックス更新中
	private boolean m_bCmbDoing = false;

	// 接続WWNの一覧
	public ArrayList m_WWNList = new ArrayList();

	// 部品
	private RJLunTreePanel m_TreePanel;
	private RJLunWWNTablePanel m_WWNTablePanel;
	private RJLunLUTablePanel m_LUTablePanel;
	private RJLunLDEVTablePanel m_LDEVTablePanel;
	/**
	 * Item 0 stands for no port and item i+1 for entry i of the supplier's port detail list, which
	 * is the mapping setPbox and showWWN assume.
	 */
	public JComboBox m_PortBox = new JComboBox();
	/**
	 * LDKC and CU items are two-digit hex strings that the code parses back with radix 16; for
	 * example "1A" becomes 26.
	 */
	public JComboBox m_LDKCBox = new JComboBox();
	public JComboBox m_CUBox = new JComboBox();
	/**
	 * setBtnStatus disables both add buttons after every reload.
	 */
	public JButton m_AddWWNBtn;
	public JButton m_AddPathBtn;
	private JButton m_ApplyBtn;
	private JButton m_CancelBtn;
	private JLabel m_WWNLbl = new JLabel();

	// ドラッグ＆ドロップ
	private RJLunDTAdapt m_DTAdapt;
	/**
	 * One drop adapter and one drag gesture adapter are shared by the tree and all three tables.
	 */
	private RJLunDGAdapt m_DGAdapt;

	/**
	 * The static references are set before jbInit builds the child panels. The permission flag
	 * read here feeds chkMode. If an exception occurs, its stack trace is printed and the
	 * constructor returns normally.
	 */
	public RJLunMngr() {
		try {
			RJDataControl dc = RJDataControl.getDataControl();
			m_Supplier = new RJLunDataSupplier(dc);
			RJLunGdata.m_LUNInstance = this;
			RJLunDTAdapt.m_LUNInstance = this;
			RJLunGdata.setDC(dc, m_Supplier);
			RJLunGdata.getGUIStr();
			RJLunGdata.m_iNickMaxSize = NICKNAME_MAX;
			RJLunGdata.m_DelPathList = new ArrayList();
			RJLunGdata.m_PossessionWWN = new ArrayList();
			m_bPermission = dc.getStartParamClass().getPermissionTABOption(1, 1);
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getWindowName() {
		return "LUNM";
	}

	/**
	 * Lays out the title at the top and a horizontal split in the middle. The left side holds the
	 * tree above the WWN panel, the right side holds the LU panel above the LDEV panel, and Apply
	 * and Cancel sit at the bottom.
	 */
	void jbInit() throws Exception {
		setLayout(new BorderLayout(4, 4));
		setBackground(RJLunGdata.GC_thisBg);

		JLabel title = new JLabel(RJLunGdata.GD_TITLE);
		title.setFont(RJComFont.ppTitleFont);
		title.setForeground(RJLunGdata.GC_TopTitle);
		add(title, BorderLayout.NORTH);

		m_TreePanel = new RJLunTreePanel(m_Supplier, this);
		// These component names are the same strings that showLU, showWWN and showLDEV pass to
		// changeDnDButtonStatus.
		m_TreePanel.getTree().setName("HostTree");
		RJLunMenuSub.PopTree = m_TreePanel;
		m_WWNTablePanel = new RJLunWWNTablePanel(m_Supplier, this);
		m_WWNTablePanel.setName("WWNTable");
		m_LUTablePanel = new RJLunLUTablePanel(m_Supplier, this);
		m_LUTablePanel.setName("LUTable");
		m_LDEVTablePanel = new RJLunLDEVTablePanel(m_Supplier, this);
		m_LDEVTablePanel.setName("LDEVTable");

		// ドラッグ＆ドロップ
		m_DTAdapt = new RJLunDTAdapt(m_LUTablePanel);
		m_DGAdapt = new RJLunDGAdapt();
		new DropTarget(m_TreePanel.getTree(), DnDConstants.ACTION_MOVE, m_DTAdapt);
		DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(m_TreePanel.getTree(),
				DnDConstants.ACTION_MOVE, m_DGAdapt);
		m_WWNTablePanel.setDnDAdapter(m_DTAdapt, m_DGAdapt);
		m_LUTablePanel.setDnDAdapter(m_DTAdapt, m_DGAdapt);
		m_LDEVTablePanel.setDnDAdapter(m_DTAdapt, m_DGAdapt);

		// 左: ポートツリーと接続WWN
		m_PortBox.setFont(RJComFont.itemFont);
		m_PortBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// removeAllItems, addItem and setSelectedIndex also fire action events, so events
				// are ignored while setPbox refills the box.
				if (!m_bCmbDoing) {
					showWWN(m_PortBox.getSelectedIndex());
				}
			}
		});
		JPanel portRow = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 2));
		portRow.setBackground(RJLunGdata.GC_PortPaneBg);
		portRow.add(newLabel(RJLunGdata.GD_PBOX, RJLunGdata.GC_PortTitle));
		portRow.add(m_PortBox);
		m_WWNLbl.setText(RJLunGdata.GD_WWN);
		m_WWNLbl.setForeground(RJLunGdata.GC_WWNTitle);
		portRow.add(m_WWNLbl);
		m_AddWWNBtn = newButton(RJLunGdata.ADDWWN);
		m_AddWWNBtn.setToolTipText(RJLunGdata.ADDWWN_TIP);
		m_AddWWNBtn.setForeground(RJLunGdata.GDC_ADDWWN_FG);
		m_AddWWNBtn.setEnabled(false);
		m_AddWWNBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addWWN_proc();
			}
		});
		JPanel wwnPanel = new JPanel(new BorderLayout(2, 2));
		wwnPanel.setBackground(RJLunGdata.GC_WWNPaneBg);
		wwnPanel.add(portRow, BorderLayout.NORTH);
		wwnPanel.add(m_WWNTablePanel, BorderLayout.CENTER);
		wwnPanel.add(buttonRow(m_AddWWNBtn, RJLunGdata.GC_WWNPaneBg), BorderLayout.SOUTH);
		JSplitPane left = new JSplitPane(JSplitPane.VERTICAL_SPLIT, m_TreePanel, wwnPanel);
		// Extra space goes 60% to the tree here, is split evenly on the right side, and goes 35%
		// to the left side in the center split.
		left.setResizeWeight(0.6);

		// 右: LUパスとLDEV
		RJLunGdata.m_pathL1 = newLabel(RJLunGdata.GD_SELP + 0, RJLunGdata.GC_pathL1);
		RJLunGdata.m_pathL2 = newLabel(RJLunGdata.GD_REMP, RJLunGdata.GC_pathL2);
		RJLunGdata.m_pathL3 = newLabel(RJLunGdata.GD_REMG, RJLunGdata.GC_pathL3);
		RJLunGdata.m_ldevL = newLabel(RJLunGdata.GD_SELL + 0, RJLunGdata.GC_ldevL);
		JPanel luHead = new JPanel(new GridLayout(1, 4, 4, 0));
		luHead.setBackground(RJLunGdata.GC_pathLPaneBg);
		luHead.add(newLabel(RJLunGdata.GD_LUPATH, RJLunGdata.GC_LUTitle));
		luHead.add(RJLunGdata.m_pathL1);
		luHead.add(RJLunGdata.m_pathL2);
		luHead.add(RJLunGdata.m_pathL3);
		JPanel luPanel = new JPanel(new BorderLayout(2, 2));
		luPanel.setBackground(RJLunGdata.GC_LUPaneBg);
		luPanel.add(luHead, BorderLayout.NORTH);
		luPanel.add(m_LUTablePanel, BorderLayout.CENTER);
		m_AddPathBtn = newButton(RJLunGdata.ADDPATH);
		m_AddPathBtn.setToolTipText(RJLunGdata.ADDPATH_TIP);
		m_AddPathBtn.setForeground(RJLunGdata.GDC_ADDPATH_FG);
		m_AddPathBtn.setEnabled(false);
		m_AddPathBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addPath_proc();
			}
		});
		luPanel.add(buttonRow(m_AddPathBtn, RJLunGdata.GC_LUPaneBg), BorderLayout.SOUTH);

		m_LDKCBox.setFont(RJComFont.itemFont);
		m_CUBox.setFont(RJComFont.itemFont);
		m_LDKCBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!m_bCmbDoing) {
					setCUBox();
				}
			}
		});
		m_CUBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!m_bCmbDoing && m_CUBox.getSelectedItem() != null) {
					showLDEV((short)Integer.parseInt((String)m_CUBox.getSelectedItem(), 16));
				}
			}
		});
		JPanel ldevHead = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 2));
		ldevHead.setBackground(RJLunGdata.GC_CUPaneBg);
		ldevHead.add(newLabel(RJLunGdata.GD_LDEV, RJLunGdata.GC_LDEVTitle));
		ldevHead.add(newLabel(RJLunGdata.GD_LDKCBOX, RJLunGdata.GC_CUTitle));
		ldevHead.add(m_LDKCBox);
		ldevHead.add(newLabel(RJLunGdata.GD_CBOX, RJLunGdata.GC_CUTitle));
		ldevHead.add(m_CUBox);
		ldevHead.add(RJLunGdata.m_ldevL);
		JPanel ldevPanel = new JPanel(new BorderLayout(2, 2));
		ldevPanel.setBackground(RJLunGdata.GC_LDEVPaneBg);
		ldevPanel.add(ldevHead, BorderLayout.NORTH);
		ldevPanel.add(m_LDEVTablePanel, BorderLayout.CENTER);
		JSplitPane right = new JSplitPane(JSplitPane.VERTICAL_SPLIT, luPanel, ldevPanel);
		right.setResizeWeight(0.5);

		JSplitPane center = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, left, right);
		center.setResizeWeight(0.35);
		center.setPreferredSize(new Dimension(940, 520));
		add(center, BorderLayout.CENTER);

		// 下: 適用・取消
		m_ApplyBtn = newButton(RJLunGdata.APPLY);
		m_ApplyBtn.setToolTipText(RJLunGdata.APPLY_TIP);
		m_ApplyBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				applyMode(e);
			}
		});
		m_CancelBtn = newButton(RJLunGdata.CANCEL);
		m_CancelBtn.setToolTipText(RJLunGdata.CANCEL_TIP);
		m_CancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancelMode(e);
			}
		});
		JPanel south = new JPanel(new FlowLayout(FlowLayout.RIGHT, 8, 4));
		south.setOpaque(false);
		south.add(m_ApplyBtn);
		south.add(m_CancelBtn);
		add(south, BorderLayout.SOUTH);
	}

	private JLabel newLabel(String text, Color fg) {
		JLabel label = new JLabel(text);
		label.setFont(RJComFont.labelFont);
		label.setForeground(fg);
		return label;
	}

	private JPanel buttonRow(JButton btn, Color bg) {
		JPanel p = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 2));
		p.setBackground(bg);
		p.add(btn);
		return p;
	}

	/**
	 * 画面を表示する。ポート・LDEV情報を取得し直し、編集中の内容は破棄する。
	 */
	public boolean showPanel(boolean editFlag) {
		// Sets view mode 0 (edit) or 1 (view) from chkMode. It then clears the supplier caches and
		// every copy, delete and possession list before refetching CHA, port and concatenation
		// data, and rebuilds the tree, the LU table (empty), the port combo and the LDKC/CU
		// combos. An RJDataException makes the result false, the cursor is always restored, and
		// the buttons are reset in either case.
		putLog("[LUNM]", "[showPanel]", "start: mode=" + editFlag, 0);
		RJLunMenuSub.TopFrame = RJComUty.getTopFrame(this);
		RJLunMenuSub.TopClass = this;
		RJLunGdata.setViewMode(chkMode() ? 0 : 1);
		boolean ret = true;
		try {
			RJCom.waitCursor(this);
			m_Supplier.clearPortMap();
			m_Supplier.clearLUMap();
			m_Supplier.clearLDEVMap();
			m_Supplier.clearTmpWWN();
			RJLunGdata.m_DelPathList = new ArrayList();
			RJLunGdata.m_PossessionWWN = new ArrayList();
			RJLunGdata.m_CopyHost = null;
			RJLunGdata.m_CopyPortId = -1;
			RJLunGdata.m_PathCopyHost = null;
			RJLunGdata.m_PathCopyInf = new ArrayList();
			RJLunGdata.m_currentPort = null;
			RJLunGdata.m_currentHost = null;

			m_Supplier.getCHAInfoDetail();
			m_Supplier.getPortInfoDetail();
			m_Supplier.getConcatenation();

			m_TreePanel.init();
			RJaTreeNode root = m_TreePanel.getRootNode();
			// Only the first top-level node is expanded.
			if (root.getChildCount() > 0) {
				m_TreePanel.getTree().expandPath(new TreePath(((RJaTreeNode)root.getChildAt(0)).getPath()));
			}
			showLU(null);
			setPbox();
			setLDKCBox();
		} catch (RJDataException e) {
			ret = false;
		} finally {
			RJCom.defCursor(this);
		}
		setBtnStatus();
		if (m_Parent instanceof RJLUNMPanel) {
			((RJLUNMPanel)m_Parent).clearDisposeStatus();
		}
		return ret;
	}

	/**
	 * 編集できるか (編集モードで、書き込み権限がある)
	 */
	public boolean chkMode() {
		// Editing needs the client's edit mode and the tab permission, and is never allowed on the
		// SVP.
		return RJCom.getEditMode(getDataCtl()) && m_bPermission && !m_Supplier.isSVP();
	}

	private void setBtnStatus() {
		// Apply and Cancel are usable only in edit mode.
		boolean enable = RJLunGdata.m_viewMode == 0;
		m_ApplyBtn.setEnabled(enable);
		m_CancelBtn.setEnabled(enable);
		m_AddWWNBtn.setEnabled(false);
		m_AddPathBtn.setEnabled(false);
	}

	/**
	 * 選択したホストグループのLUNを表示する
	 */
	public void showLU(RJLunHostElement host) {
		// The remaining counts are LUN_MAX minus the paths already in use; a group with 5 paths
		// gets LUN_MAX - 5. getPathCount can load the group's paths from the device. Without a
		// host group both counts become 0.
		m_LUTablePanel.setHostElement(host);
		m_LUTablePanel.setTableData();
		if (host != null) {
			RJLunGdata.RemLUNG = LUN_MAX - host.getPathCount();
			RJLunGdata.RemLUNP = LUN_MAX - host.getPortElement().getPathCount();
		} else {
			RJLunGdata.RemLUNG = 0;
			RJLunGdata.RemLUNP = 0;
		}
		setPathLabel();
		RJLunGdata.changeDnDButtonStatus("LUTable");
	}

	/**
	 * 残りLUN数の表示
	 */
	public void setPathLabel() {
		RJLunGdata.m_pathL1.setText(RJLunGdata.GD_SELP + m_LUTablePanel.getDataModel().getSelectedRows().length);
		RJLunGdata.m_pathL2.setText(RJLunGdata.GD_REMP + RJLunGdata.RemLUNP);
		RJLunGdata.m_pathL3.setText(RJLunGdata.GD_REMG + RJLunGdata.RemLUNG);
	}

	/**
	 * ポートのコンボボックスを選択ポートで作り直し、そのポートの接続WWNを表示する
	 */
	public void setPbox() {
		// The flag stops the listener from calling showWWN for every added item, and showWWN is
		// called once at the end with the computed index. If the current port matches port list
		// entry 2, index becomes 3, which skips the no-port item 0.
		m_bCmbDoing = true;
		m_PortBox.removeAllItems();
		ArrayList items = RJLunGdata.getpBoxStr(RJLunGdata.m_currentPort);
		for (int i = 0; i < items.size(); i++) {
			m_PortBox.addItem(items.get(i));
		}
		int index = 0;
		if (RJLunGdata.m_currentPort != null) {
			ArrayList ports = m_Supplier.getPortInfoDetailData();
			for (int i = 0; i < ports.size(); i++) {
				if (((Robj_interface_RJiPortInfoDetail)ports.get(i)).getSPort() == RJLunGdata.m_currentPort.getPortNo()) {
					index = i + 1;
				}
			}
		}
		// Guards against a combo that holds fewer items than the computed index.
		if (index < m_PortBox.getItemCount()) {
			m_PortBox.setSelectedIndex(index);
		}
		m_bCmbDoing = false;
		showWWN(index);
	}

	/**
	 * コンボボックスで選んだポート(0:未選択)の接続WWNを表示する
	 */
	public void showWWN(int index) {
		// The list is reset first. For index 0, or when no port is current, the WWN table gets
		// this empty list. Otherwise getWWNTbl receives port entry index-1 and the current port.
		m_WWNList = new ArrayList();
		if (index > 0 && RJLunGdata.m_currentPort != null) {
			try {
				RJCom.waitCursor(this);
				RJLunGdata.getWWNTbl(RJLunGdata.getPortInf(index - 1), RJLunGdata.m_currentPort);
			} catch (RJDataException e) {
				// The two error codes carried by the exception are shown in a message box.
				int[] err = e.getErrInfo();
				RJLunGdata.MsgBox(err[0], err[1]);
			} finally {
				RJCom.defCursor(this);
			}
		} else {
			m_WWNTablePanel.setTableData(m_WWNList);
		}
		m_WWNTablePanel.refresh();
		RJLunGdata.changeDnDButtonStatus("WWNTable");
	}

	/**
	 * A null LDKC array leaves the box empty. While the listener is muted, the first addItem
	 * selects the first LDKC, so the single setCUBox call below works on it.
	 */
	private void setLDKCBox() throws RJDataException {
		m_bCmbDoing = true;
		m_LDKCBox.removeAllItems();
		Robj_interface_RJiLDKCIndex[] ldkcs = m_Supplier.getLDKCIndex();
		for (int i = 0; ldkcs != null && i < ldkcs.length; i++) {
			m_LDKCBox.addItem(RJComUty.itoh(ldkcs[i].getSLDKC(), 2));
		}
		m_bCmbDoing = false;
		setCUBox();
	}

	/**
	 * Fills the CU box for the selected LDKC. If the fetch fails the error has already been shown
	 * and the box stays empty, which empties the LDEV table. Otherwise the first CU is selected
	 * and its LDEVs are shown; for example the item "0A" means CU 10.
	 */
	private void setCUBox() {
		m_bCmbDoing = true;
		m_CUBox.removeAllItems();
		try {
			if (m_LDKCBox.getSelectedItem() != null) {
				RJiLDKCIndex ldkc = new RJiLDKCIndex();
				ldkc.setSLDKC((short)Integer.parseInt((String)m_LDKCBox.getSelectedItem(), 16));
				Robj_interface_RJiCUIndex[] cus = m_Supplier.getCUIndex(ldkc);
				for (int i = 0; cus != null && i < cus.length; i++) {
					m_CUBox.addItem(RJComUty.itoh(cus[i].getSCU(), 2));
				}
			}
		} catch (RJDataException e) {
			// エラー表示済み
		}
		m_bCmbDoing = false;
		if (m_CUBox.getItemCount() > 0) {
			m_CUBox.setSelectedIndex(0);
			showLDEV((short)Integer.parseInt((String)m_CUBox.getSelectedItem(), 16));
		} else {
			m_LDEVTablePanel.setTableData(new ArrayList());
		}
	}

	/**
	 * 選択したLDKC・CUのLDEVを表示する
	 */
	public void showLDEV(short cu) {
		// The LDKC defaults to 0 when none is selected. If fetching fails partway, the elements
		// built so far are still shown.
		ArrayList list = new ArrayList();
		try {
			RJCom.waitCursor(this);
			short ldkc = 0;
			if (m_LDKCBox.getSelectedItem() != null) {
				ldkc = (short)Integer.parseInt((String)m_LDKCBox.getSelectedItem(), 16);
			}
			ArrayList details = m_Supplier.getLDEVInfoDetail(ldkc, cu);
			RJiLDEVIndex[] indexs = new RJiLDEVIndex[details.size()];
			for (int i = 0; i < details.size(); i++) {
				Robj_interface_RJiLDEVInfoDetailSUx detail = (Robj_interface_RJiLDEVInfoDetailSUx)details.get(i);
				String key = RJLunLDEVElement.getMapKey(detail.getSLDKC(), detail.getSCU(), detail.getSLDEV());
				// LDEV elements are reused from the supplier's map keyed by LDKC, CU and LDEV.
				// RJLunHostElement fills the same map, so a LUN row and the LDEV table share one
				// element and see the same path count and modify flag.
				RJLunLDEVElement ldev = m_Supplier.getLDEVMap(key);
				if (ldev == null) {
					ldev = new RJLunLDEVElement(RJComUty.getLDEVDisplayName(detail), m_TreePanel);
					ldev.initData((RJiLDEVInfoDetail3)detail);
					m_Supplier.setLDEVMap(key, ldev);
				}
				list.add(ldev);
				indexs[i] = new RJiLDEVIndex();
				indexs[i].setLDEVIndex(detail.getSLDKC(), detail.getSCU(), detail.getSLDEV());
			}
			// UUIDs are requested once for all shown LDEVs, and the request is skipped when the CU
			// has none.
			if (indexs.length > 0) {
				m_Supplier.getUUIDInfo(indexs);
			}
		} catch (RJDataException e) {
			// エラー表示済み
		} finally {
			RJCom.defCursor(this);
		}
		m_LDEVTablePanel.setTableData(list);
		RJLunGdata.changeDnDButtonStatus("LDEVTable");
	}

	/**
	 * WWN追加ボタン: 接続WWN一覧で選んだWWNを、ツリーで選んだホストグループへ登録する
	 */
	void addWWN_proc() {
		// Needs a selected tree path and at least one selected WWN row. Each WWN element is
		// wrapped in a tree node, and the drop adapter's target fields are filled before dropHost
		// is called with those nodes.
		TreePath hostPath = m_TreePanel.getTree().getSelectionPath();
		int[] rows = m_WWNTablePanel.getDataModel().getSelectedRows();
		if (hostPath == null || rows.length == 0) {
			return;
		}
		ArrayList list = new ArrayList();
		for (int i = 0; i < rows.length; i++) {
			RJLunWWNElement wwn = (RJLunWWNElement)m_WWNTablePanel.getDataModel().getRow(rows[i]).get("WWN");
			list.add(new RJaTreeNode(m_TreePanel, wwn));
		}
		RJLunMenuSub.PopTree = m_TreePanel;
		m_DTAdapt.DRS = 2;
		m_DTAdapt.tp = hostPath;
		m_DTAdapt.tr_target = m_TreePanel;
		m_DTAdapt.dropHost(list);
	}

	/**
	 * LUパス追加ボタン: LDEV表で選んだLDEVを、LUパス表で選んだLUNへ割り当てる
	 */
	void addPath_proc() {
		// Both an LU row and an LDEV row must be selected. Only the first selected LU row is
		// passed as the start position. The selected LDEV rows go to dropLU, and their indices
		// also go into RJLunDGAdapt.currentDragIdx.
		int[] luRows = m_LUTablePanel.getDataModel().getSelectedRows();
		int[] ldevRows = m_LDEVTablePanel.getDataModel().getSelectedRows();
		if (luRows.length == 0 || ldevRows.length == 0) {
			return;
		}
		ArrayList list = new ArrayList();
		for (int i = 0; i < ldevRows.length; i++) {
			list.add(m_LDEVTablePanel.getDataModel().getRow(ldevRows[i]).get("LDEV"));
		}
		m_DTAdapt.DRS = 3;
		m_DTAdapt.cp = luRows[0];
		m_DTAdapt.tl_target = m_LUTablePanel;
		m_DTAdapt.CurrentDragSource = m_LDEVTablePanel.getTable();
		RJLunDGAdapt.currentDragIdx = ldevRows;
		m_DTAdapt.dropLU(list);
		m_LUTablePanel.refresh();
	}

	/**
	 * 選択ポートのセキュリティスイッチで編集の確認をする
	 */
	public boolean chkSecOFF() {
		// With no current port the security switch counts as on, so no dialog is shown.
		boolean secFlg = true;
		if (RJLunGdata.m_currentPort != null) {
			secFlg = RJLunGdata.m_currentPort.isPortSecuritySwitch();
		}
		return chkSecOFF(secFlg);
	}

	/**
	 * セキュリティOFFのポートを編集するとき確認する
	 * @param secFlg 対象ポートのセキュリティスイッチ (すべてON:true)
	 * @return 編集を続ける場合true
	 */
	public boolean chkSecOFF(boolean secFlg) {
		// The dialog is skipped when security is on or when the user has already chosen not to see
		// it. The checkbox takes effect only together with the first option. Closing the dialog
		// does not return 0, so it counts as cancel.
		if (secFlg || m_bSecOffNoShow) {
			return true;
		}
		JCheckBox noShow = new JCheckBox(RJLunGdata.GDD_SecOFFCKBLA);
		noShow.setForeground(RJLunGdata.GDC_SecOFFCKB);
		JLabel text = new JLabel(RJLunGdata.getGuidStr("D_SecOFFMsg", "D_SecOFFMsg"));
		text.setForeground(RJLunGdata.GDC_SecOFFMsg);
		JPanel p = new JPanel(new BorderLayout(4, 8));
		p.add(text, BorderLayout.CENTER);
		p.add(noShow, BorderLayout.SOUTH);
		Object[] options = { RJLunGdata.GDD_SecOFFOK, RJLunGdata.GDD_SecOFFCAN };
		int ret = JOptionPane.showOptionDialog(this, p, RJLunGdata.GDD_SecOFFTITLE, JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.WARNING_MESSAGE, null, options, options[0]);
		if (ret == 0 && noShow.isSelected()) {
			m_bSecOffNoShow = true;
		}
		return ret == 0;
	}

	/**
	 * Applyボタン処理
	 */
	public void applyMode(ActionEvent e) {
		super.apply(false);
	}

	/**
	 * Applyの後処理
	 */
	public void applyEnd(boolean applyFlg) {
		// On success the panel is reloaded, and the end message is shown only if the reload
		// worked. On failure the data control's set list is restored when endRequest returns 1.
		if (applyFlg) {
			if (showPanel(true)) {
				showApplyEndMsg();
			}
		} else {
			if (endRequest(getErrLevel(), 0) == 1) {
				m_DataControl.APCustom_restoreSetList();
			}
		}
	}

	/**
	 * Cancelボタン処理
	 */
	public void cancelMode(ActionEvent e) {
		// When the base cancel returns true, the panel is reloaded and the edits are discarded.
		if (super.cancel()) {
			showPanel(true);
		}
	}

	//------------
	// アクセッサ
	public RJLunTreePanel getTreePanel() { return m_TreePanel; }
	public RJLunWWNTablePanel getWWNTablePanel() { return m_WWNTablePanel; }
	public RJLunLUTablePanel getLUTablePanel() { return m_LUTablePanel; }
	public RJLunLDEVTablePanel getLDEVTablePanel() { return m_LDEVTablePanel; }
	public JComboBox getPortCmb() { return m_PortBox; }
	public JComboBox getCUCmb() { return m_CUBox; }
	public JButton getAddWWNBtn() { return m_AddWWNBtn; }
	public JLabel getWWNLbl() { return m_WWNLbl; }
	public RJLunDataSupplier getSupplier() { return m_Supplier; }
}
