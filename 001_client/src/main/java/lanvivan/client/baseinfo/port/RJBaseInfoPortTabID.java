/*
 * Tab descriptor for the port list: it passes the title key up and sets panelName from the panel
 * class, which is looked up once and cached in panelClass.
 */
package lanvivan.client.baseinfo.port;

import lanvivan.client.baseinfo.com.RJBaseInfoDef;
import lanvivan.client.com.RJcTabID;

/**
 *	ポート一覧TAB情報
 */
public class RJBaseInfoPortTabID extends RJcTabID implements RJBaseInfoDef {
	static Class	panelClass;
	/** コンストラクタ */
	public RJBaseInfoPortTabID() {
		super("BasicInfo/TITLE_PORT");
		panelName = (panelClass == null ? (panelClass = classForName("lanvivan.client.baseinfo.port.RJBaseInfoPortPanel")) : panelClass).getName();
	}
	static Class classForName(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException x) {
			// A missing class becomes an unchecked error, so the constructor declares no
			// exception.
			throw new NoClassDefFoundError(x.getMessage());
		}
	}
}
