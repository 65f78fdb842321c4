package lanvivan.sn2.controller.topwindow.alert.com;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.com.SJctrStringUtility;
import lanvivan.sn2.model.SJmoDataChange;

/**
 * Utility of the alerts window. The window itself has no controller; this is only the utility that
 * SJctrComUtility.getAlertUtility makes.
 */
public class SJctrAlertUtility extends SJctrStringUtility {

	public SJctrAlertUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mgi) {
		super(dc, ghi, mgi);
	}
}
