/*
 * Shows a tab with two tables, one above the other: the upper table lists the client entries
 * fetched through the data controller, and the lower one lists the preset entries the user has
 * staged for them. The constructor wraps the inherited data control in an RJXrcDataCtrl. jbInit
 * then calls initString, so that every caption exists before a widget reads it, and afterwards
 * lays out the panels and wires the buttons, popup menus and mouse listeners. showPanel fetches
 * the data and calls initDisplay, which rebuilds both tables through makeTable and refreshes the
 * count label and the buttons. The popup actions open the option dialog or delete presets and then
 * redraw; Apply sends the staged presets through the controller, and Cancel discards them. Every
 * step shares the dataCtrl field, which rmvObj sets to null, so no handler may run after rmvObj.
 */
package lanvivan.client.xrc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComTableParser;
import lanvivan.client.com.RJComTableSorter;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import lanvivan.client.com.restoreview.RestoreViewException;
import lanvivan.client.com.restoreview.UnsupportedComponentException;
import lanvivan.client.com.restoreview.ViewRestorer;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.client.hpav.pav.RJMfChildPanel;
import lanvivan.serverux.dataimpl.XRCdataClpr;

/**
 * 概要<BR>
 * XRC Main
 * 
 */
public class RJXrcMainPnl extends RJcTabPanel implements RJMfChildPanel,RJXrcMacro{

    /**
     * データコントローラ<BR>
     * <BR>
     */
    RJXrcDataCtrl dataCtrl;

    /**
     * トレースキー
     * <p>
     * <b>目的</b><br>
     * ログ出力用トレースキーを設定する<br>
     * <br>
     * <b>調整方法</b><br>
     * トレースしたいトレースキーが<br>
     * デフォルトと異なる場合に変更する<br>
     * <br>
     * <b>その他</b><br>
     * 無し<br>
     */
    final String szTrcKey = "MainPnl";
    /**
     * setModify sets this to true when it switches to modify mode and to false when it switches to
     * view mode.
     */
    private boolean bRefresh = true;

    /**
     * These are the column indexes used to place each cell in a row array. They must follow the
     * header order built in initString: client 0, LV2 threshold 1, block option 2, do-not-block 3,
     * sleep 4, timer 5, SIM 6, suspend 7.
     */
    final int CL_CLPR_ID = 0;		/** クライアント情報                 */
    final int CL_LM2_ID	= 1;		/** LV2しきい値情報           */
    final int CL_DEV_BLK_ID = 2;	/** 動作抑制モード           */
    final int CL_DNT_BLK_ID = 3;	/** 通信帯域 Qos値制限しきい値情報       */
    final int CL_SLEEP_ID = 4;		/** LV1モード動作情報    */
    final int CL_TIMER_ID = 5;		/** LV1スリープ時間情報         */
    final int CL_SIM_ID	= 6;		/** LV2モード中の同期設定  */
    final int CL_SUSPEND_ID	= 7;	/** クライアント動作抑制情報            */

    /**
     * m_DetailMenu_actionPerformed reads the code cell of the selected preset row from this column
     * index.
     */
    final int CL_CODE_ID	= 8;		/** コード                           */

  	/** クラスカラムのサイズ(幅) */
  	final int CL_SIZE_WIDE	= 90;



    /**
     * Saves the main table's column view before makeMainTable replaces the table model, and
     * restores it afterwards. It is created at the end of jbInit and released in rmvObj.
     */
    private ViewRestorer tblRestorer;
    /**
     * This parser is handed to tblRestorer. jbInit gives it szMainColumn as the columns to search,
     * so the restorer matches columns by their header text.
     */
    private RJComTableParser tblParser = new RJComTableParser();

    //カラムの並び順
    String[] szMainColumn = null;
    /**
     * Headers of the preset table. They use the same captions and order as szMainColumn, so the
     * CL_*_ID indexes fit both tables.
     */
    String[] szPreColumn = null;



    //クラスカラム情報
    RJDataWndInf CL_CLPR		 = null;
    /**
     * initString fills these caption holders from dataCtrl.getGuidClass, and their guidance text
     * becomes the column headers. They stay null until jbInit has run.
     */
    RJDataWndInf CL_LM2			 = null;
    RJDataWndInf CL_SLEEP		 = null;
    RJDataWndInf CL_TIMER		 = null;
    RJDataWndInf CL_SIM			 = null;
    RJDataWndInf CL_SUSPEND	   	 = null;
    RJDataWndInf CL_DEV_BLK 	 = null;
    RJDataWndInf CL_DNT_BLK 	 = null;
    RJDataWndInf CL_CODE 		 = null;

    /**
     * Tab caption. getTabLabel returns its text, and setEnabled uses that text to find this
     * panel's tab in the parent pane.
     */
    RJDataWndInf TAB_TITLE 		 = null;

    /**
     * Captions for the title, buttons, menu items and preset labels. jbInit reads them right after
     * initString fills them.
     */
    RJDataWndInf PNL_TITLE		 = null;
    RJDataWndInf CMP_BTN_APPLY	 = null;
    RJDataWndInf CMP_BTN_CANCEL	 = null;
    RJDataWndInf CMP_MENU_CHGOPT = null;
    RJDataWndInf CMP_MENU_EDIT 	 = null;
    RJDataWndInf CMP_MENU_DEL 	 = null;
    RJDataWndInf CMP_MENU_DTL = null;
    RJDataWndInf CMP_LBL_PRE_TITLE	= null;
    RJDataWndInf CMP_LBL_PRE_KIND	= null;

    FlowLayout flowLayout1 = new FlowLayout();

    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    Border border1;
    Border border2;
    Border border3;
    Border border4;
    Border border5;
    Border border6;
    /**
     * Built in jbInit only after initString, because it needs the text of PNL_TITLE.
     */
    RJXrcTitlePnl m_TitlePnl;
    JPanel m_CtrlPnl = new JPanel();
    JPanel m_BtnPnl = new JPanel();
    JPanel m_MainTblBkPnl = new JPanel();
    JPanel m_PresetInfPnl = new JPanel();
    JPanel m_PresetTblBkPnl = new JPanel();
    JButton m_ApplyBtn = new JButton();
    JButton m_CancelBtn = new JButton();
    /**
     * The popups never stay in the component tree. Each mouse handler adds its popup to the
     * clicked table just to show it and removes it again right after.
     */
    JPopupMenu m_MainTblPopup = new JPopupMenu();
    JPopupMenu m_PresetTblPopup = new JPopupMenu();
    JMenuItem m_ChgOptMenu = new JMenuItem();
    JMenuItem m_EditMenu = new JMenuItem();
    JMenuItem m_DeleteMenu = new JMenuItem();
    JMenuItem m_DetailMenu = new JMenuItem();
    JScrollPane m_PresetTblScrPane = new JScrollPane();
    JScrollPane m_MainTblScrPane = new JScrollPane();
    JSplitPane m_TableSpltPane = new JSplitPane();
    JTable m_MainTbl = new JTable();
    JTable m_PresetTbl = new JTable();
    JLabel m_PresetInf = new JLabel();
    JLabel m_PreTitleLbl = new JLabel();

