package lanvivan.sn2.controller.com.model.event;

import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;

/**
 * Text change of a text box: the text box and its new text.
 */
public class SJctrTextBoxEvent {

	private final SJctrTextBoxDataModel source;
	private final String text;

	public SJctrTextBoxEvent(SJctrTextBoxDataModel source, String text) {
		this.source = source;
		this.text = text;
	}

	public SJctrTextBoxDataModel getSource() {
		return source;
	}

	public String getText() {
		return text;
	}
}
