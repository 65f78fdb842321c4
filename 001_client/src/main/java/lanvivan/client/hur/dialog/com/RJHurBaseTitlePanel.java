/*
 * A transparent 300x24 title bar: a 12 px coloured mark on the left, and the title label filling
 * the rest with 8 px left padding in the title font. setMarkColor and setTitleFont let
 * same-package code restyle it after construction.
 */
package lanvivan.client.hur.dialog.com;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import lanvivan.client.com.RJComFont;
import lanvivan.client.hur.RJHurGuide;

public class RJHurBaseTitlePanel extends JPanel {

	String szTitleName = "";

	/**
	 * Without an argument the title text stays empty.
	 */
	public RJHurBaseTitlePanel() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public RJHurBaseTitlePanel(String szTitleName) {
		this.szTitleName = szTitleName;
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Field initializers run before either constructor body, so these components already exist
	 * when jbInit uses them.
	 */
	BorderLayout borderLayout1 = new BorderLayout();
	Border border1;
	Border border2;

	JPanel m_TitleMark = new JPanel();
	JLabel m_TitleLabel = new JLabel();

	void jbInit() throws Exception {
		border1 = BorderFactory.createEmptyBorder(0, 0, 0, 0);
		border2 = BorderFactory.createEmptyBorder(0, 8, 0, 0);
		this.setBorder(border1);
		this.setPreferredSize(new Dimension(300, 24));
		this.setLayout(borderLayout1);
		this.setOpaque(false);
		
		
		m_TitleMark.setPreferredSize(new Dimension(12, 24));
		m_TitleMark.setBackground(RJHurGuide.color("SQUARE_PANEL_EyeCatch_BGClr"));
		m_TitleMark.setOpaque(true);

		m_TitleLabel.setBorder(border2);
		m_TitleLabel.setFont(RJComFont.ppTitleFont);
		m_TitleLabel.setText(szTitleName);
		m_TitleLabel.setOpaque(false);
		add(m_TitleMark, BorderLayout.WEST);
		add(m_TitleLabel, BorderLayout.CENTER);
	}

	void setMarkColor(Color color) {
		m_TitleMark.setBackground(color);
	}

	void setTitleFont(Font font) {
		m_TitleLabel.setFont(font);
	}

}
