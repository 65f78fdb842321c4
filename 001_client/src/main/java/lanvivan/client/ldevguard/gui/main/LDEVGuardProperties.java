/*
 * Holds the screen settings in one shared ApplicationProperties store, named by the anonymous
 * subclass and loaded once when the class initializes. The two static methods read and write that
 * store directly.
 */
package lanvivan.client.ldevguard.gui.main;

import java.io.IOException;

import lanvivan.client.openldevguard.utility.ApplicationProperties;

/**
 * 画面の設定値(列幅、ソート状態)を保持するクラスです。<br>
 * 起動時にユーザーのホームの設定ファイルがあれば読み込みます。
 */
final class LDEVGuardProperties {

    /** 設定値 */
    private static final ApplicationProperties PROPERTIES = new ApplicationProperties() {
        public String getPropertyFileName() {
            return "ldevguard.properties";
        }

        public String getPropertyFileHeader() {
            return "LDEV Guard";
        }
    };

    static {
        try {
            // Runs once, when the class initializes, before any getProperty or setProperty call
            // can reach the store.
            PROPERTIES.load();
        } catch (IOException e) {
            // 読めない場合は初期値のまま
            e.printStackTrace();
        }
    }

    private LDEVGuardProperties() {
    }

    static String getProperty(String key) {
        return PROPERTIES.getProperty(key);
    }

    static Object setProperty(String key, String value) {
        return PROPERTIES.setProperty(key, value);
    }
}
