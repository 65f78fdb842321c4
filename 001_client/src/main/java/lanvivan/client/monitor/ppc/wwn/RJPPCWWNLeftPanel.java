/*
 * Builds the left part of the WWN tab's south panel, a header above the all-threshold panel,
 * inside a BorderLayout with 8/4 gaps on the common background colour. The getters pass the inner
 * panel's check box, edit box and combo box through, so callers can reach them without knowing
 * about the inner panel.
 */
package lanvivan.client.monitor.ppc.wwn;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcHeaderPanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihPanel;
import lanvivan.client.monitor.performance.RJHihPerfComboBox;

/**
 * Left part of the south panel of the WWN tab: a header above the threshold of the whole
 * subsystem.
 */
public class RJPPCWWNLeftPanel extends RJHihPanel {
	private BorderLayout thisLayout = new BorderLayout();
	public RJPPCWWNTabPanel m_DlgMainPanel = null;

	private RJcHeaderPanel headerPanel = new RJcHeaderPanel(RJcGuide.text("PPCSet/PPCSET_ALLTHRE_HEADER"));

	private RJPPCWWNAllThresholdPanel allThrePanel;

	public RJPPCWWNLeftPanel() {
		// The no-argument form passes a null supplier and a null tab panel on to the inner panel.
		this(null, null);
	}

	public RJPPCWWNLeftPanel(RJHihDataSupplier supplier, RJPPCWWNTabPanel tabPanel) {
		super(supplier);
		m_DlgMainPanel = tabPanel;
		// An exception from jbInit is only printed, and construction still completes.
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

		// Created here rather than at the field because it needs the supplier from super and the
		// tab panel set just before jbInit.
		allThrePanel = new RJPPCWWNAllThresholdPanel(supplier, m_DlgMainPanel);
		add(headerPanel, BorderLayout.NORTH);
		add(allThrePanel, BorderLayout.CENTER);
	}

	/**
	 * The getters forward to allThrePanel, so they work only after jbInit has created it.
	 */
	public JCheckBox GetCheckBox() {
		return allThrePanel.GetCheckBox();
	}

	public JTextField GetEditBox() {
		return allThrePanel.GetEditBox();
	}

	public RJHihPerfComboBox GetAllThreComboBox() {
		return allThrePanel.GetAllThreComboBox();
	}

	public RJPPCWWNAllThresholdPanel GetAllThrePanel() {
		return allThrePanel;
	}
}
