package lanvivan.client.monitor.option;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.com.RJcConst;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihTablePanel;

/**
 *  Panel with the CU table and the count of monitoring target CUs.
 */
class RJHihCUTablePanel extends RJHihTablePanel implements RJcConst {

	private JLabel targetCUsField = new JLabel();
	
	/**
	 * Constructor
	 * @param supplier data supplier
	 */
	public RJHihCUTablePanel(RJHihDataSupplier supplier) {
		super(supplier);
		add(createSouthPanel(), BorderLayout.SOUTH);
	}
	
	
	/**
	 * Creates the table and initializes it.
	 */
	public void init() {
		RJHihCUTableModel tabModel = new RJHihCUTableModel(supplier);
		createTable(tabModel);
		// The model is initialized only after createTable, as initialize uses the manager's
		// tables.
		tabModel.initialize();
		
		// Set after loading so the label shows the initial target count.
		this.setCountLabel();
	}
	
	
	/**
	 * Sets the target state of the selected CUs.
	 * @param isTgt	new target state
	 */
	public void setTarget(boolean isTgt) {
		((RJHihCUTableModel)model).setTarget(isTgt);
		// The count is refreshed before repainting so the label matches the new targets.
		setCountLabel();
		refresh();
	}
	
	
	/**
	 * @return CU elements of the table
	 */
	public RJHihMoCUElement[][] getCUModel() {
		return ((RJHihCUTableModel)model).getCUModel();
	}
	
	
	/**
	 * @return true if the table has been changed
	 */
	public boolean isChange() {
		return ((RJHihCUTableModel)model).isChange();
	}
	
	
	/**
	 * Shows the number of monitoring target CUs.
	 */
	private void setCountLabel() {
		// The label is emptied first so it stays blank when no model is set.
		this.targetCUsField.setText(null);
		if (model != null) {
			int cnt = ((RJHihCUTableModel)model).getTargetCount();
			// Groups thousands, so 1234 targets show as "1,234".
			String count = MessageFormat.format("{0,number,#,##0}", new Integer(cnt));
			this.targetCUsField.setText(count);
		}
	}
	
	
	/**
	 * Creates the panel with the target count label.
	 * @return	south panel
	 */
	private JPanel createSouthPanel() {

		JPanel SouthPanel = new JPanel(new GridBagLayout());
		SouthPanel.setPreferredSize(new Dimension(200, 20));
		SouthPanel.setMinimumSize(new Dimension(200, 20));
		SouthPanel.setBackground(Color.white);
		SouthPanel.setBorder(BorderFactory.createLineBorder(Color.gray,1));

		JLabel nDefinedPGField = new JLabel("Monitoring Target CUs : ");
		nDefinedPGField.setForeground(Color.black);
		nDefinedPGField.setHorizontalAlignment(JLabel.RIGHT);
		nDefinedPGField.setFont(boldFont);

		this.targetCUsField.setForeground(Color.black);
		// A fixed size keeps the layout steady as the count's width changes.
		this.targetCUsField.setPreferredSize(new Dimension(32, 14));
		this.targetCUsField.setMinimumSize(new Dimension(32, 14));
		this.targetCUsField.setFont(boldFont);
		this.targetCUsField.setHorizontalAlignment(JLabel.CENTER);


		SouthPanel.add(nDefinedPGField,
				new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
					,GridBagConstraints.EAST,
					 GridBagConstraints.NONE,
					 new Insets(0, 8, 0, 0)  ,  0, 0));
		SouthPanel.add(targetCUsField,
				new GridBagConstraints(1, 0, 1, 1, 0.1, 0.0
					,GridBagConstraints.WEST,
					GridBagConstraints.NONE,
					new Insets(0, 2, 0, 0)  ,  0, 0));

		return SouthPanel;
	}

}
