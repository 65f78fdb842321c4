/*
 * Defines the port list's columns and fills its rows from port elements. defineTable(int) fixes
 * the display unit and adds eight columns. addRow copies the averages and maxima in that unit plus
 * all four limit values, and getValueAt converts MB-based values on the way out. isCellEditable
 * limits editing by each port's priority and reads the unit from the tab panel's live combo box.
 * Because addRow and getValueAt use the unit stored at definition time instead, the two agree only
 * while the definition matches the combo box.
 */
package lanvivan.client.monitor.ppc.port;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDefP;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihTableModel;
import lanvivan.client.monitor.ppc.utl.RJPPCTextField;

/**
 * ポート一覧のカラムモデル<br>
 * 列の並び（0:ポート 1:属性 2:平均 3:最大 4〜7:閾値/上限値）はRJPPCPortTablePanelの列番号と一致させる。
 */
public class RJPPCPortTableModel extends RJHihTableModel implements RJHihDefP {

	/**ポートタブパネル*/
	private RJPPCPortTabPanel m_DlgMainPanel = null;
	/**表示単位（0:IOPS 1:MB/s）*/
	public int m_nComboSelectedItemIndex = MODE_COMBO_IOPS;

	/**
	 * コンストラクタ
	 * @param supplier
	 * @param DlgMainPanel
	 */
	public RJPPCPortTableModel(RJHihDataSupplier supplier, RJPPCPortTabPanel DlgMainPanel) {
		super(supplier);
		m_DlgMainPanel = DlgMainPanel;
	}

	/**
	 * Empty, so no columns exist until defineTable(int) is called with a unit.
	 */
	protected void defineTable() {
	}

	/**
	 * テーブル定義
	 * @param nComboSelectedItemIndex 表示単位
	 */
	public void defineTable(int nComboSelectedItemIndex) {

		// Stored first because the AVE/MAX choice below, and later addRow and getValueAt calls,
		// all read it.
		m_nComboSelectedItemIndex = nComboSelectedItemIndex;

		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		setHeaderMode(1);

		addColumnInfo("ELM", RJcGuide.text("PPCSet/PPCSET_PORTCOLUMN_PORT"),
						70, new RJHihElement(), false, 0,
						new RJPPCPortTableCellRenderer(0, this, m_DlgMainPanel));
		// The column holding the element itself is the row search key.
		columnNames.setSearchKey("ELM");
		addColumnInfo("ATTRIBUTE", RJcGuide.text("PPCSet/PPCSET_PORTCOLUMN_ATTRIBUTE"),
						90, new String(""), true, 0,
						new RJPPCPortTableCellRenderer(0, this, m_DlgMainPanel));
		// 平均・最大は表示単位に合わせた値を持つ
		if (m_nComboSelectedItemIndex == MODE_COMBO_IOPS) {
			addColumnInfo("AVE", RJcGuide.text("PPCSet/PPCSET_PORTCOLUMN_AVEIO"),
						80, new Long(0), false, 4,
						new RJPPCPortTableCellRenderer(4, this, m_DlgMainPanel));
			addColumnInfo("MAX", RJcGuide.text("PPCSet/PPCSET_PORTCOLUMN_MAXIO"),
						80, new Long(0), false, 4,
						new RJPPCPortTableCellRenderer(4, this, m_DlgMainPanel));
		} else {
			addColumnInfo("AVE", RJcGuide.text("PPCSet/PPCSET_PORTCOLUMN_AVEMB"),
						80, new Long(0), false, 4,
						new RJPPCPortTableCellRenderer(4, this, m_DlgMainPanel));
			addColumnInfo("MAX", RJcGuide.text("PPCSet/PPCSET_PORTCOLUMN_MAXMB"),
						80, new Long(0), false, 4,
						new RJPPCPortTableCellRenderer(4, this, m_DlgMainPanel));
		}
		addColumnInfo("THRESHOULD_IOPS", RJcGuide.text("PPCSet/PPCSET_PORTCOLUMN_THRESHOLDIO"),
						90, new Long(0), true, 4,
						new RJPPCPortTableCellRenderer(4, this, m_DlgMainPanel));
		addColumnInfo("THRESHOULD_MB/s", RJcGuide.text("PPCSet/PPCSET_PORTCOLUMN_THRESHOLDMB"),
						90, new Long(0), true, 4,
						new RJPPCPortTableCellRenderer(4, this, m_DlgMainPanel));
		addColumnInfo("UPPER_IOPS", RJcGuide.text("PPCSet/PPCSET_PORTCOLUMN_UPPERIO"),
						90, new Long(0), true, 4,
						new RJPPCPortTableCellRenderer(4, this, m_DlgMainPanel));
		addColumnInfo("UPPER_MB/s", RJcGuide.text("PPCSet/PPCSET_PORTCOLUMN_UPPERMB"),
						90, new Long(0), true, 4,
						new RJPPCPortTableCellRenderer(4, this, m_DlgMainPanel));

		// IOPS columns get whole-number editors and MB/s columns get decimal editors. The names
		// must match those given to addColumnInfo exactly, spelling included.
		getTableColumn("THRESHOULD_IOPS").setCellEditor(new InnerCellEditor(false));
		getTableColumn("UPPER_IOPS").setCellEditor(new InnerCellEditor(false));
		getTableColumn("THRESHOULD_MB/s").setCellEditor(new InnerCellEditor(true));
		getTableColumn("UPPER_MB/s").setCellEditor(new InnerCellEditor(true));
	}

