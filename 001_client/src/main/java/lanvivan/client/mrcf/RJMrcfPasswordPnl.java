/*
 * Builds a Swing panel that asks for a password inside a dialog held by the shared data object,
 * and reports the result through that object's password flag. Construction loads two window-info
 * entries into static fields, picks the guidance text by start kind, lays out the title, label,
 * field and two buttons, and clears the flag. OK compares the typed text with the stored password,
 * ignoring case. A match sets the flag and disposes the current dialog; a mismatch shows a message
 * and reselects the field. Cancel logs and disposes the dialog without touching the flag.
 */
package lanvivan.client.mrcf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.border.Border;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataWndInf;

public class RJMrcfPasswordPnl extends RJComPanel {

	/**
	 * Source of colours, strings, the stored password, the password flag and the dialog to
	 * dispose. Only the one-argument constructor sets it, and jbInit reads it on its first line.
	 */
	RJOMrcfGetData DataCtrl;

	/**
	 * Static, so every panel built overwrites both entries and all instances share the latest
	 * values.
	 */
	public static RJDataWndInf OMR_PAS_INSERTPASSWD = null;
	public static RJDataWndInf MR_PAS_INSERTPASSWD= null;


	JPasswordField m_MrcfPass = new JPasswordField();
	JLabel m_Label = new JLabel();
	JButton m_OkBtn = new JButton();
	JButton m_Cancel = new JButton();
	JPanel m_Base = new JPanel();
	JPanel m_BtnPnl = new JPanel();
	JPanel m_CtrlPnl = new JPanel();
	JPanel tOne = new JPanel();
	JPanel m_TitlePnl = new JPanel();
	JPanel m_PasswdBdPnl = new JPanel();
	JPanel m_PasswdPnl = new JPanel();

	JLabel topTitle = new JLabel();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	BorderLayout borderLayout3 = new BorderLayout();
	BorderLayout borderLayout4 = new BorderLayout();
	BorderLayout borderLayout5 = new BorderLayout();
	BorderLayout borderLayout6 = new BorderLayout();
	FlowLayout flowLayout1 = new FlowLayout();

	Border border1, border2, border3, border4, border5, border6, border7;




