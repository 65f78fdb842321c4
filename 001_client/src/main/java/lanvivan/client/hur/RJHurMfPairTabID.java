package lanvivan.client.hur;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataPPKey;

/**
 *	ペア設定タブＩＤ
 */
public class RJHurMfPairTabID extends RJcTabID implements RJHurMacro {
	static Class childPanelPairClass;

	/**
	 *	コンストラクタ
	 */
	public RJHurMfPairTabID() {
		super("HURMF/PAIRTAB_TABTOPTITLE");
		// Loaded once and cached in the static field for all instances.
		panelName = (childPanelPairClass == null ?
				childPanelPairClass = classForName("lanvivan.client.hur.RJHurChildPanelPair") :
				childPanelPairClass).getName();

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
			// Under isHM the tab is hidden regardless of role; otherwise SVP or administrator is
			// needed.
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

		// Unlike visibility, isHM is not checked when deciding enablement.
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
		// Reports a missing class as NoClassDefFoundError.
		try {
			return Class.forName(name);
		}catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
