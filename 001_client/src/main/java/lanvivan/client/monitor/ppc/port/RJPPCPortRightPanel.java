/*
 * Shows a titled header above an empty filler panel, with a preferred size of 500 by 225. It keeps
 * the supplier and parent references but reads no data.
 */
package lanvivan.client.monitor.ppc.port;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcHeaderPanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihPanel;

public class RJPPCPortRightPanel extends RJHihPanel
{
	private BorderLayout thisLayout = new BorderLayout();

	RJPPCPortTabPanel parentTabPanel;

	private RJcHeaderPanel headerPanel = 
		new RJcHeaderPanel(RJcGuide.text("PPCSet/PPCSET_PORT_LABEL_GRAPH"));

	/**
	 * Created during field initialisation, before the constructor body calls jbInit, so it already
	 * exists when jbInit colours it and adds it.
	 */
	private JPanel dummy = dummyMake();
	
	private JPanel dummyMake()
	{
		JPanel dummyPanel = new JPanel();
		
		BorderLayout northLayout = new BorderLayout();
		dummyPanel.setLayout(northLayout);
		northLayout.setHgap(8);
		northLayout.setVgap(4);
		
		return( dummyPanel );
	}

	public RJPPCPortRightPanel()
	{
		this(null, null);
	}

	public RJPPCPortRightPanel(RJHihDataSupplier supplier, RJPPCPortTabPanel parent)
	{
		super(supplier);
		try
		{
			jbInit();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// The parent is stored after jbInit, so nothing in jbInit can use it.
		parentTabPanel = parent;
	}

	void jbInit() throws Exception
	{
		this.setLayout(thisLayout);
		thisLayout.setHgap(8);
		thisLayout.setVgap(4);
		
		/* Background */
		this.setBackground(RJcGuide.color("COMMON/PanelBgClr"));
		this.setPreferredSize(new Dimension(500, 225));
		
		this.add(headerPanel, BorderLayout.NORTH);
		dummy.setBackground(RJcGuide.color("COMMON/GroupCushionPanelBgClr"));
		this.add(dummy, BorderLayout.CENTER);
		
	}
	
}
