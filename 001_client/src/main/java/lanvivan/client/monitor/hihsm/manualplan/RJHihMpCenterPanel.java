/*
 * Builds the manual plan migration screen and handles its Target, Graph, Set and Delete buttons.
 * The upper left holds a tree, the upper right stacks a source LDEV table over a target LDEV
 * table, and the bottom holds the plan table with a Delete button. Construction order matters: the
 * tree must exist before the source table is linked to it, and the tree and both LDEV tables must
 * exist before the plan table registers them as refresh targets. Each button handler stops the
 * plan table's timer, reads the chosen source and target LDEVs, edits the plan table model and
 * then restarts the timer.
 */
package lanvivan.client.monitor.hihsm.manualplan;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.border.Border;
import javax.swing.event.AncestorEvent;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGroupCushionPanel;
import lanvivan.client.com.RJcHeaderPanel;
import lanvivan.client.com.RJcSplitPane;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihPanel;

//--------------------------------------------------------------------------
//
// 機能概要 : マニュアルプランマイグレーションセンタークラス。
//
//--------------------------------------------------------------------------
public class RJHihMpCenterPanel extends RJHihPanel {

    //-------------------------------------------------------------------
    // private プロパティ
    //-------------------------------------------------------------------
    // Layout
    private BorderLayout thisLayout = new BorderLayout();
    
    // Header
    private RJcHeaderPanel headerPanel =
        new RJcHeaderPanel("ManualPlan/MpMigrationTitle");
    
    // Center
    /** センター */
    private JSplitPane centerPanel = new JSplitPane();

    /** トップパネル */
    private JSplitPane topPanel = new JSplitPane();

    /** ツリーパネル */
    private RJHihMpTreePanel treePanel;

    /** トップパネルの高さ */
    private static final int TOP_PANEL_HEIGHT = 340;

    /** TreePanel幅 */
    private static final int TREE_PANEL_WIDTH = 280;

    /** 新規移動先予定LDEV ステータス */
    private static final int NEWPROGRESS = 9;

   
    /** 新規移動予約の上限数 */
    private static final int LIMIT = 8;

    /** ソースLDEVパネル */
    private RJHihMpSLdevTablePanel sLdevTable = null;

    /** ターゲットLDEVパネル */
    private RJHihMpTLdevTablePanel tLdevTable = null;

    /** テーブルパネル */
    private RJHihMpTablePanel tablePanel = null;

    // Border
    private Border centerBorder;

    //-------------------------------------------------------------------
    // private プロパティ(GUI Component)
    //-------------------------------------------------------------------
    // Button

    private JButton targetButton;
    /**
     * These buttons and targetButton start disabled, and nothing in this class enables them; they
     * are handed to the table panels through addComponent.
     */
    private JButton graphButton;
    private JButton setButton;
    private JButton deleteButton;


        /**
         * コンストラクタです。
         * 
         * @param supplier データサプライヤ
         */
    public RJHihMpCenterPanel(RJHihDataSupplier supplier) {
        // The supplier goes to the superclass first, because createCenterPanel builds every child
        // panel from the inherited supplier.
        super(supplier);
        this.setLayout(new BorderLayout());
        // createCenterPanel assigns treePanel, sLdevTable, tLdevTable and tablePanel, so the other
        // methods depend on the constructor having finished.
        this.add(createCenterPanel(),BorderLayout.CENTER);
        this.setOpaque(false);
    }

    
        /**
         * パネルを初期化します。
         * （タブやツリーの選択、ウィンドウのリセット時に呼ばれる）
         */
    public void init() {
        // The wait cursor is set before any work, and the finally block restores it even if a
        // child panel's init throws.
        try {

            supplier.waitCursor(supplier.getParentPanel());
            supplier.clearAllCache();
            // init treePanel
            treePanel.init();

	        // table refresh
            if (tablePanel.getModel() != null) {
                tablePanel.getModel().removeAll();
            }
            tablePanel.init();
            this.repaint();

   	    }
        finally {
            supplier.defaultCursor(supplier.getParentPanel());
        }
    }

