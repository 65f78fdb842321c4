/*
 * Swing dialog panel that edits one VPG policy for a set of volumes: the external group number,
 * emulation type, LDEV count, cache mode, inflow control and CLPR, with the matching SLPR shown
 * beside the CLPR. The constructor creates and wires every control in initializePanel, then
 * arranges them in buildPanelLayout. Listeners form a chain: the check box rebuilds the emulation
 * list, an emulation change rebuilds the CLPR list, and a CLPR change refreshes the SLPR label.
 * Apply reads the controls through SettingValues, validates them in checkValues, stores the result
 * as the director's temporary policy and closes the dialog; cancel only closes it.
 */
package lanvivan.client.exdevice.luoperation;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComSpringUtilities;
import lanvivan.client.com.RJcDlgMainTitlePanel;
import lanvivan.client.com.RJcListPanel;
import lanvivan.client.exdevice.com.Button;
import lanvivan.client.exdevice.com.CheckBox;
import lanvivan.client.exdevice.com.DialogContentsPanel;
import lanvivan.client.exdevice.com.RadioButton;
import lanvivan.client.exdevice.data.EXDException;
import lanvivan.client.exdevice.data.EmulationTypeInfo;
import lanvivan.client.exdevice.data.EmulationTypeManager;
import lanvivan.client.exdevice.data.LprManager;
import lanvivan.client.exdevice.data.VpgManager;
import lanvivan.client.exdevice.text.NumberDocument;

/**
 * Dialog content whose state is shared with its caller through volumeDirector, which supplies the
 * starting policy and the OPEN-V flag and receives the applied values. volumeElement supplies the
 * volumes whose common emulation types fill the combo.
 */
public class VPGSettingPanel extends DialogContentsPanel {
    /// メンバー変数
    // VPG情報
    private AddVolumeDirectorElement volumeDirector = null;
    // ボリューム情報
    private AddVolumeConfigElement[] volumeElement = null;

    // 内向けロガーキー
    private static final String KEY_NAME = "VPGSetting";
    // 外部(内部)グループ番号
    private JTextField exgField = null;
    // エミュレーションタイプ
    private JComboBox emulationCombo = null;
    // OPEN-V以外の選択チェックボックス
    private CheckBox emulationCheckBox = null;
    /**
     * Kept as a field and attached to emulationCheckBox. It fires on both check and uncheck, and
     * each time it rebuilds the emulation list and then the CLPR list.
     */
    private ItemListener emulationCheckChangeListener = null;
    // LDEV数
    private JComboBox ldevCountCombo = null;
    // キャッシュモード(Enable)
    private RadioButton enableCacheMode = null;
    // キャッシュモード(Disable)
    private RadioButton disableCacheMode = null;
    // 流入量モード(Enable)
    private RadioButton enableInflowControl = null;
    // 流入量モード(Disable)
    private RadioButton disableInflowControl = null;
    // CLPR(CACHEPARTITION)番号
    private JComboBox clprCombo = null;
    // SLPR(SHAREDPARTITION)番号ラベル
    private JLabel slprLabel = null;
    // OKボタン
    private Button applyButton = null;
    // キャンセルボタン
    private Button cancelButton = null;
    /// メンバー変数ここまで

    public VPGSettingPanel(
            AddVolumeDirectorElement volumeDirector
            , AddVolumeConfigElement[] volumeElement) {
        // メンバ変数結合
        this.volumeDirector = volumeDirector;
        // onChangeEmulationCheck reads this array's length, so it must not be null. An empty array
        // leaves the emulation combo empty.
        this.volumeElement = volumeElement;

        // メンバー変数初期化
        exgField = null;
        // initializePanel assigns every one of these controls before buildPanelLayout places them,
        // so the two calls below must run in that order.
        emulationCombo = null;
        ldevCountCombo = null;
        enableCacheMode = null;
        disableCacheMode = null;
        enableInflowControl = null;
        disableInflowControl = null;
        clprCombo = null;
        slprLabel = null;
        applyButton = null;
        cancelButton = null;

        // パネル初期化
        initializePanel();

        // パネル構成
        buildPanelLayout();
    }

    /**
     * メソッドオーバライド
     */
    public void addNotify() {
        // スーパークラスのメソッド呼び出し
        super.addNotify();
        // The ancestor window exists only once the panel is in a displayed hierarchy, which is why
        // the listener is attached here and not in the constructor.
        Window parent = SwingUtilities.getWindowAncestor(this);

        if (parent != null) {
            // Logs opening and closing. On close the adapter removes itself, so the closed window
            // keeps no reference to it.
            parent.addWindowListener(new WindowAdapter() {
                public void windowOpened(WindowEvent e) {
                    // ウィンドウ表示
                    putLog(KEY_NAME, "[" + KEY_NAME + "] opened.");
                }

                public void windowClosed(WindowEvent e) {
                    // ウィンドウクローズ
                    putLog(KEY_NAME, "[" + KEY_NAME + "] closed.");
                    // リスナー削除
                    parent.removeWindowListener(this);
                }
            });
        }

        // ウインドウルートペイン
        JRootPane rootPane = getWindowRootPane();
        // デフォルトボタン設定
        if (rootPane != null) {
            // Swing activates the root pane's default button on Enter, so pressing Enter cancels
            // rather than applies.
            rootPane.setDefaultButton(this.cancelButton);
        }
    }

