package lanvivan.client.hpav.pav;

import lanvivan.client.com.RJcBaseComboBox;

/**
 * Combo box of LDKC or CU numbers, shown in hexadecimal.
 */
public class RJPavCuComboBox extends RJcBaseComboBox
{
    /** An item: the number and its text. */
    static class Item
    {
        final int value;

        Item(int value)
        {
            this.value = value;
        }

        public String toString()
        {
            return RJPavDataSupplier.toHexString(value, 2);
        }
    }

    public RJPavCuComboBox(RJPavDataSupplier supplier)
    {
        super();
    }

    /** Sets the numbers (null: none) and selects one of them. */
    public void setItems(int[] values, int selected)
    {
        removeAllItems();
        for (int i = 0; values != null && i < values.length; i++)
        {
            addItem(new Item(values[i]));
        }
        setSelectedValue(selected);
    }

    /** The number selected, null when none. */
    public Integer getSelectedValue()
    {
        Item item = (Item)getSelectedItem();
        return (item == null) ? null : new Integer(item.value);
    }

    public void setSelectedValue(int value)
    {
        for (int i = 0; i < getItemCount(); i++)
        {
            if (((Item)getItemAt(i)).value == value)
            {
                setSelectedIndex(i);
                return;
            }
        }
    }
}