        /**
         * パネルを表示します。引数は無視されます。
         * 
         * @param force dummy
         * @return パネルの表示が禁止状態か否か（禁止の場合は false）
         */
    public boolean showPanel(boolean force) {
        // The force flag is ignored: the panel always reinitializes and always reports that it may
        // be shown.
        init();
        return true;
    }

        /**
         * TablePanel.ancestorAdded を受けるインタフェース。
         * 
         * @param event
         *            ancestor event
         */
    public void ancestorAdded(AncestorEvent event) {
	    // This and the next two handlers only forward ancestor events to the plan table, which
	    // does its own work on them.
	    tablePanel.ancestorAdded(event);
    }

        /**
         * TablePanel.ancestorRemoved を受けるインタフェース。
         * 
         * @param event
         *            ancestor event
         */
    public void ancestorRemoved(AncestorEvent event) {
	    tablePanel.ancestorRemoved(event);
    }

        /**
         * TablePanel.ancestorMoved を受けるインタフェース。
         * 
         * @param event
         *            ancestor event
         */
    public void ancestorMoved(AncestorEvent event) {
	    tablePanel.ancestorMoved(event);
    }

        /**
         * Targetボタンクリック()。
         * 
         * @param e イベント
         */
    private void targetButton_actionPerformed(ActionEvent e) {
        // Timer停止
        tablePanel.stopTimer(); 
        // Source LDEV取得
        RJHihMpLdevElement target = sLdevTable.getSourceLDEV();
        // When no source LDEV is returned, the target table stays unchanged and the Target button
        // stays enabled, so the user can try again.
        if (target != null) {
            tLdevTable.setSourceLDEV(target);
            // Targetボタンを無効にする
            targetButton.setEnabled(false);
        }
        // Timer起動
        tablePanel.startTimer(); 
    }

        /**
         * Graphボタンクリック()。
         * 
         * @param e イベント
         */
    private void graphButton_actionPerformed(ActionEvent e) {
        // Timer停止
        tablePanel.stopTimer();
        // The two LDEVs are read from their own tables, source first and then target; both are
        // passed to the graph argument together.
        RJHihMpLdevElement sLdev = sLdevTable.getSourceLDEV();
        RJHihMpLdevElement tLdev = tLdevTable.getTargetLDEV();
        // グラフ作成
        RJHihMpGraphArgument arg = new RJHihMpGraphArgument(supplier);
        // Usage rates are fetched from the server before the dialog is built, so the dialog opens
        // with its data already filled in.
        arg.collectUseRate(sLdev, tLdev);
        // 親を検索
       	Dialog parent = (Dialog)supplier.searchWindow(this);
        RJHihMpGraphDialog graph = new RJHihMpGraphDialog(parent, supplier);
        graph.show(arg);
        // Timer開始
        tablePanel.startTimer();
    }

        /**
         * SetBtnボタンクリック()。
         * 
         * @param e イベント
         */
    private void setButton_actionPerformed(ActionEvent e) {
        // Timer停止
        tablePanel.stopTimer();

        // The cast requires the plan table's data model to be a RJHihMpTableModel.
        RJHihMpTableModel model =
            (RJHihMpTableModel)tablePanel.getDataModel();
        RJHihMpLdevElement sLdev= sLdevTable.getSourceLDEV();
        // The source element gets status NEWPROGRESS before the CLPR and pool checks below run.
        sLdev.setStatus(NEWPROGRESS); 
        RJHihMpLdevElement tLdev = tLdevTable.getTargetLDEV();
        // The && means the pool checks and their dialogs run only after the CLPR check has passed
        // or the user has confirmed it.
        if (isSameCLPR(sLdev, tLdev) && isAouMoveOkDlg(sLdev, tLdev)) {
            // The pair is added as a row, the table is redrawn, and chkAddrow then runs against
            // the updated model.
            model.setRow(sLdev, tLdev);
            tablePanel.superRefresh();
            model.chkAddrow();

	        // 上限に達したらSetボタンを無効にする
	        if (model.getnewRow().size() >= LIMIT) {
	            // With LIMIT 8: seven pending rows plus this one give size 8, and 8 >= 8 disables
	            // Set for any further reservation.
	            setButton.setEnabled(false);
	        }

    	    // 選択中のソースLDEVをクリア
	        sLdevTable.clearSelection();
        }
        // Timer起動
        tablePanel.startTimer();
    }

