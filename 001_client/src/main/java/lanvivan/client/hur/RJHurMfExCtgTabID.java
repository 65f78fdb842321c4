package lanvivan.client.hur;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataPPKey;

/**
 *	ExCtgタブＩＤ
 */
public class RJHurMfExCtgTabID extends RJcTabID implements RJHurMacro {
	static Class childPanelExCtgClass;

	/**
	 *	コンストラクタ
	 */
	public RJHurMfExCtgTabID() {
		super("HURMF/ECTGTAB_TABTOPTITLE");
		// The panel class is resolved once and kept in a static field; later instances reuse it.
		panelName = (childPanelExCtgClass == null ?
				childPanelExCtgClass = classForName("lanvivan.client.hur.RJHurChildPanelExCtg") :
				childPanelExCtgClass).getName();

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
			// Always hidden under isHM; otherwise it requires SVP or administrator as well as the
			// base visibility.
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

		// isHM does not affect enablement, only visibility.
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
		// Wraps ClassNotFoundException in an unchecked Error so callers need no throws clause.
		try {
			return Class.forName(name);
		}catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
