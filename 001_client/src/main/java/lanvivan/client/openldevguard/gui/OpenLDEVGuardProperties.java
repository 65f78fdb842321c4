/*
 * Static holder for screen settings, backed by one ApplicationProperties whose file name and
 * header are fixed here. The static block loads the file once, when the class is first used. If
 * that load throws IOException, the stack trace is printed and the defaults stay. getProperty and
 * setProperty pass straight through.
 */
package lanvivan.client.openldevguard.gui;

import java.io.IOException;

import lanvivan.client.openldevguard.utility.ApplicationProperties;

/**
 * 画面の設定値(列幅、ソート状態、表示の定義)を保持するクラスです。<br>
 * 起動時にユーザーのホームの設定ファイルがあれば読み込みます。
 */
public final class OpenLDEVGuardProperties {

	/** 設定値 */
	private static final ApplicationProperties PROPERTIES = new ApplicationProperties() {
		public String getPropertyFileName() {
			return "openldevguard.properties";
		}

		public String getPropertyFileHeader() {
			return "Open LDEV Guard";
		}
	};

	static {
		try {
			PROPERTIES.load();
		} catch (IOException e) {
			// 読めない場合は初期値のまま
			e.printStackTrace();
		}
	}

	private OpenLDEVGuardProperties() {
	}

	public static String getProperty(String key) {
		return PROPERTIES.getProperty(key);
	}

	public static Object setProperty(String key, String value) {
		return PROPERTIES.setProperty(key, value);
	}
}
