/*
 * Holds the GUI version and build number as constants and prints them, joined, as a one-line
 * banner to a given stream or to the console.
 */
package lanvivan.client.ldevguard;

import java.io.PrintStream;

/**
 *
 * 機能：GUIモジュールのバージョンを管理するクラス。
 * 内容：GUIモジュールのメジャーバージョンとビルド版を管理する。
 */

public final class GUIModuleVersion {

    /**
     * 機能：コンストラクタ。
     * 処理内容：未使用
     */
    private GUIModuleVersion() {}

    /**
     * 機能： GUIのバージョン番号を取得する。
     * 処理内容： 変数のGUIバージョンを返す。
     */
    public static String getVersion() {
        return GUI_VERSION;
    }

    /**
     * 機能： GUIのビルド番号取得する。
     * 処理内容： 変数のGUIビルド番号を返す。
     */
    public static String getBuildNumber() {
        return BUILD_NUMBER;
    }

    /**
     * 機能： GUIのバージョンとビルド番号を足して取得する。
     * 処理内容： 変数のGUIバージョンとGUIビルド番号を足して返す。
     */
    public static String getFullVersion() {
        // Adding a char to a String concatenates it, giving "00.01$6" from the constants below.
        return GUI_VERSION + '$' + BUILD_NUMBER;
    }

    /**
     * 機能： GUIのバージョンとビルド番号をコンソールに表示する。
     * 処理内容： システムのコンソールに表示させるようにする。
     */
    public static void printVersion() {
        printVersion(System.out);
    }

    /**
     * 機能： GUIのバージョンとビルド番号を指定したコンソールに表示する。
     * 処理内容： 引数で指定したコンソールに表示させるようにする。
     */
    public static void printVersion(PrintStream ps) {
        // A null stream falls back to System.out through the no-argument overload.
        if (ps == null) {
            printVersion();
        } else {
            String sFullVersion = getFullVersion();
            // Prints the joined version inside square brackets after the product label.
            ps.println("Mainframe LDEV Guard [" + sFullVersion + "]");
        }
    }

    /** GUIバージョン */
    private static final String GUI_VERSION = "00.01";

    /** GUIのビルド番号 */
    private static final String BUILD_NUMBER = "6";
}
