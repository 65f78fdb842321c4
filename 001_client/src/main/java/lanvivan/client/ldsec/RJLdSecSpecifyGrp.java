/*
 * Builds a Swing panel with three combo boxes that tie each security group to one host group and
 * one LDEV group, and writes those links into the shared security data when OK is pressed. The
 * constructor stores the control object and the entry kind. jbInit then lays out the widgets,
 * copies the current links into setBefore and setAfter, fills the combos, preselects from the
 * entry name, and only then attaches the combo listeners. Each combo event rewrites setAfter for
 * the selected security group, recolours changed items through chgGrpColor, and enables OK when
 * OKBtnColor finds a difference from setBefore. OK copies setAfter into the list from
 * getAllSecurityInf, puts back cloned entries if a check fails, and closes the dialog only when no
 * error code was set.
 */
package lanvivan.client.ldsec;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import lanvivan.client.com.RJComCellDat;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.data.RJDataDSHostGrp;
import lanvivan.client.data.RJDataDSLdevGrp;
import lanvivan.client.data.RJDataDSSecurityGrp;
import lanvivan.client.data.RJDataDSSecurityInf;

public class RJLdSecSpecifyGrp extends RJComPanel implements RJLdSecMacro
{
	/**
	 * Source of every guidance string, colour, group array and dialog action used here; the
	 * two-argument constructor sets it before jbInit, which reads it on its first line.
	 */
	RJLdSecDataCtrl	DataCtrl						= null;

	/**
	 * Name the panel was opened for; may be null only when iSelGrp is 0 or 3, where null means
	 * preselect the first security group.
	 */
	String	szSelGrp								= null;	//入口ﾎｽﾄｸﾞﾙｰﾌﾟ名
	/**
	 * Entry kind read by the switch in jbInit: 0 or 3 match szSelGrp against security groups, 1
	 * against host groups, 2 against LDEV groups; any other value leaves the combos on their first
	 * item.
	 */
	int		iSelGrp 								= -1;	//入口のﾎｽﾄｸﾞﾙｰﾌﾟ名の種類

	/**
	 * Snapshot of the links as they were when the panel opened, kept at the same index as the
	 * entry in getSecGrpInf(); only compared against, never written after initInf.
	 */
	RJDataDSSecurityGrp[]	setBefore				= new RJDataDSSecurityGrp[64]; //変更前設定情報
	/**
	 * Pending links, edited by the combo handlers and read by OK; starts as an independent copy of
	 * setBefore so edits never touch setBefore or the source objects.
	 */
	RJDataDSSecurityGrp[]	setAfter				= new RJDataDSSecurityGrp[64]; //変更後設定情報

	/**
	 * Names of security groups whose pending host or LDEV group differs from the snapshot; it
	 * persists across chgGrpColor calls so groups stay highlighted after the user selects another
	 * one, and may hold the same name more than once.
	 */
	ArrayList	alPreGrp							= new ArrayList();	// 変更前ｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟ名

	/**
	 * Text of the blank entry placed first in the host and LDEV combos; a pending value equal to
	 * it is treated the same as null when deciding whether a link changed or should be cleared.
	 */
	String	szSpace									= null;	//空欄文字

	JPanel	TitlePnl								= new JPanel();	//　パネルタイトル
	JPanel	CenterPnl								= new JPanel();	// 中央パネル
	JPanel	BtnPnl 									= new JPanel();	// ボタンパネル
	JPanel	TOne									= new JPanel();	//ｱｲｺﾝ

	JPanel	SecGrpPnl								= new JPanel();	// セキュリティグループパネル
	JPanel	SecGrpLblPnl							= new JPanel();	// セキュリティグループラベルパネル
	JPanel	SecGrpCmbPnl							= new JPanel();	// セキュリティグループコンボボックスパネル
	JPanel	HostGrpPnl								= new JPanel();	// ホストグループパネル
	JPanel	HostGrpLblPnl							= new JPanel();	// ホストグループラベルパネル
	JPanel	HostGrpCmbPnl							= new JPanel();	// ホストグループコンボボックスパネル
	JPanel	LdevGrpPnl								= new JPanel();	// LDEV グループパネル
	JPanel	LdevGrpLblPnl							= new JPanel();	// LDEV グループラベルパネル
	JPanel	LdevGrpCmbPnl							= new JPanel();	// LDEV グループコンボボックスパネル

	JLabel	TopTitle								= new JLabel();	// 上のタイトル
	JLabel	SecGrpLbl								= new JLabel();	//セキュリティグループラベル
	JLabel	HostGrpLbl								= new JLabel();	//ホストグループラベル
	JLabel	LdevGrpLbl								= new JLabel();	//Cｗラベル

	JComboBox	SecGrpCmb							= new JComboBox();	// セキュリティグループコンボボックス
	JComboBox	HostGrpCmb							= new JComboBox();	// ホストグループコンボボックス
	JComboBox	LdevGrpCmb							= new JComboBox();	// LDEV グループコンボボックス

	JButton m_OK									= new JButton();	// OKボタン
	JButton m_Cancel								= new JButton();	// キャンセルボタン

	BorderLayout	mainLayout						= new BorderLayout();	// パネルレイアウト
	BorderLayout	centerLayout					= new BorderLayout();	// センターレイアウト
	BorderLayout	secGrpLayout					= new BorderLayout();	// セキュリティグループパネルレイアウト
	BorderLayout	secGrpCmbLayout					= new BorderLayout();	// セキュリティグループコンボボックスパネルレイアウト
	BorderLayout	hostGrpLayout					= new BorderLayout();	// ホストグループパネルレイアウト
	BorderLayout	hostGrpCmbLayout				= new BorderLayout();	// ホストグループコンボボックスパネルレイアウト
	BorderLayout	ldevGrpCmbLayout				= new BorderLayout();	// Cｗコンボボックスパネルレイアウト
	BorderLayout	ldevGrpLayout					= new BorderLayout();	// Cｗｸﾞﾙｰﾌﾟパネルレイアウト
	BorderLayout	unusedLayout					= new BorderLayout();

	Border	sideBorder								= null;
	Border	topBottomBorder							= null;
	JPanel	m_CenPnl								= new JPanel();
	JPanel	m_LdkcwPnl								= new JPanel();
	JPanel	m_LdkcPnl								= new JPanel();
	JLabel	m_LdkcLbl								= new JLabel();

