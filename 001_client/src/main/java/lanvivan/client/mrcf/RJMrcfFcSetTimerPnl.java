/*
 * Shows a title, one number field and OK/Cancel buttons, with the field starting at the first
 * listed CU's current SCP time or the default. A document listener reports each edit of the field
 * to an RJMrcfFcCtgMediator built from the starting value. OK parses the entry and lets the data
 * control check it. On a failed check it shows an error and stays open; otherwise it stores the
 * time, marks the panel ended and disposes the data control's nowDlg. The caller reads isBEnd and,
 * when true, calls setPresetData to pass the time to each CU.
 */
package lanvivan.client.mrcf;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.serverux.dataimpl.RMCPCUofCUOption;

/**
 * Dialog that sets the SCP delay time of the selected CUs (FlashCopy Mirror V2): the time in
 * seconds, CTG_TIMER_MIN to CTG_TIMER_MAX, shown in italics while it differs from the CU's
 * current time.
 */
public class RJMrcfFcSetTimerPnl extends RJSiPanel {

	RJMrcfFcDataCtrl m_DataCtrl;
	ArrayList alCU;
	/**
	 * Set only by an OK whose entry passes the check; Cancel leaves it false.
	 */
	boolean bEnd = false;
	/**
	 * Starts at the default and is replaced by the first CU's SusScpTime; after OK it holds the
	 * entered time that setPresetData writes.
	 */
	int iTimer = RJMrcfFcDataCtrl.CTG_TIMER_DEF;

	JPanel m_TitlePnl = new JPanel(new BorderLayout());
	JPanel tOne = new JPanel();
	JLabel topTitle = new JLabel();
	JPanel m_InPnl = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 8));
	JLabel m_TmLbl = new JLabel();
	RJMrcfNumberField m_TmFld = new RJMrcfNumberField();
	JPanel m_BtnPnl = new JPanel(new FlowLayout(FlowLayout.RIGHT, 4, 4));
	JButton m_OkBtn = new JButton();
	JButton m_Cancel = new JButton();

	public RJMrcfFcSetTimerPnl(RJMrcfFcDataCtrl dc, ArrayList alCU) {
		super(dc.getDataCtrl());
		m_DataCtrl = dc;
		this.alCU = alCU;
		RJOMrcfGetData si = dc.siDataCtrl;
		// Only the first CU of the list seeds the field; an empty list or a null option keeps
		// CTG_TIMER_DEF.
		if (alCU.size() != 0) {
			RMCPCUofCUOption opt = dc.getCuOption(((Integer)alCU.get(0)).intValue());
			if (opt != null) {
				iTimer = opt.SusScpTime;
			}
		}

		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		setBackground(si.OMR_COM_PNL_BGCLR.getColor());
		setPreferredSize(new Dimension(360, 140));
		tOne.setPreferredSize(new Dimension(12, 24));
		tOne.setBackground(si.OMR_COM_TITLE_MARKCLR.getColor());
		topTitle.setFont(RJComFont.dlgTitleFont);
		topTitle.setBorder(BorderFactory.createEmptyBorder(0, 8, 0, 0));
		topTitle.setText(si.getWndInfStr("HMRCF", "ST_TITLE", "Set SCP Delay Time"));
		m_TitlePnl.setOpaque(false);
		m_TitlePnl.add(tOne, BorderLayout.WEST);
		m_TitlePnl.add(topTitle, BorderLayout.CENTER);

		m_TmLbl.setFont(RJComFont.labelFont);
		m_TmLbl.setText(m_DataCtrl.FCT_COL_HD_TM.getGuidance());
		m_TmFld.setFont(RJComFont.itemFont);
		m_TmFld.setColumns(6);
		m_TmFld.setText(Integer.toString(iTimer));
		// The mediator gets the starting value and the field, and every insert, remove or
		// attribute change of the field's text notifies it.
		final RJMrcfFcCtgMediator mediator = new RJMrcfFcCtgMediator(iTimer, m_TmFld);
		m_TmFld.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) {
				mediator.colleagueChanged();
			}
			public void removeUpdate(DocumentEvent e) {
				mediator.colleagueChanged();
			}
			public void changedUpdate(DocumentEvent e) {
				mediator.colleagueChanged();
			}
		});
		m_InPnl.setOpaque(false);
		m_InPnl.add(m_TmLbl);
		m_InPnl.add(m_TmFld);

		initBtn(m_OkBtn, si.OMR_COM_OK.getGuidance());
		m_OkBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_OkBtn_actionPerformed(e);
			}
		});
		initBtn(m_Cancel, si.OMR_COM_CANCEL.getGuidance());
		m_Cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Cancel disposes the dialog without touching bEnd or iTimer.
				m_DataCtrl.siDataCtrl.nowDlg.dispose();
			}
		});
		m_BtnPnl.setOpaque(false);
		m_BtnPnl.add(m_OkBtn);
		m_BtnPnl.add(m_Cancel);

		add(m_TitlePnl, BorderLayout.NORTH);
		add(m_InPnl, BorderLayout.CENTER);
		add(m_BtnPnl, BorderLayout.SOUTH);
	}

	private void initBtn(JButton btn, String text) {
		btn.setFont(RJComFont.buttonFont);
		btn.setPreferredSize(new Dimension(90, 24));
		btn.setText(text);
		btn.setBackground(m_DataCtrl.siDataCtrl.OMR_DLG_BTN_BGCLR);
	}

	/** The time entered, or -1 when it is no number. */
	int getTimer() {
		try {
			// Spaces around the number are trimmed, so " 30 " gives 30; a sign is accepted, so
			// "-5" reaches the range check as -5.
			return Integer.parseInt(m_TmFld.getText().trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	void m_OkBtn_actionPerformed(ActionEvent e) {
		int timer = getTimer();
		// A failed check shows message 55597 and returns, keeping the dialog open and iTimer
		// unchanged.
		if (!m_DataCtrl.isValidTimerData(timer)) {
			RJComDialog.show(this, getMsg(RJOMrcfGetData.MSG_FUNC, 55597), 0, m_DataCtrl.siDataCtrl.oOk,
					m_DataCtrl.siDataCtrl.oOk[0]);
			return;
		}
		// The time is stored before bEnd is set and the dialog disposed, so a caller that sees
		// isBEnd true reads the entered value.
		iTimer = timer;
		bEnd = true;
		m_DataCtrl.siDataCtrl.nowDlg.dispose();
	}

	/** true when the dialog was left with OK */
	public boolean isBEnd() {
		return bEnd;
	}

	/** Sets the time to each CU as preset data. */
	public void setPresetData() {
		// Writes the same time to every CU in the list; called without OK it writes the starting
		// value.
		for (int i = 0; i < alCU.size(); i++) {
			m_DataCtrl.setCuOption(((Integer)alCU.get(i)).intValue(), iTimer);
		}
	}
}