        /**
         * CLPR 判定
         * 
         * @param sLdev 移動元LDEV
         * @param tLdev 移動先LDEV
         * @return true False
         */
    private boolean isSameCLPR(RJHihMpLdevElement sLdev,
        RJHihMpLdevElement tLdev) {
        // Matching CLPR numbers return true with no dialog. Different numbers show an error dialog
        // with OK and Cancel, and its message depends on whether the SLPR numbers also differ.
        // Only OK lets the move go on.
        boolean ret = true;            
        if (sLdev.getClprNo().intValue() !=
            tLdev.getClprNo().intValue()) {
            Object c[] =
                new Object[]{RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL};
	        RJDataMsg msg = null;
	        if (sLdev.getSlprNo() != tLdev.getSlprNo()) {
                msg = supplier.getMessage(521059071);
	        }
	        else {
                msg = supplier.getMessage(521059000);
	        }
            int ret2 = supplier.showMessage(supplier.getParentPanel(),
                msg, JOptionPane.ERROR_MESSAGE, c, c[0]);

	        // YES_OPTION is 0, the index of OK in c, so any other answer rejects the move.
	        if (ret2 != JOptionPane.YES_OPTION) {
                ret = false;
            }
        }
        return ret; 	    
    }

        /**
         * AOU移動チェック
         * 
         * @param sLdev 移動元LDEV
         * @param tLdev 移動先LDEV
         * @return true False
         */
    private boolean isAouMoveOkDlg(RJHihMpLdevElement sLdev,
        RJHihMpLdevElement tLdev) {
        // The branches are tested in order and only the first match runs. A blocked target pool,
        // or a target pool that would pass 100, is rejected after a dialog that offers only OK.
        // The AOU-to-AOU and normal-to-AOU cases ask the user for OK or Cancel.
        boolean ret = true;            
        Object c[] = null; 
        if (tLdev.isAouVol() && tLdev.isPoolBlockade()) {
            // 対象ボリュームが属しているプールが閉塞状態である。
            ret = false;
            c = new Object[]{RJComUty.CAPTION_MSG_OK};
            RJDataMsg msg = supplier.getMessage(521066800);
            supplier.showMessage(supplier.getParentPanel(),
                msg, JOptionPane.ERROR_MESSAGE, c, c[0]);
        } else if (tLdev.isAouVol() && tLdev.isPoolUsageNG(sLdev, 100)) {
            // This operation is not allowed because the destination pool will be mostly full.
            ret = false;
            c = new Object[]{RJComUty.CAPTION_MSG_OK};
            RJDataMsg msg = supplier.getMessage(521066801);
            supplier.showMessage(supplier.getParentPanel(),
                msg, JOptionPane.ERROR_MESSAGE, c, c[0]);
        } else if (sLdev.isAouVol() && tLdev.isAouVol()) {
            // AOU -> AOU
            // ここではしきい値超過のみ判定
            int ret2 = tLdev.isPoolUsageNG2(sLdev, tLdev.getPoolThreshold());
            // The choices are set before the switch, so both warning cases use the same OK and
            // Cancel options.
            c = new Object[]{RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL};
            switch(ret2) {
            case 1:
            {
                // 今回の移動操作を行うと移動先のプールの使用率が**%（移動先プールのしきい値）を越える。
                RJDataMsg msg = supplier.getMessage(521069056);
                int ans = supplier.showMessage(supplier.getParentPanel(),
                    msg, JOptionPane.WARNING_MESSAGE, c, c[0]);

	            if (ans != JOptionPane.YES_OPTION) {
                    ret = false;
                }
                break;
            }   
            case 2:
            {
                // 今回の移動操作を行うと移動先のプールの使用率が**%を越える。
                RJDataMsg msg = supplier.getMessage(521069065);
                int ans = supplier.showMessage(supplier.getParentPanel(),
                    msg, JOptionPane.WARNING_MESSAGE, c, c[0]);

	            if (ans != JOptionPane.YES_OPTION) {
                    ret = false;
                }
                break;
            }
            // Any result other than 1 or 2 lets the move go on without a dialog.
            default:
                break;
            }
        } else if (sLdev.isAouVol() == false && tLdev.isAouVol()) {
            // NORMAL -> AOU
            if (tLdev.isPoolUsageNG(sLdev, tLdev.getPoolThreshold())) {
                // 今回の移動操作を行うと移動先のプールの使用率が**%（移動先プールのしきい値）を越える。
                c = new Object[]{RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL};
                RJDataMsg msg = supplier.getMessage(521069056);
                int ans = supplier.showMessage(supplier.getParentPanel(),
                    msg, JOptionPane.WARNING_MESSAGE, c, c[0]);

	            if (ans != JOptionPane.YES_OPTION) {
                    ret = false;
                }
            }
        }
        // An AOU source with a non-AOU target matches no branch and returns true.
        return ret; 	    
    }

