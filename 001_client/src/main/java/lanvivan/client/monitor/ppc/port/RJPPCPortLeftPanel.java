/*
 * Stacks a titled header above a subsystem-threshold panel in a BorderLayout and exposes that
 * panel's check box, edit box and unit combo box through pass-through getters. The header is
 * created as a field initializer, before the constructor body runs. The threshold panel is created
 * in jbInit so it can receive the supplier and parent.
 */
package lanvivan.client.monitor.ppc.port;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcHeaderPanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihPanel;
import lanvivan.client.monitor.performance.RJHihPerfComboBox;

/**
 * Left half of the south panel: a header above the threshold of the whole subsystem.
 */
public class RJPPCPortLeftPanel extends RJHihPanel
{
	private BorderLayout thisLayout = new BorderLayout();

	RJPPCPortTabPanel parentTabPanel;

	/**
	 * The header text is looked up once, when the panel is constructed; a later text change is not
	 * picked up.
	 */
	private RJcHeaderPanel headerPanel =
		new RJcHeaderPanel(RJcGuide.text("PPCSet/PPCSET_ALLTHRE_HEADER"));

	private RJPPCPortAllThresholdPanel allThrePanel;

	public RJPPCPortLeftPanel()
	{
		this(null, null);
	}

	public RJPPCPortLeftPanel(RJHihDataSupplier supplier, RJPPCPortTabPanel parent)
	{
		super(supplier);
		parentTabPanel = parent;
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	void jbInit() throws Exception
	{
		this.setLayout(thisLayout);
		thisLayout.setHgap(8);
		thisLayout.setVgap(4);

		this.setBackground(RJcGuide.color("COMMON/PanelBgClr"));

		// It is built here rather than as a field so that it gets the supplier set by
		// super(supplier) and the parent stored just before jbInit.
		allThrePanel = new RJPPCPortAllThresholdPanel(supplier, parentTabPanel);
		this.add(headerPanel, BorderLayout.NORTH);
		this.add(allThrePanel, BorderLayout.CENTER);
	}

	public JCheckBox getThresholdCheckBox()
	{
		return allThrePanel.getThresholdCheckBox();
	}

	public JTextField GetEditBox()
	{
		return allThrePanel.GetEditBox();
	}

	public RJHihPerfComboBox GetAllThreComboBox()
	{
		return allThrePanel.GetAllThreComboBox();
	}

	public RJPPCPortAllThresholdPanel GetAllThrePanel()
	{
		return allThrePanel;
	}
}
