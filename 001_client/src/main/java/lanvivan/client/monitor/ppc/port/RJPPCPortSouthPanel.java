/*
 * Lays out the bottom of the port tab, with the left panel on the west side and the
 * header-and-filler right panel on the east side. It passes the left panel's threshold check box,
 * edit box, combo box and all-threshold panel through to callers. Each of these getters returns
 * null when leftPanel was never created, which happens if jbInit threw.
 */
package lanvivan.client.monitor.ppc.port;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihPanel;
import lanvivan.client.monitor.performance.RJHihPerfComboBox;

public class RJPPCPortSouthPanel extends RJHihPanel
{
	private BorderLayout thisLayout = new BorderLayout();

	RJPPCPortTabPanel m_ParentPanel;

	private RJPPCPortRightPanel rightPanel;
	private RJPPCPortLeftPanel leftPanel;

	public RJPPCPortSouthPanel()
	{
		this(null, null);
	}

	public RJPPCPortSouthPanel(RJHihDataSupplier supplier, RJPPCPortTabPanel parent)
	{
		super(supplier);
		// The parent is stored before jbInit so both child panels receive it.
		m_ParentPanel = parent;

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
		
		/* Background */
		this.setBackground(RJcGuide.color("COMMON/PanelBgClr"));
		
		rightPanel = new RJPPCPortRightPanel(supplier, m_ParentPanel);
		leftPanel = new RJPPCPortLeftPanel(supplier, m_ParentPanel);
		
		this.add(leftPanel, BorderLayout.WEST);
		this.add(rightPanel, BorderLayout.EAST);
	}

	/**
	 * Ignores its argument, changes nothing and always returns true.
	 */
	public boolean showPanel(boolean show)
	{

		return(true);
	}

	public JCheckBox getThresholdCheckBox()
	{
		JCheckBox temp = null;
		if(leftPanel != null)
		{
			temp = leftPanel.getThresholdCheckBox();
		}
		return(temp);
	}

	public JTextField GetEditBox()
	{
		JTextField temp = null;
		if(leftPanel != null)
		{
			temp = leftPanel.GetEditBox();
		}
		return(temp);
	}

	public RJHihPerfComboBox GetAllThreComboBox()
	{
		RJHihPerfComboBox temp = null;
		if(leftPanel != null)
		{
			temp = leftPanel.GetAllThreComboBox();
		}
		return(temp);
	}
	
	public RJPPCPortAllThresholdPanel GetAllThrePanel()
	{
		RJPPCPortAllThresholdPanel temp = null;
		if(leftPanel != null)
		{
			temp = leftPanel.GetAllThrePanel();
		}
		return(temp);
	}
	
}
