/*
 * Dialog content that shows the PresetManager's entries as a paged table, with a title, an
 * operation label, an object count, a page indicator and a close button. The constructor creates
 * the components first and lays them out second. addNotify attaches a PresetViewWindowListener to
 * the enclosing window. On open, that listener calls executeCreateView to fill the operation's
 * cached detail model; on close, it calls destoryPanel to empty the model. The scroll-pane corner
 * buttons page through the model via onClickPaging, and updatePagingPanel then refreshes button
 * visibility and the page label.
 */
package lanvivan.client.exdevice.com;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.util.Iterator;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcDlgMainTitlePanel;
import lanvivan.client.com.RJcElement;
import lanvivan.client.com.abs.RJaTableDataModel;
import lanvivan.client.exdevice.data.EXDException;
import lanvivan.client.exdevice.data.PresetData;
import lanvivan.client.exdevice.data.PresetManager;
import lanvivan.client.exdevice.icon.IconManager;
import lanvivan.client.exdevice.utility.Debug;

/**
 * {@link PresetData 予約設定情報(以下Preset)}の詳細表示を担うPanel
 *
 */
public class PresetViewPanel extends DialogContentsPanel {

    /**
     * Log key; PresetViewWindowListener logs under the same literal string.
     */
    private static final String KEY_NAME = "PresetViewer";

    private DefaultTablePanel tablePanel;
    private JLabel operationLabel;
    private JLabel countLabel;
    private Button closeButton;
    private JButton nextButton;
    private JButton backButton;
    private JLabel pageLabel;

    /**
     * Fixed at construction; it selects the title and count wording and is passed to the detail
     * model on every view build.
     */
    private boolean errorDetailFlg = false;

    public PresetViewPanel() {
        this(false);
    }

    public PresetViewPanel(boolean errorDetail) {
        this.errorDetailFlg = errorDetail;

        tablePanel = null;
        operationLabel = null;
        countLabel = null;
        closeButton = null;

        putLog(KEY_NAME, "create [" + KEY_NAME + "]"
                                                        + ".ErrorDetailFlg = "
                                                        + errorDetail);
        // buildPanelLayout adds the components created here, so these two calls cannot swap.
        initialilzePanel();
        buildPanelLayout();
    }

    /**
     * Each call adds a fresh listener; the listener removes itself when the window closes.
     */
    public void addNotify() {
        super.addNotify();

        Window parentWindow = SwingUtilities.getWindowAncestor(this);
        if(parentWindow != null) {
            parentWindow.addWindowListener(new PresetViewWindowListener(this, parentWindow));
        }

        JRootPane rootPane = getWindowRootPane();
        if (rootPane != null) {
            // As the default button, the close button lets Enter fire CloseAction.
            rootPane.setDefaultButton(closeButton);
        }
    }

    public String getWindowName() {
        return "ExDevice";
    }



    void updateOperation(Operation operation) {
        Debug.println("updateOperation(" + operation + ")");
        Operation filteredOperation = operation;

        // A null operation is displayed under UNKNOWN_OPERATION's name, as "<operation text> :
        // <name>".
        if(filteredOperation == null) {
            filteredOperation = Operation.UNKNOWN_OPERATION;
        }

        StringBuffer buf = new StringBuffer();

        buf.append("");
        buf.append(Guidance.TEXT_OPERATION.getText());
            buf.append(" : ");
        buf.append(filteredOperation.getName());
        buf.append("");

        this.operationLabel.setText(buf.toString());
    }



    void updateObjectCount() {
        Debug.println("updateObjectCount()");
        int count = 0;
        // A missing model counts as 0 rows.
        RJaTableDataModel model = tablePanel.getDataModel();
        if (model != null) {
            count = model.getRowCount();
        }

        StringBuffer buf = new StringBuffer();
        buf.append("");

        if(errorDetailFlg) {
            buf.append(Guidance.TEXT_TOTALNUM.getText());
        } else {
            buf.append(Guidance.TEXT_NUMBEROFOBJECTS.getText());
        }
        buf.append(" : ");
        buf.append(count);

        buf.append("");
        countLabel.setText(buf.toString());
    }