        /**
         * Deleteボタンクリック()。
         * 
         * @param e イベント
         */
    void deleteButton_actionPerformed(ActionEvent e) {
        // selected rows
        int[] selectedRows = tablePanel.getDataModel().getSelectedRows();
        // The selection is read before the timer stops; the timer restarts at the end whether or
        // not anything changed.
        tablePanel.stopTimer(); 
        // An empty selection skips straight to restarting the timer.
        if (selectedRows.length > 0) {
            int ans = 0;
            // ダイアログを表示するか否か
            for (int loop = selectedRows.length - 1; loop >= 0; loop--) {
                int i = selectedRows[loop];
                RJaDataModelEntry e0 = tablePanel.getDataModel().getRow(i);
            	RJHihMpModify modify 
            	    =(RJHihMpModify)e0.get("COLOR");
            	if (modify.isModify()) { // 作成途中の要求
                    ans = 2;
                    break;
            	} else if (e0.get("DEL") == null) {
            	    ans = 1;
            	    break;
            	}
            }
            // ans stays 0 only if every selected row is already marked and none is in progress;
            // then no dialog is shown and nothing changes.
            if (ans != 0) {
                Object c[] =
                    new Object[]{RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL};
                RJDataMsg msg = null; 
                if (ans == 1) {
                    msg = supplier.getMessage(521009319);
                } else {
                    msg = supplier.getMessage(521009060);
                }
                int ans2 = supplier.showMessage(supplier.getParentPanel(),
                    msg, JOptionPane.ERROR_MESSAGE, c, c[0]);
                if (ans2 == JOptionPane.YES_OPTION) {
                    // Working from the highest selected index down means each removal only shifts
                    // rows after those still to be visited, provided the indices are ascending.
                    for (int loop = selectedRows.length - 1; loop >= 0; loop--) {
                        int i = selectedRows[loop];
                        RJaDataModelEntry e0 = tablePanel.getDataModel().getRow(i);
                        RJHihMpModify modify 
                            =(RJHihMpModify)e0.get("COLOR");
                    	if (!modify.isModify()) { // 作成途中以外の要求
                        	// A row that is not in progress keeps its place and is marked "D"; a
                        	// row that is in progress is removed from the model at once.
                        	e0.put("DEL","D");
                    	} else {
                        	tablePanel.getDataModel().remove(i);
                    	}
                    }
        	    // The selection is cleared only when the user confirmed with OK.
        	    tablePanel.clearSelection();
                }
            }
        }
        // Timer起動
        tablePanel.startTimer();
    }

