package lanvivan.client.hur;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataPPKey;

/**
 *	ＤＫＣタブＩＤ
 */
public class RJHurMfDkcTabID extends RJcTabID implements RJHurMacro {
	static Class childPanelRCUClass;

	/**
	 *	コンストラクタ
	 */
	public RJHurMfDkcTabID() {
		// The panel class is loaded once and cached in a static field; a missing class fails with
		// NoClassDefFoundError here.
		super("HURMF/DKCTAB_TABTOPTITLE");
		panelName = (childPanelRCUClass == null ?
			childPanelRCUClass = classForName("lanvivan.client.hur.RJHurChildPanelRCU") :
			childPanelRCUClass).getName();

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
			// Under isHM the tab is always hidden; otherwise it needs SVP or administrator on top
			// of the base check.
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

		// Unlike isVisible, isHM is not checked here, so visibility and enablement can differ.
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
		// Converts the checked ClassNotFoundException into an Error so it can be thrown from the
		// constructor's field initialiser expression.
		try {
			return Class.forName(name);
		}catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
