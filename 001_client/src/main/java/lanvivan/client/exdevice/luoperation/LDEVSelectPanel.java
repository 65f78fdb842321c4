/*
 * Lets the user pick one LDEV location for LU placement and holds the mapping settings that go
 * with it: an SLPR-limit choice, an LDKC, a CU and an interval. A change to the SLPR choice
 * rebuilds the LDKC list; a new LDKC rebuilds the CU list; a new CU redraws the LDEV map. Each
 * step calls the next one, and every map redraw ends by firing SelectPanelEvent to registered
 * listeners. Clicking a tile stores the chosen LDEV in selectedLDEV, which getSelectedLDEV returns
 * and onClickApply checks before closing. The constructor reads the start values from the
 * director's policy, and hasDecoration decides whether the title, Apply/Cancel footer and window
 * hooks are added.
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
import java.util.Collection;
import java.util.EventListener;
import java.util.EventObject;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SpringLayout;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComSpringUtilities;
import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcDlgMainTitlePanel;
import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcListPanel;
import lanvivan.client.exdevice.com.Button;
import lanvivan.client.exdevice.com.DialogContentsPanel;
import lanvivan.client.exdevice.com.Message;
import lanvivan.client.exdevice.com.RadioButton;
import lanvivan.client.exdevice.data.EXDException;
import lanvivan.client.exdevice.data.EmulationTypeInfo;
import lanvivan.client.exdevice.data.LdevManager;
import lanvivan.client.exdevice.data.PolicyInfo;
import lanvivan.client.exdevice.utility.Debug;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail;

/**
 *  LU配置の対象となるLDEVを選択するパネルです。<br>
 *  <p>
 */
public class LDEVSelectPanel extends DialogContentsPanel {

    ////////////////// Inner Classes ///////////////////////

    /**
     *  [LDEVSelectPanel] の処理イベントです。<br>
     */
    public static class SelectPanelEvent extends EventObject {
        /**
         *  [LDEVSelectPanelEvent] オブジェクトを生成します。<br>
         *  @param source イベント発生元となるオブジェクトです。
         */
        public SelectPanelEvent(LDEVSelectPanel source) {
            // The source is always the panel itself, so a listener can cast getSource() back to
            // LDEVSelectPanel and read the current values through its getters.
            super(source);
        }
    }

    /**
     *  {@link LDEVSelectPanel.SelectPanelEvent} のイベントリスナです。<br>
     */
    public interface SelectPanelListener extends EventListener {
        /**
         *  LDEVマップの選択状態が更新されたときに呼び出されます。<br>
         *  @param evt イベントです。
         */
        void selectionChanged(SelectPanelEvent evt);
    }

    ////////////////// Static Fields ///////////////////////

    /**
     *  このクラスのログ出力用のキーです。<br>
     */
    private static final String KEY_NAME = "LDEVSelect";

    ////////// Instance Fields

    /**
     *  設定変更対象となる [AddVolumeDirectorElement] です。<br>
     */
    private AddVolumeDirectorElement volumeDirector;

    /**
     *  ターゲットとなるエミュレーション情報です。<br>
     */
    private transient EmulationTypeInfo targetEmulation;

    /**
     *  ターゲットとなるSLPRです。<br>
     */
    private int targetSLPR;

    /**
     *  このインスタンスがDialog実行用かどうかを示します。<br>
     */
    private boolean hasDecoration;

    /**
     *  SLPR限定のラジオボタン。<br>
     */
    private RadioButton slprLimited;

    /**
     *  SLPR非限定のラジオボタン。<br>
     */
    private RadioButton slprUnlimited;

    /**
     *  LDKC選択コンボボックス。<br>
     */
    private JComboBox ldkcCombo;

    /**
     *  CU選択コンボボックス。<br>
     */
    private JComboBox cuCombo;

    /**
     *  間隔設定コンボボックス。<br>
     */
    private JComboBox intervalCombo;

    /**
     *  LDEVマップ操作パネル。<br>
     */
    private LDEVMapPanel mapPanel;

    /**
     *  OKボタン。<br>
     */
    private Button applyButton;

    /**
     *  Cancelボタン。<br>
     */
    private Button cancelButton;

    /**
     *  選択されたLDEV情報です。
     */
    private Robj_interface_RJiLDEVInfoDetail selectedLDEV;

    /**
     *  [SelectPanelListener] クラスの {@link Class} オブジェクト。<br>
     */
    private static Class selectPanelListenerClass;

    ////////////////// Constructor Methods ///////////////////////

    /**
     *  [LDEVSelectPanel] オブジェクトを生成します。<br>
     *  @param volumeDirector ボリューム設定変更ディレクターです。
     *  @param targetEmulation ターゲットとなるエミュレーション情報です。
     *  @param targetSLPR 対象となるSLPRです。
     */
    public LDEVSelectPanel (AddVolumeDirectorElement volumeDirector, EmulationTypeInfo targetEmulation, int targetSLPR) {
        // Defaults hasDecoration to true, so this form builds the title, buttons and window hooks
        // used when the panel runs inside its own dialog.
        this(volumeDirector, targetEmulation, targetSLPR, true);
    }

