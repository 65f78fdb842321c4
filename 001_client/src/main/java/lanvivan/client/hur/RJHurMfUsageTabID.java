/*
 * Describes the usage tab listed among the main screen's children: the panel class it opens, its
 * title key, tab options 17 and 1, and its access key. It is hidden under isHM. Otherwise it is
 * shown and enabled only if the base class agrees and the user is SVP or an administrator.
 */
package lanvivan.client.hur;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataPPKey;

/**
 *	稼動率タブＩＤ
 */
public class RJHurMfUsageTabID extends RJcTabID implements RJHurMacro {
	static Class childPanelUsageClass;

	/**
	 *	コンストラクタ
	 */
	public RJHurMfUsageTabID() {
		super("HURMF/USG_TAB");
		panelName = (childPanelUsageClass == null ?
				childPanelUsageClass = classForName("lanvivan.client.hur.RJHurmfChildPanelUsage") :
				childPanelUsageClass).getName();

		setTabOptionParams(17, 1);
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

		// The role test only narrows the base result, so a tab the base class disables stays
		// disabled for every role.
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
