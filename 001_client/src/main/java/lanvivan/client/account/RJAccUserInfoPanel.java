/*
 * Shows the selected user's ID and SLPR label, four permission combo boxes and a permission table,
 * and writes combo changes back into the user element. setTreePanel must run before reset or
 * setElement, because reset asks the tree panel for focus and treePanel starts null. setElement
 * clears the panel and loads the element's combo indexes. Only in modify mode, and only for a user
 * that is neither deleted nor disabled, does it also snapshot those indexes, enable the allowed
 * combos and attach listeners. Each later change passes through comboMediator to mediator_core,
 * which either keeps the new values or restores the snapshot.
 */
package lanvivan.client.account;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.border.Border;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcHeaderPanel;
import lanvivan.client.com.RJcLabelPanel;
import lanvivan.client.com.RJcPanel;
import lanvivan.client.data.RJDataMsg;

public class RJAccUserInfoPanel extends RJcPanel implements RJAccGuideDef, RJAccDef {

    protected RJAccDataSupplier supplier;

    private JLabel userID;

    private JLabel slprID;

    /**
     * Created inside createButtomPanel during construction, so it exists before setTreePanel or
     * setElement use it.
     */
    private RJAccTablePanel permissionPanel;

    private RJAccTreePanel treePanel = null;

    /**
     * Re-entry guard: backStateCombo sets selected indexes, which makes JComboBox fire action
     * events to the same listeners; while this flag is true, those nested calls return at once.
     */
    private boolean runMediator = false;

    private JComboBox jcAuth;

    private JComboBox jcAudLog;

    private JComboBox jcEnc;

    private JComboBox jcPer;

    /**
     * The labels run Disable, ReadOnly, ReadWrite at indexes 0 to 2; the element stores the
     * indexes, not the texts, and index 2 of the account combo is what the self-downgrade check in
     * mediator_core watches.
     */
    String szCombo[] = { RJcGuide.text("Account/ItemDisable"), RJcGuide.text("Account/ItemReadOnly"),
            RJcGuide.text("Account/ItemReadWrite") };

    String szPerCombo[] = { RJcGuide.text("Account/ItemDisable"), RJcGuide.text("Account/ItemEnable") };

    /**
     * Last accepted selection of each combo, taken in setElement and by recordCombo;
     * backStateCombo restores all four from these when a change is refused.
     */
    int iAuthCombo_Before = 0;
    int iAudCombo_Before = 0;
    int iEncCombo_Before = 0;
    int iPerCombo_Before = 0;

    int iAuthCombo_After = 0;
    int iAudCombo_After = 0;
    int iEncCombo_After = 0;
    int iPerCombo_After = 0;

    RJAccUserElement UserElement = null;

