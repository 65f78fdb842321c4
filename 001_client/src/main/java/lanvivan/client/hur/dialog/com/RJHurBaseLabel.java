/*
 * A label whose preferred width follows its text and icon; it is recomputed each time the text
 * changes, at a fixed 28 px height.
 */
package lanvivan.client.hur.dialog.com;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;

import javax.swing.Icon;
import javax.swing.JLabel;

import lanvivan.client.hur.RJHurMacro;

public class RJHurBaseLabel extends JLabel implements RJHurMacro {

	private static final String CLASSNAME = "RJHurBaseLabel";
	private boolean m_bInitialized = false;

	public RJHurBaseLabel(String szText) {
		// super.setText is used because m_bInitialized is still false here; initInstance then does
		// the first sizing.
		super.setText(szText);
		initInstance();
	}

	public void setText(String szText) {
		super.setText(szText);
		adjustmentLabelSize();
	}

	protected void adjustmentLabelSize() {
		if (!m_bInitialized) {
			return;
		}

		// With a font, the width is text + icon + 40 (60 px of text and no icon gives 100).
		// Without a font it stays 20.
		int iWidth = 20;
		int iHeight = 28;
		int iText = 0;
		int iIcon = 0;
		String szText = getText();
		Font font = getFont();
		Icon icon = getIcon();
		if (icon != null) {
			iIcon = icon.getIconWidth();
		}

		if (font != null) {
			FontMetrics fontMetrics = getFontMetrics(font);
			if (szText != null) {
				iText = fontMetrics.stringWidth(szText);
			}
			
			iWidth  = iText + iIcon + 40;
		}
		setPreferredSize(new Dimension(iWidth, iHeight));
	}

	private void initInstance() {
		m_bInitialized = true;
		adjustmentLabelSize();
	}

}