	/**
	 * Does not set DataCtrl, so jbInit's first dereference throws and the exception is only
	 * printed.
	 */
	public RJMrcfPasswordPnl() {
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The data object is stored before jbInit because jbInit reads it before doing anything else.
	 */
	public RJMrcfPasswordPnl(RJOMrcfGetData arg) {
		DataCtrl = arg;

		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds and nests the components; the order matters only in that each layout is set before
	 * children are added to that panel.
	 */
	void jbInit() throws Exception  {
		RJDataControl work=DataCtrl.getDataControl();
		OMR_PAS_INSERTPASSWD = RJCom.getWinInf(work,"HOMRCF","OMR_PAS_INSERTPASSWD","Insert Passwd",DataCtrl.stdFgClr);
		MR_PAS_INSERTPASSWD = RJCom.getWinInf(work,"HMRCF","MR_PAS_INSERTPASSWD","Insert Passwd",DataCtrl.stdFgClr);

		border1 = BorderFactory.createEmptyBorder(4,4,4,4);
		border2 = BorderFactory.createEmptyBorder(4,4,4,4);
		border3 = BorderFactory.createEmptyBorder(4,4,4,4);
		border4 = BorderFactory.createEmptyBorder(2,4,2,4);
		border5 = BorderFactory.createEmptyBorder(4,4,4,4);
		border6 = BorderFactory.createEmptyBorder(4,0,4,0);
		border7 = BorderFactory.createEmptyBorder(0,4,0,0);
		setMinimumSize(new Dimension(200, 136));
		setPreferredSize(new Dimension(300, 156));

		this.setLayout(borderLayout1);


		this.setBackground(DataCtrl.OMR_COM_PNL_BGCLR.getColor());

		m_Label.setFont(RJComFont.labelFont);

		m_Label.setBackground(DataCtrl.R700_DLG_LBL_BGCLR);
		m_Label.setForeground(DataCtrl.OMR_COM_MIDTTL_FG.getColor());

		m_Label.setBorder(border7);
		m_Label.setOpaque(true);

		m_Label.setPreferredSize(new Dimension(136, 24));

		topTitle.setFont(RJComFont.ppTitleFont);

		tOne.setPreferredSize(new Dimension(12, 24));
		tOne.setBackground(DataCtrl.OMR_COM_TITLE_MARKCLR.getColor());

		m_TitlePnl.setBorder(border6);
		m_TitlePnl.setOpaque(false);

		m_TitlePnl.setPreferredSize(new Dimension(500, 32));
		m_TitlePnl.setLayout(borderLayout5);

		// Start kind 0 takes the guidance from the HMRCF entry and any other value from the HOMRCF
		// entry; the title is the same in both cases.
		switch (DataCtrl.getStartKind()) {
			case 0:
				topTitle.setText(DataCtrl.getWndInfStr("HOMRCF","OMR_COM_INITIALIZE","Initialize"));
				m_Label.setText(MR_PAS_INSERTPASSWD.getGuidance());
				break;
			default:
				topTitle.setText(DataCtrl.getWndInfStr("HOMRCF","OMR_COM_INITIALIZE","Initialize"));
				m_Label.setText(OMR_PAS_INSERTPASSWD.getGuidance());
		}



		m_OkBtn.setFont(RJComFont.buttonFont);
		m_OkBtn.setMaximumSize(new Dimension(90, 24));
		m_OkBtn.setMinimumSize(new Dimension(90, 24));
		m_OkBtn.setPreferredSize(new Dimension(90, 24));
		m_OkBtn.setToolTipText(DataCtrl.getWndInfStr("HOMRCF","OMR_COM_OK","OK"));
		m_OkBtn.setText(DataCtrl.getWndInfStr("HOMRCF","OMR_COM_OK","OK"));
		m_OkBtn.setBackground(DataCtrl.OMR_DLG_BTN_BGCLR);
		m_OkBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_OkBtn_actionPerformed(e);
			}
		});

