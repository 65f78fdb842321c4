/*
 * Builds a panel with a preferred size of 300 by 225, a captioned header across the top and an
 * empty panel in the group cushion colour filling the rest; it holds no data, and showPanel does
 * nothing but return true.
 */
package lanvivan.client.monitor.ppc.wwn;

import java.awt.BorderLayout;
import java.awt.Dimension;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcHeaderPanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihPanel;


public class RJPPCWWNRightPanel extends RJHihPanel {
	private BorderLayout thisLayout = new BorderLayout();
	public RJPPCWWNTabPanel			m_DlgMainPanel = null;

	private RJcHeaderPanel headerPanel = new RJcHeaderPanel(RJcGuide.text("PPCSet/PPCSET_WWN_LABEL_GRAPH"));
	
	
	/**
	 * Placeholder content only; it gives the area below the header its background colour.
	 */
	private RJHihPanel dummyPanel = new RJHihPanel();
	

	public RJPPCWWNRightPanel() {
		this(null, null);
	}

	public RJPPCWWNRightPanel(RJHihDataSupplier supplier, RJPPCWWNTabPanel tabPanel) {
		super(supplier);
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Set after jbInit, which does not read it.
		m_DlgMainPanel = tabPanel;
	}


	void jbInit() throws Exception {

		setLayout(thisLayout);
		thisLayout.setHgap(8);
		thisLayout.setVgap(4);
		setBackground(RJcGuide.color("COMMON/PanelBgClr"));
		setPreferredSize(new Dimension(300, 225));
		
		add(headerPanel, BorderLayout.NORTH);
		dummyPanel.setBackground(RJcGuide.color("COMMON/GroupCushionPanelBgClr"));
		add(dummyPanel, BorderLayout.CENTER);
	}

	public boolean showPanel(boolean flag) {
		return true;
	}
}
