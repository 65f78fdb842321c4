/*
 * Builds a two-column GridBag form, one row per call: a label panel in column 0 and the component,
 * wrapped in a cushion panel, in column 1. Call completed after the last row; it pushes the rows
 * up with a stretching filler unless some row already takes the spare height.
 */
package lanvivan.client.email;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;

import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcLabelPanel;
import lanvivan.client.com.RJcPanel;

/**
 * ラベルと入力部品を1行ずつ並べるパネル (メール通知設定用)
 */
public class RJEmailListPanel extends RJcPanel {

	private int index = 0;
	/**
	 * A negative value leaves each label panel at its own width.
	 */
	private int minLabelSize = -1;
	private JLabel dmyLabel = new JLabel();
	/** 縦に伸びる行を持つ */
	private boolean filled = false;

	public RJEmailListPanel() {
		setLayout(new GridBagLayout());
		setOpaque(false);
	}

	public void setMinLabelWidth(int minSize) {
		minLabelSize = minSize;
	}

	/**
	 * 行を追加する
	 */
	public void addEntry(String label, JComponent comp) {
		addEntry(label, comp, 0.0, GridBagConstraints.HORIZONTAL);
	}

	/**
	 * 残りの高さを使う行 (一覧表など) を追加する
	 */
	public void addEntry2(String label, JComponent comp) {
		filled = true;
		addEntry(label, comp, 0.1, GridBagConstraints.BOTH);
	}

	private void addEntry(String label, JComponent comp, double weighty, int fill) {
		RJcLabelPanel labelPanel = new RJcLabelPanel(label);
		if (minLabelSize >= 0) labelPanel.setMinLabelWidth(minLabelSize);
		// Rows after the first get a 4 px top gap, so row 0 sits flush with the panel top.
		int top = (index == 0) ? 0 : 4;
		add(labelPanel, new GridBagConstraints(0, index, 1, 1, 0.0, weighty,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(top, 0, 0, 0), 0, 0));
		add(new RJcCushionPanel(comp), new GridBagConstraints(1, index, 1, 1, 0.1, weighty,
				GridBagConstraints.CENTER, fill, new Insets(top, 4, 0, 0), 0, 0));
		index++;
	}

	/**
	 * 最後の行の後に呼ぶ (縦に伸びる行が無ければ余白で行を上に詰める)
	 */
	public void completed() {
		if (!filled) {
			// The filler's weighty of 0.1 takes all the spare height, because every other row has
			// weighty 0.
			add(dmyLabel, new GridBagConstraints(0, index, 1, 1, 0.0, 0.1,
					GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		}
	}
}
