/*
 * Builds a Swing panel where the user picks a host, then a CU, and sees the LDEVs that host
 * reaches in that CU along with their emulation type. jbInit lays out the components and calls
 * initDisplay, which loads every host into HostList and mirrors it, index for index, as display
 * strings in the host combo. Selecting a host runs m_HostCmb_actionPerformed, which refills the CU
 * combo from the upper 16 bits of that host's LDEV ids. Selecting a CU runs
 * m_CuCmb_actionPerformed, which rebuilds the table from the lower 16 bits of the ids in that CU.
 * The OK button logs and ends the dialog through the shared control object.
 */
package lanvivan.client.ldsec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.table.JTableHeader;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataDSHostInf;
import lanvivan.client.data.RJDataException;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;

/**
 * HTOLダイアログを表示する。
 */
public class RJLdSecDtlHTOL extends RJComPanel implements RJLdSecMacro {
	/**
	 * Shared data and control object that supplies the guidance strings, colors, host and LDEV
	 * data and the table helper used throughout, so it must be set before jbInit runs.
	 */
	RJLdSecDataCtrl DataCtrl;						// データ管理クラス参照
	/**
	 * Host records in the same order as the entries of m_HostCmb; the combo's selected index is
	 * used directly as an index into this list.
	 */
	ArrayList HostList = new ArrayList();			// 全ホストデータ
	String szGrpName; 								// SG名
	/**
	 * Host to preselect after the combo is filled; when it is null, jbInit selects the first host
	 * instead.
	 */
	RJDataDSHostInf selHost;						// 選択ホスト
	int iSelCu = -1;								// 選択CU
	int iSelLdev = -1;								// 選択LDEV
	/**
	 * Mouse listener for the LDEV table header, created once in jbInit and re-registered by
	 * initLdevTbl after each table rebuild.
	 */
	MouseListener LdevListener;						// LDEVテーブルヘッダマウスリスナ
	/**
	 * Kept as a field so m_HostCmb_actionPerformed can detach it while the CU combo is cleared and
	 * refilled, and attach it again afterwards.
	 */
	ActionListener cuListener;						// CU選択コンボボックスリスナ
	BorderLayout borderLayout1 = new BorderLayout();	// ボーダーレイアウト1
	JPanel m_CtrlPnl = new JPanel();					// 基底パネル
	JPanel m_TitlePnl = new JPanel();					// タイトルパネル
	JLabel m_HstCmbLbl = new JLabel();					// テキストラベル
	JButton m_OkBtn = new JButton();					// OKボタン
	JPanel TOne = new JPanel();							// タイトル部１
	JPanel m_BtnPnl = new JPanel();						// ボタンパネル
	JComboBox m_HostCmb = new JComboBox();				// ホスト選択コンボボックス
	JPanel m_HstCmbPnl = new JPanel();					// ホストコンボボックスパネル
	JLabel TopTitle = new JLabel();						// ダイアログタイトル
	BorderLayout borderLayout5 = new BorderLayout();	// ボーダーレイアウト
	BorderLayout borderLayout4 = new BorderLayout();	// ボーダーレイアウト
	JPanel m_HstCmbTtl = new JPanel();					// ホストコンボラベルパネル
	BorderLayout borderLayout2 = new BorderLayout();	// ボーダーレイアウト２
	JPanel m_HostPnl = new JPanel();					// 基底パネル
	Border border1;										// ボーダー
	Border border2;										// ボーダー
	Border border3;										// ボーダー
	Border border4;										// ボーダー
	Border border5;										// ボーダー
	Border border6;										// ボーダー
	Border border7;										// ボーダー
	Border border8;										// ボーダー
	JPanel m_CuPnl = new JPanel();						// CU操作Panel
	JPanel m_CuLblPnl = new JPanel();					// CUラベルパネル
	JComboBox m_CuCmb = new JComboBox();				// CU選択コンボボックス
	BorderLayout borderLayout11 = new BorderLayout();	// ボーダーレイアウト
	BorderLayout borderLayout10 = new BorderLayout();	// ボーダーレイアウト
	JLabel m_CuLbl = new JLabel();						// CU選択ラベル
	BorderLayout borderLayout3 = new BorderLayout();	// ボーダーレイアウト
	JPanel m_CuCmbPnl = new JPanel();					// CUコンボボックスパネル
	JPanel m_LdevPnl = new JPanel();					// LDEVエリアパネル
	BorderLayout borderLayout6 = new BorderLayout();	// ボーダーレイアウト
	JTable m_LdevTbl = new JTable();					// LDEV定義テーブル
	JScrollPane m_LdevScrPane = new JScrollPane();		// LDEVテーブル用Scroll
	JPanel m_LdevTblPnl = new JPanel();					// LDEVテーブルパネル
	BorderLayout borderLayout7 = new BorderLayout();	// ボーダーレイアウト
	Border border9;										// ボーダー
	Border border10;									// ボーダー
	Border border11;									// ボーダー
	Border border12;									// ボーダー
	Border border13;									// ボーダー
	BorderLayout borderLayout8 = new BorderLayout();	// ボーダーレイアウト
	Border border14;									// ボーダー
	Border border15;									// ボーダー
	JPanel m_LdkcPnl = new JPanel();					// LDKCパネル
	JPanel m_LdkcwPnl = new JPanel();					// LDKC基底パネル
	JLabel m_LdkcLbl = new JLabel();					// LDKCラベル
	JPanel m_CenPnl = new JPanel();						// 中央パネル

