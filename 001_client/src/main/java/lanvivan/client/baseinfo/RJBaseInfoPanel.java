/*
 * Builds a tabbed panel whose tabs are created by reflection from a list of tab-ID class names,
 * each tab ID naming the panel class to build with the shared data supplier as its constructor
 * argument. Each tab holds a card panel with a NORMAL card wrapping the tab panel and an ERROR
 * card. On a tab change, the old tab's chgTab must allow leaving, then the new tab is shown. A
 * refusal or a false result restores the previous selection, while an exception switches the new
 * tab to its ERROR card through endRequest, which always throws. preIndex, exceptionFlag and
 * tabChangeMask carry state across these steps.
 */
package lanvivan.client.baseinfo;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lanvivan.client.base.RJBasePanel;
import lanvivan.client.baseinfo.com.RJBaseInfoDataSupplier;
import lanvivan.client.baseinfo.com.RJBaseInfoDef;
import lanvivan.client.baseinfo.com.RJBaseInfoException;
import lanvivan.client.baseinfo.com.RJBaseInfoTabPanel;
import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJcAbsGuideConst;
import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcTabID;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataControl;

/**
 * 基本情報のタブパネル
 */
public class RJBaseInfoPanel extends RJComFuncPanel implements RJBaseInfoDef {

    /* Tab */
    private JTabbedPane tabbedPanel = new JTabbedPane();
    /**
     * Tab panels in the same order as the tabs of tabbedPanel, so a selected tab index indexes
     * this array directly; null after rmvObj.
     */
    protected RJcTabPanel[] childPanels = null;
    private Color tabFgClr;
    private Color tabBgClr;
    private Color selTabFgClr;
    private Color selTabBgClr;
    /**
     * When false the change listener ignores events; it is cleared only while tabStateChanged
     * restores the old selection, so that restore does not re-enter the tab change check.
     */
    private boolean tabChangeMask = true;
    /* Tab選択位置 */
    private int preIndex = 0;
    /* 例外発生フラグ */
    boolean exceptionFlag = false;

    /* Panel本体 */
    protected RJBasePanel basePanel = null;

    /**
     * Passed to every cached child panel constructor through ArgInfo; the constructor registers
     * this panel with it as parent before any child panel exists.
     */
    private RJBaseInfoDataSupplier supplier;

    /**
     * Cached constructor signatures keyed by class name; a name without an entry, such as a tab-ID
     * class, gets an empty signature in newInstance.
     */
    private ArrayList argInfoList = new ArrayList(4);


    /**
     * コンストラクタ
     */
    public RJBaseInfoPanel(RJBaseInfoDataSupplier aSupplier) {
        // The ArgInfo cache must be filled before initInstance runs, since initInstance builds the
        // child panels through newInstance, which reads that cache.
        super(RJDataControl.getDataControl());

        /* データ提供元 */
        this.supplier = aSupplier;
        /* 親パネルのセット */
        this.supplier.pushParentPanel(this);

        /* リフレクションの引数のキャッシュ情報を生成 */
        createArgInfo();

        /* パネルを生成 */
        initInstance();
    }

