/*
 * Tab descriptor for the HUR journal tab, naming RJHurChildPanelJNL as its panel, which is shown
 * and enabled only when the base checks pass and the user is SVP or administrator.
 */
package lanvivan.client.hur;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;

/** HUR JNLタブID
 * RJcTabID継承クラス
 */
public class RJHurJnlTabID extends RJcTabID implements RJHurMacro
{
	/**
	 * Caches the panel class after the first lookup so that later tab instances skip
	 * Class.forName.
	 */
	static Class childPanelJNLClass;

	/**
	 *  HUR JNLタブID
	 *  コンストラクタ
	 */
	public RJHurJnlTabID(){
		super("HUR/JNLTAB_TABTOPTITLE");

		int modifier = 16;

		panelName = (childPanelJNLClass != null ? childPanelJNLClass :
						(childPanelJNLClass = classForName("lanvivan.client.hur.RJHurChildPanelJNL"))).getName();
		setTabOptionParams(modifier, 1);
		ppNumbers   = new String[]{RJDataPPKey.FUNC_NAME_HUR};
		glprMode = -1;
	}

	/** 表示可否判定(SVPまたはAdministratorのみ)
	 * @return true:表示, false:非表示
	 */
	public boolean isVisible(){
		boolean ret = super.isVisible();
		// The role check runs only when the base class already allows the tab.
		if(ret) ret = isSVP() || isAdministrator();
		return ret;
	}
	/** 有効/無効判定(SVPまたはAdministratorのみ有効)
	 * @return true:有効, false:無効
	 */
	public boolean isEnabled(){
		boolean ret = super.isEnabled();
		if(ret) ret = isSVP() || isAdministrator();
		return ret;
	}

	/** 期限切れ時にこのタブを更新するか
	 * @return true
	 */
	public boolean isRefonExpire(){
		return true;
	}

	static Class classForName(String name) {
		try {
			 return Class.forName(name);
		} catch (ClassNotFoundException e) {
			 // Turns the checked lookup failure into an Error, so a missing panel class stops
			 // construction.
			 throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
