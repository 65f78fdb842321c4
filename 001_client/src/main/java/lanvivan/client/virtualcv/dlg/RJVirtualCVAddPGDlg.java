/*
 * Collects the first settings of a new V-VOL group and writes them into the make data it is given.
 * show fills the ID box with the IDs 1 to MAX_VVOLID that makeData.getEXG() does not mark used,
 * offers OPEN-V as the emulation and every CLPR of every SLPR of the LPR controller, and reselects
 * the earlier choices when the group was already set. It then blocks as a modal dialog until Next
 * or Cancel disposes it. Choosing another ID recomputes the copy counts. Next writes the chosen
 * group, and fills the copy list with groups on the following free IDs for the later pages.
 */
package lanvivan.client.virtualcv.dlg;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import lanvivan.client.com.RJComCBox;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataLPRControler;
import lanvivan.client.virtualcv.RJVirtualCVGuidance;
import lanvivan.client.virtualcv.com.RJVirtualCVComUty;
import lanvivan.client.virtualcv.com.RJVirtualCVMacro;
import lanvivan.client.virtualcv.data.RJVirtualCVMakeData;
import lanvivan.client.virtualcv.data.RJVirtualCVPGInf;

/**
 * First page of the new V-VOL group wizard: the V-VOL group ID (of those still free), emulation
 * type, CLPR and the number of V-VOL groups to make alike. Next (2) fills the group of the make
 * data and its copies; Cancel (6) ends the wizard.
 */
public class RJVirtualCVAddPGDlg extends RJComModalDialog implements RJVirtualCVMacro {

	/** V-VOL group IDs offered for a group. */
	static final int MAX_VVOLID = 8192;

	/**
	 * Items are ID strings in rising order, so the index of the selection also tells how many free
	 * IDs follow it.
	 */
	RJComCBox m_ExgComBox = new RJComCBox();		// V-VOL group ID
	RJComCBox m_EmuComBox = new RJComCBox();		// emulation type
	RJComCBox m_CLPRComBox = new RJComCBox();		// CLPR
	RJComCBox m_CopyComBox = new RJComCBox();		// number of V-VOL groups
	JLabel m_AttrLabel = new JLabel();
	JButton m_Next = new JButton();

	RJDataControl m_dataCtl;
	RJDataLPRControler m_LPRCtl;
	/**
	 * Set by show and shared with the other wizard pages; Next writes the group and its copies
	 * into it.
	 */
	RJVirtualCVMakeData m_MakeData;

	/**
	 * Result of show; show presets it to 6, so only Next yields 2.
	 */
	private int m_chkDlg;