    /**
     * リフレクションの引数のキャッシュ
     */
    private void createArgInfo() {
        try {
            // Loaded before any entry is added, so if it fails the cache stays empty and the panel
            // classes are later looked up with an empty constructor signature.
            Class supplierClass = Class.forName("lanvivan.client.baseinfo.com.RJBaseInfoDataSupplier");

            // Each entry pairs a panel class name with a one-argument signature taking the
            // supplier; a tab's panel is built with it only when the tab ID's getPanelName returns
            // exactly that name.
            ArgInfo portInfo = new ArgInfo("lanvivan.client.baseinfo.port.RJBaseInfoPortPanel");
            portInfo.setInfo(new Class[] {supplierClass}, new Object[] {this.supplier});
            argInfoList.add(portInfo);

            ArgInfo luInfo = new ArgInfo("lanvivan.client.baseinfo.lu.RJBaseInfoLUPanel");
            luInfo.setInfo(new Class[] {supplierClass}, new Object[] {this.supplier});
            argInfoList.add(luInfo);

            ArgInfo ldevInfo = new ArgInfo("lanvivan.client.baseinfo.ldev.RJBaseInfoLDEVPanel");
            ldevInfo.setInfo(new Class[] {supplierClass}, new Object[] {this.supplier});
            argInfoList.add(ldevInfo);

            ArgInfo aouInfo = new ArgInfo("lanvivan.client.baseinfo.aou.RJBaseInfoAOUPanel");
            aouInfo.setInfo(new Class[] {supplierClass}, new Object[] {this.supplier});
            argInfoList.add(aouInfo);

            ArgInfo pgInfo = new ArgInfo("lanvivan.client.baseinfo.pg.RJBaseInfoPGPanel");
            pgInfo.setInfo(new Class[] {supplierClass}, new Object[] {this.supplier});
            argInfoList.add(pgInfo);
        } catch (ClassNotFoundException ce) {
            /* ログのみ出力 */
            putLog("[MainPanel]", "[ChildInfo]", ce.toString());
        }
    }

