package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;

/**
 * データコントローラがリクエストコードごとに実行する処理です。
 */
public interface SJctrAction {

	/**
	 * リクエストを処理します。
	 * @param req リクエスト
	 * @return レスポンス
	 * @throws SJcException
	 */
	public SJctrRequestDataObject execute(SJctrRequestDataObject req) throws SJcException;
}
