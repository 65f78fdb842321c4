/*
 * Builds the dialog contents that edit three WWN parameters of target ports: queue depth, I/O TOV
 * and path blockade watch. Each setting is a combo listing every whole number from its min to its
 * max, and a value outside that range is shown as the unmatch symbol. The caller seeds the combos
 * with setInitializedValues and, once the dialog closes with APPLY_STATUS, reads them back with
 * the getters. The getters return -1 for a combo left on the unmatch symbol. Cancel, which is also
 * the default button, closes without setting any status.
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
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJcDlgMainTitlePanel;
import lanvivan.client.com.RJcListPanel;
import lanvivan.client.exdevice.com.Button;
import lanvivan.client.exdevice.com.DialogContentsPanel;
import lanvivan.client.exdevice.data.ChangeTargetPortParamData;

/**
 * Dialog content for the WWN parameters (I/O TOV, queue depth, path blockade watch) of the
 * selected target ports. A value that differs among the ports starts as the unmatch symbol and
 * stays unchanged unless another value is chosen (-1). Apply sets APPLY_STATUS before closing.
 */
public class ChangeWWNParameterPanel extends DialogContentsPanel {

    /** ログ用キー */
    private final static String KEY_NAME = "ChangeWWNParameter";

    /**
     * These combos hold Integers plus, when needed, the unmatch text; they are rebuilt each time
     * setInitializedValues runs.
     */
    private JComboBox ioTovCombo = null;
    private JComboBox qDepthCombo = null;
    private JComboBox pathWatchCombo = null;
    private Button applyButton = null;
    private Button cancelButton = null;

    /**
     * オブジェクトを構築します.
     */
    public ChangeWWNParameterPanel() {

        putLog(KEY_NAME, "create [" + KEY_NAME + "].");

        initializePanel();
        buildPanelLayout();
    }

    public void addNotify() {
        super.addNotify();

        // The listener only logs open and close. It removes itself on close, so each addNotify
        // adds at most one listener that stays attached.
        final Window windowAncestor = SwingUtilities.getWindowAncestor(this);
        if (windowAncestor != null) {
            windowAncestor.addWindowListener(new WindowAdapter() {

                public void windowOpened(WindowEvent e) {
                    putLog(KEY_NAME, "[" + KEY_NAME + "] opened.");
                }

                public void windowClosed(WindowEvent e) {
                    putLog(KEY_NAME, "[" + KEY_NAME + "] closed.");
                    windowAncestor.removeWindowListener(this);
                }

            });
        }

        final JRootPane root = getWindowRootPane();
        if (root != null) {
            // Cancel is the default button, so pressing Enter closes the dialog without applying.
            root.setDefaultButton(cancelButton);
        }
    }

    public String getWindowName() {
        return LocalGuidance.WINDOW_NAME;
    }

    /**
     * パラメータの初期値を設定します. -1 は不一致を表します.
     */
    public void setInitializedValues(int iotov, int qdepth, int pathWatch) {
        // Each call replaces the combo models, so whatever the user had selected before is lost.
        setComboValues(ioTovCombo, ChangeTargetPortParamData.IOTOV_MIN,
            ChangeTargetPortParamData.IOTOV_MAX, iotov);
        setComboValues(qDepthCombo, ChangeTargetPortParamData.QDEPTH_MIN,
            ChangeTargetPortParamData.QDEPTH_MAX, qdepth);
        setComboValues(pathWatchCombo, ChangeTargetPortParamData.PBW_MIN,
            ChangeTargetPortParamData.PBW_MAX, pathWatch);
    }

    public int getIOTOV() {
        return getComboValue(ioTovCombo);
    }

    public int getQDepth() {
        return getComboValue(qDepthCombo);
    }

    public int getPathWatch() {
        return getComboValue(pathWatchCombo);
    }

    /**
     * The combo lists min..max; a value outside that range (-1 for unmatched) puts the unmatch
     * symbol first and selects it.
     */
    private void setComboValues(JComboBox combo, int min, int max, int value) {
        DefaultComboBoxModel model = new DefaultComboBoxModel();
        // For example, with min 1, max 3 and value -1, the model is [unmatch, 1, 2, 3] and index
        // 0, the unmatch symbol, is selected. With value 2 the model is [1, 2, 3]; index 0 is
        // selected first and then the Integer 2, found through equals.
        if (value < min || value > max) {
            model.addElement(LocalGuidance.TEXT_UNMATCHCYMBOL.getText());
        }
        for (int i = min; i <= max; i++) {
            model.addElement(new Integer(i));
        }
        combo.setModel(model);
        combo.setSelectedIndex(0);
        if (min <= value && value <= max) {
            combo.setSelectedItem(new Integer(value));
        }
    }

