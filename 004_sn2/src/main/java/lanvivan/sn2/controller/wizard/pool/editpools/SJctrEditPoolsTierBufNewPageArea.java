package lanvivan.sn2.controller.wizard.pool.editpools;

import java.util.List;

import lanvivan.sn2.controller.com.model.SJctrCheckBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolTierInfo;

/**
 * Buffer space for new page assignment (%) of each tier of the pools edited: a check box that chooses to
 * change it and a text per tier (1 to 3). The text of a tier is used when tiering stays enabled
 * and the pool has that tier; a single pool shows its own values.
 */
public class SJctrEditPoolsTierBufNewPageArea extends SJctrSimpleDataModel {

	private static final int TIER_MAX = 3;

	SJctrCheckBoxDataModel checkBox = new SJctrCheckBoxDataModel();

	SJctrTextBoxDataModel[] text = new SJctrTextBoxDataModel[TIER_MAX];

	/** Tiers the pools have */
	private final boolean[] bTier = new boolean[TIER_MAX];

	public SJctrEditPoolsTierBufNewPageArea() {
		addDataModel("COM_CHECKBOX", checkBox);
		for (int i = 0; i < TIER_MAX; i++) {
			text[i] = new SJctrTextBoxDataModel();
			text[i].setMin("0");
			text[i].setMax("100");
			addDataModel("COM_TIER" + (i + 1), text[i]);
		}
	}

	/**
	 * @param statusFlg the pools may be edited
	 * @param strMultiTier choice of tiering (COM_ENABLE, COM_DISABLE)
	 */
	@SuppressWarnings("unchecked")
	public void initTierBufNewPageArea(boolean statusFlg, String strMultiTier) {
		List<SJmoPoolDetail> editData = ((SJctrEditPoolsDC) getDataController()).getCache(SJctrEditPoolsDC.KEY_CLASS_EDIT_DATA);
		for (int i = 0; i < TIER_MAX; i++) {
			bTier[i] = false;
			text[i].setValue("");
		}
		if (editData != null && !editData.isEmpty()) {
			for (SJmoPoolTierInfo tier : editData.get(0).getAlTierInfo()) {
				int i = tier.getSTierNum() - 1;
				if (i >= 0 && i < TIER_MAX) {
					bTier[i] = true;
					if (editData.size() == 1) {
						text[i].setValue(Short.toString(tier.getSTierAlocateCapa()));
					}
				}
			}
		}
		checkBox.setSelect(false);
		checkBox.setEnable(statusFlg);
		refTierBufNewPageArea(strMultiTier);
	}

	/** The texts may be used while tiering is chosen and the check box is selected. */
	public void refTierBufNewPageArea(String strMultiTier) {
		boolean bEnable = "COM_ENABLE".equals(strMultiTier) && checkBox.isEnable();
		for (int i = 0; i < TIER_MAX; i++) {
			text[i].setEnable(bEnable && bTier[i]);
		}
	}

	public boolean isTextBoxEnable(int iTierNum) {
		return checkBox.isSelect() && text[iTierNum - 1].isEnable();
	}

	public String getStrTierBufNewPageText(int iTierNum) {
		String str = text[iTierNum - 1].getValue();
		return (str == null) ? "" : str.trim();
	}

	public boolean isSelectCheckBox() {
		return checkBox.isSelect();
	}

	public void setSelectCheckBox(boolean bSelect) {
		checkBox.setSelect(bSelect);
	}

	public boolean isEnableCheckBox() {
		return checkBox.isEnable();
	}

	public void setEnableCheckBox(boolean bEnable) {
		checkBox.setEnable(bEnable);
	}
}
