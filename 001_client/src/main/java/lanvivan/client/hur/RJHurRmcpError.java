/*
 * Maps an RMCP message id to an error code by returning the id unchanged.
 */
package lanvivan.client.hur;

// =========================================================================================
// エラーコード取得クラス
// =========================================================================================

public class RJHurRmcpError {

	// ===============================================
	// メッセージIDをそのままエラーコードとして返す
	// ===============================================
	public static int getRmcpErrcd( int message_id )
	{
		return message_id;
	}


}