    /**
     * インスタンス生成・初期化
     */
    protected void initInstance() {
		setLayout(new BorderLayout());
		setPreferredSize(new Dimension(800, 600));
		setForeground(RJcAbsGuideConst.stdFgClr);
		setBackground(getColor("FuncPanelBgClr"));

        tabFgClr = getColor("TabFgClr");
        tabBgClr = getColor("TabBgClr");
        selTabFgClr = getColor("SelTabFgClr");
        selTabBgClr = getColor("SelTabBgClr");

        /* 子パネル（カードレイアウトパネル）の生成 */
        childPanels = createChildPanels();

        /*
         * TabbedPaneの生成
         */
		/* TabbedPaneセット */
		tabbedPanel.setForeground(tabFgClr);
		tabbedPanel.setBackground(selTabBgClr);
		tabbedPanel.setFont(RJcConst.ppTabFont);
        /* 子パネルの数分繰り返し */
        for (int i = 0; i < childPanels.length; i++) {
            /* 親パネル（カードレイアウトパネル） */
			CardLayout layout = new CardLayout();
			JPanel cardPanel = new JPanel(layout);
            JPanel borderPanel = new JPanel(new BorderLayout());

            RJcTabPanel tabPanel = childPanels[i];
            RJcTabID tabID = tabPanel.getTabID();

            /* 子パネルに自分をセット */
            tabPanel.setParent(this);

            /* 外枠ボーダー色の設定 null （=設定されていない場合）は、無色となる */
            Color borderColor = tabPanel.getBorderColor();
            // A set color gives a 4-pixel empty border whose inset area shows the border panel's
            // background, so the tab panel appears framed in that color; without one the panel
            // sits unframed.
            if (borderColor != null) {
                /* 線幅は4 とする */
                borderPanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
                /* 色を切り替える */
                borderPanel.setBackground(borderColor);
            }

            /* 子パネルから親パネル（カードレイアウトパネル）へレイアウトをセットする */
			((RJBaseInfoTabPanel)tabPanel).setCardLayout(layout, cardPanel);

            /* ボーダーパネルに子パネルカードレイアウトをセット */
            borderPanel.add(tabPanel, BorderLayout.CENTER);

            /*
             * タブのタイトル名。
             * ユーザ指定のものがあるか否か判定。なければGuideからロード。
             */
            String tabTitle = tabPanel.getTabTitle();
            if (tabTitle == null) {
                tabTitle = getText(tabID.getID());
            }

            /* "NORMAL"という名前でカードレイアウトの子パネル（ボーダー含む）を保持 */
			cardPanel.add(borderPanel, "NORMAL");

            /* "ERROR"という名前でカードレイアウトのエラーメッセージパネルを保持 */
            cardPanel.add(createErrorPanel(), "ERROR");

            /* タブを追加 */
			tabbedPanel.add(cardPanel, tabTitle);
			// Tab indexes match the loop index i because tabs are added in childPanels order,
			// which later lets getActiveComPanel map a selected index to its panel.
			tabbedPanel.setForegroundAt(i, tabFgClr);
			tabbedPanel.setBackgroundAt(i, tabBgClr);
            /* タブの無効設定。表示可・不可とエラーステータスによる */
			tabbedPanel.setEnabledAt(i, tabID.isEnabled() && !tabID.isErrorStatus());
        }

        /* デフォルト選択タブの色変更 */
		tabbedPanel.setForegroundAt(preIndex, selTabFgClr);
		// preIndex is still 0 here, so this needs at least one child panel; the listener is added
		// only afterward, so building the panel triggers no tab change check.
		tabbedPanel.setBackgroundAt(preIndex, selTabBgClr);

        /* デフォルト選択タブの設定 */
		tabbedPanel.setSelectedIndex(preIndex);

        /* タブ切り替え時の処理リスナーの設定 */
        tabbedPanel.addChangeListener(new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                // Skips the check while tabStateChanged is resetting the selection itself.
                if (tabChangeMask) {
                    tabStateChanged(e);
                }
            }
		});

		add(tabbedPanel, BorderLayout.CENTER);
	}

	/**
	 * 子パネルを生成し、子パネル配列を生成する
	 */
    protected RJcTabPanel[] createChildPanels() {
        /* 子パネル（カードレイアウトパネル）の生成 */
        /* 戻り用 */
        RJcTabPanel[] panels = new RJcTabPanel[0];

        /* Tab情報リストを生成 */
        ArrayList list = createTabIDList();

        ArrayList panelList = new ArrayList();
        /* 子パネルの数分繰り返し */
        for (Iterator it = list.iterator(); it.hasNext();) {
            RJcTabID tabID = (RJcTabID) it.next();

            // Tab IDs that failed to instantiate, or whose panel could not be built, are left out,
            // so the array can be shorter than the tab-ID list and tab indexes follow this
            // filtered order.
            if (tabID != null) {
                /* タブパネルの生成 */
                RJcTabPanel tabPanel = newTabPanel(tabID.getPanelName());
                /* インスタンスが作られる */
                if (tabPanel != null) {
                    /* TabIDをセット */
                    tabPanel.setTabID(tabID);

                    panelList.add(tabPanel);
                }
            }
        }

        return (RJcTabPanel[]) panelList.toArray(panels);
    }


    //============================================================
    // Tab制御
    //============================================================

    /**
     * タブ変更時の処理(表示タブのチェックを行う)
     * 
     * @param e タブ変更イベント
     */
    protected void tabStateChanged(ChangeEvent e) {

        // A failed showPanel without an exception sends the selection back to the old tab; after
        // an exception endRequest switches the tab to its error card and throws, so the new
        // selection is kept.
        if (!showFrontTabPanel(e)) {
            /* 変更チェック後のタブを表示しない場合 */
            /* タブの処理を行なわない */
            tabChangeMask = false;
            // With the mask off this programmatic selection does not call tabStateChanged again,
            // so the revert cannot loop through another chgTab check.
            tabbedPanel.setSelectedIndex(preIndex);
            tabChangeMask = true;
            putLog("[BaseInfo]", "[Tab Change]", "back to tab.");
        }
    }

    /**
     * 新たに選択されたタブをパネルの最上位に持っていく<br>
     * 最上位に持っていく場合は true 、タブ変更処理をキャンセルする場合は false を返す
     * 
     * @param e タブ変更イベント
     * @return true：現在パネルを表示する false：前の位置に戻す
     */
    protected boolean showFrontTabPanel(ChangeEvent e) {
        // Stays false when the old tab refuses the change; after an exception endRequest throws
        // before this value is returned.
        boolean changed = false;

        /* 変更チェックを行う */
        if (childPanels[preIndex].chgTab()) {

            /* 新タブ上にパネルのリセット・表示処理を呼び出す */
            boolean rc = false;
            try {
                waitCursor(this);
                // The current edit mode is passed as the ignoreInfo flag of the new tab's
                // showPanel.
                rc = showPanelImpl(RJCom.getEditMode(m_DataControl));
            } catch (Exception e1) {
                e1.printStackTrace();
                exceptionFlag = true;
                // endRequest always throws RJBaseInfoException, which is not caught here, so it is
                // called below once the tab colors and preIndex have been updated.
            } finally {
                defaultCursor(this);
            }
    
            /* 選択タブのtitleを取得 */
            int selectedIndex = tabbedPanel.getSelectedIndex();
            // showPanelImpl clears exceptionFlag at its start, so the flag here reflects only this
            // attempt.
            if (!exceptionFlag) {
                putLog("[FuncPanel]", "[Tab Change]", "TabName=[" + tabbedPanel.getTitleAt(selectedIndex) + "], rc="
                        + rc);
                changed = rc;
            }
            if (exceptionFlag || rc) {
                /* 変更成功、または例外でエラー表示中 */
                /* タブの色を元のタブの位置にしてもとに戻す */
                tabbedPanel.setForegroundAt(preIndex, tabFgClr);
                tabbedPanel.setBackgroundAt(preIndex, tabBgClr);

                /* タブの色を新タブにセット */
                tabbedPanel.setForegroundAt(selectedIndex, selTabFgClr);
                tabbedPanel.setBackgroundAt(selectedIndex, selTabBgClr);
                // preIndex follows the selection on success and on an exception (the new tab then
                // shows its error card); it is the index restored on refusal.
                preIndex = selectedIndex;
            }

            /* エラーステータスのセットを一括して行う */
            this.setEnabledTab();

            if (exceptionFlag) {
                endRequest(3);
            }
            
        }

        return changed;
    }

    /**
     * 選択されたタブのタイトルを取得する
     *
     * @return 選択されたタブのタイトル
     */
    public String getSelectedTabTitle() {

        int selectedIndex = tabbedPanel.getSelectedIndex();
        // Needs a selected tab; with none, getSelectedIndex returns -1 and getTitleAt throws.
        return tabbedPanel.getTitleAt(selectedIndex);
    }

    //============================================================
    // 各子パネルインターフェース操作用メソッド
    //============================================================

    /**
     * 選択中のタブのパネルを表示する
     *
     * @param ignoreInfo
     * @return 表示結果
     */
    public boolean showPanel(boolean ignoreInfo) {
        boolean rc = false;

        // Enabled states are refreshed from each tab ID before the panel is shown, whereas
        // showFrontTabPanel refreshes them afterward.
        setEnabledTab();

        try {
            waitCursor(this);
            rc = showPanelImpl(ignoreInfo);
        } catch (Exception e) {
            e.printStackTrace();
            exceptionFlag = true;
            // endRequest always throws, so on an exception this method never returns rc; the
            // finally block still restores the cursor.
            endRequest(3);
        } finally {
            defaultCursor(this);
        }

        return rc;
    }

    /**
     * 選択中のタブをノーマル表示に切り替え、そのshowPanelを呼び出す
     */
	protected boolean showPanelImpl(boolean ignoreInfo) {
		// Reset per call so that only the caller's catch block decides whether the flag ends up
		// set.
		exceptionFlag = false;

        /* 選択タブを取得 */
        RJBaseInfoTabPanel baseInfoActivePanel = (RJBaseInfoTabPanel) getActiveComPanel();

        // Switches to the NORMAL card first, so a tab left on its ERROR card by an earlier
        // endRequest is shown normally again before its showPanel runs.
        baseInfoActivePanel.displayNormalPanel();

        /* 選択タブのshowPanel()をコール */
        boolean rc = baseInfoActivePanel.showPanel(ignoreInfo);

		return rc;
	}

	/**
	 * 全タブのEnable設定を行う
	 */
	protected void setEnabledTab() {

        /* TabPanel数だけループし各TabIDにエラーステータスのセットする */
        for (int i = 0; i < childPanels.length; i++) {
            RJcTabID tabID = childPanels[i].getTabID();
            // A tab is selectable only when its tab ID is enabled and has no error status, the
            // same rule initInstance applies.
            tabbedPanel.setEnabledAt(i, tabID.isEnabled() && !tabID.isErrorStatus());
        }
    }

	/**
	 * 選択中のタブの変更チェック
	 */
	public boolean chgChk() {

        /* 選択中のタブのchgChk()を呼び出す */
		return getActiveComPanel().chgChk();
	}

	/**
	 * 選択中のタブの削除チェック
	 */
	public boolean rmvChk() {

        /* 選択中のタブのrmvChk()を呼び出す */
		return getActiveComPanel().rmvChk();
	}

	/**
	 * 全タブのオブジェクトを解放する
	 */
	public void rmvObj() {

        /* 各タブのrmvObj()を呼び出す */
        for (int i = 0; i < childPanels.length; i++) {
            childPanels[i].rmvObj();
        }

		// Both references are nulled, so any later call that reads them, such as getActiveComPanel
		// or showPanel, fails with a NullPointerException.
		tabbedPanel = null;
        childPanels = null;
	}

	/**
	 * 選択中のTabPanelを返す
	 *
	 * @return 選択中のTabPanel
	 */
	public RJComPanel getActiveComPanel() {

		int selectedIndex = tabbedPanel.getSelectedIndex();
        // Relies on tab and array indexes matching; with no tab selected the index -1 throws
        // ArrayIndexOutOfBoundsException.
        return childPanels[selectedIndex];
    }

	/**
	 * 選択中のタブをエラー表示に切り替え、例外を投げる
	 * 
	 * @param errLevel
	 */
	public void endRequest(int errLevel) {

        /* 選択タブを取得 */
        RJBaseInfoTabPanel activePanel = (RJBaseInfoTabPanel) getActiveComPanel();

        /* ノーマルパネルを閉じる処理 */
        activePanel.closePanel();

        /* エラーパネルの表示 */
        activePanel.displayErrPanel();

        // Thrown on every call after the active tab's normal panel is closed and its ERROR card
        // shown, so callers never continue past endRequest; errLevel only appears in the message.
        throw new RJBaseInfoException("errLevel = " + errLevel);
    }

    /**
     * エラーパネル作成
     */
    private JPanel createErrorPanel() {

        /* 親パネル */
        JPanel parent = new JPanel(new BorderLayout());

        /* ボーダー設定 */
        parent.setBorder(BorderFactory.createLineBorder(RJcGuide.color("BasicInfo/ERR_PANEL_BORDER"), 4));

        /* エラーメッセージパネル */
        JPanel errMsgPanel = new JPanel();

        /* エラーメッセージパネルの色設定 */
        errMsgPanel.setBackground(getColor("FuncPanelBgClr"));
        errMsgPanel.setForeground(RJcAbsGuideConst.stdFgClr);

        /* ERROR文言セット */
        errMsgPanel.add(new JLabel(RJcGuide.text("BasicInfo/ERR_PANEL_MSG")));

        /* エラーパネルをセット */
        parent.add(errMsgPanel);

        // A new error panel is built for each tab, so no two cards share a component.
        return parent;
    }

    //============================================================
    // guide
    //============================================================
    /* ガイドファイル取得用メソッド（guide methods） */

    /** ガイド文字列取得 */
    protected String getText(String key) {
		return RJcGuide.text(key);
    }

    /** ガイドカラー取得 */
    protected Color getColor(String key) {
		return RJcGuide.color(key);
    }

    /** 待ちカーソル設定 */
	protected void waitCursor(Component target) {
		RJCom.waitCursor(target);
    }

    /** 通常カーソル設定 */
	protected void defaultCursor(Component target) {
		RJCom.defCursor(target);
    }

    public void setBasePanel(RJBasePanel basePanel) {
        this.basePanel = basePanel;
    }

    public RJBasePanel getBasePanel() {
        return basePanel;
    }

    //============================================================
    // Layout defines
    //============================================================
    public Insets getInsets() {
		// Zero insets whatever border is set, so the tabbed pane fills the whole panel area.
		return new Insets(0, 0, 0, 0);
    }

    //============================================================
    // Tabリスト作成
    //============================================================
    /**
     * Tab情報リスト生成。
     * 
     * @return Tab情報リスト
     */
    private ArrayList createTabIDList() {

        /* 戻り用 */
        ArrayList list = new ArrayList();

        // The order of these names sets the tab order.
        String[] tabIDs = RJBaseInfoTabIDList.getTabIDList();

        /* リフレクションでインスタンスを生成 */
        for (int i = 0; i < tabIDs.length; i++) {
            // A tab-ID class has no cache entry, so it is built with an empty constructor
            // signature; a failure that newInstance only logs adds null, which createChildPanels
            // skips.
            list.add((RJcTabID) newInstance(tabIDs[i]));
        }

        return list;
    }

    /**
     * 指定した名称のタブパネルを生成
     *
     * @param name
     * @return タブパネル
     */
    private RJcTabPanel newTabPanel(String name) {

        // Returns null when newInstance logged a failure, and createChildPanels then drops that
        // tab.
        return (RJcTabPanel) newInstance(name);
    }

    protected Object newInstance(String name) {

        Object obj = null;

        // A name missing from the cache yields a fresh ArgInfo whose types and args are null,
        // which reflection takes as an empty parameter list.
        ArgInfo argInfo = getArgInfo(name);
        try {
            obj = Class.forName(name).getConstructor(argInfo.getTypes()).newInstance(argInfo.getArgs());
        } catch (ClassNotFoundException ce) {
            putLog("[BaseInfo]", "[reflect]", "[" + name + "] " + ce);
        } catch (NoSuchMethodException ne) {
            putLog("[BaseInfo]", "[reflect]", "[" + name + "] " + ne);
        } catch (InvocationTargetException ie) {
            putLog("[BaseInfo]", "[reflect]", "[" + name + "] " + ie);
            // Only a failure inside the constructor is rethrown, wrapped with the constructor's
            // own exception as cause; every other reflection failure is logged and yields null.
            throw (RuntimeException) new RuntimeException().initCause(ie.getCause());
        } catch (IllegalAccessException ae) {
            putLog("[BaseInfo]", "[reflect]", "[" + name + "] " + ae);
        } catch (IllegalArgumentException ie) {
            putLog("[BaseInfo]", "[reflect]", "[" + name + "] " + ie);
        } catch (InstantiationException ie) {
            putLog("[BaseInfo]", "[newInstance]", "[" + name + "] " + ie);
        }

        return obj;
    }

    protected ArgInfo getArgInfo(String name) {
        ArgInfo key = new ArgInfo(name);
        // indexOf matches through ArgInfo.equals, which compares names only, so a key holding just
        // the name finds the cached entry with its types and args.
        int index = argInfoList.indexOf(key);
        if (index >= 0) {
            key = (ArgInfo) argInfoList.get(index);
        }
        return key;
    }

    /**
     * ログ出力
     * @param cls 呼び出し元クラス名
     * @param func 関数
     * @param logstr ログメッセージ
     */
    public void putLog(String cls, String func, String logstr) {
        // Logs at level 0 by default.
        putLog(cls, func, logstr, 0);
    }

    public void putLog(String cls, String func, String logstr, int level) {
        super.putLog(cls, func, logstr, level);
    }

    /* リフレクションの引数の保持用 */
    protected class ArgInfo {

        private String name = null;
        private Class[] types = null;
        private Object[] args = null;

        public ArgInfo(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

        public void setInfo(Class[] types, Object[] args) {
            this.types = types;
            this.args = args;
        }

        public Class[] getTypes() {
            return this.types;
        }

        public Object[] getArgs() {
            return this.args;
        }

        /**
         * Equality ignores types and args so a bare-name key matches a populated entry; hashCode
         * uses the same name to stay consistent.
         */
        public boolean equals(Object obj) {
            boolean rc = false;
            if (obj instanceof ArgInfo) {
                String oName = ((ArgInfo) obj).getName();
                rc = this.name.equals(oName);
            }
            return rc;
        }

        public int hashCode() {
            return this.name.hashCode();
        }
    }
}
