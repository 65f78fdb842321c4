package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import lanvivan.sn2.controller.com.model.SJctrRadioButtonGroupDataModel;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrCreateTIPairUtility;

/**
 * データモデル（スナップショットグループへの割り当て方法）<br>
 * How the snapshot data go into the snapshot groups: each snapshot data of a P-VOL into another
 * group (P-VOL straddle), one group per P-VOL, or all into one group.
 */
public class SJctrSSGrpConfDataModel extends SJctrRadioButtonGroupDataModel {

	/** ラジオボタン KEY P-VOLまたぎ */
	public static final String KEY_PVOL_STRADDLE = "COM_PVOL_STRADDLE";
	/** ラジオボタン KEY P-VOL毎 */
	public static final String KEY_PER_PVOL = "COM_PER_PVOL";
	/** ラジオボタン KEY 全て */
	public static final String KEY_ALL = "COM_ALL";

	public SJctrSSGrpConfDataModel() {
		add(KEY_PVOL_STRADDLE, "PVOL_STRADDLE");
		add(KEY_PER_PVOL, "PER_PVOL");
		add(KEY_ALL, "ALL");
		setSelect(KEY_ALL);
	}

	public boolean isSelectPVolStraddle() {
		return isSelect(KEY_PVOL_STRADDLE);
	}

	public boolean isSelectPerPVol() {
		return isSelect(KEY_PER_PVOL);
	}

	/**
	 * @return SJctrCreateTIPairUtility.SSGCONF_PVOL_STRADDLE / SSGCONF_PER_PVOL / SSGCONF_ALL
	 */
	public byte getSelectType() {
		if (isSelectPVolStraddle()) {
			return SJctrCreateTIPairUtility.SSGCONF_PVOL_STRADDLE;
		}
		if (isSelectPerPVol()) {
			return SJctrCreateTIPairUtility.SSGCONF_PER_PVOL;
		}
		return SJctrCreateTIPairUtility.SSGCONF_ALL;
	}
}
