package lanvivan.sn2.controller.com.model.event;

import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;

/**
 * Message sent between the data models of a data controller: the state that names it, the model
 * that sent it and an optional object.
 */
public class SJctrMessageEvent {

	private final SJctrDataObjectModel<?> source;
	private final SJctrNotifyState state;
	private final Object notifyObject;

	public SJctrMessageEvent(SJctrDataObjectModel<?> source, SJctrNotifyState state) {
		this(source, state, null);
	}

	public SJctrMessageEvent(SJctrDataObjectModel<?> source, SJctrNotifyState state, Object obj) {
		this.source = source;
		this.state = state;
		this.notifyObject = obj;
	}

	public SJctrDataObjectModel<?> getSource() {
		return source;
	}

	public SJctrNotifyState getState() {
		return state;
	}

	public Object getNofifyObject() {
		return notifyObject;
	}
}
