/*
 * A label and progress bar, hidden by default, that init shows only while the supplier reports a
 * quick format in progress.
 */
package lanvivan.client.cvs.com;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.cvs.data.RJCVSDataSupplier;
import lanvivan.common.Robj_interface_CVSgetPreQuickFormatProgInfo;

/**
 * CVS画面のタイトル右に表示するクイックフォーマット中の表示
 */
public class RJCVSQFProgPanel extends JPanel implements RJCVSMacro {

	private RJCVSDataSupplier supplier;

	private JLabel label = new JLabel(RJcGuide.text("CVS/DoingQF"));

	private JProgressBar progress = new JProgressBar(0, 100);

	public RJCVSQFProgPanel(RJCVSDataSupplier supplier) {
		// Four pixels of horizontal gap between the label and the bar on its right.
		super(new BorderLayout(4, 0));
		this.supplier = supplier;
		label.setFont(RJComFont.labelFont);
		progress.setStringPainted(true);
		add(label, BorderLayout.CENTER);
		add(progress, BorderLayout.EAST);
		setOpaque(false);
		// Stays hidden until init finds a quick format running.
		setVisible(false);
	}

	/**
	 * クイックフォーマットの進捗を取得して表示する
	 */
	public void init() {
		boolean bShow = false;
		// A failed query (nonzero code) leaves the panel hidden.
		if (((Integer)supplier.getQFProgInf(true).get(0)).intValue() == 0) {
			Robj_interface_CVSgetPreQuickFormatProgInfo info = supplier.getDataControl().getPreQuickFormatProgInfoData();
			// フラグ1がクイックフォーマット中
			if (info.getIQFormatFlag() == 1) {
				progress.setValue(info.getIProg());
				bShow = true;
			}
		}
		// Each call sets visibility again, so a finished quick format hides the panel on the next
		// init.
		setVisible(bShow);
	}
}
