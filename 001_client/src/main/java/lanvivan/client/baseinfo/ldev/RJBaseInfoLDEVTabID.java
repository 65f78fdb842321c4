/*
 * Tab descriptor for the LDEV list, titled by the key BasicInfo/TITLE_LDEV; its panelName is the
 * class name of RJBaseInfoLDEVPanel.
 */
package lanvivan.client.baseinfo.ldev;

import lanvivan.client.baseinfo.com.RJBaseInfoDef;
import lanvivan.client.com.RJcTabID;

/**
 *	LDEV一覧TAB情報 
 */
public class RJBaseInfoLDEVTabID extends RJcTabID implements RJBaseInfoDef {
	static Class	panelClass;
	/** コンストラクタ */
	public RJBaseInfoLDEVTabID() {
		super("BasicInfo/TITLE_LDEV");
		// The Class is looked up once and kept in the static field. A failed lookup is rethrown as
		// NoClassDefFoundError.
		panelName = (panelClass == null ? (panelClass = classForName("lanvivan.client.baseinfo.ldev.RJBaseInfoLDEVPanel")) : panelClass).getName();
	}
	static Class classForName(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException x) {
			throw new NoClassDefFoundError(x.getMessage());
		}
	}
}
