/*
 * Holds the numeric constants for this screen. It extends RJAuGuideDef, so implementing classes
 * also see the guide keys.
 */
package lanvivan.client.auditlogsetting;

/**
 * 監査ログバッファの動作設定で使用する各定数を定義します。
 */
public interface RJAuDef extends RJAuGuideDef
{
    /* システムオプション関連 */
    /** システムオプション関連（監査ログバッファの動作設定） */
    public static final int BIT_SYSTEMOPTION =	676;               	// システムオプションフラグ
    /* ID関連 */
    /** 機能ID */
    public static final int FuncIDBase	= 110;

    /*メッセージ関連*/
    /** メッセージコード */
    public static final int Message030	 = 11009101;
    /**
     * The tab's cancel action shows Message030 when there are edits and Message040 when there are
     * none.
     */
    public static final int Message040	 = 11005030;
    /**
     * 設定項目ラベルの表示幅
     */
    public static final int label_width = 250;
}
