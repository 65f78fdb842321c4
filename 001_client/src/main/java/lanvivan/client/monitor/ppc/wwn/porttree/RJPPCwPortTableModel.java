/*
 * Table model of the WWN list for the port selected in the port tree. defineTable must run first:
 * it stores the tab panel and the unit (IOPS or MB/s), adds the columns and the upper-limit
 * editors. addRow copies each element's row data in raw form, and getValueAt converts MB values
 * only when they are read. An edited upper limit or a popup attribute change updates the element
 * and every port element carrying the same WWN, then raises the tab's client change flag.
 * SetApplyData validates the changed WWNs and then sends them to the supplier.
 */
package lanvivan.client.monitor.ppc.wwn.porttree;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.DefaultCellEditor;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDefP;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihTableModel;
import lanvivan.client.monitor.ppc.utl.RJPPCTextField;
import lanvivan.client.monitor.ppc.wwn.RJPPCWWNNorthPanel;
import lanvivan.client.monitor.ppc.wwn.RJPPCWWNTabPanel;

/**
 * ポートツリーで選択したポートの監視対象WWN一覧のカラムモデル<br>
 * PPCグループに属さないWWNは、右クリックメニューで属性（優先／非優先）を、
 * 非優先なら上限値（表示単位の列）を変更できる。変更はSetApplyDataで設定要求にする。
 */
public class RJPPCwPortTableModel extends RJHihTableModel implements RJHihDefP {

	/**WWNタブパネル*/
	private RJPPCWWNTabPanel m_DlgMainPanel = null;
	/**ポートツリー*/
	private RJPPCwPortTreePanel m_TreePanel = null;
	/**
	 * Set by defineTable; decides which rate fields addRow puts under AVE and MAX, and whether
	 * getValueAt converts them.
	 */
	public int m_nComboSelectedItemIndex = MODE_COMBO_IOPS;

	/**
	 * Mode codes sent with ChgPPCWWNPriorityInfo: 1 for an IOPS limit or a priority WWN, 2 for an
	 * MB/s limit.
	 */
	private static final int ALLTHRE_MODE_IOPS = 1;
	private static final int ALLTHRE_MODE_MBPS = 2;

	/** 属性変更メニュー（0:優先へ 1:非優先へ） */
	private static final String[] prioChgMenus = {
		RJcGuide.text("PPCSet/PPCSET_PORTLIST_CONTEXT1"),
		RJcGuide.text("PPCSet/PPCSET_PORTLIST_CONTEXT2")
	};
	/**
	 * Holds one item per prioChgMenus entry in the same order; showPopup enables items by index,
	 * so index 0 must stay "to priority" and index 1 "to non-priority".
	 */
	private JPopupMenu m_PopupMenu = new JPopupMenu();

