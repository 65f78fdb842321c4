/*
 * Provides the contents of the SSID input dialog: an editable combo box listing SSIDs as hex
 * strings, plus OK and Cancel buttons. The constructor creates the components and then lays them
 * out, and setSSIDList fills the list. Every edit in the combo box's HexNumberDocument re-runs
 * onChangeSSID, so OK is enabled only while text is present. OK sets APPLY_STATUS and closes only
 * if the typed value, formatted the same way, matches a listed item; otherwise it reports an
 * EXDException and leaves the dialog open. The caller then reads getDialogStatus and
 * getSelectedSSID, and a window listener logs when the dialog opens and closes.
 */
package lanvivan.client.exdevice.luoperation;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ComboBoxEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SpringLayout;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

import lanvivan.client.com.RJComSpringUtilities;
import lanvivan.client.com.RJcDlgMainTitlePanel;
import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcListPanel;
import lanvivan.client.exdevice.com.Button;
import lanvivan.client.exdevice.com.DialogContentsPanel;
import lanvivan.client.exdevice.data.EXDException;
import lanvivan.client.exdevice.data.SsidInfo;
import lanvivan.client.exdevice.text.HexNumberDocument;

/**
 * SSID入力パネル．
 */
public class SSIDInputPanel extends DialogContentsPanel {

	/**	入力SSID 画面・場所 */
	private static final String KEY_NAME = "InputSSID";

	/** SSID コンボボックス */
    private JComboBox ssidComboBox = null;

	/** 「OK」 ボタン */
    private Button applyButton = null;

	/** 「キャンセル」 ボタン */
    private Button cancelButton = null;

    /**
     * SSID入力パネルを構築する．
     */
    public SSIDInputPanel() {
        super();
        // Must run before buildPanelLayout, which adds ssidComboBox and both buttons and would
        // otherwise be handed null components.
        initializePanel();
        buildPanelLayout();
    }

    /**
     * 親ウィンドウへの追加時の処理．
     * 閉じる、開くのログを出力する
     */
    public void addNotify() {
        // 親クラスのメソッドをコール
        super.addNotify();

        // 親ウィンドウを取得
        final Window wnd = SwingUtilities.getWindowAncestor(this);
        // The panel has no window until it is added, so the listener is attached here; it removes
        // itself on close so the window does not keep it afterwards.
        if (wnd != null) {
        	// ウィンドウリスナーを追加
        	wnd.addWindowListener(new WindowAdapter() {
        		public void windowOpened(WindowEvent e) {
        			/* 入力SSID 画面を開く */
                	putLog(KEY_NAME, "[InputSSID] opened.");
        		}
        		public void windowClosed(WindowEvent e) {
        			/* 入力SSID 画面を閉じる */
                	putLog(KEY_NAME, "[InputSSID] closed.");

                	// ウィンドウリスナーを削除
                	wnd.removeWindowListener(this);
        		}
        	});
        }

        // Making Cancel the default button means Enter dismisses the dialog instead of applying.
        JRootPane rootPane = getWindowRootPane();
        if (rootPane != null) {
            rootPane.setDefaultButton(cancelButton);
        }
    }

    /**
     * get window name.
     * @return     ウィンドウネーム
     */
    public String getWindowName() {
        return "ExDevice_LU";
    }

    /**
     * SSIDリストを設定する．
     *
     * @param ssidList SSIDリスト
     */
    public void setSSIDList(final Collection ssidList) {

        DefaultComboBoxModel cbm;

        // A null list gives an empty model. Otherwise the collection must be an ArrayList of
        // Integers, or the casts throw ClassCastException.
        if (ssidList != null) {

            ArrayList al = new ArrayList();
            int size = ssidList.size();
            al.ensureCapacity(size);

            for (int i = 0; i < size; i++) {
                // Items are stored as four-digit hex strings, which is why onClickApply compares
                // strings.
                al.add(RJcElement.toHexString(((Integer)
                        ((ArrayList) ssidList).get(i)).intValue(), 4));
            }

            cbm = new DefaultComboBoxModel(al.toArray());
            al = null;

        } else {
            cbm = new DefaultComboBoxModel();
        }

        ssidComboBox.setModel(cbm);
    }

