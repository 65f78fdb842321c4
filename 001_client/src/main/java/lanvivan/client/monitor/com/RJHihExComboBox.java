/*
 * Combo box that treats its items as message keys and shows their localized text through RJcGuide,
 * falling back to the key itself when no text is found.
 */
package lanvivan.client.monitor.com;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaComboBox;
import lanvivan.client.com.abs.RJaComboItemListener;

/**
 * 日英切り替え対応コンボボックス
 *
 */

public class RJHihExComboBox extends RJaComboBox {

    public RJHihExComboBox(){
    	super();
    }

	public void setItems(Object[] items, int selectedItemIndex, RJaComboItemListener listener) {
		String[] data = new String[items.length];
		for(int i=0; i<items.length; i++) {
			// Each item is cast to String, so every item must be a String key; the converted array
			// keeps the same order, so selectedItemIndex still points to the same entry.
			String txt = RJcGuide.text((String)items[i]);
			data[i] = ((txt==null)? (String)items[i]: txt);
		}
		super.setItems(data, selectedItemIndex, listener);
	}
}
