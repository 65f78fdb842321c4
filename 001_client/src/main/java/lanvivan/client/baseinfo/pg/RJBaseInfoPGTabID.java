/*
 * Tab descriptor for the parity-group list: it passes the title key up and sets panelName from the
 * panel class, which is looked up once and cached in panelClass.
 */
package lanvivan.client.baseinfo.pg;

import lanvivan.client.baseinfo.com.RJBaseInfoDef;
import lanvivan.client.com.RJcTabID;

/**
 *	PG一覧TAB情報
 */
public class RJBaseInfoPGTabID extends RJcTabID implements RJBaseInfoDef {
	static Class	panelClass;
	/** コンストラクタ */
	public RJBaseInfoPGTabID() {
		super("BasicInfo/TITLE_PG");
		panelName = (panelClass == null ? (panelClass = classForName("lanvivan.client.baseinfo.pg.RJBaseInfoPGPanel")) : panelClass).getName();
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