    /**
     * 選択されたSSIDを取得する．
     *
     * @return 選択されたSSID
     */
    public Integer getSelectedSSID() {

        Integer ssid;
        Object item = ssidComboBox.getSelectedItem();

        // Null or empty text yields null. An Integer item is returned directly; text is parsed as
        // base 16, e.g. "1A" gives 26.
        if (item != null && item.toString().length() > 0) {
            if (item instanceof Integer) {
                ssid = (Integer) item;
            } else {
                ssid = Integer.valueOf(item.toString(), 16);
            }
        } else {
            ssid = null;
        }

        return ssid;
    }

    /**
     * コンボボックスとボタンを生成する．
     */
    private void initializePanel() {

        ssidComboBox = new JComboBox();
        ComboBoxEditor editor = ssidComboBox.getEditor();
        // The HexNumberDocument is given width 4 and replaces the editor's document, and its
        // listener re-checks the OK state on every insert, removal or change.
        Document doc = new HexNumberDocument(4);
        doc.addDocumentListener(new DocumentListener() {

            public void insertUpdate(final DocumentEvent e) {
                onChangeSSID();
            }

            public void removeUpdate(final DocumentEvent e) {
                onChangeSSID();
            }

            public void changedUpdate(final DocumentEvent e) {
                onChangeSSID();
            }
        });

        if (editor != null) {

            Component comp = editor.getEditorComponent();

            if (comp instanceof JTextComponent) {
                ((JTextComponent) comp).setDocument(doc);
            }
        }

        // Setting the editor again after swapping its document, then making the box editable, lets
        // the user type an SSID as well as pick one.
        ssidComboBox.setEditor(editor);
        ssidComboBox.setEditable(true);
        // Only the width is forced to 60; the preferred height is kept.
        Dimension dim = ssidComboBox.getPreferredSize();
        dim.width = 60;
        ssidComboBox.setPreferredSize(dim);

        String text = LocalGuidance.BUTTON_OK.getItemID();

        AbstractAction action = new AbstractAction(text) {

            public void actionPerformed(final ActionEvent e) {
            	/* OKボタン押下 */
            	putLog(KEY_NAME, "[InputSSID] onClick Apply.");
                onClickApply();
            }
        };

        applyButton = new Button(text);
        applyButton.setAction(action);

        text = LocalGuidance.BUTTON_CANCEL.getItemID();

        action = new AbstractAction(text) {

            public void actionPerformed(final ActionEvent e) {
            	/* キャンセルボタン押下 */
            	putLog(KEY_NAME, "[InputSSID] onClick Cancel.");
                onClickCancel();
            }
        };

        cancelButton = new Button(text);
        cancelButton.setAction(action);

        // The new document starts empty, so this call leaves OK disabled until something is typed;
        // applyButton must already exist here.
        onChangeSSID();
    }

