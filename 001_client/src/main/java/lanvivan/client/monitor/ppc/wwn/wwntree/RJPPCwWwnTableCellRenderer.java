package lanvivan.client.monitor.ppc.wwn.wwntree;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;

import lanvivan.client.com.abs.RJaTableColumn;
import lanvivan.client.monitor.com.RJHihDefP;
import lanvivan.client.monitor.com.RJPPCTableCellRenderer;
import lanvivan.client.monitor.ppc.wwn.RJPPCWWNTabPanel;

/**
 * Draws the WWN table of a PPC group, marking changed and abnormal rows with distinct fonts and
 * colours; non-editable columns keep the base rendering.
 */
public class RJPPCwWwnTableCellRenderer extends RJPPCTableCellRenderer
{
	private RJPPCwWwnTableModel model;
	public RJPPCWWNTabPanel m_DlgMainPanel = null;

	/**
	 * @param column         現在選択されているコンボボックスの値
	 * @param CurModel       使用するテーブルモデル
	 * @param DlgMainPanel   PPCダイアログ
	 */
	public RJPPCwWwnTableCellRenderer(int column, RJPPCwWwnTableModel CurModel, RJPPCWWNTabPanel DlgMainPanel)
	{
		m_DlgMainPanel = DlgMainPanel;
		model = CurModel;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column)
	{
		JLabel label = (JLabel)super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		label.setOpaque(true);

		String columnName = table.getColumnName(column);
		RJaTableColumn tCol = (RJaTableColumn)table.getColumn(columnName);
		if (!tCol.isEditable())
		{
			return label;
		}

		RJPPCwPpcgListWwnElement data = (RJPPCwPpcgListWwnElement)model.getValueAt(row, "ELM");

		boolean bChanged;
		if (columnName.equals("ELM"))
			bChanged = data.m_bWWNChangeFlg;
		else if (columnName.equals("NICKNAME"))
			bChanged = data.m_bNickNameChangeFlg;
		else if (columnName.equals("ATTRIBUTE"))
			bChanged = data.m_bAttriChangeFlg;
		else
			bChanged = data.m_IsChanged || data.m_bUpperChangeFlg;

		setColumnFontStyle(label, table, isSelected, bChanged || data.m_bCreated, true);

		// An abnormal WWN is drawn in its alert colour in italics unless the cell shows a change.
		if (!bChanged && !data.m_bCreated && data.getAbno().isModify())
		{
			if (isSelected)
			{
				setLabelColor(label, table, 1);
			}
			else
			{
				label.setForeground(data.getAbno().getForeground());
			}
			label.setFont(RJHihDefP.normalItalicFont);
		}
		return label;
	}
}
