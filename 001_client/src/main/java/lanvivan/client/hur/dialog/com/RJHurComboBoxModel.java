/*
 * Combo box model that can replace all of its entries in one call: each setItems variant clears
 * the list, then appends the items in order, so the first appended item becomes the selection; the
 * ArrayList constructor fills itself this way.
 */
package lanvivan.client.hur.dialog.com;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;

public class RJHurComboBoxModel extends DefaultComboBoxModel
{
	// public constracter
	public RJHurComboBoxModel()
	{
	}

	public RJHurComboBoxModel(Object items[])
	{
		super(items);
	}

	public RJHurComboBoxModel(Vector v)
	{
		super(v);
	}

	public RJHurComboBoxModel(ArrayList items)
	{
		setItems(items);
	}

	// set function
	public void setItems(ArrayList items)
	{
		removeAllElements();
		Iterator iterator = items.iterator();
		while (iterator.hasNext())
		{
			Object value = iterator.next();
			addElement(value);
		}
	}

	public void setItems(Object items[])
	{
		removeAllElements();
		for (int i = 0; i < items.length; i++)
		{
			addElement(items[i]);
		}
	}
}
