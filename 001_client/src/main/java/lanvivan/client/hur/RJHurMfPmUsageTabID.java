/*
 * Describes a usage tab for the main screen that opens the same usage panel as RJHurMfUsageTabID.
 * It has its own title key and tab option values of 4 and 1 instead of 17 and 1. Visibility and
 * enablement follow the same rules: hidden under isHM, otherwise limited to SVP or administrator
 * users.
 */
package lanvivan.client.hur;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataPPKey;

/**
 *	稼動率タブＩＤ
 */
public class RJHurMfPmUsageTabID extends RJcTabID implements RJHurMacro {
	/**
	 * This static cache is separate from the one in RJHurMfUsageTabID, so each class resolves the
	 * panel class on its own first construction.
	 */
	static Class childPanelUsageClass;

	/**
	 *	コンストラクタ
	 */
	public RJHurMfPmUsageTabID() {
		super("URMN/USGMF_TAB_PM");
		panelName = (childPanelUsageClass == null ?
				childPanelUsageClass = classForName("lanvivan.client.hur.RJHurmfChildPanelUsage") :
				childPanelUsageClass).getName();

		setTabOptionParams(4, 1);
		ppNumbers = new String[]{ RJDataPPKey.FUNC_NAME_HURMF };
		glprMode = -1;
	}

	/**
	 *	表示・非表示判別
	 *	@return true: 表示 false: 非表示
	 */
	public boolean isVisible() {
		RJDataControl dc = RJDataControl.getDataControl();
		boolean rc = super.isVisible();
		if(rc) {
			if(dc.isHM()) rc = false;
			else rc &= (isSVP() || isAdministrator());
		}

		return rc;
	}

	/**
	 *	有効・無効判別
	 *	@return true: 有効 false: 無効
	 */
	public boolean isEnabled() {

		boolean rc = super.isEnabled();
		if(rc) {
			rc &= (isSVP() || isAdministrator());
		}
		return rc;
	}

	/**
	 *	Classの名前からClassオブジェクトを求める
	 *	@param	name	Classの名前
	 *	@return			Classオブジェクト
	 *	@throws NoClassDefFoundError	Classが見つからない
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		}catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
