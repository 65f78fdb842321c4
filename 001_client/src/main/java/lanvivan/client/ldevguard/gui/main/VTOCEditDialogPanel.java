/*
 * Builds and runs a Swing panel for editing a VTOC range. The Begin cylinder:header pair is
 * read-only and starts at 0:1, the End pair is editable, Max cylinder and header labels show the
 * limits, and there are OK and Cancel buttons. Every edit to one of the four text-field documents
 * runs doChangeField, which checks all values through checkField and enables OK only when the
 * range lies within the Max values. OK checks again, records APPLIED and disposes the enclosing
 * window; Cancel only disposes it, so the state stays CANCELED. Callers fill End and Max through
 * setValue, read values through getValue, read the outcome from getPanelState, and have key events
 * from KeyEventTransferable children forwarded to the registered ShortcutKey objects.
 */
package lanvivan.client.ldevguard.gui.main;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.awt.event.KeyEvent;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import lanvivan.client.com.RJComSpringUtilities;
import lanvivan.client.ldevguard.gui.logging.Logger;
import lanvivan.client.openldevguard.color.ColorManager;
import lanvivan.client.openldevguard.com.KeyEventReceiver;
import lanvivan.client.openldevguard.com.KeyEventTransferable;
import lanvivan.client.openldevguard.font.FontManager;
import lanvivan.client.openldevguard.gui.ComponentFactory;
import lanvivan.client.openldevguard.gui.ComponentUtilities;
import lanvivan.client.openldevguard.gui.main.ShortcutKey;
import lanvivan.client.openldevguard.gui.main.ShortcutKeySupport;
import lanvivan.client.openldevguard.gui.main.StandardComponentFactory;
import lanvivan.client.openldevguard.text.NumberStringDocument;

/**
 * VTOC編集ダイアログで編集中のデータを表示するためのコンポーネントです。
 * 
 */
class VTOCEditDialogPanel extends JPanel implements KeyEventReceiver, ShortcutKeySupport {
    /** 項目の内容が整数として読み込めない場合の値。 */
    public static final int ILLEGAL_VALUE = -1;
    /** OKボタンでウィンドウが閉じられた状態。 */
    public static final PanelState APPLIED = new PanelState();
    /** キャンセルされた状態。 */
    public static final PanelState CANCELED = new PanelState();
    /** Beginシリンダ項目。 */
    public static final FieldKind BEGIN_CYLINDER = new FieldKind();
    /** Beginヘッダ項目。 */
    public static final FieldKind BEGIN_HEADER = new FieldKind();
    /** Endシリンダ項目。 */
    public static final FieldKind END_CYLINDER = new FieldKind();
    /** Endヘッダ項目。 */
    public static final FieldKind END_HEADER = new FieldKind();
    /** Maximumシリンダ項目。 */
    public static final FieldKind MAXIMUM_CYLINDER = new FieldKind();
    /** Maximumヘッダ項目。 */
    public static final FieldKind MAXIMUM_HEADER = new FieldKind();
    
    /**
     * Module tag passed to every Logger.put call in this class, so the FINEST traces of key events
     * and shortcut changes can be filtered by it.
     */
    private static final String MODULE_NAME = "VTOCEdit";
    
    /**
     * Supplies the guidance texts and colors for the title, the Begin/End headings and both
     * buttons; initializePanel and buildPanelLayout read it, so the constructor must assign it
     * before calling them.
     */
    private LDEVGuardDataControlWrapper mdcwWrapper;
    
    /* ショートカットキー */
    private Set shortcutKeys;
    
    /**
     * Starts as CANCELED, so any close other than a passing OK, such as Cancel or the window's
     * close button, leaves this value; only doApply changes it and nothing sets it back.
     */
    private PanelState panelState = CANCELED;
    
    /* フィールド関連 */
    /** Beginシリンダフィールド。 */
    private JTextField beginCylinder;
    /** Beginヘッダフィールド。 */
    private JTextField beginHeader;
    /** Endシリンダフィールド。 */
    private JTextField endCylinder;
    /** Endヘッダフィールド。 */
    private JTextField endHeader;
    /** Maximumシリンダフィールド。 */
    private JLabel maximumCylinder;
    /** Maximumヘッダフィールド。 */
    private JLabel maximumHeader;

