/*
 * Shows the details of one CT group in a modal dialog: two tables (an SN table and a volume/port
 * table), a grid of title/value labels, and Previous, Next, Refresh and Close buttons. Data
 * arrives in two stages. renewData queues a request for the group's detail, and showPanel runs the
 * queued request and then calls CTGDetail. CTGDetail first calls renewAdditionalInfo to fetch
 * LDEV, name, path, port and host group data for the group's volumes, then fills the labels and
 * tables through RJHorcCTGData. The calling RJHorcChildPanelASYNC owns the group list: Previous
 * and Next ask it for the neighbouring group number, where -1 means none, and report the move
 * through setCurrentIndex. Columns, labels and requests depend on RJHorcGuide.getApiKind() (1 or
 * 2) and RJRmcpGuide.getMode().
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataRmcp1CTGDetail;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;
import lanvivan.serverux.dataimpl.RJiPortIndex;

/**
 * The Class RJHorcCTGDetailPanel.
 */
public class RJHorcCTGDetailPanel extends RJRmcpComPanel implements RJRmcpMacro
{
	/**
	 * Constant true, so every `if (MODE_DEBUG)` below takes its DebugMode branch whenever it is
	 * reached.
	 */
	static public final boolean MODE_DEBUG = true;

	/**
	 * Shared store; CTGDetail and renewAdditionalInfo read the CTG detail, port data and end
	 * status from it after each request round.
	 */
	RJDataControl				data;				// データ管理クラス
	/**
	 * Caller that owns the ordered list of groups; queried through getPrevNext, told of moves
	 * through setCurrentIndex, and told of Close through paramSetEnd(false).
	 */
	RJHorcChildPanelASYNC		pane;				// 呼び出し元画面
	/**
	 * Dialog hosting this panel; set as source dialog of each detail request and disposed by
	 * Close.
	 */
	RJComModalDialog				optPane;			// (サブ画面:CTGDetail画面)
	JButton						jButton_Prev	= new JButton();
	JButton						jButton_Next	= new JButton();
	JButton						jButton_Refresh	= new JButton();
	JButton						jButton_Close	= new JButton();
	JLabel						jLabel1			= new JLabel();
	JLabel						jLabel2			= new JLabel();
	JLabel						jLabel_CTG		= new JLabel();
	JLabel						jLabel_Regster	= new JLabel();
	JLabel				jLabel5			= new JLabel();
	JLabel				jLabel6			= new JLabel();
	JLabel				jLabel7			= new JLabel();
	JLabel						jLabel9			= new JLabel();
	JLabel						jLabel10		= new JLabel();
	JLabel						jLabel11		= new JLabel();
	JLabel						jLabel_Channel	= new JLabel();
	JLabel						jLabel_Copy		= new JLabel();
	JLabel						jLabel_Ready	= new JLabel();
	JLabel						jLabel_CT		= new JLabel();
	JLabel						jLabel_Timer	= new JLabel();
	JLabel						jLabel_SeqChk	= new JLabel();
	JLabel				jLabel_OffTitle	= new JLabel();
	JLabel				jLabel_Off		= new JLabel();
	JLabel				jLabel_InflowTitle	= new JLabel();
	JLabel				jLabel_Inflow		= new JLabel();
	JLabel						jLabel_CLPRTitle	= new JLabel();	// "C.L.PR"ラベル
	JLabel						jLabel_CLPR			= new JLabel();	// "C.L.PR"値ラベル
	JScrollPane					jScrollPane_SN	= new JScrollPane();
	JTable						jTable_SN		= new JTable();
	JScrollPane					jScrollPane_Port = new JScrollPane();
	JTable						jTable_Port		= new JTable();
	/**
	 * Horizontal bar of the port table's scroll pane; readable here because jScrollPane_Port is
	 * declared, and so initialised, above. Its listener keeps the port table header as wide as the
	 * table.
	 */
	JScrollBar					portBar			= jScrollPane_Port.getHorizontalScrollBar();
	JPanel						jPanel_Label1	= new JPanel();
	JPanel						jPanel_Label2	= new JPanel();
	JPanel						jPanel_Label5	= new JPanel();
	JPanel						jPanel_Label6	= new JPanel();
	JPanel						jPanel_Label7	= new JPanel();
	JPanel						jPanel_Label9	= new JPanel();
	JPanel						jPanel_Label10	= new JPanel();
	JPanel						jPanel_Label11	= new JPanel();
	JPanel						jPanel_CTG		= new JPanel();
	JPanel						jPanel_Regster	= new JPanel();
	JPanel						jPanel_Channel	= new JPanel();
	JPanel						jPanel_Copy		= new JPanel();
	JPanel						jPanel_Ready	= new JPanel();
	JPanel						jPanel_CT		= new JPanel();
	JPanel						jPanel_Timer	= new JPanel();
	JPanel				jPanel_SeqChk	= new JPanel();
	JPanel				jPanel_sclSN	= new JPanel();
	JPanel						jPanel_sclPort	= new JPanel();
	JPanel				jPanel_OffTitle	= new JPanel();
	JPanel				jPanel_Off		= new JPanel();
	JPanel				jPanel_InflowTitle	= new JPanel();
	JPanel				jPanel_Inflow		= new JPanel();
	JPanel				jPanel_CLPRTitle	= new JPanel();	// "C.L.PR"ラベルパネル
	JPanel				jPanel_CLPR			= new JPanel();	//  "C.L.PR"ラベルパネル

	JLabel				 jLabel_LDKCTitle = new JLabel();	// "LDKC#"ラベル
	JLabel				 jLabel_LDKC	  = new JLabel();	// LDKC#ラベル
	JPanel				 jPanel_LDKCTitle = new JPanel();	// "LDKC#"ラベルパネル
	JPanel				 jPanel_LDKC	  = new JPanel();	// LDKC#ラベルパネル

	/**
	 * Helper that turns the raw group detail into table rows and label text; Close sets it to
	 * null, so the panel must not be redrawn after Close.
	 */
	RJHorcCTGData				ctgdata;
	/**
	 * LDKC given at construction; Previous and Next never change it, so every group they reach is
	 * requested and indexed under this same LDKC.
	 */
	short						LDKCofCtg;			// 選択されているＣＴグループのＬＤＫＣ情報
	/**
	 * Group on screen; replaced by getPrevNext's answer when Previous or Next is pressed, and sent
	 * as the group number in each detail request.
	 */
	int							iNumofCtg;			// ＣＴグループ（表示しているＣＴグループのＩＤ）
	//iBmpCnt:テーブル上に表示されるボリューム数
	int							iBmpCnt;
	/**
	 * Message for the last non-zero end status; stays null until CTGDetail meets such a status,
	 * and endRecoverCheck and endRecoverEnd read its error level, so they may only run after that.
	 */
	private RJDataMsg			msgInf = null;
	/**
	 * Header read from jTable_SN, which is declared above; jbInit attaches the
	 * RJHorcCTGDetailPanelClosure5 mouse listener to it.
	 */
	JTableHeader				TblHd_SN		= jTable_SN.getTableHeader();
	JTableHeader				TblHd_Port		= jTable_Port.getTableHeader();

	// GUI GUID
	RJRmcpGuide					RJHorcGuide;
	String sTRCKey;
	/**
	 * renewData sets this true; while it is false, showPanel disables Previous, Next and Refresh
	 * and draws nothing.
	 */
	boolean bShowFlag = true;


	JPanel	m_TitlePnl  = new JPanel();	// タイトルパネル
	JPanel	m_CenterPnl = new JPanel();	// グリッドパネル
	JPanel	m_BtnPnl    = new JPanel();	// ボタンパネル

	JPanel	 tOne	  = new JPanel();
	JLabel				topTitle = new JLabel();

	// 選択動作定義
	public static final int SELECT_PREVIOUS = 0;
	/**
	 * Direction codes passed to pane.getPrevNext with the current group number; the call answers
	 * -1 when no group lies in that direction.
	 */
	public static final int SELECT_NEXT = 1;