		m_Cancel.setFont(RJComFont.buttonFont);
		m_Cancel.setMaximumSize(new Dimension(90, 24));
		m_Cancel.setMinimumSize(new Dimension(90, 24));
		m_Cancel.setPreferredSize(new Dimension(90, 24));
		m_Cancel.setMargin(new Insets(2, 2, 2, 2));
		m_Cancel.setToolTipText(DataCtrl.getWndInfStr("HOMRCF","OMR_COM_CANCEL","Cancel"));
		m_Cancel.setText(DataCtrl.getWndInfStr("HOMRCF","OMR_COM_CANCEL","Cancel"));
		m_Cancel.setBackground(DataCtrl.OMR_DLG_BTN_BGCLR);
		m_Cancel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_Cancel_actionPerformed(e);
			}
		});

		m_MrcfPass.setSelectionEnd(10);

		m_Base.setLayout(borderLayout2);
		m_Base.setBorder(border5);
		m_Base.setOpaque(true);

		m_Base.setPreferredSize(new Dimension(200, 156));
		this.setBackground(DataCtrl.OMR_COM_PNL_BGCLR.getColor());

		m_BtnPnl.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.CENTER);
		flowLayout1.setHgap(4);
		flowLayout1.setVgap(0);

		m_CtrlPnl.setLayout(borderLayout3);
		m_BtnPnl.setBorder(border2);

		m_BtnPnl.setOpaque(false);

		m_BtnPnl.setPreferredSize(new Dimension(192, 72));

		m_CtrlPnl.setBorder(border3);
		m_CtrlPnl.setOpaque(false);

		m_CtrlPnl.setPreferredSize(new Dimension(68, 40));

		m_PasswdBdPnl.setBorder(border4);

		m_PasswdBdPnl.setPreferredSize(new Dimension(60, 28));
		m_PasswdBdPnl.setLayout(borderLayout4);

		m_PasswdBdPnl.setBackground(Color.white);
		m_PasswdPnl.setPreferredSize(new Dimension(10, 28));

		m_PasswdPnl.setLayout(borderLayout6);

		borderLayout5.setHgap(8);
		borderLayout2.setVgap(4);
		// Nesting: the base panel holds the title north, the controls in the center and the
		// buttons south. Inside the controls, the label sits west of the white, padded field.
		m_Base.add(m_BtnPnl, BorderLayout.SOUTH);
		m_BtnPnl.add(m_OkBtn, null);
		m_BtnPnl.add(m_Cancel, null);
		m_Base.add(m_CtrlPnl, BorderLayout.CENTER);
		m_CtrlPnl.add(m_PasswdPnl, BorderLayout.NORTH);
		m_PasswdPnl.add(m_PasswdBdPnl, BorderLayout.CENTER);
		m_PasswdBdPnl.add(m_MrcfPass, BorderLayout.CENTER);
		m_PasswdPnl.add(m_Label, BorderLayout.WEST);
		m_Base.add(m_TitlePnl, BorderLayout.NORTH);
		m_TitlePnl.add(tOne, BorderLayout.WEST);
		m_TitlePnl.add(topTitle, BorderLayout.CENTER);
		this.add(m_Base, BorderLayout.CENTER);

		m_Cancel.transferFocus();
		// The flag starts false for each new panel, so a dialog closed by Cancel reads as not
		// confirmed.
		DataCtrl.setPasswordFlg(false);
	}

	/**
	 * Logs the press, reads the field and either confirms and closes or warns and stays open. Each
	 * failing path sets the flag to false before returning.
	 */
	void m_OkBtn_actionPerformed(ActionEvent e) {

		RJCom.putLog(DataCtrl.getDataControl(),"[MRCF]","[passWord]","OK",0);

		char[] cArray;
		// If reading the field fails, message 7312 is shown and the dialog stays open.
		try {
			cArray = m_MrcfPass.getPassword();
		} catch(Exception err) {


			RJCom.putLog(DataCtrl.getDataControl(),"[MRCF]","[passWord]","No String",0);


			RJComDialog.show(this,RJCom.getMsg(DataCtrl.getDataControl(), RJOMrcfGetData.MSG_FUNC, 7312),0,DataCtrl.oOk,DataCtrl.oOk[0]);
			DataCtrl.setPasswordFlg(false);
			return ;
		}
		// The char array becomes a String and is compared with equalsIgnoreCase, so typing "Abc"
		// matches a stored "aBC".
		if (!(DataCtrl.getMrcfPass().equalsIgnoreCase(java.lang.String.valueOf(cArray)))) {


			RJCom.putLog(DataCtrl.getDataControl(),"[MRCF]","[passWord]","Invalid String",0);


			// Message 5123 is shown for a wrong password.
			RJComDialog.show(this,RJCom.getMsg(DataCtrl.getDataControl(), RJOMrcfGetData.MSG_FUNC, 5123),0,DataCtrl.oOk, DataCtrl.oOk[0]);
			// Focus and full selection let the next keystrokes replace the wrong entry at once.
			m_MrcfPass.requestFocus();
			m_MrcfPass.selectAll();
			DataCtrl.setPasswordFlg(false);
			return ;
		} else {
			// The flag is set before the dialog is disposed, so it is already true when the dialog
			// closes.
			DataCtrl.setPasswordFlg(true);
			DataCtrl.nowDlg.dispose();
		}
	}

	/**
	 * Only logs and closes the dialog; the flag keeps the false value set in jbInit.
	 */
	void m_Cancel_actionPerformed(ActionEvent e) {
		RJCom.putLog(DataCtrl.getDataControl(),"[MRCF]","[passWord]","Canceled",0);

		DataCtrl.nowDlg.dispose();
	}
}
