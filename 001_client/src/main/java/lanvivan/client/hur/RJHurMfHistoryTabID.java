/*
 * Describes the history tab of the main screen: the panel class it opens, its title key, its tab
 * options and its access key, and when it is shown or usable. It is hidden whenever isHM holds.
 * Otherwise it is shown and enabled only when the base class allows it and the user is SVP or an
 * administrator.
 */
package lanvivan.client.hur;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataPPKey;

/**
 *	履歴タブＩＤ
 */
public class RJHurMfHistoryTabID extends RJcTabID implements RJHurMacro {
	static Class childPanelHistClass;

	/**
	 *	コンストラクタ
	 */
	public RJHurMfHistoryTabID() {
		super("HURMF/HIST_TABTOPTITLE");
		panelName = (childPanelHistClass == null ?
				childPanelHistClass = classForName("lanvivan.client.hur.RJHurChildPanelHist") :
				childPanelHistClass).getName();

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
			// Hiding is checked before the role test, so in that mode even an administrator does
			// not see the tab; isEnabled does not make this check.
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