    private void initialilzePanel() {

        // The table panel must exist first, because updateObjectCount and updatePageCount, called
        // below, read its data model.
        tablePanel = new DefaultTablePanel();
        {
            JScrollPane scroller = tablePanel.getScrollPane();
            scroller
            .setVerticalScrollBarPolicy(
                    ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
            scroller
            .setHorizontalScrollBarPolicy(
                    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        }

        operationLabel = new JLabel();
        {
            operationLabel.setFont(RJComFont.labelFont);
            updateOperation(Operation.NO_OPERATION);
        }

        countLabel = new JLabel();
        {
            countLabel.setFont(RJComFont.labelFont);
            updateObjectCount();
        }

        {
            String label = Guidance.BUTTON_CLOSE.getItemID();
            Action action = new CloseAction(this, label);
            // setAction takes the button text from the action's name, which carries the same
            // label.
            closeButton = new Button(label);
            closeButton.setAction(action);
        }


        {
            JScrollPane scroller = tablePanel.getScrollPane();
            IconManager manager = IconManager.getInstance();
            //↑ボタン
            {
                backButton = new JButton();
                // Both scroll bars are forced on above, which keeps the lower-right corner used by
                // the next button present.
                scroller
                    .setCorner(ScrollPaneConstants.UPPER_RIGHT_CORNER
                                                            ,backButton);
                Action backAction = new PreviousPageAction(this);
                backButton.setAction(backAction);
                backButton.setIcon(manager.getIcon("ExternalDevice_PageUp.gif"));
            }
            //↓ボタン
            {
                nextButton = new JButton();
                scroller
                    .setCorner(ScrollPaneConstants.LOWER_RIGHT_CORNER
                                                            ,nextButton);
                Action nextAction = new NextPageAction(this);
                nextButton.setAction(nextAction);
                nextButton.setIcon(manager.getIcon("ExternalDevice_PageDown.gif"));
            }
        }

        // Created last; updatePageCount leaves its text null whenever the table has no model.
        pageLabel = new JLabel();
        {
            pageLabel.setFont(RJComFont.labelFont);
            updatePageCount();
        }

    }


    /** 
     * テーブル選択肢のデータモデルの開放処理を行う 
     */
    final void destoryPanel() {
        // The model is cached and shared through Operation, so it is emptied and unlinked from
        // this panel rather than discarded.
        PresetViewTableDataModel model =
            (PresetViewTableDataModel) tablePanel.getDataModel();

        if(model != null) {
            model.removeAll();
            model.setViewPanel(null);
        }
    }




    private void buildPanelLayout() {
        String mainTitle = null;
        // The title follows errorDetailFlg, matching the count wording chosen in
        // updateObjectCount.
        if(errorDetailFlg) {
            mainTitle = Guidance.TITLE_ERRORDETAIL.getItemID();
        } else {
            mainTitle = Guidance.TITLE_PRESETVIEW.getItemID();
        }

        RJcDlgMainTitlePanel mainTitlePanel;
        {
            RJcDlgMainTitlePanel panel = new RJcDlgMainTitlePanel();
            mainTitlePanel = panel;

            panel.setMainTitle(mainTitle);
        }

        /*
         * テーブル
         *
         * 補正パネルにセットする
         */
        JComponent tablePanelDecorator;
        {

            Dimension decoratorSize = new Dimension(0,24);
            Color backgroundColor = UIManager.getColor("Table.background");
            Border decoratorBorder = BorderFactory.createCompoundBorder(
                            BorderFactory.createLineBorder(Guidance.COLOR_LINE.getColor())
                            ,BorderFactory.createEmptyBorder(0,16,0,16)
                        );

            //オペレーション・件数表示用
            JPanel innerPanel3 = null;
            {
                // One row with columns added as needed, so the operation and count labels split
                // the width evenly.
                GridLayout layout = new GridLayout(1,0,4,4);

                JPanel panel = new JPanel(layout);
                innerPanel3 = panel;
                panel.setOpaque(true);
                panel.setBackground(backgroundColor);

                panel.add(operationLabel);
                panel.add(countLabel);
            }

            //最下段パネル
            JPanel decorator = new JPanel();
            {
                decorator.setOpaque(true);
                decorator.setLayout(new BorderLayout(4, 4));
                decorator.setBackground(backgroundColor);
                decorator.setBorder(decoratorBorder);
                decorator.setPreferredSize(decoratorSize);

                decorator.add(innerPanel3, BorderLayout.CENTER);
                decorator.add(pageLabel, BorderLayout.EAST);
            }

            int position = RJcCushionPanel.TYPE_LARGE;

            // The cushion panel wraps the table panel and takes the 24-pixel-high strip at its
            // south edge.
            RJcCushionPanel panel = new RJcCushionPanel(tablePanel,position);
            panel.add(decorator,BorderLayout.SOUTH);

            tablePanelDecorator = panel;
        }


        /*
         * 操作用ボタン
         */
        JComponent operationButtonDecorator;
        {
            GridLayout layout = new GridLayout(1, 0, 4, 4);
            JPanel panel = new JPanel();
            panel.setLayout(layout);
            panel.setOpaque(false);

            panel.add(closeButton);

            operationButtonDecorator = panel;
        }

        JPanel operationPanel;
        {
            BorderLayout layout = new BorderLayout(4, 4);
            Border operationBorder = BorderFactory.createEmptyBorder(4, 4, 4, 4);

            JPanel panel = new JPanel();
            panel.setLayout(layout);
            panel.setOpaque(false);
            panel.setBorder(operationBorder);

            panel.add(operationButtonDecorator, BorderLayout.EAST);

            operationPanel = panel;
        }

        Dimension size = new Dimension(680, 296);

        setLayout(new BorderLayout(4,4));
        setPreferredSize(size);

        add(mainTitlePanel, BorderLayout.NORTH);
        add(tablePanelDecorator, BorderLayout.CENTER);
        add(operationPanel, BorderLayout.SOUTH);
    }



    /**
     * オペレーションを基に作成するブランチの決定と、
     * 表示データの作成
     */
    final void executeCreateView() throws EXDException {
        putLog(KEY_NAME
                , "executeCreateView()");

        PresetManager manager = PresetManager.getInstance();

        // The manager's current entry class and operation pick the Operation, and with it the
        // cached detail model. For an operation without a detail class the model is null, and only
        // the labels are refreshed.
        Operation operation = Operation.getCurrentOperation(manager);

        PresetViewTableDataModel model = operation.getDetailModel();

        if(model != null) {
            // Because the same model serves every view of this operation, it is bound to this
            // panel and emptied before being refilled from all manager entries.
            model.setErrorDetailMenu(errorDetailFlg);
            model.setViewPanel(this);
            model.removeAll();

            Iterator itr = manager.getAllEntry().iterator();
            while(itr.hasNext()){
                PresetData preData = (PresetData)itr.next();
                PresetDataElement elem = model.convertToElement(preData);

                // Elements that are not RJcElement are logged and skipped; the rest are appended
                // in the manager's iteration order.
                try {
                    model.addRow((RJcElement) elem);
                } catch(ClassCastException e) {
                    putLog(KEY_NAME
                    		, "not 'RJcElement'. [" +elem + "]");
                }
            }
            // Once the rows are loaded, the table is bound to the model and shown from its first
            // page; updatePagingPanel then hides arrows that have nowhere to go.
            tablePanel.createTable(model);
            //１ページ目の表示
            model.absolutePage(0);

            updatePagingPanel();
        }

        updateOperation(operation);

        updateObjectCount();
    }



    /**
     *  ページングボタン（↑ボタンと↓ボタン）クリック時のアクション
     *  点線矩形と、スクロールの位置の補正を行う
     */
    public void onClickPaging(boolean hasNext){

        // A request past either end leaves the page unchanged, but the view below is still reset.
        RJaTableDataModel model = tablePanel.getDataModel();
        if (hasNext) {
            if (model.hasNextPage()) {
                model.nextPage();
            }
        } else {
            if (model.hasPreviousPage()) {
                model.previousPage();
            }
        }

        //レコードが無い時はエラーになるので、0レコードの場合は
        //処理しない
        if (tablePanel.getTable().getRowCount() != 0) {
            // Selecting row 0 puts the table's lead row at the top of the new page.
            // setRowSelectionInterval throws on an empty table, hence the guard.
            tablePanel.getTable().setRowSelectionInterval(0, 0);
        }

        //スクロールの高さを更新
        {
            JScrollPane scrollPane = tablePanel.getScrollPane(); 
            Point initPoint = new Point(0, 0);
            // The viewport returns to the top, so the new page shows from its first row.
            scrollPane.getViewport().setViewPosition(initPoint);
        }

        //フォーカス移動後、選択状態を解除
        {
            // Focusing the table and then clearing the selection leaves focus in the table with no
            // highlighted row.
            tablePanel.getTable().requestFocusInWindow();
            tablePanel.getTable().clearSelection();
        }

        updatePagingPanel();
    }



    /**
     * 指定行が表示されるようスクロール位置を調整し、選択を解除する
     */
    public void moveSelectedRow(int rowPos) {

        // Negative positions are ignored.
        if(rowPos >= 0) {
            //rowPos行の座標
            Rectangle rect =
                tablePanel.getTable().getCellRect(rowPos, 0, true);

            // Aims one row height above the target. Row 5 at 16 pixels per row gives rect.y 80 and
            // a target y of 64; row 0 gives -16, which is clamped to 0.
            Point selectPoint = new Point (rect.x, rect.y- rect.height);

            //座標が負の場合は先頭に補正
            if(selectPoint.y < 0){
                selectPoint.y = 0;
            }

            JViewport jview = tablePanel.getScrollPane().getViewport();
            // The viewport moves only when that point lies outside the visible rectangle, so an
            // already visible row causes no jump.
            if(jview.getViewRect().contains(selectPoint) == false){
                jview.setViewPosition(selectPoint);
            }

            tablePanel.getTable().clearSelection();
        }
    }

    /**
     * ページングボタンの表示制御
     *  前ページが無い時は↑ボタンを非表示
     *  次ページが無い時は↓ボタンを非表示にする
     */
    void updatePagingPanel() {
        // Unlike updatePageCount this has no null check, so a data model must already be
        // installed.
        RJaTableDataModel model = tablePanel.getDataModel();
        nextButton.setVisible(model.hasNextPage());
        backButton.setVisible(model.hasPreviousPage());

        updatePageCount();
    }


    /**
     *  ページ数の表示更新を行う
     */
    void updatePageCount() {
        Debug.println("updatePageCount()");
        String text = null;

        RJaTableDataModel model = tablePanel.getDataModel();
        if (model != null) {
            // With 25 rows at 10 per page, ceil(2.5) gives 3 pages, and a page top row of 20 gives
            // 20 / 10 + 1 = 3, shown as "3 / 3".
            int rowCount = model.getPageRowCount();

            // 1ページの行数が0の場合は全行を1ページとする
            if(rowCount == 0) {
                // Without a page limit the divisor is total + 1, so 5 rows use 6 and ceil(5/6)
                // gives 1 page; the +1 also keeps the divisor non-zero when there are no rows.
                rowCount = model.getRowCount() + 1;
            }

            //　総ページ数を算出
            double modelRow = model.getRowCount();
            int zenpage = (int) Math.ceil(modelRow / rowCount);
            // Zero rows give ceil(0) = 0 pages, which is raised to 1, so the label reads "1 / 1"
            // when the page top row is 0.
            if(zenpage == 0) {
                zenpage = 1;
            }

            //　現在表示しているページを取得
            int present = model.getPageTopRow() / rowCount + 1;

            //　ページの表示文字を作成
            text = ""
                 + present
                 + " / "
                 + zenpage
                 + "";
        }

        // With no model the text stays null and the label shows nothing.
        pageLabel.setText(text);
    }

}
