/*
 * Builds the error-detail panel that sits inside a dialog. The panel holds a title, a paged and
 * sortable JTable of error records filled by ErrorInformationTableModel over the given
 * LDEVGuardDataControlWrapper, and a close button, with small previous and next page buttons in
 * the scroll pane's right-hand corners. The constructor wires the listeners and the layout, then
 * defers data loading, column-width restoring and page-button visibility to the event queue. All
 * three buttons go through doButtonAction. It either pages the model or, on close, saves column
 * widths to LDEVGuardProperties under "columnwidth_" keys and disposes the enclosing dialog. Key
 * events from KeyEventTransferable children are relayed to the registered ShortcutKey set.
 */
package lanvivan.client.ldevguard.gui.main;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.ldevguard.gui.logging.Logger;
import lanvivan.client.openldevguard.color.ColorManager;
import lanvivan.client.openldevguard.com.KeyEventReceiver;
import lanvivan.client.openldevguard.com.KeyEventTransferable;
import lanvivan.client.openldevguard.com.StandardButton;
import lanvivan.client.openldevguard.com.TableSortedListener;
import lanvivan.client.openldevguard.font.FontManager;
import lanvivan.client.openldevguard.gui.ComponentFactory;
import lanvivan.client.openldevguard.gui.ComponentUtilities;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardException;
import lanvivan.client.openldevguard.gui.SortKindTableHeader;
import lanvivan.client.openldevguard.gui.main.ErrorInformationWrapper;
import lanvivan.client.openldevguard.gui.main.ShortcutKey;
import lanvivan.client.openldevguard.gui.main.ShortcutKeySupport;
import lanvivan.client.openldevguard.gui.main.StandardComponentFactory;
import lanvivan.client.openldevguard.gui.main.TableDataItem;
import lanvivan.client.openldevguard.gui.main.TableDataItemTableCellRenderer;
import lanvivan.client.openldevguard.icon.IconManager;