        /**
         * テーブルを返します。
         * 
         * @return テーブル
         */
    public RJHihMpTablePanel getTable() {
        return tablePanel;
    }

        /**
         * このパネルを更新します。
         */
    public void refresh() {
        // Unlike init, refresh keeps the supplier cache and the table's rows; it clears the tree
        // path and calls init(supplier) on the table.
        try {
            supplier.waitCursor(supplier.getParentPanel());
            // pathの選択を解除
            treePanel.clearSelectedPath();
            // table refresh
            tablePanel.init(supplier);

        }
        finally {
            supplier.defaultCursor(supplier.getParentPanel());
        }
    }

        /**
         * usageモードのON/OFFを変更します。
         * 
         * @param usageAction モードのON/OFF
         */
    public void usageAction(boolean usageAction) {
        try {
            supplier.waitCursor(this);
            // The usage flag goes to the tree and both LDEV tables but not to the plan table.
            treePanel.usageAction(usageAction);
            sLdevTable.usageAction(usageAction);
            tLdevTable.usageAction(usageAction); 
        }
        finally {
            supplier.defaultCursor(this);
        }
    }

    //-------------------------------------------------------------------
    // private メソッド
    //-------------------------------------------------------------------
        /**
         * センターパネルを作成して返します。
         * 
         * @return センターパネル
         */
    private JSplitPane createCenterPanel() {
        // Vertical split with the divider at 400: the tree and LDEV tables go above, the plan
        // table below.
        RJcSplitPane centerPanel = new RJcSplitPane();

        centerPanel.setOrientation(
            RJcSplitPane.VERTICAL_SPLIT);
        centerPanel.setDividerLocation(400);
        // center上側
        centerPanel.add(createTopPanel(),
            RJcSplitPane.TOP);
        // center下側
        centerPanel.add(createButtomPanel(),
            RJcSplitPane.BOTTOM);
        // The LDEV tables can only be given the plan table here, after createButtomPanel has
        // created it.
        sLdevTable.setTablePanel(tablePanel);
        tLdevTable.setTablePanel(tablePanel);
        
       return centerPanel;
    }

    
        /**
         * トップパネルを作成して返します。
         * 
         * @return トップパネル
         */
    private JSplitPane createTopPanel() {
        RJcSplitPane topPanel = new RJcSplitPane();

        // createTopLeftPanel runs before createTopRightPanel, so treePanel exists when the source
        // table is linked to it.
        topPanel.setDividerLocation(240);
        // topPanel左側
        topPanel.add(createTopLeftPanel(), RJcSplitPane.LEFT);
        // topPanel右側
        topPanel.add(createTopRightPanel(), RJcSplitPane.RIGHT);
        
        return topPanel;
    }

    /**
     * topPanelに配置する<B>treePanel</B>を生成して返します。
     *
     * @return treePanelと見出し項目をセットしたパネル
     *
     */
    private JPanel createTopLeftPanel(){
        JPanel panel = new JPanel(new BorderLayout(8,4));
        panel.setOpaque(false);

        RJcHeaderPanel header = 
           new RJcHeaderPanel("ManualPlan/MpMigrationTitle");

        // treePanel is assigned here; createSourceTablePanel and createButtomPanel both read it
        // afterwards.
        treePanel = new RJHihMpTreePanel(supplier);

        RJcGroupCushionPanel panel2 = 
           new RJcGroupCushionPanel(treePanel,1);
        
        panel.add(header,BorderLayout.NORTH);
        panel.add(panel2,BorderLayout.CENTER);
        return panel;
    }
      

