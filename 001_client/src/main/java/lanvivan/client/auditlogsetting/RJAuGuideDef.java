/*
 * Holds the guide-text keys for the window and its two labels. RJAuDef extends this interface, so
 * the panels get these keys by implementing RJAuDef.
 */
package lanvivan.client.auditlogsetting;

import lanvivan.client.com.RJcConst;

/**
 * 監査ログバッファの動作設定等で使用するガイド番号を定義します。
 */
public interface RJAuGuideDef extends RJcConst
{
    /* メインウィンドウ関連 */
    /** メインウィンドウキー取得用ガイドコード */
    public static final String	W_WC		= "AuditLogSetting";

	
	public static final String	WC_MidLabel	= "AuditLogSetting/BufferMidLabel";		//	中ラベル
	public static final String	WC_MsgLabel	= "AuditLogSetting/BufferSetLabel";		//	メッセージラベル
}