    /**
     * メソッドオーバライド
     * @see lanvivan.client.exdevice.com.DialogContentsPanel#getWindowName()
     */
    public String getWindowName() {
        // ウインドウ名を返す
        return "ExDevice_LU";
    }

    /**
     * 設定情報取得処理
     */
    public SettingValues getSettingValues() {
        // Each call makes a new view over this panel. Its getters read the controls when they are
        // called, not when this method runs.
        return new SettingValues(this);
    }

    /**
     * 選択されたエミュレーション情報に適合するCLPR情報リストで
     * CLPR情報JComboBoxを更新する
     */
    private void updateCLPRList() {
        // Rebuilds the CLPR choices for the selected emulation and keeps the previous CLPR when
        // the new list still contains it. Removing and adding items fires item events, so
        // clprCombo's listener refreshes the SLPR label along the way.
        ArrayList clprAry = new ArrayList();

        // 選択されたエミュレーション情報を取得
        EmulationTypeInfo emulation
            = (EmulationTypeInfo)this.emulationCombo.getSelectedItem();
        // With no emulation selected, for example when the emulation combo is empty, clprAry stays
        // empty and the CLPR combo ends up with no items.
        if (emulation != null) {
            // 選択されたエミュレーション情報に適合するCLPR(CACHEPARTITION)情報リストを取得
            clprAry.addAll(LprManager.getInstance().getClprList(emulation));
        }

        // 選択されたCLPR(CACHEPARTITION)情報を取得
        Object selClpr = this.clprCombo.getSelectedItem();

        // CLPR(CACHEPARTITION)情報を削除
        this.clprCombo.removeAllItems();
        // CLPR(CACHEPARTITION)情報を追加
        Iterator clprIte = clprAry.iterator();
        // With the default combo model, adding the first item to an empty list selects it and
        // fires SELECTED, which runs updateSLPRLabel.
        while (clprIte.hasNext()) {
            this.clprCombo.addItem(clprIte.next());
        }
        // 選択
        // もし選択されたCLPR(CACHEPARTITION)が新しいリストに存在する場合は選択する
        if (selClpr != null) {
            // A non-editable combo ignores setSelectedItem for a value that is not in its list. An
            // old CLPR that has gone therefore leaves the first new item selected.
            this.clprCombo.setSelectedItem(selClpr);
        } else if (this.clprCombo.getItemCount() > 0) {
            this.clprCombo.setSelectedIndex(0);
        }
    }

    /**
     * SLPRラベル更新処理
     * CLPR(CACHEPARTITION)JComboBoxに選択されたアイテムに
     * 対応するSLPR(SHAREDPARTITION)を抽出しJLabelに設定する
     */
    private void updateSLPRLabel() {
        // 選択されたCLPR(CACHEPARTITION)JCOmboBoxの内容を取得
        Integer clpr = (Integer)this.clprCombo.getSelectedItem();
        // CLPR(CACHEPARTITION)のない選択のときはSLPR(SHAREDPARTITION)は存在しない
        int slpr = -1;
        // CLPR(CACHEPARTITION)が有効値のときだけ処理
        if (clpr != null) {
            // int に変換
            int clprVal = clpr.intValue();

            // 選択されたCLPR(CACHEPARTITION)に対応するSLPR(SHAREDPARTITION)を抽出する
            slpr = LprManager.getInstance().getSlpr(clprVal);
        }

        // An empty string hides the SLPR. slpr stays -1 when no CLPR is selected, and also when
        // getSlpr returns -1 for the selected number. The cast above requires the CLPR list to
        // hold Integers.
        String str = "";

        // SLPR(SHAREDPARTITION)が有効値のときだけ設定
        if (slpr != -1) {
            // SLPR(SHAREDPARTITION)用語文字列+SLPR(SHAREDPARTITION)
            str = LocalGuidance.TEXT_SLPR.getText() + String.valueOf(slpr);
        }
        // SLPR(SHAREDPARTITION)JLabelを設定する
        this.slprLabel.setText(str);
    }

