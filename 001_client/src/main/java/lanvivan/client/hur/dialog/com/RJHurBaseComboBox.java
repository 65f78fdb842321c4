/*
 * A combo box whose list cells render left-aligned with 8 px padding on each side, and whose
 * selected index is found by searching the model for an equal element.
 */
package lanvivan.client.hur.dialog.com;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingConstants;

public class RJHurBaseComboBox extends JComboBox {

	public RJHurBaseComboBox() {
		super();
		init();
	}

	public RJHurBaseComboBox(Object[] items) {
		super(items);
		init();
	}

	public RJHurBaseComboBox(ComboBoxModel aModel) {
		super(aModel);
		init();
	}

	private void init() {
		setRenderer(new BaseListCellRenderer(this));
		setHorizontalAlignment(SwingConstants.LEFT);
	}

	/**
	 * Alignment is forwarded to the renderer, so the renderer must stay a DefaultListCellRenderer
	 * or this cast throws ClassCastException.
	 */
	public void setHorizontalAlignment(int alignment) {
		((DefaultListCellRenderer) getRenderer()).setHorizontalAlignment(alignment);
	}

	/**
	 * Returns the first index whose element equals the model's selected item, so with duplicates
	 * the earliest wins. A null selection or no match gives -1.
	 */
	public int getSelectedIndex() {
		int idx = -1;
		Object sel = dataModel.getSelectedItem();
		int size = dataModel.getSize();

		for (int i = 0; i < size; i++) {
			Object elem = dataModel.getElementAt(i);
			if (elem != null && elem.equals(sel)) {
				idx = i;
				break;
			}
		}
		return idx;
	}

	static class BaseListCellRenderer extends DefaultListCellRenderer {

		private final RJHurBaseComboBox comboBox;

		BaseListCellRenderer(RJHurBaseComboBox component) {
			comboBox = component;
		}

		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
			// DefaultListCellRenderer is itself a JLabel and returns itself, so the cast holds;
			// the padding is reapplied on every render.
			JLabel comp = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			comp.setBorder(BorderFactory.createEmptyBorder(0, 8, 0, 8));
			return comp;
		}
	}
}
