package lanvivan.client.syslog;

/**
 * syslog設定 (および監査ログFTP設定) で使用する定数
 */
public interface RJslDef {

	/** 転送先サーバの既定IPアドレス (IPv4, メイン) */
	public static final int[] def_IPv4 = { 192, 0, 2, 1 };

	/** 転送先サーバの既定IPアドレス (IPv4, サブ) */
	public static final int[] def_IPv4_2 = { 192, 0, 2, 2 };

	/** 転送先サーバの既定IPアドレス (IPv6, メイン) */
	public static final int[] def_IPv6 = { 0x2001, 0x0db8, 0, 0, 0, 0, 0, 1 };

	/** 転送先サーバの既定IPアドレス (IPv6, サブ) */
	public static final int[] def_IPv6_2 = { 0x2001, 0x0db8, 0, 0, 0, 0, 0, 2 };
}