    /**
     * パネル初期化処理
     */
    private void initializePanel() {
        // Order matters here. clprCombo and slprLabel are created before emulationCombo gets
        // items, because filling emulationCombo fires updateCLPRList and then updateSLPRLabel. The
        // policy values are loaded only at the end, after every list has been filled.
        String format = null;
        // 外部(内部)グループ番号入力フィールド
        NumberDocument doc
            = new NumberDocument(5);
        // The NumberDocument built with 5 replaces the field's default document before any text is
        // set. setColumns(5) gives the field a preferred width of five columns.
        this.exgField = new JTextField();
        this.exgField.setDocument(doc);
        this.exgField.setHorizontalAlignment(JTextField.CENTER);
        this.exgField.setColumns(5);

        // CLPR(CACHEPARTITION)への変更時のアクション
        ItemListener ill = new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                // A selection change fires DESELECTED for the old item and SELECTED for the new
                // one. Reacting only to SELECTED refreshes the label once per change.
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    // SLPR(SHAREDPARTITION)ラベルを更新する
                    putLog(KEY_NAME, "[" + KEY_NAME
                            + "] update SLPRLabel.");
                    updateSLPRLabel();
                }
            }
        };

        // Right alignment is used for the numeric CLPR entries.
        DefaultListCellRenderer renderer = new DefaultListCellRenderer();
        renderer.setHorizontalAlignment(DefaultListCellRenderer.RIGHT);

        // CLPR(CACHEPARTITION)選択JComboBox
        this.clprCombo = new JComboBox();
        this.clprCombo.addItemListener(ill);
        this.clprCombo.setRenderer(renderer);

        // SLPR(SHAREDPARTITION)を表示するJLabel
        this.slprLabel = new JLabel();
        this.slprLabel.setFont(RJComFont.labelFont);

        // エミュレーションへの変更時のアクション
        ItemListener emill = new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                if (e.getStateChange() == ItemEvent.SELECTED) {
                    // CLPRリストを更新する
                    putLog(KEY_NAME, "[" + KEY_NAME
                            + "] update CLPRList.");
                    updateCLPRList();
                }
            }
        };

        // エミュレーション
        Collection supportList
            = EmulationTypeManager.getInstance().getSupportList();
        // Arrays.sort requires the supported types to be mutually Comparable. A null support list
        // gives an empty starting combo.
        Object[] buffer;
        if (supportList != null) {
            buffer = supportList.toArray();
            Arrays.sort(buffer);
        } else {
            buffer = new Object[0];
        }
        this.emulationCombo = new JComboBox(buffer);
        // The listener is attached before onChangeEmulationCheck(false) replaces the initial
        // supported list. That replacement fires SELECTED and fills the CLPR list. The first
        // supported type, selected by default, is kept if it is among the common types.
        this.emulationCombo.addItemListener(emill);


        // エミュレーション情報を選択可能な状態にする
        onChangeEmulationCheck(false);

        // OPEN-V以外を含む選択
        this.emulationCheckChangeListener = new ItemListener() {
            // Reads isSelected instead of the event's state change, so both check and uncheck are
            // handled the same way. The flag is written to volumeDirector so the choice survives
            // after this panel is closed.
            public void itemStateChanged(ItemEvent e) {
                // チェックの状態を取得
                boolean ischk = emulationCheckBox.isSelected();
                // チェック状態を保持
                volumeDirector.setExceptOPENV(ischk);
                // ログ出力
                putLog(KEY_NAME, "[" + KEY_NAME
                        + "] onChange ExceptOPEN-V.->" + ischk + "");

                // エミュレーション情報を選択可能な状態にする
                onChangeEmulationCheck(ischk);
                // CLPRリストを更新する
                updateCLPRList();
            }
        };
        // 用語(OPEN-V以外のエミュレーション選択可能)
        format = LocalGuidance.TEXT_EXCEPT_OPENV.getText();
        this.emulationCheckBox = new CheckBox(format);
        // The listener is added before the stored flag is applied below. A stored true therefore
        // fires it and rebuilds the lists with non-OPEN-V types included. A stored false does not
        // change the box, so no event fires and the list built with false stays.
        this.emulationCheckBox.addItemListener(
                this.emulationCheckChangeListener);
        this.emulationCheckBox.setOpaque(false);
        this.emulationCheckBox.setFont(RJComFont.buttonFont);
        // 保持されているチェック状態を設定する
        this.emulationCheckBox.setSelected(
                volumeDirector.isEnableExceptOPENV());

        // LDEV数コンボボックスアイテム作成
        ArrayList ldevList = new ArrayList();
        // 2049 entries hold the counts 0 through 2048 inclusive. A policy count outside that range
        // is not found by setSelectedItem, so the combo keeps its first item, 0.
        ldevList.ensureCapacity(2049);
        for (int i = 0; i < 2049; i++) {
            ldevList.add(new Integer(i));
        }
        Object[] ldevAry = ldevList.toArray();
        DefaultListCellRenderer dlcr = new DefaultListCellRenderer();
        dlcr.setHorizontalAlignment(DefaultListCellRenderer.RIGHT);
        this.ldevCountCombo = new JComboBox(ldevAry);
        this.ldevCountCombo.setRenderer(dlcr);

        // キャッシュモード
        format = LocalGuidance.BUTTON_ENABLE.getText();
        this.enableCacheMode = new RadioButton(format);
        this.enableCacheMode.setFont(RJComFont.labelFont);
        this.enableCacheMode.setOpaque(false);
        format = LocalGuidance.BUTTON_DISABLE.getText();
        this.disableCacheMode = new RadioButton(format);
        this.disableCacheMode.setFont(RJComFont.labelFont);
        this.disableCacheMode.setOpaque(false);
        // Each ButtonGroup makes its pair mutually exclusive. bg is reassigned for the inflow pair
        // so the two pairs stay independent of each other.
        ButtonGroup bg = new ButtonGroup();
        bg.add(this.enableCacheMode);
        bg.add(this.disableCacheMode);

        // 流入量モード
        format = LocalGuidance.BUTTON_ENABLE.getText();
        this.enableInflowControl = new RadioButton(format);
        this.enableInflowControl.setFont(RJComFont.labelFont);
        this.enableInflowControl.setOpaque(false);
        format = LocalGuidance.BUTTON_DISABLE.getText();
        this.disableInflowControl = new RadioButton(format);
        this.disableInflowControl.setFont(RJComFont.labelFont);
        this.disableInflowControl.setOpaque(false);
        bg = new ButtonGroup();
        bg.add(this.enableInflowControl);
        bg.add(this.disableInflowControl);

        // OKボタン
        format = LocalGuidance.BUTTON_OK.getItemID();
        this.applyButton = new Button(format);
        this.applyButton.setAction(new AbstractAction(format) {
            public void actionPerformed(ActionEvent e) {
                // クリック
                putLog(KEY_NAME, "[" + KEY_NAME
                        + "] onClick Apply.");
                // OKボタン押下時処理
                onClickApply();
            }
        });

        // キャンセルボタン
        format = LocalGuidance.BUTTON_CANCEL.getItemID();
        this.cancelButton = new Button(format);
        this.cancelButton.setAction(new AbstractAction(format) {
            public void actionPerformed(ActionEvent e) {
                // クリック
                putLog(KEY_NAME, "[" + KEY_NAME
                        + "] onClick Cancel.");
                // キャンセルボタン押下時処理
                onClickCancel();
            }
        });

        // テンポラリのポリシーを取得する
        AddLUPolicyElement policy
            = this.volumeDirector.getTempPolicy();

        // テンポラリも無い場合は元のポリシーを使用
        if (policy == null) {
            // A temporary policy saved by an earlier Apply takes precedence, so reopening the
            // dialog shows the last applied values. getPolicy must not return null in that case,
            // or getExG below throws.
            policy = this.volumeDirector.getPolicy();
        }

        int exg = policy.getExG();
        String e = null;

        // A number of 0 or less leaves the field empty. getExG then returns -1, and checkValues
        // reports the field as not entered.
        if (exg > 0) {
            e = String.valueOf(exg);
            this.exgField.setText(e);
        }
        // エミュレーション
        EmulationTypeInfo emulation = policy.getEmulationType();
        // Selecting a different emulation fires SELECTED, which rebuilds the CLPR list before the
        // policy's CLPR number is set below. The CLPR is therefore matched against the list for
        // that emulation.
        this.emulationCombo.setSelectedItem(emulation);
        // CLPR(CACHEPARTITION)
        int clprNo = policy.getCLPRNumber();
        Integer c = new Integer(clprNo);
        // Integer equality lets the new Integer match the list entry. A number missing from the
        // list leaves the current CLPR selected.
        this.clprCombo.setSelectedItem(c);
        // LDEV数
        int ldevCount = policy.getLDEVCount();
        // int の入っている Integer を作成
        Integer li = new Integer(ldevCount);
        this.ldevCountCombo.setSelectedItem(li);
        // キャッシュモード
        boolean isCacheOn = policy.isEnableCacheMode();
        // Both buttons are set explicitly, so exactly one of each pair is selected even though
        // neither was selected initially.
        this.enableCacheMode.setSelected(isCacheOn);
        this.disableCacheMode.setSelected(!isCacheOn);
        // 流入量モード
        boolean inflowControl = policy.isEnableInflowControl();
        this.enableInflowControl.setSelected(inflowControl);
        this.disableInflowControl.setSelected(!inflowControl);
    }

    /**
     * パネル構成処理
     */
    private void buildPanelLayout() {
        // サブタイトルパネル
        String format = LocalGuidance.TITLE_VPGSETTING.getItemID();
        // The title text is an item ID, not display text, passed on to the title panel.
        RJcDlgMainTitlePanel subTitlePanel = new RJcDlgMainTitlePanel();
        subTitlePanel.setMainTitle(format);
        RJcDlgMainTitlePanel subTitle = subTitlePanel;

        // パラメータ入力用Panel
        RJcListPanel controlPanel = new RJcListPanel();

        // 外部(内部)グループ番号
        format = "";
        // The range in the label is shown without the offset. If the user types n, checkValues
        // validates n + EXG_OFFSET against the stored limits.
        format += LocalGuidance.TEXT_EXTERNALGROPUP.getText() + " ("
                + (VpgManager.EXG_MIN - VpgManager.EXG_OFFSET) + " - "
                + (VpgManager.EXG_MAX - VpgManager.EXG_OFFSET) + ")";
        format += "";
        // 項目名
        String exglabel = LocalGuidance.TEXT_EXGHEADER.getText();

        JLabel headerLabel = new JLabel(exglabel);
        headerLabel.setFont(RJComFont.labelFont);
        // [外部(内部)グループ]行パネルレイアウト
        BorderLayout exgLabelBl = new BorderLayout(4, 4);

        // Placing the field in WEST regions gives it its preferred width instead of stretching it
        // across the row.
        JPanel l = new JPanel();
        l.setLayout(exgLabelBl);
        l.setOpaque(false);
        // [外部(内部)グループ]行アイテム
        l.add(headerLabel, BorderLayout.WEST);
        l.add(this.exgField, BorderLayout.CENTER);

        // [外部(内部)グループ]行パネルレイアウト
        BorderLayout exgBl = new BorderLayout(4, 4);

        JPanel exgLP = new JPanel();
        exgLP.setLayout(exgBl);
        exgLP.setOpaque(false);
        // [外部(内部)グループ]行アイテム
        exgLP.add(l, BorderLayout.WEST);
        // [外部(内部)グループ]行RJcListPanel
        controlPanel.addEntry(format, exgLP);

        // エミュレーション
        format = "";
        format += LocalGuidance.TEXT_EMULATIONTYPE.getText();
        format += "";
        // サイズ調整
        Component pad = Box.createVerticalStrut(1);
        Component pad2 = Box.createHorizontalStrut(128);
        // [エミュレーション]行パネルレイアウト
        SpringLayout bs = new SpringLayout();
        JPanel c = new JPanel();
        c.setLayout(bs);
        c.setOpaque(false);
        // [エミュレーション]行アイテム
        c.add(pad);
        c.add(this.emulationCombo);
        c.add(pad2);

        // The arguments 3 rows and 1 column match the three components just added, stacked in one
        // column: a 1-pixel vertical strut, the combo and a 128-pixel horizontal strut.
        RJComSpringUtilities.makeCompactGrid(c, 3, 1, 0, 0, 0, 0);

        Component filler = Box.createHorizontalStrut(128);
        // [エミュレーション]行パネルレイアウト
        BorderLayout ebl = new BorderLayout(4, 4);

        JPanel emulateLp = new JPanel();
        emulateLp.setLayout(ebl);
        emulateLp.setOpaque(false);
        // エミュレーション[行アイテム]
        emulateLp.add(c, BorderLayout.WEST);
        // OPEN-V以外を含む選択
        emulateLp.add(this.emulationCheckBox, BorderLayout.CENTER);
        // The fixed 128-pixel filler reserves space at the right of the check box.
        emulateLp.add(filler, BorderLayout.EAST);
        // エミュレーション[行アイテム]
        controlPanel.addEntry(format, emulateLp);

        // LDEV数
        format = "";
        format += LocalGuidance.TEXT_LDEVVPG.getText();
        format += "";
        // サイズ調整
        pad = Box.createVerticalStrut(1);
        pad2 = Box.createHorizontalStrut(60);
        // [LDEV数]行パネルレイアウト
        bs = new SpringLayout();
        c = new JPanel();
        c.setLayout(bs);
        c.setOpaque(false);
        // [LDEV数]行アイテム
        c.add(pad);
        c.add(this.ldevCountCombo);
        c.add(pad2);
        // The same three-row, one-column arrangement as the emulation row, with a 60-pixel strut
        // under the LDEV combo.
        RJComSpringUtilities.makeCompactGrid(c, 3, 1, 0, 0, 0, 0);

        // [LDEV数]行パネルレイアウト
        BorderLayout lbl = new BorderLayout(4, 4);

        JPanel ldevLp = new JPanel();
        ldevLp.setLayout(lbl);
        ldevLp.setOpaque(false);
        // [LDEV数]行アイテム
        ldevLp.add(c, BorderLayout.WEST);
        // [LDEV数]行RJcListPanel
        controlPanel.addEntry(format, ldevLp);

        // "Cache Memory関係" "使用する"
        format = LocalGuidance.TEXT_USECACHE.getText();
        // [キャッシュ]モードパネルレイアウト
        GridLayout cacheGl = new GridLayout(1, 0, 4, 4);

        JPanel cacheP = new JPanel();
        cacheP.setLayout(cacheGl);
        cacheP.setOpaque(false);
        // [キャッシュ]アイテム
        cacheP.add(this.enableCacheMode);
        cacheP.add(this.disableCacheMode);

        // [キャッシュ]行パネルレイアウト
        BorderLayout cBl = new BorderLayout(4, 4);

        JPanel cLP = new JPanel();
        cLP.setLayout(cBl);
        cLP.setOpaque(false);
        // [キャッシュ]行アイテム
        cLP.add(cacheP, BorderLayout.WEST);
        // [キャッシュ]RJcListPanel
        controlPanel.addEntry(format, cLP);

        // 流入量モード
        format = LocalGuidance.TEXT_INFLOWCONTROL.getText();
        // [流入量モード]パネルレイアウト
        GridLayout inflowGl = new GridLayout(1, 0, 4, 4);

        JPanel inflowP = new JPanel();
        inflowP.setLayout(inflowGl);
        inflowP.setOpaque(false);
        // [流入量モード]アイテム
        inflowP.add(this.enableInflowControl);
        inflowP.add(this.disableInflowControl);

        // [流入量]行パネルレイアウト
        BorderLayout fBl = new BorderLayout(4, 4);

        JPanel fLP = new JPanel();
        fLP.setLayout(fBl);
        fLP.setOpaque(false);
        // [流入量]行アイテム
        fLP.add(inflowP, BorderLayout.WEST);
        // [流入量]RJcListPanel
        controlPanel.addEntry(format, fLP);

        // CLPR(CACHEPARTITION)
        format = "";
        format += LocalGuidance.TEXT_CLPR.getText();
        format += "";
        // サイズ調整
        pad = Box.createVerticalStrut(1);
        pad2 = Box.createHorizontalStrut(48);
        // [CLPR]行パネルレイアウト
        bs = new SpringLayout();
        c = new JPanel();
        c.setLayout(bs);
        c.setOpaque(false);
        // [CLPR]行アイテム
        c.add(pad);
        c.add(this.clprCombo);
        c.add(pad2);
        // The same arrangement again, with a 48-pixel strut under the CLPR combo.
        RJComSpringUtilities.makeCompactGrid(c, 3, 1, 0, 0, 0, 0);

        // [CLPR]行パネルレイアウト
        BorderLayout clbl = new BorderLayout(4, 4);

        JPanel clprLP = new JPanel();
        clprLP.setLayout(clbl);
        clprLP.setOpaque(false);
        // [CLPR]行アイテム
        clprLP.add(c, BorderLayout.WEST);
        // [SLPR]行アイテム
        clprLP.add(this.slprLabel, BorderLayout.CENTER);

        // [CLPR]行パネルレイアウト
        BorderLayout cl = new BorderLayout(4, 4);

        JPanel clprLP2 = new JPanel();
        clprLP2.setLayout(cl);
        clprLP2.setOpaque(false);
        // [CLPR]行アイテム
        clprLP2.add(clprLP, BorderLayout.WEST);
        // [CLPR]行RJcListPanel
        controlPanel.addEntry(format, clprLP2);

        // メイン領域パネルレイアウト
        BorderLayout bl = new BorderLayout(4, 4);

        JPanel mainP = new JPanel();
        mainP.setLayout(bl);
        mainP.setOpaque(false);
        // パラメータ入力Panel
        mainP.add(controlPanel, BorderLayout.NORTH);

        // ボタンパネルレイアウト
        GridLayout bGl = new GridLayout(1, 0, 4, 4);

        JPanel buttonP = new JPanel();
        buttonP.setLayout(bGl);
        buttonP.setOpaque(false);
        // ボタンアイテム
        buttonP.add(this.applyButton);
        buttonP.add(this.cancelButton);
        // パネルレイアウト
        BorderLayout BL = new BorderLayout(4, 4);
        // 余白ボーター
        Border margin = BorderFactory.createEmptyBorder(4, 4, 4, 4);

        JPanel main = new JPanel();
        main.setLayout(BL);
        main.setOpaque(false);
        main.setBorder(margin);
        // パネルにボタンパネルを格納
        main.add(buttonP, BorderLayout.EAST);

        // 自身のパネル
        this.setLayout(new BorderLayout(4, 4));
        // Title at the top, parameter rows in the center, buttons at the bottom.
        this.add(subTitle, BorderLayout.NORTH);
        this.add(mainP, BorderLayout.CENTER);
        this.add(main, BorderLayout.SOUTH);
    }

    /**
     * チェック処理
     */
    private void checkValues() throws EXDException {
        // Logs every value except the CLPR, then validates only the group number and the
        // emulation, in this order. An empty or non-numeric group number gives 9361. A number that
        // fails chkExg after the offset is added gives 9130. No emulation selected gives 59016.
        // The LDEV count, the two modes and the CLPR are not checked.
        int exg = 0;
        String format = null;

        // 設定情報が格納されたクラスを取得する
        SettingValues value = this.getSettingValues();

        // 外部グループ番号
        exg = value.getExG();
        // ログ出力
        format = "";
        format += "[" + KEY_NAME + "] ExG -> " + value.getExG() + ".";
        format += "";
        putLog(KEY_NAME, format);

        // エミュレーションタイプ
        EmulationTypeInfo emulation = value.getEmulationType();

        // ログ出力
        format = "";
        format += "[" + KEY_NAME + "] EmulationType -> "
                + value.getEmulationType() + ".";
        format += "";
        putLog(KEY_NAME, format);

        // LDEV数のログ出力
        format = "";
        format += "[" + KEY_NAME + "] LDEVCount -> " + value.getLDEVCount()
                + ".";
        format += "";
        putLog(KEY_NAME, format);

        // キャッシュモードのログ出力
        format = "";
        format += "[" + KEY_NAME + "] CacheMode -> "
                + value.isEnabledCacheMode() + ".";
        format += "";
        putLog(KEY_NAME, format);

        // 流入量モードのログ出力
        format = "";
        format += "[" + KEY_NAME + "] InflowControl -> "
                + value.isEnabledInflowControl() + ".";
        format += "";
        putLog(KEY_NAME, format);

        // -1 is getExG's marker for empty or unparsable text. For example, an empty field parses
        // to -1 and goes to the else branch.
        if (exg != -1) {
            if (!VpgManager.chkExg(exg + VpgManager.EXG_OFFSET)) {
                // 外部(内部)グループ番号の範囲外
                throw new EXDException(
                        610, 9130);
            }

            if (emulation == null) {
                // エミュレーションが未選択の場合
                throw new EXDException(
                        610, 59016);
            }
        } else {
            // 外部(内部)グループ番号が未入力または数値でない
            throw new EXDException(610, 9361);
        }
    }

    /**
     * 「OK」ボタン押下時処理
     */
    final void onClickApply() {
        // Status, temporary policy and closing happen only after validation passes. Any
        // EXDException skips all three, shows the error and leaves the dialog open for correction.
        try {
            // チェック処理を行う
            this.checkValues();

            /// 問題なかった場合

            // 変更したパラメータを保存するため、ダイアログステータスを設定する
            this.setDialogStatus(DialogContentsPanel.APPLY_STATUS);

            // 選択されたパラメータをテンポラリのポリシーに設定する
            this.volumeDirector.setTempPolicy(this.getSettingValues());

            // ダイアログを閉じる
            this.closeContentDialog();
        } catch (EXDException ex) {
            // エラー処理
            // エラーを表示する
            this.processEXDException(ex);
        }
    }

    /**
     * 「キャンセル」ボタン押下時処理
     */
    final void onClickCancel() {
        // ダイアログを閉じる
        this.closeContentDialog();
    }

    /**
     * <p>
     * OPEN-V以外を含む選択の変更時アクション
     * <br>全LUに共通する対応エミュレーション一覧に変更する
     * </p>
     */
    private void onChangeEmulationCheck(boolean ischk) {
        // Fills the emulation combo with the types that suit every volume. The first volume's
        // sorted list is intersected with each later volume's list using binary search, which
        // needs elementList sorted, so each result is sorted again. For example, {A,B,C} and
        // {B,C,D} give {B,C}. If a third volume offers only {E}, the intersection is empty, the
        // loop stops and {B,C} is kept. getAdaptiveList must return an ArrayList for the cast to
        // work.
        EmulationTypeManager emulation = EmulationTypeManager.getInstance();
        // 共通エミュレーションタイプ情報リストを取得する
        int lunumber = volumeElement.length;

        // すべてのLDEVのエミュレーションを格納するリスト
        ArrayList elementList = new ArrayList();

        for (int i = 0; i < lunumber; i++) {
            // LU情報を取得
            AddVolumeConfigElement element = volumeElement[i];
            // 適合するエミュレーション情報リストを取得する
            ArrayList list
                = (ArrayList)emulation.getAdaptiveList(element.getConfigData(), ischk);

            // ループ一回目は
            if (i == 0) {
                // ソートする
                Collections.sort(list);
                // 全エミュレーション保存
                elementList = list;
                // 一回目はここで次のLUへ進む
                continue;
            }

            // エミュレーションの共通項目探し(AND抽出)
            ArrayList intersection = new ArrayList();
            Iterator listIte = list.iterator();
            while (listIte.hasNext()) {
                Object elm = listIte.next();
                // 二分探索
                int index = Collections.binarySearch(elementList, elm);
                // あった場合は保存
                if (index >= 0) {
                    intersection.add(elm);
                }
            }
            if (intersection.size() <= 0) {
                // 共通項が一つも無いときはそれまでのリストのまま終了する
                break;
            }
            // ソートする
            Collections.sort(intersection);
            elementList = intersection;
        }
        // 共通エミュレーションタイプ情報リストを取得する
        EmulationTypeInfo[] infos
            = (EmulationTypeInfo[])elementList.toArray(
                    new EmulationTypeInfo[0]);

        // ソートする
        Arrays.sort(infos);

        // 選択されたエミュレーションを一時保存する
        Object selected = this.emulationCombo.getSelectedItem();

        // エミュレーションタイプリストをクリアする
        this.emulationCombo.removeAllItems();

        // 新しく更新されたエミュレーションタイプ情報リストを書き込む
        for (int i = 0; i < infos.length ; i++) {
            this.emulationCombo.addItem(infos[i]);
        }

        // もし選択されたエミュレーションタイプがエミュレーションリストに含まれる場合
        // そのエミュレーションタイプを選択する
        if (selected != null) {
            // The earlier type is selected again only if it is still in the list; otherwise the
            // first item stays selected. The else branch runs only when nothing was selected
            // before the rebuild.
            this.emulationCombo.setSelectedItem(selected);
        } else if (this.emulationCombo.getItemCount() > 0) {
            this.emulationCombo.setSelectedIndex(0);
        }
    }

    /**
     * 設定値取得クラス
     */
    public static final class SettingValues {
        /**
         * A view over the panel, not a copy. Every getter reads the panel's controls at the moment
         * it is called.
         */
        private VPGSettingPanel settingPanel = null;

        /**
         * コンストラクタ
         */
        private SettingValues(VPGSettingPanel panel) {
            // クラス変数結合
            this.settingPanel = panel;
        }

        /**
         * 外部(内部)グループ番号を返却する
         * @return (int)番号
         */
        public int getExG() {
            // Returns -1 for empty text, non-numeric text or a value outside int range, because
            // parseInt rejects these. For example, "" gives -1 and "007" gives 7.
            int result = -1;
            String value = settingPanel.exgField.getText();

            if (value != null) {
                try {
                    // テキストを数値に変換して取得する
                    result = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    result = -1;
                }
            }
            return result;
        }

        /**
         * エミュレーションタイプを返却する
         * @return エミュレーションタイプ
         */
        public EmulationTypeInfo getEmulationType() {
            // The cast assumes the combo holds only EmulationTypeInfo items, which is what
            // onChangeEmulationCheck adds.
            EmulationTypeInfo result = null;

            // 選択されたエミュレーションタイプを取得する
            Object selected = settingPanel.emulationCombo.getSelectedItem();
            // nullチェック
            if (selected != null) {
                result = (EmulationTypeInfo)selected;
            }

            return result;
        }

        /**
         * LDEV数を返却する
         * @return (int)LDEV数
         */
        public int getLDEVCount() {
            // The selected Integer goes through toString and back. For example, 512 becomes "512"
            // and then 512. -1 is returned only when nothing is selected.
            int result = -1;

            // LDEV数の文字列を取得する
            // コンポボックスから得る
            Object text = settingPanel.ldevCountCombo.getSelectedItem();
            if (text != null) {
                String value = text.toString();
                try {
                    // 数値に変換して取得する
                    result = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    result = -1;
                }
            }

            return result;
        }

        /**
         * キャッシュ有効・無効を返却する
         * @return (boolean)キャッシュ有効・無効
         */
        public boolean isEnabledCacheMode() {
            // キャッシュモードの有効・無効のフラグを返却する
            return settingPanel.enableCacheMode.isSelected();
        }

        /**
         * 流入制御有効・無効を返却する
         * @return (boolean)流入制御有効・無効
         */
        public boolean isEnabledInflowControl() {
            // 流入量モードの有効・無効のフラグを返却する
            return settingPanel.enableInflowControl.isSelected();
        }

        /**
         * CLPR番号を返却する
         * @return (int)CLPR番号
         */
        public int getCLPR() {
            // Returns -1 when the CLPR combo is empty or has no selection, as when no CLPR suits
            // the chosen emulation. checkValues does not reject this value.
            int result = -1;

            // CLPR番号の文字列を取得する
            // コンポボックスから得る
            Object text = settingPanel.clprCombo.getSelectedItem();
            if (text != null) {
                String value = text.toString();
                try {
                    // 数値に変換して取得する
                    result = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    result = -1;
                }
            }

            return result;
        }
    }
}
