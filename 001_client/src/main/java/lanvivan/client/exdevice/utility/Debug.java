/*
 * Gives debug-only output on standard error, switched on by the External.debug setting, which is
 * read anew on every call.
 */
package lanvivan.client.exdevice.utility;

import java.util.Properties;

import lanvivan.client.applet.RJStartupController;

/**
 * Debug用ユーティリティクラス。
 *
 */
public final class Debug {

    /** コンストラクタ。 */
    private Debug() {}

    /**
     * デバッグモードか否かの取得処理。
     * @return デバッグモードならtrue。それ以外はfalse。
     */
    public static boolean isDebugMode() {
        boolean debugflg = false;
        String key = "External.debug";
        Properties prop = System.getProperties();
        String str;
        // A JVM system property takes precedence; only when it is absent is the startup
        // controller's property consulted. parseBoolean yields true only for "true" in any letter
        // case, so a missing value gives false.
        if (prop.containsKey(key) == true) {
            str = prop.getProperty(key);
        } else {
            str = RJStartupController.getProperty(key);
        }
        debugflg = Boolean.parseBoolean(str);
        return debugflg;
    }

    /**
     * 引数のObject型オブジェクト中の文字列を標準エラーに出力するメソッド。<br>
     * デバッグモード時のみ。
     * @param obj Object型オブジェクト
     */
    public static void println(final Object obj) {
        if (isDebugMode() && obj != null) {
            String str = obj.toString();
            System.err.println(str);
        }
    }
}
