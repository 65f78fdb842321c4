/*
 * Extends the performance chart with a control row above it, holding the Y axis combo, a detail
 * item combo and a comparison check box; all three are created disabled. Each drawScale call
 * rebuilds the X axis title first. The title comes from the selected detail item and the
 * monitoring interval, or from the selected row name when the check box is enabled and ticked.
 * getXAxisTitle returns that cached title. Detail combo changes enable or disable the check box
 * according to perfComboIndex and the number of selected rows.
 */
package lanvivan.client.monitor.performance.ldev;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaComboItemListener;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.com.RJHihExComboBox;
import lanvivan.client.monitor.performance.RJHihPerfChartAxisComboBox;
import lanvivan.client.monitor.performance.RJHihPerfChartPanel;
import lanvivan.client.monitor.performance.RJHihPerfTablePanel;

public class RJHihLdChartPanel extends RJHihPerfChartPanel implements RJHihDef {
	// P.P.のコンボ選択肢
	public static final String[] DetailItemsIO = {
			"LDEV/DetailComboItemIORate",
			"LDEV/DetailComboItemRead",
			"LDEV/DetailComboItemWrite",
			"LDEV/DetailComboItemReadHit",
			"LDEV/DetailComboItemWriteHit",
			"LDEV/DetailComboItemBackTrans" };
	/**
	 * Guide text keys for detail items with MB units: four entries, against the six I/O keys that
	 * createExtraPanel installs in the detail combo.
	 */
	public static final String[] DetailItemsMB = {
			"LDEV/DetailComboItemTransRate",
			"LDEV/DetailComboItemReadHit",
			"LDEV/DetailComboItemWriteHit",
			"LDEV/DetailComboItemBackTrans" };
	/**
	 * Compared both with perfComboIndex and with the detail item index. In mode 0 the check box
	 * can only be enabled, while in mode 1 item 0 forces it off.
	 */
	public static final int COMBO_INDEX_CHECK_DISEABLED = 0;

	private JCheckBox detailCheck = null;
	private RJHihExComboBox detailCombo = null;
	/**
	 * Read by detailComboItemChanged, which acts only on 0 and 1; any other value leaves the check
	 * box unchanged.
	 */
	private int perfComboIndex = 0;
	private RJHihPerfTablePanel tablepanel = null;
	/**
	 * Rebuilt on each drawScale call and returned unchanged by getXAxisTitle.
	 */
	private String axisXTitle = null;
	private String axisYTitle = null;

	public RJHihLdChartPanel(RJHihPerfTablePanel tablepanel) {
		super();

		this.tablepanel = tablepanel;

		// The control row is added at BorderLayout.NORTH of this panel.
		createExtraPanel();
	}

	public void init(RJHihDataSupplier supplier) {
		super.init(supplier);
	}

	private void createExtraPanel() {
		// コントロールパネルを生成する。
		JPanel panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		panel.setBorder(BorderFactory.createEmptyBorder(0, 4, 4, 4));
		panel.setOpaque(false);

		JLabel labelAxisX = new JLabel(RJcGuide.text("LDEV/XAXISLABEL"));
		labelAxisX.setFont(RJcConst.boldFont);
		RJHihPerfChartAxisComboBox combo = new RJHihPerfChartAxisComboBox();
		combo.setName("LDEV/AxisYComboBox");


		combo.setItems(defaultYAxisTable, this);
		// Shows up to 11 Y axis entries before the list scrolls.
		combo.setMaximumRowCount(11);
		combo.setEnabled(false);
		setAxisYComboBox(combo);

		JLabel dummyLabel = new JLabel();

		detailCombo = new RJHihExComboBox();
		detailCombo.setFont(RJcConst.normalFont);
		detailCombo.setEnabled(false);
		detailCombo.setName("LDEV/DetailCombo");
		detailCombo.setHorizontalAlignment(JTextField.LEFT);
		// Each item change reaches detailComboItemChanged with the new index.
		detailCombo.setItems(
				DetailItemsIO,
				new RJaComboItemListener() {
					public void comboItemStateChanged(int index) {
						detailComboItemChanged(index);
					}
				});

		detailCheck = new JCheckBox(RJcGuide.text("LDEV/DETAILCHECK"));
		detailCheck.setOpaque(false);
		detailCheck.setEnabled(false);
		detailCheck.setPreferredSize(new Dimension(100, 24));
		detailCheck.setName("LDEV/DetailCheck");

		// 配置する。
		panel.add(
				labelAxisX,
				new GridBagConstraints(
						0, 0, 1, 1, 0.0d, 0.0d,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 4), 0, 0));

