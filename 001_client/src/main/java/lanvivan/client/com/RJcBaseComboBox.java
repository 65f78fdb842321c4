/*
 * JComboBox that applies RJComFont.itemFont in every constructor and lets callers align item text
 * through its renderer.
 */
package lanvivan.client.com;

import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.ListCellRenderer;

/**
 * コンボボックス基底クラス
 */
public class RJcBaseComboBox extends JComboBox {

	public RJcBaseComboBox() {
		super();
		initInstance();
	}

	public RJcBaseComboBox(ComboBoxModel aModel) {
		super(aModel);
		initInstance();
	}

	public RJcBaseComboBox(Object[] items) {
		super(items);
		initInstance();
	}

	public RJcBaseComboBox(Vector items) {
		super(items);
		initInstance();
	}

	private void initInstance() {
		setFont(RJComFont.itemFont);
	}

	/**
	 * 表示位置の設定 (SwingConstants.LEFT / CENTER / RIGHT)
	 */
	public void setHorizontalAlignment(int alignment) {
		// Alignment is stored on the current renderer: a renderer of another type is left
		// unchanged, and a renderer set later does not inherit the setting.
		ListCellRenderer rend = getRenderer();
		if (rend instanceof DefaultListCellRenderer) {
			((DefaultListCellRenderer)rend).setHorizontalAlignment(alignment);
		}
	}
}