    /**
     * ユーザ情報パネルのコンストラクタ<br>
     * パネルの部品の新規作成
     * 
     * @param supp
     */
    public RJAccUserInfoPanel(RJAccDataSupplier supp) {
        super();

        userID = new JLabel(); // ユーザーID
        slprID = new JLabel(); // SLPR ID
        jcAuth = new JComboBox(szCombo); // アカウント権限
        jcAudLog = new JComboBox(szCombo); // 監査ログ設定可/不可
        jcEnc = new JComboBox(szPerCombo); // 暗号化設定可/不可
        jcPer = new JComboBox(szPerCombo); // 有効・無効

        supplier = supp;

        setLayout(new BorderLayout(8, 4));
        setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 0));

        // セクションヘッダの作成
        RJcHeaderPanel hpanel = new RJcHeaderPanel("Account/User_Information");

        JSplitPane p = new JSplitPane();
        p.setOrientation(JSplitPane.VERTICAL_SPLIT);
        p.setContinuousLayout(true);
        p.setDividerSize(4); // スプリットペインの区切り線の幅
        // The divider starts 200 pixels from the top, giving the field list that height above the
        // table.
        p.setDividerLocation(200);
        p.setOpaque(false);
        p.add(createTopPanel(), "top");
        p.add(createButtomPanel(), "bottom");

        // GUIの配置
        setOpaque(false);
        add(hpanel, BorderLayout.NORTH);
        add(p, BorderLayout.CENTER);

    }

    /**
     * 
     * @param element
     */
    public void setElement(RJAccUserElement element) {

        // reset removes the combo listeners first, so loading the new indexes below sends nothing
        // to mediator_core; listeners come back only in the modify branch.
        reset();

        UserElement = element;

        userID.setText(element.getName());
        slprID.setText(element.getSlprName());

        jcAuth.setSelectedIndex(element.GetAuthCombo());
        jcAudLog.setSelectedIndex(element.GetAudCombo());
        jcEnc.setSelectedIndex(element.GetEncCombo());
        jcPer.setSelectedIndex(element.GetPerCombo());

        permissionPanel.setElement(element);

        // Outside modify mode, or for a user flagged deleted or disabled, the combos stay disabled
        // from reset and get no listener, so the panel only displays values.
        if (supplier.isModify() && !element.getdeleteUserFlag() && !element.getDisacleUserFlag()) {

            iAuthCombo_Before = element.GetAuthCombo();
            iAudCombo_Before = element.GetAudCombo();
            iEncCombo_Before = element.GetEncCombo();
            iPerCombo_Before = element.GetPerCombo();

            setEditable();
            setAllActionLisnaer();
        }

        permissionPanel.refresh();

    } // element

    // データ制御用リスナーの解除（全体）
    private void clearAllActionLisnaer() {
        clearActionLisnaer(jcAuth);
        clearActionLisnaer(jcAudLog);
        clearActionLisnaer(jcEnc);
        clearActionLisnaer(jcPer);
    }

    // データ制御用リスナーの設定（全体）
    private void setAllActionLisnaer() {
        setActionLisnaer(jcAuth);
        setActionLisnaer(jcAudLog);
        setActionLisnaer(jcEnc);
        setActionLisnaer(jcPer);
    }

    /**
     * Clears the labels, sets every combo to index 0 and disables it; the listeners are removed
     * first so these index changes are not handled as edits.
     */
    public void reset() {

        clearAllActionLisnaer();

        userID.setText("");
        slprID.setText("");

        jcAuth.setSelectedIndex(0);
        jcAudLog.setSelectedIndex(0);
        jcEnc.setSelectedIndex(0);
        jcPer.setSelectedIndex(0);

        jcAuth.setEnabled(false);
        jcAudLog.setEnabled(false);
        jcEnc.setEnabled(false);
        jcPer.setEnabled(false);

        treePanel.requestFocus();

        permissionPanel.reset();
    }

    public void setTreePanel(RJAccTreePanel panel) {
        treePanel = panel;
        permissionPanel.setTreePanel(treePanel);
    }

    private JScrollPane createTopPanel() {

        JScrollPane panel = new JScrollPane();
        panel.setBorder(BorderFactory.createEmptyBorder(0, 0, 4, 0));
        panel.setOpaque(false);
        panel.getViewport().setOpaque(false);
        panel.getVerticalScrollBar().setUnitIncrement(10);

        // The fully qualified name selects the com package's RJcListPanel; rows appear in the
        // order of the addEntry calls.
        lanvivan.client.com.RJcListPanel listPanel = new lanvivan.client.com.RJcListPanel();
        listPanel.setMinLabelWidth(0);

        // ユーザＩＤ
        listPanel.addEntry("Account/AddUsrNameLabel", userID);

        listPanel.addEntry("Account/SLPRID", slprID);

        // アカウント権限
        listPanel.addEntry("Account/AccountAuthorityLbl", jcAuth);

        // 監査ログ設定権限
        listPanel.addEntry("Account/AuditAuthorityLbl", jcAudLog);

        // 暗号化設定権限
        listPanel.addEntry("Account/EncryptAuthorityLbl", jcEnc);

        // ストレージ操作権限
        listPanel.addEntry("Account/StrorageAuthorityLbl", jcPer);

        // End add
        listPanel.completed();

        panel.getViewport().add(listPanel);

        return panel;

    } // createTopPanel

    private JPanel createButtomPanel() {

        JPanel panel = new JPanel(new BorderLayout(8, 4));
        panel.setBorder(BorderFactory.createEmptyBorder(4, 0, 0, 0));

        RJcHeaderPanel hpanel = new RJcHeaderPanel("Account/TableTitle");
        Border padding = BorderFactory.createEmptyBorder(4, 8, 4, 8);
        // テーブルの表示
        permissionPanel = new RJAccTablePanel(supplier);

        permissionPanel.setBorder(padding);
        permissionPanel.setBackground(RJcGuide.color("Account/TablePanelBgClr"));

        panel.setOpaque(false);
        panel.add(hpanel, BorderLayout.NORTH);
        panel.add(permissionPanel, BorderLayout.CENTER);

        return panel;

    } // createButtomPanel

    /**
     * Two-column grid: each addEntry puts a label in column 0 and the component in column 1 on the
     * next row, and completed adds a final filler row.
     */
    static class RJcListPanel extends RJcPanel {

        private int index;

        // RJcListPanelのコンストラクタ<br>
        // インデックスをセットし０にする。レイアウトのセットとパネルの背景を見えるようにする
        RJcListPanel() {

            super();

            index = 0;
            setLayout(new GridBagLayout());
            setOpaque(false);

        }

        public void addEntry(String labelStr, JComponent component) { // RJcLabelPanelとRJcCushionPanel を使用して
            // ListPanelを作成
            RJcLabelPanel entpanel = new RJcLabelPanel(labelStr);
            RJcCushionPanel cushionpanel = new RJcCushionPanel(component);

            add(entpanel, new GridBagConstraints(0, index, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(0, 0, 4, 4), 0, 0));
            add(cushionpanel, new GridBagConstraints(1, index, 1, 1, 0.1, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.HORIZONTAL, new Insets(0, 0, 4, 0), 0, 0));
            index++;
        }

        // パネルの半分の大きさに分けるために ListPanelを作成
        public void completed() {
            JLabel sizereg = new JLabel();
            // 1 + 0 - 1 is 0, so the filler has no height but holds column 1 at least 160 pixels
            // wide; its weighty of 0.1 is the only nonzero one, so it takes the spare vertical
            // space and keeps the rows at the top.
            sizereg.setPreferredSize(new Dimension(160, 1 + 0 - 1));
            add(sizereg, new GridBagConstraints(1, index, 1, 1, 0.0, 0.1, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        }

    } // class RJcListPanel

    private void setActionLisnaer(final JComboBox box) {
        box.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                comboMediator();
            }
        });
    }

    private void clearActionLisnaer(JComboBox box) {

        // Removes every ActionListener on the box, not only the ones this class added.
        ActionListener[] listener = box.getActionListeners();

        for (int i = 0; listener.length > i; i++) {
            box.removeActionListener(listener[i]);
        }
    }

    // 再入を防いでコンボ変更を処理する
    private void comboMediator() {

        // Combo events are ignored outside modify mode and while an earlier change is still being
        // handled.
        if (supplier.isModify() && !runMediator) {
            runMediator = true;
            mediator_core();
            runMediator = false;
        }

    } // comboMediator

    private void mediator_core() {

        // log
        supplier.putLog("[Account]", "[Combo]", "Change");

        if (UserElement != null) {

            // A change that leaves all four combos at index 0 is refused: a message is shown and
            // the whole snapshot is restored.
            if (checkDisable()) {
                message(21055618);
                backStateCombo();
            }

            else if (supplier.strLoginUserName.equals(UserElement.getName()) && jcAuth.getSelectedIndex() != 2) {

                // ログインユーザー自身の読み書き権限を下げる場合は確認する
                if (iAuthCombo_Before != jcAuth.getSelectedIndex() && iAuthCombo_Before == 2) {

                    // Reached only for the logged-in user's own row, when the account combo leaves
                    // index 2 from a snapshot of 2, for example 2 to 1. A nonzero result from the
                    // OK/Cancel dialog restores every combo, and 0 records the change; other
                    // changes are recorded without asking.
                    if (massage2(21055619) != 0) {
                        backStateCombo();
                    }

                    else {
                        recordCombo();
                    }
                }

                else {
                    recordCombo();
                }
            }

            else {
                recordCombo();
            }

            // The table is refreshed after either outcome so it matches the combos now shown.
            permissionPanel.refresh();
        }
    }

    private void backStateCombo() {

        jcAuth.setSelectedIndex(iAuthCombo_Before);
        jcAudLog.setSelectedIndex(iAudCombo_Before);
        jcEnc.setSelectedIndex(iEncCombo_Before);
        jcPer.setSelectedIndex(iPerCombo_Before);

    } // backStateCombo

    /**
     * Commits the current selections as the new snapshot and writes them into the element, which
     * is where the edited values are kept.
     */
    private void recordCombo() {

        iAuthCombo_Before = jcAuth.getSelectedIndex();
        iAudCombo_Before = jcAudLog.getSelectedIndex();
        iEncCombo_Before = jcEnc.getSelectedIndex();
        iPerCombo_Before = jcPer.getSelectedIndex();

        UserElement.SetAuthCombo(jcAuth.getSelectedIndex());
        UserElement.SetAudCombo(jcAudLog.getSelectedIndex());
        UserElement.SetEncCombo(jcEnc.getSelectedIndex());
        UserElement.SetPerCombo(jcPer.getSelectedIndex());

    } // recordCombo

    // メッセージダイヤログ１：ＯＫボタンのみ
    private void message(int MessageID) {
        Object[] options = new Object[] { RJComUty.CAPTION_MSG_OK };
        RJDataMsg msg = supplier.getMessage(MessageID);
        supplier.showMessage(supplier.getParentPanel(), msg, 0, options, options[0]);
    }

    // メッセージダイヤログ２：ＯＫボタンまたはキャンセルボタン
    private int massage2(int MessageID) {
        Object[] options = new Object[] { RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL };
        RJDataMsg msg = supplier.getMessage(MessageID);
        // Returns showMessage's result unchanged; mediator_core treats 0 as acceptance.
        return supplier.showMessage(supplier.getParentPanel(), msg, 0, options, options[0]);
    }

    // 全コンボが無効かどうか
    private boolean checkDisable() {
        boolean flag = false;

        if (jcAuth.getSelectedIndex() == 0 && jcAudLog.getSelectedIndex() == 0 && jcEnc.getSelectedIndex() == 0
                && jcPer.getSelectedIndex() == 0) {

            flag = true;

            // log
            supplier.putLog("[Account]", "[Combo]", "ALL ComboBox are Disable");

        }

        return flag;
    } // checkDisable

    private void setEditable() {

        // Needs modify mode and an RMI account permission of 2. The account combo opens except for
        // built-in accounts, the audit-log and encryption combos open only for SLPR 0x7FFF (-1 +
        // 0x8000), and the storage combo opens for every user that reaches this point.
        if (supplier.isModify() && (supplier.getAccountPermissionFromRMI() == 2)) {

            // 組み込みアカウント以外はアカウント権限を変更可能
            if (!supplier.IsBuiltInACC(UserElement.getName())) {
                jcAuth.setEnabled(true);
            }

            // SAのみ監査ログ・暗号化設定を変更可能
            if (UserElement.getSlprID() == (-1 + 0x8000)) {
                jcAudLog.setEnabled(true);
                jcEnc.setEnabled(true);
            }

            // ストレージ操作権限
            jcPer.setEnabled(true);

        }

    } // setEditable

} // end class RJAccUserInfoPanel
