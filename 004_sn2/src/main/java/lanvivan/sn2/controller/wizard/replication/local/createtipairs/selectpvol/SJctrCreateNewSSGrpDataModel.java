package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;

/**
 * データモデル（新規スナップショットグループ名）<br>
 * The names of the snapshot groups the wizard makes: a prefix and an initial number that is counted
 * up for each group.
 */
public class SJctrCreateNewSSGrpDataModel extends SJctrSimpleDataModel {

	/** Length of a snapshot group name at most */
	public static final int MAX_NAME_LENGTH = 32;

	/** データモデル KEY 接頭辞 */
	public static final String KEY_PREFIX = "COM_PREFIX";
	/** データモデル KEY 開始番号 */
	public static final String KEY_INITIAL_NUM = "COM_INITIAL_NUM";

	private final SJctrTextBoxDataModel preFix = new SJctrTextBoxDataModel();
	private final SJctrTextBoxDataModel initialNum = new SJctrTextBoxDataModel();

	public SJctrCreateNewSSGrpDataModel() {
		addDataModel(KEY_PREFIX, preFix);
		addDataModel(KEY_INITIAL_NUM, initialNum);
	}

	public String getPreFixValue() {
		return (preFix.getValue() == null) ? "" : preFix.getValue();
	}

	public String getInitialNumValue() {
		return (initialNum.getValue() == null) ? "" : initialNum.getValue().trim();
	}

	/**
	 * Check the names entered for the number of groups to make.
	 * @param ssGrpNum Number of groups
	 */
	public void checkInputData(int ssGrpNum) {
		String name = getPreFixValue();
		String number = getInitialNumValue();
		if (name.length() == 0 || !name.matches("[\\x21-\\x7e]+")) {
			// SS-GroupNameのフォーマットが不正
			SJctrCreateTIPairUtility.createError(105472);
		}
		if (name.length() > MAX_NAME_LENGTH) {
			// SS-GroupNameの桁数オーバー
			SJctrCreateTIPairUtility.createError(205186);
		}
		if (number.length() > 0 && !number.matches("[0-9]{1,9}")) {
			// 開始番号に数字以外が指定された
			SJctrCreateTIPairUtility.createError(105472);
		}
		long start = number.matches("[0-9]{1,9}") ? Long.parseLong(number) : 1;
		int digits = Math.max(number.length(), Long.toString(start + ssGrpNum - 1).length());
		if (ssGrpNum > 1 && name.length() + digits > MAX_NAME_LENGTH) {
			// 自動入力時に接頭文字を含むSS-GROUP名の桁数を超える
			SJctrCreateTIPairUtility.createError(205088);
		}
	}
}
