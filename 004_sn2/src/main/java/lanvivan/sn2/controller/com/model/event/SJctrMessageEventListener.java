package lanvivan.sn2.controller.com.model.event;

import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;

/**
 * Listener of a message state. dstModel is the model the listener was registered on.
 */
public interface SJctrMessageEventListener {

	void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel);
}
