package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEvent;
import lanvivan.sn2.controller.com.model.event.SJctrMessageEventListener;

/**
 * Message listener of the remote replication screens: the action of a message (messageAction).
 */
public abstract class SJctrRcMessageEventListener implements SJctrMessageEventListener {

	@Override
	public void doMessageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel) {
		messageAction(event, dstModel);
	}

	/**
	 * @param event Message
	 * @param dstModel Model the listener was registered on
	 */
	public abstract void messageAction(SJctrMessageEvent event, SJctrDataObjectModel<?> dstModel);
}
