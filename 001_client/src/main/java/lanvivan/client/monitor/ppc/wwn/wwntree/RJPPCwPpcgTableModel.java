/*
 * Table model of the PPC group list shown at the root of the WWN tree. defineTable must run first:
 * it stores the tab panel and the unit (IOPS or MB/s), adds the columns and puts the table in tree
 * mode 2. addRow copies each group's row data in raw form, and getValueAt converts MB values on
 * read. No cell can be edited.
 */
package lanvivan.client.monitor.ppc.wwn.wwntree;

import javax.swing.JTable;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDefP;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihTableModel;
import lanvivan.client.monitor.ppc.wwn.RJPPCWWNTabPanel;

/**
 * ＰＰＣグループ一覧（WWNツリーのルート）のカラムモデル<br>
 * グループの上限値・属性はツリーのメニューで変更するので、表では編集しない。
 */
public class RJPPCwPpcgTableModel extends RJHihTableModel implements RJHihDefP {

	/**WWNタブパネル*/
	private RJPPCWWNTabPanel m_DlgMainPanel = null;
	/**
	 * Set by defineTable; decides whether AVE and MAX hold IO or MB rates, and whether getValueAt
	 * converts them.
	 */
	public int m_nComboSelectedItemIndex = MODE_COMBO_IOPS;

	/**
	 * コンストラクタ
	 * @param supplier
	 */
	public RJPPCwPpcgTableModel(RJHihDataSupplier supplier) {
		super(supplier);
	}

	/**
	 * Left empty because the columns need the unit and the tab panel, which only the two-argument
	 * form receives.
	 */
	protected void defineTable() {
	}

	/**
	 * テーブル定義
	 * @param nComboSelectedItemIndex 表示単位
	 * @param DlgMainPanel
	 */
	protected void defineTable(int nComboSelectedItemIndex, RJPPCWWNTabPanel DlgMainPanel) {

		m_DlgMainPanel = DlgMainPanel;
		m_nComboSelectedItemIndex = nComboSelectedItemIndex;

		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		setHeaderMode(1);

		// ELM carries the row's element, whose name is the group name.
		addRHColumnInfo("ELM", RJcGuide.text("PPCSet/PPCSET_WWNPPCGCOLUMN_PPCG"),
						120, new RJHihElement(), true, 0,
						new RJPPCwPpcgTableCellRenderer(0, this, m_DlgMainPanel));
		setVisibleIcon("ELM", false);
		columnNames.setSearchKey("ELM");
		// The AVE and MAX keys are the same in both units and only their titles change, so addRow
		// chooses the data fields by the unit.
		if (m_nComboSelectedItemIndex == MODE_COMBO_IOPS) {
			addColumnInfo("AVE", RJcGuide.text("PPCSet/PPCSET_WWNPPCGCOLUMN_AVEIO"),
							70, new Long(0), false, 4,
							new RJPPCwPpcgTableCellRenderer(4, this, m_DlgMainPanel));
			addColumnInfo("MAX", RJcGuide.text("PPCSet/PPCSET_WWNPPCGCOLUMN_MAXIO"),
							70, new Long(0), false, 4,
							new RJPPCwPpcgTableCellRenderer(4, this, m_DlgMainPanel));
		} else {
			addColumnInfo("AVE", RJcGuide.text("PPCSet/PPCSET_WWNPPCGCOLUMN_AVEMB"),
							70, new Long(0), false, 4,
							new RJPPCwPpcgTableCellRenderer(4, this, m_DlgMainPanel));
			addColumnInfo("MAX", RJcGuide.text("PPCSet/PPCSET_WWNPPCGCOLUMN_MAXMB"),
							70, new Long(0), false, 4,
							new RJPPCwPpcgTableCellRenderer(4, this, m_DlgMainPanel));
		}
		addColumnInfo("ATTRIBUTE", RJcGuide.text("PPCSet/PPCSET_WWNPPCGCOLUMN_ATTRIBUTE"),
						80, new String(""), true, 0,
						new RJPPCwPpcgTableCellRenderer(0, this, m_DlgMainPanel));
		// Both upper-limit columns are added whatever the unit; they are shown but never edited,
		// because isCellEditable always returns false.
		addColumnInfo("UPPERIOPS", RJcGuide.text("PPCSet/PPCSET_WWNPPCGCOLUMN_UPPERIO"),
						80, new Long(0), true, 4,
						new RJPPCwPpcgTableCellRenderer(4, this, m_DlgMainPanel));
		addColumnInfo("UPPERMBPS", RJcGuide.text("PPCSet/PPCSET_WWNPPCGCOLUMN_UPPERMB"),
						80, new Long(0), true, 4,
						new RJPPCwPpcgTableCellRenderer(4, this, m_DlgMainPanel));

		// Treeモードをセット
		m_DlgMainPanel.GetTable().setTableModeByTree(2);
	}

	/**
	 * 行の追加
	 * @param elm
	 */
	public void addRow(RJPPCwPpcgListPpcgElement elm) {
		// The element is stored under ELM; the other columns hold raw values from the element's
		// row data.
		RJaDataModelEntry row = availEntry(this.newEntry());
		row.put("ELM", elm);
		RJPPCwPpcgDataContainer rowData = elm.getRowData();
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
		// The conversion happens only on read. For example, UPPERMBPS is converted even in IOPS
		// mode, while AVE and MAX are converted only in MB/s mode.
		Object value = super.getValueAt(rowIndex, col);
		boolean isMB = col.equals("UPPERMBPS")
			|| (m_nComboSelectedItemIndex == MODE_COMBO_MBPS && (col.equals("AVE") || col.equals("MAX")));
		if (isMB && value instanceof Long) {
			value = RJHihElement.toMiBValue(((Long) value).longValue());
		}
		return value;
	}

	/**
	 * Returns false for every cell, even when the column was defined as editable.
	 */
	public boolean isCellEditable(int rowIndex, Object name, boolean cellEditable) {
		return false;
	}
}
