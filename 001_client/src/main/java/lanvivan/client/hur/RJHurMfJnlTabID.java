package lanvivan.client.hur;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataPPKey;

/**
 *	ジャーナル設定タブＩＤ
 */
public class RJHurMfJnlTabID extends RJcTabID implements RJHurMacro {
	static Class childPanelJNLClass;

	/**
	 *	コンストラクタ
	 */
	public RJHurMfJnlTabID() {
		super("HURMF/JNLTAB_TABTOPTITLE");
		// Resolved on first construction and cached in the static field.
		panelName = (childPanelJNLClass == null ?
			childPanelJNLClass = classForName("lanvivan.client.hur.RJHurChildPanelJNL") :
			childPanelJNLClass).getName();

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
			// Never shown under isHM; otherwise SVP or administrator is required in addition to
			// the base check.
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

		// isHM is not consulted here, only the role requirement.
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
		// Rethrows a lookup failure as NoClassDefFoundError so the constructor needs no throws
		// clause.
		try {
			return Class.forName(name);
		}catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
