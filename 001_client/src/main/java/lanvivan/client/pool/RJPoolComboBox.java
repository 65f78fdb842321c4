/*
 * Combo box fixed at 60 by 24 pixels that starts with no selection whenever a model is set and
 * turns selections missing from the model into the model's first entry.
 */
package lanvivan.client.pool;

import java.awt.Dimension;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import lanvivan.client.com.RJcBaseComboBox;


public class RJPoolComboBox extends RJcBaseComboBox
{
	private Dimension thisSize	= new Dimension(60, 24);

	public RJPoolComboBox()
	{
		super();
		init();
	}

	public RJPoolComboBox(ComboBoxModel cbm)
	{
		super(cbm);
		init();
	}

	private void init()
	{
		this.setMinimumSize(thisSize);
		this.setPreferredSize(thisSize);
	}
	
	public void setModel(ComboBoxModel cbm)
	{
		super.setModel(cbm);
		setSelectedItem(null);
	}
	
	/**
	 * The model must be a DefaultComboBoxModel; a value not in it selects index 0 instead, while
	 * null clears the selection.
	 */
	public void setSelectedItem(Object item)
	{
		Object	setObj	= item;
		if(item != null) {
			DefaultComboBoxModel	dcb		= (DefaultComboBoxModel) this.getModel();
			int	index	= dcb.getIndexOf(item);
			if( index < 0 ) index = 0;
			setObj	= dcb.getElementAt(index);
		}
		super.setSelectedItem(setObj);
	}	
		
}