	/**
	 * コンストラクタ
	 * @param supplier
	 * @param treePanel
	 */
	public RJPPCwPortTableModel(RJHihDataSupplier supplier, RJPPCwPortTreePanel treePanel) {
		super(supplier);
		m_TreePanel = treePanel;
		for (int i = 0; i < prioChgMenus.length; i++) {
			JMenuItem item = new JMenuItem(prioChgMenus[i]);
			// A final copy of i, because the anonymous listener cannot capture the changing loop
			// variable.
			final int itemIndex = i;
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					menuActionPerformed(itemIndex);
				}
			});
			m_PopupMenu.add(item);
		}
	}

	/**
	 * Left empty because the columns depend on the unit and the tab panel, which only the
	 * two-argument form receives.
	 */
	protected void defineTable() {
	}

	/**
	 * テーブル定義
	 * @param nComboSelectedItemIndex 表示単位
	 * @param DlgMainPanel
	 */
	public void defineTable(int nComboSelectedItemIndex, RJPPCWWNTabPanel DlgMainPanel) {

		m_DlgMainPanel = DlgMainPanel;
		m_nComboSelectedItemIndex = nComboSelectedItemIndex;

		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		setHeaderMode(1);

		// ELM holds the row's element itself; it is the row header and the search key, and later
		// methods read it back with super.getValueAt(row, "ELM").
		addRHColumnInfo("ELM", RJcGuide.text("PPCSet/PPCSET_WWNPPCGCOLUMN_WWN"),
						155, new RJHihElement(), true, 0,
						new RJPPCwPortTableCellRenderer(0, this, m_DlgMainPanel));
		setVisibleIcon("ELM", false);
		columnNames.setSearchKey("ELM");
		addColumnInfo("NICKNAME", RJcGuide.text("PPCSet/PPCSET_WWNPPCGCOLUMN_NICKNAME"),
						80, new String(""), true, 0,
						new RJPPCwPortTableCellRenderer(0, this, m_DlgMainPanel));
		addColumnInfo("PPCGROUP", RJcGuide.text("PPCSet/PPCSET_WWNPPCGCOLUMN_PPCG"),
						80, new String(""), true, 0,
						new RJPPCwPortTableCellRenderer(0, this, m_DlgMainPanel));
		// AVE and MAX keep the same keys in both units and only their titles differ, so addRow and
		// getValueAt choose the data by m_nComboSelectedItemIndex.
		if (m_nComboSelectedItemIndex == MODE_COMBO_IOPS) {
			addColumnInfo("AVE", RJcGuide.text("PPCSet/PPCSET_WWNPPCGCOLUMN_AVEIO"),
						70, new Long(0), false, 4,
						new RJPPCwPortTableCellRenderer(4, this, m_DlgMainPanel));
			addColumnInfo("MAX", RJcGuide.text("PPCSet/PPCSET_WWNPPCGCOLUMN_MAXIO"),
						70, new Long(0), false, 4,
						new RJPPCwPortTableCellRenderer(4, this, m_DlgMainPanel));
		} else {
			addColumnInfo("AVE", RJcGuide.text("PPCSet/PPCSET_WWNPPCGCOLUMN_AVEMB"),
						70, new Long(0), false, 4,
						new RJPPCwPortTableCellRenderer(4, this, m_DlgMainPanel));
			addColumnInfo("MAX", RJcGuide.text("PPCSet/PPCSET_WWNPPCGCOLUMN_MAXMB"),
						70, new Long(0), false, 4,
						new RJPPCwPortTableCellRenderer(4, this, m_DlgMainPanel));
		}
		addColumnInfo("ATTRIBUTE", RJcGuide.text("PPCSet/PPCSET_WWNPPCGCOLUMN_ATTRIBUTE"),
						80, new String(""), true, 0,
						new RJPPCwPortTableCellRenderer(0, this, m_DlgMainPanel));
		// Both upper-limit columns always exist; isCellEditable lets only the one matching the
		// combo box's current unit be edited.
		addColumnInfo("UPPERIOPS", RJcGuide.text("PPCSet/PPCSET_WWNPPCGCOLUMN_UPPERIO"),
						80, new Long(0), true, 4,
						new RJPPCwPortTableCellRenderer(4, this, m_DlgMainPanel));
		addColumnInfo("UPPERMBPS", RJcGuide.text("PPCSet/PPCSET_WWNPPCGCOLUMN_UPPERMB"),
						80, new Long(0), true, 4,
						new RJPPCwPortTableCellRenderer(4, this, m_DlgMainPanel));

		// The MB/s editor takes integer and decimal digits, the IOPS editor takes integer digits
		// only; both return a Long.
		getTableColumn("UPPERIOPS").setCellEditor(new InnerCellEditor(false));
		getTableColumn("UPPERMBPS").setCellEditor(new InnerCellEditor(true));

		// Treeモードをセット
		m_DlgMainPanel.GetTable().setTableModeByTree(1);
	}

	/**
	 * 行の追加
	 * @param elm
	 */
	public void addRow(RJPPCwPortListWwnElement elm) {
		// The row's other columns are filled from the element's row data; the raw values are kept
		// unconverted.
		RJaDataModelEntry row = availEntry(this.newEntry());
		row.put("ELM", elm);
		RJPPCwPortWWNDataContainer rowData = elm.getRowData();
		row.put("NICKNAME", rowData.m_szNickName);
		row.put("PPCGROUP", rowData.m_szPPCGroupName);
		if (m_nComboSelectedItemIndex == MODE_COMBO_IOPS) {
			row.put("AVE", rowData.m_nAverageIO);
			row.put("MAX", rowData.m_nMaximumIO);
		} else {
			row.put("AVE", rowData.m_nAverageMB);
			row.put("MAX", rowData.m_nMaximumMB);
		}
		row.put("ATTRIBUTE", rowData.m_szAttribute);
		row.put("UPPERIOPS", rowData.m_nUpperIO);
		row.put("UPPERMBPS", rowData.m_nUpperMB);
	}

	/**
	 * MB/s表示時は平均・最大を、上限値MB/sは常にMiB値に変換して返す
	 */
	public Object getValueAt(int rowIndex, Object col) {
		// Stored values stay raw and the conversion happens on read, so code that needs the
		// element or raw numbers uses super.getValueAt. For example, in IOPS mode AVE is returned
		// as stored, but UPPERMBPS is still converted.
		Object value = super.getValueAt(rowIndex, col);
		boolean isMB = col.equals("UPPERMBPS")
			|| (m_nComboSelectedItemIndex == MODE_COMBO_MBPS && (col.equals("AVE") || col.equals("MAX")));
		if (isMB && value instanceof Long) {
			value = RJHihElement.toMiBValue(((Long) value).longValue());
		}
		return value;
	}

	/**
	 * PPCグループに属さない非優先WWNの、表示単位の上限値だけを編集可能にする
	 */
	public boolean isCellEditable(int rowIndex, Object name, boolean cellEditable) {
		// A cell is editable only when all of these hold: the base allows it, the WWN has no PPC
		// group, its attribute is 2, and the column matches the combo's live selection. For
		// example, a group-less WWN with attribute 2 and the combo on IOPS can edit only
		// UPPERIOPS.
		RJPPCwPortListWwnElement elm = (RJPPCwPortListWwnElement) super.getValueAt(rowIndex, "ELM");
		if (!cellEditable || elm.m_szPPCGroupName != null || elm.m_nAttribute == null
				|| elm.m_nAttribute.intValue() != 2) {
			return false;
		}
		String column = (m_DlgMainPanel.GetComboBox().getSelectedIndex() == MODE_COMBO_IOPS) ? "UPPERIOPS" : "UPPERMBPS";
		return name.equals(column);
	}

	/**
	 * 上限値の入力を要素に反映し、同じWWNを監視する他のポートにも同じ値を持たせる
	 */
	public void setValueAt(int row, Object key, Object value) {
		// The typed value is stored first; for any other column nothing more happens.
		super.setValueAt(row, key, value);
		if (!key.equals("UPPERIOPS") && !key.equals("UPPERMBPS")) {
			return;
		}
		RJPPCwPortListWwnElement elm = (RJPPCwPortListWwnElement) super.getValueAt(row, "ELM");
		// Only one of io and mb is non-null, and the other column is cleared, so a WWN keeps a
		// limit in a single unit. For example, entering 500 under UPPERIOPS gives io=500, mb=null,
		// and an empty UPPERMBPS.
		Long io = key.equals("UPPERIOPS") ? (Long) value : null;
		Long mb = key.equals("UPPERMBPS") ? (Long) value : null;
		super.setValueAt(row, key.equals("UPPERIOPS") ? "UPPERMBPS" : "UPPERIOPS", null);
		elm.m_nUpperIO = io;
		elm.m_nUpperMB = mb;
		elm.m_IsChanged = true;
		// Every port element under which the same WWN bytes appear gets the same limits, so the
		// lists of other ports agree when they are shown.
		ArrayList ports = m_TreePanel.getWWNtoPortElementTree(elm.m_bWWN);
		for (int i = 0; i < ports.size(); i++) {
			((RJPPCwPortPortElement) ports.get(i)).setListElementUpper(elm.m_bWWN, io, mb);
		}
		// Marks the tab as holding client changes that have not been applied.
		m_DlgMainPanel.m_bClientStatusChangeFlag = true;
	}

	/**
	 * 変更されたWWNの優先度設定を要求する。上限値のない非優先WWNがあればメッセージ5067で拒否する。
	 * @return 要求できた場合true
	 */
	public boolean SetApplyData() {
		// Every row is checked before any request is sent, so a rejection leaves nothing partly
		// sent. A changed non-priority WWN with both limits null stops the apply with message
		// 5067.
		for (int i = 0; i < getRowCount(); i++) {
			RJPPCwPortListWwnElement elm = (RJPPCwPortListWwnElement) super.getValueAt(i, "ELM");
			if (isChangedSingle(elm) && elm.m_nAttribute.intValue() == 2
					&& elm.m_nUpperIO == null && elm.m_nUpperMB == null) {
				m_DlgMainPanel.MsgBox(ERR_CODE_5067, MSG_DLG_MODE_YES);
				return false;
			}
		}
		for (int i = 0; i < getRowCount(); i++) {
			RJPPCwPortListWwnElement elm = (RJPPCwPortListWwnElement) super.getValueAt(i, "ELM");
			if (isChangedSingle(elm)) {
				// A priority WWN is sent with mode 1 and value 0. A non-priority WWN sends its IO
				// limit if it has one, otherwise its MB limit with mode 2. For example, attribute
				// 2 with m_nUpperIO null and m_nUpperMB 2048 sends mode 2 and value 2048.
				int mode = ALLTHRE_MODE_IOPS;
				long value = 0;
				if (elm.m_nAttribute.intValue() == 2) {
					if (elm.m_nUpperIO != null) {
						value = elm.m_nUpperIO.longValue();
					} else {
						mode = ALLTHRE_MODE_MBPS;
						value = elm.m_nUpperMB.longValue();
					}
				}
				supplier.ChgPPCWWNPriorityInfo(elm.m_bWWN, elm.m_nAttribute.intValue(), mode, value);
			}
		}
		return true;
	}

	/** PPCグループに属さず、属性か上限値が変更されたWWNか */
	private boolean isChangedSingle(RJPPCwPortListWwnElement elm) {
		// Counts either an attribute change or an upper-limit edit; WWNs inside a PPC group are
		// never sent from here.
		return elm.m_szPPCGroupName == null && elm.m_nAttribute != null
			&& (elm.bAttriChangeFlg || elm.m_IsChanged);
	}

	/**
	 * Press and release both forward, because Swing reports the popup trigger on one or the other
	 * depending on the platform.
	 */
	protected void tbMousePressed(MouseEvent evt, Object data) {
		showPopup(evt);
	}

	protected void tbMouseReleased(MouseEvent evt, Object data) {
		showPopup(evt);
	}

	/**
	 * 選択行にグループ外の優先WWNがあれば「非優先へ」を、非優先WWNがあれば「優先へ」を有効にして表示する
	 */
	private void showPopup(MouseEvent evt) {
		// m_DlgMainPanel is null until defineTable runs, so no menu can open before that.
		if (!evt.isPopupTrigger() || m_DlgMainPanel == null) {
			return;
		}
		int[] rows = getSelectedRows();
		if (rows == null || rows.length == 0) {
			return;
		}
		// Item 0 is enabled if any selected group-less WWN has attribute 2, and item 1 if any has
		// attribute 1. Grouped rows or rows with a null attribute enable neither, though the menu
		// is still shown.
		boolean toPrio = false;
		boolean toNonPrio = false;
		for (int i = 0; i < rows.length; i++) {
			RJPPCwPortListWwnElement elm = (RJPPCwPortListWwnElement) super.getValueAt(rows[i], "ELM");
			if (elm.m_szPPCGroupName == null && elm.m_nAttribute != null) {
				if (elm.m_nAttribute.intValue() == 2) toPrio = true;
				else if (elm.m_nAttribute.intValue() == 1) toNonPrio = true;
			}
		}
		m_PopupMenu.getComponent(0).setEnabled(toPrio);
		m_PopupMenu.getComponent(1).setEnabled(toNonPrio);
		m_PopupMenu.show(evt.getComponent(), evt.getX(), evt.getY());
	}

	/**
	 * 選択したWWNの属性を変える（全ポートの同じWWNを変更し、件数表示も更新する）
	 */
	void menuActionPerformed(int itemIndex) {
		// Menu index 0 gives attribute 1 (priority); index 1 gives attribute 2.
		int newAttr = (itemIndex == 0) ? 1 : 2;
		int[] rows = getSelectedRows();
		// The elements are collected from the rows selected at the time of the click before
		// anything is changed.
		ArrayList changed = new ArrayList();
		for (int i = 0; i < rows.length; i++) {
			changed.add(super.getValueAt(rows[i], "ELM"));
		}
		RJPPCWWNNorthPanel north = m_DlgMainPanel.GetNorthMainPanel();
		for (int i = 0; i < changed.size(); i++) {
			RJPPCwPortListWwnElement elm = (RJPPCwPortListWwnElement) changed.get(i);
			// Grouped WWNs, WWNs with a null attribute and WWNs that already have the target
			// attribute are skipped, so the counts move only for real changes.
			if (elm.m_szPPCGroupName != null || elm.m_nAttribute == null
					|| elm.m_nAttribute.intValue() == newAttr) {
				continue;
			}
			ArrayList ports = m_TreePanel.getWWNtoPortElementTree(elm.m_bWWN);
			for (int j = 0; j < ports.size(); j++) {
				RJPPCwPortPortElement port = (RJPPCwPortPortElement) ports.get(j);
				port.setListElementAttri(elm.m_bWWN, new Integer(newAttr));
				// A WWN that becomes priority loses both upper limits on every port that carries
				// it.
				if (newAttr == 1) {
					port.setListElementUpper(elm.m_bWWN, null, null);
				}
			}
			// Each changed WWN moves one count between the two totals. For example, 3 priority and
			// 5 non-priority become 4 and 4 when one WWN turns priority.
			if (newAttr == 1) {
				north.setPrioWWNCount(north.m_nTotalPrioWWNCount + 1, false);
				north.setNonPrioWWNCount(north.m_nTotalNonPrioWWNCount - 1, false);
			} else {
				north.setPrioWWNCount(north.m_nTotalPrioWWNCount - 1, false);
				north.setNonPrioWWNCount(north.m_nTotalNonPrioWWNCount + 1, false);
			}
		}
		m_DlgMainPanel.m_bClientStatusChangeFlag = true;
		// Runs after all port elements hold the new attribute, so the node selection works from
		// the updated elements.
		m_TreePanel.selectNode();
	}

	/**
	 * 上限値の入力エディタ。値はLong（MB/sはKiB/s）で返す。
	 */
	private static class InnerCellEditor extends DefaultCellEditor {
		public InnerCellEditor(boolean mb) {
			// The unit decides the text field: MB/s takes integer and decimal lengths, IOPS a
			// single length.
			super(mb ? new RJPPCTextField(PPC_MBS_INPUT_CHAR_INTEGERMAXLEN, PPC_MBS_INPUT_CHAR_DECIMALMAXLEN)
					: new RJPPCTextField(PPC_IOPS_INPUT_CHAR_MAXLEN));
		}
		public Object getCellEditorValue() {
			// Wraps the field's getValue in a Long, which is the type setValueAt casts the value
			// to.
			return new Long(((RJPPCTextField) getComponent()).getValue());
		}
		public Component getTableCellEditorComponent(JTable table,
				Object value, boolean isSelected,
				int row, int column) {
			JTextField tf = (JTextField)super.getTableCellEditorComponent(table, value, isSelected, row, column);
			// The old text is selected, so typing replaces it instead of appending to it.
			tf.selectAll();
			return tf;
		}
	}
}
