/*
 * Dialog content that runs external-volume discovery when its window opens, shows the results in a
 * table, and closes with OK or Cancel. The constructor builds the exception listener, the table
 * panel and the buttons before laying them out. addNotify hooks window events: opening registers
 * the listener on the director element and runs discovery, and closing unregisters both listeners.
 * OK first runs the element's checkSettings, and any EXDException is shown through
 * processEXDException while the dialog stays open.
 */
package lanvivan.client.exdevice.luoperation;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcDlgMainTitlePanel;
import lanvivan.client.com.RJcTableModel;
import lanvivan.client.exdevice.com.Button;
import lanvivan.client.exdevice.com.DefaultTablePanel;
import lanvivan.client.exdevice.com.DialogContentsPanel;
import lanvivan.client.exdevice.data.EXDException;
import lanvivan.client.exdevice.event.ElementEvent;
import lanvivan.client.exdevice.event.ElementListener;

/**
 * ボリューム追加画面のパネルクラス.
 *
 */
public class AddVolumePanel extends DialogContentsPanel {

    /**
     * Log key passed to every putLog call in this panel.
     */
    private static final String KEY_NAME = "AddVolume";

    /**
     * ボリューム追加のディレクタクラス.
     */
    AddVolumeDirectorElement volumeDirector;

    /**
     * Exception監視用のエレメント.
     */
    transient ElementListener exceptionListener;

    private DefaultTablePanel detailPanel;

    private Button applyButton;
    private Button cancelButton;

    /**
     * コンストラクタ.
     *
     * @param volumeDirector ボリューム追加のディレクタエレメント
     */
    public AddVolumePanel(AddVolumeDirectorElement volumeDirector) {
        // Fields start null and are filled by initializePanel.
        this.volumeDirector = volumeDirector;
        this.exceptionListener = null;

        this.detailPanel = null;

        this.applyButton = null;
        this.cancelButton = null;

        putLog(KEY_NAME, "create [AddVolume].");

        // The components must exist before buildPanelLayout adds them, so this order matters.
        initializePanel();
        buildPanelLayout();
    }

    /**
     * ダイアログが表示された時のメソッド.
     */
    public void addNotify() {

        // The superclass runs first, so the panel is attached to its window before the ancestor
        // lookup below.
        super.addNotify();

        // ダイアログ表示完了時
        final Window dialog = SwingUtilities.getWindowAncestor(this);
        // If no window ancestor exists yet, no open or close handling is hooked, and discovery
        // will not run from here.
        if (dialog != null) {

            dialog.addWindowListener(new WindowAdapter() {

                    /**
                     * ウィンドウが開かれた時に呼び出される.
                     *
                     * @param event イベント
                     */
                    public void windowOpened(WindowEvent event) {

                        putLog(KEY_NAME, "[AddVolume] opened.");

                        // Exceptionリスナー登録
                        volumeDirector.addElementListener(exceptionListener);

                        // ディスカバリした結果を保持するエレメントを使用して詳細画面のテーブルを初期化
                        try {
                            excuteDiscoveryVolume();
                        } catch (EXDException ex) {
                            // A discovery failure is shown to the user, and the dialog stays open
                            // with whatever the table holds.
                            processEXDException(ex);
                        }
                    }

                    // windowClosed
                    public void windowClosed(WindowEvent event) {

                        putLog(KEY_NAME, "[AddVolume] closed.");

                        // The adapter removes itself so a closed dialog keeps no reference to this
                        // panel.
                        dialog.removeWindowListener(this);

                        // リスナー削除
                        volumeDirector.removeElementListener(exceptionListener);
                    }
                });
        }

        JRootPane root = getWindowRootPane();
        if (root != null) {
            // Pressing Enter in the dialog triggers Cancel, not OK.
            root.setDefaultButton(this.cancelButton);
        }
    }

    /**
     * このパネルの識別子を返却する.
     *
     * @return 画面ID
     */
    public String getWindowName() {

        return "ExDevice_LU";
    }

    /**
     * このパネルの情報を更新する.
     */
    public void updateDetail() {

        try {
            // 砂時計
            setWaitCursor();

            // The table model is rebuilt from the element each time, so the table shows the
            // current child elements.
            RJcTableModel model = this.volumeDirector.
                    getTableModel();

            this.detailPanel.createTable(model);
            // The finally block restores the cursor even if the table build throws.
            this.detailPanel.completedTable();
        } finally {
            // 砂時計を終了する
            setDefaultCursor();
        }
    }