    /* ボタン関連 */
    private JButton okButton;
    /**
     * Both buttons are created in initializePanel; okButton must exist before any field document
     * fires, because doChangeField enables or disables it.
     */
    private JButton cancelButton;

    /**
     * インスタンスを生成します。
     * @param mdcwWrapper
     * 
     */
    public VTOCEditDialogPanel(LDEVGuardDataControlWrapper mdcwWrapper) {
        // Must come before initializePanel, which reads guidance strings and colors from the
        // wrapper.
        this.mdcwWrapper = mdcwWrapper;
        
        // Holds ShortcutKey objects; being a HashSet it ignores a key already present by equals,
        // and its iteration order in keyEventReceived is unspecified.
        shortcutKeys = new HashSet();
        
        // All components are cleared here and created in initializePanel; none may be used before
        // that call returns.
        beginCylinder = null;
        beginHeader = null;
        endCylinder = null;
        endHeader = null;
        maximumCylinder = null;
        maximumHeader = null;
        okButton = null;
        cancelButton = null;
        
        // Creation must come first because buildPanelLayout adds these fields and buttons to
        // panels; the container listener registered in initializePanel must also be in place
        // before buildPanelLayout adds the three top-level areas, so they reach addComponent.
        initializePanel();
        buildPanelLayout();
        
        // Sets the OK button state once every field holds its starting text; with Begin 0:1, empty
        // End fields read as -1 and Max 999999999:14, the test 0 <= -1 fails, so OK starts
        // disabled.
        doChangeField();
    }
    
    /**
     * キーイベントが通知された時のハンドラメソッドです。
     * 登録されたショートカットキーを検索して、キーの動作を実行します。
     * 
     * @param transferable イベント発生元のコンポーネント。
     * @param event キーイベント
     * @see lanvivan.client.openldevguard.com.KeyEventReceiver#keyEventReceived(lanvivan.client.openldevguard.com.KeyEventTransferable, java.awt.event.KeyEvent)
     * @category KeyEventReceiver
     */
    public void keyEventReceived(KeyEventTransferable transferable, KeyEvent event) {
        // Key and modifier texts are built only for the FINEST trace below; they play no part in
        // matching shortcuts.
        int keyCode = event.getKeyCode();
        int modifiers = event.getModifiers();
        String key = KeyEvent.getKeyText(keyCode);
        String modifier = KeyEvent.getKeyModifiersText(modifiers);
        Logger.put(Level.FINEST, MODULE_NAME, "    keyEventReceived()    [" + modifier + " + " + key + "]");
        
        Set shortcutKeys = null;
        // Collections.synchronizedSet returns a view backed by the same set, not a copy.
        synchronized (this.shortcutKeys) {
            shortcutKeys = Collections.synchronizedSet(this.shortcutKeys);
        }
        // The loop stops as soon as any shortcut consumes the event, so later shortcuts never see
        // a key an earlier one handled; which shortcut is tried first follows the unspecified
        // HashSet order.
        for (Iterator itor = shortcutKeys.iterator(); itor.hasNext() && !event.isConsumed();) {
            ShortcutKey shortcutKey = (ShortcutKey) itor.next();
            shortcutKey.keyEventHappened(this, event);
        }
        
    }

    /* (非 Javadoc)
     * @see lanvivan.client.openldevguard.gui.main.ShortcutKeySupport#getShortcutKeys()
     */
    public Set getShortcutKeys() {
        // Returns a fresh copy, so callers may change the returned set without altering the
        // registered shortcuts.
        Set result = new HashSet(this.shortcutKeys);
    
        return result;
    }
    
    /* (非 Javadoc)
     * @see lanvivan.client.openldevguard.gui.main.ShortcutKeySupport#addShortcutKey(lanvivan.client.openldevguard.gui.main.ShortcutKey)
     */
    public void addShortcutKey(ShortcutKey key) {
        Logger.put(Level.FINEST, MODULE_NAME, "add shortcut key. [" + key + "]");

        // A key equal to one already registered is not added a second time.
        this.shortcutKeys.add(key);
    }
    
    /* (非 Javadoc)
     * @see lanvivan.client.openldevguard.gui.main.ShortcutKeySupport#removeShortcutKey(lanvivan.client.openldevguard.gui.main.ShortcutKey)
     */
    public void removeShortcutKey(ShortcutKey key) {
        Logger.put(Level.FINEST, MODULE_NAME, "remove shortcut key. [" + key + "]");

        // Removing a key that was never added leaves the set unchanged.
        this.shortcutKeys.remove(key);
    }
    
