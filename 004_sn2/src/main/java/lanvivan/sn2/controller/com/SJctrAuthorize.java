package lanvivan.sn2.controller.com;

import lanvivan.sn2.com.SJcMessage;

/**
 * 操作(メニュー、ウィザード)を実行できるかの判定です。
 * ライセンス(プログラムプロダクト)、ロール、リソース(接続元など)の3つを調べます。
 */
public interface SJctrAuthorize {

	/** ライセンスの判定 */
	public boolean chkPP();

	/** ロールの判定 */
	public boolean chkRole();

	/** リソースの判定 */
	public boolean chkResource();

	/** 最後に判定できなかった理由 */
	public SJcMessage getLastReason();

	/** 判定に使う情報を設定します。 */
	public void setContainer(SJctrAuthorizeContainer container);

	/** ライセンス、ロール、リソースの全てが可か(3つとも判定します) */
	public default boolean isEnable() {
		return chkPP() & chkRole() & chkResource();
	}
}