    /**
     * パネル初期化.
     */
    private void initializePanel() {

        this.exceptionListener = new ElementListener() {

                /**
                 * ドメインエレメントからの状態変更通知を処理するメソッド.
                 * 
                 * @param event イベント
                 */
                public void stateChanged(ElementEvent event) {

                    // Only CAUGHT_EXCEPTION events are handled, and all other event types are
                    // ignored.
                    ElementEvent.EventType eventType = event.getEventType();
                    if (ElementEvent.CAUGHT_EXCEPTION.equals(eventType)) {

                        Throwable ex = event.getCaughtException();
                        putLog(KEY_NAME, "[AddVolume] Caught Exception.");

                        if (ex instanceof EXDException) {
                            EXDException exdex = (EXDException) ex;
                            processEXDException(exdex);
                        } else {
                            // A non-EXD throwable is printed to standard error and replaced by
                            // EXDException(610, 7060) so the user still sees an error.
                            ex.printStackTrace(System.err);
                            EXDException exdex = new EXDException(610
                                    , 7060);
                            processEXDException(exdex);
                        }
                    }
                }
            };

        this.detailPanel = new DefaultTablePanel();

        String applyCaption = LocalGuidance.BUTTON_OK.getItemID();
        // The guidance item ID serves as both the button text and the action name.
        this.applyButton = new Button(applyCaption);
        this.applyButton.setAction(new AbstractAction(applyCaption) {

                /**
                 * Applyボタンアクション
                 */
                public void actionPerformed(ActionEvent e) {
                    putLog(KEY_NAME, "[AddVolume] onClick Apply.");
                    onClickApply();
                }
            });
        String cancelCaption = LocalGuidance.BUTTON_CANCEL.getItemID();
        this.cancelButton = new Button(cancelCaption);
        this.cancelButton.setAction(new AbstractAction(cancelCaption) {

                /**
                 * Cancelボタンアクション
                 */
                public void actionPerformed(ActionEvent e) {
                    putLog(KEY_NAME, "[AddVolume] onClick Cancel.");
                    onClickCancel();
                }
            });

    }

    /**
     * パネルレイアウト.
     */
    private void buildPanelLayout() {

        // デフォルトのタイトルを作成する
        String title = LocalGuidance.TITLE_ADDVOLUME.getItemID();
        RJcDlgMainTitlePanel titlePanel = new RJcDlgMainTitlePanel();
        titlePanel.setMainTitle(title);

        // The table area prefers 640 by 200 pixels inside a large cushion panel.
        Dimension size = new Dimension(640, 200);
        RJcCushionPanel ddPanel = new RJcCushionPanel(this.detailPanel, RJcCushionPanel.TYPE_LARGE);
        ddPanel.setPreferredSize(size);

        BorderLayout centerLayout = new BorderLayout(4, 4);
        JPanel centerPanel = new JPanel();
        centerPanel.setLayout(centerLayout);
        centerPanel.setOpaque(false);
        centerPanel.add(ddPanel, BorderLayout.CENTER);

        // One row with any number of columns, so the two buttons sit side by side at equal width.
        GridLayout buttonLayout = new GridLayout(1, 0, 4, 4);
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(buttonLayout);
        buttonPanel.setOpaque(false);
        buttonPanel.add(this.applyButton);
        buttonPanel.add(this.cancelButton);

        BorderLayout southLayout = new BorderLayout(4, 4);
        Border southBorder = BorderFactory.createEmptyBorder(4, 4, 4, 4);
        JPanel southPanel = new JPanel();
        southPanel.setLayout(southLayout);
        southPanel.setOpaque(false);
        southPanel.setBorder(southBorder);
        // Placing the buttons EAST keeps them at the right edge of the bottom strip.
        southPanel.add(buttonPanel, BorderLayout.EAST);

        // このパネルの表示レイアウトを更新
        setLayout(new BorderLayout(4, 4));
        add(titlePanel, BorderLayout.NORTH);
        add(centerPanel, BorderLayout.CENTER);
        add(southPanel, BorderLayout.SOUTH);
    }

    /**
     * Class object for JDialog, loaded and cached on first use by excuteDiscoveryVolume.
     */
    static Class jDialogClass;

    /**
     * 外部ボリュームのディスカバリを実行し、詳細画面を更新するメソッド.
     *
     * @exception EXDException ディスカバリで発生する例外
     */
    final void excuteDiscoveryVolume()
            throws EXDException {

        // The nearest JDialog ancestor is looked up so it can be brought to the front after the
        // work.
        JDialog dialog = (JDialog) SwingUtilities.getAncestorOfClass(
                (jDialogClass == null) ? (jDialogClass = loadClass("javax.swing.JDialog"))
                        : jDialogClass, this);
        try {
            // 砂時計
            setWaitCursor();

            // updateDetail runs only if discovery succeeds; a failure skips the table refresh and
            // goes to the caller.
            this.volumeDirector.executeDiscoveryVolume();
            // 詳細画面のテーブルを初期化
            updateDetail();
        } finally {
            // 砂時計を終了する
            setDefaultCursor();

            // 前面へ
            dialog.toFront();
        }
    }

    /**
     * OKボタン押下アクション.
     */
    final void onClickApply() {

        try {
            // If either setting is incomplete, this throws, and the status and close below are
            // skipped.
            this.volumeDirector.checkSettings();
            // 表示されたダイアログの状態をOKとしてダイアログを閉じる
            setDialogStatus(APPLY_STATUS);
            // APPLY_STATUS is set before closing, so the dialog's owner can tell OK from Cancel.
            closeContentDialog();
        } catch (EXDException ex) {
            processEXDException(ex);
        }
    }

    /**
     * Cancelボタン押下アクション.
     */
    final void onClickCancel() {

        // Closes without setting APPLY_STATUS and without calling any director method.
        closeContentDialog();
    }

    static Class loadClass(String className) {

        try {
            // A missing class becomes an unchecked NoClassDefFoundError, so callers declare no
            // exception.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
