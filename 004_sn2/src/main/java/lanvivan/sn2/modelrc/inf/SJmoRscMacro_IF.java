package lanvivan.sn2.modelrc.inf;

/**
 * リソース管理の上限値<BR>
 * SJmoMacroSetがマクロマネージャの値で上書きする。<BR>
 */
public class SJmoRscMacro_IF {

	/** LDEV IDの最大値 */
	public static int RSC_LDEVID_MAX = 0xFFFF;

	/** SSIDの最大値 */
	public static int RSC_SSID_MAX = 0xFFFE;

	/** ホストグループ番号の最大値 */
	public static int RSC_HOSTGR_MAX = 0x00FE;

	/** LUNの最大値 */
	public static int RSC_LUN_MAX = 0x07FF;

	/** ポート番号の最大値 */
	public static int RSC_PORT_MAX = 0x00FF;
}