    private int getComboValue(JComboBox combo) {
        Object item = combo.getSelectedItem();
        int value = -1;
        // Anything that is not an Integer, meaning the unmatch symbol or no selection, reads as
        // -1.
        if (item instanceof Integer) {
            value = ((Integer) item).intValue();
        }
        return value;
    }

    private void initializePanel() {

        ioTovCombo = new JComboBox();
        qDepthCombo = new JComboBox();
        pathWatchCombo = new JComboBox();
        // The defaults are used until setInitializedValues is called with the ports' current
        // values.
        setInitializedValues(ChangeTargetPortParamData.IOTOV_DEFAULT,
            ChangeTargetPortParamData.QDEPTH_DEFAULT, ChangeTargetPortParamData.PBW_DEFAULT);

        String ID = LocalGuidance.BUTTON_OK.getItemID();
        AbstractAction aa = new AbstractAction(ID) {

            public void actionPerformed(ActionEvent e) {
                putLog(KEY_NAME, "[" + KEY_NAME + "] onClick Apply.");
                onClickApply();
            }

        };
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

    private JPanel createEntryPanel(JComboBox combo, boolean seconds) {
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout(4, 4));
        panel.setOpaque(false);
        panel.add(combo, BorderLayout.WEST);
        // Only the I/O TOV and path watch entries get the seconds label; queue depth is shown
        // without a unit.
        if (seconds) {
            JLabel unit = new JLabel(LocalGuidance.TEXT_UNITSECONDS.getText());
            unit.setFont(RJComFont.labelFont);
            panel.add(unit, BorderLayout.CENTER);
        }
        return panel;
    }

    private void buildPanelLayout() {

        String title = LocalGuidance.TITLE_CHANGEWWNPARAMETER.getItemID();
        RJcDlgMainTitlePanel mainTitlePanel = new RJcDlgMainTitlePanel();
        mainTitlePanel.setMainTitle(title);

        RJcListPanel listPanel = new RJcListPanel();
        listPanel.addEntry(LocalGuidance.TEXT_QDEPTH.getText(), createEntryPanel(qDepthCombo, false));
        listPanel.addEntry(LocalGuidance.TEXT_IOTOV.getText(), createEntryPanel(ioTovCombo, true));
        listPanel.addEntry(LocalGuidance.TEXT_PATHBLOCKADEWATCH.getText(), createEntryPanel(pathWatchCombo, true));

        JPanel controlPanel = new JPanel();
        controlPanel.setLayout(new BorderLayout(4, 4));
        controlPanel.setOpaque(false);
        controlPanel.add(listPanel, BorderLayout.NORTH);

        JPanel panel = new JPanel();
        // One row with as many columns as needed, so OK and Cancel get equal widths.
        panel.setLayout(new GridLayout(1, 0, 4, 4));
        panel.setOpaque(false);
        panel.add(this.applyButton);
        panel.add(this.cancelButton);

        Border border = BorderFactory.createEmptyBorder(4, 4, 4, 4);
        JPanel bottomButtonPanel = new JPanel();
        bottomButtonPanel.setLayout(new BorderLayout(4, 4));
        bottomButtonPanel.setOpaque(false);
        bottomButtonPanel.setBorder(border);
        bottomButtonPanel.add(panel, BorderLayout.EAST);

        this.setLayout(new BorderLayout(4, 4));
        this.add(mainTitlePanel, BorderLayout.NORTH);
        this.add(controlPanel, BorderLayout.CENTER);
        this.add(bottomButtonPanel, BorderLayout.SOUTH);
    }

    /**
     * 「実行」ボタン動作をおこないます.
     */
    final void onClickApply() {
        // The status is set before the dialog closes, so a caller that waits for the close sees
        // APPLY_STATUS.
        this.setDialogStatus(DialogContentsPanel.APPLY_STATUS);
        closeContentDialog();
    }

    /**
     * 「キャンセル」ボタン動作をおこないます.
     */
    final void onClickCancel() {
        closeContentDialog();
    }
}
