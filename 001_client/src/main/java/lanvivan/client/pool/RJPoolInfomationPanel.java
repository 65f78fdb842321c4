/*
 * Read-only summary panel showing nine label/value rows inside a titled line border, filled by
 * setElement from an RJPoolPoolElement. The constructor lays out rows in order through
 * addCenterPanel, which advances a shared row counter, then adds a filler row that absorbs spare
 * height. setElement clears every value, returns early for null, and otherwise writes each value.
 * setModifyFont italicizes values for new or deleted pools, or for the item the element reports as
 * modified. Status and usage texts are chosen by resource key from element flags and thresholds,
 * and numbers are formatted through info with MessageFormat.
 */
package lanvivan.client.pool;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcPanel;

/**
 * プール情報パネルクラス。
 */
public class RJPoolInfomationPanel extends RJcPanel
                                   implements RJPoolGuideDef {

    /** ラベルの幅 */
    private static final int LABEL_WIDTH = 112;
    /** ラベルの高さ */
    private static final int LABEL_HIGHT  = 20;

    /** ステータス等表示用の中央パネル */
    private JPanel centerPanel = new JPanel(new GridBagLayout());
    /** プールID */
    private JLabel poolIdField = null;
    /** ステータス */
    private JLabel statusField = null;
    /** プール容量 */
    private JLabel totalCapaField = null;
    /** 使用容量 */
    private JLabel usedCapaField = null;
    /** 使用率 */
    private JLabel usedPercentField = null;
    /** 閾値1 */
    private JLabel thresholdField = null;
    /** 閾値2 */
    private JLabel threshold2Field = null;
    /** プール属性 */
    private JLabel attributeField = null;
    /** 所属CLPR */
    private JLabel clprField = null;

    /** 現在のコンポーネントの行位置を管理するインデックス番号 */
    private int compIndex = 0;
    /** プール情報 */
    private RJPoolPoolElement element = null;

    /**
     * コンストラクタ。
     */
    public RJPoolInfomationPanel() {
        // The border colour and the title colour come from the same key as the title text.
        String title = RJcGuide.text("Pool/InfoTitleLbl");
        Color color = RJcGuide.color("Pool/InfoTitleLbl");
        TitledBorder b = new TitledBorder(BorderFactory.createLineBorder(color, 2), title);
        b.setTitleColor(color);
        b.setTitleFont(RJcConst.boldFont);
        setBorder(b);

        setDebugGraphicsOptions(0);
        setLayout(new BorderLayout());
        setOpaque(false);
        // Insets the rows 16 px on the left, 8 px at the bottom and 4 px on the right, inside the
        // titled border.
        Border eb = BorderFactory.createEmptyBorder(0, 16, 8, 4);
        centerPanel.setBorder(eb);
        centerPanel.setOpaque(false);

        JLabel poolIdLabel = createLabel("Pool/InfoPoolIdLbl");
        JLabel statusLabel = createLabel("Pool/InfoStatusLbl");
        JLabel totalCapaLabel = createLabel("Pool/InfoTotalCapacityLbl");
        JLabel usedCapaLabel = createLabel("Pool/InfoUsedCapacityLbl");
        JLabel usedPecentLabel = createLabel("Pool/InfoUsedPercentLbl");
        JLabel thresholdLabel = createLabel("Pool/InfoThresholdLbl");
        JLabel threshold2Label = createLabel("Pool/InfoThreshold2Lbl");
        JLabel attributeLabel = createLabel("Pool/InfoAttributeLbl");
        JLabel clprLabel = createLabel("Pool/InfoClprLbl");

        poolIdField = createField("Pool/InfoPoolIdField");
        statusField = createField("Pool/InfoStatusField");
        totalCapaField = createField("Pool/InfoTotalCapacityField");
        usedCapaField = createField("Pool/InfoUsedCapacityField");
        usedPercentField = createField("Pool/InfoUsedPercentField");
        thresholdField = createField("Pool/InfoThresholdField");
        threshold2Field = createField("Pool/InfoThreshold2Field");
        attributeField = createField("Pool/InfoAttributeField");
        clprField = createField("Pool/InfoClprField");

        // The order of the addCenterPanel calls below fixes the row order, because each call uses
        // compIndex and then increments it.
        add(centerPanel, BorderLayout.CENTER);
        addCenterPanel(poolIdLabel, poolIdField);
        addCenterPanel(statusLabel, statusField);
        addCenterPanel(totalCapaLabel, totalCapaField);
        addCenterPanel(usedCapaLabel, usedCapaField);
        addCenterPanel(usedPecentLabel, usedPercentField);
        addCenterPanel(thresholdLabel, thresholdField);
        addCenterPanel(threshold2Label, threshold2Field);
        addCenterPanel(attributeLabel, attributeField);
        addCenterPanel(clprLabel, clprField);

        // Filler after the last row (compIndex is 9 here). It spans all three columns with weighty
        // 0.1, so it takes the extra height and keeps the rows packed at the top.
        JLabel p = new JLabel();
        centerPanel.add(p,
             new GridBagConstraints(0, compIndex, 3, 1, 0.1, 0.1
                                  , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
                                  , new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * ラベル項目を作成する。
     * @param label リソースキー
     * @return 項目ラベル
     */
    private JLabel createLabel(String label) {
        // The fixed 112x20 preferred and minimum size keeps the name column the same width in
        // every row.
        JLabel l = new JLabel(RJcGuide.text(label));
        l.setForeground(RJcGuide.color(label));
        Dimension size = new Dimension(LABEL_WIDTH, LABEL_HIGHT);
        l.setPreferredSize(size);
        l.setMinimumSize(size);
        l.setFont(RJcConst.boldFont);
        return l;
    }

    /**
     * フィールド項目を作成する。
     * @param color リソースキー
     * @return フィールド
     */
    private JLabel createField(String color) {
        // Only the colour comes from the key; the text stays empty until setElement fills it.
        JLabel l = new JLabel();
        l.setForeground(RJcGuide.color(color));
        Dimension size = new Dimension(LABEL_WIDTH, LABEL_HIGHT);
        l.setPreferredSize(size);
        l.setMinimumSize(size);
        l.setFont(RJcConst.boldFont);
        return l;
    }

    /**
     * 中央パネルの項目を設定する。
     * @param label 項目名ラベル
     * @param field 項目ラベル
     */
    private void addCenterPanel(JLabel label, JLabel field) {
        // A new delimiter is created per row because a Swing component can have only one parent.
        JLabel delimiter = new JLabel(RJcGuide.text("Pool/InfoDlmLbl"));
        delimiter.setForeground(RJcGuide.color("Pool/InfoDlmLbl"));
        delimiter.setFont(RJcConst.boldFont);

        // Columns are name, delimiter and value; only the value column has weightx, so it alone
        // stretches.
        centerPanel.add(label,
                        new GridBagConstraints(0, compIndex, 1, 1, 0.0, 0.0
                                             , GridBagConstraints.CENTER, GridBagConstraints.NONE
                                             , new Insets(0, 0, 0, 0), 0, 0));
        centerPanel.add(delimiter,
                        new GridBagConstraints(1, compIndex, 1, 1, 0.0, 0.0
                                             , GridBagConstraints.CENTER, GridBagConstraints.NONE
                                             , new Insets(0, 0, 0, 0), 0, 0));
        centerPanel.add(field,
                        new GridBagConstraints(2, compIndex, 1, 1, 0.1, 0.0
                                             , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL
                                             , new Insets(0, 4, 0, 0), 0, 0));
        // The next call places its components one row lower.
        compIndex ++;
    }

    /**
     * プール情報を設定して、パネルを表示する。
     * @param element プール要素
     */
    public void setElement(RJPoolPoolElement element) {
        this.element = element;

        // パネルの初期化
        initField(poolIdField);
        // Each value is cleared before any check on element, so a null element leaves blank fields
        // in plain bold, and italics from an earlier element are removed.
        initField(statusField);
        initField(totalCapaField);
        initField(usedCapaField);
        initField(usedPercentField);
        initField(thresholdField);
        initField(threshold2Field);
        initField(attributeField);
        initField(clprField);

        if (element == null) {
            return;
        }
        // プールID
        poolIdField.setText(element.getName());
        setModifyFont(poolIdField);
        // ステータス
        String status;
        // Precedence: blocked beats warning, warning beats normal, and isModifyBlocked overrides
        // all three.
        status = "Pool/InfoStatusNormal";
        if (element.isBlocked()) {
            status = "Pool/InfoStatusBlocked";
        } else if (element.isTopVOLWarning()) {
            status = "Pool/InfoStatusWarning";
        }
        if (element.isModifyBlocked()) {
            status = "Pool/InfoStatusBlockedNormal";
        }
        statusField.setText(RJcGuide.text(status));
        setModifyFont(statusField, element.isModifyBlocked());

        // プール容量
        totalCapaField.setText(element.toCapacityString());
        setModifyFont(totalCapaField, element.isModifyPoolVolCount());
        // 使用容量
        usedCapaField.setText(element.toUsedString());
        setModifyFont(usedCapaField);
        // 使用率
        int threshold = element.getThreshold();
        int threshold2 = element.getThreshold2();
        int usedPercent = element.getUsedPercent();
        String iusedPercent = "Pool/InfoUsedPercentNormal";
        int limit = threshold;
        // For kind 2 the warning limit is the lower of the two thresholds. Example: threshold 80,
        // threshold2 70 and usage 75 gives a warning; kind 1 with the same numbers uses 80 and
        // stays normal.
        if (element.getPoolKind() == 2) {
            limit = threshold < threshold2 ? threshold : threshold2;
        }
        if (usedPercent >= limit) {
            iusedPercent = "Pool/InfoUsedPercentWarning";
        }
        // At 100% or more the error key replaces the warning key, whatever the thresholds are.
        if (usedPercent >= 100) {
            iusedPercent = "Pool/InfoUsedPercentError";
        }
        usedPercentField.setText(info(iusedPercent, usedPercent));
        setModifyFont(usedPercentField, element.isModifyPoolVolCount());

        // 閾値1
        thresholdField.setText(info("Pool/InfoThreshold", threshold));
        setModifyFont(thresholdField, element.isModifyThreshold());

        // 閾値2
        if (element.getPoolKind() == 1) {
            // Kind 1 shows fixed text here instead of a second threshold number.
            threshold2Field.setText(RJcGuide.text("Pool/InfoThreshold2None"));
        } else {
            threshold2Field.setText(info("Pool/InfoThreshold2", threshold2));
        }
        setModifyFont(threshold2Field);

        // 属性
        String kind = null;
        // Pool kinds other than 1 and 2 show an empty attribute.
        switch (element.getPoolKind()) {
        case 1:
            kind = RJcGuide.text("Pool/InfoAttrQuickShadow");
            break;
        case 2:
            kind = RJcGuide.text("Pool/InfoAttrAOU");
            break;
        default:
            kind = "";
        }
        attributeField.setText(kind);
        setModifyFont(attributeField, element.isModifyPoolKind());

        // 所属CLPR
        String clpr = element.toClprString();
        // A null or empty string leaves the field blank from initField; the tooltip shows the full
        // text if it does not fit the 112 px field.
        if (clpr != null && clpr.length() > 0) {
            clprField.setText(clpr);
            clprField.setToolTipText(clpr);
        }
        setModifyFont(clprField);
    }

    /**
     * フィールドを初期化する。（ゴミ削除）
     * @param l JLabel
     */
    private void initField(JLabel l) {
        // Resetting to the bold base font is what lets setModifyFont add italic without stacking
        // styles across calls.
        l.setText(null);
        l.setToolTipText(null);
        l.setFont(RJcConst.boldFont);
    }

    /**
     * 条件による斜体フォント設定。
     * @param l JLabel
     */
    private void setModifyFont(JLabel l) {
        // Without a condition, italic is applied only for new or deleted pools.
        setModifyFont(l, false);
    }

    /**
     * 条件による斜体フォント設定。
     * element が新規追加、削除か特定条件の場合は斜体にする。
     * @param l JLabel
     * @param cond 斜体設定条件
     */
    private void setModifyFont(JLabel l, boolean cond) {
        // element が新規追加、削除か特定条件の場合は斜体にする
        if (element.isNewPool() || element.isDeletePool() || cond) {
            // Dereferences element; setElement calls this only after its null check.
            Font f = l.getFont();
            // Adds the italic bit to the current style; with the bold base font, BOLD (1) + ITALIC
            // (2) gives 3, which is bold italic.
            l.setFont(f.deriveFont(f.getStyle()+Font.ITALIC));
        }
    }

    /**
     * メッセージフォーマットクラスを使用して、メッセージをフォーマットする。
     * @param key ガイドリソースーキー
     * @param value 値
     * @return String 文字列
     */
    public String info(String key, int value) {
        // The key's text is used as a MessageFormat pattern with value as its only argument; a
        // pattern such as "{0}%" with 80 would give "80%", with digits formatted for the default
        // locale.
        String digest = RJcGuide.text(key);
        Object[] arg = { new Integer(value) };
        MessageFormat format = new MessageFormat(digest);
        return format.format(arg);
    }
}
