/*
 * Builds audit-log parts for a queued task: an empty element container, and per action a detail
 * with the single key ACTION, titled "Action", whose value is the action text. It also returns the
 * user controller it was built with.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.utility.Logger.SJcAuditLogCtrlElemCon;

/**
 * Audit record of a task put into the queue, one detail per action of the task.
 */
public class SJctrAddTaskAuditLog {
	public static final String KEY_ACTION = "ACTION";

	private final SJctrUserController userCtr;

	public SJctrAddTaskAuditLog(SJctrUserController userCtr) {
		this.userCtr = userCtr;
	}

	public SJcAuditLogCtrlElemCon createElemCon() {
		return new SJcAuditLogCtrlElemCon();
	}

	public SJctrAuditLogData createElement(String action) {
		SJctrDefaultAuditLogData data = new SJctrDefaultAuditLogData();
		List<String> keys = new ArrayList<String>();
		keys.add(KEY_ACTION);
		data.setKeys(keys);
		// The detail is tied to no screen ID.
		data.setScrID(new ArrayList<String>(0));
		data.setTitle(KEY_ACTION, "Action");
		data.setValue(KEY_ACTION, action);
		return data;
	}

	public SJctrUserController getUserController() {
		return userCtr;
	}
}
