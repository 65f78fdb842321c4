package lanvivan.client.hur;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataPPKey;

/**
 *	オプションタブＩＤ
 */
public class RJHurMfOptionTabID extends RJcTabID implements RJHurMacro {
	static Class childPanelOptionClass;

	/**
	 *	コンストラクタ
	 */
	public RJHurMfOptionTabID() {
		super("HURMF/OPTTAB_TABTOPTITLE");
		// First construction loads the class; later ones reuse the cached static.
		panelName = (childPanelOptionClass == null ?
				childPanelOptionClass = classForName("lanvivan.client.hur.RJHurChildPanelOption") :
				childPanelOptionClass).getName();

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
			// Hidden under isHM; otherwise requires SVP or administrator on top of
			// super.isVisible().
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

		// Enablement applies only the role check, not isHM.
		boolean rc = super.isEnabled();
		if(rc) {
			rc &= (isSVP() || isAdministrator());
		}
		return rc;
	}

	/**
	 *	refonコマンド実行を監視するかどうか
	 *	@return true: 監視する false: 監視しない
	 */
	public boolean isRefonExpire() { return true; }

	/**
	 *	Classの名前からClassオブジェクトを求める
	 *	@param	name	Classの名前
	 *	@return			Classオブジェクト
	 *	@throws NoClassDefFoundError	Classが見つからない
	 */
	static Class classForName(String name) {
		// Converts ClassNotFoundException into NoClassDefFoundError with the same message.
		try {
			return Class.forName(name);
		}catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
