/*
 * Builds a dialog panel that holds two tabs (port first, WWN second), a title board with a status
 * label, and a header combo box, and forwards most calls from the dialog to whichever tab is
 * selected. Tab changes go through tabStateChanged: the tab being left must agree through chgTab,
 * then the new tab's showPanel must succeed, or the selection is put back. tab_kind remembers the
 * last accepted tab, and tab_chg_flg stops the put-back selection from running the checks again.
 * Progress, end-of-request, refresh-end and auto-refresh calls go on to the parent function panel
 * taken from the supplier in the constructor.
 */
package lanvivan.client.monitor.ppc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Window;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcFuncPanel;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcHeaderPanel;
import lanvivan.client.com.RJcMainTitlePanel;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.com.abs.RJaComboItemListener;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.monitor.com.RJHihBasePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.com.RJHihSuperException;
import lanvivan.client.monitor.performance.RJHihPerfComboBox;
import lanvivan.client.monitor.ppc.port.RJPPCPortTabPanel;
import lanvivan.client.monitor.ppc.wwn.RJPPCWWNTabPanel;

//=================================================
//	RJPPCFuncPanel.java
//	Sub module:Port Power Control Setting Panel 
//	タブ定義
//=================================================

public class RJPPCFuncPanel extends RJcFuncPanel
								implements RJHihDef
{
	private RJHihDataSupplier	supplier;			// データサプライヤ
	private RJComFuncPanel		parentFuncPanel;	// 親の機能パネル

	/**
	 * Used by showPanel's finally block, endRequest and refreshEnd without a null check, so any
	 * instance that reaches those methods needs a dialog here.
	 */
	public RJPPCDialog 			m_ParentDialog = null;
	//panel define
	private RJPPCWWNTabPanel	wwnTabPanel			= null;				// WWNタブパネル
	private RJPPCPortTabPanel	portTabPanel		= null;				// Portタブパネル

	//フォーカスの初期位置
	public static final int INIT_TAB_PORT	= 0;
	/**
	 * These values equal the tab positions because jbInit adds the port tab before the WWN tab,
	 * and comboItemChanged compares selected tab indexes against them.
	 */
	public static final int INIT_TAB_WWN	= 1;

	//ステータスバー
	public static final String	STS_LABEL_PORT	= new String(RJcGuide.text("PPCSet/PPCSET_CURRENTCTRL_PORT"));
	public static final String	STS_LABEL_WWN	= new String(RJcGuide.text("PPCSet/PPCSET_CURRENTCTRL_WWN"));
	public static final String	STS_LABEL_NOCONTROL = new String(RJcGuide.text("PPCSet/PPCSET_CURRENTCTRL_NOCTRL"));


	/**
	 * Start index for the loops over childPanels; tab_kind's initial value from here is replaced
	 * in the constructor.
	 */
	private int FIRST_PANEL	= 0;

	/**
	 * Array order sets the indexes 0 to 2 that comboItemChanged passes to the selected tab, and
	 * item 0 is selected again on every accepted tab change.
	 */
	public static final String[] comboItems =
		{
			RJcGuide.text("PPCSet/PPCSET_HEADERCOMBO_ALL"),
			RJcGuide.text("PPCSet/PPCSET_HEADERCOMBO_PRIO"),
			RJcGuide.text("PPCSet/PPCSET_HEADERCOMBO_NONPRIO")
		};


	private JTabbedPane			tabbedPanel 	= new JTabbedPane();	// タブパネル

	private JPanel 				northPanel		= new JPanel();			// 北部パネル
	private RJcMainTitlePanel	titlePanel		= new RJcMainTitlePanel();	// タイトルパネル
	private	RJcHeaderPanel		headerPanel		= new RJcHeaderPanel(RJcGuide.text("PPCSet/PPCSET_HEDADER_LABEL"));//ヘッダー パネル
	private RJHihPerfComboBox	comboBox 		= new RJHihPerfComboBox();//コンボボックス

	BorderLayout borderLayout2		= new BorderLayout(8, 2);			// 北部ブロックレイアウト マネージャ
	BorderLayout borderLayout1		= new BorderLayout(8, 4);			// 本体ブロックレイアウト マネージャ
	BorderLayout borderLayout3 		= new BorderLayout();				// タイトルボードレイアウト マネージャ
	/**
	 * Set to 1 only around the put-back setSelectedIndex calls; the change listener fires during
	 * that call, and the flag makes tabStateChanged return at once instead of checking again.
	 */
	private int tab_chg_flg			= 0;
	/**
	 * Index of the last tab that was accepted: it is asked chgTab before leaving and is selected
	 * again when a change fails.
	 */
	private int	tab_kind			= FIRST_PANEL;// 現在のタブインデックス
	private int m_nInitTabIndex		= INIT_TAB_PORT;// 初期位置

	private	JPanel	m_TitleBoad		= null;
	private	JLabel	m_StsLabel		= null;

	/**
	 * Becomes true after the first showPanel call, so the PCB warning dialog can only come up on
	 * that first call.
	 */
	private boolean	bShowAtOnce 	=false;

	//=================================================
	//	Construcor
	//=================================================
	public RJPPCFuncPanel()
	{
		this(null, 0, null);
	}
	//=================================================
	//  引　数：データサプライヤ、初期タブ位置、親ダイアログ
	//=================================================
	public RJPPCFuncPanel(RJHihDataSupplier supplier, 
		int m_nInitTabIndex, RJPPCDialog m_ParentDialog)
	{
		super();

		bShowAtOnce = false;

		this.m_nInitTabIndex = m_nInitTabIndex;
		// tab_kind starts equal to the requested tab so that the first tab change asks the tab
		// that jbInit selects.
		this.tab_kind = m_nInitTabIndex;
		this.m_ParentDialog = m_ParentDialog;
		this.supplier = supplier;
		try
		{
			//親コンポーネントの取得（データサプライヤ内のフックからは自動的に取得されない）
			parentFuncPanel = (RJComFuncPanel)supplier.getParentPanel();

			// Runs after parentFuncPanel is set; an exception from either step is only printed,
			// and construction then finishes with whatever was built.
			jbInit();

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	//=================================================
	//	jbInit
	//=================================================
	private void jbInit() throws Exception
	{
		//LAYOUT
		this.setLayout(borderLayout1);
		this.setForeground(RJcGuide.color("COMMON/PanelBgClr"));
		this.setBackground(RJcGuide.color("COMMON/PanelBgClr"));

		//PANEL生成
		portTabPanel = new RJPPCPortTabPanel(supplier, this);
		// Both tabs get this panel as owner, and the order of the array below fixes their tab
		// indexes.
		wwnTabPanel = new RJPPCWWNTabPanel(supplier, this);

		//タブ設定
		this.childPanels = new RJcTabPanel[] {portTabPanel, wwnTabPanel};

		//tabbedPanel
		tabbedPanel.setForeground(RJcGuide.color("COMMON/FgClr"));
		tabbedPanel.setBackground(RJcGuide.color("COMMON/TabBgClr"));
		tabbedPanel.setFont(RJcConst.ppTabFont);
		for(int i = FIRST_PANEL; i < this.childPanels.length; i++)
		{
			JPanel basePanel = new JPanel(new BorderLayout());
			basePanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
			// Every child panel must be a RJHihBasePanel; a failed cast leaves jbInit through the
			// constructor's catch.
			RJHihBasePanel panel = (RJHihBasePanel) this.childPanels[i];
			// The 4-pixel empty border on the wrapper lets this colour show as a frame around the
			// tab's content.
			basePanel.setBackground(panel.getBorderColor());
			panel.setParent(this);  //自パネルをセット
			basePanel.add(this.childPanels[i], BorderLayout.CENTER);
			tabbedPanel.add(basePanel, panel.getTitle());
			panel.setEnabled(tabbedPanel);
			
		}
		//初期タブ位置指定
		if(this.childPanels.length > 1)
		{
			// Selected-tab colours are set here by hand; tabStateChanged later resets the other
			// tab, e.g. choosing WWN gives tab 1 the selected colours and puts tab 0 back to
			// normal colours.
			if(m_nInitTabIndex == INIT_TAB_PORT)
			{ 
				tabbedPanel.setSelectedIndex(0);
				tabbedPanel.setForegroundAt(0, 
								RJcGuide.color("COMMON/SelTabFgClr"));
				tabbedPanel.setBackgroundAt(0, 
								RJcGuide.color("COMMON/SelTabBgClr"));
			} 
			else if (m_nInitTabIndex == INIT_TAB_WWN)
			{ 
				tabbedPanel.setSelectedIndex(1);
				tabbedPanel.setForegroundAt(1, 
								RJcGuide.color("COMMON/SelTabFgClr"));
				tabbedPanel.setBackgroundAt(1, 
								RJcGuide.color("COMMON/SelTabBgClr"));
			}
		}
		// Added after the initial setSelectedIndex, so selecting the WWN tab at start fires no
		// tabStateChanged and runs no chgTab or showPanel.
		tabbedPanel.addChangeListener(new ChangeListener()
		{
			public void stateChanged(ChangeEvent e)
			{
				tabStateChanged(e);
			}
		});

		//タイトル
		titlePanel.setMainTitle(RJcGuide.text("PPCSet/PPCSET_MAINTITLE_LABEL"));
		//panel
		m_TitleBoad = new JPanel();
		m_TitleBoad.setBackground(RJcGuide.color("$COMMON/BgClr"));
		m_TitleBoad.setLayout(borderLayout3);
		m_TitleBoad.setBorder(BorderFactory.createEmptyBorder(2, 8, 0, 8));

		m_StsLabel = new JLabel();
		m_StsLabel.setOpaque(false);
		// The label is not opaque, so Swing does not paint this background while opaque stays
		// false.
		m_StsLabel.setBackground(new Color(0, 0, 0xff));
		

		//タイトルPANEL
		m_TitleBoad.add(titlePanel, BorderLayout.WEST);
		m_TitleBoad.add(m_StsLabel, BorderLayout.EAST);

		//ヘッダ
		setComboBox();
		comboBox.setFont(RJcConst.normalFont);
		headerPanel.setComponent(comboBox);
		headerPanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

		//北部
		northPanel.setBackground(RJcGuide.color("$COMMON/BgClr"));
		northPanel.setLayout(borderLayout2);
		northPanel.add(m_TitleBoad, BorderLayout.NORTH);
		northPanel.add(headerPanel, BorderLayout.SOUTH);

		//PANEL追加
		this.add(tabbedPanel, BorderLayout.CENTER);
		this.add(northPanel, BorderLayout.NORTH);
	}
	//=================================================
	//	タブ切替関連
	//=================================================
	//	タブの入力チェックを実施
	//=================================================
	public void tabStateChanged(ChangeEvent e)
	{
		this.supplier.putLog("[PPC]","[FuncPanel]","tabbedPanel.getSelectedIndex()=" + tabbedPanel.getSelectedIndex());

		// The change was made by this method's own put-back, so nothing is checked.
		if(tab_chg_flg == 1)
		{
			return;
		}

		// rtn first holds the leaving tab's chgTab answer, since tab_kind is still the old index,
		// and later holds the new tab's showPanel result.
		boolean rtn;
		int tabIndex = -1;

		//ENABLE check
		rtn = childPanels[tab_kind].chgTab();
		this.supplier.putLog("[PPC]","[FuncPanel]","Change Enable Check rtn="+rtn);

		if(!rtn)
		{
			// 切替不可なら戻るフラグONのうえ、タブインデックスを戻して戻る
			tab_chg_flg = 1;
			// Puts the old tab back with the flag raised so the nested change event is ignored;
			// tab_kind is left as it was.
			tabbedPanel.setSelectedIndex(tab_kind);
			tab_chg_flg = 0;
			this.putLog("[Performance]", "[Tab Change]" ,"back to tab.",
					0);
			return;
		}

		// Wait cursor set here is put back at the defaultCursor call below for both the normal and
		// the RJHihSuperException path.
		this.supplier.waitCursor(this);

		//カレント：dataControlのeditModeチェック
		boolean editFlag = false;

		// m_DataControl is inherited; with none set, the new tab is shown with editFlag false.
		if(this.m_DataControl != null )
		{
			editFlag = RJCom.getEditMode(this.m_DataControl);
		}

		try
		{
			//メッセージなし
			//新規表示
			tabIndex = tabbedPanel.getSelectedIndex();

			// Only the two known tab positions are recoloured; any other index keeps its colours.
			if(tabIndex == 0)
			{
				tabbedPanel.setForegroundAt(1, RJcGuide.color("COMMON/FgClr"));
				tabbedPanel.setBackgroundAt(1, RJcGuide.color("COMMON/TabBgClr"));
				tabbedPanel.setForegroundAt(tabIndex, RJcGuide.color("COMMON/SelTabFgClr"));
				tabbedPanel.setBackgroundAt(tabIndex, RJcGuide.color("COMMON/SelTabBgClr"));
			}
			else if(tabIndex == 1)
			{
				tabbedPanel.setForegroundAt(0, RJcGuide.color("COMMON/FgClr"));
				tabbedPanel.setBackgroundAt(0, RJcGuide.color("COMMON/TabBgClr"));
				tabbedPanel.setForegroundAt(tabIndex, RJcGuide.color("COMMON/SelTabFgClr"));
				tabbedPanel.setBackgroundAt(tabIndex, RJcGuide.color("COMMON/SelTabBgClr"));
			}
			
			//Panelcontrol有効化
			comboBox.setSelectedItem(this.comboItems[0]);

			// If showPanel throws RJHihSuperException, rtn is set to false and the selection
			// goes back to the previous tab.
			rtn = childPanels[tabIndex].showPanel(editFlag);
		}
		catch(RJHihSuperException sup)
		{
			this.supplier.putLog("[PPC]","[FuncPanel]","RJPPCFuncPanel.tabStateChanged catch RJHihSuperException ");
			rtn = false;
		}

		supplier.defaultCursor(this);

		//表示失敗なら戻す
		this.supplier.putLog("[PPC]","[FuncPanel]","RJPPCFuncPanel.tabStateChanged index="+tabIndex+":rtn="+rtn);

		// A tab that fails to show sends the selection back to tab_kind the same way as a refused
		// chgTab.
		if(!rtn)
		{
			tab_chg_flg = 1;
			tabbedPanel.setSelectedIndex(tab_kind);
			tab_chg_flg = 0;
			return;
		}
		// tab_kind only moves after both chgTab and showPanel succeed.
		tab_kind = tabIndex;
		this.supplier.putLog("[PPC]","[FuncPanel]","RJPPCFuncPanel.tabStateChanged end.");
		return;
	}
	//-------------------------------------------------
	// 画面表示
	//-------------------------------------------------
	public boolean showPanel(boolean editFlag)
	{
		// Shows the selected tab, and on the first call only warns when that tab reports a PCB
		// abnormality through bPCBAbnoFlg.
		this.supplier.putLog("[PPC]","[FuncPanel]","[showPanel] mode=" + editFlag);
		boolean rtn = false;


		try
		{
			this.supplier.waitCursor(this);
			int tabIndex = tabbedPanel.getSelectedIndex();

			rtn=childPanels[tabIndex].showPanel(editFlag);

			//PCB異常発生時のワーニングを初回表示時のみ表示する。
			this.supplier.putLog("[PPC]","[FuncPanel]","bShowAtOnce" + bShowAtOnce);

			// The child tabs must also be RJPPCBaseTabPanel instances for this flag to be read.
			if (((RJPPCBaseTabPanel)childPanels[tabIndex]).bPCBAbnoFlg == true )
					this.supplier.putLog("[PPC]","[FuncPanel]","bPCBAbnoFlg = true");
			else
					this.supplier.putLog("[PPC]","[FuncPanel]","bPCBAbnoFlg = false");
			if( bShowAtOnce == false &&
				((RJPPCBaseTabPanel)childPanels[tabIndex]).bPCBAbnoFlg == true )
			{
				// The two message codes are handed to supplier.getMessage, and the result is shown
				// in a dialog with a single OK option.
				ArrayList arrayList = new ArrayList();
				arrayList.add(new Integer(5310));
				arrayList.add(new Integer(9328));
				RJDataMsg msg = this.supplier.getMessage(arrayList);
				Object[] opts ={RJComUty.CAPTION_MSG_OK};

				RJComDialog.show(supplier.getParentPanel(), msg,
					0,
					opts, opts[0]);
			}
			// Set even when no warning was shown, so later calls never warn.
			bShowAtOnce = true;
		}
		catch(RJHihSuperException sup)
		{
			this.supplier.putLog("[PPC]","[FuncPanel]","RJPPCFuncPanel.showPanel catch RJHihSuperException ");
		}
		finally
		{
			this.supplier.defaultCursor(this);

			// On every exit, including the exception path, the dialog's owner window is disabled
			// again while this panel is displayed.
			Window owner = m_ParentDialog.getOwner();
			if ( owner != null )
			{
				owner.setEnabled(false); //オーナーウィンドウをフリーズ
			}
			//自ダイアログのｸﾞﾛﾌﾞﾙｶｰｿﾙ化を止める
			RJCom.forceDefCursol(this);
		}
		// Stays false when the tab's showPanel threw RJHihSuperException.
		return rtn;
	}
	//-------------------------------------------------
	// モードセット
	//-------------------------------------------------
	public boolean setModify(boolean mode)
	{
		this.supplier.putLog("[PPC]","[FuncPanel]","RJPPCFuncPanel.setModify mode="+mode);

		// Mode changes go only to the selected tab; the other tab is not told.
		int tabIndex = tabbedPanel.getSelectedIndex();

		return childPanels[tabIndex].setModify(mode);

	}
	//-------------------------------------------------
	// リフレッシュ   
	//-------------------------------------------------
	public boolean refresh()
	{
		// Only the selected tab is refreshed.
		int tabIndex = tabbedPanel.getSelectedIndex();

		return childPanels[tabIndex].refresh();
	}

	//=================================================
	//	ボタン押下処理判定
	//=================================================
	//	（設定系ボタン押下可能か？どこに表示するのが望ましいか？）
	//-------------------------------------------------
	// （主にｸﾘｱ処理について）
	//-------------------------------------------------
	public boolean chgChk()
	{
		this.supplier.putLog("[PPC]","[FuncPanel]","chgChk");

		// The answer comes from the selected tab only.
		int tabIndex = tabbedPanel.getSelectedIndex();

		return childPanels[tabIndex].chgChk();

	}
	//-------------------------------------------------
	// （主にﾘｽﾄ以外REFRESH時）
	//-------------------------------------------------
	public boolean rmvChk()
	{
		this.supplier.putLog("[PPC]","[FuncPanel]","rmvChk");

		int tabIndex = tabbedPanel.getSelectedIndex();

		// Answers with the selected tab's chgTab, the same check that tabStateChanged uses before
		// leaving a tab.
		return childPanels[tabIndex].chgTab();

	}
	//=================================================
	//  ごみ取り
	//=================================================
	public void rmvObj()
	{
		// Every child is released first, and then the tab pane and the child array are dropped;
		// afterwards only comboItemChanged checks for the cleared tabbedPanel.
		for(int i = FIRST_PANEL; i < this.childPanels.length; i++)
		{
			childPanels[i].rmvObj();
		}
		//ここではまだｶﾚﾝﾄのｲﾝｽﾀﾝｽを使用しているのでnullﾁｪｯｸしない
		tabbedPanel  = null;
		this.childPanels = null;

	}

	//=================================================
	//  下位のパネルに、パートナーをセット
	//=================================================
	public void setPartner(RJPPCDialog partner)
	{
		// Both tabs get the same partner dialog, whichever one is selected.
		portTabPanel.setPartner(partner);
		wwnTabPanel.setPartner(partner);
	}
	//=================================================
	//  コンボボックス入力変更時に呼び出されるコールバック
	//=================================================
	//  そのアイテムの処理を下位モジュール（サブTabPanel）に対して要求
	//=================================================
	public void comboItemChanged(int index)
	{
		// Index -1 means no combo item is selected, so nothing is sent.
		if( index == -1 )
			return ;

		if( tabbedPanel == null )
			return; //Disposeで無効

		int tabbedPanelIndex = tabbedPanel.getSelectedIndex();

		// The selected tab index picks the cast; e.g. with the WWN tab at index 1, choosing the
		// third combo item calls listComboBoxChanged(2) on the WWN panel.
		if (tabbedPanelIndex == INIT_TAB_PORT)
			((RJPPCPortTabPanel)this.childPanels[tabbedPanelIndex]).listComboBoxChanged(index);
		else if(tabbedPanelIndex == INIT_TAB_WWN)
			((RJPPCWWNTabPanel)this.childPanels[tabbedPanelIndex]).listComboBoxChanged(index);

	}
	//=================================================
	//	RJFncPanelからの呼び出しに対する親への伝達
	//=================================================
	public void progressStart()
	{
		// Progress display belongs to the parent function panel; this panel only passes the call
		// on.
		this.parentFuncPanel.progressStart();
	}
	//-------------------------------------------------
	public void progressStop()
	{
		this.parentFuncPanel.progressStop();
	}
	//=================================================
	//	データ管理コールバック
	//=================================================
	public void endRequest(int reqCode)
	{

		// Request code 9 cancels the supplier, tells the parent with a wait cursor shown, and
		// returns before the cursor reset and forced-close check below.
		if(reqCode == 9)
		{
			try{
				this.supplier.waitCursor(this);

				//スイッチ切替の終了処理
				supplier.cancel();

				this.parentFuncPanel.endRequest(reqCode);

			}
			finally
			{
				this.supplier.defaultCursor(this);
			}
			return;
		}

		// Request code 7 cancels the supplier and clears its centre component, then goes on
		// through the common path.
		if(reqCode == 7)
		{
			this.supplier.cancel();

			this.supplier.setCenterCompo(null);
		}

		//自ダイアログのカーソルをデフォルトに戻す
		RJCom.forceDefCursol(this);

		// When the parent's end status for this code is above 1, the dialog is closed by force
		// before the parent is told.
		if( this.parentFuncPanel.getEndMngSts(reqCode) > 1 ) {
			this.m_ParentDialog.windowForcedClosing(reqCode);
		}

		//親に通達
		this.parentFuncPanel.endRequest(reqCode);

		return;
	}
	//=================================================
	//
	//	REFRESHEDの後処理
	//
	//=================================================
	public void refreshEnd(boolean isCtlEnable, int errlv)
	{
		this.supplier.putLog("PPC","refend","start errlevel:" + errlv);
		parentFuncPanel.refreshEnd( isCtlEnable, errlv );

		// The owner is only disabled again while the dialog is still visible, so a hidden dialog
		// leaves its owner usable.
		Window owner = m_ParentDialog.getOwner();
		if( owner != null && m_ParentDialog.isVisible() )
		{
			this.supplier.putLog("[PPC]","refreshEnd"," baseLock yes level:" + errlv);
			owner.setEnabled(false);
		}
		else
		{
			this.supplier.putLog("[PPC]","refreshEnd"," baseNoLock  level:" + errlv);
		}

		return;
	}
	//=================================================
	//
	//	自動更新中取得
	//
	//=================================================
	public	boolean isAutoRefresh()
	{
		// Auto-refresh state is kept by the parent function panel, not here.
		return parentFuncPanel.isAutoRefresh();
	}
	//=================================================
	//
	//	ステータスラベル
	//
	//=================================================
	public	JLabel	getStsLabel()
	{
		// Gives callers the status label on the title board's east side.
		return m_StsLabel;
	}

	//=================================================
	//
	//　コンボボックスセット
	//
	//=================================================
	public void setComboBox()
	{
		if(comboBox != null)
		{
			// Items are read through getComboItems, index 0 is selected first, and each change
			// goes to comboItemChanged.
			comboBox.setItems(getComboItems(), 0, new RJaComboItemListener(){
				public void comboItemStateChanged(int index){comboItemChanged(index);}});
		}
	}
	//=================================================
	//
	//　コンボボックスインデックス取得
	//
	//=================================================
	public int getSelectedIndex()
	{
		// Index of the current combo item, in the order of comboItems.
		return comboBox.getSelectedIndex();
	}
	//=================================================
	//
	//　コンボボックスアイテム取得
	//
	//=================================================
	protected Object[] getComboItems()
	{
		// setComboBox reads the combo items through this method.
		return	this.comboItems;
	}
	//=================================================
	//
	//　Mode Recovery取得
	//
	//=================================================
	public boolean getModeRecovery(){
		// Recovery mode is read from the parent function panel.
		return parentFuncPanel.getModeRecovery();
	}
}