	///////////////////////////////////////////////////////////////////////////
	// 関数名		    ：RJLdSecSpecifyGrp
	// 機能概要			：コンストラクタ
	// パラメータ		：なし
	// 戻り値			：なし
	///////////////////////////////////////////////////////////////////////////
	public RJLdSecSpecifyGrp()
	{
		// Any exception from building the panel is printed and not rethrown, so construction
		// always returns a panel object.
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// 関数名		    ：RJLdSecSpecifyGrp
	// 機能概要			：コンストラクタ
	// パラメータ		：RJLdSecDataCtrl DataCtrl	データ制御クラス
	//					：String szSelGrp			ﾎｽﾄｸﾞﾙｰﾌﾟ名
	//					：int iSelGrp				ﾎｽﾄｸﾞﾙｰﾌﾟ名の種類
	// 戻り値			：なし
	// 備考				：入口のﾎｽﾄｸﾞﾙｰﾌﾟ名により動作を変える
	//					：ﾎｽﾄｸﾞﾙｰﾌﾟ編集・LDEV ｸﾞﾙｰﾌﾟ編集から呼び出された場合は初期選択位置が変わる
	///////////////////////////////////////////////////////////////////////////
	public RJLdSecSpecifyGrp(RJLdSecDataCtrl DataCtrl, String szSelGrp, int iSelGrp)
	{
		// The superclass receives the data object held by the control object, so DataCtrl must be
		// non-null here.
		super(DataCtrl.data);
		try
		{
			// All three fields must be set before jbInit, because jbInit reads DataCtrl for every
			// string and colour and uses szSelGrp and iSelGrp for the initial selection.
			this.szSelGrp = szSelGrp;
			this.DataCtrl = DataCtrl;
			this.iSelGrp = iSelGrp;

			jbInit();

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	///////////////////////////////////////////////////////////////////////////
	// 関数名		    ：jbInit
	// 機能概要			：パネルの初期化
	// パラメータ		：なし
	// 戻り値			：なし
	///////////////////////////////////////////////////////////////////////////
	private void jbInit() throws Exception
	{
		//空欄文字を取得
		szSpace				= DataCtrl.st.DSEC_DTCL_COM_SPACE.getGuidance();
		//App標準罫線を作成
		sideBorder			= BorderFactory.createEmptyBorder(2, 4, 2, 4);

		// Vertical-only padding used around the combo rows, while sideBorder pads all four sides.
		topBottomBorder		= BorderFactory.createEmptyBorder(2, 0, 2, 0);

		setLayout(mainLayout);
		// Fixed preferred size of 430 by 240 for the dialog content; the BorderLayout below
		// distributes it among title, centre and buttons.
		setPreferredSize(new Dimension(430, 240));
		setBackground(DataCtrl.st.DSEC_CLR_STDBG.getColor());
		setBorder(sideBorder);
		setOpaque(true);

		//===============================================================
		//	パネルタイトル
		//===============================================================

		//　パネルタイトルパネル
		TitlePnl.setOpaque(false);
		TitlePnl.setPreferredSize(new Dimension(200,28));
		// Null layout: the icon block and title label are placed only by the setBounds calls
		// below, so their rectangles decide what is visible within the 28-pixel-high title strip.
		TitlePnl.setLayout(null);

		//	アイコン
		TOne.setLayout(null);
		TOne.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
		TOne.setBounds(new Rectangle(0, 0, 12, 24));

		// タイトルつけるぞーーーーーーーーーーーーーーー
		TopTitle.setText(DataCtrl.st.DSEC_SPSG_LBL_TITLE.getGuidance());
		TopTitle.setFont(RJComFont.dlgTitleFont);
		TopTitle.setBounds(new Rectangle(19, 0, 221, 24));
		TopTitle.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
		TopTitle.setBackground(DataCtrl.st.DSEC_CLR_STDBG.getColor());

		//===============================================================
		//	中央
		//===============================================================

		//	中央パネル
		CenterPnl.setLayout(centerLayout);
		// Holds the three group rows in a BorderLayout as NORTH, CENTER and SOUTH, so the
		// host-group row takes whatever height is left after the other two.
		CenterPnl.setPreferredSize(new Dimension(200, 280));
		CenterPnl.setOpaque(true);
		CenterPnl.setBackground(DataCtrl.st.DSEC_CLR_BG_LBL.getColor());
		CenterPnl.setBorder(sideBorder);

		//	セキュリティグループパネル
		SecGrpPnl.setPreferredSize(new Dimension(200, 58));
		SecGrpPnl.setLayout(secGrpLayout);
		SecGrpPnl.setBackground(DataCtrl.st.DSEC_CLR_STDBG.getColor());
		SecGrpPnl.setOpaque(false);

		// セキュリティグループラベルパネル
		SecGrpLblPnl.setPreferredSize(new Dimension(200, 28));
		SecGrpLblPnl.setLayout(null);
		SecGrpLblPnl.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());

		// セキュリティグループコンボボックスパネル
		SecGrpCmbPnl.setBorder(topBottomBorder);
		SecGrpCmbPnl.setPreferredSize(new Dimension(200, 28));
		SecGrpCmbPnl.setLayout(secGrpCmbLayout);
		SecGrpCmbPnl.setOpaque(false);
		SecGrpCmb.setFont(RJComFont.itemFont);

		// セキュリティグループラベル
		SecGrpLbl.setBorder(sideBorder);
		SecGrpLbl.setText(DataCtrl.st.DSEC_SPSG_LBL_SG.getGuidance());
		SecGrpLbl.setForeground(DataCtrl.st.DSEC_CLR_FG_WHT.getColor());
		SecGrpLbl.setFont(RJComFont.labelFont);
		// SecGrpLblPnl has a null layout, so these bounds alone place the label inside its
		// 28-pixel row.
		SecGrpLbl.setBounds(new Rectangle(2, 3, 388, 28));

		// ホストグループパネル
		HostGrpPnl.setBorder(topBottomBorder);
		HostGrpPnl.setPreferredSize(new Dimension(200, 28));
		HostGrpPnl.setLayout(hostGrpLayout);
		HostGrpPnl.setBackground(DataCtrl.st.DSEC_CLR_STDBG.getColor());
		HostGrpPnl.setOpaque(false);

		// ホストグループラベルパネル
		HostGrpLblPnl.setPreferredSize(new Dimension(150, 28));
		HostGrpLblPnl.setLayout(null);
		HostGrpLblPnl.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());

		// ホストグループラベル
		HostGrpLbl.setBorder(sideBorder);
		HostGrpLbl.setText(DataCtrl.st.DSEC_SPSG_LBL_HG.getGuidance());
		HostGrpLbl.setForeground(DataCtrl.st.DSEC_CLR_FG_WHT.getColor());
		HostGrpLbl.setFont(RJComFont.labelFont);
		HostGrpLbl.setBounds(new Rectangle(3, 1, 150, 30));

		// ホストグループコンボボックスパネル
		HostGrpCmbPnl.setLayout(hostGrpCmbLayout);
		HostGrpCmbPnl.setBorder(null);
		HostGrpCmbPnl.setPreferredSize(new Dimension(200, 28));
		HostGrpCmb.setFont(RJComFont.itemFont);

		// Ｃｗグループラベルパネル
		LdevGrpLblPnl.setBorder(null);
		LdevGrpLblPnl.setPreferredSize(new Dimension(150, 28));
		LdevGrpLblPnl.setLayout(null);
		LdevGrpLblPnl.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());

		// Ｃｗグループラベル
		LdevGrpLbl.setBorder(sideBorder);
		LdevGrpLbl.setText(DataCtrl.st.DSEC_SPSG_LBL_LG.getGuidance());
		LdevGrpLbl.setForeground(DataCtrl.st.DSEC_CLR_FG_WHT.getColor());
		LdevGrpLbl.setFont(RJComFont.labelFont);
		LdevGrpLbl.setBounds(new Rectangle(3, 0, 149, 22));

		// LDEV グループコンボボックスパネル
		LdevGrpCmbPnl.setLayout(ldevGrpCmbLayout);
		LdevGrpCmbPnl.setBorder(null);
		LdevGrpCmbPnl.setPreferredSize(new Dimension(200, 28));
		LdevGrpCmb.setFont(RJComFont.itemFont);

		// LDEV グループパネル
		LdevGrpPnl.setBorder(topBottomBorder);
		LdevGrpPnl.setPreferredSize(new Dimension(200, 28));
		LdevGrpPnl.setLayout(ldevGrpLayout);
		LdevGrpPnl.setBackground(DataCtrl.st.DSEC_CLR_STDBG.getColor());
		LdevGrpPnl.setOpaque(false);

		//===============================================================
		//	ボタン
		//===============================================================

		//	ボタンパネル
		BtnPnl.setBorder(null);
		BtnPnl.setPreferredSize(new Dimension(200,60));
		// Null layout: the OK and Cancel buttons are positioned by their setBounds values, and
		// their preferred sizes have no effect on placement.
		BtnPnl.setLayout(null);
		BtnPnl.setOpaque(false);

		//OKつけるぞーーーーーーーーーーーーーー
		m_OK.setPreferredSize(new Dimension(90,24));
		m_OK.setToolTipText(DataCtrl.st.DSEC_SPSG_TIP_OK.getGuidance());
		m_OK.setText(DataCtrl.st.DSEC_SPSG_BTN_OK.getGuidance());
		// The button handlers are attached before any data is loaded; OK stays disabled until a
		// combo handler enables it.
		m_OK.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				m_OK_actionPerformed(e);
			}
		});
		m_OK.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
		m_OK.setBackground(DataCtrl.st.DSEC_CLR_BG_BTN.getColor());
		m_OK.setBounds(new Rectangle(96, 11, 95, 24));
		m_OK.setFont(RJComFont.buttonFont);
		// Only OKBtnColor, called from the combo handlers, turns this on again, once some pending
		// link differs from the snapshot.
		m_OK.setEnabled(false);	//初期はｸﾞﾚｰｱｳﾄさせる


		// キャンセルつけるぞーーーーーーーーーーーーー
		m_Cancel.setPreferredSize(new Dimension(90,24));
		m_Cancel.setToolTipText(DataCtrl.st.DSEC_SPSG_TIP_CANCEL.getGuidance());
		m_Cancel.setText(DataCtrl.st.DSEC_SPSG_BTN_CANCEL.getGuidance());
		m_Cancel.addActionListener(new java.awt.event.ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				m_Cancel_actionPerformed(e);
			}
		});
		m_Cancel.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
		m_Cancel.setBackground(DataCtrl.st.DSEC_CLR_BG_BTN.getColor());
		m_Cancel.setBounds(new Rectangle(201, 11, 95, 24));
		m_Cancel.setFont(RJComFont.buttonFont);

		// 作ったやつを張りつけるぞーーーーーーーーーーーーーーーーーーー

		add(TitlePnl, BorderLayout.NORTH);
		add(BtnPnl, BorderLayout.SOUTH);

		// LDKC側
		m_LdkcLbl.setText(DataCtrl.getLdkcName(DataCtrl.m_iLdkc));

		m_LdkcLbl.setFont(RJComFont.labelFont);
		m_LdkcLbl.setBounds(new Rectangle(0, 0, 150, 20));

		// The label shows the name returned by getLdkcName for the current m_iLdkc and is wrapped
		// twice so it hugs the top-left corner above the group rows.
		m_LdkcPnl.setPreferredSize(new Dimension(150, 25));
		m_LdkcPnl.setOpaque(false);
		m_LdkcPnl.setLayout(new BorderLayout());
		m_LdkcPnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 0, 0));
		m_LdkcPnl.add(m_LdkcLbl, BorderLayout.CENTER);

		m_LdkcwPnl.setPreferredSize(new Dimension(50, 25));
		m_LdkcwPnl.setOpaque(false);
		m_LdkcwPnl.setLayout(new BorderLayout());
		m_LdkcwPnl.add(m_LdkcPnl, BorderLayout.WEST);

		m_CenPnl.setPreferredSize(new Dimension(200,200));
		m_CenPnl.setOpaque(false);
		m_CenPnl.setLayout(new BorderLayout());
		m_CenPnl.setBorder(sideBorder);
		m_CenPnl.add(m_LdkcwPnl, BorderLayout.NORTH);
		m_CenPnl.add(CenterPnl, BorderLayout.CENTER);
		add(m_CenPnl, BorderLayout.CENTER);

		TitlePnl.add(TOne,null);
		TitlePnl.add(TopTitle,null);

		// Security group row on top, host group row in the middle and LDEV group row at the bottom
		// of the centre panel.
		CenterPnl.add(SecGrpPnl,BorderLayout.NORTH);
		CenterPnl.add(HostGrpPnl,BorderLayout.CENTER);
		CenterPnl.add(LdevGrpPnl,BorderLayout.SOUTH);

		SecGrpPnl.add(SecGrpLblPnl,BorderLayout.NORTH);
		SecGrpPnl.add(SecGrpCmbPnl,BorderLayout.SOUTH);

		SecGrpLblPnl.add(SecGrpLbl, null);

		SecGrpCmbPnl.add(SecGrpCmb, BorderLayout.CENTER);

		HostGrpPnl.add(HostGrpCmbPnl,BorderLayout.CENTER);
		HostGrpPnl.add(HostGrpLblPnl,BorderLayout.WEST);

		HostGrpLblPnl.add(HostGrpLbl, null);

		HostGrpCmbPnl.add(HostGrpCmb, BorderLayout.CENTER);

		LdevGrpPnl.add(LdevGrpLblPnl,BorderLayout.WEST);
		LdevGrpPnl.add(LdevGrpCmbPnl,BorderLayout.CENTER);

		LdevGrpLblPnl.add(LdevGrpLbl, null);

		LdevGrpCmbPnl.add(LdevGrpCmb, BorderLayout.CENTER);

		//ボタンパネル

		BtnPnl.add(m_OK,null);
		BtnPnl.add(m_Cancel,null);

		//初期選択位置のセット
		initInf();								// 初期設定情報格納
		// initInf must run first so setBefore and setAfter exist before any selection is made;
		// initCmb then fills the combos that the switch searches by name.
		initCmb();								// 初期コンボ値格納
		// At this point no combo listener is registered, so the selections made here do not run
		// the handlers; setAfter stays equal to setBefore and OK stays disabled.
		switch(iSelGrp)
		{
			//	セキュリティクループ名 または NULL
			case 0:
			case 3:
				// With no entry name, the first security group is chosen and the other two combos
				// are moved to that group's host and LDEV groups.
				if(szSelGrp == null && SecGrpCmb.getItemCount() > 0)
				{
					// The combo is filled only from non-null entries of getSecGrpInf, so this
					// branch is taken only when it has at least one item.
					SecGrpCmb.setSelectedIndex(0);
					String szGrp = (String)((RJComCellDat)SecGrpCmb.getItemAt(0)).getUserObject();
					initSecGrpInf(szGrp);				// コンボに対応する情報を初期にセット (ｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟ名基準)
				}
				else
				{
					// Searches the security combo by name; if nothing matches, the combos keep
					// their first item, which adding items to an empty default combo model selects
					// automatically.
					for( int i = 0; i < SecGrpCmb.getItemCount(); i++)
					{
						String szGrp = (String)((RJComCellDat)SecGrpCmb.getItemAt(i)).getUserObject();

						if( szGrp.equals(szSelGrp) )
						{
							SecGrpCmb.setSelectedIndex(i);
							initSecGrpInf(szGrp);				// コンボに対応する情報を初期にセット (ｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟ名基準)
							break;
						}
					}
				}
				break;

			//	ﾎｽﾄｸﾞﾙｰﾌﾟ編集から呼ばれた場合
			case 1:
				// A host-group entry needs a name; without one an internal error 7060 is shown and
				// every combo is emptied.
				if(szSelGrp == null)
				{
					putLog("[DSEC]", "[SpecifyGrp]","jbInit():Host Group Name is Invalid.(null)",0);
					DataCtrl.comCtrl.showInternalErrMsg(this, 7060, DataCtrl);
					errCase();
					// Returning here also skips registering the combo listeners, so the emptied
					// combos never trigger the handlers.
					return;
				}
				else
				{
					// The first host-group item with this name is selected, and initHostGrpInf
					// moves the security and LDEV combos to the first security group linked to it.
					for( int i = 0; i < HostGrpCmb.getItemCount(); i++)
					{
						String szGrp = (String)((RJComCellDat)HostGrpCmb.getItemAt(i)).getUserObject();

						if( szGrp.equals(szSelGrp) )
						{
							HostGrpCmb.setSelectedIndex(i);
							initHostGrpInf(szGrp);				// コンボに対応する情報を初期にセット (ﾎｽﾄｸﾞﾙｰﾌﾟ名基準)
							break;
						}
					}
				}

				break;
			//	Ｃｗｸﾞﾙｰﾌﾟ編集から呼ばれた場合
			case 2:
				if(szSelGrp == null)
				{
					putLog("[DSEC]", "[SpecifyGrp]","jbInit():Ldev Group Name is Invalid.(null)",0);
					DataCtrl.comCtrl.showInternalErrMsg(this, 7060, DataCtrl);
					errCase();
					return;
				}
				else
				{
					// Same search over the LDEV combo; initLdevGrpInf then selects the first
					// security group using that LDEV group and its host group.
					for( int i = 0; i < LdevGrpCmb.getItemCount(); i++)
					{
						String szGrp = (String)((RJComCellDat)LdevGrpCmb.getItemAt(i)).getUserObject();

						if( szGrp.equals(szSelGrp) )
						{
							LdevGrpCmb.setSelectedIndex(i);
							initLdevGrpInf(szGrp);				// コンボに対応する情報を初期にセット (Cｗｸﾞﾙｰﾌﾟ名基準)
							break;
						}
					}
				}

				break;
			// Any other kind leaves each combo on its first item, the first security group and the
			// blank host and LDEV entries, without syncing them to each other.
			default:
				break;

		}


