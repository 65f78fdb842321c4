/*
 * Builds a new label for each list cell. It shows the user object of an RJComCellDat item, or else
 * the item's own text, in the item font with selection colors taken from the list.
 */
package lanvivan.client.ldsec;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComFont;

/**
 * Renders the RJComCellDat items of the LDEV security combo boxes by their shown name.
 */
public class RJLdSecCmbRenderer implements ListCellRenderer, RJLdSecMacro {

	public Component getListCellRendererComponent(JList list, Object obj, int index,
		boolean isSelected, boolean cellHasFocus) {
		JLabel label = new JLabel();
		if (obj instanceof RJComCellDat) {
			Object data = ((RJComCellDat)obj).getUserObject();
			// A null user object shows as empty text, not "null"; a null item leaves the label
			// blank.
			label.setText(data == null ? "" : data.toString());
		} else if (obj != null) {
			label.setText(obj.toString());
		}
		label.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 0));
		label.setFont(RJComFont.itemFont);
		// Only selected cells are opaque, so unselected cells need only a foreground color.
		label.setOpaque(isSelected);
		if (isSelected) {
			label.setBackground(list.getSelectionBackground());
			label.setForeground(list.getSelectionForeground());
		} else {
			label.setForeground(list.getForeground());
		}
		return label;
	}
}
