package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.utility.Logger.SJcAuditLogCtrlElemCon;

/**
 * タスクをキューに入れた時の監査ログを作ります。詳細はタスクの操作(英語名)ごとに1行です。
 */
public class SJctrAddTaskAuditLog {

	/** 詳細のキー: 操作 */
	public static final String KEY_ACTION = "ACTION";

	private final SJctrUserController userCtr;

	public SJctrAddTaskAuditLog(SJctrUserController userCtr) {
		this.userCtr = userCtr;
	}

	/**
	 * 監査ログの記録を作ります。
	 * @return 記録
	 */
	public SJcAuditLogCtrlElemCon createElemCon() {
		return new SJcAuditLogCtrlElemCon();
	}

	/**
	 * 操作の詳細を作ります。
	 * @param action 操作(英語名)
	 * @return 詳細
	 */
	public SJctrAuditLogData createElement(String action) {
		SJctrDefaultAuditLogData data = new SJctrDefaultAuditLogData();
		List<String> keys = new ArrayList<String>();
		keys.add(KEY_ACTION);
		data.setKeys(keys);
		data.setScrID(new ArrayList<String>(0));
		data.setTitle(KEY_ACTION, "Action");
		data.setValue(KEY_ACTION, action);
		return data;
	}

	public SJctrUserController getUserController() {
		return userCtr;
	}
}
