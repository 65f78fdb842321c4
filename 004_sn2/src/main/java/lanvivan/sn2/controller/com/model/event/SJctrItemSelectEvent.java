package lanvivan.sn2.controller.com.model.event;

import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;

/**
 * Selection change of a data model: the model, the item that changed and whether it is now
 * selected.
 * @param <T> Type of the item
 */
public class SJctrItemSelectEvent<T> {

	/** Model whose selection changed */
	private final SJctrDataObjectModel<?> source;
	/** Item that changed */
	private final T item;
	/** true: selected / false: deselected */
	private final boolean select;

	public SJctrItemSelectEvent(SJctrDataObjectModel<?> source, T item, boolean select) {
		this.source = source;
		this.item = item;
		this.select = select;
	}

	public SJctrDataObjectModel<?> getSource() {
		return source;
	}

	public T getItem() {
		return item;
	}

	public boolean isSelect() {
		return select;
	}
}
