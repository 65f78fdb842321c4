package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;

/**
 * 画面(クライアント)からのリクエストを受け付けるコントローラです。
 */
public interface SJctrRequestInterface {

	/**
	 * リクエストを処理します。
	 * @param req リクエスト
	 * @return レスポンス
	 * @throws SJcException
	 */
	public SJctrRequestDataObject post(SJctrRequestDataObject req) throws SJcException;

	/**
	 * 関連画面のUIDを返します。
	 * @return UID
	 */
	public int getuId();
}
