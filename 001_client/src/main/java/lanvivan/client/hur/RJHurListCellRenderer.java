/*
 * Draws each list row as a label showing the text of an RJComCellDat's user object. A selected or
 * focused row uses the list's selection colours, and any other row uses the list's own colours
 * without painting a background. Each call builds a fresh label rather than returning this
 * renderer itself.
 */
package lanvivan.client.hur;

import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComFont;

public class RJHurListCellRenderer extends JLabel implements ListCellRenderer, RJHurMacro {
	private static final String	CLASSNAME	= "RJHurListCellRenderer";

	public RJHurListCellRenderer() {
		super();
	}//RJHurListCellRenderer()

	public Component getListCellRendererComponent(
		JList list,
		Object obj,
		int index,
		boolean isSelected,
		boolean cellHasFocus) {
		RJComCellDat rjCellDat = null;
		// A new label per call means no state carries over between rows; a null value or one that
		// is not an RJComCellDat comes back as an empty label with default settings.
		JLabel label = new JLabel();
		Color textColor;
		Color backColor;
		boolean isOpaque = true;

		if(null != obj) {
			if(obj instanceof RJComCellDat) {
				rjCellDat = (RJComCellDat)obj;
				label.setText(rjCellDat.getUserObject().toString());
				label.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 0));

				// Only the focused row or a selected row is drawn in selection colours,
				// not every row of a focused list.
				if((!cellHasFocus) && (!isSelected)) {
					//フォーカスも選択もない
					backColor = list.getBackground();
					textColor = list.getForeground();
					// Not opaque, so the background set below is not painted and the list's own
					// background shows through.
					isOpaque = false;
				}
				else {
					//フォーカスまたは選択がある
					backColor = list.getSelectionBackground();
					textColor = list.getSelectionForeground();
				}
				label.setOpaque(isOpaque);
				label.setBackground(backColor);
				label.setForeground(textColor);
				label.setFont(RJComFont.itemFont);
			}
		}
		return label;
	}//getListCellRendererComponent()
}//RJHurListCellRenderer
