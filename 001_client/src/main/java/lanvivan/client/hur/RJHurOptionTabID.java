package lanvivan.client.hur;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataPPKey;

/**
 *	オプションタブＩＤ
 */
public class RJHurOptionTabID extends RJcTabID implements RJHurMacro {
	static Class childPanelOptionClass;

	/**
	 *	コンストラクタ
	 */
	public RJHurOptionTabID() {
		super("HUR/OPTTAB_TABTOPTITLE");
		panelName = (childPanelOptionClass == null ?
				childPanelOptionClass = classForName("lanvivan.client.hur.RJHurChildPanelOption") :
				childPanelOptionClass).getName();

		// Uses 16 and FUNC_NAME_HUR, unlike the HURMF option tab's 17 and FUNC_NAME_HURMF.
		setTabOptionParams(16, 1);
		ppNumbers = new String[]{ RJDataPPKey.FUNC_NAME_HUR };
		glprMode = -1;
	}

	/**
	 *	表示・非表示判別
	 *	@return true: 表示 false: 非表示
	 */
	public boolean isVisible() {
		// No isHM check here, unlike the HURMF tabs; only SVP or administrator is required.
		boolean rc = super.isVisible();
        if(rc){
            rc &= (isSVP() || isAdministrator());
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
		// Rethrows ClassNotFoundException as NoClassDefFoundError.
		try {
			return Class.forName(name);
		}catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
