package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;

/**
 * データモデル（TI P-VOLを使用するか）<br>
 * Yes: the snapshot data are added to LDEVs that are TI P-VOLs already; No: to LDEVs that have no
 * snapshot data yet (simple creation). A change of the choice is told by CHG_USEPVOL.
 */
public class SJctrSelectUseTIPVolDataModel extends SJctrRadioButtonGroupDataModel {

	/** ラジオボタン KEY 使用する */
	public static final String KEY_YES = "COM_YES";
	/** ラジオボタン KEY 使用しない */
	public static final String KEY_NO = "COM_NO";

	/** 選択変更イベント状態 */
	public static enum MAPINFO_MSG implements SJctrNotifyState {
		/** TI P-VOLを使用するかの選択が変更された */
		CHG_USEPVOL
	}

	/** 選択変更リスナ */
	private SJctrItemSelectListener itemSelectListener = null;

	public SJctrSelectUseTIPVolDataModel() {
		add(KEY_YES, "YES");
		add(KEY_NO, "NO");
	}

	public void setEnableYes(boolean enable) {
		setEnable(KEY_YES, enable);
	}

	public void setEnableNo(boolean enable) {
		setEnable(KEY_NO, enable);
	}

	public void setSelectYes() {
		setSelect(KEY_YES);
	}

	public void setSelectNo() {
		setSelect(KEY_NO);
	}

	public boolean isSelectYes() {
		return isSelect(KEY_YES);
	}

	/**
	 * リスナの設定（一度だけ登録する）
	 */
	public void initListener() {
		if (itemSelectListener == null) {
			itemSelectListener = new SJctrItemSelectListener() {
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					if (event.isSelect()) {
						fireMessageEvent(MAPINFO_MSG.CHG_USEPVOL);
					}
				}
			};
			addItemSelectListener(itemSelectListener);
		}
	}
}
