/*
 * Builds the WWN tab centre by putting the north panel (the WWN list) in the middle and the south
 * panel (the threshold) below, creating the south one first. It forwards show and getter calls to
 * them. SetApplyData turns the subsystem-threshold controls into a single supplier request.
 */
package lanvivan.client.monitor.ppc.wwn;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDefP;
import lanvivan.client.monitor.com.RJHihPanel;
import lanvivan.client.monitor.performance.RJHihPerfComboBox;
import lanvivan.client.monitor.ppc.utl.RJPPCTextField;

/**
 * Centre of the WWN tab: the WWN list (north panel) over the threshold of the whole subsystem
 * (south panel).
 */
public class RJPPCWWNCenterPanel extends RJHihPanel implements RJHihDefP {
	private BorderLayout thisLayout = new BorderLayout();
	public RJPPCWWNTabPanel m_DlgMainPanel = null;

	private RJPPCWWNNorthPanel northPanel = null;
	private RJPPCWWNSouthPanel southPanel = null;

	/**
	 * These are the on/off and unit codes passed to ChgPPCWWNPriorityInfoAll; the unit is mapped
	 * from the combo box index below rather than passed as it is.
	 */
	private static final int ALLTHRE_ENABLE = 1;
	private static final int ALLTHRE_DISABLE = 0;
	private static final int ALLTHRE_MODE_IOPS = 1;
	private static final int ALLTHRE_MODE_MBPS = 2;

	public RJPPCWWNCenterPanel() {
		this(null, null);
	}

	public RJPPCWWNCenterPanel(RJHihDataSupplier supplier, RJPPCWWNTabPanel tabPanel) {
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
		thisLayout.setVgap(4);
		setBackground(RJcGuide.color("COMMON/PanelBgClr"));

		southPanel = new RJPPCWWNSouthPanel(supplier, m_DlgMainPanel);
		northPanel = new RJPPCWWNNorthPanel(supplier, m_DlgMainPanel);
		northPanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

		add(northPanel, BorderLayout.CENTER);
		add(southPanel, BorderLayout.SOUTH);
	}

	public boolean showPanel(boolean flag) {
		boolean ret = northPanel.showPanel(flag);
		southPanel.showPanel(flag);
		return ret;
	}

	/**
	 * Queues the threshold of the whole subsystem when the user changed it. An empty value with
	 * the threshold on is refused with message 5068.
	 */
	public boolean SetApplyData() {
		JCheckBox checkBox = GetCheckBox();
		String text = GetEditBox().getText();
		// The empty check comes before the changed-flag check, so a ticked box with no value is
		// refused even when the user changed nothing.
		if (checkBox.isSelected() && text.length() == 0) {
			m_DlgMainPanel.MsgBox(ERR_CODE_5068, MSG_DLG_MODE_YES);
			return false;
		}
		// When no user change is flagged, nothing is sent and the method still returns true.
		if (m_DlgMainPanel.m_bAllCheckBoxChangedFlag) {
			if (checkBox.isSelected()) {
				// Any index other than the IOPS one maps to the MB/s mode.
				int mode = (GetAllThreComboBox().getSelectedIndex() == MODE_COMBO_IOPS) ? ALLTHRE_MODE_IOPS : ALLTHRE_MODE_MBPS;
				// getValue gives the whole number in IOPS format, or the MiB/s text times 1024
				// rounded half-up in decimal format; for example, "2.25" sends 2304.
				supplier.ChgPPCWWNPriorityInfoAll(ALLTHRE_ENABLE, mode, ((RJPPCTextField) GetEditBox()).getValue());
			} else {
				// Turning the threshold off sends the IOPS mode with a zero value.
				supplier.ChgPPCWWNPriorityInfoAll(ALLTHRE_DISABLE, ALLTHRE_MODE_IOPS, 0);
			}
		}
		return true;
	}

	public RJHihPerfComboBox GetComboBox() {
		return northPanel.GetComboBox();
	}

	public RJPPCWWNTablePanel GetTable() {
		return northPanel.GetTable();
	}

	public RJPPCWWNNorthPanel GetNorthMainPanel() {
		return northPanel;
	}

	public JCheckBox GetCheckBox() {
		return southPanel.GetCheckBox();
	}

	public JTextField GetEditBox() {
		return southPanel.GetEditBox();
	}

	public RJHihPerfComboBox GetAllThreComboBox() {
		return southPanel.GetAllThreComboBox();
	}

	public RJPPCWWNAllThresholdPanel GetAllThrePanel() {
		return southPanel.GetAllThrePanel();
	}
}
