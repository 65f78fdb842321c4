/*
 * IPv4 address input that keeps its own copy of the last value passed to setValue, and shows
 * itself italic and blue whenever getstate reports a change or display forcing is on.
 */
package lanvivan.client.ftp;

import lanvivan.client.syslog.RJMediator;
import lanvivan.client.syslog.RJslIPField;

/**
 * FTPサーバのIPv4アドレス入力フィールド。
 * 表示した値からの変更を自身で判定し、斜体・青で表示する。
 */
public class RJftpIPField extends RJslIPField implements RJMediator {

	/** 表示した値 */
	private int[] initValue = new int[4];
	/** 値によらず変更ありとする */
	private boolean forceEdit = false;
	/** 値によらず変更ありと表示する */
	private boolean forceEdit_Disp = false;

	public RJftpIPField() {
		super();
		setMediator(this);
	}

	public void setValue(int[] value) {
		initValue = value.clone();
		super.setValue(value);
		colleagueChanged();
	}

	public void setForceEdit(boolean flag) {
		forceEdit = flag;
	}

	public void setForceEdit_Disp(boolean flag) {
		forceEdit_Disp = flag;
	}

	public boolean getstate() {
		return forceEdit || check(initValue);
	}

	public void colleagueChanged() {
		// forceEdit_Disp changes only the look; forceEdit also makes getstate, which callers read,
		// report a change.
		boolean disp = getstate() || forceEdit_Disp;
		setItalic(disp);
		setBlue(disp);
	}
}