    /**
     * topPanelに配置するテーブルパネル（上下）を生成して返します。
     *
     * @return テーブルパネル（上下）
     *
     */
    private JSplitPane createTopRightPanel() {
        RJcSplitPane topRightPanel = new RJcSplitPane();

        topRightPanel.setOrientation(RJcSplitPane.VERTICAL_SPLIT);

        // topPanel右側上
        topRightPanel.add(createSourceTablePanel(),RJcSplitPane.TOP);
        // topPanel右側下
        topRightPanel.add(createTargetTablePanel(), RJcSplitPane.BOTTOM);

        // Both LDEV tables exist only after the two create calls above, so the links between them
        // are made here.
        sLdevTable.setTLdevTable(tLdevTable);
        tLdevTable.setTreePanel(treePanel);
        
        return topRightPanel;
    }

        /**
         * ソースLDEVテーブルパネルを生成して返します。
         *
         * @return ソースLDEVテーブルパネル
         */
    private JPanel createSourceTablePanel() {
        JPanel panel = new JPanel(new BorderLayout(8,4));
        panel.setOpaque(false);

        RJcHeaderPanel header =
            new RJcHeaderPanel("LDEVs");

        sLdevTable = new RJHihMpSLdevTablePanel(supplier);
        // The tree is told about the source table, so treePanel must already have been built.
        treePanel.setTablePanel(sLdevTable);

        // Targetボタン
        targetButton = newButton("ManualPlan/TargetBtn");

        // Targetボタンを無効にする
        targetButton.setEnabled(false);

        // add ActionListener
        targetButton.addActionListener(new ActionListener() {
            // Only the Target button wraps its handler in a wait cursor; it uses RJCom, while the
            // other handlers use the supplier's cursor methods.
            public void actionPerformed(ActionEvent evt) {
                try {
                    RJCom.waitCursor(supplier.getParentPanel());
                    targetButton_actionPerformed(evt);
                }
                finally {
                    RJCom.defCursor(supplier.getParentPanel());
                }
            }
        });
        
        // add to sLdevtable.addComponent()
        sLdevTable.addComponent(targetButton);

        // The 160 by 64 minimum size keeps the table and its button column from shrinking to
        // nothing when the split divider is dragged.
        JPanel panel0 = new JPanel(new BorderLayout(8,4));
        panel0.setMinimumSize(new Dimension(160,64));
        panel0.setOpaque(false);
        
        // panel1 ‥中央揃え

        JPanel panel1 = new JPanel(new GridBagLayout());
        panel1.setOpaque(false);
        // [0,0] Target ボタン
        panel1.add(targetButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                            new Insets(0, 0, 0, 0), 0, 0));
        // [0,1]
        panel1.add(new JLabel(), new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0, 
                            GridBagConstraints.CENTER, GridBagConstraints.NONE, 
                             new Insets(0, 0, 0, 0), 0, 0));
        // The button column sits EAST of the table. Inside it, the empty label at row 1 has
        // weighty 1.0 and takes up all spare height, so Target stays at the top.
        panel0.add(sLdevTable, BorderLayout.CENTER);
        panel0.add(panel1, BorderLayout.EAST);
        RJcGroupCushionPanel groupCushionPanel = 
            new RJcGroupCushionPanel(panel0, 1);

        panel.add(header,BorderLayout.NORTH);
        panel.add(groupCushionPanel, BorderLayout.CENTER);
        
        return panel;
    }

        /**
         * ターゲットLDEVテーブルパネルを生成して返します。
         *
         * @return ターゲットLDEVテーブルパネル
         */
    private JPanel createTargetTablePanel() {
        JPanel panel = new JPanel(new BorderLayout(8,4));
        panel.setOpaque(false);

        RJcHeaderPanel header =
            new RJcHeaderPanel("ManualPlan/TargetLdevTitle");

        // tLdevTable is created here and later linked to sLdevTable and treePanel in
        // createTopRightPanel.
        tLdevTable = new RJHihMpTLdevTablePanel(supplier);

        // Graph ボタン
        graphButton = newButton("ManualPlan/GraphBtn");
        // Graphボタンを無効にする
        graphButton.setEnabled(false);

        // Set ボタン
        setButton = newButton("ManualPlan/SetBtn");
        // Setボタンを無効にする
        setButton.setEnabled(false);
        
        // add ActionListener
        // Graph
        graphButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
	            graphButton_actionPerformed(evt);
            }
        });
        // Set
        setButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                setButton_actionPerformed(evt);
            }
        });

        // add to tLdevtable.addComponent()
        tLdevTable.addComponent(graphButton);
        // Graph is added before Set, the same order as the button column built below.
        tLdevTable.addComponent(setButton);

        JPanel panel0 = new JPanel(new BorderLayout(8,4));
        panel0.setMinimumSize(new Dimension(160,64));
        panel0.setOpaque(false);
        
        // panel1 ‥中央揃え

        JPanel panel1 = new JPanel(new GridBagLayout());
        // The empty label at row 1 takes all spare height, so Graph sits at the top of the column
        // and Set at the bottom.
        panel1.setOpaque(false);
        // [0,0] Graph ボタン
        panel1.add(graphButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                            new Insets(0, 0, 0, 0), 0, 0));
        // [0,1]
        panel1.add(new JLabel(), new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0, 
                            GridBagConstraints.CENTER, GridBagConstraints.NONE, 
                             new Insets(0, 0, 0, 0), 0, 0));
        // [0,2] Set ボタン
        panel1.add(setButton, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                            new Insets(0, 0, 0, 0), 0, 0));
        
        panel0.add(tLdevTable, BorderLayout.CENTER);
        panel0.add(panel1, BorderLayout.EAST);
        RJcGroupCushionPanel groupCushionPanel = 
            new RJcGroupCushionPanel(panel0, 1);
        
        panel.add(header,BorderLayout.NORTH);
        panel.add(groupCushionPanel, BorderLayout.CENTER);
        return panel;
    }

        /**
         * ButtomPanelを作成して返します。
         * 
         * @return バトムパネル
         */
    private JPanel createButtomPanel() {
        // The plan table is built after the top panels, so the refresh targets registered below
        // already exist.
        tablePanel = new RJHihMpTablePanel(supplier);

        tablePanel.init(supplier);

        // Deleteボタン
        deleteButton = newButton("ManualPlan/DeleteBtn");
        // Deleteボタン無効にする
        deleteButton.setEnabled(false);

        // add ActionListener
        deleteButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deleteButton_actionPerformed(evt);
            }
        });
        // add to tablePanel.addComponent()
        tablePanel.addComponent(deleteButton);

        // set RefreshTaget()
        tablePanel.setRefreshTarget(treePanel);
        // Three refresh targets are registered: the tree and both LDEV tables.
        tablePanel.setRefreshTarget(sLdevTable);
        tablePanel.setRefreshTarget(tLdevTable);

        // レイアウトパネル
        JPanel panel0 = new JPanel(new GridBagLayout());
        panel0.setOpaque(false);
        
        // The table has weight 1.0 in both directions and fills every cell, so it takes all extra
        // space.
        panel0.add(tablePanel, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                            GridBagConstraints.CENTER, 
                            GridBagConstraints.BOTH,
                            new Insets(0, 0, 0, 0), 0, 0));
        // Delete has zero horizontal weight and is anchored NORTH, so it stays at the top right
        // with an 8 pixel gap from the table.
        panel0.add(deleteButton, new GridBagConstraints(1, 0, 1, 1, 0.0, 1.0,
                            GridBagConstraints.NORTH, 
                            GridBagConstraints.NONE,
                            new Insets(0, 8, 0, 0), 0, 0));
        RJcGroupCushionPanel groupCushionPanel = 
            new RJcGroupCushionPanel(panel0, 1);

        return groupCushionPanel;
    }
}
