package lanvivan.client.mrcf;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.SIErrorInf;

/**
 * 各種申請結果保持クラス
 *
 */
public class RJMrcfApplyRslt {

	// 各メソッドの処理結果を保持する
	/** メッセージ保持用ArrayList */
	public ArrayList alMsg;
	/** エラー詳細情報 */
	public SIErrorInf errDtl;

}
