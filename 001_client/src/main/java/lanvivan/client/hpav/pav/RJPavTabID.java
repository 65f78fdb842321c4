/*
 * Describes the HPAV tab: its label key, the panel class to create and the PP function names it
 * depends on. The panel class is resolved by name once and cached in a static field. Visibility
 * and enablement start from the superclass's decision and further require SVP or administrator
 * access; on HM the tab is never visible.
 */
package lanvivan.client.hpav.pav;

import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataPPKey;

public class RJPavTabID extends RJcTabID {

	//-----------------------------------------------------------------------
	//	外部メソッド定義
	//-----------------------------------------------------------------------

	// タブに関するパラメータ
	static Class panelClass;
	public RJPavTabID() {
		super("HPAV/TabLabel");
		// The class is loaded on the first construction only; later instances reuse the cached
		// Class object.
		panelName = (panelClass == null ?
					panelClass = RJPavTabID.loadClass("lanvivan.client.hpav.pav.RJPavPavPanel") :
					panelClass).getName();
		setTabOptionParams(9,1);
		ppNumbers = new String[]{RJDataPPKey.FUNC_NAME_HPAV, RJDataPPKey.FUNC_NAME_HYPERPAV};
	}

	//-----------------------------------------------------------------------
	//	メソッド名	:isVisible()
	//	機能		:タブの「表示可能」属性判定を行います.
	//	引数		:無し
	//	復帰値		:boolean  - 表示可能な場合true
	//-----------------------------------------------------------------------
	public boolean isVisible() {
		// 親クラスの表示条件判定
		boolean rlt = super.isVisible();

		if(RJDataControl.getDataControl().isHM())
		{
			rlt = false ;
		}
		else if(rlt)
		{
			rlt &= isSVP()||isAdministrator() ;
		}

		return(rlt) ;
	}

	//-----------------------------------------------------------------------
	//	メソッド名	:isEnabled()
	//  機能		:タブの「活性化可能」属性判定を行います.
	//  引数		:なし
	//  復帰値		:boolean  - 活性化可能な場合true
	//-----------------------------------------------------------------------
	public boolean isEnabled() {
		// 親クラスの活性化条件判定
		boolean rlt = super.isEnabled();

		if(rlt) {
			rlt &= isSVP()||isAdministrator() ;
		}
		return(rlt);
	}

	static Class loadClass(String cls) {
		try {
			return Class.forName(cls);
		} catch(ClassNotFoundException e) {
			// A missing panel class surfaces as NoClassDefFoundError, an Error rather than a
			// checked exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
