/*
 * A transparent radio button in the item font, whose preferred width fits its text.
 */
package lanvivan.client.hur.dialog.com;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;

import javax.swing.JRadioButton;

import lanvivan.client.com.RJComFont;
import lanvivan.client.hur.RJHurMacro;

public class RJHurBaseRadioButton extends JRadioButton implements RJHurMacro {

	private static final String CLASSNAME = "RJHurBaseRadioButton";
	private boolean m_bInitialized = false;

	public RJHurBaseRadioButton(String szText) {
		super(szText);
		initInstance();
	}

	private void initInstance() {
		m_bInitialized = true;
		setOpaque(false);
		setFont(RJComFont.itemFont);
		adjustmentButtonSize();
	}

	private void adjustmentButtonSize() {
		if (!m_bInitialized) {
			return;
		}

		int iHeight = 24;

		int iText = 0;
		String szText = getText();
		Font font = getFont();
		if (font != null) {
			FontMetrics fontMetrics = getFontMetrics(font);
			if (szText != null) {
				iText = fontMetrics.stringWidth(szText);
			}
			// Width is text width + 40 at a fixed 24 px height; 50 px of text gives 90x24. With no
			// font, no preferred size is set.
			setPreferredSize(new Dimension(iText + 40, iHeight));
		}

	}

}