	public RJVirtualCVAddPGDlg(Frame frame, RJDataLPRControler lprCtl, RJDataControl datactl) {
		super(frame, RJComDef.DlgTitle, true);
		try {
			m_dataCtl = datactl;
			m_LPRCtl = lprCtl;
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setSize(new Dimension(460, 330));
		this.setResizable(false);
		// With window events disabled and closing doing nothing, the dialog ends only through Next
		// or Cancel, which set m_chkDlg first.
		this.disableEvents(AWTEvent.WINDOW_EVENT_MASK);
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		// calcDialogLocation reads getSize, so this must follow setSize.
		this.setLocation(calcDialogLocation());

		Color black = RJVirtualCVGuidance.COMclrBlack.getColor();
		Color white = RJVirtualCVGuidance.COMclrWhite.getColor();
		Color gray = RJVirtualCVGuidance.COMclrLightGray.getColor();
		Color blue1 = RJVirtualCVGuidance.COMclrEspBlue1.getColor();
		Color blue2 = RJVirtualCVGuidance.COMclrEspBlue2.getColor();

		JPanel basePanel = new JPanel();
		// With no layout manager, every child is placed only by the bounds given to it.
		basePanel.setLayout(null);
		basePanel.setBackground(RJVirtualCVGuidance.ADDPGDLGBASEPANEL.getColor());

		JPanel titleMark = new JPanel();
		titleMark.setBackground(blue1);
		titleMark.setBounds(new Rectangle(4, 10, 12, 24));
		JLabel titleLabel = newLabel(RJVirtualCVGuidance.ADDPGDLGTITLETEXT.getGuidance(), black, 24, 10, 300);
		titleLabel.setFont(RJComFont.dlgTitleFont);

		JPanel setPanel = new JPanel();
		setPanel.setLayout(null);
		setPanel.setBackground(blue2);
		setPanel.setBounds(new Rectangle(4, 44, 446, 204));

		setPanel.add(newLabel(RJVirtualCVGuidance.ADDPGDLGEXGTEXT.getGuidance(), black, 10, 10, 180));
		m_ExgComBox.setBounds(new Rectangle(200, 10, 100, 24));
		// Another ID changes how many free IDs follow it, so the copy choices are rebuilt.
		m_ExgComBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setCopyItems();
			}
		});
		setPanel.add(m_ExgComBox);
		setPanel.add(newLabel(RJVirtualCVGuidance.ADDPGDLGEXGRANGE.getGuidance(), black, 310, 10, 120));

		setPanel.add(newLabel(RJVirtualCVGuidance.ADDPGDLGEMURATION.getGuidance(), black, 10, 48, 180));
		m_EmuComBox.setBounds(new Rectangle(200, 48, 100, 24));
		setPanel.add(m_EmuComBox);

		setPanel.add(newLabel(RJVirtualCVGuidance.ADDPGDLGCLPR.getGuidance(), black, 10, 86, 180));
		m_CLPRComBox.setBounds(new Rectangle(200, 86, 230, 24));
		setPanel.add(m_CLPRComBox);

		setPanel.add(newLabel(RJVirtualCVGuidance.ADDPGDLGATTRIBUTE.getGuidance(), black, 10, 124, 180));
		m_AttrLabel.setFont(RJComFont.labelFont);
		m_AttrLabel.setForeground(black);
		m_AttrLabel.setBounds(new Rectangle(200, 124, 230, 24));
		setPanel.add(m_AttrLabel);

		setPanel.add(newLabel(RJVirtualCVGuidance.ADDPGDLGVVOLGROUPCOPY.getGuidance(), black, 10, 162, 180));
		m_CopyComBox.setBounds(new Rectangle(200, 162, 100, 24));
		setPanel.add(m_CopyComBox);

		m_Next.setText(RJVirtualCVGuidance.ADDPGDLGSETBTN.getGuidance());
		m_Next.setToolTipText(RJVirtualCVGuidance.ADDPGDLGSETBTNTP.getGuidance());
		m_Next.setFont(RJComFont.buttonFont);
		m_Next.setForeground(black);
		m_Next.setBackground(gray);
		m_Next.setBounds(new Rectangle(250, 262, 90, 24));
		m_Next.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Next_Click(e);
			}
		});

		JButton cancel = new JButton();
		cancel.setText(RJVirtualCVGuidance.ADDPGDLGCANCELBTN.getGuidance());
		cancel.setToolTipText(RJVirtualCVGuidance.ADDPGDLGCANCELBTNTP.getGuidance());
		cancel.setFont(RJComFont.buttonFont);
		cancel.setForeground(black);
		cancel.setBackground(gray);
		cancel.setBounds(new Rectangle(350, 262, 90, 24));
		cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Cancel_Click(e);
			}
		});

		basePanel.add(titleMark);
		basePanel.add(titleLabel);
		basePanel.add(setPanel);
		basePanel.add(m_Next);
		basePanel.add(cancel);
		basePanel.setForeground(white);
		this.getContentPane().add(basePanel, null);
	}

	private JLabel newLabel(String strText, Color color, int x, int y, int width) {
		JLabel label = new JLabel(strText);
		label.setFont(RJComFont.labelFont);
		label.setForeground(color);
		label.setBounds(new Rectangle(x, y, width, 24));
		return label;
	}

	/**
	 * Shows the page for the group of makeData, offering the free V-VOL group IDs of its kind;
	 * returns the next page.
	 */
	public int show(RJVirtualCVMakeData makeData) {
		m_MakeData = makeData;
		m_chkDlg = 6;
		RJVirtualCVPGInf pgInf = makeData.getSetData();
		int iAttr = makeData.getAttribute();

		m_AttrLabel.setText(iAttr == ATTR_QS ? RJVirtualCVGuidance.COW.getGuidance()
				: RJVirtualCVGuidance.AOU.getGuidance());

		boolean[] bUsed = makeData.getEXG();
		// Taken before the box is cleared: a group set on an earlier pass (for example after Back)
		// gets its ID selected again. The ID comes back from its FB4 and PG numbers through
		// RJVirtualCVComUty.
		String strSel = pgInf.setChk ? Integer.toString(RJVirtualCVComUty.getVVOLID(iAttr, pgInf.iExgID, pgInf.iPGID)) : null;
		m_ExgComBox.removeAllItems();
		for (int i = 1; i <= MAX_VVOLID; i++) {
			// IDs are 1-based and bUsed is 0-based, so ID i is free when bUsed[i - 1] is false;
			// with bUsed[0] true and bUsed[1] false, "2" is offered first. bUsed needs at least
			// MAX_VVOLID entries.
			if (!bUsed[i - 1]) {
				m_ExgComBox.addItem(Integer.toString(i));
			}
		}
		if (strSel != null) {
			m_ExgComBox.setSelectedItem(strSel);
		}

		m_EmuComBox.removeAllItems();
		m_EmuComBox.addItem("OPEN-V");

		m_CLPRComBox.removeAllItems();
		short[] slprs = m_LPRCtl.getAllSLPR();
		for (int i = 0; i < slprs.length; i++) {
			short[] clprs = m_LPRCtl.getAllCLPR(slprs[i]);
			for (int j = 0; j < clprs.length; j++) {
				// Items read "s_iCLPR(number) : name"; Next parses them back with i_sCLPR, and the
				// reselection below builds the same string, so all three must keep this form.
				m_CLPRComBox.addItem(RJVirtualCVComUty.s_iCLPR(clprs[j]) + " : " + m_LPRCtl.getCLPRNoToName(clprs[j]));
			}
		}
		if (pgInf.setChk) {
			m_CLPRComBox.setSelectedItem(RJVirtualCVComUty.s_iCLPR(pgInf.iCLPR) + " : " + m_LPRCtl.getCLPRNoToName((short)pgInf.iCLPR));
		}

		int iMax = setCopyItems();

		// Next needs an ID, a CLPR and at least one copy count, which also ensures the parses in
		// Next_Click find items.
		m_Next.setEnabled(m_ExgComBox.getItemCount() > 0 && m_CLPRComBox.getItemCount() > 0 && iMax > 0);

		// Modal: returns only after Next or Cancel has disposed the dialog, and m_chkDlg then
		// holds the page to go to.
		super.show();
		return m_chkDlg;
	}

	/** Offers as many V-VOL groups as there are free IDs from the chosen one on; returns that count. */
	private int setCopyItems() {
		m_CopyComBox.removeAllItems();
		// The count is the smaller of the PG size and the free IDs from the selection on. With 10
		// free IDs, the eighth selected (index 7) and a PG size of 5: min(5, 10 - 7) = 3, so 1 to
		// 3 are offered. No selection (-1) counts as index 0; an empty ID box gives 0 and no
		// items.
		int iMax = Math.min(m_MakeData.getPGSize(), m_ExgComBox.getItemCount() - Math.max(m_ExgComBox.getSelectedIndex(), 0));
		for (int i = 1; i <= iMax; i++) {
			m_CopyComBox.addItem(Integer.toString(i));
		}
		return iMax;
	}

	/** Sets the chosen group, and as many further groups as asked for on the next free IDs. */
	private void Next_Click(ActionEvent e) {
		int iAttr = m_MakeData.getAttribute();
		int iCLPR = RJVirtualCVComUty.i_sCLPR((String)m_CLPRComBox.getSelectedItem());
		int iCopy = Integer.parseInt((String)m_CopyComBox.getSelectedItem());
		String strEmu = (String)m_EmuComBox.getSelectedItem();

		setPG(m_MakeData.getSetData(), iAttr, Integer.parseInt((String)m_ExgComBox.getSelectedItem()), iCLPR, strEmu);

		ArrayList copies = m_MakeData.getSetVVOLCOPY();
		// Cleared first, so a second pass after Back replaces the copies of the first one instead
		// of adding to them.
		copies.clear();
		// The chosen group counts as one, so iCopy - 1 copies are taken from the items after the
		// selection, in box order. They need not be consecutive: with free IDs 5, 6, 9, "5" chosen
		// and iCopy 3, the copies get 6 and 9.
		for (int i = m_ExgComBox.getSelectedIndex() + 1; i < m_ExgComBox.getItemCount() && copies.size() < iCopy - 1; i++) {
			RJVirtualCVPGInf copy = new RJVirtualCVPGInf();
			setPG(copy, iAttr, Integer.parseInt((String)m_ExgComBox.getItemAt(i)), iCLPR, strEmu);
			// Each copy gets the remaining size limits from the detail's QS and AOU maximum set
			// sizes and from isSysOpt(726); the chosen group itself is not given them here.
			copy.setRemaingSize(m_MakeData.getDetail().iMax_SetSize_QS, m_MakeData.getDetail().iMax_SetSize_AOU);
			copy.setRemSize(iAttr, m_MakeData.getDetail().isSysOpt(726));
			copies.add(copy);
		}

		m_chkDlg = 2;
		this.dispose();
	}

	private void setPG(RJVirtualCVPGInf pgInf, int iAttr, int iVVOLID, int iCLPR, String strEmu) {
		pgInf.iAttribute = iAttr;
		// The ID is split into the FB4 and PG numbers by RJVirtualCVComUty; show joins them again
		// with getVVOLID.
		pgInf.iExgID = RJVirtualCVComUty.getVVOLFB4(iAttr, iVVOLID);
		pgInf.iPGID = RJVirtualCVComUty.getVVOLPG(iVVOLID);
		// Prefix " V " for QuickShadow, " X " otherwise: a QuickShadow group with ID 12 is named "
		// V 12 -1".
		pgInf.sPGName = (iAttr == ATTR_QS ? " V " : " X ") + iVVOLID + " -" + 1;
		pgInf.sEMUName = strEmu;
		pgInf.iCLPR = iCLPR;
		// Built with RJComUty.itoa and ":", not in the " : " form of the CLPR box items.
		pgInf.sCLPR = RJComUty.itoa(iCLPR, 2) + ":" + m_LPRCtl.getCLPRNoToName((short)iCLPR);
		pgInf.iCON = 32;
		pgInf.Color = 1;
		// Marks the group as set, which makes a later show reselect its ID and CLPR.
		pgInf.setChk = true;
	}

	private void Cancel_Click(ActionEvent e) {
		m_chkDlg = 6;
		this.dispose();
	}

	/** Centers the dialog on its owner, or on the screen without one. */
	protected Point calcDialogLocation() {
		Window ownWin = getOwner();
		Dimension dlgSize = this.getSize();
		// getLocationOnScreen needs a showing owner, so a hidden or missing owner falls back to
		// centering on the screen.
		if (ownWin != null && ownWin.isShowing()) {
			Point oWloc = ownWin.getLocationOnScreen();
			Dimension oWsize = ownWin.getSize();
			// Owner at (100, 50) sized 800 x 600 and a 460 x 330 dialog: (100 + 170, 50 + 135) =
			// (270, 185).
			return new Point(oWloc.x + (oWsize.width - dlgSize.width) / 2, oWloc.y + (oWsize.height - dlgSize.height) / 2);
		}
		Dimension scrSize = Toolkit.getDefaultToolkit().getScreenSize();
		return new Point((scrSize.width - dlgSize.width) / 2, (scrSize.height - dlgSize.height) / 2);
	}
}
