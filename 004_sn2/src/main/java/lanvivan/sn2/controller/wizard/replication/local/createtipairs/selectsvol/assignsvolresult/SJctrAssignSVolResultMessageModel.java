package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectsvol.assignsvolresult;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * データモデル（S-VOL割り当て結果のメッセージ）<br>
 * The message of the dialog, kept as the dialog messages are (COM_MSG).
 */
public class SJctrAssignSVolResultMessageModel extends SJctrSimpleDataModel {

	/** データ KEY メッセージ */
	public static final String KEY_MSG = "COM_MSG";

	/**
	 * @param funcId Function ID of the message
	 * @param moduleId Module ID of the message
	 * @param msgId Message ID
	 */
	public void setErrorCode(int funcId, int moduleId, int msgId) {
		getManageData().setData(KEY_MSG,
			new SJcMessage(Integer.toString(funcId), Integer.toString(moduleId), Integer.toString(msgId)));
		setDirty();
	}
}
