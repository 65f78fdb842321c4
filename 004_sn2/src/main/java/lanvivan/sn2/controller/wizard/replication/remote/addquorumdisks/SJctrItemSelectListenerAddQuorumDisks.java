/*
 * When the quorum disk menu item is chosen, it asks the source data controller to open the add
 * quorum disks sub-wizard by sending a MAKE_WIZARD message.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addquorumdisks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * Listener of the add quorum disks item of the quorum disks menu: opens the wizard.
 */
public class SJctrItemSelectListenerAddQuorumDisks implements SJctrItemSelectListener {

	@Override
	public void selectChanged(SJctrItemSelectEvent<?> sie) {
		// The parameters are in a fixed order: the sub-wizard class first, then an empty map of
		// initial data lists.
		ArrayList<Object> param = new ArrayList<Object>();
		param.add(SJctrAddQuorumDisksSubWizard.class);
		param.add(new HashMap<String, List<?>>());
		sie.getSource().fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD, param);
	}
}
