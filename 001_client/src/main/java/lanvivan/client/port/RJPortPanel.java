/*
 * Shows the port tab: a tree of CHAs and their port blocks, a table of the ports under the
 * selected tree node, and an edit area for the four settings of one fibre port. showPanel reloads
 * the port data into m_PortMode, rebuilds the tree and the port combo box, and enables editing
 * only when chkMode allows it. Set passes the chosen values to m_PortMode.setPortModeData and
 * redraws. A popup on a port block changes one bit of its CHA's mode through setCHAModeData. Apply
 * and Cancel go to the RJcTabPanel base, and applyEnd reloads after an apply succeeds. m_bCbDoing
 * stops the port combo's listener while the code refills combo boxes itself.
 */
package lanvivan.client.port;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCHA;
import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComDTCellRenderer;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataChange;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;

/**
 * ポート(Port)タブのパネル。
 * パッケージのツリー(CHA・ポートブロック)と選択したポートの一覧を表示し、ファイバポートの
 * ホスト速度・ファイバアドレス・ファブリック・接続形態と、ポートブロックの高速モードを変更する。
 */
public class RJPortPanel extends RJcTabPanel {

	// ファイバアドレスのコードの範囲
	static final int FIBREADDRESS_MAX = 126;
	// ホスト速度として選べる HOSTSPEED の位置 (Not Fibre は除く)
	static final int[] HOSTSPEED_SELECT = { 0, 1, 2, 4, 5 };

	/**
	 * Tab permission read at construction; chkMode also requires edit mode.
	 */
	private boolean m_iPermission = false;
	private RJPortGuidance m_Guid;
	private RJPortMode m_PortMode;
	private RJDataChange m_DataChange;

	// ツリー
	private JTree m_Tree = new JTree();
	private DefaultTreeModel m_TreeModel;
	// ポート一覧
	private JTable m_PortTbl = new JTable();
	private RJComEETableModel m_TblModel = new RJComEETableModel();
	/**
	 * Ports in table row order, so a row index maps straight to its RJPortModeInf; replaced on
	 * every setTableData.
	 */
	private ArrayList m_TblPorts = new ArrayList();
	// 変更欄
	private JComboBox m_PortCb = new JComboBox();
	/**
	 * Index 0 is host speed, 1 fibre address, 2 fabric and 3 connection, the same order as the
	 * current values in selectPort and the list that setMode builds.
	 */
	private JLabel[] m_CurrentLbl = new JLabel[4];
	private JComboBox[] m_ModeCb = new JComboBox[4];
	private JButton m_SetBtn;
	private JButton m_ClearBtn;
	private JButton m_ApplyBtn;
	private JButton m_CancelBtn;
	private JButton m_PingBtn;
	/**
	 * True while the code itself fills or selects combo items, so the port combo listener does not
	 * call selectPort once for each item.
	 */
	private boolean m_bCbDoing = false;