	public RJLdSecDtlHTOL() {
		try{
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Leaves selHost null, so jbInit selects the first host in the combo.
	 */
	public RJLdSecDtlHTOL(RJLdSecDataCtrl dc, String szGrpName) {
		super(dc.data);
		try{
			DataCtrl = dc;							// データ管理クラス参照
			this.szGrpName = szGrpName; 			// SG名
			jbInit();							// 初期化
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	// 選択ホスト指定コンストラクタ
	public RJLdSecDtlHTOL(RJLdSecDataCtrl dc,RJDataDSHostInf selHost) {
		super(dc.data);
		try{
			// DataCtrl and selHost are assigned before jbInit because jbInit reads both to build
			// the panel and choose the initial host.
			DataCtrl = dc;							// データ管理クラス参照
			this.selHost = selHost;					// 初期選択ホスト
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	* HTOLダイアログを初期化する
	* @param HTOLhst HTOL選択時のホストデータ
	*/
	public RJLdSecDtlHTOL(RJLdSecDataCtrl dc,RJDataDSHostInf HTOLhst,RJComPanel topPanel) {
		super(dc.data);
		try{
			DataCtrl = dc;							// データ管理クラス参照
			// topPanel is not used.
			this.selHost = HTOLhst;					// 初期選択ホスト

			jbInit();							// 初期化
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初期化
	 * @exception Exception 例外
	 */
	private void jbInit() throws Exception {
		// Outer layout of this panel: the title strip goes at NORTH and m_CenPnl at CENTER.
		BorderLayout borderLayout9 = new BorderLayout();

		border1 = BorderFactory.createEmptyBorder(2,4,2,4);
		border2 = BorderFactory.createEmptyBorder(2,4,2,4);
		border3 = BorderFactory.createEmptyBorder(2,2,2,2);
		border6 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(148,145,140),new Color(103,101,98));
		border7 = BorderFactory.createEmptyBorder(4,4,4,4);
		border8 = BorderFactory.createEmptyBorder(0,8,0,0);
		border9 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(148,145,140),new Color(103,101,98));
		border10 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(103,101,98),new Color(148,145,140));
		border11 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(148,145,140),new Color(103,101,98));
		border12 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(148,145,140),new Color(103,101,98));
		border13 = BorderFactory.createEmptyBorder();
		border14 = BorderFactory.createEmptyBorder(0,1,1,1);
		border15 = BorderFactory.createEmptyBorder(3,0,3,0);

		// Control area: the host selection panel sits at NORTH, the CU row and LDEV table at
		// CENTER, and the OK button at SOUTH.
		m_CtrlPnl.setPreferredSize(new Dimension(462,338));
		m_CtrlPnl.setOpaque(false);
		m_CtrlPnl.setLayout(borderLayout2);
		setBackground(DataCtrl.st.DSEC_CLR_STDBG.getColor());
		setBorder(border1);
		setPreferredSize(new Dimension(470,410));
		setLayout(borderLayout9);
		m_TitlePnl.setOpaque(false);
		m_TitlePnl.setPreferredSize(new Dimension(518,36));
		// With a null layout, TOne and TopTitle are placed only by their absolute bounds: TOne as
		// a 12x24 colored block at (4,4), and the title text starting at x=24.
		m_TitlePnl.setLayout(null);
		m_HstCmbLbl.setFont(RJComFont.labelFont);
		m_HstCmbLbl.setText(DataCtrl.st.DSEC_HTOL_LBL_COMBO.getGuidance());
		m_HstCmbLbl.setForeground(DataCtrl.st.DSEC_CLR_FG_WHT.getColor());
		m_HstCmbLbl.setBorder(border15);
		m_OkBtn.setFont(RJComFont.buttonFont);
		m_OkBtn.setMaximumSize(new Dimension(90,24));
		m_OkBtn.setMinimumSize(new Dimension(90,24));
		m_OkBtn.setPreferredSize(new Dimension(90,24));
		m_OkBtn.setToolTipText(DataCtrl.st.DSEC_HTOL_BTN_OK.getGuidance());
		m_OkBtn.setText(DataCtrl.st.DSEC_HTOL_BTN_OK.getGuidance());
		m_OkBtn.setBackground(DataCtrl.st.DSEC_CLR_BG_BTN.getColor());
		m_OkBtn.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
		// Any press ends the dialog; see m_OkBtn_actionPerformed.
		m_OkBtn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				m_OkBtn_actionPerformed(e);
			}
		});
		TOne.setLayout(null);
		TOne.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
		TOne.setBounds(new Rectangle(4, 4, 12, 24));
		m_BtnPnl.setOpaque(false);
		m_BtnPnl.setPreferredSize(new Dimension(10,70));
		m_HstCmbPnl.setPreferredSize(new Dimension(133,27));
		m_HstCmbPnl.setLayout(borderLayout5);
		m_HstCmbPnl.setBackground(DataCtrl.st.DSEC_CLR_TBL_BG.getColor());
		m_HstCmbPnl.setAlignmentY((float) 1.0);
		m_HstCmbPnl.setBorder(border2);
		TopTitle.setText(DataCtrl.st.DSEC_HTOL_LBL_TITLE.getGuidance());
		TopTitle.setFont(RJComFont.dlgTitleFont);
		TopTitle.setBounds(new Rectangle(24, 4, 300, 24));
		TopTitle.setOpaque(true);
		TopTitle.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
		TopTitle.setBackground(DataCtrl.st.DSEC_CLR_STDBG.getColor());
		m_HstCmbTtl.setPreferredSize(new Dimension(10,32));
		m_HstCmbTtl.setLayout(borderLayout4);
		m_HstCmbTtl.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
		m_HstCmbTtl.setAlignmentY((float) 1.0);
		m_HstCmbTtl.setBorder(border8);
		borderLayout2.setVgap(4);
		m_HostPnl.setBackground(DataCtrl.st.DSEC_CLR_TBL_BG.getColor());
		m_HostPnl.setBorder(border14);
		m_HostPnl.setOpaque(false);
		m_HostPnl.setPreferredSize(new Dimension(462,62));
		m_HostPnl.setLayout(borderLayout8);
		m_HostCmb.setOpaque(false);
		m_HostCmb.setPreferredSize(new Dimension(125, 24));
		m_HostCmb.setFont(RJComFont.itemFont);
		m_CuPnl.setBorder(border13);
		m_CuPnl.setOpaque(false);
		m_CuPnl.setLayout(borderLayout3);
		m_CuPnl.setPreferredSize(new Dimension(10,27));
		m_CuLblPnl.setBorder(border2);
		m_CuLblPnl.setPreferredSize(new Dimension(168, 10));
		m_CuLblPnl.setLayout(borderLayout10);
		m_CuLblPnl.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
		m_CuLblPnl.setAlignmentX((float) 4.5);
		m_CuLblPnl.setAlignmentY((float) 1.0);
		m_CuCmb.setPreferredSize(new Dimension(190, 24));
		m_CuCmb.setFont(RJComFont.itemFont);
		m_CuLbl.setText(DataCtrl.st.DSEC_HTOL_LBL_CU.getGuidance());
		m_CuLbl.setBorder(border7);
		m_CuLbl.setAlignmentX((float) 0.5);
		m_CuLbl.setForeground(DataCtrl.st.DSEC_CLR_FG_WHT.getColor());
		m_CuLbl.setFont(RJComFont.labelFont);
		m_CuCmbPnl.setLayout(borderLayout11);
		m_CuCmbPnl.setMinimumSize(new Dimension(129, 29));
		m_CuCmbPnl.setBorder(border1);
		m_CuCmbPnl.setPreferredSize(new Dimension(210, 24));
		m_CuCmbPnl.setBackground(DataCtrl.st.DSEC_CLR_TBL_BG.getColor());
		m_LdevPnl.setBackground(DataCtrl.st.DSEC_CLR_TBL_BG.getColor());
		m_LdevPnl.setOpaque(false);
		m_LdevPnl.setPreferredSize(new Dimension(350,150));
		m_LdevPnl.setLayout(borderLayout6);
		borderLayout3.setHgap(2);
		borderLayout6.setVgap(4);
		m_LdevTblPnl.setBorder(border7);
		m_LdevTblPnl.setPreferredSize(new Dimension(380, 163));
		m_LdevTblPnl.setLayout(borderLayout7);
		m_LdevTblPnl.setBackground(DataCtrl.st.DSEC_CLR_TBL_BG.getColor());
		m_LdevScrPane.setBorder(BorderFactory.createLoweredBevelBorder());
		m_LdevTbl.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		borderLayout8.setVgap(2);
		m_CtrlPnl.add(m_HostPnl, BorderLayout.NORTH);
		m_HostPnl.add(m_HstCmbTtl, BorderLayout.NORTH);
		m_HstCmbTtl.add(m_HstCmbLbl, BorderLayout.CENTER);
		m_HostPnl.add(m_HstCmbPnl, BorderLayout.CENTER);
		m_HstCmbPnl.add(m_HostCmb, BorderLayout.CENTER);
		m_CtrlPnl.add(m_BtnPnl, BorderLayout.SOUTH);
		m_BtnPnl.add(m_OkBtn, null);
		m_CtrlPnl.add(m_LdevPnl, BorderLayout.CENTER);
		m_LdevPnl.add(m_LdevTblPnl, BorderLayout.SOUTH);
		m_LdevTblPnl.add(m_LdevScrPane, BorderLayout.CENTER);
		m_LdevPnl.add(m_CuPnl, BorderLayout.NORTH);
		m_CuPnl.add(m_CuCmbPnl, BorderLayout.CENTER);
		m_CuCmbPnl.add(m_CuCmb, BorderLayout.CENTER);
		m_CuPnl.add(m_CuLblPnl, BorderLayout.WEST);
		m_CuLblPnl.add(m_CuLbl, BorderLayout.WEST);
		// The table goes into the scroll pane's viewport so its rows scroll and its header is
		// shown by the pane.
		m_LdevScrPane.getViewport().add(m_LdevTbl, null);
		this.add(m_TitlePnl, BorderLayout.NORTH);
		m_TitlePnl.add(TOne, null);
		m_TitlePnl.add(TopTitle, null);

		// LDKCパネル
		m_LdkcLbl.setText(DataCtrl.getLdkcName(DataCtrl.m_iLdkc));
		m_LdkcLbl.setFont(RJComFont.labelFont);
		m_LdkcLbl.setBounds(new Rectangle(0, 0, 150, 20));
		m_LdkcPnl.setPreferredSize(new Dimension(150, 25));
		m_LdkcPnl.setOpaque(false);
		m_LdkcPnl.setLayout(new BorderLayout());
		m_LdkcPnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 0, 0));
		m_LdkcPnl.add(m_LdkcLbl, BorderLayout.CENTER);
		m_LdkcwPnl.setPreferredSize(new Dimension(50, 25));
		m_LdkcwPnl.setOpaque(false);
		m_LdkcwPnl.setLayout(new BorderLayout());
		m_LdkcwPnl.add(m_LdkcPnl, BorderLayout.WEST);

		// センターパネル
		m_CenPnl.setPreferredSize(new Dimension(462, 363));
		m_CenPnl.setMinimumSize(new Dimension(462, 363));
		m_CenPnl.setOpaque(false);
		m_CenPnl.setLayout(new BorderLayout());
		m_CenPnl.add(m_LdkcwPnl, BorderLayout.NORTH);
		m_CenPnl.add(m_CtrlPnl, BorderLayout.CENTER);
		this.add(m_CenPnl, BorderLayout.CENTER);

		// LDEVテーブルヘッダマウスリスナ
		LdevListener = new RJLdSecDtlHTOLClosure2(this);

		// CU選択コンボボックスリスナ
		cuListener = new ActionListener() {
			public void actionPerformed(ActionEvent ev) {
				m_CuCmb_actionPerformed(ev);
			}
		};

		// 初期表示
		initDisplay();					// 表示
		// Listeners are attached only when at least one host was loaded; with no hosts both combos
		// stay inert.
		if(m_HostCmb.getItemCount() != 0) {
			// リスナの追加
			m_HostCmb.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					m_HostCmb_actionPerformed(e);
				}
			});
			m_CuCmb.addActionListener(cuListener);

			// 選択ホストがある場合、その選択ホストを表示します。
			if(this.selHost != null) {
				for(int i = 0;i < m_HostCmb.getItemCount();i++) {
					RJDataDSHostInf hst = (RJDataDSHostInf)HostList.get(i);
					if(DataCtrl.cmpHostInf(this.selHost,hst) == true) {
						m_HostCmb.setSelectedIndex(i);
						break;
					}
				}
			} else {										// 選択ホスト指定なし
				// Selecting index 0 fires the host listener, which fills the CU combo and in turn
				// loads the table for the first CU.
				m_HostCmb.setSelectedIndex(0);
			}
		}
		// With no CU entries (no hosts, or a host without LDEVs), an empty table is built so the
		// column headers still show.
		if(m_CuCmb.getItemCount() == 0) {								// CU０件
			DataCtrl.comCtrl.makeTable(m_LdevTbl,new RJRCCellDatExt[0][0],DataCtrl.getHTOLLdevTblColumn(),null,null,DataCtrl);
		}
	}

	/**
	 * 初期表示
	 */
	public void initDisplay() {
		// 全ホスト一覧取得
		HostList = DataCtrl.getAllHostInf();
		// A null list means retrieval failed: report an internal error, leave both combos empty
		// and blank the table.
		if(HostList == null) {									// 取得エラー
			putLog("[DSEC]","[HTOL]","initDisplay:No HostList.(null)",0);
			DataCtrl.comCtrl.showInternalErrMsg(this,7060,DataCtrl); // 内部エラー
			m_HostCmb.removeAllItems();
			m_CuCmb.removeAllItems();
			DataCtrl.comCtrl.makeTable(m_LdevTbl,new RJRCCellDatExt[0][0],DataCtrl.getHTOLLdevTblColumn(),null,null,DataCtrl);
			return;
		}

		// No hosts gives the same cleared state, but only a log line and no error dialog.
		if(HostList.size() == 0) {								// レコード０件
			putLog("[DSEC]","[HTOL]","initDisplay:No HostList.",0);
			m_HostCmb.removeAllItems();
			m_CuCmb.removeAllItems();
			DataCtrl.comCtrl.makeTable(m_LdevTbl,new RJRCCellDatExt[0][0],DataCtrl.getHTOLLdevTblColumn(),null,null,DataCtrl);
			return;
		}

		// Each host record becomes one combo entry at the same index, keeping HostList and
		// m_HostCmb aligned.
		for(int i = 0;i < HostList.size();i++) {
			String szHst = makeHostName((RJDataDSHostInf)HostList.get(i));
			if(szHst == null) {									// 取得エラー
				m_HostCmb.removeAllItems();
				m_CuCmb.removeAllItems();
				DataCtrl.comCtrl.makeTable(m_LdevTbl,new RJRCCellDatExt[0][0],DataCtrl.getHTOLLdevTblColumn(),null,null,DataCtrl);
				break;
			}
			m_HostCmb.addItem(szHst);
		}
	}

	/**
	 * HTOLホストコンボボックスの表示文字列を作成します。
	 * @param hst ホストデータ
	 * @return 表示文字列
	 */
	public String makeHostName(RJDataDSHostInf hst) {
		// パラメータチェック
		if(hst == null) {
			// A null record yields the null-string guidance text instead of null, so the entry
			// still has a label.
			putLog("[DSEC]","[HTOL]","makeHostName:Invalid Param",0);
			return DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance();
		}

		// Builds the type, the separator guidance text and the model, then the sequence number,
		// LPAR and vendor name separated by three spaces. For instance, type A, model B, number
		// 123, LPAR 01 and vendor V give A, separator, then "B   123   01   V". The 45 is only the
		// starting capacity.
		StringBuffer szBuf = new StringBuffer(45);
		String szMfg;										// メーカー名

		// The vendor name is derived from hst.iExtend through the shared helper.
		szMfg = DataCtrl.comCtrl.getVenderName(hst.iExtend, DataCtrl);

		szBuf.append(hst.szType);
		szBuf.append(DataCtrl.st.DSEC_DFHT_LBL_SL.getGuidance());
		szBuf.append(hst.szModel);
		szBuf.append("   ");

		szBuf.append(hst.szSeqNum);

		szBuf.append("   ");
		szBuf.append(hst.szLPAR);
		szBuf.append("   ");
		szBuf.append(szMfg);

		return szBuf.toString();
	}

	/**
	 * CUコンボボックスを初期化します。
	 */
	public void initCuCmb() {
		// Adds entries to m_CuCmb without clearing it first, so the caller must empty the combo
		// beforehand, as m_HostCmb_actionPerformed does.
		String[] szLHTitle = DataCtrl.getHTOLLdevTblColumn();	// テーブルタイトル

		// The host combo index doubles as the HostList index, so a missing selection (-1) cannot
		// be mapped to a host; it is treated as an internal error that clears both combos.
		int iIndex = m_HostCmb.getSelectedIndex();					// ホストコンボボックスの選択位置
		if(iIndex == -1) {									// 取得エラー
			putLog("[DSEC]","[HTOL]","initCuCmb:Invalid iIndex.(null)",0);
			DataCtrl.comCtrl.showInternalErrMsg(this,7060,DataCtrl);			// 内部エラー
			m_HostCmb.removeAllItems();
			m_CuCmb.removeAllItems();
			DataCtrl.comCtrl.makeTable(m_LdevTbl,new RJRCCellDatExt[0][0],DataCtrl.getHTOLLdevTblColumn(),null,null,DataCtrl);
			return;
		}
		String szSel = (String)m_HostCmb.getSelectedItem();
		if(szSel == null) {									// 取得エラー
			putLog("[DSEC]","[HTOL]","initCuCmb:Invalid szSel.(null)",0);
			DataCtrl.comCtrl.showInternalErrMsg(this,7060,DataCtrl);			// 内部エラー
			m_HostCmb.removeAllItems();
			m_CuCmb.removeAllItems();
			DataCtrl.comCtrl.makeTable(m_LdevTbl,new RJRCCellDatExt[0][0],DataCtrl.getHTOLLdevTblColumn(),null,null,DataCtrl);
			return;
		}

		// ストリングチェック
		if(szSel.length() == 0) {
			// An empty entry is logged without an error dialog and resets both combos and the
			// table.
			putLog("[DSEC]","[HTOL]","initCuCmb:Invalid szSel.",0);
			m_HostCmb.removeAllItems();
			m_CuCmb.removeAllItems();
			DataCtrl.comCtrl.makeTable(m_LdevTbl,new RJRCCellDatExt[0][0],DataCtrl.getHTOLLdevTblColumn(),null,null,DataCtrl);
			return;
		}

		RJDataDSHostInf hst = (RJDataDSHostInf)HostList.get(iIndex);	// 選択されているホストデータ

		// 選択されているホストに対するCUを取得します。
		ArrayList alSecGrp = DataCtrl.getLdevFromHost(hst);	// HTOL LDEV一覧
		// Errors in the host's LDEV list clear only the CU combo and the table, keeping the host
		// list so another host can be chosen.
		if(alSecGrp == null) {								// 取得エラー
			putLog("[DSEC]","[HTOL]","initCuCmb:Invalid alSecGrp.(null)",0);
			DataCtrl.comCtrl.showInternalErrMsg(this,7060,DataCtrl);			// 内部エラー
			m_CuCmb.removeAllItems();
			DataCtrl.comCtrl.makeTable(m_LdevTbl,new RJRCCellDatExt[0][0],DataCtrl.getHTOLLdevTblColumn(),null,null,DataCtrl);
			return;
		}

		// レコード０件
		if(alSecGrp.size() == 0) {
			putLog("[DSEC]","[HTOL]","initCuCmb:Invalid alSecGrp.",0);
			m_CuCmb.removeAllItems();
			DataCtrl.comCtrl.makeTable(m_LdevTbl,new RJRCCellDatExt[0][0],DataCtrl.getHTOLLdevTblColumn(),null,null,DataCtrl);
			return;
		}

		// Each LDEV id packs the CU in its upper 16 bits; getCu reduces the ids to distinct CU
		// numbers in order of first appearance.
		int[] iCu = getCu(alSecGrp);						// CUを取得します。

		// CUコンボボックスを作成します。
		for(int i = 0;i < iCu.length;i++) {
			// Entries are written with RJComUty.itoh at width 2 and read back as hexadecimal by
			// getNowCu.
			m_CuCmb.addItem(RJComUty.itoh(iCu[i],2));
		}
	}

	/**
	 * CUを取得します。
	 * @param alSecGrp 選択されているホストのLDEV一覧
	 * @return CU番号
	 */
	public int[] getCu(ArrayList alSecGrp) {
		// Collects distinct CU numbers; duplicates are found by scanning this list, so each CU
		// appears once, in order of first appearance.
		ArrayList alCu = new ArrayList();

		// パラメータチェック
		if(alSecGrp == null) {
			// A null list yields an empty array, so callers can loop over the result without a
			// null check.
			return new int[0];
		}

		// CU取得
		for(int i = 0;i < alSecGrp.size();i++) {
			// The mask and shift keep the upper 16 bits, so id 0x0012003A gives CU 0x12. Ids
			// 0x00010005, 0x00010007 and 0x00020001 give the result [1, 2].
			int iCu = (((Integer)alSecGrp.get(i)).intValue() & 0xffff0000) >> 16;

			// An empty alCu has nothing to compare against, so the first CU is added directly.
			if(alCu.size() != 0) {
				boolean bSam = false;
				for(int j = 0;j < alCu.size();j++) {
					if(((Integer)alCu.get(j)).intValue() == iCu) { // 同じCUがある
						bSam = true;
						break;
					}
				}
				if(bSam == false) {
					alCu.add(new Integer(iCu));
				}
			} else {
				alCu.add(new Integer(iCu));
			}
		}

		// Copies the collected values into a plain int array sized to the number of distinct CUs.
		int[] iCu = new int[alCu.size()];

		for(int i = 0;i < alCu.size();i++) {
			iCu[i] = ((Integer)alCu.get(i)).intValue();
		}

		return iCu;
	}

	/**
	 * LDEVテーブルを初期化します。
	 */
	public void initLdevTbl() {
		// Called from m_CuCmb_actionPerformed after the table has been emptied; each early return
		// below also redraws an empty table.
		String[] szLHTitle = DataCtrl.getHTOLLdevTblColumn();			// テーブルタイトル
		RJDataDSHostInf hst;							// ホストデータ

		String szSel = (String)m_HostCmb.getSelectedItem();		// 選択ホスト文字列
		if(szSel == null) {									// 取得エラー
			putLog("[DSEC]","[HTOL]","initLdevTbl:No szHostInf Data.(null)",0);
			DataCtrl.comCtrl.showInternalErrMsg(this,7060,DataCtrl);			// 内部エラー
			m_HostCmb.removeAllItems();
			m_CuCmb.removeAllItems();
			DataCtrl.comCtrl.makeTable(m_LdevTbl,new RJRCCellDatExt[0][0],DataCtrl.getHTOLLdevTblColumn(),null,null,DataCtrl);
			return;
		}

		// ストリングチェック
		if(szSel.length() == 0) {
			putLog("[DSEC]","[HTOL]","initLdevTbl:No szHostInf Data.",0);
			m_HostCmb.removeAllItems();
			m_CuCmb.removeAllItems();
			DataCtrl.comCtrl.makeTable(m_LdevTbl,new RJRCCellDatExt[0][0],DataCtrl.getHTOLLdevTblColumn(),null,null,DataCtrl);
			return;
		}

		try {
			// 選択されているCUを取得します。
			int iCu = getNowCu();						// 選択されているCU
			// getNowCu returns -1 for no selection, for the null-string guidance text or for text
			// that does not parse.
			if(iCu == -1) {										// 取得エラー
				putLog("[DSEC]","[HTOL]","initLdevTbl:invalid CU.",0);
				m_CuCmb.removeAllItems();
				DataCtrl.comCtrl.makeTable(m_LdevTbl,new RJRCCellDatExt[0][0],DataCtrl.getHTOLLdevTblColumn(),null,null,DataCtrl);
				return;
			}

			// Detail records are indexed by LDEV number within this CU, as the lookup
			// rjLdevInfo[iLdevid] below shows.
			Robj_interface_RJiLDEVInfoDetail[] rjLdevInfo = DataCtrl.getLdevDetail(iCu); // CUに対するLDEV詳細情報
			// When no details come back, nothing is drawn here and the table stays as the caller
			// left it, empty.
			if (null != rjLdevInfo) {
				// HTOLホストのLDEV一覧を表示します。
				int iIdx = m_HostCmb.getSelectedIndex();					// 選択位置
				// The selected host is resolved through the index shared by the combo and
				// HostList.
				hst = (RJDataDSHostInf)HostList.get(iIdx);
				ArrayList alSecGrp = DataCtrl.getLdevFromHost(hst);	// HTOL LDEV一覧
				Integer In;
				RJRCCellDatExt[][] infs = new RJRCCellDatExt[0][0];					// テーブルのデータ
				int iLdev;									// LDEVIDのLDEV
				int iCUN;									// LDEVIDのCU
				if(alSecGrp.size() != 0) {									// データあり
					ArrayList alLdev = new ArrayList();

					// Keeps only ids whose upper 16 bits equal the chosen CU and stores their
					// lower 16 bits. With CU 3, id 0x0003001F adds LDEV 0x1F (31) and id
					// 0x0004001F is skipped.
					for(int i = 0;i < alSecGrp.size();i++) {
						In = (Integer)alSecGrp.get(i);

						iCUN = In.intValue();
						iCUN = (iCUN & 0xffff0000) >> 16;
						if(iCu == iCUN) {						// 選択されているCUと同じ
							iLdev = In.intValue();
							iLdev = iLdev & 0xffff;
							alLdev.add(new Integer(iLdev));
						}
					}

					// One row per LDEV of this CU, with as many columns as the title array; the
					// code fills columns 0 and 1.
					infs = new RJRCCellDatExt[alLdev.size()][szLHTitle.length];

					for(int i = 0;i < alLdev.size();i++) {
						int iLdevid = ((Integer)alLdev.get(i)).intValue();	// LDEVID
						String szEml = "N/A";									// エミュレーション
						// A missing detail record shows emulation N/A and no volume-kind suffix.
						if(null != rjLdevInfo[iLdevid]) {
							szEml = DataCtrl.comCtrl.getEmulationName(rjLdevInfo[iLdevid].getIEmulationType(), DataCtrl);
						}
						String szVolKind = "";									// ボリューム種別

						// Normal volumes get no suffix; other volumes add the text from
						// getstrExtVolKind after the LDEV number in column 0.
						if(null == rjLdevInfo[iLdevid] || rjLdevInfo[iLdevid].isNormalVolume()) {	// 通常ボリューム
						} else {												// 外部ボリューム
							szVolKind = DataCtrl.comCtrl.getstrExtVolKind(rjLdevInfo[iLdevid]);
						}

						// Column 0 is the LDEV number written with RJComUty.itoh at width 2 plus
						// the suffix; column 1 is the emulation name.
						infs[i][0] = new RJRCCellDatExt(RJComUty.itoh(iLdevid, 2) + szVolKind, 0, 16);
						infs[i][1] = new RJRCCellDatExt(szEml, 0, 16);
					}

					DataCtrl.comCtrl.makeTable(m_LdevTbl,infs,szLHTitle,null,null,DataCtrl);
				} else {													// データなし
					// テーブルを作成します。
					putLog("[DSEC]","[HtoL]","initLdevTbl:No LDEV Data.",0);
					DataCtrl.comCtrl.makeTable(m_LdevTbl,infs,szLHTitle,null,null,DataCtrl);
				}
			}
		} catch(RJDataException e) {
			// Data retrieval failures show the connection error dialog; other exceptions are only
			// printed and logged.
			putLog("[DSEC]","[HtoL]","initLdevTbl:RJDataException.",0);
			DataCtrl.showConnectErrMsg(e,this);
		} catch(Exception e) {
			e.printStackTrace();
			putLog("[DSEC]","[HtoL]","initLdevTbl:Exception.",0);
		}

		// Removing before adding keeps a single registration of LdevListener on the header across
		// repeated rebuilds; removing a listener that is not registered has no effect.
		JTableHeader th = m_LdevTbl.getTableHeader();
		th.removeMouseListener(LdevListener);
		th.addMouseListener(LdevListener);
	}

	/**
	 * 選択されているCU番号を取得します。
	 * @return 選択CU
	 */
	public int getNowCu() {
		// -1 is the failure value that initLdevTbl checks for.
		int iCu = -1;											// 選択CU
		String szCu = (String)m_CuCmb.getSelectedItem();		// 選択CU文字列
		if(szCu == null) {									// 取得エラー
			putLog("[DSEC]","[HTOL]","getNowCu:CU Number failed.",0);
			return iCu;
		}
		if(szCu.equals(DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance())) {	// 空文字
			putLog("[DSEC]","[HTOL]","getNowCu:CU Number failed2.",0);
			return iCu;
		}

		try {
			// The CU text is hexadecimal, as written by initCuCmb, so "1A" gives 26. A parse
			// failure shows an internal error and still returns -1.
			iCu = Integer.parseInt(szCu,16);					// 16進に変換
		} catch(Exception e) {
			DataCtrl.comCtrl.showInternalErrMsg(this,7060,DataCtrl);		// 内部エラー
			putLog("[DSEC]","[HTOL]","getNowCu:Not int",0);
		}

		return iCu;
	}

	/**
	 * HostCmbの操作毎に呼び出されるメソッド 
	 * @param e  ActionEvent object
	 */
	void m_HostCmb_actionPerformed(ActionEvent e) {
		// Detach the CU listener first: refilling the CU combo changes its selection, which would
		// otherwise run m_CuCmb_actionPerformed before the list is complete.
		m_CuCmb.removeActionListener(cuListener);
		m_CuCmb.removeAllItems();
		// HTOL LDEVのCUを表示します。
		initCuCmb();
		// With no CUs the listener stays detached and the table is emptied; otherwise the listener
		// is reattached, and selecting index 0 fires it to load the first CU's LDEVs.
		if(m_CuCmb.getItemCount() == 0) {						// データなし
			DataCtrl.comCtrl.makeTable(m_LdevTbl,new RJRCCellDatExt[0][0],DataCtrl.getHTOLLdevTblColumn(),null,null,DataCtrl);
		} else {
			m_CuCmb.addActionListener(cuListener);
			m_CuCmb.setSelectedIndex(0);
		}
	}

	/**
	 * CUCmbの操作毎に呼び出されるメソッド 
	 * @param e  ActionEvent object
	 */
	void m_CuCmb_actionPerformed(ActionEvent e) {
		// The dialog is disabled while LDEV details load and enabled again afterwards. The table
		// is emptied first so a failed or partial load does not leave rows from the previous CU.
		DataCtrl.comCtrl.setDisableDialog();
		DataCtrl.comCtrl.makeTable(m_LdevTbl,new RJRCCellDatExt[0][0],DataCtrl.getHTOLLdevTblColumn(),null,null,DataCtrl);
		// HtoL LDEV一覧を表示します。
		initLdevTbl();
		DataCtrl.comCtrl.setEnableDialog();
	}

	/**
	 * OK Button の操作毎に呼び出されるメソッド 
	 * @param e  ActionEvent object
	 */
	void m_OkBtn_actionPerformed(ActionEvent e) {
		// Only logs and ends the dialog through the control object; nothing from the selections is
		// stored here.
		putLog("[DSEC]","[HTOL]","m_OkBtn_actionPerformed:HTOL Detail end.",0);
		DataCtrl.comCtrl.endDialog();
	}
}
