package lanvivan.client.hur;

import javax.swing.JCheckBox;

/**
 * Check box of one usage item: its value kind and attribute (RJHurUsgMacro.ItemKind).
 */
public class RJHurUsgCheckBox extends JCheckBox {

	public int iKind;
	public int iAtrb;
}
