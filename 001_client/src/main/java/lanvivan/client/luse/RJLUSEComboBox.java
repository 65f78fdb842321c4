/*
 * Thin subclass of RJcBaseComboBox whose two constructors only forward to the base class.
 */
package lanvivan.client.luse;

import javax.swing.ComboBoxModel;

import lanvivan.client.com.RJcBaseComboBox;

/**
 *  comBoxクラス
 */
public class RJLUSEComboBox extends RJcBaseComboBox {

	public RJLUSEComboBox() {
		super();
	}

	public RJLUSEComboBox(ComboBoxModel aModel) {
		super(aModel);
	}

}