	/**
	 * Instantiates a new RJ horc ctg detail panel.
	 *
	 * @param rmcp the rmcp
	 * @param pane the pane
	 * @param ldkc the ldkc
	 * @param iNumofCtg the i numofctg
	 * @param optPane the opt pane
	 * @param parent the comp
	 */
	public RJHorcCTGDetailPanel(RJRmcpDataControl rmcp, RJHorcChildPanelASYNC pane,short ldkc, int iNumofCtg, RJComModalDialog optPane, Component parent)
	{
		// The data control, guide and key from getTRCKey are all taken from rmcp right after the
		// super constructor receives it.
		super(rmcp);
		data = rmcp.getDataControl();
		RJHorcGuide = rmcp.getRmcpGuide();
		sTRCKey = RJHorcGuide.getTRCKey();
		// Created here because CTGDetail, called at the end of construction, uses it for every
		// table and label.
		ctgdata = new RJHorcCTGData(rmcp);
		System.out.println("<Start> RJHorcCTGDetailPanel");
		System.out.println("iNum:" + Integer.toHexString(iNumofCtg));
		putLog(sTRCKey,"","<<Start>> RJHorcCTGDetailPanel",0);
		this.pane = pane;
		this.optPane = optPane;
		this.iNumofCtg = iNumofCtg;
		this.LDKCofCtg = ldkc;
		System.out.println("CT Group#:" + this.iNumofCtg);
		try
		{
			// Builds every component first; the button enabling and CTGDetail below write into
			// these components.
			jbInit();
			// 親となるFormを探して、親に設定する
			int i = 0;
			// Walks upward from parent through at most 10 containers (parent, its parent, and so
			// on) and makes the first RJComFuncPanel found the super parent; if the chain ends or
			// 10 steps pass, no parent is set.
			for (Component comp = parent ; i < 10 && comp != null ; comp = comp.getParent(), i++ )
			{
				if ( comp instanceof RJComFuncPanel )
				{
					super.setParent( comp );
					break;
				}
			}
			// 該当するCTG#の配置事情番号を矢印ボタン動作用に取得し、呼び出し側に通知する。
			pane.setCurrentIndex( true );
			// 前(Prev)次(Next)のボタン動作の有効・無効を判断
			if ( -1 == pane.getPrevNext(iNumofCtg, SELECT_NEXT) )
			{ // 次のCTGがない場合
				// Both buttons start enabled from jbInit; each is switched off when getPrevNext
				// finds no group in its direction, e.g. for the last group only Next is disabled.
				jButton_Next.setEnabled( false );
			}
			if ( -1 == pane.getPrevNext(iNumofCtg, SELECT_PREVIOUS) )
			{ // 前のCTGがない場合
				jButton_Prev.setEnabled( false );
			}
			// Draws whatever detail the data store already holds; CTGDetail itself issues no
			// detail request.
			CTGDetail(this.iNumofCtg);
		}
		catch (Exception e)
		{
			// Any exception during construction is printed and the constructor still finishes,
			// possibly with the view only partly built.
			e.printStackTrace();
		}
		putLog(sTRCKey,"","((End)) RJHorcCTGDetailPanel",0);
	}

