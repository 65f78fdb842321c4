package lanvivan.sn2.datasupplier;

/**
 * データサプライヤの定数<BR>
 */
public interface SJdsSupplierConst {

	/**
	 * 機能ID(データサプライヤ)<BR>
	 */
	public static final int SUPPLIER_FUNC_ID = 201;

	/**
	 * モジュールID(データサプライヤ)<BR>
	 */
	public static final int SUPPLIER_MODULE_ID = 23;

	/**
	 * コミュニケーションエラー<BR>
	 */
	public static final int SUPPLIER_MSG_COMMU = 107003;

	/**
	 * RemoteException(SVPに接続できない)<BR>
	 */
	public static final int SUPPLIER_MSG_REMOTE = 107015;

	/**
	 * SVPが返したエラー(SANRmiException、GetRmiException、SanRmiException、SanDataException)<BR>
	 */
	public static final int SUPPLIER_MSG_SVP = 107017;

	/**
	 * 排他的RMI処理の待ちタイムアウト<BR>
	 */
	public static final int SUPPLIER_MSG_WAIT_TIMEOUT = 107027;

	/**
	 * キーバリューRMIオブジェクトのバインド名<BR>
	 */
	public static final String KV_BIND_NAME = "com.elbelio.lanvivan.rmi.supervisor.rmiserver";

	/**
	 * 一般パラメータ名<BR>
	 */
	public static final String KV_GENERAL_PARAMETER = "GeneralParameter";
}
