/*
 * The base content panel for dialogs: a border layout with the dialog background colour and 4 px
 * insets. Buttons gathered through addButton are laid out by putButtons in one row at the bottom.
 * Left-aligned buttons go before an empty label that takes the spare width, and right-aligned ones
 * go after it.
 */
package lanvivan.client.hur.dialog.com;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;

import lanvivan.client.com.RJComFont;
import lanvivan.client.hur.RJHurGuide;
import lanvivan.client.hur.RJHurMacro;

public class RJHurBaseDialogPanel extends RJHurBorderLayoutPanel implements RJHurMacro {

	private static final String CLASSNAME = "RJHurBaseDialogPanel";

	public final static int RIGHT = 0;
	public final static int LEFT = 1;

	/**
	 * The order is LEFT buttons, then the spacer label, then RIGHT buttons; m_iPosDmy counts the
	 * LEFT buttons and so is the spacer's index.
	 */
	private Vector m_vecButton = null;
	private JLabel m_lblDmy = null;
	private int m_iPosDmy = 0;

	private RJHurBasePanel m_pnlBottom = null;

	public RJHurBaseDialogPanel() {
		initInstance();
	}
	
	public Insets getInsets() {
		return new Insets(4, 4, 4, 4);
	}

	private void initInstance() {
		setBackground(getForeColor());
		setOpaque(true);
	}
	
	protected Color getForeColor() {
		return RJHurGuide.color("Dialog_BGClr");
	}

	public RJHurBaseButton newButton(String szKey) {
		RJHurBaseButton button = new RJHurBaseButton(szKey);
		button.setFont(RJComFont.buttonFont);
		button.setActionCommand(szKey);
		button.setName(szKey);
		Dimension d = button.getPreferredSize();
		// Setting the minimum size to the preferred size stops GridBagLayout from squeezing the
		// button below its fitted width.
		button.setMinimumSize(new Dimension(d.width, d.height));
		return button;
	}

	/**
	 * Adding A RIGHT, B LEFT, C LEFT, D RIGHT gives [spacer,A], then [B,spacer,A], then
	 * [B,C,spacer,A], then [B,C,spacer,A,D]. Values other than RIGHT or LEFT are ignored.
	 */
	public void addButton(final JButton button, final int iHorirontal) {
		if (m_vecButton == null) {
			m_vecButton = new Vector();
			m_lblDmy = new JLabel();
			m_vecButton.add(m_lblDmy);
		}
		//	RIGHT or LEFT
		if (iHorirontal == RIGHT) {
			m_vecButton.add(button);
		} else if (iHorirontal == LEFT) {
			m_vecButton.add(m_iPosDmy, button);
			m_iPosDmy++;
		}
	}

	/**
	 * Builds the bottom row only once, so buttons added after the first call never appear.
	 * addButton must be called first, or m_vecButton is null.
	 */
	public void putButtons() {
		if (m_pnlBottom == null) {
			m_pnlBottom = new RJHurBasePanel();
			m_pnlBottom.setLayout(new GridBagLayout());
			m_pnlBottom.setBorder(BorderFactory.createEmptyBorder(8, 0, 8, 0));
			Enumeration e = m_vecButton.elements();
			int iCount = 0;
			while (e.hasMoreElements()) {
				Component compo = (Component) e.nextElement();
				m_pnlBottom.add(compo, getConstraints(compo, iCount));
				iCount++;
			}
			add(m_pnlBottom, BorderLayout.SOUTH);
		}
	}

	private GridBagConstraints getConstraints(final Component compo, final int iCount) {
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = iCount;
		c.gridy = 0;
		c.gridwidth = 1;
		c.gridheight = 1;
		// Only the spacer label gets weightx 1, so it takes all extra width and pushes the two
		// button groups apart.
		c.weightx = (compo instanceof JButton) ? 0.0 : 1.0;
		c.weighty = 0.0;
		c.anchor = GridBagConstraints.CENTER;
		c.fill = GridBagConstraints.NONE;
		// Every cell except the first gets a 10 px left gap.
		c.insets = new Insets(0, iCount == 0 ? 0 : 10, 0, 0);
		c.ipadx = 0;
		c.ipady = 0;
		return c;
	}

}
