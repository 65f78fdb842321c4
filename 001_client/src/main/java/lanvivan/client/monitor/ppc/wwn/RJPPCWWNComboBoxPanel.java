package lanvivan.client.monitor.ppc.wwn;

import java.awt.BorderLayout;

import javax.swing.JLabel;

import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaComboItemListener;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDefP;
import lanvivan.client.monitor.com.RJHihPanel;
import lanvivan.client.monitor.performance.RJHihPerfComboBox;

/**
 * Top of the WWN list: the combo box that chooses the unit (IO/s or MB/s) of the rates shown.
 */
public class RJPPCWWNComboBoxPanel extends RJHihPanel implements RJHihDefP {
	private BorderLayout thisLayout = new BorderLayout();
	public RJPPCWWNTabPanel m_DlgMainPanel = null;

	private RJHihPerfComboBox comboBox = new RJHihPerfComboBox();

	public RJPPCWWNComboBoxPanel() {
		this(null, null);
	}

	public RJPPCWWNComboBoxPanel(RJHihDataSupplier supplier, RJPPCWWNTabPanel tabPanel) {
		super(supplier);
		m_DlgMainPanel = tabPanel;
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void jbInit() throws Exception {
		setLayout(thisLayout);
		thisLayout.setHgap(8);

		JLabel label = new JLabel(RJcGuide.text("PPCSet/PPCSET_PORTCOMBO_LABEL"));
		label.setFont(RJcConst.boldFont);
		comboBox.setFont(RJcConst.normalFont);
		// The unit change shows the list of the selected tree node again, with the same filter.
		comboBox.setItems(PPC_IOMB_COMBOITEMS, MODE_COMBO_IOPS, new RJaComboItemListener() {
			public void comboItemStateChanged(int index) {
				if (m_DlgMainPanel != null && m_DlgMainPanel.getWWNTree() != null) {
					m_DlgMainPanel.listComboBoxChanged(m_DlgMainPanel.prioComboSelectedIndex);
				}
			}
		});

		add(label, BorderLayout.WEST);
		add(comboBox, BorderLayout.CENTER);
	}

	public RJHihPerfComboBox GetComboBox() {
		return comboBox;
	}
}
