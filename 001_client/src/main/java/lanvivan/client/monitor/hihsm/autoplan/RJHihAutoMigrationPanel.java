/*
 * Shows the state of an automatic migration plan and lets the user rebuild it, delete one entry or
 * delete every entry. The function switch comes from the parent panel's info, and the status and
 * dates come from the supplier. The table of entries comes from an RJHihApTablePanel. setBasePanel
 * must run before init, before any button press and before any ancestor event, because those all
 * call into the parent. Each action button places an HIHsmSetMakePlanInfo in the supplier and then
 * asks the parent to apply it. Each applyEnd_* method rebuilds the parent panel with its timer
 * stopped.
 */
package lanvivan.client.monitor.hihsm.autoplan;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.event.AncestorEvent;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcHeaderPanel;
import lanvivan.client.monitor.com.RJHihActionAdapter;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDateFormat;
import lanvivan.client.monitor.com.RJHihPanel;
import lanvivan.serverux.arg.monitor.HIHsmAutoPlanStatusArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmSetMakePlanInfo;
import lanvivan.serverux.data.HIHsmAutoPlanInfo;
import lanvivan.serverux.data.HIHsmAutoPlanStatus;

/**
 * 自動ソリューションのマイグレーションパネル
 */
public class RJHihAutoMigrationPanel extends RJHihPanel {
    // 親ノード
    private RJHihAutoPlanPanel base;
    // インフォ
    private HIHsmAutoPlanInfo info = null;

    /**
     * Starts as an empty status object. init replaces it with whatever the supplier returns, and
     * that result may be null; init handles that case.
     */
    private HIHsmAutoPlanStatus status = new HIHsmAutoPlanStatus();

    private BorderLayout thisLayout = new BorderLayout();
    private RJcHeaderPanel headerPanel = new RJcHeaderPanel("AutoPlan/ApMigrationTitle");
    private RJHihPanel centerPanel = new RJHihPanel();
    private BorderLayout centerLayout = new BorderLayout();
    private JPanel labelPanel = new JPanel();
    private JPanel buttonPanel = new JPanel();
    private GridBagLayout buttonLayout = new GridBagLayout();
    private JButton apRemake;
    private JButton apDelete;
    private JButton apAllDelete;
    private GridBagLayout labelLayout = new GridBagLayout();
    private JLabel apLabel1 = new JLabel();
    private JLabel apFuncLabel = new JLabel();
    private JLabel apLabel3 = new JLabel();
    private JLabel apStatusLabel = new JLabel();
    private JLabel apLabel5 = new JLabel();
    private JLabel apCreationLabel = new JLabel();
    private JLabel apLabel7 = new JLabel();
    private JLabel apNextLabel = new JLabel();
    /**
     * Created in the constructor before jbInit runs, because jbInit styles this table, places it
     * and hands it the delete buttons.
     */
    private RJHihApTablePanel tablePanel = null;
    private BorderLayout unusedLayout = new BorderLayout();

    private JPanel extraPanel = new JPanel();
    private ButtonGroup bGroup = new ButtonGroup();
    private JRadioButton onbutton = new JRadioButton();
    private JRadioButton offbutton = new JRadioButton();
    private JLabel arlabel = new JLabel();
    private JPanel radioPanel = new JPanel();

    public RJHihAutoMigrationPanel() {
        this(null);
    }

    // --- <border>
    private Border centerBorder;
    private Border headerBorder;
    private Border buttonBorder;
    private Border tableBorder;