	public RJPortPanel() {
		// Any exception here is printed and not rethrown, so construction always returns, even if
		// jbInit never ran.
		try {
			RJDataControl dc = RJDataControl.getDataControl();
			m_Guid = new RJPortGuidance(dc);
			RJPortGuidance.getGuidance(dc);
			m_PortMode = new RJPortMode(dc);
			m_DataChange = dc.getChangeTbl();
			m_iPermission = dc.getStartParamClass().getPermissionTABOption(1, 2);
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 表示するファイバのパッケージか
	 */
	public static boolean chkDspPackage(int pkgType) {
		// The type code is narrowed to a byte, so only its low eight bits reach RJComCHA.
		return RJComCHA.isPKFibre((byte)pkgType);
	}

	/**
	 * 表示するiSCSIのパッケージか
	 */
	public static boolean chkDspPackage_iSCSI(int pkgType) {
		return RJComCHA.isPKIscsi((byte)pkgType);
	}

	void jbInit() throws Exception {
		setLayout(new BorderLayout(4, 4));
		setBackground(m_Guid.BASEPANEL.getColor());

		JLabel title = new JLabel(m_Guid.TITLE.getGuidance());
		title.setFont(RJComFont.ppTitleFont);
		title.setForeground(m_Guid.TITLE.getColor());
		add(title, BorderLayout.NORTH);

		// パッケージツリー
		m_Tree.setCellRenderer(new RJComDTCellRenderer());
		m_Tree.setBackground(m_Guid.PACKAGETREE.getColor());
		m_Tree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				setTableData();
			}
		});
		// Checked on both press and release because platforms differ in which of the two events is
		// the popup trigger.
		m_Tree.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				showTreeMenu(e);
			}
			public void mouseReleased(MouseEvent e) {
				showTreeMenu(e);
			}
		});
		JPanel pkgPanel = titledPanel(m_Guid.PACKAGETITLE, m_Guid.PACKAGETITLEPANEL, new JScrollPane(m_Tree));

		// ポート一覧
		m_PortTbl.setModel(m_TblModel);
		m_PortTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		m_PortTbl.getTableHeader().setReorderingAllowed(false);
		m_PortTbl.setDefaultRenderer(Object.class, new RJComTblCRenderer());
		m_PortTbl.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				int row = m_PortTbl.getSelectedRow();
				// Selecting the row's port name fires the combo listener, which shows that port. A
				// name that is not in the non-editable combo, such as a non-fibre port, leaves the
				// selection as it was.
				if (row >= 0 && row < m_TblPorts.size()) {
					m_PortCb.setSelectedItem(((RJPortModeInf)m_TblPorts.get(row)).PortName);
				}
			}
		});
		JScrollPane tblScr = new JScrollPane(m_PortTbl);
		tblScr.getViewport().setBackground(m_Guid.PORTSCRLPANE.getColor());
		JPanel portPanel = titledPanel(m_Guid.PORTTITLE, m_Guid.PORTTITLEPANEL, tblScr);

		JSplitPane center = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, pkgPanel, portPanel);
		// The tree side gets 30% of any extra width and the port table gets 70%.
		center.setResizeWeight(0.3);
		center.setPreferredSize(new Dimension(940, 330));
		add(center, BorderLayout.CENTER);

		add(createChgPanel(), BorderLayout.SOUTH);
	}

	private JPanel titledPanel(lanvivan.client.data.RJDataWndInf title, lanvivan.client.data.RJDataWndInf titleBg, java.awt.Component body) {
		JPanel p = new JPanel(new BorderLayout());
		JLabel lbl = new JLabel(" " + title.getGuidance());
		lbl.setFont(RJComFont.labelFont);
		lbl.setForeground(title.getColor());
		lbl.setOpaque(true);
		lbl.setBackground(titleBg.getColor());
		p.add(lbl, BorderLayout.NORTH);
		p.add(body, BorderLayout.CENTER);
		return p;
	}

	/**
	 * 「ポートモードの変更」欄
	 */
	private JPanel createChgPanel() {
		TitledBorder border = BorderFactory.createTitledBorder(new LineBorder(m_Guid.BORDARBG.getColor()),
				m_Guid.BORDARTITLE.getGuidance(), TitledBorder.LEFT, TitledBorder.TOP, RJComFont.labelFont);
		border.setTitleColor(m_Guid.BORDARTITLE.getColor());
		JPanel p = new JPanel(new BorderLayout(4, 4));
		p.setBorder(border);
		p.setBackground(m_Guid.CHGPORTMODEPANEL.getColor());

		JPanel sel = new JPanel(new FlowLayout(FlowLayout.LEFT, 4, 2));
		sel.setOpaque(false);
		JLabel selLbl = new JLabel(m_Guid.SELPORT.getGuidance());
		selLbl.setOpaque(true);
		selLbl.setBackground(m_Guid.SELPORTPANELA.getColor());
		selLbl.setForeground(m_Guid.SELPORT.getColor());
		sel.add(selLbl);
		m_PortCb.setFont(RJComFont.itemFont);
		m_PortCb.setPreferredSize(new Dimension(160, 22));
		m_PortCb.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Skipped while the code refills the combo, so selectPort runs once after a refill
				// and not once for each added item.
				if (!m_bCbDoing) {
					selectPort();
				}
			}
		});
		sel.add(m_PortCb);
		p.add(sel, BorderLayout.NORTH);

		JPanel modes = new JPanel(new GridLayout(1, 4, 6, 2));
		modes.setOpaque(false);
		modes.add(new JLabel(m_Guid.MODE.getGuidance()));
		modes.add(new JLabel(m_Guid.MODECURRENT.getGuidance()));
		modes.add(new JLabel(""));
		modes.add(new JLabel(""));
		for (int i = 0; i < 4; i++) {
			m_CurrentLbl[i] = new JLabel("");
			m_ModeCb[i] = new JComboBox();
			m_ModeCb[i].setFont(RJComFont.itemFont);
		}
		JPanel rows = new JPanel(new GridLayout(5, 1, 0, 2));
		rows.setOpaque(false);
		rows.add(modes);
		// One row for each setting: its name, the current value, an arrow, and the combo box for
		// the new value.
		for (int i = 0; i < 4; i++) {
			JPanel row = new JPanel(new GridLayout(1, 4, 6, 0));
			row.setOpaque(false);
			row.add(new JLabel(m_Guid.MODENAME[i].getGuidance()));
			row.add(m_CurrentLbl[i]);
			row.add(new JLabel(m_Guid.ARROW[i].getGuidance(), JLabel.CENTER));
			row.add(m_ModeCb[i]);
			rows.add(row);
		}
		p.add(rows, BorderLayout.CENTER);

		m_SetBtn = newButton(m_Guid.SETBTN.getGuidance());
		m_SetBtn.setToolTipText(RJPortGuidance.SETBTNTIP.getGuidance());
		m_SetBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setMode();
			}
		});
		m_ClearBtn = newButton(m_Guid.CLEARBTN.getGuidance());
		m_ClearBtn.setToolTipText(RJPortGuidance.CLEARBTNTIP.getGuidance());
		m_ClearBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// selectPort refills every combo box from the port's stored values, which discards
				// choices that have not yet been Set.
				selectPort();
			}
		});
		m_ApplyBtn = newButton(m_Guid.APPLYBTN.getGuidance());
		m_ApplyBtn.setToolTipText(RJPortGuidance.APPLYBTNTIP.getGuidance());
		m_ApplyBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				applyMode(e);
			}
		});
		m_CancelBtn = newButton(m_Guid.CANCELBTN.getGuidance());
		m_CancelBtn.setToolTipText(RJPortGuidance.CANCELBTNTIP.getGuidance());
		m_CancelBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cancelMode(e);
			}
		});
		m_PingBtn = newButton(m_Guid.ISNSPINGDLG_HEAD.getGuidance());
		m_PingBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The dialog is given the whole CHA list that hasiSCSIPort searches, not only the
				// selected port.
				RJPortPingDlg dlg = new RJPortPingDlg(RJComUty.getTopFrame(RJPortPanel.this), getDataCtl());
				dlg.show(m_PortMode.s_ModeList);
			}
		});
		JPanel btns = new JPanel(new FlowLayout(FlowLayout.RIGHT, 8, 2));
		btns.setOpaque(false);
		btns.add(m_PingBtn);
		btns.add(m_SetBtn);
		btns.add(m_ClearBtn);
		btns.add(m_ApplyBtn);
		btns.add(m_CancelBtn);
		p.add(btns, BorderLayout.SOUTH);
		return p;
	}

	/**
	 * 画面を表示する。ポート情報を取得し直す。
	 */
	public boolean showPanel(boolean editFlag) {
		putLog("[Port]", "[showPanel]", "start: mode=" + editFlag, 0);
		int ret = 0;
		int[] errInfo;
		try {
			RJCom.waitCursor(this);
			errInfo = m_PortMode.getPortInfo(getDataCtl());
		} finally {
			RJCom.defCursor(this);
		}
		// errInfo[0] is the error code and errInfo[1] its detail. On an error the tree and the
		// combo box keep their old contents.
		if (errInfo[0] != 0) {
			RJDataMsg msg = getMsg(errInfo[0], errInfo[1]);
			Object[] msgBtn = { "OK" };
			RJComDialog.show(this, msg, JOptionPane.ERROR_MESSAGE, msgBtn, msgBtn[0]);
			ret = msg.getErrorLevel();
			// A message with error level 0 still makes showPanel return false, but without
			// endRequest; any other level is passed to endRequest.
			if (ret == 0) {
				ret = -1;
			} else {
				endRequest(ret);
			}
		} else {
			setTreeData();
			setPortCb();
		}
		// Runs on success and on error alike, so the edit controls always follow chkMode. It also
		// overrides the Set state that selectPort left, so Set can be enabled while the
		// placeholder entry is selected; setMode then does nothing.
		boolean modify = chkMode();
		m_SetBtn.setEnabled(modify);
		m_ClearBtn.setEnabled(modify);
		m_ApplyBtn.setEnabled(modify);
		m_CancelBtn.setEnabled(modify);
		for (int i = 0; i < m_ModeCb.length; i++) {
			m_ModeCb[i].setEnabled(modify);
		}
		// Shown only if any port in the mode list has the type "iSCSI".
		m_PingBtn.setVisible(hasiSCSIPort());
		return ret == 0;
	}

	/**
	 * 編集できるか
	 */
	public boolean chkMode() {
		return RJCom.getEditMode(getDataCtl()) && m_iPermission;
	}

	private boolean hasiSCSIPort() {
		ArrayList list = m_PortMode.s_ModeList;
		for (int i = 0; i < list.size(); i++) {
			RJPortCHAInf cha = (RJPortCHAInf)list.get(i);
			for (int j = 0; j < cha.PortArray.size(); j++) {
				if ("iSCSI".equals(((RJPortModeInf)cha.PortArray.get(j)).PortType)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * パッケージツリーの作成: サブシステム - ファイバ - CHA - ポートブロック
	 */
	private void setTreeData() {
		// setTableData and showTreeMenu treat a negative CHA or port index as unset. Here only CHA
		// nodes get a CHA index, and only group nodes get both indices.
		RJPortTreeNode root = newNode(RJPortGuidance.PACKAGETREEROOT.getGuidance(), true, 1);
		RJPortTreeNode fibre = newNode(RJPortGuidance.PACKAGETREEFIBRE.getGuidance(), true, 1);
		root.add(fibre);
		ArrayList chas = m_PortMode.getModeList();
		for (int i = 0; i < chas.size(); i++) {
			RJPortCHAInf cha = (RJPortCHAInf)chas.get(i);
			RJPortTreeNode chaNode = newNode(cha.CHAName, true, cha.CHAIcon);
			chaNode.setCHAIndex(i);
			chaNode.setAttr(cha.CHAColor);
			fibre.add(chaNode);
			for (int j = 0; j < cha.PortGroupArray.size(); j++) {
				RJPortGroupInf group = (RJPortGroupInf)cha.PortGroupArray.get(j);
				RJPortTreeNode groupNode = newNode(group.PortGroupName, false, group.PortGroupIcon);
				groupNode.setCHAIndex(i);
				groupNode.setPortIndex(j);
				groupNode.setPCBMode(group.PortGroupPCBMode);
				groupNode.setAttr(group.PortGroupColor);
				chaNode.add(groupNode);
			}
		}
		m_TreeModel = new DefaultTreeModel(root);
		m_Tree.setModel(m_TreeModel);
		// getRowCount grows as rows expand, so nested rows below each expanded row are also
		// reached and the whole tree opens.
		for (int i = 0; i < m_Tree.getRowCount(); i++) {
			m_Tree.expandRow(i);
		}
		// Selecting the fibre node fires the selection listener, which refills the table for it.
		m_Tree.setSelectionPath(new TreePath(fibre.getPath()));
	}

	private RJPortTreeNode newNode(String name, boolean folder, int icon) {
		RJPortTreeNode node = new RJPortTreeNode(name, folder, icon, icon, icon);
		node.setStatus(0);
		node.setAttr(0);
		node.setIcon(icon);
		return node;
	}

	/**
	 * ツリーで選んだノードのポートを一覧に表示する
	 */
	private void setTableData() {
		// A new list each time, so the row-to-port mapping always matches the new table.
		m_TblPorts = new ArrayList();
		TreePath path = m_Tree.getSelectionPath();
		RJPortTreeNode node = (path == null) ? null : (RJPortTreeNode)path.getLastPathComponent();
		ArrayList chas = m_PortMode.getModeList();
		// With no selection the loop never runs, and the table is left with headers and no rows.
		for (int i = 0; node != null && i < chas.size(); i++) {
			RJPortCHAInf cha = (RJPortCHAInf)chas.get(i);
			for (int j = 0; j < cha.PortGroupArray.size(); j++) {
				// A negative index matches every value. For example, a CHA node with CHA index 2
				// and no port index collects the ports of every group of CHA 2, while a group node
				// collects only its own group.
				if ((node.getCHAIndex() < 0 || node.getCHAIndex() == i)
						&& (node.getPortIndex() < 0 || node.getPortIndex() == j)) {
					m_TblPorts.addAll(((RJPortGroupInf)cha.PortGroupArray.get(j)).getPortList());
				}
			}
		}
		Object[] head = new Object[RJPortGuidance.PORTTBLHEAD.length];
		for (int i = 0; i < head.length; i++) {
			head[i] = RJPortGuidance.PORTTBLHEAD[i].getGuidance();
		}
		Object[][] data = new Object[m_TblPorts.size()][];
		for (int i = 0; i < data.length; i++) {
			RJPortModeInf inf = (RJPortModeInf)m_TblPorts.get(i);
			data[i] = new Object[] {
					new RJComCellDat(inf.PortName, 0, inf.PortColor),
					new RJComCellDat(inf.PortType),
					new RJComCellDat(inf.HostSpeed, 0, inf.HostSpeedColor),
					new RJComCellDat(inf.FibreAdr, 0, inf.FibreAdrColor),
					new RJComCellDat(inf.Fabric, 0, inf.FabricColor),
					new RJComCellDat(inf.Connection, 0, inf.ConnectionColor),
					new RJComCellDat(inf.Attribute),
					new RJComCellDat(inf.WWN) };
		}
		m_TblModel.setDataVector(data, head);
		// Eight widths, one for each cell built above; the header must have at least eight
		// columns, or getColumn fails.
		int[] width = { 110, 60, 110, 80, 70, 80, 80, 140 };
		for (int i = 0; i < width.length; i++) {
			m_PortTbl.getColumnModel().getColumn(i).setPreferredWidth(width[i]);
		}
	}

	/**
	 * 変更するポートのコンボボックス
	 */
	private void setPortCb() {
		// Saved and restored by name after the refill, so the same port stays chosen if it is
		// still listed.
		Object selected = m_PortCb.getSelectedItem();
		// removeAllItems and addItem fire action events, so the listener is blocked until the list
		// is complete.
		m_bCbDoing = true;
		m_PortCb.removeAllItems();
		// Entry 0 is a placeholder; getSelectedPort treats index 0 as no port.
		m_PortCb.addItem(m_Guid.DEFAULT_PORT.getGuidance());
		ArrayList chas = m_PortMode.getModeList();
		for (int i = 0; i < chas.size(); i++) {
			RJPortCHAInf cha = (RJPortCHAInf)chas.get(i);
			for (int j = 0; j < cha.PortArray.size(); j++) {
				RJPortModeInf inf = (RJPortModeInf)cha.PortArray.get(j);
				if (RJPortMode.PORT_TYPE_FIBRE.equals(inf.PortType) && m_PortMode.ckSLPR(inf)) {
					m_PortCb.addItem(inf.PortName);
				}
			}
		}
		if (selected != null) {
			m_PortCb.setSelectedItem(selected);
		}
		m_bCbDoing = false;
		// Called directly once the flag is cleared, so the edit area always matches the restored
		// selection.
		selectPort();
	}

	/**
	 * 選んだポートの現在値を表示し、変更欄に設定する
	 */
	private void selectPort() {
		RJPortModeInf inf = getSelectedPort();
		m_bCbDoing = true;
		for (int i = 0; i < 4; i++) {
			m_ModeCb[i].removeAllItems();
			m_CurrentLbl[i].setText("");
		}
		if (inf != null) {
			// HOSTSPEED_SELECT lists positions 0, 1, 2, 4 and 5, so HOSTSPEED position 3 is never
			// offered.
			for (int i = 0; i < HOSTSPEED_SELECT.length; i++) {
				m_ModeCb[0].addItem(m_Guid.HOSTSPEED[HOSTSPEED_SELECT[i]].getGuidance());
			}
			// Codes 1 to FIBREADDRESS_MAX (126); codes that ChangeFibreAdr renders as "--(--)" are
			// left out.
			for (int code = 1; code <= FIBREADDRESS_MAX; code++) {
				String adr = m_DataChange.ChangeFibreAdr(code);
				if (!adr.equals("--(--)")) {
					m_ModeCb[1].addItem(adr);
				}
			}
			// Fabric offers TOPLOGYDATA[0][0] and [1][0]; connection offers [0][1] and [2][1].
			m_ModeCb[2].addItem(RJPortGuidance.TOPLOGYDATA[0][0].getGuidance());
			m_ModeCb[2].addItem(RJPortGuidance.TOPLOGYDATA[1][0].getGuidance());
			m_ModeCb[3].addItem(RJPortGuidance.TOPLOGYDATA[0][1].getGuidance());
			m_ModeCb[3].addItem(RJPortGuidance.TOPLOGYDATA[2][1].getGuidance());
			String[] current = { inf.HostSpeed, inf.FibreAdr, inf.Fabric, inf.Connection };
			for (int i = 0; i < 4; i++) {
				m_CurrentLbl[i].setText(current[i]);
			}
			// Host speed is chosen through HostSpeed_auto_set and not by its raw text. The other
			// three are matched by text, and a value that is not in the list leaves the first
			// added item, which Swing selects automatically, as the choice.
			m_ModeCb[0].setSelectedItem(m_PortMode.HostSpeed_auto_set(inf.HostSpeed));
			for (int i = 1; i < 4; i++) {
				m_ModeCb[i].setSelectedItem(current[i]);
			}
		}
		m_bCbDoing = false;
		// Enabled only when a real port is chosen and editing is allowed.
		m_SetBtn.setEnabled(inf != null && chkMode());
	}

	private RJPortModeInf getSelectedPort() {
		Object name = m_PortCb.getSelectedItem();
		// Index 0 is the placeholder, and -1 means the combo is empty; both give no port.
		if (name == null || m_PortCb.getSelectedIndex() <= 0) {
			return null;
		}
		ArrayList chas = m_PortMode.getModeList();
		for (int i = 0; i < chas.size(); i++) {
			RJPortCHAInf cha = (RJPortCHAInf)chas.get(i);
			for (int j = 0; j < cha.PortArray.size(); j++) {
				RJPortModeInf inf = (RJPortModeInf)cha.PortArray.get(j);
				// Found by name over all CHAs; the first match wins.
				if (name.equals(inf.PortName)) {
					return inf;
				}
			}
		}
		return null;
	}

	/**
	 * Setボタン: 変更欄の値を適用データに登録する
	 */
	private void setMode() {
		RJPortModeInf inf = getSelectedPort();
		if (inf == null) {
			return;
		}
		ArrayList change = new ArrayList();
		// The list holds the port name followed by the four chosen values in combo order, which is
		// the form setPortModeData receives.
		change.add(inf.PortName);
		for (int i = 0; i < 4; i++) {
			change.add((String)m_ModeCb[i].getSelectedItem());
		}
		m_PortMode.setPortModeData(getDataCtl(), change);
		// Both are redrawn from m_PortMode, so the table and the current labels show whatever
		// setPortModeData stored.
		setTableData();
		selectPort();
	}

	/**
	 * ポートブロックのメニュー: 標準モード / 高速モード
	 */
	private void showTreeMenu(MouseEvent e) {
		if (!e.isPopupTrigger() || !chkMode()) {
			return;
		}
		TreePath path = m_Tree.getPathForLocation(e.getX(), e.getY());
		if (path == null) {
			return;
		}
		final RJPortTreeNode node = (RJPortTreeNode)path.getLastPathComponent();
		// Only port-block nodes carry both indices; the root, fibre and CHA nodes get no menu.
		if (node.getCHAIndex() < 0 || node.getPortIndex() < 0) {
			return;
		}
		// Selecting the node also refreshes the table for that block before the menu appears.
		m_Tree.setSelectionPath(path);
		JPopupMenu menu = new JPopupMenu();
		for (int mode = 0; mode < RJPortGuidance.CHAMODE.length; mode++) {
			final int high = mode;
			JMenuItem item = new JMenuItem(RJPortGuidance.CHAMODE[mode].getGuidance());
			// The menu position is the mode number, and the block's current mode is shown
			// disabled.
			item.setEnabled(node.getPCBMode() != mode);
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ev) {
					setPortGroupMode(node, high);
				}
			});
			menu.add(item);
		}
		menu.show(m_Tree, e.getX(), e.getY());
	}

	/**
	 * ポートブロックのモードを変更する
	 * @param high 1:高速モード 0:標準モード
	 */
	private void setPortGroupMode(RJPortTreeNode node, int high) {
		RJPortCHAInf cha = (RJPortCHAInf)m_PortMode.getModeList().get(node.getCHAIndex());
		RJPortGroupInf group = (RJPortGroupInf)cha.PortGroupArray.get(node.getPortIndex());
		String groupName = m_PortMode.chgPortGroupName(group.PortGroupName, cha.PakageType);
		int index = 0;
		// Matches the converted group name against the guidance names. If more than one matches,
		// the last match wins; if none matches, index stays 0.
		for (int i = 0; i < RJPortGuidance.PORTGROUPNAME.length; i++) {
			if (RJPortGuidance.PORTGROUPNAME[i].getGuidance().equals(groupName)) {
				index = i;
			}
		}
		// Only high == 1 ORs in the group's bit; any other mode ANDs with m_bPortGroupS[index] |
		// 0x0f, so the low four bits always stay. Example: PCBMode[0] = 0x3A with an S value of
		// 0xD0 gives mask 0xDF, and 0x3A & 0xDF = 0x1A.
		byte bit = (byte)(high == 1 ? (cha.PCBMode[0] | RJPortMode.m_bPortGroup[index])
				: (cha.PCBMode[0] & (RJPortMode.m_bPortGroupS[index] | 0x0f)));
		m_PortMode.setCHAModeData(getDataCtl(), cha.CHAName, bit, group.PortGroupName);
		// Rebuilding the tree moves the selection back to the fibre node, and the port combo is
		// then refilled.
		setTreeData();
		setPortCb();
	}

	/**
	 * Applyボタン処理
	 */
	public void applyMode(ActionEvent e) {
		super.apply(false);
	}

	public void applyEnd(boolean applyFlg) {
		if (applyFlg) {
			// After a successful apply all data is reloaded, and the end message appears only if
			// that reload succeeds.
			if (showPanel(true)) {
				showApplyEndMsg();
			}
		} else {
			// The saved set list is restored only when endRequest returns 1.
			if (endRequest(getErrLevel(), 0) == 1) {
				m_DataControl.APCustom_restoreSetList();
			}
		}
	}

	/**
	 * Cancelボタン処理
	 */
	public void cancelMode(ActionEvent e) {
		// The panel is reloaded only when the base cancel reports true.
		if (super.cancel()) {
			showPanel(true);
		}
	}
}
