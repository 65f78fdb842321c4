package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;

/**
 * Display strings of the external authentication servers. No window sets the servers up, so it
 * holds no member of its own.
 */
public class SJctrExtAuthServerUtility extends SJctrStringUtility {
	public SJctrExtAuthServerUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mgi) {
		super(dc, ghi, mgi);
	}
}
