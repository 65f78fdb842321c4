package lanvivan.sn2.controller.topwindow.alert.com;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.com.SJctrStringUtility;
import lanvivan.sn2.model.SJmoDataChange;

/**
 * Utility of the alerts window. The window is absent from the first commit; only the utility that
 * SJctrComUtility.getAlertUtility makes is here.
 */
public class SJctrAlertUtility extends SJctrStringUtility {

	public SJctrAlertUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mgi) {
		super(dc, ghi, mgi);
	}
}