	/**
	 * 行の追加
	 * @param elm ポート
	 */
	public void addRow(RJPPCPortPortElement elm) {
		// In MB mode, AVE and MAX hold the element's raw MB fields, and getValueAt converts them
		// when read.
		RJaDataModelEntry row = availEntry(this.newEntry());
		row.put("ELM", elm);
		row.put("ATTRIBUTE", elm.getAttribute());
		if (m_nComboSelectedItemIndex == MODE_COMBO_IOPS) {
			row.put("AVE", elm.m_nAverageIO);
			row.put("MAX", elm.m_nMaximumIO);
		} else {
			row.put("AVE", elm.m_nAverageMB);
			row.put("MAX", elm.m_nMaximumMB);
		}
		// All four limit columns are filled whatever the unit, so both the IOPS and the MB/s
		// values are always present in a row.
		row.put("THRESHOULD_IOPS", elm.m_nThresholdIO);
		row.put("THRESHOULD_MB/s", elm.m_nThresholdMB);
		row.put("UPPER_IOPS", elm.m_nUpperIO);
		row.put("UPPER_MB/s", elm.m_nUpperMB);
	}

	/**
	 * MB/s表示時は平均・最大とMB/sの閾値・上限値をMiB値に変換して返す
	 */
	public Object getValueAt(int rowIndex, Object col) {
		Object value = super.getValueAt(rowIndex, col);
		// The two MB/s limit columns are always converted, but AVE and MAX only when the stored
		// unit is MB/s. A value that is not a Long passes through unchanged.
		boolean isMB = col.equals("THRESHOULD_MB/s") || col.equals("UPPER_MB/s")
			|| (m_nComboSelectedItemIndex == MODE_COMBO_MBPS && (col.equals("AVE") || col.equals("MAX")));
		if (isMB && value instanceof Long) {
			// Only the returned value is converted; the stored Long keeps its original unit.
			value = RJHihElement.toMiBValue(((Long) value).longValue());
		}
		return value;
	}

	/**
	 * 優先ポートは閾値、非優先ポートは上限値の、表示単位の列だけを編集可能にする
	 */
	public boolean isCellEditable(int rowIndex, Object name, boolean cellEditable) {
		// A column the base model marks read-only stays read-only, and the priority rules below
		// can only narrow editing further.
		boolean boolAble = cellEditable;
		if (boolAble) {
			// The cast relies on the ELM column holding the port element, which addRow puts there.
			RJPPCPortPortElement elm = (RJPPCPortPortElement) super.getValueAt(rowIndex, "ELM");
			// Example: a priority-1 port with MB/s selected can edit only "THRESHOULD_MB/s", a
			// priority-2 port with IOPS selected only "UPPER_IOPS", and any other priority
			// nothing.
			String unit = (m_DlgMainPanel.GetComboBox().getSelectedIndex() == MODE_COMBO_IOPS) ? "IOPS" : "MB/s";
			if (elm.m_nPriority == 1) {
				boolAble = name.equals("THRESHOULD_" + unit);
			} else if (elm.m_nPriority == 2) {
				boolAble = name.equals("UPPER_" + unit);
			} else {
				boolAble = false;
			}
		}
		return boolAble;
	}

	/**
	 * 閾値・上限値の入力エディタ。値はLong（MB/sはKiB/s）で返す。
	 */
	private static class InnerCellEditor extends DefaultCellEditor {
		public InnerCellEditor(boolean mb) {
			// MB/s editors take an integer and a decimal digit limit, while IOPS editors accept
			// whole numbers only.
			super(mb ? new RJPPCTextField(PPC_MBS_INPUT_CHAR_INTEGERMAXLEN, PPC_MBS_INPUT_CHAR_DECIMALMAXLEN)
					: new RJPPCTextField(PPC_IOPS_INPUT_CHAR_MAXLEN));
		}
		public Object getCellEditorValue() {
			// getValue multiplies decimal input by 1024, rounds half-up and gives 0 for empty text
			// or a lone point. For example, "1.5" in an MB/s cell is stored as 1536, and a cleared
			// cell as 0.
			return new Long(((RJPPCTextField) getComponent()).getValue());
		}
		public Component getTableCellEditorComponent(JTable table,
				Object value, boolean isSelected,
				int row, int column) {
			JTextField tf = (JTextField)super.getTableCellEditorComponent(table, value, isSelected, row, column);
			// Selecting all text lets the first keystroke replace the old value instead of being
			// inserted into it.
			tf.selectAll();
			return tf;
		}
	}
}
