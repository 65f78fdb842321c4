/*
 * Gathers the numeric message codes used by the dialogs' bottom messages and confirmation popups
 * in one final, package-private class. The values are plain int constants with no behavior, so
 * callers in this package refer to them by name instead of repeating the numbers.
 */
package lanvivan.client.openldevguard.gui.main;

/**
 * <p>タイトル: OpenLDEVGuard用メッセージコード定義クラス</p>
 * <p>説明:  ダイアログに表示するメッセージコードを一元管理するクラス</p>
 */
final class MessageCodeConstants {
	/** 共通ボトムメッセージ(エラー・警告) */
	public static final int COMMON_FUNCTION = 0x6e;
	/** データが変更されていない場合のエラーボトムメッセージ */
	public static final int NO_DATACHANGED = 0x13a6;
	/** 実行前の確認ポップアップメッセージ */
	public static final int APPLY_COMFIRM = 0x238e;
	/** 該当LDEVの保持数 */
	public static final int RETENTION_FUNCTION = 0x258a;
	/** 他ユーザが未完了処理中ボトムメッセージ */
	public static final int NOT_FOUND_RESOURCE = 0x1b94;
	/** ラッパの作成失敗した場合のボトムメッセージ */
	public static final int CANNOT_CREATE_WRAPPER = 0x1b94;
	/** ロック中変更時のポップアップメッセージ */
	public static final int LOCKCHANGE_COMFIRM = 0x2492;
	/** 期間の年の開始値不正の場合のエラーボトムメッセージ */
	public static final int INVALID_TERMYEARS = 0x2493;
	/** 期間の日の開始値不正の場合のエラーボトムメッセージ */
	public static final int INVALID_TERMDAYS = 0x2493;
	/** 複写実行のポップアップメッセージ */
	public static final int EXTENTSETCOPY_COMFIRM = 0x270f;
	/** 破棄実行のポップアップメッセージ */
	public static final int EXTENTRELEASESHRED_COMFIRM = 0x270e;
	/**
	 * 該当LDEVの開始LBAがコピーペア(cc)/閉塞(cc/SSID)/
	 * コピーペア(cc)/圧縮(cc/SSID)/
	 * コピーペア(cc)/暗号化(cc/SSID)/
	 * コピーペア(cc)/重複排除(cc/SSID)の開始LUNのLBA
	 * と一致しない場合のエラーボトムメッセージ
	 */
	public static final int UNSUITABLE_STARTLBA = 0x270d;
	/**
	 * ブロックサイズが64の倍数じゃない場合のエラーボトムメッセージ
	 */
	public static final int UNSUITABLE_BLOCKSIZE = 0x270c;
	/**
	 * コピーペア(cc/SSID)/コピーペア(cc/SSID)の開始LUNのLBAが、
	 * コピーペア(cc)/閉塞(cc/SSID)/コピーペア(cc)/圧縮(cc/SSID)
	 * /コピーペア(cc)/暗号化(cc/SSID)/コピーペア(cc)/重複排除(cc/SSID)
	 * の開始LUN(領域ﾋﾞｯﾄﾏｯﾌﾟ管理数-1)のブロック数 - 64を超える場合の
	 * エラーボトムメッセージ
	 */
	public static final int UNSUITABLE_LBARANGE = 0x270b;
	/**
	 * DKC仕様割り込みやW/Rエラーの場合のボトムメッセージ
	 */
	public static final int EXTENTSET_INTERRUPTED = 0x270a;
	/**
	 *VMA作成の為にディスクを直接アクセスしようとしている場合、
	 *他ユーザが未完了処理中とみなされるので、ポップアップで注意を促す
	 */
	public static final int MAKEVMA_COMFIRMD = 0xe6e2;
	
	/**
	 * The private constructor keeps the class from being instantiated, so it serves only as a
	 * holder of static constants.
	 */
	private MessageCodeConstants(){
		//nothing to do.
		super();
	}
}
