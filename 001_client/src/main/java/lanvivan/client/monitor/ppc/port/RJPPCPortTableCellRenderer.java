/*
 * Renders cells of the port table. Only columns whose RJaTableColumn is editable are restyled;
 * others are returned as the base renderer draws them. For an editable column, the row's attribute
 * text and the selected index of the tab panel's combo box decide whether the cell is shown as
 * active (isOn). setColumnFontStyle then colors it from the row element's change flags, and
 * focused value cells get a cyan border.
 */
package lanvivan.client.monitor.ppc.port;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.border.Border;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaTableColumn;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJPPCTableCellRenderer;

public class RJPPCPortTableCellRenderer
		extends RJPPCTableCellRenderer {
	private RJPPCPortTableModel model;
	public RJPPCPortTabPanel parentTabPanel = null;
	/**
	 * A one-pixel cyan border is applied only to the cell that has focus.
	 */
	private Border forcusBorder = BorderFactory.createLineBorder(Color.cyan, 1);

	public RJPPCPortTableCellRenderer(int offset, RJPPCPortTableModel model,
			RJPPCPortTabPanel ppcPortTabPanel) {
		super();
		parentTabPanel = ppcPortTabPanel;
		this.model = model;
	}

	public Component getTableCellRendererComponent(JTable table, Object value,
			boolean isSelected, boolean hasFocus, int row, int col) {
		JLabel cell = (JLabel) super.getTableCellRendererComponent(table,
				value, isSelected, hasFocus, row, col);
		cell.setOpaque(true);
		String headerString = table.getColumnName(col);
		RJaTableColumn tcol = (RJaTableColumn) table.getColumn(headerString);
		if (tcol.isEditable() == true) {
			boolean isOn = true;
			String type = (String) model.getValueAt(row, "ATTRIBUTE");
			// A null attribute becomes empty text, so it matches neither attribute and the cell
			// stays on.
			if (type == null) {
				type = "";
			}

			int sel = parentTabPanel.GetComboBox().getSelectedIndex();
			// Index 0 keeps only THRESHOULD_IOPS on for priority rows and only UPPER_IOPS on for
			// non-priority rows. Index 1 does the same with the MB/s columns. For example, a
			// priority row's UPPER_IOPS cell is off at index 0. Any other index leaves every cell
			// on.
			switch (sel) {
			case 0:
				if (type.equals(RJcGuide.text(
						"PPCSet/ST_ATTRIBUTE_PRIO"))) {
					if (headerString.equals("THRESHOULD_IOPS") == false) {
						isOn = false;
					}
				} else if (type.equals(
						RJcGuide.text(
								"PPCSet/ST_ATTRIBUTE_NONPRIO"))) {
					if (headerString.equals("UPPER_IOPS") == false) {
						isOn = false;
					}
				}
				break;

			case 1:
				if (type.equals(RJcGuide.text(
						"PPCSet/ST_ATTRIBUTE_PRIO"))) {
					if (headerString.equals("THRESHOULD_MB/s") == false) {
						isOn = false;
					}
				} else if (type.equals(
						RJcGuide.text(
								"PPCSet/ST_ATTRIBUTE_NONPRIO"))) {
					if (headerString.equals("UPPER_MB/s") == false) {
						isOn = false;
					}
				}
				break;
			default:
				break;

			}

			RJPPCPortPortElement data = (RJPPCPortPortElement) ((RJHihElement) model
					.getValueAt(row, "ELM"));
			setLabelColor(cell, table, 0);
			if (headerString.equals("ATTRIBUTE") == true) {
				// The ATTRIBUTE column uses the attribute-change flag and honors selection. Every
				// other editable column passes false for selection and uses the value-change flag.
				setColumnFontStyle(cell, table, isSelected, data.bAttriChangeFlg,
						isOn);
			} else if (headerString.equals("THRESHOULD_IOPS") == true
					|| headerString.equals("UPPER_IOPS") == true
					|| headerString.equals("THRESHOULD_MB/s") == true
					|| headerString.equals("UPPER_MB/s") == true) {
				// 背景色と文字色を変える
				setColumnFontStyle(cell, table, false, data.bChangeFlg,
						isOn);

				// 編集可能なセルを表すborder線
				if (hasFocus == true) {
					cell.setBorder(forcusBorder);
				}
			} else {
				// 背景色と文字色を変える
				setColumnFontStyle(cell, table, false, data.bChangeFlg,
						isOn);
				// 編集可能なセルを表すborder線
				if (hasFocus == true) {
					cell.setBorder(forcusBorder);
				}
			}

		}
		return cell;
	}

}