    /**
     *  [LDEVSelectPanel] オブジェクトを生成します。<br>
     *  @param volumeDirector ボリューム設定変更ディレクターです。
     *  @param targetEmulation ターゲットとなるエミュレーション情報です。
     *  @param targetSLPR 対象となるSLPRです。
     *  @param hasDecoration [Dialog] or [Frame] をインスタンスとして使用されるかどうか (Dialog実行用か) を指定します。
     */
    public LDEVSelectPanel (AddVolumeDirectorElement volumeDirector, EmulationTypeInfo targetEmulation, int targetSLPR, boolean hasDecoration) {

        ////////// Initialize Instance Fields

        this.volumeDirector  = volumeDirector;
        // volumeDirector and the target fields must be set before initializePanel runs, because
        // that method reads the policy from the director and the list updates it triggers read
        // targetSLPR and targetEmulation.
        this.targetSLPR      = targetSLPR;
        this.targetEmulation = targetEmulation;
        this.hasDecoration   = hasDecoration;
        this.slprLimited     = null;
        this.slprUnlimited   = null;
        this.ldkcCombo       = null;
        this.cuCombo         = null;
        this.intervalCombo   = null;
        this.mapPanel        = null;
        this.applyButton     = null;
        this.cancelButton    = null;
        // No LDEV is chosen at first, so getSelectedLDEV returns null and onClickApply refuses to
        // close until a tile is clicked.
        this.selectedLDEV    = null;

        ////////// Build Dialog

        this.initializePanel();
        // Layout runs after initialization because it adds the components that initializePanel
        // creates; if the order were reversed, null fields would be added.
        this.buildPanelLayout();
    }

    ////////////////// Instance Methods ///////////////////////

    /**
     *  ウィンドウにコンポーネントが追加された時に呼び出されます。<br>
     */
    public void addNotify() {
        // The superclass call comes first so the panel is attached to its window before the window
        // ancestor and root pane are looked up.
        super.addNotify();

        // A panel built without decoration is embedded in another container, so it registers no
        // window listener and sets no default button.
        if (this.hasDecoration) {
            final Window window = SwingUtilities.getWindowAncestor(this);

            if (window != null) {

                ////////// Add Window Listener

                window.addWindowListener(
                    new WindowAdapter() {

                        /**
                         * ウィンドウが開いたときに呼び出されます。<br>
                         */
                        public void windowOpened (WindowEvent evt) {
                            LDEVSelectPanel.this.putLog(LDEVSelectPanel.KEY_NAME, "[LDEVSelect] opened.");
                        }

                        /**
                         * ウィンドウが閉じたときに呼び出されます。<br>
                         */
                        public void windowClosed (WindowEvent evt) {
                            LDEVSelectPanel.this.putLog(LDEVSelectPanel.KEY_NAME, "[LDEVSelect] closed.");

                            // The listener removes itself once the window closes, so adding the
                            // panel to the same window again does not leave older listeners
                            // logging as well.
                            window.removeWindowListener(this);
                        }
                    }
                );
            }

            // The Cancel button is made the root pane's default button, so pressing Enter in the
            // window runs the cancel action and not Apply.
            final JRootPane rootPane = this.getWindowRootPane();
            if (rootPane != null) {

                ////////// Set Default Focus

                rootPane.setDefaultButton(this.cancelButton);
            }
        }
    }

