/*
 * One row of the information dialog, with a title label on the left and its value label filling
 * the rest.
 */
package lanvivan.client.mrcf;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import lanvivan.client.com.RJComFont;

/**
 * One row of the information dialog: a title and its value.
 */
public class RJSiInfLbl extends JPanel {

	public JLabel m_TitleLbl = new JLabel();
	public JLabel m_DataLbl = new JLabel();

	public RJSiInfLbl(RJOMrcfGetData dataCtrl) {
		setLayout(new BorderLayout());
		setOpaque(false);
		m_TitleLbl.setFont(RJComFont.labelFont);
		m_TitleLbl.setOpaque(true);
		m_TitleLbl.setBackground(dataCtrl.R700_DLG_LBL_BGCLR);
		m_TitleLbl.setForeground(dataCtrl.OMR_COM_LBL_FG.getColor());
		m_TitleLbl.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 0));
		// The title keeps a fixed 240 width in WEST, so the value label in CENTER takes the
		// remaining width and its text sits against the right edge, 4 pixels in from the border.
		m_TitleLbl.setPreferredSize(new Dimension(240, 24));
		m_DataLbl.setFont(RJComFont.itemFont);
		m_DataLbl.setOpaque(true);
		m_DataLbl.setBackground(java.awt.Color.white);
		m_DataLbl.setHorizontalAlignment(SwingConstants.RIGHT);
		m_DataLbl.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 4));
		add(m_TitleLbl, BorderLayout.WEST);
		add(m_DataLbl, BorderLayout.CENTER);
	}
}
