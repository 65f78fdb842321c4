package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectprimaryvols;

import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * データモデル（プール選択）<br>
 * The pool chosen for the snapshot data (shown in a text box) and the button that opens the pool
 * selection dialog; pressing it is told by SELECT_POOL. Used by the create pairs and the create TI
 * pairs wizards.
 */
public class SJctrPoolSelectionDataModel extends SJctrSimpleDataModel {

	/** データモデル KEY プール名 */
	public static final String KEY_POOL_NAME = "COM_POOL_NAME";
	/** データモデル KEY プール選択ボタン */
	public static final String KEY_SELECT_POOL = "COM_SELECT_POOL";

	/** プール選択イベント状態 */
	public static enum SELECTPOOL_MSG implements SJctrNotifyState {
		/** プール選択ボタンが押された */
		SELECT_POOL
	}

	private final SJctrTextBoxDataModel poolTextBox = new SJctrTextBoxDataModel();
	private final SJctrButtonDataModel selectButton = new SJctrButtonDataModel();

	public SJctrPoolSelectionDataModel() {
		addDataModel(KEY_POOL_NAME, poolTextBox);
		addDataModel(KEY_SELECT_POOL, selectButton);
		selectButton.addItemSelectListener(new SJctrItemSelectListener() {
			public void selectChanged(SJctrItemSelectEvent<?> event) {
				fireMessageEvent(SELECTPOOL_MSG.SELECT_POOL);
			}
		});
	}

	/**
	 * No pool chosen: the text box is empty.
	 */
	public void poolTextBoxDefaultSetting() {
		poolTextBoxSetting(false, "");
	}

	/**
	 * Show a pool in the text box.
	 * @param enable true: the text box can be edited
	 * @param strPoolName Pool name shown
	 */
	public void poolTextBoxSetting(boolean enable, String strPoolName) {
		poolTextBox.setEnable(enable);
		poolTextBox.setValue(strPoolName);
	}
}