    /**
     *  このパネルの属するダイアログのタイトル名を示す Key-Name を取得します。<br>
     *  @return Key-Name 文字列を戻します。
     */
    public String getWindowName () {
        return "ExDevice_LU";
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // Method for Extern Management
    //
    ///////////////////////////////////////////////////////////////////////////

    /**
     *  [LDEVMapPanel] オブジェクトの各タイルの操作有効状態を設定します。<br>
     *  @param enabled true で該当するタイルの操作を有効とします。<br>
     *                 false ですべてのタイルを操作不可とします。
     */
    public void setEnabledLDEVMap (boolean enabled) {
        // mapPanel is created in the constructor, so this method and the other map-forwarding
        // methods below can be called as soon as construction returns.
        this.mapPanel.setOperationEnabled(enabled);
    }

    /**
     *  [LDEVMapPanel] オブジェクトの各タイルの選択状態を設定します。<br>
     *  @param selectedIndexes 選択されたタイルの LDEV-Index 値の配列、またはnullです。
     */
    public void setSelectedIndexes (int[] selectedIndexes) {
        this.mapPanel.setSelectedIndexes(selectedIndexes);
    }

    /**
     *  SLPR設定状態を取得します。<br>
     *  @return SLPRを限定していれば true、そうでなければ false を戻します。
     */
    public boolean isSLPRLimited () {
        // The two SLPR buttons share one ButtonGroup, so when only one can be on, false here means
        // the unlimited button is on or neither button has been selected yet.
        return this.slprLimited.isSelected();
    }

    /**
     *  操作対象となっているLDKCの値を取得します。<br>
     *  @return LDKC値 (10進の数値) です。<br>
     *          LDKCが選択されていなければ -1 を戻します。
     */
    public int getLDKCNumber () {
        // Combo entries are hex text made by RJcElement.toHexString with width 2. For example,
        // "1F" parses to 31.
        String selection = (String)this.ldkcCombo.getSelectedItem();
        int ldkcValue;
        try {
            ldkcValue = Integer.parseInt(selection, 16);
        }
        catch (NumberFormatException nfe) {
            // A null selection also lands here, because Integer.parseInt reports a null string
            // with NumberFormatException. An empty LDKC list therefore gives -1, which
            // updateCUList and onSelectLDEVPosition check for.
            ldkcValue = -1;
        }
        return ldkcValue;
    }

    /**
     *  操作対象となっているCUの値を取得します。<br>
     *  @return CU値 (10進の数値) です。<br>
     *          CUが選択されていなければ -1 を戻します。
     */
    public int getCUNumber () {
        // Parsed the same way as the LDKC value: "0A" gives 10, and an empty CU list or no
        // selection gives -1.
        String selection = (String)this.cuCombo.getSelectedItem();
        int cuValue;
        try {
            cuValue = Integer.parseInt(selection, 16);
        }
        catch (NumberFormatException nfe) {
            cuValue = -1;
        }
        return cuValue;
    }

    /**
     *  指定されたLDEVマッピングの間隔を取得します。<br>
     *  @return Interval値 (10進の数値) を戻します。
     */
    public int getMappingInterval () {
        // The interval combo holds the Integer objects 0 through 255 built in initializePanel, so
        // the value returned falls in that range.
        Integer selection = (Integer)this.intervalCombo.getSelectedItem();
        return selection.intValue();
    }

    /**
     *  選択されたLDEVオブジェクトを取得します。<br>
     *  @return [Robj_interface_RJiLDEVInfoDetail] オブジェクトです。
     *          選択されていなければ null を戻します。
     */
    public Robj_interface_RJiLDEVInfoDetail getSelectedLDEV () {
        return this.selectedLDEV;
    }

    /**
     *  [LDEVSelectPanelEvent] のイベントリスナを登録します。<br>
     *  @param listener 登録する {@link LDEVSelectPanel.SelectPanelListener} のイベントリスナです。
     */
    public void addSelectPanelListener (SelectPanelListener listener) {
        // The Class key is looked up by name once and cached in the static field; add, remove and
        // getListeners must all use this same key so they address the same listener entries.
        this.listenerList.add((selectPanelListenerClass != null) ? selectPanelListenerClass : (selectPanelListenerClass = classForName("lanvivan.client.exdevice.luoperation.LDEVSelectPanel$SelectPanelListener")), listener);
    }

    /**
     *  [LDEVSelectPanelEvent] のリスナを解除します。<br>
     *  @param listener 解除する {@link LDEVSelectPanel.SelectPanelListener} のイベントリスナです。
     */
    public void removeSelectPanelListener (SelectPanelListener listener) {
        this.listenerList.remove((selectPanelListenerClass != null) ? selectPanelListenerClass : (selectPanelListenerClass = classForName("lanvivan.client.exdevice.luoperation.LDEVSelectPanel$SelectPanelListener")), listener);
    }

    /**
     *  [LDEVMapPanel] のイベントリスナを登録します。<br>
     *  @param listener 登録する {@link LDEVMapPanel.TileSelectedListener} のイベントリスナです。
     */
    public void addTileSelectedListener(LDEVMapPanel.TileSelectedListener listener) {
        this.mapPanel.addTileSelectedListener(listener);
    }

    /**
     *  [LDEVMapPanel] のリスナを解除します。<br>
     *  @param listener 解除する {@link LDEVMapPanel.TileSelectedListener} のイベントリスナです。
     */
    public void removeTileSelectedListener(LDEVMapPanel.TileSelectedListener listener) {
        this.mapPanel.removeTileSelectedListener(listener);
    }

    /**
     *  登録されている {@link LDEVSelectPanel.SelectPanelListener} の
     *  イベントを発行します。<br>
     */
    protected void fireSelectPanelEvent () {
        SelectPanelEvent evt = new SelectPanelEvent(this);
        // Every listener registered under the SelectPanelListener key receives the same event
        // object, in the order getListeners returns them.
        Object[] list = this.getListeners((selectPanelListenerClass != null) ? selectPanelListenerClass : (selectPanelListenerClass = classForName("lanvivan.client.exdevice.luoperation.LDEVSelectPanel$SelectPanelListener")));

        for (int l = 0; l < list.length; l++) {
            ((SelectPanelListener)list[l]).selectionChanged(evt);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // Method in thisclass
    //
    ///////////////////////////////////////////////////////////////////////////

    /**
     *  パネルのコンポーネントを初期化します。<br>
     */
    private void initializePanel () {

        ////////// Create SLPR Panel

        // [SLPR] 状態変化リスナの作成です。
        ItemListener slrpStateListener = new ItemListener() {
            // Both SLPR buttons share this listener and it reacts only to SELECTED. Because
            // selecting one button in the group deselects the other, one user click runs
            // onChangeSLPRLimit once and not twice.
            public void itemStateChanged (ItemEvent evt) {
                if (evt.getStateChange() == ItemEvent.SELECTED) {
                    LDEVSelectPanel.this.putLog(LDEVSelectPanel.KEY_NAME, "[LDEVSelect] onChange SLPRLimit.");

                    LDEVSelectPanel.this.onChangeSLPRLimit();
                }
            }
        };

        String limited = LocalGuidance.BUTTON_LIMITED.getText();
        this.slprLimited = new RadioButton(limited);
        this.slprLimited.setFont(RJComFont.labelFont);
        this.slprLimited.setOpaque(false);
        this.slprLimited.addItemListener(slrpStateListener);

        String unlimited = LocalGuidance.BUTTON_UNLIMITED.getText();
        this.slprUnlimited = new RadioButton(unlimited);
        this.slprUnlimited.setFont(RJComFont.labelFont);
        this.slprUnlimited.setOpaque(false);
        this.slprUnlimited.addItemListener(slrpStateListener);

        ButtonGroup slprGroup = new ButtonGroup();
        slprGroup.add(this.slprLimited);
        slprGroup.add(this.slprUnlimited);

        ////////// Create LDKC Panel

        // [LDKC] 変更リスナの作成です。
        ItemListener ldkcListener = new ItemListener() {
            public void itemStateChanged (ItemEvent evt) {
                // Only SELECTED is handled, so the DESELECTED event fired for the item that was
                // previously chosen does not rebuild the CU list a second time.
                if (evt.getStateChange() == ItemEvent.SELECTED) {
                    LDEVSelectPanel.this.putLog(LDEVSelectPanel.KEY_NAME, "[LDEVSelect] update CUList.");

                    LDEVSelectPanel.this.updateCUList();
                }
            }
        };

        DefaultListCellRenderer rightAlign = new DefaultListCellRenderer();
        rightAlign.setHorizontalAlignment(DefaultListCellRenderer.RIGHT);

        this.ldkcCombo = new JComboBox();
        this.ldkcCombo.addItemListener(ldkcListener);
        this.ldkcCombo.setRenderer(rightAlign);

        ////////// Create CU Panel

        // [CU] 変更リスナの作成です。
        ItemListener cuListener = new ItemListener() {
            public void itemStateChanged (ItemEvent evt) {
                // Selecting a different CU redraws the map, which in turn fires SelectPanelEvent
                // to outside listeners.
                if (evt.getStateChange() == ItemEvent.SELECTED) {
                    LDEVSelectPanel.this.putLog(LDEVSelectPanel.KEY_NAME, "[LDEVSelect] update LDEVMap.");

                    LDEVSelectPanel.this.updateLDEVMap();
                }
            }
        };

        DefaultListCellRenderer rightAlign2 = new DefaultListCellRenderer();
        rightAlign2.setHorizontalAlignment(DefaultListCellRenderer.RIGHT);

        this.cuCombo = new JComboBox();
        this.cuCombo.addItemListener(cuListener);
        this.cuCombo.setRenderer(rightAlign2);

        ////////// Create Interval Panel

        DefaultComboBoxModel intervalModel = new DefaultComboBoxModel();
        // The interval choices are the Integer objects 0 through 255; getMappingInterval casts the
        // selection back to Integer, so the entries must stay Integer objects.
        for (int i = 0; i < 256; i++) {
            intervalModel.addElement(new Integer(i));
        }

        DefaultListCellRenderer rightAlign3 = new DefaultListCellRenderer();
        rightAlign3.setHorizontalAlignment(DefaultListCellRenderer.RIGHT);

        this.intervalCombo = new JComboBox(intervalModel);
        this.intervalCombo.setRenderer(rightAlign3);

        ////////// Create LDEVMap Panel

        // [LDEV] 選択リスナの作成です。
        LDEVMapPanel.TileSelectedListener selectListener = new LDEVMapPanel.TileSelectedListener() {
            public void tileSelected (LDEVMapPanel.TileSelectedEvent evt) {
                LDEVSelectPanel.this.putLog(LDEVSelectPanel.KEY_NAME, "[LDEVSelect] onSelect LDEVPosition.");

                LDEVSelectPanel.this.onSelectLDEVPosition(evt);
            }
        };

        Border panelBorder = BorderFactory.createLoweredBevelBorder();

        // The map panel is created before the initial values are set below, because selecting the
        // SLPR button there can trigger updateLDEVMap, which writes to mapPanel.
        this.mapPanel = new LDEVMapPanel();
        this.mapPanel.setBorder(panelBorder);
        this.mapPanel.addTileSelectedListener(selectListener);

        ////////// Create Buttons

        // [Apply] ボタンアクション作成します。
        String apply = LocalGuidance.BUTTON_OK.getItemID();
        // The button is built with the text and then given the action, which takes over the
        // button's text and its click handling from that point on.
        AbstractAction applyAction = new AbstractAction(apply) {
            public void actionPerformed(ActionEvent evt) {
                LDEVSelectPanel.this.putLog(LDEVSelectPanel.KEY_NAME, "[LDEVSelect] onClick Apply.");

                LDEVSelectPanel.this.onClickApply();
            }
        };

        // [Apply] ボタンの作成です。
        this.applyButton = new Button(apply);
        this.applyButton.setAction(applyAction);

        // [Cancel] ボタンアクション作成します。
        String cancel = LocalGuidance.BUTTON_CANCEL.getItemID();
        AbstractAction cancelAction = new AbstractAction(cancel) {
            public void actionPerformed(ActionEvent evt) {
                LDEVSelectPanel.this.putLog(LDEVSelectPanel.KEY_NAME, "[LDEVSelect] onClick Cancel.");

                LDEVSelectPanel.this.onClickCancel();
            }
        };

        // [Cancel] ボタンの作成です。
        this.cancelButton = new Button(cancel);
        this.cancelButton.setAction(cancelAction);

        ////////// Initialize Values

        PolicyInfo   policyInfo = this.volumeDirector.getPolicy().getPolicyInfo();

        // When the policy flag is true, selecting the button fires the SELECTED item event, which
        // runs onChangeSLPRLimit and loads the LDKC, CU and map data. When it is false, the button
        // stays unselected and no event fires here.
        boolean slprLimit = policyInfo.isEnableSlprLimited();
        this.slprLimited.setSelected(slprLimit);

        Robj_interface_RJiLDEVIndex ldevIndex = policyInfo.getMappingStartLdev();
        // LDKC-Index
        String sldkc = RJcElement.toHexString(ldevIndex.getSLDKC(), 2);
        // CU-Index
        String scu = RJcElement.toHexString(ldevIndex.getSCU(), 2);
        // A non-editable JComboBox ignores a value that its model does not contain. The policy's
        // start LDKC and CU take effect only if the lists loaded above already contain them. When
        // one does take effect, its listener rebuilds the lists that depend on it.
        this.ldkcCombo.setSelectedItem(sldkc);
        this.cuCombo.setSelectedItem(scu);

        // Mapping Interval
        int interval = policyInfo.getLdevMappingInterval();
        Integer intervalValue = new Integer(interval);
        // The policy interval is found only if it lies in 0..255, because the model holds just
        // those Integer values; otherwise the combo keeps its first entry, 0.
        this.intervalCombo.setSelectedItem(intervalValue);

        // Panel
        //   initializePanel()
        //     |- this.slprLimited
        //     |- this.slprUnlimited
        //     |- this.ldkcCombo
        //     |- this.cuCombo
        //     |- this.intervalCombo
        //     |- this.mapPanel
        //     |- this.applyButton
        //     |- this.cancelButton
    }

    /**
     *  コンポーネントのレイアウト作成を行います。<br>
     */
    private void buildPanelLayout () {

        ////////// Create Title Panel

        String titleText = LocalGuidance.TITLE_LDEVMAPPINGAUTO.getItemID();

        // The title panel is built in every case but added to the panel only when hasDecoration is
        // true.
        RJcDlgMainTitlePanel titlePanel = new RJcDlgMainTitlePanel();
        titlePanel.setMainTitle(titleText);

        ////////// Create SLPR Panel

        // SLPR 設定パネル用の項目ラベル文字列です。
        String labelSLPR = LocalGuidance.TEXT_SLPRLIMITED.getText();

        // A GridLayout with one row and zero columns puts the two radio buttons side by side in
        // equal-width cells.
        GridLayout slprLayout = new GridLayout(1, 0, 4, 4);
        JPanel panelSLPR = new JPanel();
        panelSLPR.setLayout(slprLayout);
        panelSLPR.setOpaque(false);
        panelSLPR.add(this.slprLimited);
        panelSLPR.add(this.slprUnlimited);

        BorderLayout slprWrapLayout = new BorderLayout(4, 4);
        JPanel wrapSLPR = new JPanel();
        wrapSLPR.setLayout(slprWrapLayout);
        wrapSLPR.setOpaque(false);
        // Placing the grid WEST inside a BorderLayout keeps the buttons at their preferred width
        // instead of stretching them across the row.
        wrapSLPR.add(panelSLPR, BorderLayout.WEST);

        //  wrapSLPR
        //    |- panelSLPR
        //         |- this.slprLimited
        //         |- this.slprUnlimited

        ////////// Create LDKC Panel

        // LDKC 設定パネル用の項目ラベル文字列です。
        String labelLDKC = LocalGuidance.TEXT_LDKC.getText();

        // The one-pixel vertical strut and the 54-pixel horizontal strut share the single column
        // of a three-row compact grid with the combo. The CU and Interval panels below repeat this
        // pattern.
        Component lbl_LDKC = Box.createVerticalStrut(1);
        Component cmb_LDKC = Box.createHorizontalStrut(54);
        SpringLayout ldkcLayout = new SpringLayout();
        JPanel panelCUndex = new JPanel();
        panelCUndex.setLayout(ldkcLayout);
        panelCUndex.setOpaque(false);
        panelCUndex.add(lbl_LDKC);
        panelCUndex.add(this.ldkcCombo);
        panelCUndex.add(cmb_LDKC);
        RJComSpringUtilities.makeCompactGrid(panelCUndex, 3, 1   // row / column
                                                        ,0, 0    // initX, initY
                                                        ,0, 0);  // xPad, yPad

        BorderLayout ldkcWrapLayout = new BorderLayout(4, 4);
        JPanel wrapLDKC = new JPanel();
        wrapLDKC.setLayout(ldkcWrapLayout);
        wrapLDKC.setOpaque(false);
        wrapLDKC.add(panelCUndex, BorderLayout.WEST);

        //  wrapLDKC
        //    |- panelCUndex
        //         |- this.ldkcCombo

        ////////// Create CU Panel

        // CUIndex 設定パネル用の項目ラベル文字列です。
        String labelCU = LocalGuidance.TEXT_CU.getText();

        Component lbl_CU = Box.createVerticalStrut(1);
        Component cmb_CU = Box.createHorizontalStrut(54);
        SpringLayout cuLayout = new SpringLayout();
        JPanel panelCU = new JPanel();
        panelCU.setLayout(cuLayout);
        panelCU.setOpaque(false);
        panelCU.add(lbl_CU);
        panelCU.add(this.cuCombo);
        panelCU.add(cmb_CU);
        RJComSpringUtilities.makeCompactGrid(panelCU, 3, 1   // row / column
                                                    ,0, 0    // initX, initY
                                                    ,0, 0);  // xPad, yPad

        BorderLayout cuWrapLayout = new BorderLayout(4, 4);
        JPanel wrapCU = new JPanel();
        wrapCU.setLayout(cuWrapLayout);
        wrapCU.setOpaque(false);
        wrapCU.add(panelCU, BorderLayout.WEST);

        //  wrapCU
        //    |- panelCU
        //         |- this.cuCombo

        ////////// Create Interval Panel

        // Interval 設定パネル用の項目ラベル文字列です。
        String labelInterval = LocalGuidance.TEXT_INTERVAL.getText();

        Component lbl_Interval = Box.createVerticalStrut(1);
        Component cmb_Interval = Box.createHorizontalStrut(54);
        SpringLayout intervalLayout = new SpringLayout();
        JPanel panelInterval = new JPanel();
        panelInterval.setLayout(intervalLayout);
        panelInterval.setOpaque(false);
        panelInterval.add(lbl_Interval);
        panelInterval.add(this.intervalCombo);
        panelInterval.add(cmb_Interval);
        RJComSpringUtilities.makeCompactGrid(panelInterval, 3, 1   // row / column
                                                          ,0, 0    // initX, initY
                                                          ,0, 0);  // xPad, yPad

        BorderLayout intervalWrapLayout = new BorderLayout(4, 4);
        JPanel wrapInterval = new JPanel();
        wrapInterval.setLayout(intervalWrapLayout);
        wrapInterval.setOpaque(false);
        wrapInterval.add(panelInterval, BorderLayout.WEST);

        //  wrapInterval
        //    |- panelInterval
        //         |- this.intervalCombo

        ////////// Create List Entry Panel

        // 項目ラベルと設定コンポーネントを登録します。

        RJcListPanel entryPanel = new RJcListPanel();

        // Each call pairs a label string with its wrapped control, in the top-to-bottom order
        // SLPR, LDKC, CU, Interval.
        entryPanel.addEntry(labelSLPR, wrapSLPR);
        entryPanel.addEntry(labelLDKC, wrapLDKC);
        entryPanel.addEntry(labelCU, wrapCU);
        entryPanel.addEntry(labelInterval, wrapInterval);

        ////////// Create Map Panel

        RJcCushionPanel mapPanel = new RJcCushionPanel(this.mapPanel, RJcCushionPanel.TYPE_LARGE);

        ////////// Create Contents Panel

        // コンテンツ部分の作成です。

        BorderLayout contentsLayout = new BorderLayout(4, 4);
        // The entry list goes NORTH and the cushioned map CENTER, so any extra height goes to the
        // map.
        JPanel contentsPanel = new JPanel();
        contentsPanel.setLayout(contentsLayout);
        contentsPanel.setOpaque(false);
        contentsPanel.add(entryPanel, BorderLayout.NORTH);
        contentsPanel.add(mapPanel, BorderLayout.CENTER);

        //  contentsPanel
        //    |- entryPanel
        //    |    |- this.slprLimited
        //    |    |- this.slprUnlimited
        //    |    |- this.ldkcCombo
        //    |    |- this.cuCombo
        //    |    |- this.intervalCombo
        //    |- mapPanel
        //         |- this.mapPanel

        ////////// Create Main Panel

        BorderLayout mainLayout = new BorderLayout();
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(mainLayout);
        mainPanel.setOpaque(false);
        // Putting contentsPanel NORTH keeps it at its preferred height when the window is taller
        // than the content.
        mainPanel.add(contentsPanel, BorderLayout.NORTH);

        //  mainPanel
        //    |- contentsPanel
        //         |- entryPanel
        //         |    |- this.slprLimited
        //         |    |- this.slprUnlimited
        //         |    |- this.ldkcCombo
        //         |    |- this.cuCombo
        //         |    |- this.intervalCombo
        //         |- mapPanel
        //              |- this.mapPanel

        ////////// Create Button Panel

        GridLayout buttonLayout = new GridLayout(1, 0, 4, 4);
        JPanel panelButton = new JPanel();
        panelButton.setLayout(buttonLayout);
        panelButton.setOpaque(false);
        panelButton.add(this.applyButton);
        panelButton.add(this.cancelButton);

        //  panelButton
        //    |- this.applyButton
        //    |- this.cancelButton

        ////////// Create Footer Panel

        // フッター部分の作成です。

        BorderLayout footerLayout = new BorderLayout(4, 4);
        Border footerBorder = BorderFactory.createEmptyBorder(4, 4, 4, 4);
        JPanel footerPanel = new JPanel();
        footerPanel.setLayout(footerLayout);
        footerPanel.setOpaque(false);
        footerPanel.setBorder(footerBorder);
        // EAST keeps the Apply and Cancel buttons, which the grid gives equal widths, against the
        // right edge of the footer.
        footerPanel.add(panelButton, BorderLayout.EAST);

        //  footerPanel
        //    |- panelButton
        //         |- this.applyButton
        //         |- this.cancelButton

        ////////// Apply Panel

        this.setLayout(new BorderLayout(4, 4));
        this.add(mainPanel, BorderLayout.CENTER);

        // Without decoration, no title or footer is added, so this panel shows no Apply or Cancel
        // buttons; the embedding code reads the values through the getters and the
        // SelectPanelEvent listeners.
        if (this.hasDecoration) {
            // Dialog 実行のとき

            this.add(titlePanel, BorderLayout.NORTH);
            this.add(footerPanel, BorderLayout.SOUTH);

            //  MainContentsPanel (LDEVSelectPanel)
            //    |- titlePanel
            //    |- mainPanel
            //    |- footerPanel
        }
        else {
            // Panel 実行のとき

            this.setBorder(BorderFactory.createEmptyBorder());
        }
    }

    /**
     *  SLPR指定に従って、リソース上のLDKCリストを取得し直します。<br>
     */
    private void updateLDKCList () {

        ////////// Get Current Target LDKC

        Debug.println("updateLDKCList()");

        // SLPR限定設定を取得します。
        boolean slprLimited = this.slprLimited.isSelected();
        // 現在の (選択中の) LDKC Index を取得します。
        Object current = this.ldkcCombo.getSelectedItem();

        ////////// Get New LDKC List

        Collection ldkcList = LdevManager.getInstance().getLdkcList(this.targetSLPR, slprLimited);

        ////////// Update LDKC Combo Box

        Integer[] array = new Integer[0];
        // A null list from LdevManager is treated like an empty one, giving a combo with no
        // entries, so getLDKCNumber returns -1.
        if (ldkcList != null) {
            array = (Integer[])ldkcList.toArray(array);
        }

        Object[] values = new Object[array.length];
        for (int v = 0; v < values.length; v++) {
            values[v] = RJcElement.toHexString(array[v].intValue(), 2);
        }

        // A DefaultComboBoxModel built from a non-empty array starts with its first entry
        // selected. If the earlier LDKC is not in the new list, that first entry stays selected.
        // For example, with the old value "01" and the new list "00","02", the result is "00".
        DefaultComboBoxModel model = new DefaultComboBoxModel(values);
        this.ldkcCombo.setModel(model);
        if (current != null) {
            this.ldkcCombo.setSelectedItem(current);
        }

        ////////// Update CU List & Map

        this.updateCUList();      // 現在選択中の LDKC Index に対応したリストで CU Combo Box と LDEVマップを更新します。
    }

    /**
     *  現在の LDKC Index 値に従ってリソース上のCUリストを取得し直します。<br>
     */
    private void updateCUList () {

        ////////// Get Current Target CU

        Debug.println("updateCUList()");

        // 現在設定された LDKC 情報 (選択中の LDKC) を取得します。
        int ldkcIndex = this.getLDKCNumber();
        // SLPR限定設定を取得します。
        boolean slprLimited = this.slprLimited.isSelected();
        // 現在の (選択中の) CU Index を取得します。
        Object current = this.cuCombo.getSelectedItem();

        ////////// Get New CU List

        Collection cuList = null;

        // LDEV Manager から LDKC に対応する CUIndex リストの Collection を取得します。
        LdevManager ldevManager = LdevManager.getInstance();
        // When no LDKC is selected, the CU list stays null, so the CU combo ends up empty and
        // getCUNumber returns -1.
        if (ldkcIndex != -1) {
            // LDKC が選択されていないときを除きます。
            cuList = ldevManager.getCuList(ldkcIndex, this.targetSLPR, slprLimited);
        }

        ////////// Update CU Combo Box

        Integer[] array = new Integer[0];
        if (cuList != null) {
            array = (Integer[])cuList.toArray(array);
        }

        Object[] values = new Object[array.length];
        for (int v = 0; v < values.length; v++) {
            values[v] = RJcElement.toHexString(array[v].intValue(), 2);
        }

        DefaultComboBoxModel model = new DefaultComboBoxModel(values);
        this.cuCombo.setModel(model);
        // Restoring the old CU works only if the new list contains it; otherwise the first CU of
        // the new list stays selected. The direct updateLDEVMap call below redraws the map even
        // when no item event fires.
        if (current != null) {
            this.cuCombo.setSelectedItem(current);
        }

        ////////// Update LDEVMap

        // 現在選択中の LDKC Index と CU Index の組み合わせで更新されます。
        this.updateLDEVMap();
    }

    /**
     *  現在選択されているLDKC値 / CU値 に対応する
     *  LDEVマップを更新します。<br>
     */
    private void updateLDEVMap () {

        ////////// Get Current Target LDEV Information

        Debug.println("updateLDEVMap()");

        // 現在設定された LDKC情報 / CU情報を取得します。
        int ldkcNumber = this.getLDKCNumber();
        // Both values can be -1 when the lists are empty. The casts to short below pass -1 on
        // unchanged.
        int cuNumber   = this.getCUNumber();

        int[] selectedIndexes = new int[0];

        // The stored LDEV stays in selectedLDEV even when it is not drawn. For example, if it was
        // stored with LDKC 0, CU 31 and LDEV 5, showing CU "1F" under LDKC "00" marks index 5;
        // switching to CU "20" marks nothing, and switching back marks it again.
        if (this.selectedLDEV != null) {
            // すでに選択したLDEVが存在するのとき

            if ((ldkcNumber == this.selectedLDEV.getSLDKC())
                    && (cuNumber == this.selectedLDEV.getSCU())) {
                // 選択中のLDKC-Index値/CU-Index値と選択されたLDEVのLDKC-Index値/CU-Index値が一致したときだけ
                // ロケーションを表示します。

                selectedIndexes = new int[1];
                selectedIndexes[0] = this.selectedLDEV.getSLDEV();
            }
        }

        ////////// Get New LDEV Map

        RJiCUIndex cuIndex = new RJiCUIndex();
        cuIndex.setCUIndex((short)ldkcNumber, (short)cuNumber);

        // LDEV Manager から新しい LDEVマップ情報を取得します。
        LdevManager ldevManager = LdevManager.getInstance();

        // The usable map and the selection are applied together, so the map always reflects the
        // current LDKC/CU pair and the emulation target.
        boolean[] usableMap = ldevManager.getUsableLdevMap(cuIndex, this.targetEmulation);

        ////////// Update LDEV Map

        this.mapPanel.setUsableMap(usableMap);
        this.mapPanel.setSelectedIndexes(selectedIndexes);

        // SelectPanelEvent を発行します。
        this.fireSelectPanelEvent();
    }

    /**
     *  SLPR限定が選択されたときに処理します。<br>
     */
    private void onChangeSLPRLimit () {

        // This runs for whichever SLPR button has just become selected, so at this point exactly
        // one of the two is on.
        boolean hasChanged = true;

        if (this.slprUnlimited.isSelected()) {
            // SLPR非限定が選択されたとき

            // Override Confirm Dialog
            int result = Message.showOKCancelDialog(this, 610, 59066);
            // Reselecting the limited button fires its own SELECTED event, so onChangeSLPRLimit
            // runs again for that button and rebuilds the lists with the limit on. This outer call
            // then skips the rebuild because hasChanged is false.
            if (result != JOptionPane.OK_OPTION) {
                this.slprLimited.setSelected(true);  // SLPR限定を選択状態に戻します。
                hasChanged = false;
            }
        }

        // The stored LDEV is dropped before the lists are rebuilt, so the map redrawn during the
        // rebuild shows no old selection.
        if (hasChanged) {
            // SLPR限定の値が変更されたとき

            ////////// Update Selected LDEV

            this.selectedLDEV = null;  // 以前の選択を消します。

            // リソース上の LDKC リストを更新します。
            this.updateLDKCList();
        }
    }

    /**
     *  選択されたLDEVをチェックします。<br>
     *  例外項目があれば例外をスローします。<br>
     *  @throws EXDException LDEVが選択されていないときにスローされます。
     */
    private void checkLDEVs () throws EXDException {
        // The only case checked is a missing selection; the code and message numbers passed to
        // EXDException are handled by processEXDException in onClickApply.
        boolean exception = false;

        if (this.getSelectedLDEV() == null) {
            // 設定情報が存在しないとき

            exception = true;
        }

        if (exception) {
            throw new EXDException(610, 59017);
        }
    }

    /**
     *  [TileSelectedListener] のイベントが発生したときに処理します。<br>
     *  @param evt [LDEVMapPanel] の [TileSelectedEvent] です。
     */
    private void onSelectLDEVPosition (LDEVMapPanel.TileSelectedEvent evt) {

        ////////// Create Selected LDEV

        // 現在の LDEVIndex を取得します。
        int ldkcIndex = this.getLDKCNumber();
        // The LDEV index comes from the clicked tile, while LDKC and CU come from the combos; the
        // three together make up the stored LDEV.
        int cuIndex = this.getCUNumber();
        int ldevIndex = evt.getLDEVIndex();

        // 選択された LDEV 情報を保持します。
        this.selectedLDEV = null;
        // Without an LDKC or a CU, the previous selection is still cleared, so a click on an empty
        // map leaves nothing for onClickApply to accept.
        if ((ldkcIndex == -1) || (cuIndex == -1)) {
            // まだ選択されていないとき
            // 何もしません。
        }
        else {
            // LDKCIndex/CUIndex/LDEVIndexが選択されているとき

            this.selectedLDEV = new RJiLDEVInfoDetail();
            // Only the index is set on the new detail object; getSLDKC, getSCU and getSLDEV read
            // it back in updateLDEVMap.
            this.selectedLDEV.setLDEVIndex((short)ldkcIndex, (short)cuIndex, (short)ldevIndex);
        }

        ////////// Update LDEV Map

        this.updateLDEVMap();
    }

    /**
     *  Apply ボタンが押されたとき処理します。<br>
     */
    final void onClickApply () {
        // The status is set to APPLY only after the check passes. If no LDEV is selected, the
        // exception skips both the status change and the close call.
        try {
            // 選択されたLDEVが有効かどうかをチェックします。
            this.checkLDEVs();
            // ダイアログ処理を終了します。
            this.setDialogStatus(APPLY_STATUS);  // ok
            // Cancel does not change the dialog status, so APPLY_STATUS is set only on this path.
            this.closeContentDialog();
        }
        catch (EXDException e) {
            // チェックで例外が発生したとき

            // 例外を処理します。
            this.processEXDException(e);
        }
    }

    /**
     *  Cancel ボタンが押されたとき処理します。<br>
     *  設定のキャンセルを行います。
     */
    final void onClickCancel () {
        // ダイアログ処理を終了します。
        this.closeContentDialog();
    }

    /**
     *  Class.forName(String); の実行をシンプルにします。<br>
     *  @param className    クラス名です。
     *  @return Class オブジェクトです。
     */
    static Class classForName (String className) {
        // Turning the checked ClassNotFoundException into NoClassDefFoundError, which is an Error,
        // lets the listener-key expressions call this method inline without a try block.
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException cnf) {
            // Only the message of the ClassNotFoundException is carried over; its stack trace is
            // not attached to the new error.
            throw new NoClassDefFoundError(cnf.getMessage());
        }
    }
}
