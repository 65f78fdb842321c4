/*
 * Builds the centre of the port tab by placing a north panel in the CENTER and a south panel in
 * the SOUTH of a BorderLayout. It then forwards the tab panel's calls to whichever child owns the
 * control, so callers reach the combo boxes, table and threshold controls through this one object.
 * Showing goes to both children, while applying data goes only to the north panel.
 */
package lanvivan.client.monitor.ppc.port;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihPanel;
import lanvivan.client.monitor.performance.RJHihPerfComboBox;

/**
 * Centre of the port tab: the port list (north panel) over the threshold of the whole subsystem
 * (south panel). The south panel is built first, because the list reads its controls.
 */
public class RJPPCPortCenterPanel extends RJHihPanel
{
	private BorderLayout thisLayout = new BorderLayout();

	RJPPCPortTabPanel parentTabPanel;

	private RJPPCPortNorthPanel northPanel;
	private RJPPCPortSouthPanel southPanel;

	public RJPPCPortCenterPanel()
	{
		// The no-argument constructor passes a null supplier and parent, and jbInit still builds
		// both children with those nulls.
		this(null, null);
	}

	public RJPPCPortCenterPanel(RJHihDataSupplier supplier, RJPPCPortTabPanel parent)
	{
		super(supplier);
		parentTabPanel = parent;
		// An exception while building is printed and swallowed, so a failed build can leave
		// northPanel or southPanel null.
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

		southPanel = new RJPPCPortSouthPanel(supplier, parentTabPanel);
		northPanel = new RJPPCPortNorthPanel(supplier, parentTabPanel);
		northPanel.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

		this.add(northPanel, BorderLayout.CENTER);
		this.add(southPanel, BorderLayout.SOUTH);
	}

	public boolean showPanel(boolean show)
	{
		// Both children are shown or hidden, but the returned value is the north panel's result
		// alone; the south panel's result is dropped.
		boolean ret = northPanel.showPanel(show);
		southPanel.showPanel(show);
		return ret;
	}

	public boolean setApplyData()
	{
		// Only the north panel applies data here; the south panel's threshold controls are not
		// read by this method.
		return northPanel.setApplyData();
	}

	public RJPPCPortNorthPanel getNorthPanel()
	{
		return northPanel;
	}

	public RJHihPerfComboBox GetComboBox()
	{
		return northPanel.GetComboBox();
	}

	public RJPPCPortTablePanel GetTable()
	{
		return northPanel.GetTable();
	}

	public JCheckBox getThresholdCheckBox()
	{
		return southPanel.getThresholdCheckBox();
	}

	public JTextField GetEditBox()
	{
		return southPanel.GetEditBox();
	}

	public RJHihPerfComboBox GetAllThreComboBox()
	{
		return southPanel.GetAllThreComboBox();
	}

	public RJPPCPortAllThresholdPanel GetAllThrePanel()
	{
		return southPanel.GetAllThrePanel();
	}
}
