package lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig;

import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.controller.wizard.replication.local.createpairs.selectpaircofig.SJctrSelectPairConfigDC.CREATEPAIR_MSG;

/**
 * データモデル（ペア分割タイプ）<br>
 * Keys: NON_SPLIT (the pair is only made), NORMAL_SPLIT (split after the copy, split type 0),
 * QUICK_SPLIT (quick split, 240) for the normal volumes of SI and SIMF; MIGRATION for the
 * external mainframe volumes (FICON UVM) of SIMF. The other copy types are never split here.
 */
public class SJctrSplitTypeDataModel extends SJctrComboBoxDataModel {

	public static final String NON_SPLIT = "NON_SPLIT";
	public static final String NORMAL_SPLIT = "NORMAL_SPLIT";
	public static final String QUICK_SPLIT = "QUICK_SPLIT";
	public static final String MIGRATION = "MIGRATION";

	private SJctrItemSelectListener itemSelectListener = null;

	/**
	 * ペア分割タイプの更新
	 * @param copyType Copy type chosen
	 * @param bUseNormalVol true: normal volumes can be the P-VOLs
	 * @param bUseFiconUVMVol true: external mainframe volumes (migration) can be the P-VOLs
	 */
	public void refSpritType(int copyType, boolean bUseNormalVol, boolean bUseFiconUVMVol) {
		String selection = getSelection();
		boolean enable = isEnableListener();
		setEnableListener(false);
		removeAllItems();
		if (copyType == 0 || copyType == 1) {
			if (bUseNormalVol || !bUseFiconUVMVol) {
				addItem(NON_SPLIT, getComUtility().getGuidance(NON_SPLIT));
				addItem(NORMAL_SPLIT, getComUtility().getGuidance(NORMAL_SPLIT));
				addItem(QUICK_SPLIT, getComUtility().getGuidance(QUICK_SPLIT));
			}
			if (copyType == 0 && bUseFiconUVMVol) {
				addItem(MIGRATION, getComUtility().getGuidance(MIGRATION));
			}
			setEnable(true);
		} else {
			addItem(NON_SPLIT, getComUtility().getGuidance(NON_SPLIT));
			setEnable(false);
		}
		if (selection == null || !setSelection(selection)) {
			setSelectedIndex(0);
		}
		setEnableListener(enable);
		String newSelection = getSelection();
		if (itemSelectListener != null && (newSelection == null ? selection != null : !newSelection.equals(selection))) {
			fireMessageEvent(CREATEPAIR_MSG.CHG_SPLITTYPE);
		}
	}

	/**
	 * リスナの設定（一度だけ登録する）
	 */
	public void initListener() {
		if (itemSelectListener == null) {
			itemSelectListener = new SJctrItemSelectListener() {
				public void selectChanged(SJctrItemSelectEvent<?> event) {
					if (event.isSelect()) {
						fireMessageEvent(CREATEPAIR_MSG.CHG_SPLITTYPE);
					}
				}
			};
			addItemSelectListener(itemSelectListener);
		}
	}
}
