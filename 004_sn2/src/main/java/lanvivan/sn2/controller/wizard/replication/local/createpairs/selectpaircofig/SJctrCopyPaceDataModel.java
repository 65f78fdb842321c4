package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig.SJctrSelectPairConfigDC.CREATEPAIR_MSG;

/**
 * データモデル（コピーペース）<br>
 * Keys are the copy paces of the pair operation: 0 medium, 1 slower, 2 faster (as
 * SJctrReplicationUtility shows them). Only SI and SIMF copy; the other copy types show medium,
 * disabled.
 */
public class SJctrCopyPaceDataModel extends SJctrComboBoxDataModel {

	/** コピーペース（表示順）とガイダンス */
	private static final short[] PACES = {2, 0, 1};
	private static final String[] PACE_PARTS = {"FASTER_CP", "MEDIUM_CP", "LOWER_CP"};
	/** 標準 */
	private static final short PACE_MEDIUM = 0;

	private SJctrItemSelectListener itemSelectListener = null;

	/**
	 * コピーペースの更新
	 * @param copyType Copy type chosen
	 */
	public void refCopyPace(int copyType) {
		String selection = getSelection();
		boolean enable = isEnableListener();
		setEnableListener(false);
		removeAllItems();
		boolean copy = (copyType == 0 || copyType == 1);
		for (int i = 0; i < PACES.length; i++) {
			if (copy || PACES[i] == PACE_MEDIUM) {
				addItem(Short.toString(PACES[i]), getComUtility().getGuidance(PACE_PARTS[i]));
			}
		}
		setEnable(copy);
		if (selection == null || !setSelection(selection)) {
			setSelection(Short.toString(PACE_MEDIUM));
		}
		setEnableListener(enable);
	}

	/**
	 * @return Copy pace chosen
	 */
	public short getCopyPace() {
		String selection = getSelection();
		return (selection == null) ? PACE_MEDIUM : Short.parseShort(selection);
	}

	/**
	 * リスナの設定（一度だけ登録する）
	 */
	public void initListener() {
		if (itemSelectListener == null) {
			itemSelectListener = new SJctrItemSelectListener() {
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					if (event.isSelect()) {
						fireMessageEvent(CREATEPAIR_MSG.CHG_COPYPACE);
					}
				}
			};
			addItemSelectListener(itemSelectListener);
		}
	}
}
