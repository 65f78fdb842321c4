/*
 * Wraps a single RJPPCWWNLeftPanel placed at the top of a border layout and passes callers through
 * to its check box, edit box, threshold combo box and threshold panel. Each getter returns null
 * when the left panel was not created, which happens only if jbInit throws before assigning it.
 */
package lanvivan.client.monitor.ppc.wwn;

import java.awt.BorderLayout;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihPanel;
import lanvivan.client.monitor.performance.RJHihPerfComboBox;


public class RJPPCWWNSouthPanel extends RJHihPanel{
	private BorderLayout thisLayout = new BorderLayout();
	public RJPPCWWNTabPanel			m_DlgMainPanel = null;

	private RJPPCWWNRightPanel rightPanel;
	private RJPPCWWNLeftPanel leftPanel;
	

	public RJPPCWWNSouthPanel() {
		this(null, null);
	}

	public RJPPCWWNSouthPanel(RJHihDataSupplier supplier, RJPPCWWNTabPanel tabPanel) {
		super(supplier);
		// Set before jbInit so that the left panel receives it.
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

		leftPanel = new RJPPCWWNLeftPanel(supplier, m_DlgMainPanel);
		add(leftPanel, BorderLayout.NORTH);
	}

	/**
	 * Ignores the flag and reports true.
	 */
	public boolean showPanel(boolean flag) {
		return true;
	}

	public JCheckBox GetCheckBox(){
		if(leftPanel != null){
			return leftPanel.GetCheckBox();
		}
		return null;
	}

	public JTextField GetEditBox(){
		JTextField txtEdit = null;
		if(leftPanel != null){
			txtEdit = leftPanel.GetEditBox();
		}
		return txtEdit;
	}

	public RJHihPerfComboBox GetAllThreComboBox() {
		RJHihPerfComboBox operationComboBox = null;
		if(leftPanel != null){
			operationComboBox = leftPanel.GetAllThreComboBox();
		}
		return operationComboBox;
	}

	public RJPPCWWNAllThresholdPanel GetAllThrePanel(){
		if(leftPanel != null){
			return leftPanel.GetAllThrePanel();
		}
		return null;
	}
}
