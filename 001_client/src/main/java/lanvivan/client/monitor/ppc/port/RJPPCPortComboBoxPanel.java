/*
 * Lays out a bold label to the west and a unit combo box in the centre, starting on the IOPS item.
 * The box's listener asks the tab panel's table to repaint when the unit changes. Other panels
 * reach the box through GetComboBox.
 */
package lanvivan.client.monitor.ppc.port;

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
 * Top of the port list: the combo box that chooses the unit (IO/s or MB/s) of the rates shown.
 */
public class RJPPCPortComboBoxPanel extends RJHihPanel implements RJHihDefP
{
	private BorderLayout thisLayout = new BorderLayout();

	/**
	 * Stays null when the panel is built through the no-argument constructor, so the listener must
	 * check it before use.
	 */
	RJPPCPortTabPanel parentTabPanel = null;

	private RJHihPerfComboBox comboBox = new RJHihPerfComboBox();

	public RJPPCPortComboBoxPanel()
	{
		this(null, null);
	}

	public RJPPCPortComboBoxPanel(RJHihDataSupplier supplier, RJPPCPortTabPanel parent)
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

		JLabel label = new JLabel(RJcGuide.text("PPCSet/PPCSET_PORTCOMBO_LABEL"));
		label.setFont(RJcConst.boldFont);
		comboBox.setFont(RJcConst.normalFont);
		// The unit change redraws the list from the ports already read.
		comboBox.setItems(PPC_IOMB_COMBOITEMS, MODE_COMBO_IOPS, new RJaComboItemListener() {
			public void comboItemStateChanged(int index) {
				// The listener does nothing when there is no parent or the parent returns no table
				// yet; otherwise it only repaints, and reads no new data.
				if (parentTabPanel != null && parentTabPanel.GetTable() != null) {
					parentTabPanel.GetTable().repaintTable();
				}
			}
		});

		this.add(label, BorderLayout.WEST);
		this.add(comboBox, BorderLayout.CENTER);
	}

	public RJHihPerfComboBox GetComboBox()
	{
		return comboBox;
	}
}