	/**
	 * Jb init.
	 *
	 * @throws Exception the exception
	 */
	void jbInit() throws Exception
	{
		// Lays out the whole view with absolute bounds. Each label sits in its own small panel
		// with a null layout, and those panels are placed at fixed pixel positions in m_CenterPnl,
		// which also has no layout. Title panels take the header colour and value panels the item
		// colour; all texts and colours come from RJRmcpGuide entries.
		jButton_Prev.setBackground(RJRmcpGuide.CTGDetail_BtnBgClr.getColor());
		jButton_Prev.setFont(RJComFont.buttonFont);
		jButton_Prev.setForeground(RJRmcpGuide.CTGDetail_BtnForeClr.getColor());
		jButton_Prev.setText(RJRmcpGuide.CTGDetail_cmdPrevious.getGuidance());
		jButton_Prev.setToolTipText(RJRmcpGuide.CTGDetail_cmdPrevious_T.getGuidance());
		// Buttons are 100 pixels wide at x = 38, 138, 238 and 338 in the null-layout button panel,
		// so they sit edge to edge.
		jButton_Prev.setBounds(new Rectangle(38, 8, 100, 27));
		jButton_Prev.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButton_Prev_actionPerformed(e);
			}
		});
		// The panel itself uses BorderLayout: title on the north, the fixed grid in the centre and
		// buttons on the south; the 495x440 preferred size set below fits these three parts.
		this.setLayout(new BorderLayout());

		jButton_Next.setBounds(new Rectangle(138, 8, 100, 27));
		jButton_Next.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButton_Next_actionPerformed(e);
			}
		});
		jButton_Next.setBackground(RJRmcpGuide.CTGDetail_BtnBgClr.getColor());
		jButton_Next.setFont(RJComFont.buttonFont);
		jButton_Next.setForeground(RJRmcpGuide.CTGDetail_BtnForeClr.getColor());
		jButton_Next.setText(RJRmcpGuide.CTGDetail_cmdNext.getGuidance());
		jButton_Next.setToolTipText(RJRmcpGuide.CTGDetail_cmdNext_T.getGuidance());
		jButton_Refresh.setBounds(new Rectangle(238, 8, 100, 27));
		jButton_Refresh.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButton_Refresh_actionPerformed(e);
			}
		});
		jButton_Refresh.setBackground(RJRmcpGuide.CTGDetail_BtnBgClr.getColor());
		jButton_Refresh.setFont(RJComFont.buttonFont);
		jButton_Refresh.setForeground(RJRmcpGuide.CTGDetail_BtnForeClr.getColor());
		jButton_Refresh.setText(RJRmcpGuide.CTGDetail_cmdRefresh.getGuidance());
		jButton_Refresh.setToolTipText(RJRmcpGuide.CTGDetail_cmdRefresh_T.getGuidance());
		jButton_Close.setBounds(new Rectangle(338, 8, 100, 27));
		jButton_Close.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jButton_Close_actionPerformed(e);
			}
		});
		jButton_Close.setBackground(RJRmcpGuide.CTGDetail_BtnBgClr.getColor());
		jButton_Close.setFont(RJComFont.buttonFont);
		jButton_Close.setForeground(RJRmcpGuide.CTGDetail_BtnForeClr.getColor());
		jButton_Close.setText(RJRmcpGuide.CTGDetail_cmdClose.getGuidance());
		jButton_Close.setToolTipText(RJRmcpGuide.CTGDetail_cmdClose_T.getGuidance());
		jLabel1.setFont(RJComFont.labelFont);
		jLabel1.setForeground(RJRmcpGuide.CTGDetail_headerLabelForeClr.getColor());
		jLabel1.setText(RJRmcpGuide.CtgDetailCtGroup.getGuidance());
		jLabel1.setBounds(new Rectangle(4, 0, 84, 17));
		jLabel2.setBounds(new Rectangle(4, 0, 102, 17));
		jLabel2.setFont(RJComFont.labelFont);
		jLabel2.setForeground(RJRmcpGuide.CTGDetail_headerLabelForeClr.getColor());
		jLabel2.setText(RJRmcpGuide.CtgDetailRegister.getGuidance());
		jLabel_CTG.setForeground(RJRmcpGuide.CTGDetail_itemLabelForeClr.getColor());
		jLabel_CTG.setBounds(new Rectangle(4, 0, 80, 17));
		jLabel_Regster.setForeground(RJRmcpGuide.CTGDetail_itemLabelForeClr.getColor());
		jLabel_Regster.setBounds(new Rectangle(4, 0, 164, 17));
		jLabel5.setBounds(new Rectangle(4, 0, 216, 17));
		jLabel5.setFont(RJComFont.labelFont);
		jLabel5.setForeground(RJRmcpGuide.CTGDetail_headerLabelForeClr.getColor());
		jLabel5.setText(RJRmcpGuide.Label_Channel.getGuidance());
		jLabel6.setBounds(new Rectangle(4, 0, 216, 17));
		jLabel6.setFont(RJComFont.labelFont);
		jLabel6.setForeground(RJRmcpGuide.CTGDetail_headerLabelForeClr.getColor());
		jLabel6.setText(RJRmcpGuide.Label_CopyPending.getGuidance());
		jLabel7.setBounds(new Rectangle(4, 0, 216, 17));
		jLabel7.setFont(RJComFont.labelFont);
		jLabel7.setForeground(RJRmcpGuide.CTGDetail_headerLabelForeClr.getColor());
		jLabel7.setText(RJRmcpGuide.Label_RCUReady.getGuidance());
		jLabel9.setBounds(new Rectangle(4, 0, 216, 17));
		jLabel9.setFont(RJComFont.labelFont);
		jLabel9.setForeground(RJRmcpGuide.CTGDetail_headerLabelForeClr.getColor());
		jLabel9.setText(RJRmcpGuide.CtgDetailCT.getGuidance());
		jLabel10.setBounds(new Rectangle(4, 0, 216, 17));
		jLabel10.setFont(RJComFont.labelFont);
		jLabel10.setForeground(RJRmcpGuide.CTGDetail_headerLabelForeClr.getColor());
		jLabel10.setText(RJRmcpGuide.CtgDetailTimerType.getGuidance());
		jLabel11.setBounds(new Rectangle(4, 0, 216, 17));
		jLabel11.setFont(RJComFont.labelFont);
		jLabel11.setForeground(RJRmcpGuide.CTGDetail_headerLabelForeClr.getColor());
		jLabel11.setText(RJRmcpGuide.CtgDetailSeqChk.getGuidance());
		jLabel_Channel.setForeground(RJRmcpGuide.CTGDetail_itemLabelForeClr.getColor());
		jLabel_Channel.setBounds(new Rectangle(4, 0, 179, 17));
		jLabel_Copy.setForeground(RJRmcpGuide.CTGDetail_itemLabelForeClr.getColor());
		jLabel_Copy.setBounds(new Rectangle(4, 0, 179, 17));
		jLabel_Ready.setForeground(RJRmcpGuide.CTGDetail_itemLabelForeClr.getColor());
		jLabel_Ready.setBounds(new Rectangle(4, 0, 179, 17));
		jLabel_CT.setForeground(RJRmcpGuide.CTGDetail_itemLabelForeClr.getColor());
		jLabel_CT.setBounds(new Rectangle(4, 0, 179, 17));
		jLabel_Timer.setForeground(RJRmcpGuide.CTGDetail_itemLabelForeClr.getColor());
		jLabel_Timer.setBounds(new Rectangle(4, 0, 179, 17));
		jLabel_SeqChk.setForeground(RJRmcpGuide.CTGDetail_itemLabelForeClr.getColor());
		jLabel_SeqChk.setBounds(new Rectangle(4, 0, 179, 17));
		jLabel_OffTitle.setBounds(new Rectangle(4, 0, 216, 17));
		jLabel_OffTitle.setFont(RJComFont.labelFont);
		jLabel_OffTitle.setForeground(RJRmcpGuide.CTGDetail_headerLabelForeClr.getColor());
		// With ApiKind 2 the offloading timer title uses AsynOptOffloadingTimer; any other kind
		// uses AsynOptOffloadingTimerMin.
		if (RJHorcGuide.getApiKind() == 2)
			jLabel_OffTitle.setText(RJRmcpGuide.AsynOptOffloadingTimer.getGuidance());
		else
			jLabel_OffTitle.setText(RJRmcpGuide.AsynOptOffloadingTimerMin.getGuidance());
		jLabel_InflowTitle.setBounds(new Rectangle(4, 0, 216, 17));
		jLabel_InflowTitle.setFont(RJComFont.labelFont);
		jLabel_InflowTitle.setForeground(RJRmcpGuide.CTGDetail_headerLabelForeClr.getColor());
		jLabel_InflowTitle.setText(RJRmcpGuide.CtgDetailInflow.getGuidance());
		jLabel_Off.setForeground(RJRmcpGuide.CTGDetail_itemLabelForeClr.getColor());
		jLabel_Off.setBounds(new Rectangle(4, 0, 179, 17));
		jLabel_Inflow.setForeground(RJRmcpGuide.CTGDetail_itemLabelForeClr.getColor());
		jLabel_Inflow.setBounds(new Rectangle(4, 0, 179, 17));
		jLabel_CLPRTitle.setFont(RJComFont.labelFont);
		jLabel_CLPRTitle.setForeground(RJRmcpGuide.CTGDetail_headerLabelForeClr.getColor());
		jLabel_CLPRTitle.setText(RJRmcpGuide.AsynOptCLPR.getGuidance());
		jLabel_CLPRTitle.setBounds(new Rectangle(4, 0, 84, 17));
		jLabel_CLPR.setFont(RJComFont.itemFont);
		jLabel_CLPR.setForeground(RJRmcpGuide.CTGDetail_itemLabelForeClr.getColor());
		jLabel_CLPR.setBounds(new Rectangle(4, 0, 380, 17));
		jLabel_LDKCTitle.setFont(RJComFont.labelFont);
		jLabel_LDKCTitle.setForeground(RJRmcpGuide.CTGDetail_headerLabelForeClr.getColor());
		jLabel_LDKCTitle.setText(RJRmcpGuide.Label_RcuAddLDKC.getGuidance());
		jLabel_LDKCTitle.setBounds(new Rectangle(4, 0, 84, 17));
		jLabel_LDKC.setFont(RJComFont.itemFont);
		jLabel_LDKC.setForeground(RJRmcpGuide.CTGDetail_itemLabelForeClr.getColor());
		jLabel_LDKC.setBounds(new Rectangle(4, 0, 80, 17));
		jLabel_CTG.setFont(RJComFont.itemFont);
		jLabel_Regster.setFont(RJComFont.itemFont);
		jLabel_Channel.setFont(RJComFont.itemFont);
		jLabel_Copy.setFont(RJComFont.itemFont);
		jLabel_Ready.setFont(RJComFont.itemFont);
		jLabel_CT.setFont(RJComFont.itemFont);
		jLabel_Timer.setFont(RJComFont.itemFont);
		jLabel_SeqChk.setFont(RJComFont.itemFont);
		jLabel_Off.setFont(RJComFont.itemFont);
		jLabel_Inflow.setFont(RJComFont.itemFont);
		// The scroll panes (166x82 and 265x82) sit inside jPanel_sclSN and jPanel_sclPort, whose
		// 176x91 and 278x91 bounds leave a small margin around them.
		jScrollPane_SN.setBounds(new Rectangle(5, 5, 166, 82));
		jScrollPane_Port.setAutoscrolls(true);
		jScrollPane_Port.setBounds(new Rectangle(5, 4, 265, 82));
		this.setPreferredSize(new Dimension(495, 440));
		this.setBackground(RJRmcpGuide.CTGDetail_BaseBgClr.getColor());
		// Rows are 17 pixels tall at y = 5, 23 and 43, then the tables at 61, then every 20 pixels
		// from 155 to 295. Titles sit at x = 9 and values at x = 101, 317 or 232, so any new row
		// must follow this grid or it will overlap.
		jPanel_Label1.setBounds(new Rectangle(9, 5, 88, 17));
		jPanel_CTG.setBounds(new Rectangle(101, 5, 84, 17));
		jPanel_Label2.setBounds(new Rectangle(207, 5, 106, 17));
		jPanel_Regster.setBounds(new Rectangle(317, 5, 168, 17));
		jPanel_LDKCTitle.setBounds(new Rectangle(9, 23, 88, 17));
		jPanel_LDKC.setBounds(new Rectangle(101, 23, 84, 17));
		jPanel_CLPRTitle.setBounds(new Rectangle(9, 43, 88, 17));
		jPanel_CLPR.setBounds(new Rectangle(101, 43, 384, 17));
		jPanel_sclSN.setBounds(new Rectangle(9, 61, 176, 91));
		jPanel_sclPort.setBounds(new Rectangle(207, 61, 278, 91));
		jPanel_Label5.setBounds(new Rectangle(9, 155, 220, 17));
		jPanel_Channel.setBounds(new Rectangle(232, 155, 253, 17));
		jPanel_OffTitle.setBounds(new Rectangle(9, 175, 220, 17));
		jPanel_Off.setBounds(new Rectangle(232, 175, 253, 17));
		jPanel_InflowTitle.setBounds(new Rectangle(9, 195, 220, 17));
		jPanel_Inflow.setBounds(new Rectangle(232, 195, 253, 17));
		jPanel_Label6.setBounds(new Rectangle(9, 215, 220, 17));
		jPanel_Copy.setBounds(new Rectangle(232, 215, 253, 17));
		jPanel_Label7.setBounds(new Rectangle(9, 235, 220, 17));
		jPanel_Ready.setBounds(new Rectangle(232, 235, 253, 17));
		jPanel_Label9.setBounds(new Rectangle(9, 255, 220, 17));
		jPanel_CT.setBounds(new Rectangle(232, 255, 253, 17));
		jPanel_Label10.setBounds(new Rectangle(9, 275, 220, 17));
		jPanel_Timer.setBounds(new Rectangle(232, 275, 253, 17));
		jPanel_Label11.setBounds(new Rectangle(9, 295, 220, 17));
		jPanel_SeqChk.setBounds(new Rectangle(232, 295, 253, 17));
		// Null layouts make each child keep the bounds set above; a layout manager would override
		// those bounds.
		jPanel_Label1.setLayout(null);
		jPanel_Label2.setLayout(null);
		jPanel_Label5.setLayout(null);
		jPanel_Label6.setLayout(null);
		jPanel_Label7.setLayout(null);
		jPanel_Label9.setLayout(null);
		jPanel_Label10.setLayout(null);
		jPanel_Label11.setLayout(null);
		jPanel_CTG.setLayout(null);
		jPanel_Regster.setLayout(null);
		jPanel_Channel.setLayout(null);
		jPanel_Copy.setLayout(null);
		jPanel_Ready.setLayout(null);
		jPanel_CT.setLayout(null);
		jPanel_Timer.setLayout(null);
		jPanel_SeqChk.setLayout(null);
		jPanel_sclSN.setLayout(null);
		jPanel_sclPort.setLayout(null);
		jPanel_OffTitle.setLayout(null);
		jPanel_Off.setLayout(null);
		jPanel_InflowTitle.setLayout(null);
		jPanel_Inflow.setLayout(null);
		jPanel_CLPRTitle.setLayout(null);
		jPanel_CLPR.setLayout(null);
		jPanel_LDKCTitle.setLayout(null);
		jPanel_LDKC.setLayout(null);
		// CTGDetail later greys or hides these same title and value panels according to the
		// group's state.
		jPanel_Label1.setBackground(RJRmcpGuide.CTGDetail_headerPanelBgClr.getColor());
		jPanel_Label2.setBackground(RJRmcpGuide.CTGDetail_headerPanelBgClr.getColor());
		jPanel_Label5.setBackground(RJRmcpGuide.CTGDetail_headerPanelBgClr.getColor());
		jPanel_Label6.setBackground(RJRmcpGuide.CTGDetail_headerPanelBgClr.getColor());
		jPanel_Label7.setBackground(RJRmcpGuide.CTGDetail_headerPanelBgClr.getColor());
		jPanel_Label9.setBackground(RJRmcpGuide.CTGDetail_headerPanelBgClr.getColor());
		jPanel_Label10.setBackground(RJRmcpGuide.CTGDetail_headerPanelBgClr.getColor());
		jPanel_Label11.setBackground(RJRmcpGuide.CTGDetail_headerPanelBgClr.getColor());
		jPanel_CTG.setBackground(RJRmcpGuide.CTGDetail_itemPanelBgClr.getColor());
		jPanel_Regster.setBackground(RJRmcpGuide.CTGDetail_itemPanelBgClr.getColor());
		jPanel_Channel.setBackground(RJRmcpGuide.CTGDetail_itemPanelBgClr.getColor());
		jPanel_Copy.setBackground(RJRmcpGuide.CTGDetail_itemPanelBgClr.getColor());
		jPanel_Ready.setBackground(RJRmcpGuide.CTGDetail_itemPanelBgClr.getColor());
		jPanel_CT.setBackground(RJRmcpGuide.CTGDetail_itemPanelBgClr.getColor());
		jPanel_Timer.setBackground(RJRmcpGuide.CTGDetail_itemPanelBgClr.getColor());
		jPanel_SeqChk.setBackground(RJRmcpGuide.CTGDetail_itemPanelBgClr.getColor());
		jPanel_sclSN.setBackground(RJRmcpGuide.CTGDetail_itemPanelBgClr.getColor());
		jPanel_sclPort.setBackground(RJRmcpGuide.CTGDetail_itemPanelBgClr.getColor());
		jPanel_OffTitle.setBackground(RJRmcpGuide.CTGDetail_headerPanelBgClr.getColor());
		jPanel_Off.setBackground(RJRmcpGuide.CTGDetail_itemPanelBgClr.getColor());
		jPanel_InflowTitle.setBackground(RJRmcpGuide.CTGDetail_headerPanelBgClr.getColor());
		jPanel_Inflow.setBackground(RJRmcpGuide.CTGDetail_itemPanelBgClr.getColor());
		jPanel_CLPRTitle.setBackground(RJRmcpGuide.CTGDetail_headerPanelBgClr.getColor());
		jPanel_CLPR.setBackground(RJRmcpGuide.CTGDetail_itemPanelBgClr.getColor());
		jPanel_LDKCTitle.setBackground(RJRmcpGuide.CTGDetail_headerPanelBgClr.getColor());
		jPanel_LDKC.setBackground(RJRmcpGuide.CTGDetail_itemPanelBgClr.getColor());

		// 不透明度をfalseに設定
		m_TitlePnl.setOpaque(false);
		// レイアウト設定
		m_TitlePnl.setLayout(new BorderLayout(8, 0));
		// 余白設定
		m_TitlePnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
		// 左端ブロック部分の設定
		tOne.setPreferredSize(new Dimension(12, 24));
		tOne.setBackground(RJRmcpGuide.TOCLR.getColor());
		// タイトル文字の設定
		topTitle.setFont(RJComFont.dlgTitleFont);
		topTitle.setForeground(RJRmcpGuide.ASYNC_TopTitleForeClr.getColor());
		topTitle.setText(RJRmcpGuide.ChildAsyncCtGroupDetail.getGuidance());
		// 不透明度をfalseに設定
		m_CenterPnl.setOpaque(false);
		// レイアウト設定
		m_CenterPnl.setLayout(null);

		// 不透明度をfalseに設定
		m_BtnPnl.setOpaque(false);
		// レイアウト設定
		m_BtnPnl.setLayout(null);
		// サイズ設定
		m_BtnPnl.setPreferredSize(new Dimension(495, 80));

		// Adding each table to its scroll pane's viewport lets the scroll pane show the table
		// header as its column header.
		jPanel_sclSN.add(jScrollPane_SN, null);
		jScrollPane_SN.getViewport().add(jTable_SN, null);
		jPanel_sclPort.add(jScrollPane_Port, null);
		jScrollPane_Port.getViewport().add(jTable_Port, null);
		jPanel_Label1.add(jLabel1, null);
		jPanel_Label2.add(jLabel2, null);
		jPanel_Channel.add(jLabel_Channel, null);
		jPanel_Label5.add(jLabel5, null);
		jPanel_Label6.add(jLabel6, null);
		jPanel_Label7.add(jLabel7, null);
		jPanel_Label9.add(jLabel9, null);
		jPanel_Label11.add(jLabel11, null);
		jPanel_Label10.add(jLabel10, null);
		jPanel_SeqChk.add(jLabel_SeqChk, null);
		jPanel_Timer.add(jLabel_Timer, null);
		jPanel_CT.add(jLabel_CT, null);
		jPanel_Ready.add(jLabel_Ready, null);
		jPanel_Copy.add(jLabel_Copy, null);
		jPanel_OffTitle.add(jLabel_OffTitle, null);
		jPanel_InflowTitle.add(jLabel_InflowTitle, null);
		jPanel_Off.add(jLabel_Off, null);
		jPanel_Inflow.add(jLabel_Inflow, null);
		jPanel_CTG.add(jLabel_CTG, null);
		jPanel_Regster.add(jLabel_Regster, null);
		jPanel_CLPRTitle.add(jLabel_CLPRTitle, null);
		jPanel_CLPR.add(jLabel_CLPR, null);
		jPanel_LDKCTitle.add(jLabel_LDKCTitle, null);
		jPanel_LDKC.add(jLabel_LDKC, null);


		// 各ペインの登録
		m_TitlePnl.add(tOne, BorderLayout.WEST);
		m_TitlePnl.add(topTitle, BorderLayout.CENTER);


		// With a null layout the order of adding only matters where bounds overlap; here none do.
		m_CenterPnl.add(jPanel_Label1, null);
		m_CenterPnl.add(jPanel_CTG, null);
		m_CenterPnl.add(jPanel_Label2, null);
		m_CenterPnl.add(jPanel_Regster, null);
		m_CenterPnl.add(jPanel_CLPRTitle, null);
		m_CenterPnl.add(jPanel_CLPR, null);
		m_CenterPnl.add(jPanel_LDKCTitle, null);
		m_CenterPnl.add(jPanel_LDKC, null);
		m_CenterPnl.add(jPanel_sclSN, null);
		m_CenterPnl.add(jPanel_sclPort, null);
		m_CenterPnl.add(jPanel_Label5, null);
		m_CenterPnl.add(jPanel_Channel, null);
		m_CenterPnl.add(jPanel_OffTitle, null);
		m_CenterPnl.add(jPanel_Off, null);
		m_CenterPnl.add(jPanel_InflowTitle, null);
		m_CenterPnl.add(jPanel_Inflow, null);
		m_CenterPnl.add(jPanel_Label6, null);
		m_CenterPnl.add(jPanel_Copy, null);
		m_CenterPnl.add(jPanel_Label7, null);
		m_CenterPnl.add(jPanel_Ready, null);
		m_CenterPnl.add(jPanel_Label9, null);
		m_CenterPnl.add(jPanel_CT, null);
		m_CenterPnl.add(jPanel_Label10, null);
		m_CenterPnl.add(jPanel_Timer, null);
		m_CenterPnl.add(jPanel_Label11, null);
		m_CenterPnl.add(jPanel_SeqChk, null);

		m_BtnPnl.add(jButton_Prev, null);
		m_BtnPnl.add(jButton_Next, null);
		m_BtnPnl.add(jButton_Refresh, null);
		m_BtnPnl.add(jButton_Close, null);



		// 親コンポーネントにタイトルパネル・コンポーネントパネル・ボタンパネルを設定
		this.add(m_TitlePnl, BorderLayout.NORTH);
		this.add(m_CenterPnl, BorderLayout.CENTER);
		this.add(m_BtnPnl, BorderLayout.SOUTH);

		//	テーブルヘッダーのマウス動作
		TblHd_SN.addMouseListener(new RJHorcCTGDetailPanelClosure5(this));
		// Header mouse handling is delegated to the two closure classes, each of which receives
		// this panel.
		TblHd_Port.addMouseListener(new RJHorcCTGDetailPanelClosure6(this));

		// ScrollBar
		portBar.addAdjustmentListener(new AdjustmentListener() {
			// Each move of the port table's horizontal bar resizes its header through
			// tblHead_ValueChanged.
			public void adjustmentValueChanged(AdjustmentEvent e) {
				// 動きがセットされたテーブルを入力値として呼び出す
				tblHead_ValueChanged(jTable_Port);
			}
		});
	}

	/**
	 * Runs the request cycle and redraws. If the panel was shown before (bInitReq) and nothing is
	 * pending (hasRenewData() == 0), it queues a fresh detail request through renewData. A pending
	 * request (positive state) then runs with the buttons disabled, and a negative state returns
	 * false. On success bInitReq is set and CTGDetail redraws the current group. isVisible is not
	 * read.
	 */
	@Override
	public boolean showPanel(boolean isVisible)
	{
		// 以前に一回呼び出し＆データ取得済みの場合、渡されたデータを表示するだけのお仕事
		if ( bInitReq && 0 == hasRenewData() )
			if ( false == renewData() )
				return false;

		// bShowFlag false blocks the redraw and leaves Previous, Next and Refresh disabled until
		// renewData sets the flag true again.
		if (bShowFlag == false){
			jButton_Prev.setEnabled(false);
			jButton_Next.setEnabled(false);
			jButton_Refresh.setEnabled(false);
			return false;
		}

		// Read again because renewData above may just have changed the state.
		int renewState = hasRenewData();
		if ( renewState > 0 )
		{ // renewData() の受付をしたのでここで取得してあげる。
			// Buttons stay off during the wait so no second request can be started.
			// setEnabledEvent(true) turns Previous and Next back on, and CTGDetail below switches
			// off any that has no neighbour.
			setEnabledEvent( false );
			startAndWaitRenewData();
			setEnabledEvent( true );
		}
		else if ( renewState < 0 )
		{ // renewData()に関連するエラー発生時
			return false;
		}
		// postRenewData always returns true here, so this check never stops the flow.
		if ( false == postRenewData() )
			return false;

		// 以前データを取得済みの場合、再取得されたデータを表示します。
		bInitReq = true;
		CTGDetail(iNumofCtg);
		return true;
	}


	/**
	 * Only queues the detail request for LDKCofCtg and iNumofCtg, with optPane as source dialog;
	 * nothing is sent until showPanel calls startAndWaitRenewData. Always returns true.
	 */
	@Override
	public boolean renewData()
	{
		bShowFlag = true;

		//リクエストインスタンス取得
		RJRmcpRenewRequest req = new RJRmcpRenewRequest();
		req.setSourceDialog(optPane);
		req.getRmcp1CTGDetail(LDKCofCtg,iNumofCtg);
		entryRenewData(req);
		return	true;
	}

	/**
	 * Fetches extra data the tables need for the volumes of the current group, in up to two
	 * request rounds. getVolCntFromBMP fills bmp and returns how many entries are valid. Each
	 * entry becomes an LDEV index built from LDKCofCtg and the CU and LDEV ids ctgdata extracts
	 * from it. Returns true when there is no detail or no volume, and false when a round fails.
	 */
	public boolean renewAdditionalInfo(){
		// テーブル表示用の追加情報をここで取得する。
		RJDataRmcp1CTGDetail d0 = data.getRmcp1CTGDetailData();
		if ( d0 != null )
		{
			// 65536 is the size of the buffer given to getVolCntFromBMP; only the first len
			// entries are read below.
			int bmp[] = new int[ 65536 ];
			int len = this.ctgdata.getVolCntFromBMP( d0, bmp );
			if ( len != 0 )
			{ // ＬＤＥＶ情報をリクエストする。
				RJSetGettingParamLDEV volParam 
					= super.getRmcpDataCtl().getTrueCopySetGettingParamLDEV();
				Robj_interface_RJiLDEVIndex[] ldevIndex
					= new Robj_interface_RJiLDEVIndex[ len ];
				// One index per volume, e.g. len 3 gives three indexes from bmp[0], bmp[1] and
				// bmp[2]; both ids are narrowed to short.
				for ( int i = 0; i < len; i++ )
				{
					ldevIndex[ i ] = new RJiLDEVIndex();
					ldevIndex[ i ].setLDEVIndex( 
							LDKCofCtg,
							(short)this.ctgdata.GetCuId( bmp[ i ] ),
							(short)this.ctgdata.GetLdevId( bmp[ i ] ) );
				}
				// The LDEV detail and name requests are queued for every ApiKind; none is sent
				// before startAndWaitRenewData.
				RJRmcpRenewRequest reqRmcp = new RJRmcpRenewRequest();
				reqRmcp.getLDEVInfoDetail( ldevIndex, volParam );
				entryRenewData( reqRmcp );
				
				RJRmcpRenewRequest reqPRMName = new RJRmcpRenewRequest();
				reqPRMName.getPRMName( );
				entryRenewData( reqPRMName );

				// ApiKind 2 のときだけPathとPort情報を取りに行く
				if ( RJHorcGuide.getApiKind() == 2 )
				{
					// LU paths are requested for the same LDEV indexes; the port detail request
					// takes no arguments.
					RJRmcpRenewRequest req = new RJRmcpRenewRequest();
					req.getLUPathIndex( ldevIndex );
					entryRenewData( req );
					
					RJRmcpRenewRequest req2 = new RJRmcpRenewRequest();
					req2.getPortInfoDetail( );
					entryRenewData( req2 );
				}

				// 問い合わせ開始
				setEnabledEvent( false );
				// All queued requests run in one wait with the buttons disabled.
				boolean res = startAndWaitRenewData();
				setEnabledEvent( true );
				if ( false == res )
					return false;
				else
				{
					// Host groups need a second round because that request is built from the port
					// list the first round has just stored.
					if ( RJHorcGuide.getApiKind() == 2 )
					{
						// 取得したPort情報からホストグループ情報を要求する
						Robj_interface_RJiPortInfoDetail[] portInfo 
							= super.getRmcpDataCtl().getPortInfoDetailData();
						// With no port data the second round is skipped and the method still
						// returns true.
						if ( portInfo != null )
						{
							Robj_interface_RJiPortIndex[] reqIndex 
								= new Robj_interface_RJiPortIndex[ portInfo.length ];
							// One port index per port, e.g. 4 ports give 4 indexes, each carrying
							// only the port value.
							for ( int i = 0 ; i < portInfo.length; i++ )
							{
								reqIndex[ i ] = new RJiPortIndex();
								// ＨＧ指定用に必要なのはPortのみです。
								reqIndex[ i ].setSPort( portInfo[ i ].getSPort() );
							}
							RJRmcpRenewRequest reqRmcp1 = new RJRmcpRenewRequest();
							reqRmcp1.getHostGroupInfoDetail( reqIndex );
							entryRenewData( reqRmcp1 );							
						
							setEnabledEvent( false );
							res = startAndWaitRenewData();
							setEnabledEvent( true );
							if ( false == res )
								return false;
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * Called by showPanel after the request round; it always returns true, so it never stops the
	 * redraw.
	 */
	public boolean postRenewData()
	{
		return true;
	}



	// ON/OFF切り替え
	private void setEnabledEvent( boolean flag )
	{
		// Switches all four buttons together. Passing true enables Previous and Next even when
		// there is no neighbour, so CTGDetail checks them again through getPrevNext afterwards.
		jButton_Close.setEnabled( flag );
		jButton_Refresh.setEnabled( flag );
		jButton_Prev.setEnabled( flag );
		jButton_Next.setEnabled( flag );
	}

	/**
	 * End recover check.
	 *
	 * @return true, if successful
	 */
	public boolean endRecoverCheck() {
		// Decides from msgInf's error level whether to end the request. When getEndMngSts returns
		// 0 it calls endRequest and answers true; otherwise it answers false without calling
		// endRequest.
		int errLevel = msgInf.getErrorLevel();
		if ( super.getEndMngSts(errLevel) == 0) {
			System.out.println("HrcCTGDetailPanel_endRecoverCheck() End!!errLevel="+errLevel);
			super.endRequest( errLevel );
		}else{
			System.out.println("HrcCTGDetailPanel_endRecoverCheck() AbEnd!!errLevel="+errLevel);
			return false;
		}
		return true;
	}

	/**
	 * End recover end.
	 *
	 * @return true, if successful
	 */
	public boolean endRecoverEnd() {
		// Same test as endRecoverCheck, but endRequest is called with the error level in both
		// branches; only the result differs: true for status 0, false otherwise. CTGDetail returns
		// false when this returns false.
		int errLevel = msgInf.getErrorLevel();
		if ( super.getEndMngSts(errLevel) == 0) {
			System.out.println("HrcCTGDetailPanel_endRecoverEnd() End!!errLevel="+errLevel);
			super.endRequest( errLevel );
		}else{
			System.out.println("HrcCTGDetailPanel_endRecoverEnd() AbEnd!!errLevel="+errLevel);
			super.endRequest( errLevel );
			return false;
		}
		return true;
	}

	/**
	 * Ctg detail.
	 *
	 * @param ctgNo the ctg no
	 *
	 * @return true, if successful
	 */
	public boolean CTGDetail(int ctgNo)
	{
		// Draws the group held in the data store. With no detail, a non-zero first end-status
		// entry is shown as an error dialog, the buttons are disabled, and the method stops
		// without drawing. Otherwise it fetches extra volume data, checks Previous and Next again,
		// and fills both tables. It then sets, greys or hides each label by API kind, CU kind, CU
		// type, timer type and validity flags. ctgNo only selects the C.L.PR text; requests use
		// iNumofCtg.
		putLog(sTRCKey, "", "<<Start>> CTGDetail:CTGNo="+ctgNo, 0);

		new RJHorcSetRcuOption(super.getRmcpDataCtl());
		// Scratch buffer for the volume list; getVolCntFromBMP fills it, and both setTblData calls
		// read it.
		int[]				ia				= new int[65536];

		// 前処理
		RJDataRmcp1CTGDetail		ctgDetail			= null;

		System.out.println("Start CTGDetail()");
		try
		{
			// CTG詳細情報を取得
			ctgDetail = data.getRmcp1CTGDetailData();
			if ( null != ctgDetail )
			{
				// Extra request rounds run before any label is set; a failed round returns false
				// and leaves the view as it was.
				if ( false == renewAdditionalInfo() )
					return false;
			}
			else
			{
				Object[] opts = { RJRmcpGuide.cmdOK.getGuidance() };
				// Entry 0 is the error and entry 1 the code passed to getMsg; a zero error skips
				// the dialog, applies the debug layout and still returns true.
				ArrayList<Integer> sts = data.getEndStatus();
				if ( sts.get(0) != 0 ) {
					Integer werr = sts.get(0); 
					Integer wcd   = sts.get(1); 
					msgInf = super.getMsg(werr, wcd);
					RJComDialog.show(this, msgInf, 0, opts, opts[0] );
					putLog(sTRCKey, "","faild. Error="+werr+",cd="+wcd,1);
					jButton_Prev.setEnabled(false);
					jButton_Next.setEnabled(false);
					jButton_Refresh.setEnabled(false);
					// A false result from endRecoverEnd is passed back as false; otherwise the
					// debug layout is applied and true is returned.
					if (endRecoverEnd() == false) return false;

				}
				// デバッグ用
				if(MODE_DEBUG)	DebugMode();
				return true;
			}
		}catch ( Exception e )
		{
			// An exception here is printed, and drawing goes on with whatever ctgDetail holds.
			e.printStackTrace();
		}

		// 前(Prev)次(Next)のボタン動作の有効・無効を判断
		if ( -1 == pane.getPrevNext( iNumofCtg, SELECT_NEXT ) )
		{ // 次のCTGがない場合
			// Repeats the constructor's check, because setEnabledEvent(true) in
			// renewAdditionalInfo or showPanel has just re-enabled both buttons.
			jButton_Next.setEnabled( false );
		}
		if ( -1 == pane.getPrevNext( iNumofCtg, SELECT_PREVIOUS ) )
		{ // 前のCTGがない場合
			jButton_Prev.setEnabled( false );
		}

		//共通項目
		System.out.println("  $$$$$$ CT Group Status $$$$$$");
		System.out.println("  App          : " + ctgDetail.getApp());
		System.out.println("  Regist       : " + ctgDetail.getRegist());
		System.out.println("  CTGNumber    : " + ctgDetail.getCTGNumber());
		System.out.println("  ESCONorFIBRE : " + ctgDetail.getESCONorFIBRE());
		System.out.println("  CUType       : " + ctgDetail.getCUType());
		System.out.println("  NumofRCU     : " + ctgDetail.getNumofRCU());
		System.out.println("  CTValidity   : " + ctgDetail.getCTValidity());
		System.out.println("  TimerType    : " + ctgDetail.getTimerType());
		System.out.println("  SEQCHK       : " + ctgDetail.getSEQCHK());
		System.out.println("  RCUReady     : " + ctgDetail.getRCUReady());
		System.out.println("  CT           : " + ctgDetail.getCT());
		System.out.println("  CopyPending  : " + ctgDetail.getCopyPending());

		// The SN table's second column title is SSID for ApiKind 1 and ID for any other kind.
		String gStrTitle1 [];
		if(  1 == RJHorcGuide.getApiKind() ){
			String gTmpTitle1 [] = {  RJRmcpGuide.GuidstrSN.getGuidance(),
										RJRmcpGuide.Label_SSID.getGuidance() };
			gStrTitle1 = gTmpTitle1;
		}else{
			String gTmpTitle1 [] = {  RJRmcpGuide.GuidstrSN.getGuidance(),
										RJRmcpGuide.Label_ID.getGuidance() };
			gStrTitle1 = gTmpTitle1;
		}

		// RCU数が範囲外の場合は0として扱う
		int SNNumofRCU = ctgDetail.getNumofRCU();
		// Accepts 0 to 4 RCUs; any other value, e.g. 7 or -1, is logged and treated as 0, giving
		// the SN table no rows.
		if (SNNumofRCU < 0 || 0x04 < SNNumofRCU){
			putLog(sTRCKey, "CTGDetail()", "NumofRCU = "+SNNumofRCU, 0);
			SNNumofRCU = 0;
		}


		// The SN table gets SNNumofRCU as its count and one column per title; its seventh argument
		// is 0 where the port table passes iBmpCnt.
		ctgdata.setTblData(data, jTable_SN, ctgDetail, ia,  SNNumofRCU
				, gStrTitle1.length, 
				0, gStrTitle1);


		// Counts the group's volumes into ia for the port table; iBmpCnt also decides below
		// whether C.L.PR is active.
		iBmpCnt = ctgdata.getVolCntFromBMP( ctgDetail, ia );
		String gStrTitle2 [];
		int restLDEV= 0;
		// 表示モード依存処理
		if ( RJHorcGuide.getApiKind() == 2 )
		{
			// Only ApiKind 2 subtracts getNotTopLdevCnt and uses Port/Group/LUN columns; other
			// kinds keep restLDEV at 0 and use CU/LDEV columns.
			restLDEV = ctgdata.getNotTopLdevCnt( data, ctgDetail, ia, iBmpCnt );
			String gTmpTitle2[] = { RJRmcpGuide.GuidcolmPort.getGuidance(),
					RJRmcpGuide.GuidcolmGroup.getGuidance(),
					RJRmcpGuide.GuidcolmLUN.getGuidance() };
			gStrTitle2 = gTmpTitle2;
		}
		else{
			String gTmpTitle2[] = { RJRmcpGuide.GuidcolmCU.getGuidance(),
					RJRmcpGuide.GuidcolmLDEV.getGuidance() };
			gStrTitle2 = gTmpTitle2;
		}
		
		// The count argument is iBmpCnt - restLDEV, e.g. 5 volumes with 2 counted by
		// getNotTopLdevCnt give 3.
		ctgdata.setTblData(data, jTable_Port, ctgDetail, ia
				, (iBmpCnt-restLDEV)
				, gStrTitle2.length
				, iBmpCnt
				, gStrTitle2);
		
		// Group number and LDKC are formatted by RJComUty.itoh with width 2; the LDKC call also
		// passes false.
		jLabel_CTG.setText( RJComUty.itoh(ctgDetail.getCTGNumber(), 2) );
		
		jLabel_LDKC.setText( RJComUty.itoh(ctgDetail.getLDKC(), 2, false) );
		
		// The CU kind text decides the branch below: if it equals the NotUsed guidance, ignoring
		// case, the group is drawn as unused.
		String sCUKind = this.ctgdata.getCUKind( ctgDetail.getCUType() );
		jLabel_Regster.setText( sCUKind );

		// C.L.PRラベル設定
		if ( iBmpCnt > 0 )
		{ // ボリューム保持する場合
			// e.g. iBmpCnt 0 greys the title and hides the value, yet the value text is still set
			// just below.
			jLabel_CLPRTitle.setEnabled( true );
			jLabel_CLPR.setVisible( true );
		}
		else
		{ // ボリューム保持しない場合
			jLabel_CLPRTitle.setEnabled( false );
			jLabel_CLPR.setVisible( false );
		}
		// C.L.PRラベル　
		jLabel_CLPR.setText( ctgdata.getClprFromVolume( ctgNo ) ); 


		// コンポーネントの制御
		if ( true ==  sCUKind.equalsIgnoreCase(RJRmcpGuide.GuidstrNotUsed.getGuidance()) )
		{
			//CTGなし
			ctgdata.Disable( jLabel5 );
			// Unused group: every title and value for channel, copy pending, RCU ready, offloading
			// and inflow goes through ctgdata.Disable. DebugMode then does the same for the CT,
			// timer and sequence-check titles.
			ctgdata.Disable( jLabel6 );
			ctgdata.Disable( jLabel7 );
			ctgdata.Disable( jLabel_OffTitle );
			ctgdata.Disable( jLabel_InflowTitle );
			ctgdata.Disable( jLabel_Off );
			ctgdata.Disable( jLabel_Inflow );
			ctgdata.Disable( jLabel_Copy );
			ctgdata.Disable( jLabel_Ready );
			ctgdata.Disable( jLabel_Channel );
			ctgdata.Disable( jPanel_Label5 );
			ctgdata.Disable( jPanel_Label6 );
			ctgdata.Disable( jPanel_Label7 );
			ctgdata.Disable( jPanel_Copy );
			ctgdata.Disable( jPanel_Ready );
			ctgdata.Disable( jPanel_Channel );
			ctgdata.Disable( jPanel_OffTitle );
			ctgdata.Disable( jPanel_InflowTitle );
			ctgdata.Disable( jPanel_Off );
			ctgdata.Disable( jPanel_Inflow );
			DebugMode();
			// For ApiKind 1 the timer, CT and sequence-check values are blanked too, so no text
			// remains from a group shown earlier.
			if ( RJHorcGuide.getApiKind() == 1 )
			{
				jLabel_Timer.setText( "" );
				jLabel_CT.setText( "" );
				jLabel_SeqChk.setText( "" );
				ctgdata.Disable( jPanel_Timer );
				ctgdata.Disable( jPanel_CT );
				ctgdata.Disable( jPanel_SeqChk );
			}
		}
		else
		{
			// Used group: shows again everything an earlier unused group may have hidden, because
			// the same components are reused as Previous and Next move between groups.
			jLabel5.setVisible( true );
			jLabel6.setVisible( true );
			jLabel7.setEnabled( true );
			jLabel7.setVisible( true );
			jLabel_Copy.setVisible( true );
			jLabel_Ready.setVisible( true );
			jPanel_Label5.setVisible( true );
			jPanel_Label6.setVisible( true );
			jPanel_Label7.setVisible( true );
			jPanel_Copy.setVisible( true );
			jPanel_Ready.setVisible( true );
			jLabel_OffTitle.setVisible( true );
			jLabel_InflowTitle.setVisible( true );
			jLabel_OffTitle.setEnabled( true );
			jLabel_InflowTitle.setEnabled( true );
			jLabel_Off.setVisible( true );
			jLabel_Inflow.setVisible( true );
			jPanel_OffTitle.setVisible( true );
			jPanel_InflowTitle.setVisible( true );
			jPanel_Off.setVisible( true );
			jPanel_Inflow.setVisible( true );
			// ApiKind 1 restores the three titles and the timer value panel; the CT and
			// sequence-check values are handled further down.
			if ( RJHorcGuide.getApiKind() == 1 )
			{
				jLabel9.setVisible( true );
				jLabel10.setVisible( true );
				jLabel11.setVisible( true );
				jPanel_Label9.setVisible( true );
				jPanel_Label10.setVisible( true );
				jPanel_Label11.setVisible( true );
				jPanel_Timer.setVisible( true );
			}
			// CU type 1 greys RCU ready, offloading and inflow, both titles and values, while
			// their texts are still set below.
			if ( 1 == ctgDetail.getCUType() )
			{
				jLabel7.setEnabled( false );
				ctgdata.Disable( jLabel_Ready );
				jLabel_OffTitle.setEnabled( false );
				ctgdata.Disable( jLabel_Off );
				jLabel_InflowTitle.setEnabled( false );
				ctgdata.Disable( jLabel_Inflow );
			}
			jLabel_Channel.setVisible( true );
			jPanel_Channel.setVisible( true );

			// Offloading shows SfOverTime in decimal; inflow shows Disable when ThSfLimitFlg is 0
			// and Enable for any other value.
			jLabel_Off.setText( Integer.toString( ctgDetail.getSfOverTime() ) );
			if ( 0 == ctgDetail.getThSfLimitFlg() )
			{
				jLabel_Inflow.setText( RJRmcpGuide.InflowControl_Disable.getGuidance() );
			}
			else
			{
				jLabel_Inflow.setText( RJRmcpGuide.InflowControl_Enable.getGuidance() );
			}

			// 0->"None"にする。
			if(ctgDetail.getCopyPending() == 0){
				// A count of 0 shows the None guidance, e.g. 0 gives None and 3 gives "3"; RCU
				// ready below follows the same rule.
				jLabel_Copy.setText( RJRmcpGuide.GuidstrNone.getGuidance() );
			}else{
				jLabel_Copy.setText( Integer.toString( ctgDetail.getCopyPending() ) );
			}

			// 0->"None"にする。
			if(ctgDetail.getRCUReady() == 0){
				jLabel_Ready.setText( RJRmcpGuide.GuidstrNone.getGuidance() );
			}else{
				jLabel_Ready.setText( Integer.toString( ctgDetail.getRCUReady() ) );
			}

			// ctgdata picks the channel text from the ESCONorFIBRE value.
			jLabel_Channel.setText( this.ctgdata.getChaType( ctgDetail.getESCONorFIBRE() ) );

			// This block reaches to the brace after the sequence-check branch, so timer, CT and
			// sequence-check values are filled here only for ApiKind 1; every other kind takes the
			// else branch with NormalMode or DebugMode.
			if ( RJHorcGuide.getApiKind() == 1 )
			{
				switch( ctgDetail.getTimerType() )
				{
				// Timer types 0, 1 and 2 map to System, Local and None; any other value leaves the
				// label text unchanged.
				case 0:
					jLabel_Timer.setText( RJRmcpGuide.TimerType_System.getGuidance() );
					break;
				case 1:
					jLabel_Timer.setText( RJRmcpGuide.TimerType_Local.getGuidance() );
					break;
				case 2:
					jLabel_Timer.setText( RJRmcpGuide.TimerType_None.getGuidance() );
					break;
				}


			// CT is shown only when CTValidity is 1 and the pair timer type 1 with mode other than
			// 1 does not hold; e.g. validity 1 with timer 0 shows getCT(), while validity 1, timer
			// 1, mode 0 hides it.
			if ( ctgDetail.getCTValidity() == 1 )
			{ 
				if ((ctgDetail.getTimerType() == 1) &&
						(RJRmcpGuide.getMode() != 1) )
				{
					ctgdata.Disable( jLabel9 );
					ctgdata.Disable( jPanel_Label9 );
					jLabel_CT.setText( "" );
					ctgdata.Disable( jPanel_CT );
				}
				else{
					jLabel_CT.setVisible( true );
					jPanel_CT.setVisible( true );
					jLabel_CT.setText( ctgDetail.getCT() );
				}
			}
			else
			{
				ctgdata.Disable( jLabel9 );
				ctgdata.Disable( jPanel_Label9 );
				jLabel_CT.setText( "" );
				ctgdata.Disable( jPanel_CT );
			}
			// Sequence check follows the CT rule, with SEQCHK 1 in place of validity and the Yes
			// guidance as the shown value.
			if ( ctgDetail.getSEQCHK() == 1 )
			{
				if ((ctgDetail.getTimerType() == 1) &&
						(RJRmcpGuide.getMode() != 1) )
				{
					ctgdata.Disable( jLabel11 );
					ctgdata.Disable( jPanel_Label11 );
					jLabel_SeqChk.setText( "" );
					ctgdata.Disable( jPanel_SeqChk );
				}
				else
				{
					jLabel_SeqChk.setVisible( true );
					jPanel_SeqChk.setVisible( true );
					jLabel_SeqChk.setText( RJRmcpGuide.SeqChk_Yes.getGuidance() );
				}
			}
			else
			{
				ctgdata.Disable( jLabel11 );
				ctgdata.Disable( jPanel_Label11 );
				jLabel_SeqChk.setText( "" );
				ctgdata.Disable( jPanel_SeqChk );
			}
			}
			else
			{
				// Other API kinds: mode 1 fills the values through NormalMode, and any other mode
				// applies DebugMode because MODE_DEBUG is true.
				if ( RJRmcpGuide.getMode() == 1 )
				{
					// ノーマル用
					NormalMode(ctgDetail);
				}
				else
				{
					// デバッグ用
					if(MODE_DEBUG)
							DebugMode();
				}
			}
		}
		ctgDetail = null;
		ia = null;
		System.out.println("End CTGDetail()");
		putLog(sTRCKey, "", "((End)) CTGDetail", 0);
		return	true;
	}



	/**
	 * Sets the CT, timer and sequence-check values from ctgdata's text helpers; getCTG also
	 * receives the CT title label jLabel9. Visibility stays as earlier code left it.
	 */
	public void NormalMode(RJDataRmcp1CTGDetail ctgDetail){
		jLabel_CT.setText( ctgdata.getCTG( ctgDetail, jLabel9 ) );
		jLabel_Timer.setText( ctgdata.getTimerType( ctgDetail.getTimerType() ) );
		jLabel_SeqChk.setText( ctgdata.getSeqCheck( ctgDetail.getSEQCHK() ) );
	}


	/**
	 * Greys the CT, timer and sequence-check titles for every API kind; ApiKind 2 also greys their
	 * value panels, while kind 1 leaves the values as set.
	 */
	public void DebugMode(){
		if ( RJHorcGuide.getApiKind() == 2 ){
			ctgdata.Disable( jPanel_CT );
			ctgdata.Disable( jPanel_Timer );
			ctgdata.Disable( jPanel_SeqChk );
		}
		ctgdata.Disable( jLabel9 );
		ctgdata.Disable( jLabel10 );
		ctgdata.Disable( jLabel11 );
		ctgdata.Disable( jPanel_Label9 );
		ctgdata.Disable( jPanel_Label10 );
		ctgdata.Disable( jPanel_Label11 );
	}

	/**
	 * Button close action performed.
	 *
	 * @param e the e
	 */
	void jButton_Close_actionPerformed(ActionEvent e)		// Ｃｌｏｓｅ ボタン
	{
		// Disposes the host dialog, reports the end to the caller through paramSetEnd(false) and
		// clears ctgdata, so no redraw may follow.
		putLog(sTRCKey, "[Close]", "<<Start>> Select Close button", 0);
		optPane.dispose();

		pane.paramSetEnd(false);
		ctgdata = null;
		putLog(sTRCKey, "[Close]", "((End)) Select Close button", 0);
	}

	/**
	 * Button refresh action performed.
	 *
	 * @param e the e
	 */
	void jButton_Refresh_actionPerformed(ActionEvent e)
	{
		// renewData queues a request for the same group, and showPanel runs it and redraws; the
		// order matters, because showPanel only runs what is queued.
		putLog(sTRCKey, "[Refresh]", "<<Start>> Select Refresh button", 0);
		System.out.println("Select Refresh Button:"+iNumofCtg);
			renewData();
			showPanel( true );
		putLog(sTRCKey, "[Refresh]", "((End)) Select Refresh button", 0);
	}

	/**
	 * Button next action performed.
	 *
	 * @param e the e
	 */
	void jButton_Next_actionPerformed(ActionEvent e)		// Ｎｅｘｔ
	{
		// Moving forward leaves a group behind, so Previous is enabled before the move. After the
		// redraw, Next is disabled when the new group has no successor.
		putLog(sTRCKey, "[Next]", "<<Start>> Select Next button", 0);
		System.out.println("Start Select Next Button");
		jButton_Prev.setEnabled( true );
		// The answer replaces the current group before renewData, so the request is made for the
		// new group; setCurrentIndex(false) then reports the move to the caller.
		iNumofCtg = pane.getPrevNext( iNumofCtg, SELECT_NEXT );
		System.out.println("iNumofCtg:"+iNumofCtg);

		// 見いだされたCTG#を保持する情報を、呼び出し側に通知する。
		pane.setCurrentIndex( false );

		renewData();
		showPanel( true );

		// Checked again after showPanel, although CTGDetail has already checked both buttons; e.g.
		// landing on the last group gives -1 here and disables Next.
		int iNum = pane.getPrevNext( iNumofCtg, SELECT_NEXT );

		System.out.println("iNum:"+iNum);

		if( iNum == -1){
			jButton_Next.setEnabled(false);
			System.out.println("CT Group# none");
			}

	    System.out.println("End Select Next Button");
		putLog(sTRCKey, "[Next]", "((End)) Select Next button", 0);
	}

	/**
	 * Button prev action performed.
	 *
	 * @param e the e
	 */
	void jButton_Prev_actionPerformed(ActionEvent e)	// Ｐｒｅｖｉｏｕｓ ボタン
	{
		// Mirrors Next: Next is enabled, the group before iNumofCtg becomes current, the caller is
		// told, the group is requested again and redrawn, and Previous is disabled when nothing
		// lies before the new group.
		putLog(sTRCKey, "[Previous]", "<<Start>> Select Previous button", 0);
	    System.out.println("Start Select Previous Button");
	    jButton_Next.setEnabled(true);
	    iNumofCtg = pane.getPrevNext(iNumofCtg, SELECT_PREVIOUS);
	    System.out.println("iNumofCtg:"+iNumofCtg);

		// 見いだされたCTG#を保持する情報を、呼び出し側に通知する。
		pane.setCurrentIndex( false );

	    renewData();
		showPanel( true );

	    // e.g. landing on the first group makes this call return -1.
	    int iNum = pane.getPrevNext(iNumofCtg, SELECT_PREVIOUS);

	System.out.println("iNum:"+iNum);



	  if(iNum == -1){
			jButton_Prev.setEnabled(false);
			System.out.println("CT Group# none");
			}
	    System.out.println("End Select Previous Button");
		putLog(sTRCKey, "[Previous]", "((End)) Select Previous button", 0);
	}

	/**
	 * Tbl head_ value changed.
	 *
	 * @param jTbl the j tbl
	 */
	void tblHead_ValueChanged(JTable jTbl){
		// Keeps a table header as wide as its table so that header and columns line up while
		// scrolling. Only the preferred width changes, e.g. a table 400 wide whose header prefers
		// 265 gets a 400-wide header. A table not yet laid out (width 0) leaves the header as it
		// is, and the repaint runs in both cases.
		JTableHeader  jtblHead;
		Dimension dimTbl;
		Dimension dimHead;
		// 動きがセットされたテーブルのヘッダーを取得。
		jtblHead  = jTbl.getTableHeader();
		// スクロール出来るテーブル全体のサイズを取得。
		dimTbl = jTbl.getSize();
		// ヘッダーのサイズを取得。
		dimHead = jtblHead.getPreferredSize();
		// 取得出来た場合のみ処理。
		if(dimTbl.width > 0)
		{
			// スクロール位置が変わると、テーブル全体の長さも変化するのでヘッダーもそれに合わせる。
			dimHead.width = dimTbl.width;
			// 再設定。
			jtblHead.setPreferredSize(dimHead);
		}

		// テーブル再描画。こうしないと、新サイズになるが再描画されないので更新された形で表示されない。
		jTbl.repaint();
	}
}