		panel.add(
				combo,
				new GridBagConstraints(
						1, 0, 1, 1, 0.0d, 0.0d,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));

		// The empty label in column 2 takes all spare width (weightx 1.0), which pushes the check
		// box to the right edge of the row.
		panel.add(
				dummyLabel,
				new GridBagConstraints(
						2, 0, 1, 1, 1.0d, 0.0d,
						GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
						new Insets(0, 0, 0, 0), 0, 0));

		panel.add(
				detailCheck,
				new GridBagConstraints(
						3, 0, 1, 1, 0.0d, 0.0d,
						GridBagConstraints.CENTER, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));

		add(panel, BorderLayout.NORTH);
	}

	public void drawScale(RJHihChartData rjihcd) {
		// The title is computed before super.drawScale, so any getXAxisTitle call during drawing
		// sees the new value.
		axisXTitle = createXAxisTitle();
		super.drawScale(rjihcd);
	}

	/*
	 * タイトルと比較期間のLDEV名を表示するためのメソッド
	 * （CheckBoxChangeが選択されたときにタイトルを呼んでくれる)
	 */
	private String createXAxisTitle() {
		// Fills the guide pattern with the selected detail item text and the monitoring interval,
		// in that order.
		String strMsg = new MessageFormat(RJcGuide.text("LDEV/AxisXLabel"))
		//								  {x軸の単位, インターバル}
												.format(new String[]{detailCombo.getSelectedItem().toString(),
												 String.valueOf(supplier.getMonitoringInfo().getIntervalTime())});
		// When comparing, the title becomes the selected row name, two spaces, then the item. For
		// example, row LDEV-A with item IO Rate gives "LDEV-A  IO Rate".
		if (      			  	 detailCombo != null
							&& detailCheck.isEnabled()
							&& detailCheck.isSelected()         ) {

			// 比較期間のとき
			// ラベル変更：LDEV名（表示中）　単位
			strMsg = new StringBuffer().
								append(getSelectedName(tablepanel.getDataModel())).
								append("  ").
								append(detailCombo.getSelectedItem().toString()).toString();
		}

		return strMsg;
	}

	protected String getXAxisTitle(RJHihChartData rjihd) {
		return axisXTitle;
	}

	public void detailComboItemChanged(int item) {
		// In mode 0, exactly one selected row and any item other than -1 enable the check box;
		// nothing in this branch disables it.
		if (perfComboIndex == COMBO_INDEX_CHECK_DISEABLED) {
			// 比較期間のチェックボックスの制御 （IOを対象にする）

			if        (    selectedRowCount == 1
							 && item != -1 ) {
				// 行数が１で、選択があればチェックボックス可
				detailCheck.setEnabled(true);
			}
		}
		else if (perfComboIndex == 1) {
			// 条件１：行数が１で、not(ZERO_ROW or 空白)ならば チェックボックス可
			if        (		 selectedRowCount == 1
					&& item != 0
					&& item != -1  ) {
				// With one selected row, item 1 or higher enables the check box. With two selected
				// rows and item 3, it is left as it was.
				detailCheck.setEnabled(true);
			}
			// 条件２：ZERO_ROWが選択されたら、フラグにかかわらずfalse
			if (item == COMBO_INDEX_CHECK_DISEABLED) {
				detailCheck.setEnabled(false);
			}
		}
	}

	public RJHihExComboBox getDetailComboBox() {
		return detailCombo;
	}

	public JCheckBox getDetailCheckBox() {
		return detailCheck;
	}

	/**
	 * Decides which branch detailComboItemChanged takes; RJHihLdBoxElement also reads it through
	 * getPerfComboIndex when defining a new table model.
	 */
	public void setPerfComboIndex(int index) {
		perfComboIndex = index;
	}

	public int getPerfComboIndex() {
		return perfComboIndex;
	}
}
