/*
 * Builds a three-row form with a pool ID field, a threshold combo and an attribute combo. Each row
 * is a label beside a coloured cushion panel, and the user's choices are written straight back
 * into the RJPoolApplyItem passed to showPanel. Call showPanel before the user interacts, because
 * both change handlers dereference the item field, which starts as null. For an existing pool
 * (non-negative ID) the ID is shown read-only; for a new pool the ID field is unlocked and kind,
 * grain size and threshold defaults are written into the item. Every showPanel call rebuilds the
 * threshold choices from the item's used percentage, so no offered value is at or below current
 * usage.
 */
package lanvivan.client.pool;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import lanvivan.client.com.RJcComboAdapter;
import lanvivan.client.com.RJcComboBoxModel;
import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcLabelPanel;
import lanvivan.client.com.RJcPanel;

/**
 *  プール設定ダイアログ情報パネルクラス。
 */
public class RJPoolInfoDialogPanel extends RJcPanel
                                   implements RJPoolGuideDef {

    /**
     * Starts disabled and non-editable (see createPoolIdField); only showPanel, when handed a pool
     * with a negative ID, unlocks it.
     */
    private RJPoolNumberField poolIdField = new RJPoolNumberField(3);
    private RJPoolComboBox thresholdCombo = new RJPoolComboBox();
    /**
     * Model shared by the threshold combo; initThresholdList replaces its items on every showPanel
     * call.
     */
    private RJcComboBoxModel thresholdModel = new RJcComboBoxModel();
    /**
     * Holds the two attributeList entries; nothing in this class enables it, so it changes only
     * through selectAttribute.
     */
    private RJPoolComboBox attributeCombo = new RJPoolComboBox();
    private JButton setButton = null;
    /**
     * The item being edited, mutated in place by the caret and combo handlers; it stays null until
     * the first showPanel call.
     */
    private RJPoolApplyItem item = null;
    /**
     * Copy of the item's ID taken at show time; its sign selects existing-pool or new-pool mode.
     */
    private int poolId;
    /** 属性リスト */
    private String[] attributeList = new String[] { RJcGuide.text("Pool/InfoDialogAttrQs")
                                                  , RJcGuide.text("Pool/InfoDialogAttrAOU")
                                                  };

    public RJPoolInfoDialogPanel() {
        super();
        setLayout(new GridBagLayout());
        setOpaque(false);
        Insets labelInsets = new Insets(2, 0, 2, 2);
        Insets fieldInsets = new Insets(2, 2, 2, 0);

        RJcLabelPanel poolIdLbl = new RJcLabelPanel("Pool/InfoDlgPoolIdLbl");
        RJcCushionPanel poolIdPanel = new RJcCushionPanel(createPoolIdField());
        poolIdPanel.setBackground(RJcGuide.color("Pool/InfoDlgPoolIdPanelBgClr"));
        Dimension size = poolIdPanel.getPreferredSize();
        // Fixes the preferred width at 220 and keeps the computed height, so the ID row is not
        // sized to the narrow three-column field.
        poolIdPanel.setPreferredSize(new Dimension(220, size.height));

        RJcLabelPanel thresholdLbl = new RJcLabelPanel("Pool/InfoDlgThresholdLbl");
        RJcCushionPanel thresholdPanel = new RJcCushionPanel(createThresholdCombo());
        thresholdPanel.setBackground(RJcGuide.color("Pool/InfoDlgThresholdPanelBgClr"));

        RJcLabelPanel attributeLbl = new RJcLabelPanel("Pool/InfoDlgAttrLbl");
        RJcCushionPanel attributePanel = new RJcCushionPanel(createAttributeCombo());
        attributePanel.setBackground(RJcGuide.color("Pool/InfoDlgAttrPanelBgClr"));
        // Labels go in column 0 at natural size and panels in column 1; only the panels have
        // weightx 0.1, so they take all the extra width.
        add(poolIdLbl,
            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                 , GridBagConstraints.CENTER, GridBagConstraints.NONE
                                 , labelInsets, 0, 0));
        add(poolIdPanel,
            new GridBagConstraints(1, 0, 1, 1, 0.1, 0.0
                                 , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
                                 , fieldInsets, 0, 0));
        add(thresholdLbl,
            new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                 , GridBagConstraints.CENTER, GridBagConstraints.NONE
                                 , labelInsets, 0, 0));
        add(thresholdPanel,
            new GridBagConstraints(1, 1, 1, 1, 0.1, 0.0
                                 , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
                                 , fieldInsets, 0, 0));
        add(attributeLbl,
            new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                 , GridBagConstraints.CENTER, GridBagConstraints.NONE
                                 , labelInsets, 0, 0));
        add(attributePanel,
            new GridBagConstraints(1, 2, 1, 1, 0.1, 0.0
                                 , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
                                 , fieldInsets, 0, 0));
    }

    /**
     * プールID設定パネルを表示する。
     * @param poolInfo RJPoolApplyItem
     * @param editKind 編集区分
     */
    public void showPanel(RJPoolApplyItem poolInfo, int editKind) {
        item = poolInfo;
        poolId = poolInfo.getPoolId();
        // A non-negative ID is an existing pool: it is only displayed, and the field stays locked
        // from createPoolIdField; a negative ID means a new pool.
        if (poolId >= 0) {
            poolIdField.setValue(poolId);
        } else {
            poolIdField.setEnabled(true);
            poolIdField.setEditable(true);
            attributeCombo.setEnabled(false);
            // パラメータ設定
            poolInfo.setKind(editKind);
            if (editKind == 1) {
                // クイック・シャドー用
                poolInfo.setGrainSize(1);       // 粒度サイズ =   1
                poolInfo.setThreshold(80);      // 閾値    = 80%
            } else {
                // AOU用
                poolInfo.setGrainSize(168);     // 粒度サイズ = 168
                poolInfo.setThreshold(70);      // 閾値    = 70%
            }
        }
        // Runs in both modes, so the threshold list always reflects the item's current usage.
        initThresholdList(poolInfo, editKind);
    }

    /**
     * 閾値コンボボックスを初期化する。
     * @param poolInfo RJPoolApplyItem
     * @param editKind 編集区分
     */
    private void initThresholdList(RJPoolApplyItem poolInfo, int editKind) {
        // The smallest threshold offered and, through offset, the step between choices.
        int minVal = 5; // select min vol
        int offset = 5; // list select yffset

        // 現在の使用閾率
        int usePercent = poolInfo.getUsedPercent();

        // クイック・シャドーの場合は閾値は20%以上とする
        if (editKind == 1) {
            // The existing comment's examples show the rounding; as a rule, the result is always
            // strictly greater than usePercent, even when usage is already a multiple of 5.
            minVal = 20;
        }

        // usePercent + offset を offset で切り上げる
        //   例） usePercent: 35 -> (35+5)/5*5 = 40/5*5 = 8*5 = 40
        //        usePercent: 36 -> (36+5)/5*5 = 41/5*5 = 8*5 = 40
        //        usePercent: 40 -> (40+5)/5*5 = 45/5*5 = 9*5 = 45
        usePercent = (usePercent+offset)/offset*offset;
        // Examples: quick shadow at 10% usage rounds to 15, and max(20, 15) gives 20; 62% usage
        // gives 65 for either kind.
        minVal = Math.max(minVal, usePercent);

        // 設定されている閾値を取得し、最小閾値との大きい方を初期表示の閾値とする
        int threshold = Math.max(minVal, poolInfo.getThreshold());

        ArrayList list = new ArrayList();

        // Offers minVal, minVal+5 … 95. Usage of 95% or more rounds to 100 or above, so the list
        // is empty; usage of 91% leaves only 95.
        for (int val = minVal; val <= 95; val += 5 ) {
            list.add(new Integer(val));
        }
        thresholdModel.setItems(list);
        // Clearing the selection first makes the next selection a change from null, even when the
        // value equals the one selected before.
        thresholdCombo.setSelectedItem(null);
        // Enabled before selecting so the handler's isEnabled guard passes and the initial
        // threshold is written into the item.
        thresholdCombo.setEnabled(true);
        thresholdCombo.setSelectedItem(new Integer(threshold));
    }

    /**
     * プールID入力フィールドのキャレット変更イベント。
     * <p>
     * プールIDが変更されたら OK ボタンを使用可能にして、
     * 入力値を隠し項目にセットします。
     * プールIDが数字以外の場合は未入力状態とします。
     * </p>
     * @param e CaretEvent
     */
    private void poolIdField_caretUpdate(CaretEvent e) {
        // Caret events while the field is disabled (existing pool) leave the item untouched.
        if (poolIdField.isEnabled()) {
            // Reset to -1 first, so when getValue returns null the item is left marked as having
            // no pool ID.
            item.setPoolId(-1);
            // ok button を使用できるための設定
            Integer num = poolIdField.getValue();
            if (num != null) {
                item.setPoolId(num);
            }
        }
    }

    /**
     * 閾値設定コンボボックスの選択ハンドラ。
     * <p>
     * 閾値が選択(変更)されたら、その値を隠し項目にセットします。
     * </p>
     * @param e ItemEvent
     */
    private void thresholdComboSelected(ItemEvent e) {
        // Ignores selection events fired while the combo is still disabled during setup.
        if (thresholdCombo.isEnabled()) {
            Integer num = (Integer)thresholdCombo.getSelectedItem();
            // Writes only on a real change; the item's value is compared as a primitive int.
            if (item.getThreshold() != num.intValue()) {
                item.setThreshold(num);
            }
        }
    }

    /**
     * 作成ボタンを設定する。
     * @param setButton JButton
     */
    public void setSetButton(JButton setButton) {
        this.setButton = setButton;
    }

    private JPanel createPoolIdField() {
        JPanel p = new JPanel(new GridBagLayout());
        p.setOpaque(false);

        // プールID設定
        poolIdField.setEnabled(false);
        poolIdField.setEditable(false);
        // Reacts to every caret move or edit, keeping the item's pool ID in step with the typed
        // text.
        poolIdField.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                poolIdField_caretUpdate(e);
            }
        });
        CommentLabel comment = new CommentLabel(this, "Pool/InfoDlgPoolIdCommentLbl");
        p.add(poolIdField,
            new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0
                                 , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
                                 , new Insets(0, 0, 0, 0), 0, 0));
        p.add(comment,
            new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                 , GridBagConstraints.CENTER, GridBagConstraints.NONE
                                 , new Insets(0, 4, 0, 0), 0, 0));
        return p;
    }

    private JPanel createThresholdCombo() {
        JPanel p = new JPanel(new GridBagLayout());
        p.setOpaque(false);

        // 閾値設定
        thresholdCombo.setModel(thresholdModel);
        // Stays disabled until initThresholdList fills the model, so early selection events are
        // ignored by the handler.
        thresholdCombo.setEnabled(false);
        // The overridden itemStateSelected forwards selection events to thresholdComboSelected.
        thresholdCombo.addItemListener(new RJcComboAdapter() {
            public void itemStateSelected(ItemEvent e) {
                thresholdComboSelected(e);
            }
        });
        p.add(thresholdCombo,
            new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0
                                 , GridBagConstraints.EAST, GridBagConstraints.NONE
                                 , new Insets(0, 0, 0, 0), 0, 0));
        p.add(new CommentLabel(this, "Pool/InfoDlgThresholdCommentLbl"),
            new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                 , GridBagConstraints.CENTER, GridBagConstraints.NONE
                                 , new Insets(0, 4, 0, 0), 0, 0));
        return p;
    }

    private JPanel createAttributeCombo() {
        JPanel p = new JPanel(new GridBagLayout());
        p.setOpaque(false);

        // プール属性
        RJcComboBoxModel comboModel = new RJcComboBoxModel(attributeList);
        attributeCombo.setModel(comboModel);
        // The first attribute entry is the default display until selectAttribute is called.
        attributeCombo.setSelectedItem(attributeList[0]);
        attributeCombo.setEnabled(false);
        p.add(attributeCombo,
              new GridBagConstraints(0, 0, 1, 1, 0.1, 0.0
                                   , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
                                   , new Insets(0, 0, 0, 0), 0, 0));
        // A comment label without a key keeps this row's column layout matching the other rows,
        // which each have a 48x24 comment label.
        p.add(new CommentLabel(this),
              new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                   , GridBagConstraints.CENTER, GridBagConstraints.NONE
                                   , new Insets(0, 4, 0, 0), 0, 0));
        return p;
    }

    /**
     * 属性コンボボックスの項目を選択する。
     * @param selectedIndex 選択位置
     */
    public void selectAttribute(int selectedIndex) {
        // selectedIndex is 1-based: 1 selects the first entry and 2 the second; any other value
        // throws ArrayIndexOutOfBoundsException.
        attributeCombo.setSelectedItem(attributeList[selectedIndex-1]);
    }

    /**
     * コメントラベルクラス。
     */
    static class CommentLabel extends JLabel {

        private final RJPoolInfoDialogPanel owner;

        CommentLabel(RJPoolInfoDialogPanel owner) {
            this(owner, "");
        }

        /**
         * Text and colour are looked up by the same key, and the fixed 48x24 preferred size keeps
         * the comment column the same width in every row.
         */
        CommentLabel(RJPoolInfoDialogPanel owner, String id) {
            super();
            this.owner = owner;
            setText(RJcGuide.text(id));
            setForeground(RJcGuide.color(id));
            Dimension size = new Dimension(48, 24);
            setPreferredSize(size);
        }
    }
}
