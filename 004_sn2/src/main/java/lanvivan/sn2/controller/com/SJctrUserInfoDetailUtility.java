/*
 * Declares no members beyond SJctrStringUtility, so an instance behaves wholly as its superclass
 * built from the given objects.
 */
package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.model.SJmoDataChange;

/**
 * Display strings of users.
 */
public class SJctrUserInfoDetailUtility extends SJctrStringUtility {
	/**
	 * Passes the data change, guidance and message objects straight to the superclass constructor.
	 */
	public SJctrUserInfoDetailUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mgi) {
		super(dc, ghi, mgi);
	}
}
