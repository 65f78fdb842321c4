/*
 * Unchecked, so it can stop a request across any number of callers up to a handler that logs it.
 */
package lanvivan.client.baseinfo.com;

/**
 * 基本情報の処理中止を表す例外
 * 要求の失敗時にパネルがエラー表示に切り替わった後で投げられる。
 */
public class RJBaseInfoException extends RuntimeException {

	public RJBaseInfoException() {
		super();
	}

	public RJBaseInfoException(String message) {
		super(message);
	}
}