    // コンストラクタ
    public RJHihAutoMigrationPanel(RJHihDataSupplier _supplier) {
        super(_supplier);


        // Any exception from building the table or the layout is printed and swallowed, so the
        // constructor can finish with a partly built panel.
        try {
            // newする //
            tablePanel = new RJHihApTablePanel(_supplier);

            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // コンポーネントの初期化
    void jbInit() throws Exception {
        // --- <border>
        centerBorder = BorderFactory.createEmptyBorder(4, 8, 4, 8);
        headerBorder = BorderFactory.createEmptyBorder(4, 8, 4, 8);
        buttonBorder = BorderFactory.createEmptyBorder(4, 0, 0, 0);
        tableBorder = BorderFactory.createEmptyBorder(4, 0, 0, 0);

        // <<< コンポーネント初期化 >>>
        setLayout(thisLayout);
        thisLayout.setHgap(8);
        thisLayout.setVgap(4);
        centerPanel.setBackground(RJcGuide.color("AutoPlan/ApMigrationPanelBgClr"));
        centerPanel.setBorder(centerBorder);
        centerPanel.setLayout(centerLayout);
        buttonPanel.setBorder(buttonBorder);
        buttonPanel.setOpaque(false);
        buttonPanel.setLayout(buttonLayout);
        // ボタン //
        boolean perm = supplier.isPermission(2) && supplier.isAdministrator();
        apRemake = newButton("AutoPlan/RemakeBtn");
        apRemake.setEnabled(perm);
        apRemake.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                apRemake_actionPerformed(e);
            }
        });
        apDelete = newButton("AutoPlan/DeleteBtn");
        apDelete.setEnabled(perm);
        apDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                apDelete_actionPerformed(e);
            }
        });
        apAllDelete = newButton("AutoPlan/AllDeleteBtn");
        apAllDelete.setEnabled(perm);
        apAllDelete.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                apAllDelete_actionPerformed(e);
            }
        });
        labelPanel.setOpaque(false);
        labelPanel.setLayout(labelLayout);
        // lbl1 //
        apLabel1.setText(RJcGuide.text("AutoPlan/FunctionLbl"));
        apLabel1.setForeground(RJcGuide.color("AutoPlan/FunctionLbl"));
        apFuncLabel.setText("");
        // lbl3 //
        apLabel3.setText(RJcGuide.text("AutoPlan/StatusLbl"));
        apLabel3.setForeground(RJcGuide.color("AutoPlan/StatusLbl"));
        apStatusLabel.setText("");
        // lbl5 //
        apLabel5.setText(RJcGuide.text("AutoPlan/CreationTimeLbl"));
        apLabel5.setForeground(RJcGuide.color("AutoPlan/CreationTimeLbl"));
        apCreationLabel.setText("");
        // lbl7 //
        apLabel7.setText(RJcGuide.text("AutoPlan/NextMigrationLbl"));
        apLabel7.setForeground(RJcGuide.color("AutoPlan/NextMigrationLbl"));
        apNextLabel.setText("");
        tablePanel.setBackground(RJcGuide.color("AutoPlan/ApMigrationPanelBgClr"));
        tablePanel.setBorder(tableBorder);

        // 追加分 //
        extraPanel.setOpaque(false);

        add(headerPanel, BorderLayout.NORTH); // ヘッダ
        add(centerPanel, BorderLayout.CENTER); // センター

        // センター内コンポーネント //
        centerPanel.add(labelPanel, BorderLayout.NORTH); // ラベルパネル
        labelPanel.add(apLabel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 8, 2, 0), 0, 0));
        // Each value label shares a grid cell with its caption. Its left inset skips past the
        // caption text. In column 0 the inset adds the caption's 8-pixel inset plus an 8-pixel
        // gap, so a caption 60 pixels wide puts the value at 76. Every width here is measured with
        // apLabel1's font.
        int ofsX = stringWidth(apLabel1, apLabel1.getText()) + 8 * 2;
        labelPanel.add(apFuncLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, ofsX, 2, 0), 0, 0));
        labelPanel.add(apLabel3, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 2, 0), 0, 0));
        // Column 1 captions have no left inset, so only the 8-pixel gap is added. A caption 50
        // pixels wide gives an inset of 58.
        ofsX = stringWidth(apLabel1, apLabel3.getText()) + 8;
        labelPanel.add(apStatusLabel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, ofsX, 2, 0), 0, 0));
        labelPanel.add(apLabel5, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 8, 2, 0), 0, 0));
        ofsX = stringWidth(apLabel1, apLabel5.getText()) + 8 * 2;
        labelPanel.add(apCreationLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, ofsX, 2, 24), 0, 0));
        labelPanel.add(apLabel7, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 0, 2, 0), 0, 0));
        ofsX = stringWidth(apLabel1, apLabel7.getText()) + 8;
        labelPanel.add(apNextLabel, new GridBagConstraints(1, 1, 3, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, ofsX, 2, 0), 0, 0));

        arlabel.setText(RJcGuide.text("AutoPlan/AutoRefreshLbl"));
        radioPanel.setLayout(labelLayout);
        radioPanel.setOpaque(false);

        arlabel.setAlignmentY(0.0f);
        arlabel.setForeground(RJcGuide.color("AutoPlan/AutoRefreshLbl"));

        bGroup.add(onbutton);
        bGroup.add(offbutton);

        onbutton.setText(RJcGuide.text("AutoPlan/AutoOnRadioBtn"));
        onbutton.setOpaque(false);
        onbutton.setForeground(RJcGuide.color("AutoPlan/AutoOnRadioBtn"));
        onbutton.addActionListener(new RJHihActionAdapter() {
            public void actionButtonPerformed(ActionEvent e) {
                onbutton_actionPerformed(e);
            }
        });

        // Auto-refresh starts off, so isAutoRefresh returns false until the user picks the on
        // button.
        offbutton.setSelected(true);

        offbutton.setText(RJcGuide.text("AutoPlan/AutoOffRadioBtn"));
        offbutton.setToolTipText("");
        offbutton.setOpaque(false);
        offbutton.setForeground(RJcGuide.color("AutoPlan/AutoOffRadioBtn"));
        offbutton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                offbutton_actionPerformed(e);
            }
        });

        // The radio block spans both label rows in column 2. Its weightx of 5.0 gives it most of
        // the spare width.
        labelPanel.add(radioPanel, new GridBagConstraints(2, 0, 1, 2, 5.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        radioPanel.add(offbutton, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 4, 0, 0), 0, 0));
        radioPanel.add(onbutton, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 4), 0, 0));
        radioPanel.add(arlabel, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

        centerPanel.add(buttonPanel, BorderLayout.EAST); // ボタンパネル

        buttonPanel.add(apRemake, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(4, 8, 2, 0), 0, 0)); // 作成ボタン
        buttonPanel.add(apDelete, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 8, 2, 0), 0, 0)); // 削除ボタン
        // The weighty of 1.0 on the last button takes up all the spare height below it, which
        // keeps the three buttons packed at the top.
        buttonPanel.add(apAllDelete, new GridBagConstraints(0, 2, 1, 1, 0.0, 1.0
                , GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 8, 0, 0), 0, 0)); // 全削除ボタン

        tablePanel.setAutoscrolls(true);
        tablePanel.setBounds(new Rectangle(0, 0, 10, 100));
        centerPanel.add(tablePanel, BorderLayout.CENTER); // テーブルパネル

        // The table panel receives the delete buttons but not the remake button.
        tablePanel.addComponent(apDelete);
        tablePanel.addComponent(apAllDelete);
    }

    // 初期化
    public void init(boolean first) {
        // ステータス
        status = (HIHsmAutoPlanStatus) supplier.getMonitorInfo(new HIHsmAutoPlanStatusArgInfo());

        // インフォ
        info = base.getInfo();

        // The table is loaded from the supplier before the labels are filled. Its no-argument init
        // runs last, after the delete buttons have been disabled.
        tablePanel.init(supplier, first);
        // インフォ
        String str, name = null;
        if (info == null) {
            str = "AutoPlan/NoFunction";
        } else {
            if (info.getExecuteSwitch()) {
                str = "AutoPlan/FunctionOn";
            } else {
                str = "AutoPlan/FunctionOff";
            }
        }
        // ステータス
        String strStatus = null;
        if (status == null) {
            strStatus = "AutoPlan/NoStatus";
        } else {
            // getPlanState returns null for codes outside 0 to 4.
            strStatus = getPlanState(status.getStatus());
        }
        // 日時
        String strCreation = null, strNext = null;
        RJHihDateFormat df = new RJHihDateFormat("yyyy/MM/dd HH:mm");
        // If status is null, the first call throws and is caught, which leaves both date strings
        // null. If only the second format fails, strCreation keeps its value and strNext stays
        // null.
        try {
            strCreation = df.format(status.getCreateDate());
            strNext = df.format(status.getNextMigrationDate());
        } catch (Exception e) {
        }

        // コンポーネント //
        apFuncLabel.setText(RJcGuide.text(str));
        apFuncLabel.setForeground(RJcGuide.color(str));
        apStatusLabel.setText(RJcGuide.text(strStatus));
        apStatusLabel.setForeground(RJcGuide.color(strStatus));
        apCreationLabel.setText(strCreation);
        apCreationLabel.setForeground(RJcGuide.color("AutoPlan/CreationTime"));
        apNextLabel.setText(strNext);
        apNextLabel.setForeground(RJcGuide.color("AutoPlan/NextMigration"));

        // ボタン //
        apDelete.setEnabled(false);
        apAllDelete.setEnabled(false);

        tablePanel.init();
    }

    // マイグレーション状態の判定
    private String getPlanState(int status) {
        // Maps a status code to a guide key. For example, 2 gives "AutoPlan/UnderMigLbl" and 4
        // gives "AutoPlan/FailedLbl". Any other code falls to default and returns null.
        String str = null;
        switch (status) {
            case 0:
                str = "AutoPlan/NotParamedLbl";
                break;
            case 1:
                str = "AutoPlan/NotperformedLbl";
                break;
            case 2:
                str = "AutoPlan/UnderMigLbl";
                break;
            case 3:
                str = "AutoPlan/LastMigLbl";
                break;
            case 4:
                str = "AutoPlan/FailedLbl";
                break;
            default:
                break;
        }
        return str;
    }

    // 再作成ボタン押下 //
    private void apRemake_actionPerformed(ActionEvent e) {
        // メッセージ //
        Object[] args = {RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL};

        // パラメータ設定 //
        HIHsmSetMakePlanInfo param = new HIHsmSetMakePlanInfo(1, 0);
        supplier.setHIHSMData(param);
        // 実行 //
        int sts = base.apply(0);
        // ログ //
        base.putLog("[Auto]", "[Remake]", "sts=" + sts, 0);
        if (sts != 0) {
            supplier.cancel();
            base.setBtnType(-1);
        }
    }

    // 削除ボタン押下 //
    private void apDelete_actionPerformed(ActionEvent e) {
        // Only the first selected row is used. With no selection the press does nothing: no data
        // is set and nothing is applied.
        int[] selectedRows = tablePanel.getDataModel().getSelectedRows();

        if (selectedRows.length > 0) {
            // The SEQNO value of that row becomes the second argument, so the request names one
            // entry, unlike delete-all, which passes 0.
            int SeqNo = (Integer) tablePanel.getDataModel().getValueAt(selectedRows[0], "SEQNO");
            // パラメータ設定 //
            HIHsmSetMakePlanInfo param = new HIHsmSetMakePlanInfo(2, SeqNo);
            supplier.setHIHSMData(param);
            // 実行 //
            int sts = base.apply(1);
            // ログ //
            base.putLog("[Auto]", "[Delete]", "sts=" + sts, 0);
            if (sts != 0) {
                supplier.cancel();
                base.setBtnType(-1);
            }
        }
    }

    // 全削除ボタン押下 //
    private void apAllDelete_actionPerformed(ActionEvent e) {
        // パラメータ設定 //
        HIHsmSetMakePlanInfo param = new HIHsmSetMakePlanInfo(2, 0);
        supplier.setHIHSMData(param);
        // 実行 //
        int sts = base.apply(2);
        // ログ //
        base.putLog("[Auto]", "[DeleteAll]", "sts=" + sts, 0);
        if (sts != 0) {
            supplier.cancel();
            base.setBtnType(-1);
        }
    }

    // 反映ここまで(再作成)
    public void applyEnd_Remake() {
        // The parent's timer stays stopped while remakePanel rebuilds, then starts again. The two
        // methods below follow the same sequence.
        base.stopTimer();
        base.remakePanel(); // リメイク
        base.startTimer();
    }

    // 反映ここまで(削除)
    public void applyEnd_Delete() {
        base.stopTimer();
        base.remakePanel(); // リメイク
        base.startTimer();
    }

    // 反映ここまで(全削除)
    public void applyEnd_DeleteAll() {
        base.stopTimer();
        base.remakePanel(); // リメイク
        base.startTimer();
    }

    /**
     * The three ancestor callbacks pass each event straight to the parent panel, which must
     * already be set.
     */
    public void ancestorAdded(AncestorEvent event) {
        base.ancestorAdded(event);
    }

    public void ancestorRemoved(AncestorEvent event) {
        base.ancestorRemoved(event);
    }

    public void ancestorMoved(AncestorEvent event) {
        base.ancestorMoved(event);
    }

    /**
     * Must be called before init, the button handlers, the applyEnd_* methods or the ancestor
     * callbacks, since each of them dereferences base.
     */
    public void setBasePanel(RJHihAutoPlanPanel panel) {
        this.base = panel;
    }

    public RJHihApTablePanel getTablePanel() {
        return tablePanel;
    }


    private void onbutton_actionPerformed(ActionEvent e) {
        // Switching auto-refresh on reloads the panel at once with first set to false, then starts
        // the parent's timer through startForceTimer.
        init(false);
        base.startForceTimer();
    }

    private void offbutton_actionPerformed(ActionEvent e) {
        // Switching off only stops the parent's timer and leaves the shown data as it is.
        base.stopTimer();
    }

    /**
     * True only while the on button is selected.
     */
    public boolean isAutoRefresh() {
        boolean res = false;
        if (onbutton.isSelected()) {
            res = true;
        }

        return res;
    }

    public void refresh() {
        // コンポーネント //
        apFuncLabel.setText("");
        apStatusLabel.setText("");
        apCreationLabel.setText("");
        apNextLabel.setText("");
        tablePanel.clearSaveModel();
        tablePanel.init(supplier);

    }
}
