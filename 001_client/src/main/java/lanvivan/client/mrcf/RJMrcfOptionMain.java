package lanvivan.client.mrcf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.serverux.dataimpl.MRCFgetOptInf;

/**
 * ShadowImage Option Panel.
 * <br>
 * Option Information Panel for ShadowImage.<br>
 */
public class RJMrcfOptionMain extends RJMrcfTabPanel implements RJMrcfMacro
{
	boolean refFlg = false;
	RJOMrcfGetData DataCtrl;
	Object[] oOkCancel = null;
	Object[] oOk = null;
	private int progressReq = 0;
	private int iMsgFlg = 0;
	private boolean bThreadRet = true;
	private boolean bApplyRet = true;

	/**
	 * Constructor.
	 * <br>
	 * Constructor.<br>
	 *
	 * @param dCtrl
	*/
	public RJMrcfOptionMain(RJOMrcfGetData dCtrl)
	{	
		super(dCtrl);
		DataCtrl = dCtrl;
		// If jbInit throws, the stack trace is printed and the panel is left partly built, with
		// some labels and listeners missing.
		try {
		  jbInit();
		}
		catch(Exception e) {
		  e.printStackTrace();
		}
	}

	//Initialize GUI
	void jbInit() throws Exception
	{
		String title = null;

		// Index 0 is OK and index 1 is Cancel. Dialogs built from these arrays return 1 when
		// Cancel is chosen, and the handlers below test for that.
		oOkCancel = new Object[] { DataCtrl.OMR_COM_OK.getGuidance(), DataCtrl.OMR_COM_CANCEL.getGuidance()};		
		oOk = new Object[] {DataCtrl.OMR_COM_OK.getGuidance()};

		RJDataControl dataCtl = super.getDataCtl();

		// Start kind 0 reads the title and the two slower copy labels from the HMRCF table with
		// MR_ keys. Every other start kind uses HOMRCF and OMR_ keys. All remaining labels always
		// come from HOMRCF.
		if	(DataCtrl.getStartKind() == 0)
		{
			title = DataCtrl.getWndInfStr("HMRCF","MR_COM_TITLE_OPT","ShadowImage z/OS(R) Options");

			// These guidance holders are static fields. Building a second instance replaces the
			// labels seen by every instance.
			OMR_OPT_RESERVE03 = RJCom.getWinInf(dataCtl,"HMRCF","MR_OPT_RESERVE03","FCv2 Slower Copy1", DataCtrl.stdFgClr);
			OMR_OPT_RESERVE04 = RJCom.getWinInf(dataCtl,"HMRCF","MR_OPT_RESERVE04","FCv2 Slower Copy2", DataCtrl.stdFgClr);
		}
		else
		{
			title = DataCtrl.getWndInfStr("HOMRCF","OMR_COM_TITLE_OPT","ShadowImage Options");
			
			OMR_OPT_RESERVE03 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_RESERVE03","Reserve03", DataCtrl.stdFgClr);
			OMR_OPT_RESERVE04 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_RESERVE04","Reserve04", DataCtrl.stdFgClr);
		}

		OMR_OPT_BD_SELECTOPTION = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_BD_SELECTOPTION","Select Option", DataCtrl.stdFgClr);

		OMR_OPT_SWAPFREEZE = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_SWAPFREEZE","Swap & Freeze", DataCtrl.stdFgClr);

		OMR_OPT_RESERVE02 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_RESERVE02","Reserve02", DataCtrl.stdFgClr);

		OMR_OPT_RESERVE05 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_RESERVE05","Reserve05", DataCtrl.stdFgClr);

		OMR_OPT_RESERVE06 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_RESERVE06","Reserve06", DataCtrl.stdFgClr);

		OMR_OPT_RESERVE07 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_RESERVE07","Reserve07", DataCtrl.stdFgClr);

		OMR_OPT_RESERVE08 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_RESERVE08","Reserve08", DataCtrl.stdFgClr);

		OMR_OPT_RESERVE09 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_RESERVE09","Reserve09", DataCtrl.stdFgClr);

		OMR_OPT_RESERVE10 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_RESERVE10","Reserve10", DataCtrl.stdFgClr);

		OMR_OPT_RESERVE11 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_RESERVE11","Reserve11", DataCtrl.stdFgClr);

		OMR_OPT_RESERVE12 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_RESERVE12","Reserve12", DataCtrl.stdFgClr);

		OMR_OPT_RESERVE13 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_RESERVE13","Reserve13", DataCtrl.stdFgClr);

		OMR_OPT_RESERVE14 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_RESERVE14","Reserve14", DataCtrl.stdFgClr);

		OMR_OPT_RESERVE15 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_RESERVE15","Reserve15", DataCtrl.stdFgClr);

		OMR_OPT_RESERVE16 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_RESERVE16","Reserve16", DataCtrl.stdFgClr);

		OMR_OPT_RESERVE17 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_RESERVE17","Reserve17", DataCtrl.stdFgClr);

		OMR_OPT_RESERVE18 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_RESERVE18","Reserve18", DataCtrl.stdFgClr);

		OMR_OPT_RESERVE19 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_RESERVE19","Reserve19", DataCtrl.stdFgClr);

		//FCv2 Copy Pace Extended Slower1
		OMR_OPT_COPYSLOW1 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_COPYSLOW1","Copy Pace Ext. Slower1", DataCtrl.stdFgClr);

		//FCv2 Copy Pace Extended Slower2
		OMR_OPT_COPYSLOW2 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_COPYSLOW2","Copy Pace Ext. Slower2", DataCtrl.stdFgClr);

		//FCv2 Copy Pace Extended None
		OMR_OPT_COPYNONE= RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_COPYNONE","Copy Pace Ext. None", DataCtrl.stdFgClr);

		OMR_OPT_RESERVE23 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_RESERVE23","Reserve23", DataCtrl.stdFgClr);

		OMR_OPT_RESERVE24 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_RESERVE24","Reserve24", DataCtrl.stdFgClr);

		OMR_OPT_RESERVE25 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_RESERVE25","Reserve25", DataCtrl.stdFgClr);

		OMR_OPT_RESERVE26 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_RESERVE26","Reserve26", DataCtrl.stdFgClr);

		OMR_OPT_RESERVE27 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_RESERVE27","Reserve27", DataCtrl.stdFgClr);

		OMR_OPT_RESERVE28 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_RESERVE28","Reserve28", DataCtrl.stdFgClr);

		OMR_OPT_RESERVE29 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_RESERVE29","Reserve29", DataCtrl.stdFgClr);

		OMR_OPT_RESERVE30 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_RESERVE30","Reserve30", DataCtrl.stdFgClr);

		OMR_OPT_RESERVE31 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_RESERVE31","Reserve31", DataCtrl.stdFgClr);
		
		OMR_OPT_RESERVE32 = RJCom.getWinInf(dataCtl,"HOMRCF","OMR_OPT_RESERVE32","Reserve32", DataCtrl.stdFgClr);

		//GUI
		TOne.setLayout(null);
		TOne.setBackground(DataCtrl.OMR_COM_TITLE_MARKCLR.getColor());
		TOne.setBounds(new Rectangle(4, 6, 12, 24));
		TopTitle.setText(title);
		TopTitle.setFont(RJComFont.ppTitleFont);
		TopTitle.setBounds(new Rectangle(24, 6, 764, 24));
		TopTitle.setOpaque(true);
		TopTitle.setForeground(DataCtrl.OMR_COM_TITLE_FGCLR.getColor());
		TopTitle.setBackground(DataCtrl.OMR_COM_TITLE_BGCLR.getColor());

		// titledBorder1 and border1 are created here but never attached to any component in this
		// class.
		titledBorder1 = new TitledBorder("");
		border1 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
		titledBorder2  = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),OMR_OPT_BD_SELECTOPTION.getGuidance());
		
		titledBorder2.setTitleFont(RJComFont.labelFont);
		
		this.setLayout(new BorderLayout());
		this.setBackground(DataCtrl.OMR_COM_ESP_CLR.getColor());
		// m_OptPnl uses absolute positioning. The bounds set on its children (option grid, title,
		// Apply, Cancel) decide the layout within its 792x548 area.
		m_OptPnl.setLayout(null);
		m_OptPnl.setForeground(DataCtrl.stdFgClr);
		m_OptPnl.setBackground(DataCtrl.OMR_COM_PNL_BGCLR.getColor());
		m_OptPnl.setBounds(new Rectangle(4, 4, 792, 548));
		m_OptionPnl.setBorder(titledBorder2);
		m_OptionPnl.setBounds(new Rectangle(54, 41, 680, 360));
		m_OptionPnl.setLayout(gridLayout2);
		m_OptionPnl.setForeground(DataCtrl.stdFgClr);
		m_OptionPnl.setOpaque(true);
		m_OptionPnl.setBackground(Color.white);
		
		m_rsv0f.setText(OMR_OPT_RESERVE16.getGuidance());
		m_rsv0f.setForeground(DataCtrl.stdFgClr);
		m_rsv0f.setFont(RJComFont.buttonFont);
		m_rsv0f.setOpaque(false);
		m_rsv0f.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv0f_actionPerformed(e);
			}
		});
		m_rsv0e.setText(OMR_OPT_RESERVE15.getGuidance());
		m_rsv0e.setForeground(DataCtrl.stdFgClr);
		m_rsv0e.setFont(RJComFont.buttonFont);
		m_rsv0e.setOpaque(false);
		m_rsv0e.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv0e_actionPerformed(e);
			}
		});
		m_rsv0d.setText(OMR_OPT_RESERVE14.getGuidance());
		m_rsv0d.setForeground(DataCtrl.stdFgClr);
		m_rsv0d.setFont(RJComFont.buttonFont);
		m_rsv0d.setOpaque(false);
		m_rsv0d.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv0d_actionPerformed(e);
			}
		});
		m_rsv0c.setText(OMR_OPT_RESERVE13.getGuidance());
		m_rsv0c.setForeground(DataCtrl.stdFgClr);
		m_rsv0c.setFont(RJComFont.buttonFont);
		m_rsv0c.setOpaque(false);
		m_rsv0c.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv0c_actionPerformed(e);
			}
		});
		m_rsv0b.setText(OMR_OPT_RESERVE12.getGuidance());
		m_rsv0b.setForeground(DataCtrl.stdFgClr);
		m_rsv0b.setFont(RJComFont.buttonFont);
		m_rsv0b.setOpaque(false);
		m_rsv0b.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv0b_actionPerformed(e);
			}
		});
		m_rsv0a.setText(OMR_OPT_RESERVE11.getGuidance());
		m_rsv0a.setForeground(DataCtrl.stdFgClr);
		m_rsv0a.setFont(RJComFont.buttonFont);
		m_rsv0a.setOpaque(false);
		m_rsv0a.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv0a_actionPerformed(e);
			}
		});
		m_rsv09.setText(OMR_OPT_RESERVE10.getGuidance());
		m_rsv09.setForeground(DataCtrl.stdFgClr);
		m_rsv09.setFont(RJComFont.buttonFont);
		m_rsv09.setOpaque(false);
		m_rsv09.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv09_actionPerformed(e);
			}
		});
		m_rsv08.setText(OMR_OPT_RESERVE09.getGuidance());
		m_rsv08.setForeground(DataCtrl.stdFgClr);
		m_rsv08.setFont(RJComFont.buttonFont);
		m_rsv08.setOpaque(false);
		m_rsv08.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv08_actionPerformed(e);
			}
		});
		m_rsv07.setText(OMR_OPT_RESERVE08.getGuidance());
		m_rsv07.setForeground(DataCtrl.stdFgClr);
		m_rsv07.setFont(RJComFont.buttonFont);
		m_rsv07.setOpaque(false);
		m_rsv07.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv07_actionPerformed(e);
			}
		});
		m_rsv06.setText(OMR_OPT_RESERVE07.getGuidance());
		m_rsv06.setForeground(DataCtrl.stdFgClr);
		m_rsv06.setFont(RJComFont.buttonFont);
		m_rsv06.setOpaque(false);
		m_rsv06.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv06_actionPerformed(e);
			}
		});
		m_rsv05.setText(OMR_OPT_RESERVE06.getGuidance());
		m_rsv05.setForeground(DataCtrl.stdFgClr);
		m_rsv05.setFont(RJComFont.buttonFont);
		m_rsv05.setOpaque(false);
		m_rsv05.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv05_actionPerformed(e);
			}
		});
		m_rsv04.setText(OMR_OPT_RESERVE05.getGuidance());
		m_rsv04.setForeground(DataCtrl.stdFgClr);
		m_rsv04.setFont(RJComFont.buttonFont);
		m_rsv04.setOpaque(false);
		m_rsv04.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv04_actionPerformed(e);
			}
		});
		m_rsv03.setText(OMR_OPT_RESERVE04.getGuidance());
		m_rsv03.setForeground(DataCtrl.stdFgClr);
		m_rsv03.setFont(RJComFont.buttonFont);
		m_rsv03.setOpaque(false);
		m_rsv03.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv03_actionPerformed(e);
			}
		});
		// Label and field numbering are offset by one: m_rsv02 shows the RESERVE03 guidance. On
		// start kind 0 that guidance comes from the MR_OPT_RESERVE03 key instead.
		m_rsv02.setText(OMR_OPT_RESERVE03.getGuidance());
		m_rsv02.setForeground(DataCtrl.stdFgClr);
		m_rsv02.setFont(RJComFont.buttonFont);
		m_rsv02.setOpaque(false);
		m_rsv02.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv02_actionPerformed(e);
			}
		});
		m_rsv01.setText(OMR_OPT_RESERVE02.getGuidance());
		m_rsv01.setForeground(DataCtrl.stdFgClr);
		m_rsv01.setFont(RJComFont.buttonFont);
		m_rsv01.setOpaque(false);
		m_rsv01.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv01_actionPerformed(e);
			}
		});
		m_SwpFrzChk.setText(OMR_OPT_SWAPFREEZE.getGuidance());
		m_SwpFrzChk.setForeground(DataCtrl.stdFgClr);
		m_SwpFrzChk.setFont(RJComFont.buttonFont);
		m_SwpFrzChk.setOpaque(false);
		m_SwpFrzChk.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_SwpFrzChk_actionPerformed(e);
			}
		});
		m_rsv19.setText(OMR_OPT_RESERVE26.getGuidance());
		m_rsv19.setForeground(DataCtrl.stdFgClr);
		m_rsv19.setFont(RJComFont.buttonFont);
		m_rsv19.setOpaque(false);
		m_rsv19.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv19_actionPerformed(e);
			}
		});
		m_rsv18.setText(OMR_OPT_RESERVE25.getGuidance());
		m_rsv18.setForeground(DataCtrl.stdFgClr);
		m_rsv18.setFont(RJComFont.buttonFont);
		m_rsv18.setOpaque(false);
		m_rsv18.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv18_actionPerformed(e);
			}
		});
		m_rsv17.setText(OMR_OPT_RESERVE24.getGuidance());
		m_rsv17.setForeground(DataCtrl.stdFgClr);
		m_rsv17.setFont(RJComFont.buttonFont);
		m_rsv17.setOpaque(false);
		m_rsv17.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv17_actionPerformed(e);
			}
		});
		m_rsv16.setText(OMR_OPT_RESERVE23.getGuidance());
		m_rsv16.setForeground(DataCtrl.stdFgClr);
		m_rsv16.setFont(RJComFont.buttonFont);
		m_rsv16.setOpaque(false);
		m_rsv16.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv16_actionPerformed(e);
			}
		});
		// m_rsv13, m_rsv14 and m_rsv15 carry the copy pace labels. Their bits are 0x00001000,
		// 0x00000800 and 0x00000400.
		m_rsv15.setText(OMR_OPT_COPYNONE.getGuidance());
		m_rsv15.setForeground(DataCtrl.stdFgClr);
		m_rsv15.setFont(RJComFont.buttonFont);
		m_rsv15.setOpaque(false);
		m_rsv15.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv15_actionPerformed(e);
			}
		});
		m_rsv14.setText(OMR_OPT_COPYSLOW2.getGuidance());
		m_rsv14.setForeground(DataCtrl.stdFgClr);
		m_rsv14.setFont(RJComFont.buttonFont);
		m_rsv14.setOpaque(false);
		m_rsv14.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv14_actionPerformed(e);
			}
		});
		m_rsv13.setText(OMR_OPT_COPYSLOW1.getGuidance());
		m_rsv13.setForeground(DataCtrl.stdFgClr);
		m_rsv13.setFont(RJComFont.buttonFont);
		m_rsv13.setOpaque(false);
		m_rsv13.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv13_actionPerformed(e);
			}
		});
		m_rsv12.setText(OMR_OPT_RESERVE19.getGuidance());
		m_rsv12.setForeground(DataCtrl.stdFgClr);
		m_rsv12.setFont(RJComFont.buttonFont);
		m_rsv12.setOpaque(false);
		m_rsv12.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv12_actionPerformed(e);
			}
		});
		m_rsv11.setText(OMR_OPT_RESERVE18.getGuidance());
		m_rsv11.setForeground(DataCtrl.stdFgClr);
		m_rsv11.setFont(RJComFont.buttonFont);
		m_rsv11.setOpaque(false);
		m_rsv11.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv11_actionPerformed(e);
			}
		});
		m_rsv10.setText(OMR_OPT_RESERVE17.getGuidance());
		m_rsv10.setForeground(DataCtrl.stdFgClr);
		m_rsv10.setFont(RJComFont.buttonFont);
		m_rsv10.setOpaque(false);
		m_rsv10.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv10_actionPerformed(e);
			}
		});
		m_rsv1f.setText(OMR_OPT_RESERVE32.getGuidance());
		m_rsv1f.setForeground(DataCtrl.stdFgClr);
		m_rsv1f.setFont(RJComFont.buttonFont);
		m_rsv1f.setOpaque(false);
		m_rsv1f.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv1f_actionPerformed(e);
			}
		});
		m_rsv1e.setText(OMR_OPT_RESERVE31.getGuidance());
		m_rsv1e.setForeground(DataCtrl.stdFgClr);
		m_rsv1e.setFont(RJComFont.buttonFont);
		m_rsv1e.setOpaque(false);
		m_rsv1e.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv1e_actionPerformed(e);
			}
		});
		m_rsv1d.setText(OMR_OPT_RESERVE30.getGuidance());
		m_rsv1d.setForeground(DataCtrl.stdFgClr);
		m_rsv1d.setFont(RJComFont.buttonFont);
		m_rsv1d.setOpaque(false);
		m_rsv1d.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv1d_actionPerformed(e);
			}
		});
		m_rsv1c.setText(OMR_OPT_RESERVE29.getGuidance());
		m_rsv1c.setForeground(DataCtrl.stdFgClr);
		m_rsv1c.setFont(RJComFont.buttonFont);
		m_rsv1c.setOpaque(false);
		m_rsv1c.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv1c_actionPerformed(e);
			}
		});
		m_rsv1b.setText(OMR_OPT_RESERVE28.getGuidance());
		m_rsv1b.setForeground(DataCtrl.stdFgClr);
		m_rsv1b.setFont(RJComFont.buttonFont);
		m_rsv1b.setOpaque(false);
		m_rsv1b.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv1b_actionPerformed(e);
			}
		});
		m_rsv1a.setText(OMR_OPT_RESERVE27.getGuidance());
		m_rsv1a.setForeground(DataCtrl.stdFgClr);
		m_rsv1a.setFont(RJComFont.buttonFont);
		m_rsv1a.setOpaque(false);
		m_rsv1a.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_rsv1a_actionPerformed(e);
			}
		});
		this.setMinimumSize(new Dimension(800, 600));
		this.setPreferredSize(new Dimension(800, 600));
		// With rows fixed at 10, GridLayout works out the columns from the component count: 32
		// boxes give ceil(32/10) = 4. The boxes fill row by row, so the last two rows stay empty.
		// Adding boxes beyond 40 would add columns.
		gridLayout2.setRows(10);
		gridLayout2.setColumns(4);
		m_Apply.setPreferredSize(new Dimension(65, 24));
		m_Apply.setToolTipText(DataCtrl.getWndInfStr("HOMRCF","OMR_COM_APPLY","Apply"));
		m_Apply.setText(DataCtrl.getWndInfStr("HOMRCF","OMR_COM_APPLY","Apply"));
		m_Apply.setBounds(new Rectangle(598, 521, 90, 24));
		m_Apply.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_Apply_actionPerformed(e);
			}
		});
		m_Apply.setForeground(DataCtrl.stdFgClr);
		m_Apply.setBackground(DataCtrl.stdBgClr);
		m_Apply.setFont(RJComFont.buttonFont);
		m_Cancel.setPreferredSize(new Dimension(65, 24));
		m_Cancel.setToolTipText(DataCtrl.getWndInfStr("HOMRCF","OMR_COM_CANCEL_MAIN","Cancel"));
		m_Cancel.setText(DataCtrl.getWndInfStr("HOMRCF","OMR_COM_CANCEL_MAIN","Cancel"));
		m_Cancel.setBounds(new Rectangle(698, 521, 90, 24));
		m_Cancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_Cancel_actionPerformed(e);
			}
		});
		m_Cancel.setForeground(DataCtrl.stdFgClr);
		m_Cancel.setBackground(DataCtrl.stdBgClr);
		m_Cancel.setFont(RJComFont.buttonFont);
		m_OptPnl.setPreferredSize(new Dimension(800, 600));
		
		this.add(m_OptPnl, null);
		m_OptPnl.add(m_OptionPnl, null);
		// Add order sets the grid cell. Swap & Freeze lands in the first cell, and m_rsv1f lands
		// in the 32nd cell, which is the last one filled.
		m_OptionPnl.add(m_SwpFrzChk, null);
		m_OptionPnl.add(m_rsv01, null);
		m_OptionPnl.add(m_rsv02, null);
		m_OptionPnl.add(m_rsv03, null);
		m_OptionPnl.add(m_rsv04, null);
		m_OptionPnl.add(m_rsv05, null);
		m_OptionPnl.add(m_rsv06, null);
		m_OptionPnl.add(m_rsv07, null);
		m_OptionPnl.add(m_rsv08, null);
		m_OptionPnl.add(m_rsv09, null);
		m_OptionPnl.add(m_rsv0a, null);
		m_OptionPnl.add(m_rsv0b, null);
		m_OptionPnl.add(m_rsv0c, null);
		m_OptionPnl.add(m_rsv0d, null);
		m_OptionPnl.add(m_rsv0e, null);
		m_OptionPnl.add(m_rsv0f, null);
		m_OptionPnl.add(m_rsv10, null);
		m_OptionPnl.add(m_rsv11, null);
		m_OptionPnl.add(m_rsv12, null);
		m_OptionPnl.add(m_rsv13, null);
		m_OptionPnl.add(m_rsv14, null);
		m_OptionPnl.add(m_rsv15, null);
		m_OptionPnl.add(m_rsv16, null);
		m_OptionPnl.add(m_rsv17, null);
		m_OptionPnl.add(m_rsv18, null);
		m_OptionPnl.add(m_rsv19, null);
		m_OptionPnl.add(m_rsv1a, null);
		m_OptionPnl.add(m_rsv1b, null);
		m_OptionPnl.add(m_rsv1c, null);
		m_OptionPnl.add(m_rsv1d, null);
		m_OptionPnl.add(m_rsv1e, null);
		m_OptionPnl.add(m_rsv1f, null);
		m_OptPnl.add(TOne, null);
		m_OptPnl.add(TopTitle, null);
		m_OptPnl.add(m_Apply, null);
		m_OptPnl.add(m_Cancel, null);
		
	}
	/**
	 * JCheckBox Select.
	 * <br>
	 * JCheckBox Select.<br>
	 */
	JCheckBox m_SwpFrzChk = new JCheckBox();
	JCheckBox m_rsv01 = new JCheckBox();
	JCheckBox m_rsv02 = new JCheckBox();
	JCheckBox m_rsv03 = new JCheckBox();
	JCheckBox m_rsv04 = new JCheckBox();
	JCheckBox m_rsv05 = new JCheckBox();
	JCheckBox m_rsv06 = new JCheckBox();
	JCheckBox m_rsv07 = new JCheckBox();
	JCheckBox m_rsv08 = new JCheckBox();
	JCheckBox m_rsv09 = new JCheckBox();
	JCheckBox m_rsv0a = new JCheckBox();
	JCheckBox m_rsv0b = new JCheckBox();
	JCheckBox m_rsv0c = new JCheckBox();
	JCheckBox m_rsv0d = new JCheckBox();
	JCheckBox m_rsv0e = new JCheckBox();
	JCheckBox m_rsv0f = new JCheckBox();
	JCheckBox m_rsv10 = new JCheckBox();
	JCheckBox m_rsv11 = new JCheckBox();
	JCheckBox m_rsv12 = new JCheckBox();
	JCheckBox m_rsv13 = new JCheckBox();
	JCheckBox m_rsv14 = new JCheckBox();
	JCheckBox m_rsv15 = new JCheckBox();
	JCheckBox m_rsv16 = new JCheckBox();
	JCheckBox m_rsv17 = new JCheckBox();
	JCheckBox m_rsv18 = new JCheckBox();
	JCheckBox m_rsv19 = new JCheckBox();
	JCheckBox m_rsv1a = new JCheckBox();
	JCheckBox m_rsv1b = new JCheckBox();
	JCheckBox m_rsv1c = new JCheckBox();
	JCheckBox m_rsv1d = new JCheckBox();
	JCheckBox m_rsv1e = new JCheckBox();
	JCheckBox m_rsv1f = new JCheckBox();
	
	JPanel TOne = new JPanel();
	JLabel TopTitle = new JLabel();
	JPanel m_OptPnl = new JPanel();
	GridLayout gridLayout1 = new GridLayout();
	JPanel m_OptionPnl = new JPanel();
	TitledBorder titledBorder1;
	Border border1;
	TitledBorder titledBorder2;
	GridLayout gridLayout2 = new GridLayout();
	JButton m_Apply = new JButton();
	JButton m_Cancel = new JButton();
	
	/**
	 * Set enabled of button.
	 * <br>
	 * Set enabled of button.<br>
	 *
	 * @param flg   Enabled/disabled.
	 */
	private void initButton(boolean flg)
	{
		// Outside the current mode, both buttons are always disabled, whatever flag the caller
		// passes. This holds even when setModify passes the permission flag.
		if(!DataCtrl.getNowMode())
			flg = false;
		
		m_Apply.setEnabled(flg);
		m_Cancel.setEnabled(flg);
	}

	/**
	 * Refresh display.
	 * <br>
	 * Refresh display.<br>
	 *
	 * @param flg   Enabled/disabled.
	 */
	public boolean renewDisplay(boolean flg)
	{
		//	Return Value
		boolean ret = true;

		RJDataMsg	msg = null;			//	Data Message.
		int[]		msgAry = null;		//	message ID.

		DataCtrl.setNowPanel(this);

		try
		{
			// Element 0 is the message code and element 1 is its second message argument. A
			// non-zero code means the fetch failed: the message is shown and the panel is enabled
			// or disabled by that message's error level.
			msgAry = DataCtrl.dataSrv.getOptInf_Srv();

			if(0 != msgAry[0])
			{
				msg = super.getMsg(msgAry[0],msgAry[1]);
				RJComDialog.show(this, msg, 0, oOk, oOk[0]);
				super.endRequest(msg.getErrorLevel());
				super.setEnabledPanel(msg.getErrorLevel());
				ret = false;
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			// On an exception, the top frame is re-enabled so that the user is not left locked
			// out.
			DataCtrl.ExceptionProcess(this);
			super.setEnabledTopFrame(true);

			ret = false;
		}
		return ret;
	}

	/**
	 * Check pair info data modification condition and display dialog.
	 * <br>
	 * Check pair info data modification condition.<br>
	 *
	 * @return		Conditions processing result
	 */
	public boolean chkSts()
	{
		boolean		ret = false;	//	Determination result

		//	Return the super class processing result
		ret = super.chkSts();
		// Returns true when the base class reports no condition and the option data differs from
		// its preset, that is, when there are unapplied edits.
		if	(	(false == ret)
				&&	(false == DataCtrl.compOptionInf())	)
		{
			ret = true;
		}

		return ret;
	}

	/**
	 * Check information modification condition at tab changing.
	 * <br>
	 * Check information modification condition at tab changing.<br>
	 *
	 * @return		Condition check result at tab changing.
	 */
	public boolean chgTab()
	{
		boolean blRet = true;			//	Check result.
		int iRet = 1;					//	Check result(msgBox).
		RJDataMsg dataMsg = null;		//	check message

		//	Check the data modification
		if	(blRet = DataCtrl.compOptionInf())
		{
			//	No modification.
			//	Delete the preset data
			DataCtrl.deleteAllPresetData();

			//	Update display info
			dspOptionInf();
		}
		//	Modified.
		else
		{
			//	Display data modification confirmation message
			dataMsg = getMsg(DataCtrl.MSG_FUNC, 5121);

			iRet = RJComDialog.show(this, dataMsg, 0,
					DataCtrl.oOkCancel,DataCtrl.oOkCancel[0]);

			//	Processing when cenceled.
			if	(iRet == 1)
			{
				blRet = false;
			}
			//	When OK
			//	Delete the preset data
			else
			{
				// On OK the pending edits are discarded and the boxes are reloaded from the stored
				// option info before the tab switch is allowed.
				DataCtrl.deleteAllPresetData();
				//	Update display info
				dspOptionInf();
				blRet = true;
			}
		}

		return blRet;
	}

	/**
	 * Show panel.
	 * <br>
	 * Show panel.<br>
	 *
	 * @param trans Flag of transfer
	 * @return		Result of show panel.
	 */
	public boolean showPanel(boolean trans)
	{
		boolean ret = true;
		String[] debugMsg = {"[HMRCF]","[Option]","showPanel():"};

		putLog(debugMsg[0],debugMsg[1],debugMsg[2] + "Start.",0);

		try
		{
			//	Disable the TopFrame.
			setEnabledTopFrame(false);

			// Outside the current mode, any earlier error detail and pending edits are dropped, so
			// the panel shows only server data.
			if(!DataCtrl.getNowMode())
			{
				DataCtrl.resetErrorDetail();
				//	Reset all the preset data
				DataCtrl.deleteAllPresetData();
			}
		
			//	Initialize button anableing
			initButton(DataCtrl.getNowMode());

			//	Update panel contents
			ret = renewDisplay(trans);

			//	Renew Success
			if(ret)
			{
				redrawProcess();

				//	Enable the Top Frame.
				setEnabledTopFrame(true);
			}
			//	Renew failed.
			else
			{
				putLog(debugMsg[0],debugMsg[1],debugMsg[2] + "failed.",0);
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			DataCtrl.ExceptionProcess(this);
			setEnabledTopFrame(true);
		}

		putLog(debugMsg[0],debugMsg[1],debugMsg[2] + "End.",0);

		return ret;
	}

	/**
	 * change nowMode.
	 * <br>
	 * change nowMode.<br>
	 *
	 * @param flg   Status.
	 */
	public boolean setModify(boolean flg)
	{
		boolean ret = false;

		if(super.setModify(flg))
		{
			boolean mrcfPermission = DataCtrl.getMrcfPermission();

			// Entering modify mode enables the buttons by MRCF permission, and initButton can
			// still force them off. Leaving it always disables them. refFlg tracks which of these
			// two states the panel is in.
			if(flg)
			{
				this.refFlg = true;
				initButton(mrcfPermission);
			}
			else
			{
				this.refFlg = false;
				initButton(flg);
			}
			// Returns true only when the base class accepted the mode change. Otherwise the
			// buttons and refFlg are left untouched.
			ret = true;
		}

		return ret;
	}

	/**
	 * Update display in panel.
	 * <br>
	 * Update display in panel.<br>
	 */
	void dspOptionInf()
	{
		//	Get Option Information.
		MRCFgetOptInf dtOpt = DataCtrl.getOptionInf();

		//	When failed to get Option Information.
		if	(dtOpt == null)
		{
			//	Data Error.
			putLog("[HOMRCF]","[Option]","dspOptionInf:DataError",0);
			return;
		}

		//	PresetData option Data.(PresetOption)
		DataCtrl.presetAllOptionInf(dtOpt);

		//	Edit Option Checkbox.
		setOptionCheck(dtOpt);
	}

	/**
	 * Check Option checkbox.
	 * <br>
	 * Check Option checkbox.<br>
	 *
	 * @param dtOpt Option info.
	 */
	void setOptionCheck(MRCFgetOptInf dtOpt)
	{
		// Bits run from the top bit (Swap & Freeze) down to bit 0 (m_rsv1f).

		// 'Swap & Freeze' check
		if((dtOpt.optMap & 0x80000000) != 0)
		{
			this.m_SwpFrzChk.setSelected(true);
		}
		else
		{
			this.m_SwpFrzChk.setSelected(false);
		}

		// 'reserve01' check
		if((dtOpt.optMap & 0x40000000) != 0)
		{
			this.m_rsv01.setSelected(true);
		}
		else
		{
			this.m_rsv01.setSelected(false);
		}

		// 'reserve02' check
		if((dtOpt.optMap & 0x20000000) != 0)
		{
			this.m_rsv02.setSelected(true);
		}
		else
		{
			this.m_rsv02.setSelected(false);
		}

		// 'reserve03' check
		if((dtOpt.optMap & 0x10000000) != 0)
		{
			this.m_rsv03.setSelected(true);
		}
		else
		{
			this.m_rsv03.setSelected(false);
		}
		
		// 'reserve04' check
		if((dtOpt.optMap & 0x08000000) != 0)
		{
			this.m_rsv04.setSelected(true);
		}
		else
		{
			this.m_rsv04.setSelected(false);
		}
		
		// 'reserve05' check
		if((dtOpt.optMap & 0x04000000) != 0)
		{
			this.m_rsv05.setSelected(true);
		}
		else
		{
			this.m_rsv05.setSelected(false);
		}
		
		// 'reserve06' check
		if((dtOpt.optMap & 0x02000000) != 0)
		{
			this.m_rsv06.setSelected(true);
		}
		else
		{
			this.m_rsv06.setSelected(false);
		}
		
		// 'reserve07' check
		if((dtOpt.optMap & 0x01000000) != 0)
		{
			this.m_rsv07.setSelected(true);
		}
		else
		{
			this.m_rsv07.setSelected(false);
		}
		
		// 'reserve08' check
		if((dtOpt.optMap & 0x00800000) != 0)
		{
			this.m_rsv08.setSelected(true);
		}
		else
		{
			this.m_rsv08.setSelected(false);
		}
		
		// 'reserve09' check
		if((dtOpt.optMap & 0x00400000) != 0)
		{
			this.m_rsv09.setSelected(true);
		}
		else
		{
			this.m_rsv09.setSelected(false);
		}
		
		// 'reserve10' check
		if((dtOpt.optMap & 0x00200000) != 0)
		{
			this.m_rsv0a.setSelected(true);
		}
		else
		{
			this.m_rsv0a.setSelected(false);
		}
		
		// 'reserve11' check
		if((dtOpt.optMap & 0x00100000) != 0)
		{
			this.m_rsv0b.setSelected(true);
		}
		else
		{
			this.m_rsv0b.setSelected(false);
		}
		
		// 'reserve12' check
		if((dtOpt.optMap & 0x00080000) != 0)
		{
			this.m_rsv0c.setSelected(true);
		}
		else
		{
			this.m_rsv0c.setSelected(false);
		}
		
		// 'reserve13' check
		if((dtOpt.optMap & 0x00040000) != 0)
		{
			this.m_rsv0d.setSelected(true);
		}
		else
		{
			this.m_rsv0d.setSelected(false);
		}
		
		// 'reserve14' check
		if((dtOpt.optMap & 0x00020000) != 0)
		{
			this.m_rsv0e.setSelected(true);
		}
		else
		{
			this.m_rsv0e.setSelected(false);
		}
		
		// 'reserve15' check
		if((dtOpt.optMap & 0x00010000) != 0)
		{
			this.m_rsv0f.setSelected(true);
		}
		else
		{
			this.m_rsv0f.setSelected(false);
		}
		
		// 'reserve16' check
		if((dtOpt.optMap & 0x00008000) != 0)
		{
			this.m_rsv10.setSelected(true);
		}
		else
		{
			this.m_rsv10.setSelected(false);
		}
		
		// 'reserve17' check
		if((dtOpt.optMap & 0x00004000) != 0)
		{
			this.m_rsv11.setSelected(true);
		}
		else
		{
			this.m_rsv11.setSelected(false);
		}
		
		// 'reserve18' check
		if((dtOpt.optMap & 0x00002000) != 0)
		{
			this.m_rsv12.setSelected(true);
		}
		else
		{
			this.m_rsv12.setSelected(false);
		}
		
		// 'reserve19' check
		if((dtOpt.optMap & 0x00001000) != 0)
		{
			this.m_rsv13.setSelected(true);
		}
		else
		{
			this.m_rsv13.setSelected(false);
		}
		
		// 'reserve20' check
		if((dtOpt.optMap & 0x00000800) != 0)
		{
			this.m_rsv14.setSelected(true);
		}
		else
		{
			this.m_rsv14.setSelected(false);
		}
		
		// 'reserve21' check
		if((dtOpt.optMap & 0x00000400) != 0)
		{
			this.m_rsv15.setSelected(true);
		}
		else
		{
			this.m_rsv15.setSelected(false);
		}
		
		// 'reserve22' check
		if((dtOpt.optMap & 0x00000200) != 0)
		{
			this.m_rsv16.setSelected(true);
		}
		else
		{
			this.m_rsv16.setSelected(false);
		}
		
		// 'reserve23' check
		if((dtOpt.optMap & 0x00000100) != 0)
		{
			this.m_rsv17.setSelected(true);
		}
		else
		{
			this.m_rsv17.setSelected(false);
		}
		
		// 'reserve24' check
		if((dtOpt.optMap & 0x00000080) != 0)
		{
			this.m_rsv18.setSelected(true);
		}
		else
		{
			this.m_rsv18.setSelected(false);
		}
		
		// 'reserve25' check
		if((dtOpt.optMap & 0x00000040) != 0)
		{
			this.m_rsv19.setSelected(true);
		}
		else
		{
			this.m_rsv19.setSelected(false);
		}
		
		// 'reserve26' check
		if((dtOpt.optMap & 0x00000020) != 0)
		{
			this.m_rsv1a.setSelected(true);
		}
		else
		{
			this.m_rsv1a.setSelected(false);
		}
		
		// Bits 4 down to 0 drive m_rsv1b through m_rsv1f, following the same one-bit-per-box
		// pattern as above.
		if((dtOpt.optMap & 0x00000010) != 0)
		{
			this.m_rsv1b.setSelected(true);
		}
		else
		{
			this.m_rsv1b.setSelected(false);
		}
		
		if((dtOpt.optMap & 0x00000008) != 0)
		{
			this.m_rsv1c.setSelected(true);
		}
		else
		{
			this.m_rsv1c.setSelected(false);
		}
		
		if((dtOpt.optMap & 0x00000004) != 0)
		{
			this.m_rsv1d.setSelected(true);
		}
		else
		{
			this.m_rsv1d.setSelected(false);
		}
		
		if((dtOpt.optMap & 0x00000002) != 0)
		{
			this.m_rsv1e.setSelected(true);
		}
		else
		{
			this.m_rsv1e.setSelected(false);
		}
		
		if((dtOpt.optMap & 0x00000001) != 0)
		{
			this.m_rsv1f.setSelected(true);
		}
		else
		{
			this.m_rsv1f.setSelected(false);
		}
	}

	/**
	 * Add preset Option.
	 * <br>
	 * Add preset Option.<br>
	 *
	 * @param iOpt Option value
	 */
	void presetOption(int iOpt)
	{
		// Add option here.
		int[] _option = DataCtrl.getPresetOption();
		// OR makes this idempotent: adding a bit that is already set leaves _option[0] unchanged.
		// The array comes from getPresetOption and is changed in place before the new value is
		// handed back to presetOptionMap.
		_option[0] |= iOpt;
		DataCtrl.presetOptionMap(_option[0]);
	}

	/**
	 * Add preset Option.
	 * <br>
	 * Add preset Option.<br>
	 *
	 * @param iOpt Option value
	 */
	void presetOption2(int iOpt)
	{
		// Add option here.
		int[] _option = DataCtrl.getPresetOption();
		// This works on the second word of the preset option array, unlike presetOption, which
		// works on the first. The value passed to presetOptionMap is that second word.
		_option[1] |= iOpt;
		DataCtrl.presetOptionMap(_option[1]);
	}

	/**
	 * Remove preset Option.
	 * <br>
	 * Remove preset Option.<br>
	 *
	 * @param iOpt Option value
	 */
	void removeOption(int iOpt)
	{
		// Remove option here.
		int[] _option = DataCtrl.getPresetOption();
		// Removing an option that is not in the preset map leaves the map as it is and does not
		// call presetOptionMap.
		if((_option[0] & iOpt) == 0)
			return;
		// The guard above makes this subtraction the same as clearing the bit, because the bit is
		// known to be set. Even the top bit works through int wraparound: 0xC0000000 - 0x80000000
		// gives 0x40000000. Without the guard, removing a clear bit would borrow from the higher
		// bits and corrupt the map.
		_option[0] -= iOpt;
		DataCtrl.presetOptionMap(_option[0]);
	}

	/**
	 * Remove preset Option.
	 * <br>
	 * Remove preset Option.<br>
	 *
	 * @param iOpt Option value
	 */
	void removeOption2(int iOpt)
	{
		// Remove option here.
		int[] _option = DataCtrl.getPresetOption();
		if((_option[1] & iOpt) == 0)
			return;
		// Same guarded clear as removeOption, but on the second word of the preset option array.
		_option[1] -= iOpt;
		DataCtrl.presetOptionMap(_option[1]);
	}

	/**
	 * Enable/Disable objects.
	 * <br>
	 * Enable/Disable objects.<br>
	 *
	 * @param nowEnable enabled or disabled
	 */
	void enableControl(boolean nowEnable)
	{
		//	With Modify 
		if (nowEnable)
		{
			setEnableCtrl();
		}
		else
		{
			this.m_SwpFrzChk.setEnabled(nowEnable);
			this.m_rsv01.setEnabled(nowEnable);
			this.m_rsv02.setEnabled(nowEnable);
			this.m_rsv03.setEnabled(nowEnable);
			this.m_rsv04.setEnabled(nowEnable);
			this.m_rsv05.setEnabled(nowEnable);
			this.m_rsv06.setEnabled(nowEnable);
			this.m_rsv07.setEnabled(nowEnable);
			this.m_rsv08.setEnabled(nowEnable);
			this.m_rsv09.setEnabled(nowEnable);
			this.m_rsv0a.setEnabled(nowEnable);
			this.m_rsv0b.setEnabled(nowEnable);
			this.m_rsv0c.setEnabled(nowEnable);
			this.m_rsv0d.setEnabled(nowEnable);
			this.m_rsv0e.setEnabled(nowEnable);
			this.m_rsv0f.setEnabled(nowEnable);
			this.m_rsv10.setEnabled(nowEnable);
			this.m_rsv11.setEnabled(nowEnable);
			this.m_rsv12.setEnabled(nowEnable);
			this.m_rsv13.setEnabled(nowEnable);
			this.m_rsv14.setEnabled(nowEnable);
			this.m_rsv15.setEnabled(nowEnable);
			this.m_rsv16.setEnabled(nowEnable);
			this.m_rsv17.setEnabled(nowEnable);
			this.m_rsv18.setEnabled(nowEnable);
			this.m_rsv19.setEnabled(nowEnable);
			this.m_rsv1a.setEnabled(nowEnable);
			this.m_rsv1b.setEnabled(nowEnable);
			this.m_rsv1c.setEnabled(nowEnable);
			this.m_rsv1d.setEnabled(nowEnable);
			this.m_rsv1e.setEnabled(nowEnable);
			this.m_rsv1f.setEnabled(nowEnable);
		}
	}
	/**
	 * Check Function Bit.
	 * <br>
	 * Check Function Bit.<br>
	 *
	 * @param optBit Bit Map
	 * @return result enabled or disabled
	 */
	private boolean chkFuncBit(int optBit) 
	{
		MRCFgetOptInf dtOptInf = DataCtrl.getOptionInf();
		if (dtOptInf == null)
			return false;
		// Check Disable Bit
		if ((dtOptInf.optFlg & optBit) == 0)
			return false;
		return true;
	}
	
	/**
	 * Function Bit Enable.
	 * <br>
	 * Function Bit Enable.<br>
	 */
	private void setEnableCtrl() 
	{
		// Each checkbox is enabled only when the same bit is set in optFlg. This is the same bit
		// that setOptionCheck reads from optMap, so optFlg decides which options may be changed
		// and optMap decides which are ticked. If the option info is null, chkFuncBit returns
		// false and every box is disabled.
		m_SwpFrzChk.setEnabled(chkFuncBit(0x80000000));
		m_rsv01.setEnabled(chkFuncBit(0x40000000));
		m_rsv02.setEnabled(chkFuncBit(0x20000000));
		m_rsv03.setEnabled(chkFuncBit(0x10000000));
		m_rsv04.setEnabled(chkFuncBit(0x08000000));
		m_rsv05.setEnabled(chkFuncBit(0x04000000));
		m_rsv06.setEnabled(chkFuncBit(0x02000000));
		m_rsv07.setEnabled(chkFuncBit(0x01000000));
		m_rsv08.setEnabled(chkFuncBit(0x00800000));
		m_rsv09.setEnabled(chkFuncBit(0x00400000));
		m_rsv0a.setEnabled(chkFuncBit(0x00200000));
		m_rsv0b.setEnabled(chkFuncBit(0x00100000));
		m_rsv0c.setEnabled(chkFuncBit(0x00080000));
		m_rsv0d.setEnabled(chkFuncBit(0x00040000));
		m_rsv0e.setEnabled(chkFuncBit(0x00020000));
		m_rsv0f.setEnabled(chkFuncBit(0x00010000));
		m_rsv10.setEnabled(chkFuncBit(0x00008000));
		m_rsv11.setEnabled(chkFuncBit(0x00004000));
		m_rsv12.setEnabled(chkFuncBit(0x00002000));
		m_rsv13.setEnabled(chkFuncBit(0x00001000));
		m_rsv14.setEnabled(chkFuncBit(0x00000800));
		m_rsv15.setEnabled(chkFuncBit(0x00000400));
		m_rsv16.setEnabled(chkFuncBit(0x00000200));
		m_rsv17.setEnabled(chkFuncBit(0x00000100));
		m_rsv18.setEnabled(chkFuncBit(0x00000080));
		m_rsv19.setEnabled(chkFuncBit(0x00000040));
		m_rsv1a.setEnabled(chkFuncBit(0x00000020));
		m_rsv1b.setEnabled(chkFuncBit(0x00000010));
		m_rsv1c.setEnabled(chkFuncBit(0x00000008));
		m_rsv1d.setEnabled(chkFuncBit(0x00000004));
		m_rsv1e.setEnabled(chkFuncBit(0x00000002));
		m_rsv1f.setEnabled(chkFuncBit(0x00000001));
	}
	/**
	 * Refresh Main Display.
	 * <br>
	 * Refresh Main Display.<br>
	 */
	void redrawProcess()
	{
		//	debug log
		String[]   debugMsg = {"[HMRCF]","[Option]","Renew process start."};
		putLog(debugMsg[0],debugMsg[1],debugMsg[2],0);

		// progressReq is reset and any wait dialog is closed before the panel redraws, so that the
		// redraw does not run under an open wait dialog.
		progressReq = 0;
		DataCtrl.endWaitDlg();

		// bThreadRet is private, starts true and is not reassigned in this class, so the refresh
		// branch always runs here.
		if (bThreadRet)
		{
			// display Option Information.
			dspOptionInf();
			
			// A non-zero modify status enables each box by its optFlg bit. Zero disables all of
			// them.
			if(DataCtrl.getModifyStatus() != 0)
			//Modify Mode
			{
				enableControl(true);
			}
			else
			{
				enableControl(false);
			}
		}

		// The top frame is re-enabled whether or not the refresh branch ran.
		setEnabledTopFrame(true);
		
		System.out.println("RJMrcfOptionMain redraw end");
		putLog(debugMsg[0],debugMsg[1],"Renew process end.",0);
	}

	/**
	 * Button Click Event Apply.
	 * <br>
	 * Button Click Event Apply.<br>
	 * 
	 * @param e Event
	 */
	void m_Apply_actionPerformed(ActionEvent e) 
	{
		// The button is disabled first so that a second click cannot start another apply while
		// this one is being set up.
		m_Apply.setEnabled(false);

		// Ignore the click while a wait dialog is open.
		if (DataCtrl.waitDlg != null) {
            System.out.println("[MRCF-Opt]-Apply ignored");
            return;
        }
		
		int		iRet		= 1; // Return value.
		ArrayList	vData		= new ArrayList();	//Apply data
		
		// Debug log.
		putLog("[HOMRCF]", "[Option]", "Apply:start", 0);

		DataCtrl.resetErrorDetail();

		//	When there's no value.
		if	(DataCtrl.compOptionInf())
		{
			//	data not apply, Message-Box display.
			RJComDialog.show(this, getMsg(DataCtrl.MSG_FUNC, 5122),
					0, this.oOk, this.oOk[0]);

			//	debug log.
			putLog("[HOMRCF]", "[Option]", "No change Data", 0);
			m_Apply.setEnabled(true);
			return;
		}
		//	When setting the item.
		else
		{
			//	When cancellation.
			if(RJComDialog.show(this, getMsg(DataCtrl.MSG_FUNC, 9102),
				0, this.oOkCancel,this.oOkCancel[1]) == 1)
			{
				//	Debug log.
				putLog("[HOMRCF]", "[Option]", "Apply Canceled!", 0);
				m_Apply.setEnabled(true);
				return;
			}
		}
		

		// Pending edits are moved into the apply data before the wait dialog starts the worker.
		DataCtrl.setPresetDataOption();

		try
		{
			DataCtrl.getVisibleComponent(this);
			//	Show the wait dialog.
			DataCtrl.makeWaitDlg(this);

			DataCtrl.setNowPanel(this);

			setEnabledTopFrame(false);

			//WaitDlg Calling thread
			Runnable run = new Runnable()
            {
                public void run()
                {
                	// The result is reset to true before each run so that a previous failure
                	// cannot leak into this apply. setApplyData receives the panel through
                	// nowPanel, which is why setNowPanel(this) is called first.
                	bApplyRet = true;
                    bApplyRet = DataCtrl.setApplyData((RJComPanel)DataCtrl.nowPanel,
                            true);
                }
            };

            DataCtrl.waitDlg.show(run);
			
			// bApplyRet is read only after show returns. mrcfApplyEnd must run before
			// applyEndCheck because it sets the iMsgFlg value that applyEndCheck dispatches on.
			DataCtrl.endWaitDlg();
			mrcfApplyEnd(bApplyRet);
			applyEndCheck();
			
		}
		catch(Exception ex)
		{
			// On an exception, both the button and the top frame are re-enabled, and the result
			// handling in applyEndCheck is skipped.
			ex.printStackTrace();
			DataCtrl.ExceptionProcess(this);
			m_Apply.setEnabled(true);
			setEnabledTopFrame(true);
			return;
		}	

		m_Apply.setEnabled(true);
			
	}

	/**
	 * Update display after apply.
	 * @param blApplyRet    Apply result.
	 * <br>
	 * Methods to update the display after the end of the apply.<br>
	 * 
	 * 1.Delete the preset data.
	 * 2.Check the apply result.(success/error)
	 * 3.Set the apply MSG flag and refresh panel information.
	 *
	 */
	public void mrcfApplyEnd(boolean blApplyRet)
	{

		//	Delete the preset data
		DataCtrl.deleteAllPresetData();

		//	debug log
		putLog("[HOMRCF]","[Option]","mrcfApplyEnd:start",0);
		
		//	When apply error has occured
		if	(!blApplyRet)
		{
			// Flag codes used by applyEndCheck are: 1 for normal end, 2 for an upper-level error,
			// 3 for apply failure, and 4 for a refresh failure. The flag stays 0 if preset data is
			// still present.
			iMsgFlg = 3;

			//	debug log.
			putLog("[HOMRCF]","[Option]","mrcfApplyEnd:Apply failed",0);

			// On failure the early return skips the panel refresh, so flag 3 cannot be overwritten
			// by flag 4.
			return;
		}
		//	When no error has occured
		else
		{
			// Get Preset data Size
			if(DataCtrl.getPresetData().size() == 0)
			{
				//Exist upper process.
				if(DataCtrl.iTopErr != 0)
				{
					//MSG_ID
					iMsgFlg = 2;
				}
				else
				{
					//Normal end
					iMsgFlg = 1;
				}
			}
		}
		//	When renew process has failed
		if	(!renewDisplay(true))
		{
			//	Data get error.
			iMsgFlg = 4;

			//	debug log
			putLog("[HOMRCF]","[Option]","mrcfApplyEnd renew error",0);
		}
	}

	/**
	 * Check the processing results of apply.
	 * <br>
	 * Methods to check the results of apply.
	 * 1.Set the processing according to the apply MSG flag.
	 * 2.Unlock processing.
	 *
	 */
	public void applyEndCheck()
	{
		//	Debug log.
		putLog("[HMRCF]","[Option]","applyEndCheck:start",0);
		//	Return Value.
		boolean blRet = true;
		int iRet = 1;
		//	Error contents display.
		RJDataMsg dataMsg = null;
		//	Data Error.
		int iCD, iLV;
		
		//	Thread processing end/
		DataCtrl.endWaitDlg();
		//	When applying error has occured
		switch(iMsgFlg)
		{
			//	Operation non-generating time
			default:
				//	Debug log.
				putLog("[HMRCF]","[Option]","applyEndCheck:Invalid code.MSG skip.",0);
				//	Reset error contents.
				DataCtrl.resetErrorDetail();
				//	Reset preset data.
				DataCtrl.deleteAllPresetData();
				break;
			// Flag 0 means apply succeeded but preset data remained. No message is shown and the
			// boxes are reloaded.
			case 0:
				//	Debug log.
				putLog("[HMRCF]","[Option]","applyEndCheck:MSG skip.",0);
				//	Reset error contents.
				DataCtrl.resetErrorDetail();
				//	Reset preset data.
				DataCtrl.deleteAllPresetData();
				//	Reset option data.
				dspOptionInf();
				break;
			// 	When renew has succeeded.
			case 1:
				//	Debug log.
				putLog("[HMRCF]","[Option]","applyEndCheck:Normal end.",0);
				//	Refresh basic infromation.
				refreshBasicInfo();
				//	Reset option data.
				dspOptionInf();
				//	Result information Set
				showApplyEndMsg();
				//	Reset preset data.
				DataCtrl.deleteAllPresetData();
				break;
			// 	When connect error has ocuured during apply.
			case 3:
				//	Debug log.
				putLog("[HMRCF]","[Option]","applyEndCheck:Connect error has occured.",0);
				//	When has the error code.
				if(((Integer)DataCtrl.statList.get(0)).intValue() != 0)
				{
					iCD = ((Integer)DataCtrl.statList.get(0)).intValue();
					iLV = ((Integer)DataCtrl.statList.get(1)).intValue();

					//	Error codes to get the message.
					dataMsg = RJCom.getMsg(DataCtrl.data, iCD, iLV);
					//	When Lv.9 error.
					if(dataMsg.getErrorLevel() == 9)
					{
						//	debug log
						putLog("[HMRCF]","[Option]","applyEndCheck:Lv 9 error.",0);
						//	Call modifyrecovery
						iRet	=	super.modifyrecovery(iCD,iLV);
						iRet = super.endRequest(iRet,0);
						
						DataCtrl.data.Cancel();

						//	When unlock has succeeded.
						if(iRet != 0)
						{
							//	debug log
							putLog("[HMRCF]","[Option]","applyEndCheck:restore modify success.",0);
						}
						else
						{
							//	Keep the top frame disabled.
							blRet = false;
							//	debug log
							putLog("[HMRCF]","[Option]","applyEndCheck:restore modify failed.",0);
							//	Reset preset data.
							DataCtrl.deleteAllPresetData();
							//	Reset error content.
							DataCtrl.resetErrorDetail();
							//	Reset option information.
							dspOptionInf();
						}
					}
					else
					{
						//	debug log
						putLog("[HMRCF]","[Option]","applyEndCheck:other Lv error.",0);
						//	Error display.
						DataCtrl.showErrMsg(dataMsg,this);
						//	Reset preset data.
						DataCtrl.deleteAllPresetData();
						// For messages that trigger an automatic refresh, the top frame is left
						// disabled, presumably because the refresh takes over unlocking.
						if(DataCtrl.isAutoRefreshMsg(dataMsg))
							blRet = false;
					}
				}
				else
				{
					//	debug log.
					putLog("[HMRCF]","[Option]","applyEndCheck:No error data.",0);
					//	Reset error contents.
					DataCtrl.resetErrorDetail();
					//	Reset preset data.
					DataCtrl.deleteAllPresetData();
				}
				break;
			case 2:
				//	debug log.
				putLog("[HMRCF]","[Option]","applyEndCheck:MRCF error has occured.",0);
				//	Refresh basic infromation.
				refreshBasicInfo();
				//	Reset option data.
				dspOptionInf();
	
				//	When upper error info.
				if(DataCtrl.getPresetData().size() == 0)
				{
					//Exist upper process.
					if(DataCtrl.iTopErr != 0)
					{
						//Upper proc error
						int[] ary = RJMrcfGetMessage.getMessageID(DataCtrl.iTopErr);
						//	Load message id.
						RJComDialog.show(this, getMsg(ary[0],ary[1]),0, oOk, oOk[0]);
					}
					else
					{
						//	Normal end.
						showApplyEndMsg();
					}
					//	Reset preset data.
					DataCtrl.deleteAllPresetData();
					//	Reset error content.
					DataCtrl.resetErrorDetail();
				}
				else
				{
					// Upper error
					RJComDialog.show(this, getMsg(DataCtrl.MSG_FUNC, 9005),
							0, oOk, oOk[0]);
				}
				break;
			case 4:
				//	Debug log.
				putLog("[HMRCF]","[Option]","applyEndCheck:Data get error.MSG skip.",0);
				//	Reset error contents.
				DataCtrl.resetErrorDetail();
				break;
		}

		//	When unlock is required by the result of check.
		if	(blRet)
		{
			//	Skip unlocking after a data get error.
			if(4 != iMsgFlg)
			{
				//	Enabling the top frame.
				super.setEnabledTopFrame(true);
			}
			else
			{
				//	debug log.
				putLog("[HMRCF]","[Option]","applyEndCheck:Unlock skip.",0);
			}
		}
		else
		{
			//	Debug log.
			putLog("[HMRCF]","[Option]","applyEndCheck:Top frame disabled.",0);
		}

		//	Initialize the apply MSG flag.
		iMsgFlg = 0;

		//	debug log
		putLog("[HMRCF]","[Option]","Apply End",0);
	}

	/**
	 * Button Click Event Cancel.
	 * <br>
	 * Button Click Event Cancel.<br>
	 *
	 * @param e Event
	 */
	void m_Cancel_actionPerformed(ActionEvent e) 
	{
		//	debug log
		putLog("[HOMRCF]","[Option]","Cancel",0);
		//	When there's not difference.
		if	(DataCtrl.compOptionInf())
		{
			// 	Output debug log.
			putLog("[HMRCF]","[Option]","Cancel:NO data",0);
			// 	display "No option information has modifed."
			RJComDialog.show(this, getMsg(DataCtrl.MSG_FUNC, 5122),
						0, this.oOk, this.oOk[0]);
		}
		else
		{
			//	When setting the item.

			//	When canceled.
			if(RJComDialog.show(this, getMsg(DataCtrl.MSG_FUNC, 9101),
					0, this.oOkCancel, this.oOkCancel[1]) == 1)		
			{
				//	Output deubg log.
				putLog("[HMRCF]","[Option]","Cancel Btn: No option",0);
			}
			//	When not canceled.
			else
			{
				//	Show option data.
				dspOptionInf();
			}
		}
	}

	
	/**
	 * Each handler mirrors its checkbox into the preset map with the same mask that setOptionCheck
	 * uses. Selecting sets the bit and clearing removes it, so toggling twice restores the
	 * original map.
	 */
	void m_SwpFrzChk_actionPerformed(ActionEvent e) 
	{
		if(m_SwpFrzChk.isSelected())
		{
			// 0x80000000 is Integer.MIN_VALUE. removeOption's guarded subtraction still clears it
			// correctly through wraparound.
			presetOption( 0x80000000);
		}
		else
		{
			removeOption( 0x80000000);
		}
	}
	
	void m_rsv01_actionPerformed(ActionEvent e) 
	{
		if(m_rsv01.isSelected())
		{
			presetOption( 0x40000000);
		}
		else
		{
			removeOption( 0x40000000);
		}
	}

	void m_rsv02_actionPerformed(ActionEvent e) 
	{
		if(m_rsv02.isSelected())
		{
			presetOption( 0x20000000);
		}
		else
		{
			removeOption( 0x20000000);
		}
	}
	
	void m_rsv03_actionPerformed(ActionEvent e) 
	{
		if(m_rsv03.isSelected())
		{
			presetOption( 0x10000000);
		}
		else
		{
			removeOption( 0x10000000);
		}
	}

	void m_rsv04_actionPerformed(ActionEvent e) 
	{
		if(m_rsv04.isSelected())
		{
			presetOption( 0x08000000);
		}
		else
		{
			removeOption( 0x08000000);
		}
	}

	void m_rsv05_actionPerformed(ActionEvent e) 
	{
		if(m_rsv05.isSelected())
		{
			presetOption( 0x04000000);
		}
		else
		{
			removeOption( 0x04000000);
		}
	}

	void m_rsv06_actionPerformed(ActionEvent e) 
	{
		if(m_rsv06.isSelected())
		{
			presetOption( 0x02000000);
		}
		else
		{
			removeOption( 0x02000000);
		}
	}

	void m_rsv07_actionPerformed(ActionEvent e) 
	{
		if(m_rsv07.isSelected())
		{
			presetOption( 0x01000000);
		}
		else
		{
			removeOption( 0x01000000);
		}
	}

	void m_rsv08_actionPerformed(ActionEvent e) 
	{
		if(m_rsv08.isSelected())
		{
			presetOption( 0x00800000);
		}
		else
		{
			removeOption( 0x00800000);
		}
	}

	void m_rsv09_actionPerformed(ActionEvent e) 
	{
		if(m_rsv09.isSelected())
		{
			presetOption( 0x00400000);
		}
		else
		{
			removeOption( 0x00400000);
		}
	}

	void m_rsv0a_actionPerformed(ActionEvent e) 
	{
		if(m_rsv0a.isSelected())
		{
			presetOption( 0x00200000);
		}
		else
		{
			removeOption( 0x00200000);
		}
	}

	void m_rsv0b_actionPerformed(ActionEvent e) 
	{
		if(m_rsv0b.isSelected())
		{
			presetOption( 0x00100000);
		}
		else
		{
			removeOption( 0x00100000);
		}
	}

	void m_rsv0c_actionPerformed(ActionEvent e) 
	{
		if(m_rsv0c.isSelected())
		{
			presetOption( 0x00080000);
		}
		else
		{
			removeOption( 0x00080000);
		}
	}

	void m_rsv0d_actionPerformed(ActionEvent e) 
	{
		if(m_rsv0d.isSelected())
		{
			presetOption( 0x00040000);
		}
		else
		{
			removeOption( 0x00040000);
		}
	}

	void m_rsv0e_actionPerformed(ActionEvent e) 
	{
		if(m_rsv0e.isSelected())
		{
			presetOption( 0x00020000);
		}
		else
		{
			removeOption( 0x00020000);
		}
	}

	void m_rsv0f_actionPerformed(ActionEvent e) 
	{
		if(m_rsv0f.isSelected())
		{
			presetOption( 0x00010000);
		}
		else
		{
			removeOption( 0x00010000);
		}
	}

	void m_rsv10_actionPerformed(ActionEvent e) 
	{
		if(m_rsv10.isSelected())
		{
			presetOption( 0x00008000);
		}
		else
		{
			removeOption( 0x00008000);
		}
	}

	void m_rsv11_actionPerformed(ActionEvent e) 
	{
		if(m_rsv11.isSelected())
		{
			presetOption( 0x00004000);
		}
		else
		{
			removeOption( 0x00004000);
		}
	}

	void m_rsv12_actionPerformed(ActionEvent e) 
	{
		if(m_rsv12.isSelected())
		{
			presetOption( 0x00002000);
		}
		else
		{
			removeOption( 0x00002000);
		}
	}

	void m_rsv13_actionPerformed(ActionEvent e) 
	{
		if(m_rsv13.isSelected())
		{
			// m_rsv13 carries the "Copy Pace Ext. Slower1" label. Its bit is handled like every
			// other option, with no exclusivity against m_rsv14 or m_rsv15.
			presetOption( 0x00001000);
		}
		else
		{
			removeOption( 0x00001000);
		}
		
	}

	void m_rsv14_actionPerformed(ActionEvent e) 
	{
		if(m_rsv14.isSelected())
		{
			presetOption( 0x00000800);
		}
		else
		{
			removeOption( 0x00000800);
		}
	}

	void m_rsv15_actionPerformed(ActionEvent e) 
	{
		if(m_rsv15.isSelected())
		{
			presetOption( 0x00000400);
		}
		else
		{
			removeOption( 0x00000400);
		}
	}

	void m_rsv16_actionPerformed(ActionEvent e) 
	{
		if(m_rsv16.isSelected())
		{
			presetOption( 0x00000200);
		}
		else
		{
			removeOption( 0x00000200);
		}
	}

	void m_rsv17_actionPerformed(ActionEvent e) 
	{
		if(m_rsv17.isSelected())
		{
			presetOption( 0x00000100);
		}
		else
		{
			removeOption( 0x00000100);
		}
	}

	void m_rsv18_actionPerformed(ActionEvent e) 
	{
		if(m_rsv18.isSelected())
		{
			presetOption( 0x00000080);
		}
		else
		{
			removeOption( 0x00000080);
		}
	}

	void m_rsv19_actionPerformed(ActionEvent e) 
	{
		if(m_rsv19.isSelected())
		{
			presetOption( 0x00000040);
		}
		else
		{
			removeOption( 0x00000040);
		}
	}

	void m_rsv1a_actionPerformed(ActionEvent e) 
	{
		if(m_rsv1a.isSelected())
		{
			presetOption( 0x00000020);
		}
		else
		{
			removeOption( 0x00000020);
		}
	}

	void m_rsv1b_actionPerformed(ActionEvent e) 
	{
		if(m_rsv1b.isSelected())
		{
			presetOption( 0x00000010);
		}
		else
		{
			removeOption( 0x00000010);
		}
	}

	void m_rsv1c_actionPerformed(ActionEvent e) 
	{
		if(m_rsv1c.isSelected())
		{
			presetOption( 0x00000008);
		}
		else
		{
			removeOption( 0x00000008);
		}
	}

	void m_rsv1d_actionPerformed(ActionEvent e) 
	{
		if(m_rsv1d.isSelected())
		{
			presetOption( 0x00000004);
		}
		else
		{
			removeOption( 0x00000004);
		}
	}

	void m_rsv1e_actionPerformed(ActionEvent e) 
	{
		if(m_rsv1e.isSelected())
		{
			presetOption( 0x00000002);
		}
		else
		{
			removeOption( 0x00000002);
		}
	}

	void m_rsv1f_actionPerformed(ActionEvent e) 
	{
		if(m_rsv1f.isSelected())
		{
			// Bit 0 is the lowest option bit, so this is the last box in both the grid and the
			// map.
			presetOption( 0x00000001);
		}
		else
		{
			removeOption( 0x00000001);
		}
	}
	
	/**
	 * title of 'Select Option'.
	 * <br>
	 * title of 'Select Option'.<br>
	 */
	public static RJDataWndInf OMR_OPT_BD_SELECTOPTION =null;
	
	/**
	 * guidance of 'Swap & Freeze'.
	 * <br>
	 * guidance of 'Swap & Freeze'.<br>
	 */
	public static RJDataWndInf OMR_OPT_SWAPFREEZE =null;
	
	/**
	 * guidance of 'Reserve02'.
	 * <br>
	 * guidance of 'Reserve02'.<br>
	 */
	public static RJDataWndInf OMR_OPT_RESERVE02 = null;
	
	/**
	 * guidance of 'Reserve03'.
	 * <br>
	 * guidance of 'Reserve03'.<br>
	 */
	public static RJDataWndInf OMR_OPT_RESERVE03 = null;
	
	/**
	 * guidance of 'Reserve04'.
	 * <br>
	 * guidance of 'Reserve04'.<br>
	 */
	public static RJDataWndInf OMR_OPT_RESERVE04 = null;
	
	/**
	 * guidance of 'Reserve05'.
	 * <br>
	 * guidance of 'Reserve05'.<br>
	 */
	public static RJDataWndInf OMR_OPT_RESERVE05 = null;
	
	/**
	 * guidance of 'Reserve06'.
	 * <br>
	 * guidance of 'Reserve06'.<br>
	 */
	public static RJDataWndInf OMR_OPT_RESERVE06 = null;
	
	/**
	 * guidance of 'Reserve07'.
	 * <br>
	 * guidance of 'Reserve07'.<br>
	 */
	public static RJDataWndInf OMR_OPT_RESERVE07 = null;
	
	/**
	 * guidance of 'Reserve08'.
	 * <br>
	 * guidance of 'Reserve08'.<br>
	 */
	public static RJDataWndInf OMR_OPT_RESERVE08 = null;
	
	/**
	 * guidance of 'Reserve09'.
	 * <br>
	 * guidance of 'Reserve09'.<br>
	 */
	public static RJDataWndInf OMR_OPT_RESERVE09 = null;
	
	/**
	 * guidance of 'Reserve10'.
	 * <br>
	 * guidance of 'Reserve10'.<br>
	 */
	public static RJDataWndInf OMR_OPT_RESERVE10 = null;
	
	/**
	 * guidance of 'Reserve11'.
	 * <br>
	 * guidance of 'Reserve11'.<br>
	 */
	public static RJDataWndInf OMR_OPT_RESERVE11 = null;
	
	/**
	 * guidance of 'Reserve12'.
	 * <br>
	 * guidance of 'Reserve12'.<br>
	 */
	public static RJDataWndInf OMR_OPT_RESERVE12 = null;
	
	/**
	 * guidance of 'Reserve13'.
	 * <br>
	 * guidance of 'Reserve13'.<br>
	 */
	public static RJDataWndInf OMR_OPT_RESERVE13 = null;
	
	/**
	 * guidance of 'Reserve14'.
	 * <br>
	 * guidance of 'Reserve14'.<br>
	 */
	public static RJDataWndInf OMR_OPT_RESERVE14 = null;
	
	/**
	 * guidance of 'Reserve15'.
	 * <br>
	 * guidance of 'Reserve15'.<br>
	 */
	public static RJDataWndInf OMR_OPT_RESERVE15 = null;
	
	/**
	 * guidance of 'Reserve16'.
	 * <br>
	 * guidance of 'Reserve16'.<br>
	 */
	public static RJDataWndInf OMR_OPT_RESERVE16 = null;
	
	/**
	 * guidance of 'Reserve17'.
	 * <br>
	 * guidance of 'Reserve17'.<br>
	 */
	public static RJDataWndInf OMR_OPT_RESERVE17 = null;
	
	/**
	 * guidance of 'Reserve18'.
	 * <br>
	 * guidance of 'Reserve18'.<br>
	 */
	public static RJDataWndInf OMR_OPT_RESERVE18 = null;
	
	/**
	 * guidance of 'Reserve19'.
	 * <br>
	 * guidance of 'Reserve19'.<br>
	 */
	public static RJDataWndInf OMR_OPT_RESERVE19 = null;
	/**
	 * guidance of 'Copy Pace Ext. Slower1'.
	 * <br>
	 * guidance of 'Copy Pace Ext. Slower1'.<br>
	 */
	public static RJDataWndInf OMR_OPT_COPYSLOW1 = null;
	/**
	 * guidance of 'Copy Pace Ext. Slower2'.
	 * <br>
	 * guidance of 'Copy Pace Ext. Slower2'.<br>
	 */
	public static RJDataWndInf OMR_OPT_COPYSLOW2 = null;
	
	/**
	 * guidance of 'Copy Pace Ext. None'.
	 * <br>
	 * guidance of 'Copy Pace Ext. None'.<br>
	 */
	public static RJDataWndInf OMR_OPT_COPYNONE = null;

	/**
	 * guidance of 'Reserve23'.
	 * <br>
	 * guidance of 'Reserve23'.<br>
	 */
	public static RJDataWndInf OMR_OPT_RESERVE23 = null;
	
	/**
	 * guidance of 'Reserve24'.
	 * <br>
	 * guidance of 'Reserve24'.<br>
	 */
	public static RJDataWndInf OMR_OPT_RESERVE24 = null;
	
	/**
	 * guidance of 'Reserve25'.
	 * <br>
	 * guidance of 'Reserve25'.<br>
	 */
	public static RJDataWndInf OMR_OPT_RESERVE25 = null;
	
	/**
	 * guidance of 'Reserve26'.
	 * <br>
	 * guidance of 'Reserve26'.<br>
	 */
	public static RJDataWndInf OMR_OPT_RESERVE26 = null;
	
	/**
	 * guidance of 'Reserve27'.
	 * <br>
	 * guidance of 'Reserve27'.<br>
	 */
	public static RJDataWndInf OMR_OPT_RESERVE27 = null;
	
	/**
	 * guidance of 'Reserve28'.
	 * <br>
	 * guidance of 'Reserve28'.<br>
	 */
	public static RJDataWndInf OMR_OPT_RESERVE28 = null;
	
	/**
	 * guidance of 'Reserve29'.
	 * <br>
	 * guidance of 'Reserve29'.<br>
	 */
	public static RJDataWndInf OMR_OPT_RESERVE29 = null;
	
	/**
	 * guidance of 'Reserve30'.
	 * <br>
	 * guidance of 'Reserve30'.<br>
	 */
	public static RJDataWndInf OMR_OPT_RESERVE30 = null;
	
	/**
	 * guidance of 'Reserve31'.
	 * <br>
	 * guidance of 'Reserve31'.<br>
	 */
	public static RJDataWndInf OMR_OPT_RESERVE31 = null;
	
	/**
	 * guidance of 'Reserve32'.
	 * <br>
	 * guidance of 'Reserve32'.<br>
	 */
	public static RJDataWndInf OMR_OPT_RESERVE32 = null;

}
