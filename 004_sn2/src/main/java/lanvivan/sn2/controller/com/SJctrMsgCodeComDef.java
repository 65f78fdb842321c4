package lanvivan.sn2.controller.com;

/**
 * 機能ごとのメッセージコード定義(SJctrMsgCodeDef など)の基底です。
 * コントローラ共通のファンクションIDとモジュールIDを持ちます。
 */
public class SJctrMsgCodeComDef {

	/** ファンクションID: 共通 */
	public final static int FUNC_COMMON = 201;
	/** モジュールID: コントローラ */
	public final static int MODULE_CONTROLLER = 22;
	/** 予期しないエラー */
	public final static int ERROR_CODE_UNEXPECTED = 107001;
}