    /**
     * RJXrcMainPnl コンストラクタ<BR>
     * <BR>
     */
    public RJXrcMainPnl()
    {
        // Any exception from building the controller or the UI is printed and swallowed, so the
        // constructor still returns a panel even when setup stopped partway.
        try {
            //data init
            dataCtrl = new RJXrcDataCtrl(this.getDataCtl());


            // Must run after dataCtrl is assigned, because initString and every colour lookup in
            // jbInit go through dataCtrl.
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    void jbInit() throws Exception
    {
        //str init
        initString();

        // initString has run by this point, so PNL_TITLE is set.
        m_TitlePnl = new RJXrcTitlePnl(PNL_TITLE.getGuidance());
        m_TitlePnl.setMarkColor(dataCtrl.CMN_TITLE_MARKCLR.getColor());



        // Four-pixel empty insets pad the panel and the two table backgrounds.
        border1 = BorderFactory.createEmptyBorder(4,4,4,4);
        border2 = BorderFactory.createEmptyBorder(4,4,4,4);
        border3 = BorderFactory.createEmptyBorder(4,4,4,4);
        border4 = BorderFactory.createEmptyBorder(4,4,4,4);
        // A left-only four-pixel inset indents the preset count label and the preset title label.
        border5 = BorderFactory.createEmptyBorder(0, 4, 0, 0);
        border6 = BorderFactory.createEmptyBorder(0, 4, 0, 0);
        this.setLayout(borderLayout1);
        this.setBorder(border2);
        this.setBackground(dataCtrl.CMN_PNL_BGCLR.getColor());
        m_CtrlPnl.setLayout(borderLayout2);
        m_BtnPnl.setOpaque(false);
        m_BtnPnl.setPreferredSize(new Dimension(10, 36));
        m_BtnPnl.setLayout(flowLayout1);
        m_ApplyBtn.setBackground(dataCtrl.CMN_BTN_BGCLR.getColor());

        m_ApplyBtn.setEnabled(true);
        m_ApplyBtn.setFont(RJComFont.buttonFont);
        m_ApplyBtn.setPreferredSize(new Dimension(90, 24));
        m_ApplyBtn.setText(CMP_BTN_APPLY.getGuidance());
        m_ApplyBtn.setToolTipText(CMP_BTN_APPLY.getGuidance());
        m_ApplyBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                m_ApplyBtn_actionPerformed(e);
            }
        });
        m_CancelBtn.setBackground(dataCtrl.CMN_BTN_BGCLR.getColor());

