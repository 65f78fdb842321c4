package lanvivan.sn2.datasupplier;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;

/**
 * データサプライヤの例外<BR>
 * 機能ID、モジュールID、メッセージIDはSJmoUtility.setExceptionで設定する。<BR>
 */
public class SJdsSupplierException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJdsSupplierException() {
		super();
	}

	/**
	 * エラーコードを返す<BR>
	 *
	 * @return 機能ID、モジュールID、メッセージID
	 */
	public SJcMessage getErrorCode() {
		return getMsg();
	}
}
