/*
 * A button whose constructor argument is a lookup key, not the label. When RJHurGuide has text for
 * the key, that text becomes the label, and foreground, background and tooltips come from derived
 * keys. The preferred width grows to fit the text and icon.
 */
package lanvivan.client.hur.dialog.com;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;

import javax.swing.Icon;
import javax.swing.JButton;

import lanvivan.client.com.RJComFont;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;

public class RJHurBaseButton extends JButton implements RJHurMacro {

	private static final String CLASSNAME = "RJHurBaseButton";
	private String m_strKey = null;

	private boolean m_bInitialized = false;

	public RJHurBaseButton(final String strKey) {
		this(strKey, null);
	}

	public RJHurBaseButton(final String strKey, final Icon icon) {
		// Passing null text to JButton means the overridden setText does no lookup while the
		// superclass is being built. The real key is resolved here, after the field initializers
		// have run.
		super((String) null, icon);
		super.setText(guide(strKey));

		initInstance();
	}

	public void setText(final String strKey) {
		super.setText(guide(strKey));
		adjustSize();
	}

	private void initInstance() {
		setFont(RJComFont.buttonFont);
		m_bInitialized = true;
		adjustSize();
	}

	private void adjustSize() {
		// The overridden setText can run before initInstance sets the button font, so sizing waits
		// until then.
		if (!m_bInitialized) {
			return;
		}
		// Base size is 90x24. If text width + icon width + 40 exceeds 90, the width becomes text +
		// icon + 60. For example, 70 px of text and no icon gives 110 > 90, so the width is 130;
		// 40 px of text stays at 90.
		int iWidth = 90;
		int iHeight = 24;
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
			if (iText + iIcon + 40 > iWidth) {
				iWidth = iText + iIcon + 60;
			}
			setPreferredSize(new Dimension(iWidth, iHeight));
		}
	}

	/**
	 * On a miss the key itself is shown as the label and m_strKey keeps its previous value. Only a
	 * hit records the key and applies the key and key + "_BGClr" colours.
	 */
	private String guide(final String strKey) {
		String strResult = strKey;
		if (strKey != null) {
			String strText = RJHurGuide.text(strKey);
			if (strText != null) {
				m_strKey = strKey;
				strResult = strText;

				setForeground(RJHurGuide.color(strKey));
				setBackground(RJHurGuide.color(strKey + "_BGClr"));
				setToolTip();
			}
		}
		return strResult;
	}

	public void setEnabled(final boolean b) {
		super.setEnabled(b);
		setToolTip();
	}

	/**
	 * The tooltip key adds "_TIP" when enabled and "_TIPDIS" when disabled; the setEnabled
	 * override calls this so the tip follows the state.
	 */
	private void setToolTip() {
		if (m_strKey != null) {
			String szKEY = m_strKey + (isEnabled() ? "_TIP" : "_TIPDIS");
			super.setToolTipText(RJHurGuide.text(szKEY));
		}
	}

}
