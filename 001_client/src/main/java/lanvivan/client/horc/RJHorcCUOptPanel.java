/*
 * Dialog content that edits the options of one or more CUs, each an
 * RJHorcChildPanelOthers.RJHorcEditOtherData entry in a list shared with the calling panel. The
 * constructor builds the UI with jbInit and fills the combo boxes. It then loads the first CU's
 * values, or leaves the fields blank when several CUs are edited. Set checks the text fields with
 * checkTextRange and writes every non-blank field and chosen combo item into each entry in place.
 * It then disposes the dialog and calls paramSetEnd(true) on the caller. Cancel disposes the
 * dialog and calls paramSetEnd(false) without touching the entries. With API kind 2 only the
 * activity row is shown and written.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComTextField;

//<Pre>
//--------------------------------------------------------------------------------
//        <<< RJHorcCUOptPanel >>>
// CU option dialog: the options of the CUs selected in the Others tab
//--------------------------------------------------------------------------------
public class RJHorcCUOptPanel extends RJRmcpComPanel implements RJRmcpMacro {
    /**
     * Bounds of the initial copy activity of a CU, as of the system's.
     */
    final int MIN_ACTIVITY = 1;
    final int MAX_ACTIVITY = 512;
    /**
     * Bounds of the SCP time (seconds, three digits as the table shows it).
     */
    final int MIN_SCPTIME = 0;
    final int MAX_SCPTIME = 999;
    final String NULLSTRING = "";

    /**
     * Combo index 0 maps to SIM_REPORT and PPRC_NO, index 1 to the other value, matching the order
     * the items are added in the constructor.
     */
    final int SIM_REPORT = 0;
    final int SIM_NOT_REPORT = 1;
    final int PPRC_NO = 0;
    final int PPRC_YES = 1;

    /**
     * Pixel sizes: combo boxes and text fields are LABEL_HEIGHT - 4 = 24 high, so they fit inside
     * the 28-high item panel with its 2-pixel top and bottom border.
     */
    final int LABEL_WIDTH = 252;
    final int LABEL_HEIGHT = 28;
    final int ITEMPNL_WIDTH = 196;
    final int COMBO_WIDTH = 100;
    final int TEXT_WIDTH = 76;

    RJComTextField jText_Activity;
    RJComTextField jText_ScpTime;
    JComboBox jCom_SimRepo;
    JComboBox jCom_Pprc;

    JButton jButton_Set = new JButton();
    JButton jButton_Cancel = new JButton();

	JPanel m_TitlePnl = new JPanel();
	JPanel m_CenterPnl = new JPanel();
	JPanel m_BtnPnl = new JPanel();

	JPanel tOne  = new JPanel();
	JLabel topTitle = new JLabel();

    RJRmcpGuide RJHorcGuide;
    String sTRCKey;
	RJRmcpComPanel pane;
	/**
	 * Entries are changed in place by Set, so the caller sees the new values after paramSetEnd;
	 * the constructor reads element 0, so the list must hold at least one entry.
	 */
	ArrayList opt;
	RJComModalDialog optPane;

	//--------------------------------------------------------------------------------
	//  [Constructor]
	//  list : RJHorcChildPanelOthers.RJHorcEditOtherData of each CU to edit
	//--------------------------------------------------------------------------------
	public RJHorcCUOptPanel(RJRmcpDataControl kernel, RJRmcpComPanel selectpane, ArrayList list, RJComModalDialog pane_set) {
		super(kernel);
		RJHorcGuide = kernel.getRmcpGuide();
		sTRCKey = RJHorcGuide.getTRCKey();

		pane = selectpane;
		opt = list;
		optPane = pane_set;

		try {
			jbInit();

			jCom_SimRepo.addItem(RJHorcGuide.RcuOptService_Report.getGuidance());
			jCom_SimRepo.addItem(RJHorcGuide.RcuOptService_NotReport.getGuidance());
			jCom_Pprc.addItem(RJHorcGuide.PprcSupport_No.getGuidance());
			jCom_Pprc.addItem(RJHorcGuide.PprcSupport_Yes.getGuidance());

			// One CU shows its values; several CUs show empty fields, and an empty field keeps
			// each CU's own value.
			RJHorcChildPanelOthers.RJHorcEditOtherData cuopt = (RJHorcChildPanelOthers.RJHorcEditOtherData)opt.get(0);
			if (opt.size() == 1) {
				jText_Activity.setText(Integer.toString(cuopt.MaxInitCu));
				jText_ScpTime.setText(Integer.toString(cuopt.SusScpTime));
				// Any RCUServiceSim other than SIM_REPORT selects index 1, and any HostSupport
				// other than PPRC_NO selects index 1 on the next line.
				jCom_SimRepo.setSelectedIndex(cuopt.RCUServiceSim == SIM_REPORT ? 0 : 1);
				jCom_Pprc.setSelectedIndex(cuopt.HostSupport == PPRC_NO ? 0 : 1);
			} else {
				// Index -1 leaves the combo with no selection; Set then sees -1 and keeps each
				// CU's own SIM and PPRC values.
				jCom_SimRepo.setSelectedIndex(-1);
				jCom_Pprc.setSelectedIndex(-1);
			}
			// The activity of a CU is used only while the system enables it.
			jText_Activity.setEnabled(cuopt.MaxInitCuEnable == RJHorcSystemOptPanel.INITCU_ENABLE);
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

    //--------------------------------------------------------------------------------
    //  [UI構築]
    //--------------------------------------------------------------------------------
    void jbInit() throws Exception{
        this.setLayout(new BorderLayout());
        this.setBackground(RJHorcGuide.OtherCU_BaseBgClr.getColor());

        // A maximum length of 3 fits the largest accepted values, 512 for the activity and 999 for
        // the SCP time.
        jText_Activity = createTextField(3);
        jText_ScpTime = createTextField(3);
        jCom_SimRepo = createComboBox(2);
        jCom_Pprc = createComboBox(2);

        JPanel jPan_Lab_Activity = createHeaderPanel(createHeaderLabel(RJHorcGuide.Label_MaxIniCopyActivities.getGuidance()));
        JPanel jPan_Tex_Activity = createItemPanel(jText_Activity);
        JPanel jPan_Lab_SimRepo = createHeaderPanel(createHeaderLabel(RJHorcGuide.Label_ServicesSIMOfRemoteCopy.getGuidance()));
        JPanel jPan_Com_SimRepo = createItemPanel(jCom_SimRepo);
        JPanel jPan_Lab_Pprc = createHeaderPanel(createHeaderLabel(RJHorcGuide.GuidcolmOtherPPRCSup.getGuidance()));
        JPanel jPan_Com_Pprc = createItemPanel(jCom_Pprc);
        JPanel jPan_Lab_ScpTime = createHeaderPanel(createHeaderLabel(RJHorcGuide.GuidcolmOtherSCPTime.getGuidance()));
        JPanel jPan_Tex_ScpTime = createItemPanel(jText_ScpTime);

        jButton_Set.setFont(RJComFont.buttonFont);
        jButton_Set.setForeground(RJHorcGuide.OtherCU_BtnForeClr.getColor());
        jButton_Set.setBackground(RJHorcGuide.OtherCU_BtnBgClr.getColor());
        jButton_Set.setText(RJHorcGuide.OtherCU_cmdSet.getGuidance());
        jButton_Set.setToolTipText(RJHorcGuide.OtherCU_cmdSet_T.getGuidance());
        jButton_Set.setBounds(new Rectangle(170, 8, 100, 27));
        jButton_Set.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton_Set_actionPerformed(e);
            }
        });

        jButton_Cancel.setFont(RJComFont.buttonFont);
        jButton_Cancel.setForeground(RJHorcGuide.OtherCU_BtnForeClr.getColor());
        jButton_Cancel.setBackground(RJHorcGuide.OtherCU_BtnBgClr.getColor());
        jButton_Cancel.setText(RJHorcGuide.OtherCU_cmdCancel.getGuidance());
        jButton_Cancel.setToolTipText(RJHorcGuide.OtherCU_cmdCancel_T.getGuidance());
        jButton_Cancel.setBounds(new Rectangle(270, 8, 100, 27));
        jButton_Cancel.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton_Cancel_actionPerformed(evt);
            }
        });

		m_TitlePnl.setOpaque(false);
		m_TitlePnl.setLayout(new BorderLayout(8, 0));
		m_TitlePnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		tOne.setPreferredSize(new Dimension(12, 24));
		tOne.setBackground(RJHorcGuide.TOCLR.getColor());
		topTitle.setFont(RJComFont.dlgTitleFont);
		topTitle.setForeground(RJHorcGuide.OTHERS_TopTitleForeClr.getColor());
		topTitle.setText(RJHorcGuide.DialogRCCUOption.getGuidance());

		m_CenterPnl.setOpaque(false);
		m_CenterPnl.setLayout(new BorderLayout(4, 4));
		m_CenterPnl.setBorder(BorderFactory.createEmptyBorder(8, 4, 8, 4));

		m_BtnPnl.setOpaque(false);
		// With no layout manager, the buttons keep the bounds set above: x 170 and 270 at y 8
		// inside the 420 by 80 panel.
		m_BtnPnl.setLayout(null);
		m_BtnPnl.setPreferredSize(new Dimension(420,80));

		// The open system (API kind 2) has only the activity of the CU, as its table shows.
		JPanel[] panels1;
		JPanel[] panels2;
		// Labels and items are built for every row, but only the chosen arrays are added. Both
		// grids get the same row count, so each label lines up with its item; the other kinds get
		// four rows.
		if (RJHorcGuide.getApiKind() == 2) {
			panels1 = new JPanel[] { jPan_Lab_Activity };
			panels2 = new JPanel[] { jPan_Tex_Activity };
		} else {
			panels1 = new JPanel[] { jPan_Lab_SimRepo, jPan_Lab_Pprc, jPan_Lab_ScpTime, jPan_Lab_Activity };
			panels2 = new JPanel[] { jPan_Com_SimRepo, jPan_Com_Pprc, jPan_Tex_ScpTime, jPan_Tex_Activity };
		}
		JPanel p1 = new JPanel();
		p1.setOpaque(false);
		p1.setLayout(new GridLayout(panels1.length, 1, 4, 4));
		JPanel p2 = new JPanel();
		p2.setOpaque(false);
		p2.setLayout(new GridLayout(panels2.length, 1, 4, 4));
		for (int i = 0; i < panels1.length; i++) {
			p1.add(panels1[i]);
			p2.add(panels2[i]);
		}

		m_TitlePnl.add(tOne, BorderLayout.WEST);
		m_TitlePnl.add(topTitle, BorderLayout.CENTER);
		m_CenterPnl.add(p1, BorderLayout.CENTER);
		m_CenterPnl.add(p2, BorderLayout.EAST);
		m_BtnPnl.add(jButton_Set, null);
		m_BtnPnl.add(jButton_Cancel, null);

		this.add(m_TitlePnl, BorderLayout.NORTH);
		this.add(m_CenterPnl, BorderLayout.CENTER);
		this.add(m_BtnPnl, BorderLayout.SOUTH);
    }

	private JLabel createHeaderLabel(String text) {
		JLabel attLabel = new JLabel();
		attLabel.setFont(RJComFont.labelFont);
		attLabel.setForeground(RJHorcGuide.OtherCU_headerLabelForeClr.getColor());
		attLabel.setPreferredSize(new Dimension(1, 1));
		attLabel.setText(text);
		return attLabel;
	}

	private JPanel createHeaderPanel(JLabel label) {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout(4,0));
		panel.setBackground(RJHorcGuide.OtherCU_headerPanelBgClr.getColor());
		panel.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
		panel.setPreferredSize(new Dimension(LABEL_WIDTH, LABEL_HEIGHT));
		panel.add(label);
		return panel;
	}

	private JComboBox createComboBox(int count) {
		JComboBox comboBox = new JComboBox();
		comboBox.setFont(RJComFont.itemFont);
		comboBox.setMaximumRowCount(count);
		comboBox.setPreferredSize(new Dimension(COMBO_WIDTH, LABEL_HEIGHT - 4));
		return comboBox;
	}

	private RJComTextField createTextField(int maxLen) {
		RJComTextField tField = new RJComTextField((short) 2);
		tField.setFont(RJComFont.itemFont);
		tField.setMaxLen(maxLen);
		tField.setPreferredSize(new Dimension(TEXT_WIDTH, LABEL_HEIGHT - 4));
		return tField;
	}

	private JPanel createItemPanel(java.awt.Component item) {
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		panel.setBackground(RJHorcGuide.OtherCU_itemPanelBgClr.getColor());
		panel.setPreferredSize(new Dimension(ITEMPNL_WIDTH, LABEL_HEIGHT));
		panel.setBorder(BorderFactory.createEmptyBorder(2, 4, 2, 4));
		panel.add(item, BorderLayout.WEST);
		return panel;
	}

	//--------------------------------------------------------------------------------
	//  [Set]
	//--------------------------------------------------------------------------------
	void jButton_Set_actionPerformed(ActionEvent e) {

		putLog(sTRCKey,"[Set]", "<<Start>> Select Set button" , 0);

		// The activity is checked first; the SCP time is checked only when that passed and its row
		// is shown, that is when API kind is not 2.
		boolean action = checkTextRange(jText_Activity, MIN_ACTIVITY, MAX_ACTIVITY);
		if (action && RJHorcGuide.getApiKind() != 2) {
			action = checkTextRange(jText_ScpTime, MIN_SCPTIME, MAX_SCPTIME);
		}
		if (!action) {
			// message 6010/5144: input check failed; nothing is written and the dialog stays
			Object[] options = {RJHorcGuide.cmdOK.getGuidance()};
			RJComDialog.show(this, super.getMsg(6010,5144), 0, options, options[0]);
			return;
		}

		// Each CU entry is updated in place, and a blank field or unselected combo leaves that
		// option alone. For example, with two CUs, activity "" and SCP time "30" set only
		// SusScpTime to 30 on both.
		for (int i = 0; i < opt.size(); i++) {
			RJHorcChildPanelOthers.RJHorcEditOtherData cuopt = (RJHorcChildPanelOthers.RJHorcEditOtherData)opt.get(i);
			if (!jText_Activity.getText().equals(NULLSTRING)) {
				// The text already passed checkTextRange, so it parses to a number in 1..512.
				cuopt.MaxInitCu = Integer.parseInt(jText_Activity.getText());
			}
			if (RJHorcGuide.getApiKind() != 2) {
				if (!jText_ScpTime.getText().equals(NULLSTRING)) {
					cuopt.SusScpTime = Integer.parseInt(jText_ScpTime.getText());
				}
				if (jCom_SimRepo.getSelectedIndex() >= 0) {
					// Index 0 writes SIM_REPORT and index 1 writes SIM_NOT_REPORT, the reverse of
					// the mapping used when loading.
					cuopt.RCUServiceSim = (jCom_SimRepo.getSelectedIndex() == 0) ? SIM_REPORT : SIM_NOT_REPORT;
				}
				if (jCom_Pprc.getSelectedIndex() >= 0) {
					cuopt.HostSupport = (jCom_Pprc.getSelectedIndex() == 0) ? PPRC_NO : PPRC_YES;
				}
			}
		}

		// The dialog is closed first, then the caller is told the values were set, so it may
		// redraw from the updated entries.
		optPane.dispose();
		pane.paramSetEnd(true);
		putLog(sTRCKey,"[Set]", "((End)) Select Set button" , 0);
	}

	/**
	 * An empty field passes (the CU keeps its value); else the number must lie in min..max.
	 */
	boolean checkTextRange(RJComTextField checkText, int min, int max) {
		String text = checkText.getText();
		if (text.equals(NULLSTRING)) {
			return true;
		}
		int checkNum;
		try {
			// Text that is not a number, such as "1a" or "-", fails the check here instead of
			// throwing.
			checkNum = Integer.parseInt(text);
		} catch (NumberFormatException ex) {
			return false;
		}
		// Both bounds are inclusive: for the activity 512 passes and 513 fails, and 0 fails; for
		// the SCP time 0 passes.
		return min <= checkNum && checkNum <= max;
	}

	//--------------------------------------------------------------------------------
	//  [Cancel]
	//--------------------------------------------------------------------------------
	void jButton_Cancel_actionPerformed(ActionEvent e) {
		putLog(sTRCKey,"[Cancel]", "<<Start>> Select Cancel button" , 0);
		// The entries are left as they were, and paramSetEnd(false) lets the caller know nothing
		// was set.
		optPane.dispose();
		pane.paramSetEnd(false);
		putLog(sTRCKey,"[Cancel]", "((End)) Select Cancel button" , 0);
	}
}
//</Pre>
