package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig.SJctrSelectPairConfigDC.CREATEPAIR_MSG;

/**
 * データモデル（コピータイプ）<br>
 * Items are the copy types (key: 0 SIMF, 1 SI, 2 SS, 3 TI) that have a P-VOL candidate. With pairs
 * chosen beforehand only their copy type is offered.
 */
public class SJctrCopyTypeDataModel extends SJctrComboBoxDataModel {

	/** コピータイプ（表示順） */
	private static final short[] CPTYPES = {1, 0, 2, 3};
	/** コピータイプのガイダンス（CPTYPES順） */
	private static final String[] CPTYPE_PARTS = {"SI_COPY", "SI_MF_COPY", "SS_COPY", "DSS_COPY"};

	private SJctrItemSelectListener itemSelectListener = null;

	/**
	 * コピータイプの初期化
	 * @param siUsable SI usable
	 * @param simfUsable SIMF usable
	 * @param ssUsable SS usable
	 * @param dsUsable TI usable
	 * @param selectCopyType Copy type of the pairs chosen beforehand (-1: none)
	 */
	public void initCopyType(boolean siUsable, boolean simfUsable, boolean ssUsable, boolean dsUsable, int selectCopyType) {
		boolean[] usable = {siUsable, simfUsable, ssUsable, dsUsable};
		String selection = getSelection();
		removeAllItems();
		for (int i = 0; i < CPTYPES.length; i++) {
			if (!usable[i] || (selectCopyType != -1 && selectCopyType != CPTYPES[i])) {
				continue;
			}
			addItem(Short.toString(CPTYPES[i]), getComUtility().getGuidance(CPTYPE_PARTS[i]));
		}
		if (selection == null || !setSelection(selection)) {
			setSelectedIndex(0);
		}
	}

	/**
	 * @return Copy type chosen (-1: none)
	 */
	public short getSelectCopyType() {
		String selection = getSelection();
		return (selection == null) ? -1 : Short.parseShort(selection);
	}

	/**
	 * リスナの設定（一度だけ登録する）
	 */
	public void initListener() {
		if (itemSelectListener == null) {
			itemSelectListener = new SJctrItemSelectListener() {
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					if (event.isSelect()) {
						fireMessageEvent(CREATEPAIR_MSG.CHG_CPTYPE);
					}
				}
			};
			addItemSelectListener(itemSelectListener);
		}
	}
}
