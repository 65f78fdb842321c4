/*
 * Holds the dialog content for the filter choice, which decides whether internal devices are
 * displayed, using a two-button radio group plus Apply and Cancel. A caller seeds the choice with
 * setInternalFilter, shows the dialog, then checks the dialog status and reads isInternalFilter.
 * Apply records APPLY_STATUS before closing, while Cancel only closes, so the status tells the
 * caller which button ended the dialog. Once the panel is attached to a window, addNotify logs the
 * window opening and closing and makes Cancel the default button.
 */
package lanvivan.client.exdevice.pathoperation;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJcDlgMainTitlePanel;
import lanvivan.client.com.RJcListPanel;
import lanvivan.client.exdevice.com.Button;
import lanvivan.client.exdevice.com.DialogContentsPanel;
import lanvivan.client.exdevice.com.RadioButton;

public class FilterSettingPanel extends DialogContentsPanel {

    /** フィルタ設定 */
    private RadioButton internalFilterON = null;
    /**
     * The ON and OFF buttons are joined in one ButtonGroup in buildPanelLayout, so at most one of
     * them is selected.
     */
    private RadioButton internalFilterOFF = null;
    private Button applyButton = null;
    private Button cancelButton = null;

    /**
     * オブジェクトを構築します.
     */
    public FilterSettingPanel() {

        // Logging happens before any component exists, so construction is recorded even if
        // building the panel fails.
        putLog(KEY_NAME, "create [" + KEY_NAME + "].");

        // initializePanel must run before buildPanelLayout, because the layout adds the buttons
        // that initializePanel creates.
        initializePanel();
        buildPanelLayout();

    }

    /*
     * (非 Javadoc)
     * @see java.awt.Component#addNotify()
     */
    @Override
    public void addNotify() {
        // super.addNotify runs first, so the panel is attached and getWindowAncestor can find the
        // enclosing window.
        super.addNotify();

        final Window windowAncestor = SwingUtilities.getWindowAncestor(this);
        if (windowAncestor != null) {
            // The listener removes itself when the window closes, so a window that is opened again
            // does not keep listeners from earlier openings.
            windowAncestor.addWindowListener(new WindowAdapter() {

                /*
                 * (非 Javadoc)
                 * @see java.awt.event.WindowAdapter#windowOpened(java.awt.event.WindowEvent)
                 */
                @Override
                public void windowOpened(WindowEvent e) {
                    putLog(KEY_NAME, "[" + KEY_NAME + "] opened.");
                }

                @Override
                public void windowClosed(WindowEvent e) {
                    putLog(KEY_NAME, "[" + KEY_NAME + "] closed.");
                    windowAncestor.removeWindowListener(this);
                }

            });
        }

        final JRootPane root = getWindowRootPane();
        if (root != null) {
            // Making Cancel the default button means Enter closes the dialog without setting
            // APPLY_STATUS.
            root.setDefaultButton(cancelButton);
        }
    }

    /**
     * 記述要素名を取得します.
     * 
     * @return 記述要素名.
     */
    public String getWindowName() {
        return LocalGuidance.WINDOW_NAME;
    }

    /** ログ用キー */
    private final static String KEY_NAME = "FilterSetting";

    /**
     * 内部フィルタ設定を取得します.
     * @return 内部装置を表示する場合 true
     */
    public boolean isInternalFilter() {
        // Only the ON button is consulted. If neither button has been selected yet, the result is
        // false.
        return internalFilterON.isSelected();
    }

    /**
     * Selecting one member of the ButtonGroup clears the other, so one call sets the pair
     * consistently.
     */
    public void setInternalFilter(boolean isInternalFilterON) {
        if (isInternalFilterON) {
            internalFilterON.setSelected(true);
        }
        else {
            internalFilterOFF.setSelected(true);
        }
    }

