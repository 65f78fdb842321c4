package lanvivan.sn2.controller.com;

import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;

/**
 * 実行前にパスワードの再入力を求めるコントローラです。
 * パスワードIDが "DISABLE" の時は再入力を求めません。
 */
public interface SJctrPasswordInterface {

	/** パスワードID("DISABLE": 再入力なし) */
	public String getPassId();

	/** パスワード詳細IDを持つか */
	public boolean hasPassDetailId();

	/** パスワード詳細ID */
	public short getPassDetailId();

	/** パスワード入力画面のガイダンスID */
	public String getPassGuidanceId();

	/** パスワード入力画面のアイコンID */
	public Integer getPassIconId();

	/**
	 * パスワード確認の結果を設定します。メッセージIDが "0" の時が成功です。
	 * @param e 結果
	 */
	public void setPassCheckResult(SJcException e);

	/**
	 * パスワード確認後の処理を実行し、更新する画面を返します。
	 * @return 更新する画面
	 */
	public List<SJctrRelatedDispDataObject> getUpdateDispInfo();
}
