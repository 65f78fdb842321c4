/*
 * Base panel for a function whose screens are tabs in a JTabbedPane. initInstance builds one
 * RJcTabPanel per child tab ID of the currently selected RJcFuncID, creating each by reflection,
 * wraps each in a frame panel and adds it as a tab. It also hands the tab model to the menu ID. A
 * tab change runs through tabStateChanged, showFrontTabPanel and showPanelImpl. preIndex holds the
 * last accepted tab, tabChangeMask mutes the listener during a rollback, and exceptionFlag records
 * a show that threw. Modify, refresh and check calls are passed to the panel of the selected tab.
 */
package lanvivan.client.com;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Insets;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import lanvivan.client.base.RJBasePanel;
import lanvivan.client.com.utility.OemType;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;

/**
 * <pre>
 * Func 単位の Tab 処理を集約した基底クラス.
 * 
 * </pre>
 */
public abstract class RJcFuncPanel
    extends RJComFuncPanel
    implements RJcConst
{
    /**
     * 本体TABPane.<br>
     */
    private JTabbedPane tabbedPanel = new JTabbedPane();

    /**
     * TABPaneに組み込む子TabPanel.<br>
     * サブクラス定義にて生成するため、ここでのインスタンス生成は、行なわない事。
     */
    protected RJcTabPanel[] childPanels = null;

    /**
     * TabPanel の前景色.<br>
     */
    private Color tabFgClr;

    /**
     * TabPanel の背景色.<br>
     */
    private Color tabBgClr;

    /**
     * 選択 TabPanel の前景色.<br>
     */
    private Color selTabFgClr;

    /**
     * 選択 TabPanel の背景色.<br>
     */
    private Color selTabBgClr;

    /**
     * <pre>
     * 選択状態変化時のイベント処理を抑制するためのフラグ.
     * 遡及して選択状態を変更する際のイベント抑制用.
     * </pre>
     */
    private boolean tabChangeMask = true;

    /**
     * 選択されたタブIndex.<br>
     */
    private int preIndex = 0;

    /**
     * 表示処理を抑制するためのフラグ.<br>
     * 表示時に例外が発生した場合にセット.
     */
    boolean exceptionFlag = false;

    /**
     * 表示不可時のメッセージ番号.<br>
     */
    private static int NONPPMSG = 65092;

    /**
     * コンストラクタ.<br>
     */
    public RJcFuncPanel()
    {
        // The shared data control becomes m_DataControl, which showPanelImpl later uses for the
        // edit mode and the policy manager.
        super( RJDataControl.getDataControl() );
    }

    /**
     * <pre>
     * リソースのロードなどの初期化を行う。
     * 	（サービスクラス参照、関数番号、レイアウトマネージャの設定、コンポーネントの登録など）
     * </pre>
     */
    protected void initInstance()
    {
        // The manager's selected RJcFuncID must already be set, because createChildPanels and the
        // tab setup below both read it.
        this.setLayout( new BorderLayout() );
        this.setForeground( RJcAbsGuideConst.stdFgClr );

        Color clr = getColor( "FuncPanelBgClr" );
        this.setBackground( clr );

        // タブ色初期化
        tabFgClr = getColor( "TabFgClr" );
        tabBgClr = getColor( "TabBgClr" );
        selTabFgClr = getColor( "SelTabFgClr" );
        selTabBgClr = getColor( "SelTabBgClr" );

        // 子ID初期化
        childPanels = createChildPanels();

        tabbedPanel.setForeground( tabFgClr );
        // The pane background takes the selected-tab colour, while each tab gets tabBgClr
        // individually and only the chosen tab is recoloured.
        tabbedPanel.setBackground( selTabBgClr );
        tabbedPanel.setFont( RJcConst.ppTabFont );

        // TABPaneに登録
        for ( int i = 0; i < childPanels.length; i++ )
        {
            // Each tab panel sits in a wrapper panel. With a border colour, a 4-pixel empty border
            // over that background shows as a coloured frame.
            JPanel guide = new JPanel( new BorderLayout() );
            RJcTabPanel productPanel = childPanels[i];
            RJcTabID childID = productPanel.getTabID();
            // 子にも親を伝搬.
            productPanel.setParent( this );
            Color borderColor = productPanel.getBorderColor();
            if ( borderColor != null )
            {
                guide.setBorder( BorderFactory.createEmptyBorder( 4, 4, 4, 4 ) );
                guide.setBackground( borderColor );
            }
            guide.add( productPanel, BorderLayout.CENTER );

            // Tab生成
            String tabName = productPanel.getTabTitle();
            // A null panel title falls back to the text looked up by the child's ID.
            if ( tabName == null )
            {
                tabName = getText( childID.getID() );
            }
            // Tab i holds childPanels[i]; getActiveComPanel, setEnabledTab and showFrontTabPanel
            // all rely on this one-to-one index match.
            tabbedPanel.add( guide, tabName );
            tabbedPanel.setForegroundAt( i, tabFgClr );
            tabbedPanel.setBackgroundAt( i, tabBgClr );
            // 有効状態とエラー状態を反映
            tabbedPanel.setEnabledAt( i, childID.isEnabled() && !childID.isErrorStatus() );
        }

        RJcFuncID funcID = RJcIDManager.getManager().getSelectedID();
        // getSelectedIndex may move the menu to an enabled child first, so the starting tab can
        // differ from the earlier selection.
        preIndex = funcID.getSelectedIndex();
        // タブの選択モデルをメニューと連携
        funcID.setSelectedModel( tabbedPanel.getModel() );
        tabbedPanel.setForegroundAt( preIndex, selTabFgClr );
        tabbedPanel.setBackgroundAt( preIndex, selTabBgClr );
        // The change listener is added only after this call, so selecting the initial tab does not
        // run tabStateChanged.
        tabbedPanel.setSelectedIndex( preIndex );

        tabbedPanel.addChangeListener( new ChangeListener() {
            public void stateChanged( ChangeEvent e )
            {
                // While a rollback runs, the mask is false and the change is ignored.
                if ( tabChangeMask )
                {
                    tabStateChanged( e );
                }
            }
        } );
        this.add( tabbedPanel, BorderLayout.CENTER );
    }

    /**
     * <pre>
     * 各サブクラス定義された製品TabPanelの生成(親は未セット).
     * </pre>
     * 
     * @return RJcTabPanel[]
     */
    protected RJcTabPanel[] createChildPanels()
    {
        // The empty array only sets the element type for toArray.
        RJcTabPanel[] ret = new RJcTabPanel[0];

        RJcFuncID funcID = RJcIDManager.getManager().getSelectedID();
        ArrayList childList = funcID.getChildList();
        ArrayList panelList = new ArrayList();

        for ( Iterator iter = childList.iterator(); iter.hasNext(); )
        {
            RJcTabID childID = (RJcTabID)iter.next();
            // If the class cannot be created, the child is blockaded and gets no tab.
            RJcTabPanel tabPanel = newInstance( childID.getPanelName() );
            if ( tabPanel != null )
            {
                tabPanel.setTabID( childID );
                panelList.add( tabPanel );
            }
            else
            {
                // 実装が検知できない場合、タブのpopup抑止．ロックアウト
                childID.setBlockade( true );
            }
        }
        // The panels keep childList order with failures left out. Example: of three children, if
        // the second's class is missing, the array has two panels and tab 1 is the third child.
        ret = (RJcTabPanel[])panelList.toArray( ret );

        // メニューの可視/有効状態を反映する.
        funcID.reflectVisibleMenu();
        // The visible-menu and enabled-menu refreshes run after every blockade flag is set, so the
        // menus account for panels that could not be created.
        funcID.reflectEnabledMenu();
        return ret;
    }

    /**
     * 选择状态变化处理
     * 
     * @param evt ChangeEvent 变化事件
     * @see ChangeListener
     */
    protected void tabStateChanged( ChangeEvent evt )
    {
        // Cleared first, so an exception of an earlier show does not keep a refused change from
        // being rolled back when showPanelImpl is not reached.
        exceptionFlag = false;

        try
        {
            RJCom.waitCursor( this );
            // isRefreshing stays true for the whole change and is reset in finally, even when the
            // show throws.
            RJBasePanel.isRefreshing = true;
            // ControlPanelの再セット
            if ( m_Parent instanceof RJBasePanel )
            {
                RJBasePanel parentPanel = (RJBasePanel)m_Parent;
                // The parent's control panel is set back to this panel before the show.
                parentPanel.setctlPanel( this );
            }

            // 遡及用テンプレートメソッド.
            boolean succ = showFrontTabPanel( evt );
            if ( !succ )
            {
                // After an exception the rollback is skipped, because endRequest has already been
                // called.
                if ( !exceptionFlag )
                {
                    // 非反映データ（＝前状態に戻す）
                    tabChangeMask = false;
                    // The mask stops this programmatic reselection from running tabStateChanged
                    // again. Example: preIndex is 0, the user picks tab 2 and the show is refused,
                    // so the selection goes back to tab 0 without a second show.
                    tabbedPanel.setSelectedIndex( preIndex );
                    tabChangeMask = true;
                    putLog( "[FuncPanel]", "[Tab Change]", "back to tab.", 0 );
                }
            }
        }
        catch ( Exception e )
        {
            e.printStackTrace();
        }
        finally
        {
            RJBasePanel.isRefreshing = false;
            RJCom.defCursor( this );
        }

    }

    /**
     * 選択されたタブのパネルを表示する.<br>
     * 
     * @param evt ChangeEvent
     * @return boolean true:表示を反映、false:未反映
     */
    protected boolean showFrontTabPanel( ChangeEvent evt )
    {
        boolean reflect = false;

        // The tab pane has already moved, so preIndex still names the tab being left.
        RJcTabPanel currentTab = childPanels[preIndex];

        // Leaving is allowed only if the old tab is in error status or its chgTab agrees;
        // otherwise false is returned and the caller rolls back.
        if ( currentTab.getTabID().isErrorStatus() || currentTab.chgTab() )
        {
            boolean success = false;
            try
            {
                waitCursor( this );
                // showPanelImpl works on the newly selected tab, through getActiveComPanel.
                success = showPanelImpl( RJCom.getEditMode( m_DataControl ) );

            }
            catch ( Exception e )
            {
                e.printStackTrace();
                // The flag tells tabStateChanged not to roll back, since endRequest has been
                // called here.
                exceptionFlag = true;
                endRequest( 3 );
            }
            finally
            {
                defaultCursor( this );
            }

            int selectedIndex = tabbedPanel.getSelectedIndex();
            if ( !exceptionFlag )
            {
                putLog( "[FuncPanel]", "[Tab Change]", "TabName=[" + tabbedPanel.getTitleAt( selectedIndex )
                    + "], rc=" + success );
                if ( success )
                {
                    // On success the highlight moves and preIndex follows. Example: preIndex 0 and
                    // selection 2 leave tab 0 normal, tab 2 highlighted and preIndex 2.
                    tabbedPanel.setForegroundAt( preIndex, tabFgClr );
                    tabbedPanel.setBackgroundAt( preIndex, tabBgClr );
                    tabbedPanel.setForegroundAt( selectedIndex, selTabFgClr );
                    tabbedPanel.setBackgroundAt( selectedIndex, selTabBgClr );
                    preIndex = selectedIndex;
                    reflect = true;
                }
            }
            else
            {
                // After an exception only the old tab loses its highlight; preIndex is kept and
                // false is returned.
                tabbedPanel.setForegroundAt( preIndex, tabFgClr );
                tabbedPanel.setBackgroundAt( preIndex, tabBgClr );
            }
            // Enabled states are refreshed whenever leaving was allowed, whatever the result.
            setEnabledTab();
        }
        return reflect;

    }

    /**
     * コンポーネント表示.<br>
     * 有効・無効フラグを制御する.
     * 
     * @param editFlag 編集フラグ
     * @return boolean false:未表示、true:表示成功
     */
    public boolean showPanel( boolean editFlag )
    {
        boolean rc = false;
        // Tab enabled states are refreshed before the show.
        setEnabledTab();
        try
        {
            waitCursor( this );
            return showPanelImpl( editFlag );
        }
        catch ( Exception e )
        {
            e.printStackTrace();
            exceptionFlag = true;
            // On an exception the flag is set and endRequest is called, and rc stays false.
            endRequest( 3 );
        }
        finally
        {
            defaultCursor( this );
        }
        return rc;
    }

    /**
     * コンポーネント表示.<br>
     * 有効・無効フラグを制御する.
     * 
     * @param editFlag 編集フラグ
     * @return boolean false:未表示、true:表示成功
     */
    protected boolean showPanelImpl( boolean editFlag )
    {

        // Cleared here so a flag left by an earlier failure does not outlast this attempt.
        exceptionFlag = false;

        editFlag = chkSetMode( editFlag );

        RJcTabID tabID = ( (RJcTabPanel)getActiveComPanel() ).getTabID();
        if ( tabID != null )
        {
            // The policy manager gets the current tab ID before the visibility check and the show.
            m_DataControl.getPolicyManager().setCurrentTabID( tabID );
        }

        if ( !chkVisible() )
        {
            // 自動リフレッシュ時はメッセージを出さない.
            if ( !isAutoRefresh() )
            {
                Object[] label = { RJComUty.CAPTION_MSG_OK };
                RJDataMsg msg = RJCom.getMsg( RJDataControl.getDataControl(), 110, NONPPMSG );
                RJComDialog.show( m_Parent, msg, JOptionPane.ERROR_MESSAGE, label, label[0] );
            }
            endRequest( 3 );
            return false;
        }

        // The edit flag passed on is the one adjusted by chkSetMode.
        return getActiveComPanel().showPanel( editFlag );

    }

    /**
     * TabPanelの有効・無効フラグを制御する.<br>
     */
    public void setEnabledTab()
    {
        for ( int i = 0; i < childPanels.length; i++ )
        {
            RJcTabID childID = childPanels[i].getTabID();
            // A tab is enabled only when its ID is enabled and not in error status.
            tabbedPanel.setEnabledAt( i, childID.isEnabled() && !childID.isErrorStatus() );
        }
    }

    /**
     * 各TABPanelの修正フラグを更新.<br>
     * 
     * @param flag boolean modify flag
     * @return boolean モード変更有:true、無:false
     */
    public boolean setModify( boolean flag )
    {
        // Goes to the panel of the selected tab.
        return getActiveComPanel().setModify( flag );
    }

    /**
     * コンポーネントリフレッシュ.<br>
     * 有効・無効フラグを制御する
     * 
     * @return boolean リフレッシュ結果
     */
    public boolean refresh()
    {
        return getActiveComPanel().refresh();
    }

    /**
     * 編集可能かどうかのチェックを行う.<br>
     * 
     * @return boolean true:編集可能、false:編集不可
     */
    public boolean chgChk()
    {
        return getActiveComPanel().chgChk();
    }

    /**
     * 削除可能かどうかのチェックを行う.<br>
     * 
     * @return boolean true:削除可能、false:削除不可
     */
    public boolean rmvChk()
    {
        return getActiveComPanel().rmvChk();
    }

    /**
     * パネル破棄処理.<br>
     */
    public void rmvObj()
    {
        // Each child panel is disposed before both references are cleared, so no method that uses
        // the tab pane or childPanels may be called afterwards.
        for ( int i = 0; i < childPanels.length; i++ )
        {
            childPanels[i].rmvObj();
        }

        tabbedPanel = null;
        childPanels = null;
    }

    /**
     * 現在アクティヴなパネルを返す.<br>
     * 
     * @return RJComPanel Panel
     */
    public RJComPanel getActiveComPanel()
    {
        int selectedIndex = tabbedPanel.getSelectedIndex();
        RJcTabPanel active = null;
        // With no tab selected, the index is -1 and null is returned.
        if ( selectedIndex >= 0 )
        {
            active = childPanels[selectedIndex];
        }
        return active;
    }

    /**
     * テキストを返す.<br>
     * 
     * @param name String
     * @return String
     */
    protected String getText( String name )
    {
        return RJcGuide.text( name );
    }

    /**
     * 色を返す.<br>
     * 
     * @param name String
     * @return Color
     */
    protected Color getColor( String name )
    {
        return RJcGuide.color( name );
    }

    /**
     * <pre>
     * 待機カーソルへ遷移.
     * </pre>
     * 
     * @param comp Component
     */
    protected void waitCursor( Component comp )
    {
        RJCom.waitCursor( comp );
    }

    /**
     * デフォルトカーソルへ遷移.<br>
     * 
     * @param comp Component
     */
    protected void defaultCursor( Component comp )
    {
        RJCom.defCursor( comp );
    }

    /**
     * インセット取得メソッド.<br>
     * 上下左右の余白をコントロール可能.
     * 
     * @return Insets インセット
     */
    public Insets getInsets()
    {
        // Zero insets let the tab pane fill the whole panel.
        return new Insets( 0, 0, 0, 0 );
    }

    /**
     * 指定クラス実装のインスタンス生成.<br>
     * 
     * @param clsName String. The canonical name of the class.
     * @return RJcTabPanel Tab panel
     */
    protected RJcTabPanel newInstance( String clsName )
    {
        RJcTabPanel tabPanel = null;
        // A default ArgInfo carries null types and args, which getConstructor and newInstance take
        // as an empty list, so the public no-argument constructor is used unless getArgInfo is
        // overridden.
        ArgInfo argInfo = getArgInfo( clsName );
        try
        {

            // クラスの取得
            Class cls = Class.forName( clsName );

            // コンストラクタの取得
            Constructor constructor = cls.getConstructor( argInfo.getTypes() );

            // インスタンスの生成
            tabPanel = (RJcTabPanel)constructor.newInstance( argInfo.getArgs() );
        }
        catch ( ClassNotFoundException e )
        {
            // リフレクション失敗時はログ出力のみ.
            putLog( "[FuncPanel]", "[reflect]", "[" + clsName + "] " + e );
        }
        catch ( NoSuchMethodException e )
        {
            // リフレクション失敗時はログ出力のみ.
            putLog( "[FuncPanel]", "[reflect]", "[" + clsName + "] " + e );
        }
        catch ( InvocationTargetException e )
        {
            // コンストラクタ内の例外はログ出力後に再送出.
            putLog( "[FuncPanel]", "[reflect]", "[" + clsName + "] " + e );
            // Only an exception thrown inside the constructor is rethrown, wrapping its cause, and
            // it leaves createChildPanels and initInstance. The other failures return null, and
            // that blockades the tab.
            throw (RuntimeException)new RuntimeException().initCause( e.getCause() );
        }
        catch ( IllegalAccessException e )
        {
            // リフレクション失敗時はログ出力のみ.
            putLog( "[FuncPanel]", "[reflect]", "[" + clsName + "] " + e );
        }
        catch ( IllegalArgumentException e )
        {
            // プログラミングエラー検知時はログ出力のみ
            putLog( "[FuncPanel]", "[reflect]", "[" + clsName + "] " + e );
        }
        catch ( InstantiationException e )
        {
            // リフレクション失敗時はログ出力のみ.
            putLog( "[FuncPanel]", "[newInstance]", "[" + clsName + "] " + e );
        }
        return tabPanel;
    }

    /**
     * <pre>
     * デバッグメッセージ出力-Delegate.
     * 最も、内側のクラスからコールされる事を想定している。SM以外で利用しないこと。
     * </pre>
     * 
     * @param name String
     * @param kind String
     * @param msg String
     */
    public void putLog( String name, String kind, String msg )
    {
        // Logs at level 0.
        putLog( name, kind, msg, 0 );
    }

    /**
     * <pre>
     * デバッグメッセージ出力-Delegate.
     * 最も、内側のクラスからコールされる事を想定している。SM以外で利用しないこと。
     * </pre>
     * 
     * @param name String
     * @param kind String
     * @param msg String
     * @param level int
     */
    public void putLog( String name, String kind, String msg, int level )
    {
        super.putLog( name, kind, msg, level );
    }

    /**
     * 新規インスタンス生成時に与える引数のための情報保持クラスを生成して返す.<br>
     * 
     * @param param Tab class名称
     * @return ArgInfo
     */
    protected ArgInfo getArgInfo( String param )
    {
        // Subclasses can override this and call setInfo to pass constructor arguments for a given
        // class name.
        return new ArgInfo( param );
    }

    /**
     * 参照/編集モードに則って変更をチェックする.<br>
     * 
     * @param editMode
     * @return
     */
    protected boolean chkSetMode( final boolean editMode )
    {
        boolean editStatus = editMode;

        RJcTabID tabID = ( (RJcTabPanel)getActiveComPanel() ).getTabID();
        if ( tabID != null )
        {
            // 変更不可タブかつHP OEMの場合も編集モード扱い
            int oemType = RJDataControl.getDataControl().getCheckRetObjSx().getNOEMTYPE();
            boolean isEditTb = tabID.isNonModify() && OemType.isHP( oemType );
            // The tab is editable when edit mode was asked for, or the tab is non-modify on an HP
            // OEM; in both cases write permission is also required. Example: editMode false, a
            // non-modify tab, an HP OEM and write permission give true; without write permission
            // the result is always false.
            editStatus = ( editMode || isEditTb ) && tabID.hasWritePermission();
        }

        return editStatus;

    }

    /**
     * チェック後の可視状態を返す.<br>
     */
    protected boolean chkVisible()
    {
        RJcTabID tabID = ( (RJcTabPanel)getActiveComPanel() ).getTabID();
        boolean visible = false;
        if ( tabID != null )
        {
            // A tab with no ID counts as not visible; otherwise it must be both enabled and
            // visible.
            visible = tabID.isEnabled() && tabID.isVisible();
        }
        return visible;
    }

    /**
     * <pre>
     * 引数情報を持つクラス.
     * </pre>
     */
    public class ArgInfo
    {
        /**
         * Tab classの名称を保持.<br>
         */
        private String name = null;

        /**
         * 引数型.<br>
         */
        private Class[] types = null;

        /**
         * 引数値.<br>
         */
        private Object[] args = null;

        /**
         * コンストラクター.<br>
         * 
         * @param name Tab class名称
         */
        public ArgInfo( String name )
        {
            this.name = name;
        }

        /**
         * Tab classの名称を返す.<br>
         * 
         * @return name Tab class名称
         */
        public String getName()
        {
            return this.name;
        }

        /**
         * <pre>
         * Tabクラスの入力パラメータ型・値設定.
         * [制 限]
         *  プリミティブ型の場合、自動 Boxing しないと入力バッファにセットされない！
         * </pre>
         * 
         * @param types 引数型
         * @param args 引数値
         */
        public void setInfo( Class[] types, Object[] args )
        {
            // The arrays are stored as given and passed straight to the reflective lookup, so the
            // types and args must match in order and length.
            this.types = types;
            this.args = args;
        }

        /**
         * 引数型を返す.<br>
         * 
         * @return 引数型
         */
        public Class[] getTypes()
        {
            return types;
        }

        /**
         * 引数値を返す.<br>
         * 
         * @return 引数値
         */
        public Object[] getArgs()
        {
            return args;
        }

        /**
         * equals 実装.<br>
         */
        public boolean equals( Object arg )
        {
            boolean equal = false;
            if ( arg instanceof ArgInfo )
            {
                // Equality and hashCode depend only on the class name; types and args are ignored.
                equal = this.name.equals( ( (ArgInfo)arg ).getName() );
            }
            return equal;
        }

        /**
         * hashCode実装.<br>
         */
        public int hashCode()
        {
            return this.name.hashCode();
        }

    }

}
