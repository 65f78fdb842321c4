/*
 * Table model for port performance rows that shares the detail combo, detail check box and axis
 * combo with the tree panel. It re-evaluates the axis combo after each row selection change and
 * after the table is completed.
 */
package lanvivan.client.monitor.performance.port;

import javax.swing.JCheckBox;
import javax.swing.event.ListSelectionEvent;

import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.client.monitor.performance.RJHihPerfChartPanel;
import lanvivan.client.monitor.performance.RJHihPerfPPCTableModel;
import lanvivan.client.monitor.performance.RJHihPerfTablePanel;

public class RJHihPortTableModel extends RJHihPerfPPCTableModel
{
	protected RJHihPortDetailComboBox	DetailCombo = null;
	
	protected JCheckBox	DetailCheck = null;
	
	protected RJHihPortChartAxisComboBox AxisCombo = null;
	
	public RJHihPortTableModel(RJHihDataSupplier supplier,
		RJHihPortDetailComboBox DetailCombo,JCheckBox Check,RJHihPortChartAxisComboBox AxisCombo) {

		super(supplier);
		this.DetailCombo = DetailCombo;
		this.DetailCheck = Check;
		this.AxisCombo = AxisCombo;
	}
	
	public void defineTable(int id)
	{
		modelId = id;
	}
	
	public void valueChanged(
		ListSelectionEvent e)
	{
		enableComponents();
	}
	
	public void completedTable()
	{
		super.completedTable();
		
		enableComponents();
	}
	
	/**
	 * Disables the axis combo and passes the selected-row count to the chart. It then enables the
	 * combo only when a monitoring time is set and at least one row is selected or the chart
	 * already holds data. For example, no selected rows and a chart count of 0 leave it disabled.
	 */
	private void enableComponents()
	{
		this.AxisCombo.setEnabled(false);

		RJHihTimePair timePair = supplier.getMonitoringInfo().getMonitoringTime();
		
		int[] rows = this.getSelectedRows();
		
		// グラフに選択数を表示する。
		((RJHihPerfChartPanel)((RJHihPerfTablePanel)manager).getChart()).setSelectedRowCount(rows.length);
		
		int counter = this.getChartCount();
	
		if ((rows.length > 0 || counter > 0) && timePair != null)
		{
			this.AxisCombo.setEnabled(true);
		}
	}

}