        m_CancelBtn.setFont(RJComFont.buttonFont);
        m_CancelBtn.setPreferredSize(new Dimension(90, 24));
        m_CancelBtn.setText(CMP_BTN_CANCEL.getGuidance());
        m_CancelBtn.setToolTipText(CMP_BTN_CANCEL.getGuidance());
        m_CancelBtn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                m_CancelBtn_actionPerformed(e);
            }
        });
        // Right alignment puts Apply and Cancel at the bottom-right of the panel.
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        m_ChgOptMenu.setFont(RJComFont.menuFont);
        m_ChgOptMenu.setText(CMP_MENU_CHGOPT.getGuidance());
        m_ChgOptMenu.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                m_ChgOptMenu_actionPerformed(e);
            }
        });
        m_EditMenu.setFont(RJComFont.menuFont);
        m_EditMenu.setText(CMP_MENU_EDIT.getGuidance());
        m_EditMenu.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                m_EditMenu_actionPerformed(e);
            }
        });
        m_DeleteMenu.setFont(RJComFont.menuFont);
        m_DeleteMenu.setText(CMP_MENU_DEL.getGuidance());
        m_DeleteMenu.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                m_DeleteMenu_actionPerformed(e);
            }
        });
        m_MainTblBkPnl.setLayout(borderLayout4);
        m_MainTblBkPnl.setBackground(dataCtrl.CMN_LBL_BG.getColor());
        m_MainTblBkPnl.setBorder(border3);

        // The mouse listeners on the preset table and on its header come from helper classes that
        // are given this panel.
        m_PresetTbl.addMouseListener(new RJXrcMainPnlClosure6(this));
        m_PresetTbl.getTableHeader().addMouseListener(new RJXrcMainPnlClosure7(this));
        m_PresetInfPnl.setBackground(dataCtrl.CMN_INFLBL_BG.getColor());
        m_PresetInfPnl.setPreferredSize(new Dimension(10, 28));
        m_PresetInfPnl.setLayout(borderLayout3);
        // Vertical split: the main table background goes on top and the preset background goes
        // below. The divider is four pixels thick and is set 300 pixels from the top at the end of
        // jbInit.
        m_TableSpltPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        m_TableSpltPane.setOpaque(false);
        m_TableSpltPane.setDividerSize(4);

        m_MainTbl.addMouseListener(new RJXrcMainPnlClosure8(this));
        m_MainTbl.getTableHeader().addMouseListener(new RJXrcMainPnlClosure9(this));
        m_PresetTblBkPnl.setLayout(borderLayout5);
        m_PresetTblBkPnl.setBackground(dataCtrl.CMN_LBL_BG.getColor());
        m_PresetTblBkPnl.setBorder(border4);
        m_PresetInf.setFont(RJComFont.labelFont);
        m_PresetInf.setBorder(border5);
        m_PresetInf.setOpaque(false);
        m_PresetInf.setText(CMP_LBL_PRE_KIND.getGuidance());
        m_PreTitleLbl.setBackground(dataCtrl.CMN_MIDTTL_BG.getColor());
        m_PreTitleLbl.setForeground(dataCtrl.CMN_MIDTTL_FG.getColor());
        m_PreTitleLbl.setBorder(border6);
        m_PreTitleLbl.setOpaque(true);
        m_PreTitleLbl.setFont(RJComFont.labelFont);
        m_PreTitleLbl.setPreferredSize(new Dimension(100, 24));
        m_PreTitleLbl.setText(CMP_LBL_PRE_TITLE.getGuidance());
        m_DetailMenu.setText(CMP_MENU_DTL.getGuidance());
        m_DetailMenu.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                m_DetailMenu_actionPerformed(e);
            }
        });
        m_DetailMenu.setFont(RJComFont.menuFont);
        this.add(m_TitlePnl, BorderLayout.NORTH);
        this.add(m_CtrlPnl, BorderLayout.CENTER);
        m_CtrlPnl.add(m_TableSpltPane, BorderLayout.CENTER);
        // "top" and "bottom" are JSplitPane's constraint strings for its two sides.
        m_TableSpltPane.add(m_MainTblBkPnl, "top");
        m_MainTblBkPnl.add(m_MainTblScrPane, BorderLayout.CENTER);
        m_TableSpltPane.add(m_PresetTblBkPnl, "bottom");
        // Adding the table to the viewport makes it the scroll pane's view.
        m_MainTblScrPane.getViewport().add(m_MainTbl, null);
        m_PresetTblBkPnl.add(m_PresetTblScrPane, BorderLayout.CENTER);
        m_PresetTblBkPnl.add(m_PresetInfPnl, BorderLayout.SOUTH);
        m_PresetInfPnl.add(m_PresetInf, BorderLayout.CENTER);
        m_PresetTblBkPnl.add(m_PreTitleLbl, BorderLayout.NORTH);
        m_PresetTblScrPane.getViewport().add(m_PresetTbl, null);
        this.add(m_BtnPnl, BorderLayout.SOUTH);
        m_BtnPnl.add(m_ApplyBtn, null);
        m_BtnPnl.add(m_CancelBtn, null);
        // The main table's popup offers only Change Option, while Edit and Delete belong to the
        // preset table's popup.
        m_MainTblPopup.add(m_ChgOptMenu);
        m_PresetTblPopup.add(m_EditMenu);
        m_PresetTblPopup.add(m_DeleteMenu);
        m_TableSpltPane.setDividerLocation(300);

        // By now initString has filled szMainColumn, so the parser gets the real header captions
        // rather than null.
        tblRestorer = new DefaultTableViewRestorer();
        tblRestorer.setComponentParser(tblParser);
        tblParser.setColumnToSearch(szMainColumn);
    }

    /**
     * 概要<BR>
     * 文字列情報の初期化を行う<BR>
     * <BR>
     */
    void initString(){



	  //?文字列IDの抜け落ちがないようにすること
		/** クラスカラム情報テーブル */
        CL_CLPR		= dataCtrl.getGuidClass("CL_CLPR",		"CLPR");	//CLPR
        // Each call passes a string ID together with a default English text, and keeps the
        // returned object whose getGuidance text the panel displays.
        CL_LM2		= dataCtrl.getGuidClass("CL_LM2",		"LV2 THD");	//LV2 THD
        CL_SLEEP	= dataCtrl.getGuidClass("CL_SLEEP",		"LV1 Sleep");	//LV1 Sleep
        CL_TIMER	= dataCtrl.getGuidClass("CL_TIMER",		"Sleep Time");	//Sleep Time
        CL_SIM		= dataCtrl.getGuidClass("CL_SIM",		"LV1 SIM");	//LV1 SIM
        CL_SUSPEND	= dataCtrl.getGuidClass("CL_SUSPEND",	"LV2 Suspend");	//LV2 Suspend
        CL_DEV_BLK	= dataCtrl.getGuidClass("CL_DEV_BLK",	"Block Option");	//Block Option
        CL_DNT_BLK	= dataCtrl.getGuidClass("CL_DNT_BLK",	"Donot Block(Vol LV)");	//Donot Block(Vol LV)
        CL_CODE	= dataCtrl.getGuidClass("CL_CODE",	"Code");	//Code
        /** タブ名称 */
        TAB_TITLE	= dataCtrl.getGuidClass("TAB_TITLE",	"XRC");	//XRC
        /** パネル名称 */
        PNL_TITLE	= dataCtrl.getGuidClass("PNL_TITLE",	"XRC Option");	//XRC Option
        /** apply */
        CMP_BTN_APPLY	= dataCtrl.getGuidClass("CMP_BTN_APPLY",	"Apply");	//Apply
        /** cancel */
        CMP_BTN_CANCEL	= dataCtrl.getGuidClass("CMP_BTN_CANCEL",	"Cancel");	//Cancel
        /** edit(row) */
        CMP_MENU_CHGOPT	= dataCtrl.getGuidClass("CMP_MENU_CHGOPT",	"Change Option");	//Change Option
        /** modify(row) */
        CMP_MENU_EDIT	= dataCtrl.getGuidClass("CMP_MENU_EDIT",	"Modify");	//Modify
        /** delete(row) */
        CMP_MENU_DEL	= dataCtrl.getGuidClass("CMP_MENU_DEL",	"Delete");	//Delete
        /** detail */
        CMP_MENU_DTL	= dataCtrl.getGuidClass("CMP_MENU_DTL",	"Detail");	//Detail
        /** preset title */
        CMP_LBL_PRE_TITLE	= dataCtrl.getGuidClass("CMP_LBL_PRE_TITLE",	"Preset");	//Preset
        /** count */
        CMP_LBL_PRE_KIND	= dataCtrl.getGuidClass("CMP_LBL_PRE_KIND",	"Preset : ");	//Preset :



        //主テーブル列見出し情報
        	szMainColumn = new String[]
        	{		  CL_CLPR.getGuidance()		/** クライアント情報                 */
					, CL_LM2.getGuidance()		/** LV2しきい値情報           */
					, CL_DEV_BLK.getGuidance()	/** 動作抑制モード           */
					, CL_DNT_BLK.getGuidance()	/** 通信帯域 Qos値制限しきい値情報       */
					, CL_SLEEP.getGuidance()	/** LV1モード動作情報    */
					, CL_TIMER.getGuidance()	/** LV1スリープ時間情報         */
					, CL_SIM.getGuidance()		/** LV2モード中の同期設定  */
					, CL_SUSPEND.getGuidance()	/** クライアント動作抑制情報                   */
        	};

        //プリセット情報
        	szPreColumn = new String[] {
					CL_CLPR.getGuidance()			/** クライアント情報                 */
					, CL_LM2.getGuidance()		/** LV2しきい値情報           */
					, CL_DEV_BLK.getGuidance()	/** 動作抑制モード           */
					, CL_DNT_BLK.getGuidance()	/** 通信帯域 Qos値制限しきい値情報       */
					, CL_SLEEP.getGuidance()	/** LV1モード動作情報    */
					, CL_TIMER.getGuidance()	/** LV1スリープ時間情報         */
					, CL_SIM.getGuidance()		/** LV2モード中の同期設定  */
					, CL_SUSPEND.getGuidance()	/** クライアント動作抑制情報                   */
					                     };



    }

    /**
     * 概要<BR>
     * タブ名称を返す<BR>
     * <BR>
     * @return タブ名称
     */
    public String getTabLabel()
    {
        // Also used to locate this tab by title, so the text must stay equal to the title the tab
        // was added under.
        return TAB_TITLE.getGuidance();
    }

    /**
     * 概要<BR>
     * 囲い枠の色を返す<BR>
     * <BR>
     * @return 囲い枠の色
     */
    public Color getBorderColor()
    {
        // The border colour comes from the controller's shared settings.
        return dataCtrl.CMN_BDR_CLR.getColor();
    }

    /**
     * 概要<BR>
     * タブ有効状態設定<BR>
     * <BR>
     * pane   ：親のタブペイン<BR>
     */
    public void setEnabled(JTabbedPane pane)
    {
        int selected_pane;

        // The tab is found by its title text, so getTabLabel must match the title the parent pane
        // shows.
        selected_pane = pane.indexOfTab(getTabLabel());

        // The tab is enabled exactly when the controller's getPpStat is true, and disabled
        // otherwise.
        if (dataCtrl.getPpStat())
        {
            pane.setEnabledAt( selected_pane,true);
        }else
        {
            pane.setEnabledAt( selected_pane,false);
        }
    }

    /**
     * 概要<BR>
     * 画面表示処理<BR>
     * <BR>
     * @param merge : 再表示フラグ<BR>
     * true :再表示時  false:初期表示時<BR>
     *
     * @return 成否フラグ<BR>
     * false:処理失敗<BR>
     * true:処理成功<BR>
     */
    public boolean showPanel(boolean merge)
    {
        // Called before any data is fetched, with false.
        setEnableGLPRCmb(false);

        ArrayList allClpr  = new ArrayList();
        boolean b_success = true;

        // When merge is false, initPresetData first discards the staged presets, so a first
        // display starts with none.
        dataCtrl.putLog(szTrcKey, "showPanel start" );

        //初期表示処理の場合
        if(!merge){
            //プリセットデータの作成
            dataCtrl.initPresetData();
        }

        //Enabled Control of TopFrame
        setEnabledTopFrame(false);

        // The top frame stays disabled while the data is fetched. On an exception the method
        // returns false without re-enabling it and leaves recovery to internalErrProcess.
        try
        {
            //クライアント情報の取得
            allClpr	= dataCtrl.getXrcDataInstruction(this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            dataCtrl.putLog(szTrcKey, "Exception occured!(get)" );
            //内部エラー時処理
            dataCtrl.internalErrProcess(this);
            return false;
        }

        //Enabled Control of TopFrame
        setEnabledTopFrame(true);

        // A null or empty result means success. A non-empty list carries an error code at index 0
        // and a sub-code at index 1, which pick the message to show and the error level passed to
        // endRequest.
        if (allClpr == null || allClpr.size() == 0)
        {
            //画面表示処理
            initDisplay();

        }
        else
        {
            //エラーが存在した場合の処理
            Integer errCode		= (Integer)allClpr.get( 0 );
            // Assumes the error list has at least two Integer elements.
            Integer errSubCode	= (Integer)allClpr.get( 1 );

            //エラー情報を表示
            dataCtrl.showMessage(errCode.intValue(), errSubCode.intValue(), this ,0);
            endRequest(dataCtrl.getMsg(errCode.intValue(), errSubCode.intValue()).getErrorLevel());
        }

        // Stays true on the error-message path as well; only the exception path returns false.
        return b_success;
    }


    /**
     * 概要<BR>
     * 離脱チェック<BR>
     * <BR>
     * @return true：離脱可能<BR>
     * 	false:離脱不可能(再フォーカス)<BR>
     */
    public boolean chkSts()
    {
        // Returns true only when at least one preset is staged. A null or empty preset list gives
        // false.
        ArrayList  presetData=null;
        boolean b_success = false;

        presetData = dataCtrl.getPresetData();

        if(presetData!= null && presetData.size() != 0)
        {
            b_success = true;
        }


        return b_success;
    }

    /**
     * 概要<BR>
     * タブ切り替え時の処理を行う<BR>
     * <BR>
     * @return 成否フラグ<BR>
     * false:処理失敗<BR>
     * true:処理成功<BR>
     */
    public boolean chgTab()
    {
        // Hides both popups first, so neither stays on screen after the tab changes.
        ArrayList  presetData=null;
        boolean b_success = true;

        presetData = dataCtrl.getPresetData();

        m_MainTblPopup.setVisible(false);
        m_PresetTblPopup.setVisible(false);

        // With presets staged, message 9107 is shown with option type 1. A reply of 1 keeps the
        // presets and returns false; any other reply clears them and returns true.
        if(presetData!= null && presetData.size() != 0)
        {
            //プリセットリストのクリア処理
            if(dataCtrl.showMessage( 9107, this ,1) == 1 ){
                //初期化をしない場合
                b_success = false;
            }else
            {
                //プリセットデータ初期化
                dataCtrl.initPresetData();
            }

        }

        return b_success;

    }

    /**
     * 概要<BR>
     * データ更新可能・不能を設定する<BR>
     * <BR>
     * @param bGLCM true：データ更新可能<BR>
     * 	false:データ更新不能<BR>
     * @return boolean true：処理成功<BR>
     * false:処理失敗<BR>
     */
    public boolean setModify( boolean bGLCM )
    {
        // The inherited check runs first, and a failure returns before bRefresh or the buttons
        // change.
        if (!super.setModify( bGLCM))
        {
            dataCtrl.putLog(szTrcKey,"setModify:Super class error. return." );
            return false;
        }

        if (bGLCM)
        {
            bRefresh = true;
            dataCtrl.putLog(szTrcKey,"setModify:Change to Modify mode" );
            // In modify mode the buttons follow the controller's getNowMode. In view mode both are
            // forced off by passing false.
            initButton(dataCtrl.getNowMode());
        }else{
            bRefresh = false;
            dataCtrl.putLog(szTrcKey,"setModify:Change to View mode." );

            initButton(bGLCM);
        }

        return true;
    }

    /**
     * 概要<BR>
     * オブジェクトを解放する<BR>
     * <BR>
     */
    public void rmvObj()
    {
        //列のリストアのパージ
        tblRestorer.releaseSavedViewComponent();

        // The saved view must be released before the reference is dropped. After this method, no
        // handler that touches tblRestorer or dataCtrl may run.
        tblRestorer = null;

        //並び順のヌルクリア
        szMainColumn = null;
        szPreColumn = null;

        dataCtrl = null;

        super.rmvObj();
    }

    /**
     * 概要<BR>
     * コンポーネント情報のクリアを行う<BR>
     * <BR>
     */
    void clearComponentData(){

        //列のリストアのクリア
        tblRestorer.releaseSavedViewComponent();

        //クライアント情報

        RJXrcCellDat[][] cellDat = new RJXrcCellDat[0][0];

        //クライアント情報のクリア
        makeTable(cellDat, this.szMainColumn, m_MainTbl);

        //プリセット情報のクリア
        dataCtrl.initPresetData();

        //プリセット情報がNULLであることを設定
        makeTable(cellDat, this.szPreColumn, m_PresetTbl);

        //プリセット情報の表示
        initPresetInfo();

        //ボタン制御　apply cancel ×
        initButton(false);

    }

    /**
     * 概要<BR>
     * メイン画面表示処理<BR>
     * <BR>
     * @return 0　処理成功<BR>
     */
    int initDisplay(){

        // Always returns 0. The main table is built first and reads isPresetData for its row
        // styles, so it reflects the presets as staged right now.
        int iRet = 0;

        makeMainTable();

        // Fills the lower table from the controller's current preset list.
        makePresetTable();

        // Refreshes the count label after both tables are rebuilt.
        initPresetInfo();

       	// Buttons are enabled when the controller's getNowMode is true.
       	initButton(dataCtrl.getNowMode());

        return iRet;
    }

    /**
     * 概要<BR>
     * ボタンの有効状態を設定する<BR>
     * <BR>
     * @param isEnable プッシュボタンの状態<BR>
     */
    void initButton(boolean isEnable){

        // Apply and Cancel always share one enabled state.
        m_ApplyBtn.setEnabled(isEnable);
        m_CancelBtn.setEnabled(isEnable);
    }

    /**
     * 概要<BR>
     * プリセット情報数/XRCクライアント情報数を設定する<BR>
     * <BR>
     */
    void initPresetInfo(){

        // Builds the caption followed by the preset count, a slash and the client count. With the
        // default caption, 2 presets and 10 clients, it reads "Preset : 2/10". Both lists are
        // assumed non-null.
        StringBuffer stBuf = new StringBuffer();
        ArrayList xrcClprInf = dataCtrl.getXrcAllClprInf();
        ArrayList presetData = dataCtrl.getPresetData();

        stBuf.append(CMP_LBL_PRE_KIND.getGuidance());
        stBuf.append(presetData.size());
        stBuf.append("/");
        stBuf.append(xrcClprInf.size());

        m_PresetInf.setText(stBuf.toString());
    }


    /**
     * 概要<BR>
     * クライアント情報テーブルモデルを作成する<BR>
     * <BR>
     * @param xrcClprInf XRCdataClprオブジェクトのクライアント情報<BR>
     * @return RJXrcCellDat[][] RJXrcCellDatオブジェクトの二次元配列<BR>
     */
    RJXrcCellDat[][] makeMainTableData(ArrayList xrcClprInf) {
        // A null or empty list gives a 0 by 0 array. Otherwise each row gets szMainColumn.length
        // cells, and each cell holds a display string plus the raw int from setCellData, which the
        // menu handlers read back.
        RJXrcCellDat[][] rows = null;

        if(xrcClprInf == null || xrcClprInf.size() == 0){
            rows = new RJXrcCellDat[0][0];
        }else{
            rows = new RJXrcCellDat[xrcClprInf.size()][this.szMainColumn.length];

            for(int iCounter = 0; iCounter < xrcClprInf.size(); iCounter++){
                int style = 0;
                XRCdataClpr entry = (XRCdataClpr)xrcClprInf.get(iCounter);

                //プリセット済みの行はスタイルを変更
                if(dataCtrl.isPresetData(entry.iClprNum)){
                    // Rows whose client number is already staged as a preset get style 17 and all
                    // other rows get 16. The value is passed unchanged to every cell of the row.
                    style = 17;
                }else{
                    style = 16;
                }

                // The cell shows the client name but stores the client number. The handlers use
                // that stored number to look up the entry again.
                rows[iCounter][CL_CLPR_ID] = new RJXrcCellDat(dataCtrl.getClprName(entry.iClprNum), 0, style);
                rows[iCounter][CL_CLPR_ID].setCellData(entry.iClprNum);

                rows[iCounter][CL_LM2_ID] = new RJXrcCellDat(dataCtrl.getRateString(entry.iLimit2), 0, style);
                rows[iCounter][CL_LM2_ID].setCellData(entry.iLimit2);

                rows[iCounter][CL_SLEEP_ID] = new RJXrcCellDat(dataCtrl.getSwitchString(entry.iSleepFlg), 0, style);
                rows[iCounter][CL_SLEEP_ID].setCellData(entry.iSleepFlg);

                rows[iCounter][CL_TIMER_ID] = new RJXrcCellDat(dataCtrl.getTimeString(entry.iSleepTimer), 0, style);
                rows[iCounter][CL_TIMER_ID].setCellData(entry.iSleepTimer);

                rows[iCounter][CL_SIM_ID] = new RJXrcCellDat(dataCtrl.getSwitchString(entry.iSimReport), 0, style);
                rows[iCounter][CL_SIM_ID].setCellData(entry.iSimReport);

                rows[iCounter][CL_SUSPEND_ID] = new RJXrcCellDat(dataCtrl.getSwitchString(entry.iSuspend), 0, style);
                rows[iCounter][CL_SUSPEND_ID].setCellData(entry.iSuspend);

                rows[iCounter][CL_DEV_BLK_ID] = new RJXrcCellDat(dataCtrl.getBlockOptionString(entry.iDevBlock), 0, style);
                rows[iCounter][CL_DEV_BLK_ID].setCellData(entry.iDevBlock);

                rows[iCounter][CL_DNT_BLK_ID] = new RJXrcCellDat(dataCtrl.getSwitchString(entry.iDontBlock), 0, style);
                rows[iCounter][CL_DNT_BLK_ID].setCellData(entry.iDontBlock);

            }
        }


        return rows;
    }
    /**
     * 概要<BR>
     * プリセットテーブルモデルを作成する<BR>
     * <BR>
     * @param presetData XRCdataClprオブジェクトのプリセット情報<BR>
     * @return RJXrcCellDat[][] RJXrcCellDatオブジェクトの二次元配列<BR>
     */
    RJXrcCellDat[][] makePresetTableData(ArrayList presetData) {
        // Same layout as makeMainTableData, except that every preset row uses style 16.
        RJXrcCellDat[][] rows = null;

        if(presetData == null || presetData.size() == 0){
            rows = new RJXrcCellDat[0][0];
        }else{
            rows = new RJXrcCellDat[presetData.size()][this.szPreColumn.length];

            for(int iCounter = 0; iCounter < presetData.size(); iCounter++){
                int style = 0;
                XRCdataClpr entry = (XRCdataClpr)presetData.get(iCounter);

                style = 16;

                rows[iCounter][CL_CLPR_ID] = new RJXrcCellDat(dataCtrl.getClprName(entry.iClprNum), 0, style);
                rows[iCounter][CL_CLPR_ID].setCellData(entry.iClprNum);

                rows[iCounter][CL_LM2_ID] = new RJXrcCellDat(dataCtrl.getRateString(entry.iLimit2), 0, style);
                rows[iCounter][CL_LM2_ID].setCellData(entry.iLimit2);

                rows[iCounter][CL_SLEEP_ID] = new RJXrcCellDat(dataCtrl.getSwitchString(entry.iSleepFlg), 0, style);
                rows[iCounter][CL_SLEEP_ID].setCellData(entry.iSleepFlg);

                rows[iCounter][CL_TIMER_ID] = new RJXrcCellDat(dataCtrl.getTimeString(entry.iSleepTimer), 0, style);
                rows[iCounter][CL_TIMER_ID].setCellData(entry.iSleepTimer);

                rows[iCounter][CL_SIM_ID] = new RJXrcCellDat(dataCtrl.getSwitchString(entry.iSimReport), 0, style);
                rows[iCounter][CL_SIM_ID].setCellData(entry.iSimReport);

                rows[iCounter][CL_SUSPEND_ID] = new RJXrcCellDat(dataCtrl.getSwitchString(entry.iSuspend), 0, style);
                rows[iCounter][CL_SUSPEND_ID].setCellData(entry.iSuspend);

                rows[iCounter][CL_DEV_BLK_ID] = new RJXrcCellDat(dataCtrl.getBlockOptionString(entry.iDevBlock), 0, style);
                rows[iCounter][CL_DEV_BLK_ID].setCellData(entry.iDevBlock);

                rows[iCounter][CL_DNT_BLK_ID] = new RJXrcCellDat(dataCtrl.getSwitchString(entry.iDontBlock), 0, style);
                rows[iCounter][CL_DNT_BLK_ID].setCellData(entry.iDontBlock);


            }
        }

        return rows;
    }

    /**
     * 概要<BR>
     * メインテーブルを作成する<BR>
     * <BR>
     */
    void makeMainTable(){
        /** クライアント情報のデータモデル */
        RJXrcCellDat [][] rows = makeMainTableData(dataCtrl.getXrcAllClprInf());


        //列のリストア(保存)
        try{
            // The column view is saved before makeTable installs a new model, since the new model
            // rebuilds the columns. A failed save is only printed, and the table is rebuilt
            // anyway.
            tblRestorer.saveViewComponent(m_MainTbl);
        }catch(UnsupportedComponentException e){
            e.printStackTrace(System.err);
        }

        //テーブルモデルの作成
        makeTable(rows,szMainColumn,m_MainTbl);

        //列のリストア(復元)
        try{
            // Restores only when a view was saved, passing 12289 as the restore mode unchanged.
            if(tblRestorer.hasSavedViewComponent()){
                tblRestorer.setRestoreMode(12289);
                tblRestorer.restoreViewComponent(m_MainTbl);
            }
        }catch(RestoreViewException e){
            e.printStackTrace(System.err);
        }
    }

    /**
     * 概要<BR>
     * プリセットテーブルを作成する<BR>
     * <BR>
     */
    void makePresetTable(){
        // Unlike the main table, the preset table is rebuilt without saving or restoring its
        // column view.
        RJXrcCellDat[][] rows = makePresetTableData(dataCtrl.getPresetData());

        makeTable(rows,szPreColumn,m_PresetTbl);
    }

    /**
     * 概要<BR>
     * テーブルモデルを作成する<BR>
     * <BR>
     * @param rows テーブル上の行<BR>
     * @param szColumn テーブル上の列<BR>
     * @param table 引数をセットするテーブル<BR>
     */
    void makeTable(RJXrcCellDat[][] rows,String[] szColumn,JTable table){
        // Returns silently if the table, the rows or the headers are null, and leaves the old
        // model in place.
        RJComEETableModel objModel = new RJComEETableModel();
        RJComTblCRenderer oRenderer = new RJComTblCRenderer();

        if(	table   == null){
            return;
        }

        if( rows    == null){
            return;
        }

        if( szColumn== null){
            return;
        }

        /** テーブルの行数 */
        objModel.setRowCount(   rows.length);
        /** テーブルの列数 */
        objModel.setColumnCount(szColumn.length);
        // setDataVector takes the header strings as column identifiers. chgTableColumnSize later
        // uses those strings to look up columns by name.
        objModel.setDataVector( rows,		  szColumn);

        // Installing the model makes the table recreate its columns from the model, which is why
        // makeMainTable saves the column view beforehand.
        table.setModel(objModel);
        table.setRowHeight(16);

        JTableHeader header = table.getTableHeader();
        // Column dragging is turned off, so view positions keep matching the model indexes used by
        // the handlers.
        header.setReorderingAllowed(false);

        /** ヘッダの領域定義 */
        Dimension d = header.getPreferredSize();
        // Only the height changes: the header keeps its preferred width and becomes 18 pixels
        // tall.
        d.height = 18;
        header.setPreferredSize(d);

        /** テーブルカラム情報モデルの取得 */
        DefaultTableColumnModel defColumnModel = (DefaultTableColumnModel)table.getColumnModel();

        // One shared renderer instance is set on every column.
        for(int iCounter=0;iCounter<szColumn.length;iCounter++)
        {
            defColumnModel.getColumn(iCounter).setCellRenderer(oRenderer);

        }

        // Runs last, because setting the model replaced the columns whose widths it adjusts.
        chgTableColumnSize(table);

    }




    /**
     * 概要<BR>
     * リストの右クリック位置のチェックを行う<BR>
     * <BR>
     * @param list  チェック対象のJTableオブジェクト<BR>
     * @param point 右クリック位置の情報を示すpointオブジェクト<BR>
     */
    public void listRClickCtrl(JTable list, Point point)
    {
        // rowAtPoint and columnAtPoint give -1 for a point outside any cell, and such clicks
        // change nothing.
        int idx, selected_num;

        /** クリック位置の行 */
        selected_num = list.rowAtPoint(point);

        /** 選択列の位置 */
        idx = list.columnAtPoint( point);

        if ( selected_num == -1 || idx == -1)
        {
            //有効な右クリック可能範囲外でのクリック
            return;
        }

        /** 選択行 */
        if (list.isRowSelected(selected_num) == false)
        {
            // A right-click on an unselected row selects only that row. A click inside an existing
            // multi-row selection keeps it, so the menu acts on all selected rows.
            list.changeSelection( selected_num, idx, false , false);
        }

    }

    /**
     * 概要<BR>
     * 列のサイズを変更する<BR>
     * <BR>
     * @param table	変更対象のJTableオブジェクト<BR>
     */

    public void chgTableColumnSize(JTable table)
    {
	    /** テーブルカラムモデルの取得 */
		TableColumnModel  tcm  = table.getColumnModel();

	    /** 列リスト */
		String[] szColumn = null;

	    /** テーブルカラムの取得 */
	    TableColumn td  = null;

		// The header list is chosen by object identity, and any table other than m_MainTbl gets
		// the preset headers.
		if (table == m_MainTbl)
		{
		    szColumn = this.szMainColumn;
		}else{
		    szColumn = this.szPreColumn;
		}

	     /** 各カラムのリストを作成 */
	     for(int iCounter=0;iCounter<szColumn.length;iCounter++)
	     {
	         /** 各カラムをテーブル情報モデル化 */
	         td = table.getColumn( szColumn[iCounter]);
	         /** テーブルカラムを情報表示幅を調整 */
	         if(iCounter == CL_SUSPEND_ID || iCounter == CL_DEV_BLK_ID){
				// Positions 7 (suspend) and 2 (block option) get 90 pixels. Position 3
				// (do-not-block) gets 112, which is 90 plus 22. Because getColumn looks columns up
				// by header text, two equal captions would resolve to the same column.
				td.setPreferredWidth(this.CL_SIZE_WIDE);
	         }
	         if(iCounter == CL_DNT_BLK_ID){
				td.setPreferredWidth(this.CL_SIZE_WIDE+22);
	         }
	     }
    }

  /**
   * 概要<BR>
   * オプション変更ダイアログを表示する<BR>
   * <BR>
   * @param clprs 表示させるオプション[]<BR>
   */
  void showOptDialog(XRCdataClpr[] clprs){

    // The option panel gets the controller and the chosen entries.
    RJXrcSetOptionPnl pnl = new RJXrcSetOptionPnl(dataCtrl, clprs);

    // The owning Frame is taken from this panel's ancestors.
    Frame frame = (Frame)SwingUtilities.getAncestorOfClass(Frame.class, this);

    // The third argument true makes the dialog modal, so show blocks until the user closes it.
    RJComModalDialog dialog = new RJComModalDialog( frame, RJComDef.DlgTitle, true );

    dialog.setResizable( false );
    // The controller's dlg field points at the dialog only while it is shown, and is cleared once
    // show returns.
    dataCtrl.dlg = dialog;
    dataCtrl.dlg.getContentPane().add(pnl, null);
    dataCtrl.dlg.pack();
    dataCtrl.dlg.setLocationRelativeTo(this);
    dataCtrl.dlg.show();
    pnl = null;
    frame = null;
    dataCtrl.dlg = null;

  }

  /**
   * 概要<BR>
   * マウスクリック操作を受け取る<BR>
   * <BR>
   *@param evt MouseEventオブジェクト<BR>
   */
  void tblhd_mouseClicked(MouseEvent evt)
  {
    // rowid first holds the click's x and colid its y. Then rowid becomes the view column at that
    // x, and colid the matching model column.
    int colid, rowid;
    JTableHeader header = (JTableHeader)evt.getSource();
    JTable table = header.getTable();
    TableColumnModel colmodel = table.getColumnModel();
    rowid = evt.getX();
    colid = evt.getY();
    rowid = colmodel.getColumnIndexAtX(rowid);
    // If the x lies past the last column, getColumnIndexAtX gives -1. JTable passes a negative
    // index through unchanged, so colid is -1 and no sort happens.
    colid = table.convertColumnIndexToModel(rowid);

    if (evt.getClickCount() == 1 && colid != -1)
    {
        // A single click sorts by the clicked model column. A double click is not handled here.
        new RJComTableSorter(table).MergeSort(colid);
    }
  }

  /**
   * Opens the main popup only when isPopupTrigger accepts the event, after fixing the selection
   * under the pointer.
   */
  void m_MainTbl_mouseClicked(MouseEvent evt)
  {
      JTable eventTbl = (JTable)evt.getSource();

      if (m_MainTblPopup.isPopupTrigger(evt))
      {
          listRClickCtrl(eventTbl,new Point(evt.getX(), evt.getY()));

          // Change Option is enabled only when getNowMode is true.
          if(dataCtrl.getNowMode()){
              this.m_ChgOptMenu.setEnabled(true);
          }else{
              this.m_ChgOptMenu.setEnabled(false);
          }

          // The popup is added for show and removed right after, so it never stays inside the
          // table.
          eventTbl.add(m_MainTblPopup);
          m_MainTblPopup.show(eventTbl,evt.getX(), evt.getY());
          eventTbl.remove(m_MainTblPopup);
      }
  }

  void m_PresetTbl_mouseClicked(MouseEvent evt)
  {
      JTable eventTbl = (JTable)evt.getSource();

      if (m_PresetTblPopup.isPopupTrigger(evt))
      {
          listRClickCtrl(eventTbl,new Point(evt.getX(), evt.getY()));
          eventTbl.add(m_PresetTblPopup);
          m_PresetTblPopup.show(eventTbl,evt.getX(), evt.getY());
          eventTbl.remove(m_PresetTblPopup);
      }
  }

  void m_ChgOptMenu_actionPerformed(ActionEvent e)
  {
      // The {-1} is only a placeholder, replaced by getSelectedRows before it is read.
      int mainTblRows[] = {-1};
      XRCdataClpr[] clprs = null;
      RJXrcCellDat mainClprNum = null;

      if(m_MainTbl.getSelectedRowCount() > 0)
      {
          mainTblRows = this.m_MainTbl.getSelectedRows();
          DefaultTableModel model = (DefaultTableModel)m_MainTbl.getModel();
          clprs = new XRCdataClpr[mainTblRows.length];

          // Each selected row's client number comes from its first cell. Clients that already have
          // a preset send their staged entry, so editing starts from the staged values rather than
          // the fetched ones.
          for(int i=0;i< mainTblRows.length; i++){
              //テーブル情報からクライアント情報を抽出
              mainClprNum = (RJXrcCellDat)model.getValueAt(mainTblRows[i], CL_CLPR_ID);
              //プリセット済みならプリセット情報、それ以外はクライアント情報を設定
              if(!dataCtrl.isPresetData(mainClprNum.getCellData())){
                  clprs[i] = dataCtrl.getXrcClprInf(mainClprNum.getCellData());
              }else{
                  clprs[i] = dataCtrl.getPresetData(mainClprNum.getCellData());
              }
          }

          //オプション設定画面を表示
          showOptDialog(clprs);
      }
          // Runs whether or not any row was selected. Because the dialog is modal, the redraw
          // comes after it closes.
          initDisplay();
  }

  void m_EditMenu_actionPerformed(ActionEvent e)
  {
      // Works only on staged presets, so every entry comes from getPresetData.
      int mainTblRows[] = {-1};
      XRCdataClpr[] clprs = null;
      RJXrcCellDat presetClprNum = null;

      if(m_PresetTbl.getSelectedRowCount() > 0)
      {
          mainTblRows = this.m_PresetTbl.getSelectedRows();
          DefaultTableModel model = (DefaultTableModel)m_PresetTbl.getModel();
          clprs = new XRCdataClpr[mainTblRows.length];

          for(int i=0;i< mainTblRows.length; i++){
              //テーブル情報からクライアント情報を抽出
              presetClprNum = (RJXrcCellDat)model.getValueAt(mainTblRows[i], CL_CLPR_ID);
              //クライアント情報の設定
              clprs[i] = dataCtrl.getPresetData(presetClprNum.getCellData());
          }

          //優先、レートのオプション設定画面を表示
          showOptDialog(clprs);
      }
          // Redraws both tables and the count after the modal dialog closes.
          initDisplay();
  }

  void m_DeleteMenu_actionPerformed(ActionEvent e)
  {
      int mainTblRows[] = {-1};
      int mainClprNum[] = null;
      RJXrcCellDat presetClprNum = null;

      if(m_PresetTbl.getSelectedRowCount() > 0)
      {
          mainTblRows = this.m_PresetTbl.getSelectedRows();
          DefaultTableModel model = (DefaultTableModel)m_PresetTbl.getModel();
          // All client numbers are collected first, so the confirmation is asked only once for the
          // whole selection.
          mainClprNum = new int[mainTblRows.length];

          for(int i=0;i< mainTblRows.length; i++){
              //テーブル情報からクライアント情報の番号を抽出
              presetClprNum = (RJXrcCellDat)model.getValueAt(mainTblRows[i], CL_CLPR_ID);
              //クライアント情報の番号を設定
              mainClprNum[i] = presetClprNum.getCellData();
          }

          //プリセットデータを削除
        if(dataCtrl.showMessage(9111 , this ,1) != 1)
        {
            // A reply of 1 to message 9111 skips the deletion. Any other reply removes each
            // collected preset by its client number.
            for(int i=0; i < mainClprNum.length; i++){
                dataCtrl.deletePresetData(mainClprNum[i]);
            }
        }
      }

      // Redraws even when nothing was selected or the deletion was declined.
      initDisplay();
  }

  /**
   * 概要<BR>
   * 詳細メニューを押した時の処理を行う<BR>
   * <BR>
   * @param ae アクションイベント<BR>
   */
  void m_DetailMenu_actionPerformed(ActionEvent ae)
  {
      RJXrcCellDat presetCode = null;

      // Acts only when exactly one preset row is selected, and otherwise only logs.
      if(m_PresetTbl.getSelectedRowCount() == 1)
      {
          DefaultTableModel model = (DefaultTableModel)m_PresetTbl.getModel();
          presetCode = (RJXrcCellDat)model.getValueAt(m_PresetTbl.getSelectedRow(), CL_CODE_ID);

          //コードが存在すれば詳細メッセージを表示
          if(presetCode.getCellData() != 0){
              // A code of 0 is treated as no code. A non-zero code is passed as the second
              // argument to message 6805.
              dataCtrl.showMessage(6805, presetCode.getCellData(), this ,0);

          }else{
              dataCtrl.putLog(szTrcKey, "DetailMenu: Invalid code" );
          }

      }else{
          dataCtrl.putLog(szTrcKey, "DetailMenu: Invalid selection" );
      }

  }

  /**
   * 概要<BR>
   * 適用ボタンを押した時の処理を行う<BR>
   * <BR>
   * @param ae アクションイベント<BR>
   */
  void m_ApplyBtn_actionPerformed(ActionEvent ae)
  {

    // Both buttons are disabled while Apply runs. They are turned back on at the end and on the
    // exception path.
    m_ApplyBtn.setEnabled(false);
    m_CancelBtn.setEnabled(false);
    int iRet = 1;
    ArrayList error = null;
    int iResult = 1;

    dataCtrl.putLog(szTrcKey, "Apply start." );

    // With no presets staged, message 5122 is shown and nothing is sent.
    if(dataCtrl.isPresetDataStored() == false){
        //プリセットデータがない場合はエラー表示
        dataCtrl.showMessage(5122,this,0);
    }else{

        //警告表示
        if(dataCtrl.showMessage(59047 , this ,1) == 1 )
        {
            //適用をキャンセル
            dataCtrl.putLog(szTrcKey,"Apply has canceled.(Warning message)");
        }
        else
        {
            //適用確認
            if(dataCtrl.showMessage(9102 , this ,1) == 1 ){
            //適用をキャンセル
              dataCtrl.putLog(szTrcKey,"Apply has canceled.");
            }else{
              //データ通信設定情報作成
              iRet = dataCtrl.setApplyData();

              //作成に成功した場合
              if(0 == iRet){

                  //Enabled Control of TopFrame
                  setEnabledTopFrame(false);

                  // The top frame is disabled before the send. The exception path returns without
                  // re-enabling it and leaves that to internalErrProcess.
                  try
                  {
                          //クライアント情報を送信
                      error = dataCtrl.apply(this);
                  }
                  catch (Exception e)
                  {
                      e.printStackTrace();
                      dataCtrl.putLog(szTrcKey, "Exception occured!(set)" );

                      //内部エラー時処理
                      dataCtrl.internalErrProcess(this);
                      m_ApplyBtn.setEnabled(true);
                      m_CancelBtn.setEnabled(true);
                      return;

                  }

                  // A null result does nothing further. Otherwise index 0 is the error code and
                  // index 1 the sub-code, and 0 at index 0 means success.
                  if(error != null){

                      if(((Integer)error.get(0)).intValue() != 0){
                          Integer errCode		= (Integer)error.get( 0 );
                          Integer errSubCode	= (Integer)error.get( 1 );
                          //レベル9エラーが発生したか
                          RJDataMsg msgLv9Flg = dataCtrl.getMsg(errCode, errSubCode);
                          // An error of level 9 goes through the inherited modify recovery instead
                          // of an error message.
                          if(msgLv9Flg.getErrorLevel() == 9){
                              dataCtrl.putLog(szTrcKey,"m_ApplyBtn_actionPerformed:Level9 error occured." );

                              //レベル9エラーの場合、修正モードにする
                              iResult = super.endRequest(super.modifyrecovery(errCode.intValue(),errSubCode.intValue()),0);

                              // When recovery reports 0, the staged presets are cleared and
                              // iResult stays 0, so the top frame is not re-enabled.
                              if(iResult == 0){
                                  dataCtrl.putLog(szTrcKey,"m_ApplyBtn_actionPerformed:Failed to change modify." );
                                  dataCtrl.initPresetData();
                              }else{
                                  dataCtrl.putLog(szTrcKey,"m_ApplyBtn_actionPerformed:restore modify success" );
                              }

                          }else{
                              //エラー情報を表示する
                              dataCtrl.showMessage(errCode.intValue(), errSubCode.intValue(), this ,0);
                              endRequest(dataCtrl.getMsg(errCode.intValue(), errSubCode.intValue()).getErrorLevel());

                              // For levels 6 and 7, iResult is set to 0 so the top frame stays
                              // disabled after the message.
                              if(msgLv9Flg.getErrorLevel() == 6 || msgLv9Flg.getErrorLevel() == 7){
                                  iResult = 0;
                              }
                          }

                      }else{

                          // Reloads the panel with merge set to getNowMode. When that mode is
                          // false, showPanel also clears the staged presets. The completion
                          // message appears only if the reload succeeds.
                          if(this.showPanel(dataCtrl.getNowMode()) ){
                              //適用完了メッセージを表示する
                              showApplyEndMsg();

                              dataCtrl.putLog(szTrcKey,"m_ApplyBtn_actionPerformed:Apply proccess was normal end." );

                          }

                      }

                  }

                  //Enabled Control of TopFrame
                  if(iResult != 0){
                      // iResult starts at 1, so the top frame is re-enabled unless a failed
                      // recovery or a level 6 or 7 error set it to 0.
                      setEnabledTopFrame(true);
                  }

              }else{
                  // A non-zero result from setApplyData is shown directly as a message number.
                  dataCtrl.putLog(szTrcKey, "m_ApplyBtn_actionPerformed:Internal error occured." );
                  //エラー
                  dataCtrl.showMessage(iRet , this ,0);
              }
            }
        }

    }

    // Reached by every path except the exception return, including the confirmation cancels and
    // the no-preset error.
    m_ApplyBtn.setEnabled(true);
    m_CancelBtn.setEnabled(true);

  }

    /**
     * 概要<BR>
     * キャンセルボタンを押した時の処理を行う<BR>
     * <BR>
     * @param ae アクションイベント<BR>
     */
  void m_CancelBtn_actionPerformed(ActionEvent ae)
  {
      // With no presets staged, message 5122 is shown and the tables are not redrawn.
      dataCtrl.putLog(szTrcKey, "m_CancelBtn_actionPerformed : start" );
      if(dataCtrl.isPresetDataStored() == false){
        //プリセットデータがない場合はエラー表示
        dataCtrl.showMessage(5122,this,0);
      }else{
          //キャンセルメッセージ
          if(dataCtrl.showMessage(9101 , this ,1) == 1 ){
              // A reply of 1 to message 9101 keeps the presets; any other reply clears them.
              dataCtrl.putLog(szTrcKey,"m_CancelBtn_actionPerformed:Canceled" );

          }else{
              //プリセットデータ初期化
              dataCtrl.initPresetData();
          }
          // Redraws after either reply, so the row styles and the count match the preset list.
          initDisplay();
      }
      // Logged on every path, including the no-preset case.
      dataCtrl.putLog(szTrcKey, "m_CancelBtn_actionPerformed : end" );
  }
}
