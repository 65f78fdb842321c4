package lanvivan.client.openldevguard;

import java.io.PrintStream;

/**
 * 生成モジュールバージョンを取得するためのクラス
 */
public final class GUIModuleVersion {
	/**
	 * すべてのインスタンス化を禁止する。
	 */
	private GUIModuleVersion() {
	}

	/**
	 * GUI モジュールバージョン
	 */
	private static final String GUI_VERSION = "600.01.15";	//$NON-NLS-1$
	/**
	 * GUI ビルド番号
	 */
	private static final String BUILD_NUMBER = "28";	//$NON-NLS-1$

	/**
	 * GUI モジュールバージョンを返す。
	 */
	public static String getVersion() {
		return GUI_VERSION;
	}

	/**
	 * GUI モジュールビルド番号を返す。
	 */
	public static String getBuildNumber() {
		return BUILD_NUMBER;
	}
	
	/**
	 * GUI モジュールバージョンとビルド番号を、'$' で接続して返す。
	 * バージョン自体には '$' を含まない
	 */
	public static String getFullVersion() {
		// With the values shown this yields "600.01.15$28"; a version containing '$' would make
		// the joined string ambiguous to split.
		return GUI_VERSION + "$" + BUILD_NUMBER;	//$NON-NLS-1$
	}

	/**
	 * 標準出力にバージョン情報を送る。
	 */
	public static void printVersion() {
		printVersion(System.out);
	}

	/**
	 * 指定のストリームにバージョン情報を送る。
	 */
	public static void printVersion(final PrintStream ps) {
		// A null stream falls back to standard output instead of throwing.
		if (ps == null) {
			printVersion();
			return;
		}

		final String fullVersion = getFullVersion();
		ps.println("Open LDEV Guard [" + fullVersion + "]");	//$NON-NLS-1$ //$NON-NLS-2$
	}
}
