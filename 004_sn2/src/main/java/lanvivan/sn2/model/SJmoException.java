package lanvivan.sn2.model;

import lanvivan.sn2.com.SJcException;

/**
 * モデルの例外<BR>
 * 機能ID、モジュールID、メッセージIDはSJmoUtility.getExceptionで設定する。<BR>
 */
public class SJmoException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJmoException() {
		super();
	}
}