    private void initializePanel() {

        // 内部フィルタ設定
        String guide = LocalGuidance.BUTTON_ON.getText();
        // Both radio buttons are made non-opaque, so the panel background shows through, and they
        // take the shared button font.
        this.internalFilterON = new RadioButton(guide);
        this.internalFilterON.setOpaque(false);
        this.internalFilterON.setFont(RJComFont.buttonFont);

        guide = LocalGuidance.BUTTON_OFF.getText();
        this.internalFilterOFF = new RadioButton(guide);
        this.internalFilterOFF.setOpaque(false);
        this.internalFilterOFF.setFont(RJComFont.buttonFont);

        String ID = LocalGuidance.BUTTON_OK.getItemID();
        AbstractAction aa;
        // The action carries the item ID as its name. Once setAction is called, the button's
        // clicks run this action, which logs before applying.
        aa = new AbstractAction(ID) {

            public void actionPerformed(ActionEvent e) {
                putLog(KEY_NAME, "[" + KEY_NAME + "] onClick Apply.");
                onClickApply();
            }

        };
        // The button is built with the same ID and then bound to the action; setAction also takes
        // the button's text from the action's name.
        this.applyButton = new Button(ID);
        this.applyButton.setAction(aa);

        ID = LocalGuidance.BUTTON_CANCEL.getItemID();
        aa = new AbstractAction(ID) {

            public void actionPerformed(ActionEvent e) {
                putLog(KEY_NAME, "[" + KEY_NAME + "] onClick Cancel.");
                onClickCancel();
            }

        };
        this.cancelButton = new Button(ID);
        this.cancelButton.setAction(aa);

    }

    /**
     * パネルレイアウトを構築します.
     */
    private void buildPanelLayout() {

        BorderLayout layout = null;

        // タイトルパネル
        String title = LocalGuidance.TITLE_FILTER.getItemID();
        RJcDlgMainTitlePanel mainTitlePanel = new RJcDlgMainTitlePanel();
        mainTitlePanel.setMainTitle(title);
        mainTitlePanel = mainTitlePanel;

        // リストパネル
        RJcListPanel listPanel = new RJcListPanel();
        // 内部フィルタ設定
        String text = LocalGuidance.TEXT_DISPLAYINTERNALDEVICE.getText();

        // The ButtonGroup is what makes ON and OFF mutually exclusive.
        ButtonGroup group = new ButtonGroup();

        group.add(this.internalFilterON);
        group.add(this.internalFilterOFF);

        layout = new BorderLayout(4, 4);
        JPanel panel = new JPanel();
        panel.setLayout(layout);
        panel.setOpaque(false);
        // With OFF in the CENTER region beside ON in WEST, the two sit side by side on one line, 4
        // pixels apart.
        panel.add(this.internalFilterON, BorderLayout.WEST);
        panel.add(this.internalFilterOFF, BorderLayout.CENTER);

        listPanel.addEntry(text, panel);

        // 全体取り込み
        layout = new BorderLayout(4, 4);
        JPanel controlPanel = new JPanel();
        controlPanel.setLayout(layout);
        controlPanel.setOpaque(false);
        controlPanel.add(listPanel, BorderLayout.NORTH); // 上位

        // 複合ボタンパネルを構築します.
        GridLayout glayout = new GridLayout(1, 0, 4, 4);
        // GridLayout(1, 0) puts the buttons in a single row of equal-width cells.
        panel = new JPanel();
        panel.setLayout(glayout);
        panel.setOpaque(false);

        panel.add(this.applyButton);
        panel.add(this.cancelButton);

        // ボタンパネルを取り込み
        layout = new BorderLayout(4, 4);
        Border border = BorderFactory.createEmptyBorder(4, 4, 4, 4);
        JPanel bottomButtonPanel = new JPanel();
        bottomButtonPanel.setLayout(layout);
        bottomButtonPanel.setOpaque(false);
        bottomButtonPanel.setBorder(border);
        // Placing the button row in EAST right-aligns Apply and Cancel within the bottom strip.
        bottomButtonPanel.add(panel, BorderLayout.EAST); // 東へ

        // ダイアログサイズ配置
        layout = new BorderLayout(4, 4);
        this.setLayout(layout);
        this.add(mainTitlePanel, BorderLayout.NORTH);
        this.add(controlPanel, BorderLayout.CENTER);
        this.add(bottomButtonPanel, BorderLayout.SOUTH);
    }

    /**
     * 「実行」ボタン動作をおこないます.
     */
    final void onClickApply() {

        // The status is set before closing, so the caller reads APPLY_STATUS once the dialog
        // returns.
        this.setDialogStatus(DialogContentsPanel.APPLY_STATUS);

        closeContentDialog();
    }

    /**
     * 「キャンセル」ボタン動作をおこないます.
     */
    final void onClickCancel() {

        // Cancel leaves the dialog status as it was, so callers checking for APPLY_STATUS make no
        // change.
        closeContentDialog();
    }

}
