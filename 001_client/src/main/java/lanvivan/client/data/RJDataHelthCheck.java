package lanvivan.client.data;

/*
*  ヘルスチェッククライアントタスククラス
*/
public class RJDataHelthCheck extends Thread {

	/**
	 * コンストラクタ
	 *
	 * @param   rmi		：RJDataRMIクラス
	 * @param   nSn		：SNM番号
	 *
	 */
	public RJDataHelthCheck( RJDataRMI rmi, int nSn ) {
		// The arguments are ignored and run() does nothing, so starting this thread has no effect.
		super();
	}

	/**
	 * RJDataHelthCheckクライアントタスク実行処理
	 */
	public void run() {
	}
}
