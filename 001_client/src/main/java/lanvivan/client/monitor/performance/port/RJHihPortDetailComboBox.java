/*
 * A combo box whose model serves a replaceable array of detail items and, once setItems has named
 * a chart panel, passes each selection change to that panel's DetailcomboItemChanged with the
 * selected index. Until setItems is called, the model holds no array and reports a size of 0.
 */
package lanvivan.client.monitor.performance.port;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class RJHihPortDetailComboBox extends JComboBox
{
	RJHihPortChartPanel target=null;
	public RJHihPortDetailComboBox()
	{
		super();
		this.setModel(new PerfComboModel(this));
	}
	/**
	 * Runs the normal combo box handling first, then forwards getSelectedIndex(), which is -1 when
	 * the selected item is not in the model.
	 */
	public void selectedItemChanged()
	{
		super.selectedItemChanged();
		if( target != null ){
			target.DetailcomboItemChanged(getSelectedIndex());
		}
	}
	public void setItems(Object[] items, RJHihPortChartPanel target)
	{
		this.target = target;
		((PerfComboModel)getModel()).setItems(items);
	}
	
	private static class PerfComboModel extends DefaultComboBoxModel
	{
		public Object[]	items;
		private int preSize;
		private final RJHihPortDetailComboBox owner;
		//------------------------------------------------------------
		public PerfComboModel(RJHihPortDetailComboBox owner) {
			this.owner = owner;
			this.items = null;
			this.preSize = 0;
		}
		//------------------------------------------------------------
		public int getSize()
		{
			int size = 0;
			if (null != items)
				size = items.length;
			// When the array length changes, the selection is cleared and then restored. Each of
			// the two setSelectedItem calls fires a contents-changed event when it changes the
			// selection, so the box refreshes.
			if (preSize != size) {
				preSize = size;
				final Object selectedItem = this.getSelectedItem();
				this.setSelectedItem(null);
				this.setSelectedItem(selectedItem);
			}
			return size;
		}
		//------------------------------------------------------------
		public Object getElementAt(int index)
		{
			return items[index];
		}
		//------------------------------------------------------------
		public void setItems(Object[] items)
		{
			this.items = items;
			// The first item becomes selected, so items must hold at least one element.
			this.setSelectedItem(items[0]);
		}
	}
}