//コンボボックスのアクションリスナー
		HostGrpCmb.addActionListener(
			new java.awt.event.ActionListener()
			{
				// Listeners are attached only after the initial selection so that setup does not
				// write into setAfter; from now on every setSelectedIndex on a combo, including
				// those made by setSecGrpInf, fires that combo's handler.
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					m_HostGrpCmb_actionPerformed(e);
				}
			}
		);

		LdevGrpCmb.addActionListener(
			new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					m_LdevGrpCmb_actionPerformed(e);
				}
			}
		);

		SecGrpCmb.addActionListener(
			new java.awt.event.ActionListener()
			{
				public void actionPerformed(java.awt.event.ActionEvent e)
				{
					m_SecGrpCmb_actionPerformed(e);
				}
			}
		);
	}
		///////////////////////////////////////////////////////////////////////////
		// 関数名			：initInf
		// 機能概要			：更新前情報を格納する
		// パラメータ		：なし
		// 戻り値			：なし
		///////////////////////////////////////////////////////////////////////////
		public void initInf()
		{
			// Called once from jbInit; calling it again would reset setAfter and discard pending
			// edits.
			putLog("[DSEC]", "[SpecifyGrp]","initInf:Start.",0);

			ArrayList alTmpSecGrp = new ArrayList();

			RJDataDSSecurityGrp[] infSecDat = DataCtrl.getSecGrpInf();

			// Slot i of setBefore and setAfter mirrors slot i of getSecGrpInf(), so that array
			// must fit in the 64 slots; null slots stay null in both copies.
			for(int i = 0; i < infSecDat.length; i++) {

				if(infSecDat[i] == null)
					continue;

				RJDataDSSecurityGrp infSec = infSecDat[i];

				// 更新画面で表示するための情報
				setBefore[i] = new RJDataDSSecurityGrp();

				// Only the three names are copied, into new objects, so setBefore and setAfter
				// never share an object with each other or with the control data.
				setBefore[i].szGrpName = infSec.szGrpName;		// セキュリティグループ名
				setBefore[i].szHostGrp = infSec.szHostGrp;		// ホストグループ名
				setBefore[i].szLdevGrp = infSec.szLdevGrp;		// Ｃｗｸﾞﾙｰﾌﾟ名

				// 更新後の値を一時的に変数に入れておく
				setAfter[i] = new RJDataDSSecurityGrp();

				// setAfter starts identical to setBefore; OKBtnColor reports no change until a
				// handler overwrites one of these names.
				setAfter[i].szGrpName = infSec.szGrpName;		// セキュリティグループ名
				setAfter[i].szHostGrp = infSec.szHostGrp;		// ﾎｽﾄｸﾞﾙｰﾌﾟ名
				setAfter[i].szLdevGrp = infSec.szLdevGrp;		// Ｃｗｸﾞﾙｰﾌﾟ名

			}
			putLog("[DSEC]", "[SpecifyGrp]","initInf:End.",0);
		}

		///////////////////////////////////////////////////////////////////////////
		// 関数名			：initCmb
		// 機能概要			：各ｸﾞﾙｰﾌﾟ情報からｺﾝﾎﾞを初期化
		// パラメータ		：なし
		// 戻り値			：なし
		///////////////////////////////////////////////////////////////////////////
		public void initCmb()
		{
			// Must run once on empty combos, because items are only appended; a second call would
			// duplicate every entry.
			putLog("[DSEC]", "[SpecifyGrp]","initCmb:Start.",0);

			RJLdSecCmbDat cmbDat = null;
			RJLdSecCmbDat cmbDat2 = null;
			RJLdSecCmbDat cmbDat3 = null;
			int nGroup = 0;

			// ｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟｺﾝﾎﾞ
			RJDataDSSecurityGrp[] infSecDat = DataCtrl.getSecGrpInf();
			// The security combo gets one item per non-null group and no blank entry, so index 0
			// is a real group whenever the combo is non-empty.
			for (int iLoopCnt = 0; iLoopCnt < infSecDat.length; iLoopCnt++)
			{
				if(infSecDat[iLoopCnt] == null)
					continue;

				// The item's user object is later read back as the group name, and all lookups in
				// this panel compare those names with equals.
				cmbDat = new RJLdSecCmbDat(infSecDat[iLoopCnt].szGrpName, 0, 0);
				cmbDat.setAttr(nGroup);
				SecGrpCmb.addItem(cmbDat);
			}
			// 更新用ｺﾝﾎﾞｶﾗｰｾｯﾄ
			SecGrpCmb.setRenderer(new RJLdSecCmbRenderer());

			// ﾎｽﾄｸﾞﾙｰﾌﾟｺﾝﾎﾞ
			cmbDat3 = new RJLdSecCmbDat(szSpace, 0, 0);
			// The host combo starts with the blank entry, so index 0 always means no host group,
			// which is what setSelectedIndex(0) relies on elsewhere.
			cmbDat3.setAttr(nGroup);
			HostGrpCmb.addItem(cmbDat3);

			// Host group items follow in the order of getHostGrpInf(), skipping null slots.
			RJDataDSHostGrp[] infDat = DataCtrl.getHostGrpInf();
			for (int iLoopCnt = 0; iLoopCnt < infDat.length; iLoopCnt++)
			{
				if(infDat[iLoopCnt] == null)
					continue;

				cmbDat2 = new RJLdSecCmbDat(infDat[iLoopCnt].szGrpName, 0, 0);
				cmbDat2.setAttr(nGroup);
				HostGrpCmb.addItem(cmbDat2);
			}
			// 更新用ｺﾝﾎﾞｶﾗｰｾｯﾄ
			HostGrpCmb.setRenderer(new RJLdSecCmbRenderer());

			//Cｗｸﾞﾙｰﾌﾟｺﾝﾎﾞ
			cmbDat3 = new RJLdSecCmbDat(szSpace, 0, 0);
			// The LDEV combo also starts with the blank entry at index 0, meaning no LDEV group.
			cmbDat3.setAttr(nGroup);
			LdevGrpCmb.addItem(cmbDat3);

			RJDataDSLdevGrp[] infLdevGrpDat = DataCtrl.getLdevGrpInf();
			for (int iLoopCnt = 0; iLoopCnt < infLdevGrpDat.length; iLoopCnt++)
			{
				if(infLdevGrpDat[iLoopCnt] == null)
					continue;

				cmbDat2 = new RJLdSecCmbDat(infLdevGrpDat[iLoopCnt].szGrpName, 0, 0);
				cmbDat2.setAttr(nGroup);
				LdevGrpCmb.addItem(cmbDat2);
			}
			// 更新用ｺﾝﾎﾞｶﾗｰｾｯﾄ
			LdevGrpCmb.setRenderer(new RJLdSecCmbRenderer());

			putLog("[DSEC]", "[SpecifyGrp]","initCmb:End.",0);
		}


		///////////////////////////////////////////////////////////////////////////
		// 関数名			：initSecGrpInf
		// パラメータ		：String	szGrp	ｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟ名
		// 戻り値			：なし
		// 機能概要			：引数のｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟ情報を切り替え
		///////////////////////////////////////////////////////////////////////////
		public void initSecGrpInf(String szGrp)
		{
			// Finds the first entry in the current control data (not setAfter) named szGrp and
			// moves the host and LDEV combos to its links; if no entry has that name, nothing
			// changes.
			RJDataDSSecurityGrp[] infSecDat = DataCtrl.getSecGrpInf();

			// ｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟ情報のサイズ分ループ
			for(int iLoopCnt = 0; iLoopCnt < infSecDat.length; iLoopCnt++)
			{
				if(infSecDat[iLoopCnt] == null)
					continue;

				RJDataDSSecurityGrp DataTmp = infSecDat[iLoopCnt];

				if( (DataTmp == null) || (!DataTmp.szGrpName.equals(szGrp)) )
					continue;

				// A host group name not found among the combo items leaves the host selection
				// unchanged.
				if(DataTmp.szHostGrp != null)
				{
					// ﾎｽﾄｸﾞﾙｰﾌﾟｺﾝﾎﾞをループ
					for(int iLdevLoopCnt = 0; iLdevLoopCnt < HostGrpCmb.getItemCount(); iLdevLoopCnt++)
					{
						String szMotoGrp = (String)((RJComCellDat)HostGrpCmb.getItemAt(iLdevLoopCnt)).getUserObject();

						if(szMotoGrp.equals(DataTmp.szHostGrp))
						{
							HostGrpCmb.setSelectedIndex(iLdevLoopCnt);
							break;
						}
					}
				}
				else
				{
					// A null host link selects the blank entry at index 0.
					HostGrpCmb.setSelectedIndex(0);
				}

				// A null LDEV link selects the blank entry and returns, because this group was the
				// match.
				if(DataTmp.szLdevGrp == null)
				{
					LdevGrpCmb.setSelectedIndex(0);
					return;
				}

				// Ｃｗｸﾞﾙｰﾌﾟｺﾝﾎﾞをループ
				for(int iLdevLoopCnt = 0; iLdevLoopCnt < LdevGrpCmb.getItemCount(); iLdevLoopCnt++)
				{
					String szTmp = (String)((RJComCellDat)LdevGrpCmb.getItemAt(iLdevLoopCnt)).getUserObject();

					// 一致したら
					if(szTmp.equals(DataTmp.szLdevGrp))
					{
						LdevGrpCmb.setSelectedIndex(iLdevLoopCnt);
						break;
					}
				}
				// Stops after the first matching security group, so a duplicated name only ever
				// uses its first entry.
				return;
			}
		}

		///////////////////////////////////////////////////////////////////////////
		// 関数名			：initHostGrpInf
		// パラメータ		：String	szHost	ﾎｽﾄｸﾞﾙｰﾌﾟ名
		// 戻り値			：なし
		// 機能概要			：引数のﾎｽﾄｸﾞﾙｰﾌﾟ情報に対応したｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟ名とＣｗｸﾞﾙｰ
		//					：ﾌﾟ名をセット
		///////////////////////////////////////////////////////////////////////////
		public void initHostGrpInf(String szHost)
		{
			// Finds the first security group whose host group equals szHost and moves the security
			// and LDEV combos to match; for example, if groups A and B both use host group H,
			// selecting H from an entry points picks A.
			RJDataDSSecurityGrp[] infSecDat = DataCtrl.getSecGrpInf();

			// ｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟ情報のサイズ分ループ
			for(int iLoopCnt = 0; iLoopCnt < infSecDat.length; iLoopCnt++)
			{
				if(infSecDat[iLoopCnt] == null)
					continue;

				// ｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟ情報をｾｯﾄ
				RJDataDSSecurityGrp DataTmp = infSecDat[iLoopCnt];

				// Entries with no host group can never match, so a host group used by no security
				// group leaves every combo as it was.
				if( (DataTmp == null) || (DataTmp.szHostGrp == null) || (!DataTmp.szHostGrp.equals(szHost)) )
					continue;

				if(DataTmp.szGrpName != null)
				{
					// ｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟｺﾝﾎﾞをループ
					for(int iLdevLoopCnt = 0; iLdevLoopCnt < SecGrpCmb.getItemCount(); iLdevLoopCnt++)
					{
						String szMotoGrp = (String)((RJComCellDat)SecGrpCmb.getItemAt(iLdevLoopCnt)).getUserObject();

						if(szMotoGrp.equals(DataTmp.szGrpName))
						{
							SecGrpCmb.setSelectedIndex(iLdevLoopCnt);
							break;
						}
					}
				}
				else
				{
					// With a null group name the first security group is selected by index.
					SecGrpCmb.setSelectedIndex(0);
				}

				// A null LDEV link on the matched entry selects the blank LDEV item.
				if(DataTmp.szLdevGrp == null)
				{
					LdevGrpCmb.setSelectedIndex(0);
					return;
				}

				// Ｃｗｸﾞﾙｰﾌﾟｺﾝﾎﾞをループ
				for(int iLdevLoopCnt = 0; iLdevLoopCnt < LdevGrpCmb.getItemCount(); iLdevLoopCnt++)
				{
					String szTmp = (String)((RJComCellDat)LdevGrpCmb.getItemAt(iLdevLoopCnt)).getUserObject();

					// 一致したら
					if(szTmp.equals(DataTmp.szLdevGrp))
					{
						LdevGrpCmb.setSelectedIndex(iLdevLoopCnt);
						break;
					}
				}
				return;
			}
		}

		///////////////////////////////////////////////////////////////////////////
		// 関数名			：initLdevGrpInf
		// パラメータ		：String	szLdev	Ｃｗｸﾞﾙｰﾌﾟ名
		// 戻り値			：なし
		// 機能概要			：引数のＣｗｸﾞﾙｰﾌﾟ情報に対応したｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟ名とﾎｽﾄｸﾞﾙｰ
		//					：ﾌﾟ名をセット
		///////////////////////////////////////////////////////////////////////////
		public void initLdevGrpInf(String szLdev)
		{
			// Mirror of initHostGrpInf keyed on the LDEV group: the first security group using
			// szLdev decides the security and host selections.
			RJDataDSSecurityGrp[] infSecDat = DataCtrl.getSecGrpInf();

			// ｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟ情報のサイズ分ループ
			for(int iLoopCnt = 0; iLoopCnt < infSecDat.length; iLoopCnt++)
			{
				if(infSecDat[iLoopCnt] == null)
					continue;

				// ｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟ情報をｾｯﾄ
				RJDataDSSecurityGrp DataTmp = infSecDat[iLoopCnt];

				// Security groups with no LDEV link are skipped, so an unused LDEV group changes
				// no selection.
				if( (DataTmp == null) || (DataTmp.szLdevGrp == null) || (!DataTmp.szLdevGrp.equals(szLdev)) )
					continue;

				if(DataTmp.szGrpName != null)
				{
					// ｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟｺﾝﾎﾞをループ
					for(int iLdevLoopCnt = 0; iLdevLoopCnt < SecGrpCmb.getItemCount(); iLdevLoopCnt++)
					{
						String szMotoGrp = (String)((RJComCellDat)SecGrpCmb.getItemAt(iLdevLoopCnt)).getUserObject();

						if(szMotoGrp.equals(DataTmp.szGrpName))
						{
							SecGrpCmb.setSelectedIndex(iLdevLoopCnt);
							break;
						}
					}
				}
				else
				{
					SecGrpCmb.setSelectedIndex(0);
				}

				// A null host link selects the blank host entry, and the method ends because the
				// match was handled.
				if(DataTmp.szHostGrp == null)
				{
					HostGrpCmb.setSelectedIndex(0);
					return;
				}

				// ﾎｽﾄｸﾞﾙｰﾌﾟｺﾝﾎﾞをループ
				for(int iLdevLoopCnt = 0; iLdevLoopCnt < HostGrpCmb.getItemCount(); iLdevLoopCnt++)
				{
					String szTmp = (String)((RJComCellDat)HostGrpCmb.getItemAt(iLdevLoopCnt)).getUserObject();

					// 一致したら
					if(szTmp.equals(DataTmp.szHostGrp))
					{
						HostGrpCmb.setSelectedIndex(iLdevLoopCnt);
						break;
					}
				}
				return;
			}
		}

		///////////////////////////////////////////////////////////////////////////
		// 関数名		：setSecGrpInf
		// 機能概要		：ｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟｺﾝﾎﾞ変更時にｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟの変更情報をｾｯﾄ
		// パラメータ	：String	szGrp	ｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟ名
		// 戻り値		：なし
		///////////////////////////////////////////////////////////////////////////
		public void setSecGrpInf(String szGrp)
		{
			// ﾃﾞｰﾀがｾｯﾄされてある変数のサイズ分ループ
			for(int i = 0; i < setAfter.length; i++)
			{
				// Looks up the pending entry in setAfter, not the control data, so switching
				// security groups shows edits made earlier in this dialog.
				RJDataDSSecurityGrp SetTmp = setAfter[i];
				if( (SetTmp == null) || (!SetTmp.szGrpName.equals(szGrp)) )
					continue;

				// Null, empty and blank-text values all put the host combo on index 0; each of
				// these index changes also runs the host handler, which writes the combo's value
				// back into setAfter for the selected group.
				if(SetTmp.szHostGrp == null || SetTmp.szHostGrp.length() == 0){
					// 空欄を選択
					HostGrpCmb.setSelectedIndex(0);
				}
				else if(!SetTmp.szHostGrp.equals(szSpace))
				{
					// ﾎｽﾄｸﾞﾙｰﾌﾟｺﾝﾎﾞをループ
					for(int j = 0; j < HostGrpCmb.getItemCount(); j++)
					{
						String szTmp = (String)((RJComCellDat)HostGrpCmb.getItemAt(j)).getUserObject();

						// 一致したら
						if(szTmp.equals(SetTmp.szHostGrp))
						{
							HostGrpCmb.setSelectedIndex(j);
							break;
						}
					}
				}
				else
				{
					// The pending value equals the blank text, stored earlier when the user picked
					// the blank entry, so index 0 is shown again.
					HostGrpCmb.setSelectedIndex(0);
				}

				// The LDEV value is handled the same way; every branch returns, so only the first
				// setAfter entry with this name is used.
				if(SetTmp.szLdevGrp == null || SetTmp.szLdevGrp.length() == 0){
					// 空欄を選択
					LdevGrpCmb.setSelectedIndex(0);
					return;
				}
				else if(!SetTmp.szLdevGrp.equals(szSpace))
				{
					// Ｃｗｸﾞﾙｰﾌﾟｺﾝﾎﾞをループ
					for(int j = 0; j < LdevGrpCmb.getItemCount(); j++)
					{
						String szTmp = (String)((RJComCellDat)LdevGrpCmb.getItemAt(j)).getUserObject();

						// 一致したら
						if(szTmp.equals(SetTmp.szLdevGrp))
						{
							LdevGrpCmb.setSelectedIndex(j);
							return;
						}
					}
					// If the pending LDEV name is not among the combo items, the LDEV combo keeps
					// its previous selection.
					return;
				}
				else
				{
					LdevGrpCmb.setSelectedIndex(0);
					return;
				}
			}
		}

		///////////////////////////////////////////////////////////////////////////
		// 関数名			：getSecGrpNow
		// 機能概要			：現在のｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟ名を返す
		// パラメータ		：なし
		// 戻り値			：String	現在のｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟ名
		///////////////////////////////////////////////////////////////////////////
		public String getSecGrpNow()
		{
			// ｺﾝﾎﾞﾎﾞｯｸｽが操作されたか判断
			String szInfTmp = null;

			// Returns null when nothing is selected, for example after errCase emptied the combo,
			// and the callers then skip their setAfter update.
			if(SecGrpCmb.getSelectedItem() == null)
				{
					putLog("[DSEC]", "[SpecifyGrp]","getSecGrpNow:SecGrp Combo is null.",0);

					// 値を取得出来ない場合は即終了
					return szInfTmp;
				}

				// The user object holds the group name given to the item in initCmb.
				szInfTmp = (String)((RJComCellDat)SecGrpCmb.getSelectedItem()).getUserObject();

				// 情報番号を取得できなかった場合
				if(szInfTmp == null)
				{
					putLog("[DSEC]", "[SpecifyGrp]","getSecGrpNow:SecGrp Number failed.",0);

					// 何も返さず終了
					return szInfTmp;
				}

				// ﾃﾞｰﾀが入っていないﾌﾟﾚｲｽﾎﾙﾀﾞの場合
				if(szInfTmp.equals(DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance()))
				{
					// The placeholder text from DSEC_DTCL_NULL_STR counts as no selection; the
					// blank entry text szSpace is not filtered here and is returned as a name.
					putLog("[DSEC]", "[SpecifyGrp]","getSecGrpNow:SecGrp Number failed2.",0);

					// 何も返さず終了
					return null;
				}

				// 無事取得できた
				return szInfTmp;
		}

		///////////////////////////////////////////////////////////////////////////
		// 関数名			：getHostGrpNow
		// 機能概要			：現在のﾎｽﾄｸﾞﾙｰﾌﾟ名を返す
		// パラメータ		：なし
		// 戻り値			：String	現在のﾎｽﾄｸﾞﾙｰﾌﾟ名
		///////////////////////////////////////////////////////////////////////////
		public String getHostGrpNow()
		{
			// ｺﾝﾎﾞﾎﾞｯｸｽが操作されたか判断
			String szInfTmp = null;

			// Same rules as getSecGrpNow for the host combo; choosing the blank entry returns
			// szSpace, which the host handler then stores in setAfter.
			if(HostGrpCmb.getSelectedItem() == null)
			{
				putLog("[DSEC]", "[SpecifyGrp]","getHostGrpNow:HostGrp Combo is null.",0);

				// 値を取得出来ない場合は即終了
				return szInfTmp;
			}

			// The value read here is the name that m_HostGrpCmb_actionPerformed writes into
			// setAfter.
			szInfTmp = (String)((RJComCellDat)HostGrpCmb.getSelectedItem()).getUserObject();

			// 情報番号を取得できなかった場合
			if(szInfTmp == null)
			{
				putLog("[DSEC]", "[SpecifyGrp]","getHostGrpNow:HostGrp Number failed.",0);

				// 何も返さず終了
				return szInfTmp;
			}

			// ﾃﾞｰﾀが入っていないﾌﾟﾚｲｽﾎﾙﾀﾞの場合
			if(szInfTmp.equals(DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance()))
			{
				putLog("[DSEC]", "[SpecifyGrp]","getHostGrpNow:HostGrp Number failed2.",0);

				// 何も返さず終了
				return null;
			}

			// 無事取得できた
			return szInfTmp;
		}

		///////////////////////////////////////////////////////////////////////////
		// 関数名			：getLdevGrpNow
		// 機能概要			：現在のＣｗｸﾞﾙｰﾌﾟ名を返す
		// パラメータ		：なし
		// 戻り値			：String	現在のＣｗｸﾞﾙｰﾌﾟ名
		///////////////////////////////////////////////////////////////////////////
		public String getLdevGrpNow()
		{
			// ｺﾝﾎﾞﾎﾞｯｸｽが操作されたか判断
			String szInfTmp = null;

			// Same rules for the LDEV combo; a blank choice returns szSpace, not null.
			if(LdevGrpCmb.getSelectedItem() == null)
			{
				putLog("[DSEC]", "[SpecifyGrp]","getLdevGrpNow:LdevGrp Combo is null.",0);

				// 値を取得出来ない場合は即終了
				return szInfTmp;
			}

			szInfTmp = (String)((RJComCellDat)LdevGrpCmb.getSelectedItem()).getUserObject();

			// 情報番号を取得できなかった場合
			if(szInfTmp == null)
			{
				putLog("[DSEC]", "[SpecifyGrp]","getLdevGrpNow:LdevGrp Number failed.",0);

				// 何も返さず終了
				return szInfTmp;
			}

			// ﾃﾞｰﾀが入っていないﾌﾟﾚｲｽﾎﾙﾀﾞの場合
			if(szInfTmp.equals(DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance()))
			{
				putLog("[DSEC]", "[SpecifyGrp]","getLdevGrpNow:LdevGrp Number failed2.",0);

				// 何も返さず終了
				return null;
			}

			// 無事取得できた
			return szInfTmp;
		}

		///////////////////////////////////////////////////////////////////////////
		// 関数名			：m_SecGrpCmb_actionPerformed
		// 機能概要			：ｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟｺﾝﾎﾞ選択時処理
		// パラメータ		：ActionEvent	e	ｲﾍﾞﾝﾄ
		// 戻り値			：なし
		// 備考				：選択されたｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟの変更情報配列をｾｯﾄ
		///////////////////////////////////////////////////////////////////////////
		public void m_SecGrpCmb_actionPerformed(ActionEvent e)
		{
			// A change of security group does not edit setAfter itself; it reloads the host and
			// LDEV combos from that group's pending values.
			String szSecGrp = getSecGrpNow();	// 現在のｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟ情報を取得

			// 値が取れなかったら異常に終了
			if(szSecGrp != null)
			{
				for(int i = 0; i < setAfter.length; i++)
				{
					// Matching is by name; with duplicate names only the first setAfter entry is
					// loaded.
					if( (setAfter[i] != null) && (setAfter[i].szGrpName != null) && (setAfter[i].szGrpName.equals(szSecGrp)) )
					{
						setSecGrpInf(setAfter[i].szGrpName);	// 変更情報取得
						break;
					}
				}
			}
			else
			{
				putLog("[DSEC]", "[SpecifyGrp]","SecGrpCmb_actionPerformed:SecGrp Name is Invalid.(null)",0);
				// OK ﾎﾞﾀﾝｸﾞﾚｰｱｳﾄ
				m_OK.setEnabled(false);
			}

			// Recolouring and the OK state run for every event, and the setEnabled below always
			// replaces the value set in the else branch.
			chgGrpColor();				// ｺﾝﾎﾞ背景色とﾌｫﾝﾄ色を各設定値に反映
			boolean b = OKBtnColor();	// OKﾎﾞﾀﾝの制御
			m_OK.setEnabled(b);
		}

		///////////////////////////////////////////////////////////////////////////
		// 関数名			：m_HostGrpCmb_actionPerformed
		// 機能概要			：ﾎｽﾄｸﾞﾙｰﾌﾟｺﾝﾎﾞ選択時処理
		// パラメータ		：ActionEvent	e	ｲﾍﾞﾝﾄ
		// 戻り値			：なし
		// 備考				：選択されたﾎｽﾄｸﾞﾙｰﾌﾟの変更情報配列をｾｯﾄ
		///////////////////////////////////////////////////////////////////////////
		public void m_HostGrpCmb_actionPerformed(ActionEvent e)
		{
			// Stores the host combo's value as the pending host group of whichever security group
			// is currently selected.
			String szSecGrp = getSecGrpNow();	// 現在のｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟ情報を取得
			String szHostGrp = getHostGrpNow();	// ﾎｽﾄｸﾞﾙｰﾌﾟ情報

			// 値が取れなかったら異常に終了
			if(szSecGrp != null)
			{

				for(int i = 0; i < setAfter.length; i++)
				{
					if( (setAfter[i] != null) && (setAfter[i].szGrpName != null) && (setAfter[i].szGrpName.equals(szSecGrp)) )
					{
						// A null from getHostGrpNow keeps the earlier pending value; the blank
						// entry's szSpace text is stored and later treated as clearing the link.
						if(szHostGrp != null)
						{
							setAfter[i].szHostGrp = szHostGrp;
						}
						break;
					}
				}
			}
			else
			{
				putLog("[DSEC]", "[SpecifyGrp]","SecGrpCmb_actionPerformed:SecGrp Name is Invalid.(null)",0);
				// OK ﾎﾞﾀﾝｸﾞﾚｰｱｳﾄ
				m_OK.setEnabled(false);
			}

			chgGrpColor();				// ｺﾝﾎﾞ背景色とﾌｫﾝﾄ色を各設定値に反映
			boolean b = OKBtnColor();	// OKﾎﾞﾀﾝの制御
			m_OK.setEnabled(b);
		}

		///////////////////////////////////////////////////////////////////////////
		// 関数名			：m_LdevGrpCmb_actionPerformed
		// 機能概要			：Ｃｗｸﾞﾙｰﾌﾟｺﾝﾎﾞ選択時処理
		// パラメータ		：ActionEvent	e	ｲﾍﾞﾝﾄ
		// 戻り値			：なし
		// 備考				：選択されたＣｗｸﾞﾙｰﾌﾟの変更情報配列をｾｯﾄ
		///////////////////////////////////////////////////////////////////////////
		public void m_LdevGrpCmb_actionPerformed(ActionEvent e)
		{
			// Stores the LDEV combo's value as the pending LDEV group of the selected security
			// group, using the same null and blank rules as the host handler.
			String szSecGrp = getSecGrpNow();	// 現在のｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟ情報を取得
			String szLdevGrp = getLdevGrpNow();	// Ｃｗｸﾞﾙｰﾌﾟ情報

			// 値が取れなかったら異常に終了
			if(szSecGrp != null)
			{
				for(int i = 0; i < setAfter.length; i++)
				{
					RJDataDSSecurityGrp SetTmp = setAfter[i];

					if( (SetTmp == null) || (SetTmp.szGrpName == null) )
						continue;

					if(SetTmp.szGrpName.equals(szSecGrp))
					{
						// Only the first setAfter entry named like the selection is updated.
						if(szLdevGrp != null)
						{
							SetTmp.szLdevGrp = szLdevGrp;
						}
						break;
					}
				}
			}
			else
			{
				putLog("[DSEC]", "[SpecifyGrp]","SecGrpCmb_actionPerformed:SecGrp Name is Invalid.(null)",0);
				// OK ﾎﾞﾀﾝｸﾞﾚｰｱｳﾄ
				m_OK.setEnabled(false);
			}

			chgGrpColor();				// ｺﾝﾎﾞ背景色とﾌｫﾝﾄ色を各設定値に反映
			boolean b = OKBtnColor();	// OKﾎﾞﾀﾝの制御
			m_OK.setEnabled(b);
		}

		///////////////////////////////////////////////////////////////////////////
		// 関数名			：errCase
		// 機能概要			：入口に渡される値が不適切だった場合の処理
		// パラメータ		：なし
		// 戻り値			：なし
		///////////////////////////////////////////////////////////////////////////
		public void errCase()
		{
			// 入口のﾃﾞｰﾀが正常ではないのでｺﾝﾎﾞ内のｱｲﾃﾑをすべて削除
			SecGrpCmb.removeAllItems();
			// Called only from jbInit before the listeners exist, so removing the items runs no
			// handler; afterwards every getter returns null.
			HostGrpCmb.removeAllItems();
			LdevGrpCmb.removeAllItems();

			// OKﾎﾞﾀﾝ無効
			m_OK.setEnabled(false);
			// キャンセルは押せるようにする
			m_Cancel.setEnabled(true);

			// With empty combos and OK disabled, only Cancel can close the dialog.
			return;
		}


	///////////////////////////////////////////////////////////////////////////
	// 関数名 : m_OK_actionPerformed(ActionEvent e)
	// 機能概要：OK ボタンが押されたときの処理
	// 引数 ： ActionEvent e
	// 戻り値 ： なし
	// 制限事項 ： なし
	///////////////////////////////////////////////////////////////////////////
    void m_OK_actionPerformed(ActionEvent e)
	{

		// Error code set while applying or checking host groups; nonzero blocks closing the dialog
		// and triggers the rollback below.
		int iErrCodeHost = 0;

		// The entries in this object's security group list are edited in place, so changes reach
		// the shared data directly.
		RJDataDSSecurityInf wkSecInf = DataCtrl.getAllSecurityInf();
		ArrayList arReplaceDat = new ArrayList();
		ArrayList datAr = null;

		int iErrCodeLdev = 0;
   		boolean host_flg = false;

		RJDataDSLdevGrp LdevGrp = null;
		RJDataDSHostGrp HostGrp = null;
		RJDataDSSecurityGrp SecGrp = null;

		putLog("[DSEC]", "[Specify]","m_OkBtn_actionPerformed:Start",0);

		// Clones every current security group before any edit so the list can be swapped back if a
		// check fails.
		ArrayList setChg = wkSecInf.m_RJDataSSecurityGrp;

		// 警告ﾁｪｯｸで使用
		if(null != setChg)
		{
			for(int i = 0; i < setChg.size(); i++)
			{
				arReplaceDat.add(((RJDataDSSecurityGrp)setChg.get(i)).clone());
			}
		}

		// ﾃﾞｰﾀがｾｯﾄされてある変数のサイズ分ループ
	loop1:
		for(int i = 0; i < setAfter.length; i++)
		{
			// Each pending entry is matched by name to the live security group list, then its host
			// and LDEV links are applied.
			if(setAfter[i] == null){
				continue;
			}

			String secGrp = setAfter[i].szGrpName;
			datAr = wkSecInf.m_RJDataSSecurityGrp;

			// The scan over the live list stops at its first null element.
			for( int j = 0; j < datAr.size(); j++){

					SecGrp = (RJDataDSSecurityGrp)datAr.get(j);
					if(SecGrp == null)
						break;

					// Host groups are scanned in list order; a null host group entry sets error
					// 7060 and skips the LDEV step.
					if( secGrp.equals(SecGrp.szGrpName) )
					{
					//ホストグループ情報の設定
					loop2:
						for(int iLoopCnt = 0; iLoopCnt < wkSecInf.m_RJDataSHostGrp.size(); iLoopCnt++)
						{
							HostGrp = (RJDataDSHostGrp)wkSecInf.m_RJDataSHostGrp.get(iLoopCnt);
							if(HostGrp == null)
							{
								iErrCodeHost = 7060;
								putLog("[DSEC]", "[Specify]","m_OkBtn_actionPerformed:Host Group Error.",0);
								break loop2;
							}

							// 空白が選択されている場合
							if((setAfter[i].szHostGrp == null) || (setAfter[i].szHostGrp.length() == 0))
							{
								// A blank pending host clears the live link; this happens inside
								// the scan, so it takes effect only when at least one host group
								// exists.
								SecGrp.szHostGrp = null;
								continue;
							}
							if(setAfter[i].szHostGrp.equals(szSpace))
							{
								SecGrp.szHostGrp = null;
								continue;
							}

							// A pending name with no matching host group leaves the live link
							// unchanged.
							if(HostGrp.szGrpName.equals(setAfter[i].szHostGrp))
							{
								SecGrp.szHostGrp = HostGrp.szGrpName;
								break;
							}
						}

						// LDEV links are applied only when no host error occurred, with the same
						// blank and null rules.
						if(iErrCodeHost == 0)
						{
							//Cｗｸﾞﾙｰﾌﾟ情報の設定
							loop3:
							for(int iSlprLoopCnt = 0; iSlprLoopCnt < wkSecInf.m_RJDataSLdevGrp.size(); iSlprLoopCnt++)
							{
								// A null LDEV group entry sets error 7060 and ends this scan.
								LdevGrp = (RJDataDSLdevGrp)wkSecInf.m_RJDataSLdevGrp.get(iSlprLoopCnt);
								if(LdevGrp == null)
								{
									iErrCodeLdev = 7060;
									putLog("[DSEC]", "[Specify]","m_OkBtn_actionPerformed:Ldev Group Error.",0);
									break loop3;
								}

								// 空白が選択されている場合
								if((setAfter[i].szLdevGrp == null) || (setAfter[i].szLdevGrp.length() == 0))
								{
									SecGrp.szLdevGrp = null;
									continue;
								}
								if(setAfter[i].szLdevGrp.equals(szSpace))
								{
									SecGrp.szLdevGrp = null;
									continue;
								}

								if(LdevGrp.szGrpName.equals(setAfter[i].szLdevGrp))
								{
									SecGrp.szLdevGrp = LdevGrp.szGrpName;
									// host_flg is set when an LDEV name matches and is never
									// reset; while it is false and no error occurred, the scan
									// continues with later live entries of the same name.
									host_flg = true;
									break;
								}
							}

							// Ｃｗｸﾞﾙｰﾌﾟが設定されていなければ検索を続ける
							if(iErrCodeLdev == 0 && host_flg == false)
								continue;
						}

						// Without errors the inner scan ends and the next pending entry is
						// processed.
						if(iErrCodeHost == 0 && iErrCodeLdev == 0)
							break;

						putLog("[DSEC]", "[Specify]","m_OkBtn_actionPerformed:Error Code = " + iErrCodeHost,0);
						putLog("[DSEC]", "[Specify]","m_OkBtn_actionPerformed:Error Code = " + iErrCodeLdev,0);
						// Any error stops the apply step for all remaining entries; the logs
						// record both codes.
						break loop1;
				 }
			 }
		}


		//警告ﾁｪｯｸ
		if(null != datAr)
		{
			// datAr is the live list when at least one pending entry existed; each entry is
			// checked against its linked host and LDEV group by chkSecGrpAndHostGrp and
			// chkSecGrpAndLdevGrp.
			for(int i = 0; i < datAr.size(); i++)
			{
				SecGrp = (RJDataDSSecurityGrp)datAr.get(i);
				// The lookup is by the now-applied name; a null or unknown name presumably yields
				// no group, and the check is then skipped.
				HostGrp = DataCtrl.getHostGrpInf(SecGrp.szHostGrp);
				if(null != HostGrp && iErrCodeHost == 0)
					iErrCodeHost = DataCtrl.chkSecGrpAndHostGrp(SecGrp, HostGrp);

				LdevGrp = DataCtrl.getLdevGrpInf(SecGrp.szLdevGrp);
				if(null != LdevGrp && iErrCodeLdev == 0)
					iErrCodeLdev = DataCtrl.chkSecGrpAndLdevGrp(SecGrp, LdevGrp);

				// Whichever error is set, from applying or from checking, the list is replaced by
				// the clones taken before editing, which undoes all changes made above.
				if((iErrCodeHost != 0) || (iErrCodeLdev != 0))
				{
					wkSecInf.m_RJDataSSecurityGrp = arReplaceDat;
					break;
				}
			}
		}

		// Only when neither code is set is the change flag raised and the dialog closed.
		if(iErrCodeHost == 0 && iErrCodeLdev == 0)
		{
			DataCtrl.bSecChg = true;	//設定ﾌﾗｸﾞ変更
			putLog("[DSEC]", "[Specify]","m_OkBtn_actionPerformed:Func end.",0);
			DataCtrl.comCtrl.endDialog();
		}
		else if(iErrCodeHost != 0)
		{
			// When both codes are set, only the host error is shown, since this branch comes
			// first.
			putLog("[DSEC]", "[Specify]","m_OkBtn_actionPerformed:Error Code = " + iErrCodeHost,0);
			DataCtrl.comCtrl.showInternalErrMsg(this, iErrCodeHost, DataCtrl);
		}
		else if(iErrCodeLdev != 0)
		{
			putLog("[DSEC]", "[Specify]","m_OkBtn_actionPerformed:Error Code = " + iErrCodeLdev,0);
			DataCtrl.comCtrl.showInternalErrMsg(this, iErrCodeLdev, DataCtrl);
		}
		else
		{
			putLog("[DSEC]", "[Specify]","m_OkBtn_actionPerformed:Error Code = " + iErrCodeHost,0);
			DataCtrl.comCtrl.showInternalErrMsg(this, iErrCodeHost, DataCtrl);
			putLog("[DSEC]", "[Specify]","m_OkBtn_actionPerformed:Error Code = " + iErrCodeLdev,0);
			DataCtrl.comCtrl.showInternalErrMsg(this, iErrCodeLdev, DataCtrl);
		}

	}

	///////////////////////////////////////////////////////////////////////////
	// 関数名 : m_Cancel_actionPerformed(ActionEvent e)
	// 機能概要：Cancel ボタンが押されたときの処理
	// 引数 ： ActionEvent e
	// 戻り値 ： なし
	// 制限事項 ： なし
	///////////////////////////////////////////////////////////////////////////
	void m_Cancel_actionPerformed(ActionEvent e)
	{
		// Closes without writing anything, so every edit held in setAfter is dropped.
		putLog("[DSEC]", "[SpecifyGrp]","m_CancelBtn_actionPerformed: cancel end",0);
		DataCtrl.comCtrl.endDialog();
	}

	///////////////////////////////////////////////////////////////////////////
	// 関数名		：chgGrpColor
	// 機能概要		：ﾎｽﾄｸﾞﾙｰﾌﾟ名、Ｃｗｸﾞﾙｰﾌﾟ名を変更した際に変更された項目及び項目に関連する項目の文字色と背景色を変更する
	// パラメータ		：なし
	// 戻り値		：なし
	///////////////////////////////////////////////////////////////////////////
	void chgGrpColor()
	{
		// Recolours all three combos from scratch on each call: everything is first reset, then
		// only the selected security group's differences and the groups listed in alPreGrp are
		// marked.
		String szName = "";			// 変更グループ名
		boolean bSecGrpChg = false;	// セキュリティグループ使用状況変更状態
		boolean bHostGrpChg = false;	// ホストグループ使用状況変更状態
		boolean bLdevGrpChg = false;	// Ｃｗグループ使用状況変更状態

		// Only the security group name is used; the other two getter results are discarded and
		// only their logging happens.
		String szNowSelSecNm = getSecGrpNow();						// 現在選択されているセキュリティグループ名
		getHostGrpNow();
		getLdevGrpNow();

		// 色が設定されていない状態に初期化を行う

		// Set [Security Group] Combo Color
		for(int i = 0; i < SecGrpCmb.getItemCount(); i++)
		{
			// Resetting every item first ensures that an item marked by an earlier call loses its
			// colour once its change is undone.
			szName = (String)((RJComCellDat)SecGrpCmb.getItemAt(i)).getUserObject();
			chgCellColor(false, SecGrpCmb, szName);
		}

		// Set [Host Group] Combo Color
		for(int i = 0; i < HostGrpCmb.getItemCount(); i++)
		{
			szName = (String)((RJComCellDat)HostGrpCmb.getItemAt(i)).getUserObject();
			chgCellColor(false, HostGrpCmb, szName);
		}

		// Set [LDEV Group] Combo Color
		for(int i = 0; i < LdevGrpCmb.getItemCount(); i++)
		{
			szName = (String)((RJComCellDat)LdevGrpCmb.getItemAt(i)).getUserObject();
			chgCellColor(false, LdevGrpCmb, szName);
		}


	// 変更後ﾘｽﾄから構成されるｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟを選択してきた場合
	sec:
		for(int iGrpLoopCnt = 0; iGrpLoopCnt < setAfter.length; iGrpLoopCnt++)
		{
			// Only the pending entry of the currently selected security group is compared with the
			// snapshot.
			if(setAfter[iGrpLoopCnt] == null || setAfter[iGrpLoopCnt].szGrpName == null)
					continue;

			// 現在選択されたｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟでない場合
			if(!setAfter[iGrpLoopCnt].szGrpName.equals(szNowSelSecNm))
				continue;

			// ﾎｽﾄｸﾞﾙｰﾌﾟ情報を比較
		host:
			for(int iHostLoopCnt = 0; iHostLoopCnt < setBefore.length; iHostLoopCnt++)
			{
				// A null pending host group counts as no change, so no colour is set for it here.
				if( (setBefore[iHostLoopCnt] == null) || (setBefore[iHostLoopCnt].szGrpName == null) || (!setBefore[iHostLoopCnt].szGrpName.equals(setAfter[iGrpLoopCnt].szGrpName)) || (setAfter[iGrpLoopCnt].szHostGrp == null) )
					continue;

				// 変更前ﾃﾞｰﾀが入っていない場合
				if(setBefore[iHostLoopCnt].szHostGrp == null)
				{
					// 変更後ﾃﾞｰﾀもからの場合
					if(setAfter[iGrpLoopCnt].szHostGrp.equals(szSpace))
						break host;

					// No host before and a non-blank host now: the group and the new host item are
					// marked, and the group is remembered in alPreGrp.
					bHostGrpChg = true;					// 使用状況は変動があった
					// 対象になったｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟと変更後に選択したﾎｽﾄｸﾞﾙｰﾌﾟの背景色及びフォント色を変更する
					chgCellColor(bHostGrpChg, SecGrpCmb, setAfter[iGrpLoopCnt].szGrpName);
					chgCellColor(bHostGrpChg, HostGrpCmb, setAfter[iGrpLoopCnt].szHostGrp);
					alPreGrp.add(szNowSelSecNm);
					break host;
				}
				// 変更前ﾃﾞｰﾀが入っている場合
				else
				{
					// 同じ場合ｽﾙｰ
					if(setBefore[iHostLoopCnt].szHostGrp.equals(setAfter[iGrpLoopCnt].szHostGrp))
						break host;
				}

				// Host changed, for example from HG1 to HG2: the security group, the old HG1 item
				// and the new HG2 item are all marked.
				bHostGrpChg = true;					// 使用状況は変動があった
				// 対象になったｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟと変更後に選択したﾎｽﾄｸﾞﾙｰﾌﾟの背景色及びフォント色を変更する
				chgCellColor(bHostGrpChg, SecGrpCmb, setAfter[iGrpLoopCnt].szGrpName);
				chgCellColor(bHostGrpChg, HostGrpCmb, setBefore[iHostLoopCnt].szHostGrp);
				chgCellColor(bHostGrpChg, HostGrpCmb, setAfter[iGrpLoopCnt].szHostGrp);
				alPreGrp.add(szNowSelSecNm);
				break host;
			}

			// Ｃｗｸﾞﾙｰﾌﾟが変更された場合
		ldev:
			for(int iLdevLoopCnt = 0; iLdevLoopCnt < setBefore.length; iLdevLoopCnt++)
			{
					// LDEV comparison follows the same pattern, including the case where the
					// pending value is the blank entry text.
					if( (setBefore[iLdevLoopCnt] == null) || (setBefore[iLdevLoopCnt].szGrpName == null) || (!setBefore[iLdevLoopCnt].szGrpName.equals(setAfter[iGrpLoopCnt].szGrpName)) || (setAfter[iGrpLoopCnt].szLdevGrp == null) )
							continue;

				// 変更前ﾃﾞｰﾀが入っていなかった場合
				if(setBefore[iLdevLoopCnt].szLdevGrp == null)
				{
						// とはいえ変更されてるかどうかは分からないのでﾌﾟﾚｲｽﾎﾙﾀﾞと比較
						if(setAfter[iGrpLoopCnt].szLdevGrp.equals(szSpace))
								break ldev;
				}

				// 変更前ﾃﾞｰﾀが入っていた場合
				else
				{
					// 変更後ｵﾌﾞｼﾞｪｸﾄも一致していれば問題無し
					if(setBefore[iLdevLoopCnt].szLdevGrp.equals(setAfter[iGrpLoopCnt].szLdevGrp))
							break ldev;
				}
					// Reached when the LDEV link differs; if there was no LDEV before, the
					// old-value call below finds no item, because no user object equals null.
					bLdevGrpChg = true;					// 使用状況に変動あり

				// 対象になったｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟと変更後に選択したＣｗｸﾞﾙｰﾌﾟの背景色及びフォント色を設定

				chgCellColor(bLdevGrpChg, SecGrpCmb, setAfter[iGrpLoopCnt].szGrpName);
				chgCellColor(bLdevGrpChg, LdevGrpCmb, setBefore[iLdevLoopCnt].szLdevGrp);
				chgCellColor(bLdevGrpChg, LdevGrpCmb, setAfter[iGrpLoopCnt].szLdevGrp);
				alPreGrp.add(szNowSelSecNm);
					break ldev;
			}

			// Only one pending entry is examined, the first with the selected name.
			break sec;
		}


		// 変更が無い場合は現在のｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟを変更ﾘｽﾄから削除する
		bSecGrpChg = (bHostGrpChg | bLdevGrpChg);
		// If the selected group now matches its snapshot, all of its copies are removed from
		// alPreGrp, iterating backwards so removals do not shift indexes not yet visited.
		if(!bSecGrpChg)
		{
			for(int i = alPreGrp.size() -1; i > -1; i--)
			{
				if(((String)alPreGrp.get(i)).equals(szNowSelSecNm))
					alPreGrp.remove(i);
			}
		}

		// 変更ｸﾞﾙｰﾌﾟのﾘｽﾄを基にｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟを検索していく
		String szKeyTmp = null;
		// Every security group item is recoloured by membership in alPreGrp, so earlier edits to
		// other groups stay visible.
		for(int i = 0; i < SecGrpCmb.getItemCount(); i++)
		{
			boolean bSgChg = false;	// 使用状況
			szKeyTmp = (String)((RJComCellDat)SecGrpCmb.getItemAt(i)).getUserObject();
			for(int j = 0; j < alPreGrp.size(); j++)
			{
				if(szKeyTmp.equals((String)alPreGrp.get(j)))
				{
					bSgChg = true;
					break;
				}
			}
			chgCellColor(bSgChg, SecGrpCmb, szKeyTmp);
		}

		// 最後に現在選択されているｾｷｭﾘﾃｨｸﾞﾙｰﾌﾟも同じように同様に見比べる
		szKeyTmp = (SecGrpCmb.getSelectedItem() == null) ? null : (String)(((RJComCellDat)SecGrpCmb.getSelectedItem()).getUserObject());

		// The selected item is coloured last from this call's own result, which overrides the
		// alPreGrp pass for it.
		chgCellColor((bHostGrpChg | bLdevGrpChg), SecGrpCmb,szKeyTmp);

	}

	///////////////////////////////////////////////////////////////////////////
	// 関数名		：chgCellColor
	// 機能概要		：コンボボックス選択項目の背景色及びフォント色を変更する
	// パラメータ		：boolean		status	使用状況 true>>変更された
	//					：JComboBox	cmbTgt	対象となるコンボボックス
	//					：String		szKey	対象項目名
	// 戻り値		：なし
	///////////////////////////////////////////////////////////////////////////
	void chgCellColor(boolean status, JComboBox cmbTgt, String szKey)
	{
		// Only the first item whose name equals szKey is changed; a null key or an absent name
		// changes nothing.
		for(int i = 0; i < cmbTgt.getItemCount(); i++)
		{
			RJComCellDat itemTmp = (RJComCellDat)cmbTgt.getItemAt(i);
			String userObj = (String)itemTmp.getUserObject();

			// Both the item's attribute and its displayed colours are updated through the control
			// object, passing the combo so it can be redrawn.
			if(userObj.equals(szKey))
			{
				// ボックスの背景色フォント色と現在選択されているボックスの背景色フォント色
				// も変更する
				DataCtrl.setAttr(itemTmp, status);
				DataCtrl.setColor(itemTmp, status, cmbTgt);
				break;
			}
		}

	}

	//===============================================================
	//	OK ボタンの制御
	//===============================================================
	// 何か変更された項目があるかないかを検索
	//
	boolean OKBtnColor()
	{

		// Returns true when any security group's pending host or LDEV group differs from the
		// snapshot, treating null and the blank text alike; for example before HG1 and after blank
		// gives true, before null and after blank gives false.
		boolean bRet = false;

		////ホストグループの変更に対し、変更後内容でﾎﾞﾀﾝを制御
		for(int i =0; i < setBefore.length; i++)
		{
			// Each snapshot entry is paired with pending entries of the same name.
			if(setBefore[i] == null) continue;

			 for(int j = 0; j < setAfter.length; j++)
			 {

				if( setAfter[j] == null
					||  setBefore[i].szGrpName == null
					||  setAfter[j].szGrpName == null
					||  (!setBefore[i].szGrpName.equals(setAfter[j].szGrpName)) )
					continue;

				// A null pending host is a change only if the snapshot held a real, non-blank host
				// group.
				if(setAfter[j].szHostGrp == null)
				{
					// 事前状態も"(空欄)"の場合特に変動無しとする
					if((setBefore[i].szHostGrp != null) && (!setBefore[i].szHostGrp.equals(szSpace)))
						bRet = true;
				}
				else
				{
					// 変更後の状態が"(空欄)"以外の場合
					if(!setAfter[j].szHostGrp.equals(szSpace))
					{
						// An equal name is no change; continue moves on to other pending entries
						// with the same name.
						if(setAfter[j].szHostGrp.equals(setBefore[i].szHostGrp))
							continue;

						bRet = true;
					}
					// 変更後の状態が"(空欄)"の場合
					else
					{
						// 事前状態はそれ以外だった場合のみOKﾎﾞﾀﾝが押せる
						if((setBefore[i].szHostGrp != null) && (!setBefore[i].szHostGrp.equals(szSpace)))
							bRet = true;
					}
				}
					// After a differing pair is handled, the search for this snapshot entry stops.
					break;

			 }
		}

		// Second pass: the same rules applied to the LDEV links, adding to the result of the host
		// pass.
		for(int k =0; k < setBefore.length; k++)
		{

			if(setBefore[k] == null) continue;
			 for(int l = 0; l < setAfter.length; l++)
			{
				  if(setAfter[l] == null
					|| setBefore[k].szGrpName == null
					|| setAfter[l].szGrpName == null
					|| (!setBefore[k].szGrpName.equals(setAfter[l].szGrpName)) )
					continue;

				if(setAfter[l].szLdevGrp == null)
				{
					// 事前状態も"(空欄)"の場合特に変動無しとする
					if((setBefore[k].szLdevGrp != null) && (!setBefore[k].szLdevGrp.equals(szSpace)))
						bRet = true;
				}
				else
				{
					// 変更後の状態が"(空欄)"以外の場合
					if(!setAfter[l].szLdevGrp.equals(szSpace))
					{
						if(setAfter[l].szLdevGrp.equals(setBefore[k].szLdevGrp))
							continue;

						bRet = true;
					}
					// 変更後の状態が"(空欄)"の場合
					else
					{
						// 事前状態はそれ以外だった場合のみOKﾎﾞﾀﾝが押せる
						if((setBefore[k].szLdevGrp != null) && (!setBefore[k].szLdevGrp.equals(szSpace)))
							bRet = true;
					}
				}
					break;

			}
		}

		// The caller passes this straight to setEnabled on the OK button.
		return bRet;
	}

}
