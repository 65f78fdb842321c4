package lanvivan.sn2.controller.com.model.event;

/**
 * Listener of selection changes (button press, check, radio, combo box, table rows, menu items).
 */
public interface SJctrItemSelectListener {

	void selectChanged(SJctrItemSelectEvent<?> event);
}