    /**
     * パラメータとして与えられた項目の内容を返します。
     * 項目の内容をIntegerクラスのparseIntメソッドで読み込みます。
     * 読み込んだ内容が整数ではない場合はILLEGAL_VALUEが返されます。
     * GUI上で見えていないものでも内容は返されます。
     * 
     * @param kind 目的の項目
     * @return パラメータとして与えられた項目の内容
     */
    public int getValue(FieldKind kind) {
        // Result used when the text is missing or not an integer.
        int result = ILLEGAL_VALUE;
        // Stays null for a null or unknown kind; parseInt rejects null, so such a kind yields
        // ILLEGAL_VALUE rather than an exception.
        String value = null;
        
        // FieldKind keeps Object identity equality, so each comparison matches only the very
        // constant passed in.
        if (BEGIN_CYLINDER.equals(kind)) {
            value = beginCylinder.getText();
        } else if (BEGIN_HEADER.equals(kind)) {
            value = beginHeader.getText();
        } else if (END_CYLINDER.equals(kind)) {
            value = endCylinder.getText();
        } else if (END_HEADER.equals(kind)) {
            value = endHeader.getText();
        } else if (MAXIMUM_CYLINDER.equals(kind)) {
            // The Max values are read back from label text, so whatever setValue last displayed is
            // what checkField measures against.
            value = maximumCylinder.getText();
        } else if (MAXIMUM_HEADER.equals(kind)) {
            value = maximumHeader.getText();
        }
        
        // Empty text, a non-number or a value beyond the int range all fail to parse; for example
        // "999999999" parses since it is below 2147483647, while "" gives ILLEGAL_VALUE.
        try {
            result = Integer.parseInt(value);
        } catch (Throwable t) {
            result = ILLEGAL_VALUE;
        }
        
        return result;
    }
    
    /**
     * 指定された項目の値を設定します。
     * パラメータとして与えられた項目の内容をIntegerクラスのtoStringメソッドで文字列変換してGUIに表示します。
     * Begin項目と未知の項目にはUnsupportedOperationExceptionを投げます。
     * 
     * @param kind 設定を行う項目
     * @param value 設定値
     */
    public void setValue(FieldKind kind, int value) {
        // Begin values are fixed at 0 and 1 by initializePanel and cannot be changed through this
        // method.
        String str = null;
        
        if (BEGIN_CYLINDER.equals(kind)) {
            throw new UnsupportedOperationException();
        } else if (BEGIN_HEADER.equals(kind)) {
            throw new UnsupportedOperationException();
        } else if (END_CYLINDER.equals(kind)) {
            str = String.valueOf(value);
            // setText on an End field goes through its document and fires the shared listener, so
            // the OK button state is recomputed at once.
            endCylinder.setText(str);
        } else if (END_HEADER.equals(kind)) {
            str = String.valueOf(value);
            endHeader.setText(str);
        } else if (MAXIMUM_CYLINDER.equals(kind)) {
            str = String.valueOf(value);
            // Labels have no document listener, so changing a Max value does not itself run
            // doChangeField; the new text width is laid out by revalidateParentContainer.
            maximumCylinder.setText(str);
            revalidateParentContainer(maximumCylinder);
        } else if (MAXIMUM_HEADER.equals(kind)) {
            str = String.valueOf(value);
            maximumHeader.setText(str);
            revalidateParentContainer(maximumHeader);
        } else {
            // A null kind or any kind other than the six constants ends here.
            throw new UnsupportedOperationException("unknown field.");
        }
    }
    
    /**
     * このパネルの状態を返します。
     * ユーザーがOKボタンを押してこのパネルが提供するウィンドウを閉じた場合はこのメソッドは
     * APPLIEDを返し、ユーザーがキャンセルボタンを押したりウィンドウを閉じるボタンを押すなどして
     * このパネルが提供するウィンドウを閉じた場合はCANCELEDを返します。
     * 
     * @return このパネルの状態
     */
    public PanelState getPanelState() {
        // Stays CANCELED until doApply passes its check; once APPLIED it is never reset by this
        // class.
        return panelState;
    }
    
    /**
     * Only doApply calls this.
     */
    private void setPanelState(PanelState panelState) {
        this.panelState = panelState;
    }
    