/**
************************************************************************************************
* エラー情報画面用 パネルクラス <br>
************************************************************************************************
*/
class ErrorInformationDialogPanel
    extends JPanel
    implements KeyEventReceiver, ShortcutKeySupport
{

    /**
     **********************************************************************************************
     * モジュール名
     **********************************************************************************************
     */
    private static final String MODULE_NAME = "ErrorInformation";

    /**
     **********************************************************************************************
     * ショートカットキー
     **********************************************************************************************
     */
    private Set msetShortcutKeys = null;

    /**
     **********************************************************************************************
     * データセット
     **********************************************************************************************
     */
    private LDEVGuardDataControlWrapper mdcwWrapper = null;

    /**
     **********************************************************************************************
     * エラーテーブル
     **********************************************************************************************
     */
    private JTable mtblErrorTable = null;

    /**
     **********************************************************************************************
     * テーブルモデル
     **********************************************************************************************
     */
    private ErrorInformationTableModel mtamTableModel = null;

    /**
     **********************************************************************************************
     * ダイアログを閉じるボタン
     **********************************************************************************************
     */
    private JButton mbtnDialogClose = null;

    /**
     **********************************************************************************************
     * 前ページボタン
     **********************************************************************************************
     */
    private JButton mbtnPreviousPage = null;

    /**
     **********************************************************************************************
     * 次ページボタン
     **********************************************************************************************
     */
    private JButton mbtnNextPage = null;

    /**
    *******************************************************************************************
    * コンストラクタ <br>
    * @param dcwStorage ストレージデータアクセスオブジェクト
    *******************************************************************************************
    */
    ErrorInformationDialogPanel(LDEVGuardDataControlWrapper dcwStorage)
    {
        // The wrapper is kept for the guidance-string lookups in buildPanelLayout and
        // processException; the table model below receives the same object separately.
        mdcwWrapper = dcwStorage;

        // ショートカットキーのセットを作成する。
        msetShortcutKeys = new HashSet();

        // 自分自身にリスナーを追加する。
        addContainerListener(
            new ContainerListener()
            {
                // This listener is registered before buildPanelLayout runs, so every add() made
                // there already passes through addComponent and hooks any KeyEventTransferable
                // child to this panel.
                public void componentAdded(ContainerEvent evt)
                {
                    addComponent(evt);
                }

                // Fires for each child when doButtonAction calls removeAll on close, so
                // removeComponent can detach this panel from the child and empty child containers.
                public void componentRemoved(ContainerEvent evt)
                {
                    removeComponent(evt);
                }
            }
        );

        // GUI部品のファクトリーを生成する。
        ComponentFactory compFac = StandardComponentFactory.getComponentFactory();

        // テーブルの各セルで使用する描画用オブジェクトを生成する。
        TableDataItemTableCellRenderer tdiRenderer = new TableDataItemTableCellRenderer();

        // テーブルヘッダー生成
        JTableHeader tblHeader;
        // The sort-aware header is used only when ViewDefine enables it; a plain JTableHeader is
        // not a TableSortedListener, so with it no sort notifications reach the header (see the
        // type check further down).
        if (ViewDefine.isSupportSortKindHeader())
        {
            tblHeader = new SortKindTableHeader();
        }
        else
        {
            tblHeader = new JTableHeader();
        }

        // テーブルヘッダーに対してマウスリスナーを登録する。
        tblHeader.addMouseListener
        (
            new MouseAdapter()
            {
                // Sorting starts only when the click lies inside the clickable sub-rectangle that
                // ComponentUtilities derives from the header cell, not anywhere in the header.
                // columnAtPoint yields a view index that is passed on as a model index, which
                // holds because column reordering is turned off right after this listener.
                public void mouseClicked(MouseEvent evt)
                {
                    // イベントからテーブルヘッダーを取得する。
                    JTableHeader tblHeader = (JTableHeader)evt.getSource();
                    // マウスの位置は、テーブル内でマウス左ボタンがクリックされた位置。
                    Point ptMouse = evt.getPoint();
                    // 指定の位置にあるカラムモデルインデックスを取得する。
                    int iColumnIndex = tblHeader.columnAtPoint(ptMouse);
                    // クリックされたカラムモデルインデックスからヘッダー部分の矩形を取得し、
                    // クリック可能領域矩形を取得する。その中にマウスカーソルが
                    // 含まれているかをチェックする。
                    Rectangle rcDraw = tblHeader.getHeaderRect(iColumnIndex);
                    rcDraw = ComponentUtilities.getClickableRectangle(rcDraw);
                    if (rcDraw.contains(ptMouse))
                    {
                        // マウスカーソルが含まれている場合は指定されたカラムモデルインデックスの
                        // ソートを要求する。
                        requestTableSort(iColumnIndex);
                    }
                }
            }
        );
        // カラムの位置交換は行えないようにする。
        tblHeader.setReorderingAllowed(false);
        // テーブルヘッダーでマウスクリックできるようにする設定をしておく。
        ComponentUtilities.supportMouseClick(tblHeader);

        // テーブルモデルを作成する。
        mtamTableModel = new ErrorInformationTableModel(dcwStorage);

        // ソートフラグを監視するためのリスナーをテーブルモデルに追加する。
        if (tblHeader instanceof TableSortedListener)
        {
            // Whether the header hears about sort changes is decided by its type here, not by the
            // ViewDefine flag directly.
            TableSortedListener tslListener = (TableSortedListener)tblHeader;
            mtamTableModel.addTableSortedListener(tslListener);
        }

        // テーブルを作成する。
        mtblErrorTable = compFac.createTable();
        // The TableDataItem Class object is loaded once by name through loadClass and cached in
        // the static tableDataItemClass; JTable then uses this renderer for every column whose
        // column class is TableDataItem.
        mtblErrorTable.setDefaultRenderer((tableDataItemClass == null ? (tableDataItemClass = loadClass("lanvivan.client.openldevguard.gui.main.TableDataItem")) : tableDataItemClass), tdiRenderer);
        mtblErrorTable.setTableHeader(tblHeader);
        // setModel creates the table's columns from the model. The header is then given the
        // table's column model explicitly, because a JTableHeader built with no arguments keeps
        // its own empty one and setTableHeader does not replace it.
        mtblErrorTable.setModel(mtamTableModel);
        // テーブルのカラムモデルをヘッダーにセットする。                
        tblHeader.setColumnModel(mtblErrorTable.getColumnModel());
        
        // テーブルの選択モードを設定する。
        mtblErrorTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        // テーブルでの右クリック時の選択を許すようにする。
        ComponentUtilities.supportRightClickSelection(mtblErrorTable);
        // テーブルのフォーカスが変わったときテーブルを再描画するようにする。
        ComponentUtilities.supportRepaintWhenFocusMoved(mtblErrorTable);

        // ダイアログを閉じるボタンを作成する。
        ActionListener alDialogClose = new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                // Close, previous and next each get their own listener, but all three delegate to
                // doButtonAction, which tells them apart by event source.
                doButtonAction(evt);
            }
        };
        // 閉じるボタンのラベルと色を取得する。
        String strResourceID = "COMMON/Close";
        // Label text and colour are looked up with the same resource ID, so the close button's
        // wording and foreground stay paired.
        String strLabel = dcwStorage.getGuidanceString(strResourceID);
        Color clrLabel = dcwStorage.getGuidanceColor(strResourceID);
        // ボタンを作成する。
        mbtnDialogClose = compFac.createButton(strLabel);
        mbtnDialogClose.addActionListener(alDialogClose);
        mbtnDialogClose.setForeground(clrLabel);

        // 前ページボタンを作成する。
        ActionListener alPreviousPage = new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                doButtonAction(evt);
            }
        };
        // ボタンのアイコンを作成する。
        String strIco = "pup.gif";
        Icon icnButton = IconManager.getInstance().getIcon(strIco);
        Dimension dimIcon = new Dimension(10, 10);
        // ボタンを作成する。
        mbtnPreviousPage = new StandardButton();
        mbtnPreviousPage.addActionListener(alPreviousPage);
        // The 10 by 10 preferred size and 1-pixel margins size the button for the small scroll
        // pane corner it is placed into in buildPanelLayout.
        mbtnPreviousPage.setPreferredSize(dimIcon);
        // フォーカスの表示はしない。
        mbtnPreviousPage.setFocusPainted(false);
        mbtnPreviousPage.setMargin(new Insets(1, 1, 1, 1));
        mbtnPreviousPage.setVerticalAlignment(SwingConstants.BOTTOM);
        // Hidden from the start; setPageButtonVisible shows it only once the model reports a
        // previous page.
        mbtnPreviousPage.setVisible(false);
        // ボタンのアイコンを設定する。
        mbtnPreviousPage.setIcon(icnButton);

        // 次ページボタンを作成する。
        ActionListener alNextPage = new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                doButtonAction(evt);
            }
        };
        // ボタンのアイコンを作成する。
        strIco = "pdown.gif";
        // strIco, icnButton and dimIcon are reused from the previous-page setup, now with the
        // next-page icon.
        icnButton = IconManager.getInstance().getIcon(strIco);
        dimIcon = new Dimension(10, 10);
        // ボタンを作成する。
        mbtnNextPage = new StandardButton();
        mbtnNextPage.addActionListener(alNextPage);
        mbtnNextPage.setPreferredSize(dimIcon);
        // フォーカスの表示はしない。
        mbtnNextPage.setFocusPainted(false);
        mbtnNextPage.setMargin(new Insets(1, 1, 1, 1));
        mbtnNextPage.setVerticalAlignment(SwingConstants.BOTTOM);
        // Likewise hidden until the model reports a next page.
        mbtnNextPage.setVisible(false);
        // ボタンのアイコンを設定する。
        mbtnNextPage.setIcon(icnButton);

        // パネルをレイアウトする。
        buildPanelLayout();

        // データを初期化する。
        SwingUtilities.invokeLater
        (
            new Runnable()
            {
                // Runs on the event thread after the constructor has returned, so the model is
                // filled only once the panel is built. Order matters: widths are loaded after
                // initializeData, adjustmentColumnWidth then rereads the stored width that
                // loadColumnWidths may just have defaulted, and the page buttons are set last from
                // the loaded paging state.
                public void run()
                {
                    // A failure in any step skips the remaining steps and ends in
                    // processException's log entry and error dialog.
                    try
                    {
                        mtamTableModel.initializeData();

                        // 列サイズを読み込む。
                        loadColumnWidths();
                        adjustmentColumnWidth();
                        // ページボタンの表示設定をする。
                        setPageButtonVisible();
                    }
                    catch (OpenLDEVGuardException oe)
                    {
                        // 例外処理を行う。
                        processException(oe);
                    }
                }
            }
        );
    }

    /**
     ******************************************************************************************
     * 画面フォーカス取得時のキーイベントのイベントを受信します。<br>
     * <br>
     * @param ktKeyTrans KeyEventTransferableインターフェースを実装したオブジェクト
     * @param evtReceive 受信したイベント
     ******************************************************************************************
     */
    public final void keyEventReceived(KeyEventTransferable ktKeyTrans, KeyEvent evtReceive)
    {
        // 押されたキーを取得する。
        int iKeyCode = evtReceive.getKeyCode();
        // Key code and modifiers are turned into readable text only for the FINEST log entry; the
        // actual matching is left to each ShortcutKey.
        int iModifiers = evtReceive.getModifiers();
        String strKeyName = KeyEvent.getKeyText(iKeyCode);
        String strModifiers = KeyEvent.getKeyModifiersText(iModifiers);
        Logger.put
        (
            Level.FINEST,
            MODULE_NAME,
            "    keyEventReceived()    [" + strModifiers + " + " + strKeyName + "]"
        );

        // ショートカットキーのセットを同期化にする。
        Set setShortcutKeys = null;
        // The wrapper returned by synchronizedSet is backed by msetShortcutKeys itself, so the
        // loop below walks the live set, not a copy.
        synchronized (msetShortcutKeys)
        {
            // ショートカットキーのセットを同期化し、参照用にする。
            setShortcutKeys = Collections.synchronizedSet(msetShortcutKeys);
        }

        // ショートカットキーのセットに対してイテレーターを取得する。
        Iterator itShortcutKeys = setShortcutKeys.iterator();
        // Keys are offered the event in HashSet iteration order, which is unspecified, and the
        // loop stops as soon as one of them consumes it; with an empty set only the log entry
        // happens.
        while (itShortcutKeys.hasNext() && evtReceive.isConsumed() == false)
        {
            // ショートカットキーを取得し、キーイベントによる実行処理を行う。
            ShortcutKey skKey = (ShortcutKey)itShortcutKeys.next();
            skKey.keyEventHappened(this, evtReceive);
        }
    }

    /**
     ******************************************************************************************
     * ショートカットキーのセットを取得します。<br>
     * <br>
     * @param なし
     * @return ショートカットキーのセット
     ******************************************************************************************
     */
    public final Set getShortcutKeys()
    {
        // Returns a fresh HashSet, so callers changing it do not change the keys this panel
        // dispatches to; addShortcutKey and removeShortcutKey alter the real set.
        return new HashSet(msetShortcutKeys);
    }

    /**
     ******************************************************************************************
     * ショートカットキーを追加します。<br>
     * ショートカットキーとして認識させたいクラスのインスタンスをパラメータとして設定してください。<br>
     * この時、さらに下位のコンポーネントもショートカットキーを扱えなくてはなりません。<br>
     * <br>
     * @param skKey 追加するショートカットキー
     ******************************************************************************************
     */
    public final void addShortcutKey(ShortcutKey skKey)
    {
        // Being a HashSet, adding a key equal to one already registered keeps a single entry, so
        // it is still offered each event only once.
        Logger.put
        (
            Level.FINEST,
            MODULE_NAME,
            "add shortcut key. [" + skKey + "]"
        );

        // 対象のショートカットキーをセットに追加する。
        msetShortcutKeys.add(skKey);
    }

    /**
     ******************************************************************************************
     * ショートカットキーを削除します。<br>
     * <br>
     * @param skKey 削除するショートカットキー
     ******************************************************************************************
     */
    public final void removeShortcutKey(ShortcutKey skKey)
    {
        // Removing a key that was never added leaves the set unchanged.
        Logger.put
        (
            Level.FINEST,
            MODULE_NAME,
            "remove shortcut key. [" + skKey + "]"
        );

        // 対象のショートカットキーをセットから削除する。
        msetShortcutKeys.remove(skKey);
    }

    /**
     ******************************************************************************************
     * コンテナリスナーに掛かったイベントに対して必要な処理を行います。<br>
     * <br>
     * @param ceEvent コンテナリスナーを呼び出す際に生成される ContainerEvent
     ******************************************************************************************
     */
    private void addComponent(ContainerEvent ceEvent)
    {
        // 追加されたコンポーネントを取得する。
        Component cmpChild = ceEvent.getChild();
        try
        {
            // Only direct children of this panel trigger the container listener, and only those
            // implementing KeyEventTransferable get this panel as receiver; their forwarded key
            // events arrive in keyEventReceived.
            if (cmpChild instanceof KeyEventTransferable)
            {
                KeyEventTransferable ktTranserable = (KeyEventTransferable)cmpChild;
                ktTranserable.addKeyEventReceiver(this);
            }
        }
        finally
        {
            // 最後に参照を解放しておく。
            cmpChild = null;
        }
    }

    /**
     ******************************************************************************************
     * コンテナリスナーに掛かったイベントに対して必要な処理を行います。<br>
     * <br>
     * @param ceEvent コンテナリスナーを呼び出す際に生成される ContainerEvent
     ******************************************************************************************
     */
    private void removeComponent(ContainerEvent ceEvent)
    {
        // 削除されたコンポーネントを取得する。
        Component cmpChild = ceEvent.getChild();
        try
        {
            if (cmpChild instanceof KeyEventTransferable)
            {
                KeyEventTransferable ktTranserable = (KeyEventTransferable)cmpChild;
                ktTranserable.removeKeyEventReceiver(this);
            }

            // A removed child that is itself a container is emptied too, which in turn fires that
            // child's own container listeners; on close this runs for each of the three area
            // panels.
            if (cmpChild instanceof Container)
            {
                Container ctnChild = (Container)cmpChild;
                ctnChild.removeAll();
            }
        }
        finally
        {
            // 最後に参照を解放しておく。
            cmpChild = null;
        }
    }

    /**
     ******************************************************************************************
     * GUI部品をレイアウトします。<br>
     * <br>
     * @param なし
     ******************************************************************************************
     */
    private void buildPanelLayout()
    {
        // GUI部品ファクトリーを取得する。
        ComponentFactory compFac = StandardComponentFactory.getComponentFactory();

        // タイトル部分のレイアウトを組む。
        String strTitle = mdcwWrapper.getGuidanceString("COMMON/ErrorDetail");
        // The title panel goes into the WEST slot of a BorderLayout, which keeps it at its
        // preferred width on the left instead of stretching it across the top.
        JPanel pnlTitle = ComponentUtilities.buildTitlePanel(compFac, strTitle);
        BorderLayout blTitleLayout = new BorderLayout(4, 4);
        JPanel pnlTitleArea = compFac.createPanel();
        pnlTitleArea.setLayout(blTitleLayout);
        pnlTitleArea.setOpaque(false);
        pnlTitleArea.add(pnlTitle, BorderLayout.WEST);

        // エラーテーブル部分をレイアウトする
        // 表示する行数、列数を考慮して表示サイズを決める。
        // CHECKSTYLE:OFF
        Dimension dimTableArea = new Dimension(600, 260);
        // CHECKSTYLE:ON
        JScrollPane scrTableArea = compFac.createScrollPane(mtblErrorTable);
        // 600 by 260 pixels is only the preferred size; because the table area sits in CENTER it
        // can grow with the dialog.
        scrTableArea.setPreferredSize(dimTableArea);
        // スクロール時の水平スクロールバーの見せ方を設定する。
        scrTableArea.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // スクロール時の垂直スクロールバーの見せ方を設定する。
        scrTableArea.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        // スクロール化されたテーブルの四隅に、前ページボタン、次ページボタンを配置し、
        // ページ遷移用ボタンとして使用する。
        scrTableArea.setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER, mbtnPreviousPage);
        // The page buttons occupy the right-hand corners of the scroll pane: previous in the upper
        // right beside the column header, next in the lower right.
        scrTableArea.setCorner(ScrollPaneConstants.LOWER_RIGHT_CORNER, mbtnNextPage);
        // スクロールペインの背景は透明にしておく。            
        ComponentUtilities.decorateTransparentViewport(scrTableArea);
        // 入力フィールドとして扱うため、入力スクロールペインの枠線を設定する。
        ComponentUtilities.decorateInputAreaBorder(scrTableArea);

        // テーブル部分のレイアウトを組む。
        BorderLayout blTableLayout = new BorderLayout(4, 4);
        JPanel pnlTableArea = compFac.createPanel();
        pnlTableArea.setLayout(blTableLayout);
        pnlTableArea.setOpaque(false);
        // CENTER gives the table area all extra space when the dialog is resized.
        pnlTableArea.add(scrTableArea, BorderLayout.CENTER);

        // オプション用のボタン部分のレイアウトを組む。
        GridLayout glOptionButtonAreaLayout = new GridLayout(1, 0, 4, 4);
        // GridLayout(1, 0, ...) means one row with as many equal-width cells as buttons; only the
        // close button is added.
        JPanel pnlOptionButtonArea = compFac.createPanel();
        pnlOptionButtonArea.setLayout(glOptionButtonAreaLayout);
        pnlOptionButtonArea.setOpaque(false);
        pnlOptionButtonArea.add(mbtnDialogClose);
        ComponentUtilities.decorateInputAreaMarginBorder(pnlOptionButtonArea);
        BorderLayout blOptionButtonLayout = new BorderLayout(4, 4);
        JPanel pnlOptionButton = compFac.createPanel();
        pnlOptionButton.setLayout(blOptionButtonLayout);
        pnlOptionButton.setOpaque(false);
        // Putting the button strip in EAST right-aligns it along the bottom of the panel.
        pnlOptionButton.add(pnlOptionButtonArea, BorderLayout.EAST);

        // 基本枠を作成する。
        Color clrPanelBackground = ColorManager.getInstance().getPanelBackground();
        BorderLayout blLayout = new BorderLayout(4, 4);
        setLayout(blLayout);
        setOpaque(true);
        // The outer panel is opaque with the ColorManager panel background, while the inner area
        // panels are transparent so this colour shows through them.
        setBackground(clrPanelBackground);

        // 基本枠に各部を組み込む。
        add(pnlTitleArea, BorderLayout.NORTH);
        // Title, table and button areas go north, center and south; each add fires componentAdded
        // through the listener set in the constructor.
        add(pnlTableArea, BorderLayout.CENTER);
        add(pnlOptionButton, BorderLayout.SOUTH);
        ComponentUtilities.decoratePanelAreaMarginBorder(this);
    }

    /**
     ******************************************************************************************
     * テーブルの列サイズを読み込みます。<br>
     * <br>
     * @param なし
     ******************************************************************************************
     */
    private void loadColumnWidths()
    {
        // テーブルカラムモデルを取得する。
        TableColumnModel tcmColumnModel = mtblErrorTable.getColumnModel();
        // テーブルカラムの列数を取得する。
        int iColumnCount = tcmColumnModel.getColumnCount();
        // サイズを読み込む。
        Logger.put(Level.FINER, MODULE_NAME, "load column widths.");
        // Columns are paired by index, getColumn(iCol) in the column model against
        // getColumnID(iCol) in the table model; this matches because reordering is disabled.
        for (int iCol = 0; iCol < iColumnCount; iCol++)
        {
            // カラムIDを取得し、プロパティキー用の文字列を作成する。
            String strColumnID = mtamTableModel.getColumnID(iCol);
            // Columns without an ID are skipped and keep whatever preferred width they already
            // have.
            if (strColumnID != null)
            {
                String strKey = "columnwidth_" + strColumnID;
                // プロパティから列幅を取得してセットする。
                String strWidth = LDEVGuardProperties.getProperty(strKey);
                // 列幅が読み込まれなかった場合は、デフォルトサイズを設定する。
                final int DEFAULT_COLUMN_WIDTH = 75;
                int iWidth = DEFAULT_COLUMN_WIDTH;
                try
                {
                    // Text that is not a valid integer, including a null value, makes parseInt
                    // throw NumberFormatException; the default is then kept and written back, e.g.
                    // "abc" gives width 75 and the property becomes "75".
                    iWidth = Integer.parseInt(strWidth);
                }
                catch (NumberFormatException nfe)
                {
                    LDEVGuardProperties.setProperty(strKey, String.valueOf(iWidth));
                }
                Logger.put
                (
                    Level.FINEST,
                    MODULE_NAME,
                    "    " + strKey + " => " + iWidth
                );
                // Only the preferred width is set; the actual widths still follow from the table's
                // resize mode.
                tcmColumnModel.getColumn(iCol).setPreferredWidth(iWidth);
            }
        }
    }

    /**
     ******************************************************************************************
     * テーブルの列幅を保存します。<br>
     * <br>
     * @param なし
     ******************************************************************************************
     */
    private void saveColumnWidths()
    {
        // テーブルカラムモデルを取得する。
        TableColumnModel tcmColumnModel = mtblErrorTable.getColumnModel();
        // テーブルカラムの列数を取得する。
        int iColumnCount = tcmColumnModel.getColumnCount();
        // サイズを保存する。
        Logger.put(Level.FINER, MODULE_NAME, "save column widths.");
        for (int iCol = 0; iCol < iColumnCount; iCol++)
        {
            // カラムIDを取得し、プロパティキー用の文字列を作成する。
            String strColumnID = mtamTableModel.getColumnID(iCol);
            if (strColumnID != null)
            {
                String strKey = "columnwidth_" + strColumnID;
                // 列幅を取得してプロパティにセットする。
                int iWidth = tcmColumnModel.getColumn(iCol).getPreferredWidth();
                // Writes each identified column's current preferred width under the same
                // "columnwidth_" key that loadColumnWidths reads. It is called from the close
                // action before the panel is emptied.
                LDEVGuardProperties.setProperty(strKey, String.valueOf(iWidth));
                Logger.put
                (
                    Level.FINEST,
                    MODULE_NAME,
                    "    " + strKey + " <= " + iWidth
                );
            }
        }
    }
    // CHECKSTYLE:OFF
    /**
     ******************************************************************************************
     * 表のエラーメッセージ列幅を調整します。<br>
     * 表示するメッセージとフォントから列幅を求め、読み込んだ列幅と照らし合わせて大きい
     * ほうを優先する。その後、プロパティの値も変更する。
     ******************************************************************************************
     */
    protected void adjustmentColumnWidth()
    {
        FontManager fm = FontManager.getInstance();
        // Message widths are measured with FontManager's normal font through this panel's font
        // metrics, and 20 pixels of padding are added to each.
        FontMetrics fmMetrics = getFontMetrics(fm.getNormalFont());
        final int COLUMN_WIDTH_TAB = 20;
        // 調整対象の列のモデルインデックス
        final int ERROR_MESSAGE_COLUMN = 1;

        int colWidth = 0;
        String colHead;
        String keyName;

        // Model column 1 is the message column, and its ID builds the same key used by
        // loadColumnWidths. Since that method runs first, an unparsable stored value there has
        // normally already been replaced by "75".
        colHead = mtamTableModel.getColumnID(ERROR_MESSAGE_COLUMN);
        keyName = "columnwidth_" + colHead;

        String value = LDEVGuardProperties.getProperty(keyName);
        final int DEFAULT_COLUMN_WIDTH = 75;
        // The fallback of 75 matches the default in loadColumnWidths.
        try
        {
            // プロパティの幅を取得
            colWidth = Integer.parseInt(value);
        }
        catch (NumberFormatException nfe)
        {
            // 定義ファイルから読み込めなかった場合
            colWidth = DEFAULT_COLUMN_WIDTH;
        }
        
        // データ内の該当列に現れる最長メッセージ幅を求める。
        int dataRowCount = mtamTableModel.getRowCount();
        // Scans every row the model currently reports; with zero rows the stored width is applied
        // unchanged.
        for (int i = 0; i < dataRowCount; i++)
        {
            // The record comes from the column-0 item: its referenced object is cast to
            // ErrorInformationWrapper, and that wrapper's message is what gets measured; rows
            // whose item references nothing are skipped.
            TableDataItem tdiItem = (TableDataItem)mtamTableModel.getValueAt(i, 0);
            ErrorInformationWrapper eiwWrapper = (ErrorInformationWrapper)tdiItem.getReferencedObject();
            if (eiwWrapper != null)
            {
                // 余白を加える。
                int tempWidth = (fmMetrics.stringWidth(eiwWrapper.getErrorMessage().getMessage())) + COLUMN_WIDTH_TAB;
    
                // The stored width acts as a lower bound. For example, a stored width of 300 and a
                // longest message of 250 px gives 300.
                if (colWidth < tempWidth)
                {
                    // Example: a stored "120" and a longest message of 250 px give 250 + 20 = 270
                    // > 120, so 270 is applied to column 1 and written back to the property, and
                    // later loads start from it.
                    colWidth = tempWidth;
                }
            }
        }
    
        // テーブル対象のカラムモデルに列幅を設定
        mtblErrorTable.getColumnModel().getColumn(ERROR_MESSAGE_COLUMN).setPreferredWidth(colWidth);
        // プロパティの値も張り替える。
        LDEVGuardProperties.setProperty(keyName, String.valueOf(colWidth));
    }

    /**
     ******************************************************************************************
     * ページ遷移用ボタンの表示設定をします。<br>
     * <br>
     * @param なし
     ******************************************************************************************
     */
    private void setPageButtonVisible()
    {
        // 前ページのページ遷移ボタンの表示設定をする。
        boolean bHasPage = mtamTableModel.hasPreviousPage();
        // Each button's visibility mirrors hasPreviousPage or hasNextPage; this is re-evaluated
        // after the initial load and after every page change.
        mbtnPreviousPage.setVisible(bHasPage);
        // 次ページのページ遷移ボタンの表示設定をする。
        bHasPage = mtamTableModel.hasNextPage();
        mbtnNextPage.setVisible(bHasPage);
    }    

    /**
     ******************************************************************************************
     * ボタンのアクションを実行します。<br>
     * <br>
     * @param evt 生成されたイベント
     ******************************************************************************************
     */
    private void doButtonAction(ActionEvent evt)
    {
        // 押下されたボタンを取得する。
        Object obj = evt.getSource();

        // Dispatch compares the event source with the three button fields; an event from any other
        // source does nothing.
        if (obj.equals(mbtnPreviousPage))
        {
            // 前ページの表示要求処理
            Logger.put(Level.FINE, MODULE_NAME, "request show previous page.");
            // 前ページがあるかを確認する。
            if (mtamTableModel.hasPreviousPage())
            {
                // データを前ページで読み込む。
                mtamTableModel.changePreviousPage();
                // 各ページ遷移用ボタンの表示設定をする。
                setPageButtonVisible();
                // 表示行に移動する。
                int iRowIndex = mtamTableModel.getRowCount();
                // The row index equals the row count, one past the last row, for which JTable
                // returns a rectangle at the table's bottom edge; after going back, the view
                // therefore scrolls to the end of the page. When there is no previous page, only a
                // log entry is made.
                Rectangle rcDraw = mtblErrorTable.getCellRect(iRowIndex, 0, true);
                mtblErrorTable.scrollRectToVisible(rcDraw);
            }
            else
            {
                // 前ページがない場合のログを出力する。
                Logger.put(Level.FINE, MODULE_NAME, "has not previous page.");
            }
        }
        else if (obj.equals(mbtnNextPage))
        {
            // 次ページの表示要求処理
            Logger.put(Level.FINE, MODULE_NAME, "request show next page.");
            // 次ページがあるかを再確認する。
            if (mtamTableModel.hasNextPage())
            {
                // データを次ページで読み込む。
                mtamTableModel.changeNextPage();
                // 各ページ遷移用ボタンの表示設定をする。
                setPageButtonVisible();
                // 表示行先頭に移動する。
                Rectangle rcDraw = mtblErrorTable.getCellRect(0, 0, true);
                // After moving forward the view returns to the rectangle of cell (0, 0), the top
                // of the new page.
                mtblErrorTable.scrollRectToVisible(rcDraw);
            }
            else
            {
                // 次ページがない場合のログを出力する。
                Logger.put(Level.FINE, MODULE_NAME, "has not next page.");
            }
        }
        else if (obj.equals(mbtnDialogClose))
        {
            // ダイアログを閉じる処理
            // 自分自身からダイアログを取得する。
            Dialog dlgThis = (Dialog)SwingUtilities.getAncestorOfClass((dialogClass == null ? (dialogClass = loadClass("java.awt.Dialog")) : dialogClass), this);
            // The enclosing java.awt.Dialog is looked up through the lazily cached dialogClass;
            // outside a Dialog the close click does nothing. Otherwise widths are saved before
            // removeAll fires componentRemoved for each child, and only then is the dialog
            // disposed.
            if (dlgThis != null)
            {
                // テーブルの列幅を保存する。
                saveColumnWidths();

                // このパネル上のコンポーネントをすべて削除する。
                removeAll();
                // ダイアログを終了する。
                dlgThis.dispose();
            }
        }
    }

    /**
     ******************************************************************************************
     * テーブルのソートを要求します。<br>
     * 指定されたカラムモデルインデックスの列を使ってテーブルをソートします。<br>
     * 既に同じカラムモデルインデックスに対してソートを行っている場合、ソートは反転して行われます。<br>
     * ソート基準が変わった場合はすべてのセルが再表示されます。<br>
     * <br>
     * @param iModelIndex カラムモデルインデックス
     ******************************************************************************************
     */
    final void requestTableSort(int iModelIndex)
    {
        // 処理待ちカーソルを設定する。
        Cursor crsWait = new Cursor(Cursor.WAIT_CURSOR);
        // 通常カーソルを設定する。
        Cursor crsNormal = new Cursor(Cursor.DEFAULT_CURSOR);

        // The wait cursor covers requestSort, which runs synchronously on the calling thread, the
        // event thread when triggered from a header click; the default cursor is restored right
        // after.
        setCursor(crsWait);

        // ソートを実行する。
        mtamTableModel.requestSort(iModelIndex);

        setCursor(crsNormal);
    }

    /**
     * 前ページボタンにフォーカスを移します。<br>
     */
    final void requestFocusAtPreviousPageButton()
    {
        // Focus moves only while the button is visible, i.e. while the model has a previous page;
        // otherwise the call does nothing.
        if (mbtnPreviousPage.isVisible())
        {
            mbtnPreviousPage.requestFocus();
        }
    }

    /**
     * 次ページボタンにフォーカスを移します。<br>
     */
    final void requestFocusAtNextPageButton()
    {
        // Same rule for the next-page button.
        if (mbtnNextPage.isVisible())
        {
            mbtnNextPage.requestFocus();
        }
    }

    /**
     ******************************************************************************************
     * 例外処理を行います。<br>
     * <br>
     * @param oe OpenLDEVGuardException
     ******************************************************************************************
     */
    private void processException(OpenLDEVGuardException oe)
    {
        // エラーメッセージを作成する
        RJDataMsg msgObject = oe.getMessageObject();
        // The cause's message, if any, is appended in brackets to the logged text only, e.g. "Load
        // failed" with cause "timeout" logs "Load failed[timeout]"; the dialog still receives the
        // unchanged message object.
        String strMsg = msgObject.getMessage();
        final int DIALOG_BUTTON_OK = 0;
        Throwable thOriginalException = oe.getCause();
        if (thOriginalException != null)
        {
            strMsg += "[" + thOriginalException.getMessage() + "]";
        }

        // エラーレベルSEVEREのログ出力
        Logger.put(Level.SEVERE, MODULE_NAME, strMsg);

        // エラー用データクラスを使ってエラーダイアログを生成する。
        String strButton = mdcwWrapper.getGuidanceString("COMMON/OK");
        // RJComDialog.show gets this panel, the message object, index 0, a one-element array
        // holding the "COMMON/OK" label, and that same label as its last argument.
        final Object[] objButton = {strButton};
        RJComDialog.show
        (
            this,
            msgObject,
            DIALOG_BUTTON_OK,
            objButton,
            objButton[DIALOG_BUTTON_OK]
        );
    }

    // クラス名からクラスを読み込む。
    static Class loadClass(String strClassName)
    {
        try
        {
            // Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error carrying
            // the same message, so the cached-class expressions for TableDataItem and Dialog need
            // no try/catch.
            return Class.forName(strClassName);
        }
        catch (ClassNotFoundException e)
        {
            // NoClassDefFoundError を送出する。
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     **********************************************************************************************
     * Class TableDataItem
     **********************************************************************************************
     */
    private static Class tableDataItemClass = null;
    /**
     **********************************************************************************************
     * Class java.awt.Dialog
     **********************************************************************************************
     */
    private static Class dialogClass = null;
    // CHECKSTYLE:ON
}
