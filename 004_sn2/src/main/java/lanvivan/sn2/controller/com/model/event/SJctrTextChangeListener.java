package lanvivan.sn2.controller.com.model.event;

/**
 * Listener of text changes of a text box.
 */
public interface SJctrTextChangeListener {

	void textChanged(SJctrTextBoxEvent event);
}