    /**
     * パネルのレイアウトを構築する．
     */
    private void buildPanelLayout() {

        String text = LocalGuidance.TITLE_ENTERSSID.getItemID();

        RJcDlgMainTitlePanel mtPanel = new RJcDlgMainTitlePanel();
        mtPanel.setMainTitle(text);

        // ListPanel
        RJcListPanel lp = new RJcListPanel();

        // The entry label is the SSID text followed by the allowed range from SsidInfo.SSID_MIN to
        // SSID_MAX, formatted in hex like the list items.
        StringBuffer sb = new StringBuffer();
        sb.append("");
        sb.append(LocalGuidance.TEXT_SSID.getText());
        sb.append(" (");
        sb.append(RJcElement.toHexString(SsidInfo.SSID_MIN, 4));
        sb.append("-");
        sb.append(RJcElement.toHexString(SsidInfo.SSID_MAX, 4));
        sb.append(")");
        sb.append("");

        String key = sb.toString();
        sb = null;
        Component vstrut = Box.createVerticalStrut(1);
        Component vglue = Box.createGlue();

        SpringLayout comboboxLayout = new SpringLayout();
        JPanel comboboxPanel = new JPanel();
        comboboxPanel.setLayout(comboboxLayout);
        comboboxPanel.setOpaque(false);
        comboboxPanel.add(vstrut);
        comboboxPanel.add(ssidComboBox);
        comboboxPanel.add(vglue);

        // Stacks the strut, combo box and glue in the order they were added.
        RJComSpringUtilities.makeCompactGrid(comboboxPanel,
                3, 1, 0, 0, 0, 0);

        BorderLayout  keyLayout = new BorderLayout(4, 4);
        JPanel keyPanel = new JPanel();
        keyPanel.setLayout(keyLayout);
        keyPanel.setOpaque(false);
        keyPanel.add(comboboxPanel, BorderLayout.WEST);

        lp.addEntry(key, keyPanel);

        BorderLayout  contentsLayout = new BorderLayout(4, 4);
        JPanel contentsPanel = new JPanel();
        contentsPanel.setLayout(contentsLayout);
        contentsPanel.setOpaque(false);
        contentsPanel.add(lp, BorderLayout.NORTH);

        // Buttons
        GridLayout btnLayout = new GridLayout(1, 0, 4, 4);
        JPanel btnPanel = new JPanel();
        btnPanel.setLayout(btnLayout);
        btnPanel.setOpaque(false);
        btnPanel.add(applyButton);
        btnPanel.add(cancelButton);

        BorderLayout  commandLayout = new BorderLayout(4, 4);
        Border ebd = BorderFactory.createEmptyBorder(4, 4, 4, 4);
        JPanel commandPanel = new JPanel();
        commandPanel.setLayout(commandLayout);
        commandPanel.setOpaque(false);
        commandPanel.setBorder(ebd);
        commandPanel.add(btnPanel, BorderLayout.EAST);

        // Title at the top, the SSID entry in the middle, buttons at the bottom.
        setLayout(new BorderLayout(4, 4));
        add(mtPanel, BorderLayout.NORTH);
        add(contentsPanel, BorderLayout.CENTER);
        add(commandPanel, BorderLayout.SOUTH);
    }

    /**
     * 入力SSIDが一覧にあれば適用して閉じ，なければエラーを表示する．
     */
    final void onClickApply() {

        try {

            // The wait cursor is reset in the finally block even if processing throws.
            setWaitCursor();
            boolean selected = false;
            Integer ssid = getSelectedSSID();

            if (ssid != null) {

                // Re-formats the typed value the same way setSSIDList formats items, so typed "5"
                // or "0005" matches the listed 5 by string equality.
                String ssidStr = RJcElement.toHexString(ssid.intValue(), 4);
                int size = ssidComboBox.getItemCount();
                Object item;

                for (int i = 0; i < size; i++) {

                    item = ssidComboBox.getItemAt(i);

                    if (item != null && ssidStr.equals(item)) {
                        selected = true;
                        break;
                    }
                }
            }

            // APPLY_STATUS is set only when the value is in the list; the caller assigns SSIDs
            // only on that status.
            if (selected) {
                setDialogStatus(APPLY_STATUS);
                closeContentDialog();

            } else {
                // The error is reported and the dialog stays open for another entry.
                EXDException e = new EXDException(
                        610,
                        69004
                        );
                processEXDException(e);
            }

        } finally {
            setDefaultCursor();
        }
    }

    /**
     * ダイアログを閉じる．
     */
    final void onClickCancel() {
        // Closes without setting APPLY_STATUS.
        closeContentDialog();
    }

    /**
     * 入力の有無に応じてOKボタンの有効状態を切り替える．
     */
    private void onChangeSSID() {

        Component comp;
        ComboBoxEditor editor = ssidComboBox.getEditor();
        String ssid = null;

        if (editor != null) {

            comp = editor.getEditorComponent();

            if (comp instanceof JTextComponent) {
                ssid = ((JTextComponent) comp).getText();
            }
        }

        // Only checks that text is present; whether the value is in the list is checked in
        // onClickApply.
        if (ssid != null && ssid.length() > 0) {
            applyButton.setEnabled(true);

        } else {
            applyButton.setEnabled(false);
        }
    }
}
