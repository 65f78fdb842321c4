package lanvivan.sn2.controller.wizard.pool.createpools;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.SJctrTextBoxDataModel;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Buffer space for tier relocation (%) of each tier (1 to 3) of the pool to make. The texts are used
 * when tiering is chosen; the pool has a tier for each drive type of the pool volumes chosen
 * (up to three, all three before any is chosen).
 */
public class SJctrCreatePoolsBufTierRelocationArea extends SJctrSimpleDataModel {

	private static final int TIER_MAX = 3;

	private static final String DEFAULT_VALUE = "2";

	private final SJctrTextBoxDataModel[] text = new SJctrTextBoxDataModel[TIER_MAX];

	public SJctrCreatePoolsBufTierRelocationArea() {
		for (int i = 0; i < TIER_MAX; i++) {
			text[i] = new SJctrTextBoxDataModel();
			text[i].setMin("0");
			text[i].setMax("100");
			addDataModel("COM_TIER" + (i + 1), text[i]);
		}
	}

	/**
	 * @param ldevList the pool volumes chosen
	 * @param strTierInfo choice of tiering (COM_ENABLE, COM_DISABLE)
	 */
	public void initBufTierRelocationArea(List<?> ldevList, String strTierInfo) {
		Set<Byte> driveTypes = new HashSet<Byte>();
		if (ldevList != null) {
			for (Object ldev : ldevList) {
				driveTypes.add(Byte.valueOf(((SJmoLdevDetail) ldev).getByDriveType()));
			}
		}
		int iTierNum = driveTypes.isEmpty() ? TIER_MAX : Math.min(TIER_MAX, driveTypes.size());
		for (int i = 0; i < TIER_MAX; i++) {
			boolean bEnable = "COM_ENABLE".equals(strTierInfo) && i < iTierNum;
			text[i].setValue(bEnable ? DEFAULT_VALUE : "");
			text[i].setEnable(bEnable);
		}
		setDirty();
	}

	public boolean isEnable(int iTierNum) {
		return text[iTierNum - 1].isEnable();
	}

	public String getStrTierText(int iTierNum) {
		String str = text[iTierNum - 1].getValue();
		return (str == null) ? "" : str.trim();
	}
}
