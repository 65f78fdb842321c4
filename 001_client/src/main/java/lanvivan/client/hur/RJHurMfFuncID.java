/*
 * Identifies the main function screen by naming its panel class and the seven tab ID classes
 * listed as its children, which are given by name only.
 */
package lanvivan.client.hur;

import lanvivan.client.com.RJcFuncID;

/**
 *	ＨＵＲＭＦメイン画面のＩＤ
 */
public class RJHurMfFuncID extends RJcFuncID {

	static Class funcPanelClass;

	/**
	 *	コンストラクタ
	 */
	public RJHurMfFuncID() {
		super("HURMF");
		// The panel class is looked up once and cached in the static field; a missing class shows
		// up as NoClassDefFoundError from classForName.
		panelName = (funcPanelClass == null ?
			funcPanelClass = classForName("lanvivan.client.hur.RJHurmfFuncPanel") :
			funcPanelClass).getName();

		childIDNames = new String[] {
			"lanvivan.client.hur.RJHurMfJnlTabID",
			"lanvivan.client.hur.RJHurMfPairTabID",
			"lanvivan.client.hur.RJHurMfDkcTabID",
			"lanvivan.client.hur.RJHurMfUsageTabID",
			"lanvivan.client.hur.RJHurMfHistoryTabID",
			"lanvivan.client.hur.RJHurMfOptionTabID",
			"lanvivan.client.hur.RJHurMfExCtgTabID"
		};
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
