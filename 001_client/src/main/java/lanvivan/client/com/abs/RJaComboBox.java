/*
 * A JComboBox whose model reads straight from an Object array given to setItems, and which
 * forwards each SELECTED item event to one RJaComboItemListener as the selected index. setItems
 * records the listener, clears the selection, and then has the nested model take the array and
 * select element se. That selection raises the event that comboItemChanged passes on.
 */
package lanvivan.client.com.abs;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.SwingConstants;

public class RJaComboBox extends JComboBox {

    /**
     * イベント通知先
     */
    protected RJaComboItemListener target = null;

    /**
     * RJaComboBoxを構築する。
     */
    public RJaComboBox() {
        setModel(new AbsComboModel(this));
        // setHorizontalAlignment casts the renderer to DefaultListCellRenderer, so it needs this
        // renderer to be installed.
        setRenderer(new DefaultListCellRenderer());
        setHorizontalAlignment(SwingConstants.CENTER);
        this.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                comboItemChanged(e);
            }
        });
    }

    public void setHorizontalAlignment(int alignment) {
        ((DefaultListCellRenderer) getRenderer()).setHorizontalAlignment(alignment);
    }

    public void comboItemChanged(ItemEvent e) {
        // Events that arrive before any listener has been set are ignored, and so are DESELECTED
        // events.
        if (target != null && e.getStateChange() == ItemEvent.SELECTED) {
            target.comboItemStateChanged(getSelectedIndex());
        }
    }

    public void setItems(Object[] items, RJaComboItemListener t) {
        setItems(items, 0, t);
    }

    public void setItems(Object[] items, int se, RJaComboItemListener t) {
        if (t != null) {
            target = t;
        }
        // Clearing the selection first makes the model's next selection a change, so the SELECTED
        // event and the listener call happen even when the same item is chosen again.
        setSelectedIndex(-1);
        ((AbsComboModel) getModel()).setItems(items, se);
    }

    static class AbsComboModel extends DefaultComboBoxModel {

        public Object[] items;

        private final RJaComboBox combo;

        AbsComboModel(RJaComboBox combo) {
            this.combo = combo;
            items = null;
        }

        public int getSize() {
            int n = 0;
            if (items != null) {
                n = items.length;
            }
            return n;
        }

        public Object getElementAt(int index) {
            return items[index];
        }

        public void setItems(Object[] items, int se) {
            this.items = items;
            // An empty array, or an se outside the array, throws ArrayIndexOutOfBoundsException.
            setSelectedItem(items[se]);
        }
    }
}