    /**
     * Runs through the container listener for each component added directly to this panel; a
     * KeyEventTransferable child gets this panel registered, so its key events reach
     * keyEventReceived.
     */
    private void addComponent(ContainerEvent event) {
        Component child = event.getChild();
        if (child instanceof KeyEventTransferable) {
            KeyEventTransferable keyEventComponent = (KeyEventTransferable) child;
            keyEventComponent.addKeyEventReceiver(this);
        }
    }
    
    /**
     * Mirrors addComponent: unregisters this panel from a removed KeyEventTransferable child, then
     * calls removeAll on a removed container so its own children are dropped too.
     */
    private void removeComponent(ContainerEvent event) {
        Component child = event.getChild();
        if (child instanceof KeyEventTransferable) {
            KeyEventTransferable keyEventComponent = (KeyEventTransferable) child;
            keyEventComponent.removeKeyEventReceiver(this);
        }
        if (child instanceof Container) {
            Container container = (Container) child;
            container.removeAll();
        }
    }
    
    private void initializePanel() {
        // Registered before buildPanelLayout adds the top-level areas; a ContainerListener sees
        // only direct children of this panel, not components nested deeper.
        this.addContainerListener(new ContainerListener() {
            public void componentAdded(ContainerEvent e) {
                addComponent(e);
            }
            public void componentRemoved(ContainerEvent e) {
                removeComponent(e);
            }
        });
        
        // Sized for the longer of the cylinder (9) and header (2) entries plus two spare
        // characters: max(9, 2) + 1 + 1 = 11 columns, used for all four fields.
        int charaNum = Math.max(9, 2);
        int columns = charaNum + 1 + 1;
        
        /* エラーチェック関係 */
        DocumentListener docListener = new DocumentListener() {
            public void insertUpdate(DocumentEvent e) { /* 挿入された */
                doChangeField();
            }
            public void removeUpdate(DocumentEvent e) { /* 削除された */
                doChangeField();
            }
            public void changedUpdate(DocumentEvent e) { /* 整形された */
                doChangeField();
            }
        };
        
        /* 色フォント周り */
        Border nullBorder = BorderFactory.createEmptyBorder();
        ComponentFactory factory = StandardComponentFactory.getComponentFactory();
        ColorManager colorManager = ColorManager.getInstance();
        FontManager fontManager = FontManager.getInstance();
        Color defaultColor = colorManager.getDefaultCharacterColor();
        Color selectedCharaColor = colorManager.getSelectedLineForeground();
        Color selectedBackColor = colorManager.getSelectedLineBackground();
        Color guidanceColor = null;
        Font defaultFont = fontManager.getNormalFont();
        Font labelFont = null;
        String guidance = null;
        
        /* フィールド関係 */
        Document beginCylinderDocument = new NumberStringDocument(9);
        beginCylinderDocument.addDocumentListener(docListener);
        beginCylinder = factory.createTextField();
        beginCylinder.setDocument(beginCylinderDocument);
        beginCylinder.setColumns(columns);
        beginCylinder.setHorizontalAlignment(SwingConstants.CENTER);
        beginCylinder.setForeground(defaultColor);
        beginCylinder.setFont(defaultFont);
        beginCylinder.setSelectedTextColor(selectedCharaColor);
        beginCylinder.setSelectionColor(selectedBackColor);
        // The Begin fields become display-only text: transparent, borderless, not editable and
        // disabled, with the disabled text color set to the normal color so they do not look
        // greyed out; the label font set below replaces the default font set above.
        labelFont = fontManager.getViewLabelFont();
        beginCylinder.setOpaque(false);
        beginCylinder.setBorder(nullBorder);
        beginCylinder.setEditable(false);
        beginCylinder.setFont(labelFont);
        beginCylinder.setEnabled(false);
        beginCylinder.setDisabledTextColor(defaultColor);
        
        Document beginHeaderDocument = new NumberStringDocument(2);
        beginHeaderDocument.addDocumentListener(docListener);
        beginHeader = factory.createTextField();
        beginHeader.setDocument(beginHeaderDocument);
        beginHeader.setColumns(columns);
        beginHeader.setHorizontalAlignment(SwingConstants.CENTER);
        beginHeader.setForeground(defaultColor);
        beginHeader.setFont(defaultFont);
        beginHeader.setSelectedTextColor(selectedCharaColor);
        beginHeader.setSelectionColor(selectedBackColor);
        // Same display-only treatment as the Begin cylinder field.
        labelFont = fontManager.getViewLabelFont();
        beginHeader.setOpaque(false);
        beginHeader.setBorder(nullBorder);
        beginHeader.setEditable(false);
        beginHeader.setFont(labelFont);
        beginHeader.setEnabled(false);
        beginHeader.setDisabledTextColor(defaultColor);
        
        // The End fields keep the normal font and stay editable; they are the only values the user
        // types.
        Document endCylinderDocument = new NumberStringDocument(9);
        endCylinderDocument.addDocumentListener(docListener);
        endCylinder = factory.createTextField();
        endCylinder.setDocument(endCylinderDocument);
        endCylinder.setColumns(columns);
        endCylinder.setHorizontalAlignment(SwingConstants.CENTER);
        endCylinder.setForeground(defaultColor);
        endCylinder.setFont(defaultFont);
        endCylinder.setSelectedTextColor(selectedCharaColor);
        endCylinder.setSelectionColor(selectedBackColor);
        
        Document endHeaderDocument = new NumberStringDocument(2);
        endHeaderDocument.addDocumentListener(docListener);
        endHeader = factory.createTextField();
        endHeader.setDocument(endHeaderDocument);
        endHeader.setColumns(columns);
        endHeader.setHorizontalAlignment(SwingConstants.CENTER);
        endHeader.setForeground(defaultColor);
        endHeader.setFont(defaultFont);
        endHeader.setSelectedTextColor(selectedCharaColor);
        endHeader.setSelectionColor(selectedBackColor);
        
        // Initial Max cylinder; an End cylinder up to 999999999 passes checkField until setValue
        // shows another limit.
        String maximumCylinderInitialValue = String.valueOf(999999999);
        maximumCylinder = factory.createLabel();
        maximumCylinder.setText(maximumCylinderInitialValue);
        
        // Initial Max header 14, the top of the 1 to 14 range checkField accepts for it.
        String maximumHeaderInitialValue = String.valueOf(14);
        maximumHeader = factory.createLabel();
        maximumHeader.setText(maximumHeaderInitialValue);
        
        /* ボタン関連 */
        /* 「OK」ボタンのViewロジック */
        ActionListener okButtonAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doApply();
            }
        };
        /* 「OK」ボタンの設定値と案内文字関係 */
        String resourceKey = "COMMON/OK";
        // The button text and color come from the wrapper's guidance resources under this key;
        // Cancel uses its own key the same way.
        guidance = mdcwWrapper.getGuidanceString(resourceKey);
        guidanceColor = mdcwWrapper.getGuidanceColor(resourceKey);
        okButton = factory.createButton();
        okButton.setText(guidance);
        okButton.setForeground(guidanceColor);
        okButton.addActionListener(okButtonAction);

        /* 「キャンセル」ボタンのViewロジック */
        ActionListener cancelButtonAction = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                doCancel();
            }
        };
        /* 「キャンセル」ボタンの設定値と案内文字関係 */
        resourceKey = "COMMON/Cancel";
        guidance = mdcwWrapper.getGuidanceString(resourceKey);
        guidanceColor = mdcwWrapper.getGuidanceColor(resourceKey);
        cancelButton = factory.createButton();
        cancelButton.setText(guidance);
        cancelButton.setForeground(guidanceColor);
        cancelButton.addActionListener(cancelButtonAction);
        
        // Begin values are set last because setText fires the document listener, which runs
        // doChangeField against okButton and every field; setting them before those components
        // exist would dereference null.
        String beginCylinderInitialValue = String.valueOf(0);
        beginCylinder.setText(beginCylinderInitialValue);
        
        String beginHeaderInitialValue = String.valueOf(1);
        beginHeader.setText(beginHeaderInitialValue);
    }
    
    /**
     * コンポーネントの配置を行います。
     */
    private void buildPanelLayout() {
        ComponentFactory factory = StandardComponentFactory.getComponentFactory();
        ColorManager colorManager = ColorManager.getInstance();
        String guidance = null;
        JPanel panel = null;
        BorderLayout borderLayout = null;
        SpringLayout springLayout = null;
        
        JPanel rootPanel = null;
        JPanel outputAreaPanel = null;
        JPanel inputAreaPanel = null;

        /* タイトルエリア */
        {
            // Title panel at the top of the dialog, labelled from the wrapper's guidance string
            // for this key.
            guidance = mdcwWrapper.getGuidanceString("LDEV Guard/STRING_DPT_INPUTVTOC");
            rootPanel = ComponentUtilities.buildTitlePanel(factory, guidance);
        }
        
        /* 出力エリア */
        {
            JComponent beginTitleArea = null;
            JComponent beginValueArea = null;
            JComponent endTitleArea = null;
            JComponent endValueArea = null;

            /* Beginエリア */
            {
                JLabel beginSeparatorLabel = null;
                JPanel beginFieldPane = null;
                JPanel beginContentPanel = null;
                Component beginValueAreaGlue = null;
                
                /* Beginタイトルエリア構築 */
                {
                    guidance = mdcwWrapper.getGuidanceString("LDEV Guard/STRING_TTL_VTOCBEGIN");
                    beginTitleArea = ComponentUtilities.buildListTitleComponent(factory, guidance);
                }

                /* Beginコンテンツエリア構築 */
                {
                    /* Beginフィールドエリア構築 */
                    {
                        /* Beginシリンダ、区切り、Beginヘッダ構築 */
                        {
                            // Begin row: cylinder, " : " separator and header side by side in a
                            // compact SpringLayout grid.
                            beginSeparatorLabel = factory.createLabel(" : ");
                            
                            panel = factory.createPanel();
                            springLayout = new SpringLayout();
                            panel.setLayout(springLayout);
                            panel.setOpaque(false);
                            panel.add(beginCylinder);
                            panel.add(beginSeparatorLabel);
                            panel.add(beginHeader);
                            // The 1 and 3 here match the single row of three components just
                            // added.
                            RJComSpringUtilities.makeCompactGrid(panel, 1, 3, 0, 0, 4, 4);
                            
                            beginFieldPane = panel;
                        }
                        
                        // The glue in CENTER takes up extra width, so the Begin fields stay packed
                        // against the left edge.
                        beginValueAreaGlue = Box.createHorizontalGlue();
                        borderLayout = new BorderLayout(4, 4);
                        panel = factory.createPanel();
                        panel.setLayout(borderLayout);
                        panel.setOpaque(false);
                        panel.add(beginFieldPane, BorderLayout.WEST);
                        panel.add(beginValueAreaGlue, BorderLayout.CENTER);
                        beginContentPanel = panel;
                    }
                    
                    beginValueArea = ComponentUtilities.buildListValueComponent(factory, beginContentPanel);
                }
            }
            
            /* Endエリア */
            {
                JLabel endSeparatorLabel = null;
                JPanel endFieldPane = null;
                JPanel endContentPanel = null;
                Component endContentPanelGlue = null;
                
                /* Endタイトルエリア構築 */
                {
                    guidance = mdcwWrapper.getGuidanceString("LDEV Guard/STRING_TTL_VTOCEND");
                    endTitleArea = ComponentUtilities.buildListTitleComponent(factory, guidance);
                }

                /* Endコンテンツエリア構築 */
                {
                    /* Endフィールドエリア構築 */
                    {
                        /* Endシリンダ、区切り、Endヘッダ構築 */
                        {
                            // The End row is built the same way as the Begin row.
                            endSeparatorLabel = factory.createLabel(" : ");
                            
                            panel = factory.createPanel();
                            springLayout = new SpringLayout();
                            panel.setLayout(springLayout);
                            panel.setOpaque(false);
                            panel.add(endCylinder);
                            panel.add(endSeparatorLabel);
                            panel.add(endHeader);
                            RJComSpringUtilities.makeCompactGrid(panel, 1, 3, 0, 0, 4, 4);
                            
                            endFieldPane = panel;
                        }
                        
                        /* Maxフィールドエリア構築 */
                        {
                            JLabel maximumTitle = null;
                            JLabel maximumSuffixLabel = null;
                            JLabel maximumSeparatorLabel = null;
                            Component strut = null;

                            // The Max area reads "[ Max    <cylinder> : <header> ]", preceded by a
                            // 9-pixel strut that spaces it from the End fields.
                            maximumTitle = factory.createLabel("[ Max    ");
                            maximumSuffixLabel = factory.createLabel(" ]");
                            maximumSeparatorLabel = factory.createLabel(" : ");
                            strut = Box.createHorizontalStrut(
                                    9);

                            panel = factory.createPanel();
                            springLayout = new SpringLayout();
                            panel.setLayout(springLayout);
                            panel.setOpaque(false);
                            panel.add(strut);
                            panel.add(maximumTitle);
                            panel.add(maximumCylinder);
                            panel.add(maximumSeparatorLabel);
                            panel.add(maximumHeader);
                            panel.add(maximumSuffixLabel);
                            // Six children in one row, in the order added: strut, title, cylinder,
                            // separator, header, suffix.
                            RJComSpringUtilities.makeCompactGrid(
                                    panel,
                                    1,
                                    6,
                                    0,
                                    0,
                                    4,
                                    4);
                        }
                        
                        // Unlike the Begin row, the CENTER slot holds the Max panel instead of
                        // glue, so the Max readout follows the End fields on the same line.
                        endContentPanelGlue = panel;
                        borderLayout = new BorderLayout(4, 4);
                        panel = factory.createPanel();
                        panel.setLayout(borderLayout);
                        panel.setOpaque(false);
                        panel.add(endFieldPane, BorderLayout.WEST);
                        panel.add(endContentPanelGlue, BorderLayout.CENTER);
                        endContentPanel = panel;
                    }
                    
                    endValueArea = ComponentUtilities.buildListValueComponent(factory, endContentPanel);
                }
            }

            /* Begin行とEnd行を2行2列に並べる */
            JPanel listPanel = null;
            // Four cells in row order: Begin title, Begin value, End title, End value, matching
            // the 2 and 2 below.
            panel = factory.createPanel();
            springLayout = new SpringLayout();
            panel.setLayout(springLayout);
            panel.setOpaque(false);
            panel.add(beginTitleArea);
            panel.add(beginValueArea);
            panel.add(endTitleArea);
            panel.add(endValueArea);
            RJComSpringUtilities.makeCompactGrid(panel, 2, 2, 0, 0, 4, 4);
            listPanel = panel;

            borderLayout = new BorderLayout(4, 4);
            panel = factory.createPanel();
            panel.setLayout(borderLayout);
            panel.setOpaque(false);
            // Placed NORTH so the two rows keep their preferred height instead of stretching with
            // the dialog.
            panel.add(listPanel, BorderLayout.NORTH);

            outputAreaPanel = panel;
        }
        
        /* 入力エリア */
        {
            JComponent buttonArea = null;
            
            /* 「OK」ボタンと「Cancel」ボタンエリア構築 */
            {
                // One row with zero columns lets GridLayout put every button in a single row of
                // equal-width cells.
                GridLayout gridLayout = new GridLayout(
                        1,
                        0,
                        4,
                        4);
                
                panel = factory.createPanel();
                panel.setLayout(gridLayout);
                panel.setOpaque(false);
                panel.add(okButton);
                panel.add(cancelButton);
                ComponentUtilities.decorateInputAreaMarginBorder(panel);
                buttonArea = panel;
            }
            
            borderLayout = new BorderLayout(4, 4);
            panel = factory.createPanel();
            panel.setLayout(borderLayout);
            panel.setOpaque(false);
            // EAST keeps the buttons at their preferred width against the right edge.
            panel.add(buttonArea, BorderLayout.EAST);
            
            inputAreaPanel = panel;
        }

        /* 背景色の適用 */
        {
            Color background = colorManager.getPanelBackground();

            // Title at the top, the Begin/End rows in the middle, buttons at the bottom; each add
            // is seen by the container listener registered in initializePanel.
            setLayout(new BorderLayout(4, 4));
            setOpaque(true);
            setBackground(background);
            add(rootPanel, BorderLayout.NORTH);
            add(outputAreaPanel, BorderLayout.CENTER);
            add(inputAreaPanel, BorderLayout.SOUTH);
            
            /* 外周マージンボーダーを作成 */
            ComponentUtilities.decoratePanelAreaMarginBorder(this);
        }
    }
    
    /**
     * True when the current values fail checkField(null), the check that covers every field.
     */
    private boolean hasInputError() {
        return !checkField(null);
    }
    
    /**
     * With field null every guarded test applies, so the result is true only when all hold: maxCyl
     * >= 0; 1 <= maxHead <= 14; beginCyl >= 0; 1 <= beginHead <= maxHead; beginCyl <= endCyl <=
     * maxCyl; End header within its bounds; and the final test. With a non-null field, only that
     * field's test and the final test apply.
     */
    private boolean checkField(FieldKind field) {
        boolean result = false;
        // Both maxima are read once from the labels; an unreadable label becomes -1 and fails the
        // first tests.
        int maxCyl = getValue(MAXIMUM_CYLINDER);
        // The braceless ifs below nest, so each test runs only if the one before passed; the End
        // header's lower bound is the Begin header when both rows share a cylinder and 0
        // otherwise, e.g. Begin 0:1 with End 0:0 fails (0 < 1) while End 5:0 passes.
        int maxHead = getValue(MAXIMUM_HEADER);
        
        /* 現在のvolserの大きさ・領域で有効なシリンダの範囲をチェック */
        if (
                (field != null && !MAXIMUM_CYLINDER.equals(field)) ||
                0 <= maxCyl)
        if (
                (field != null && !MAXIMUM_HEADER.equals(field)) ||
                (1 <= maxHead && 14 >= maxHead))
        if (
                (field != null && !BEGIN_CYLINDER.equals(field)) ||
                0 <= getValue(BEGIN_CYLINDER))
        if (
                (field != null && !BEGIN_HEADER.equals(field)) ||
                (1 <= getValue(BEGIN_HEADER) &&
                maxHead >= getValue(BEGIN_HEADER)))
        if (
                (field != null && !END_CYLINDER.equals(field)) ||
                (getValue(BEGIN_CYLINDER) <= getValue(END_CYLINDER) &&
                maxCyl >= getValue(END_CYLINDER)))
                    
        /* Beginからみてヘッダエンドが正しい範囲か */
        if (
                (field != null && !END_HEADER.equals(field)) ||
                (((getValue(BEGIN_CYLINDER) == getValue(END_CYLINDER)) ?
                        getValue(BEGIN_HEADER) : 0) <= getValue(END_HEADER) &&
                maxHead >= getValue(END_HEADER)))
            
        /* Endが最大シリンダの場合はヘッダが最大値を超えないこと */
        if (
                maxCyl != getValue(END_CYLINDER) ||
                maxHead >= getValue(END_HEADER)) {
            // The last test has no field guard, so it always applies: an End on the Max cylinder
            // must not exceed the Max header, e.g. with Max 100:14, End 100:14 passes and End
            // 100:15 fails.
            result = true;
        }
        
        // Stays false if any test in the chain fails.
        return result;
    }
    
    /**
     * 入力内容を検査して「OK」ボタンの状態を更新します。
     */
    private void doChangeField() {
        // Runs on every edit of any of the four text fields and once from the constructor; OK is
        // enabled exactly when the full check passes.
        boolean check = checkField(null);
        
        /* 「OK」ボタンの状態変更 */
        okButton.setEnabled(check);
    }
    
    /**
     * Checks again at click time rather than relying on the button's enabled state; on failure the
     * dialog stays open and the state is unchanged.
     */
    private void doApply() {
        if (!hasInputError()) {
            // The state is set before the window is disposed, so code reading getPanelState once
            // the window has closed sees APPLIED.
            setPanelState(APPLIED);
            closeContentWindow();
        }
    }
    
    private void doCancel() {
        closeContentWindow();
    }
    
    private void closeContentWindow() {
        // When the panel is not inside a window nothing is closed, though doApply has already
        // recorded APPLIED.
        Window window = SwingUtilities.getWindowAncestor(this);
        if (window != null) {
            window.dispose();
        }
    }
    
    private void revalidateParentContainer(Component child) {
        if (child != null) {
            // The first Container ancestor is the direct parent, for the Max labels the Max
            // SpringLayout panel; invalidating and laying it out again lets the grid resize to the
            // new label width, e.g. when 999999999 is replaced by a shorter number.
            Container parent = SwingUtilities.getAncestorOfClass(Container.class, child);
            if (parent != null) {
                parent.invalidate();
                parent.doLayout();
                parent.validate();
            }
        }
    }

    /**
     * フィールド区分を内部的に表すクラスです。
     * 
     */
    public static final class FieldKind {
        /**
         * The private constructor makes the six constants above the only instances, and equals
         * compares identity.
         */
        private FieldKind() {
        }
    }

    /**
     * パネル状態を内部的に表すクラスです。
     * 
     */
    public static final class PanelState {
        /**
         * Same pattern: APPLIED and CANCELED are the only instances.
         */
        private PanelState() {
        }
    }
}
