package lanvivan.client.ftp;

import lanvivan.client.syslog.RJslDef;

/**
 *
 * <B>FTPノード情報定義。</B>
 */
public interface RJftpDef extends RJslDef {
    /** ftp定義id */
    public static final int FuncIDBase = 10010;

    /** メッセージID */
    public static final int Message500 = FuncIDBase * 100000 + 55638;

    /** メッセージID */
    public static final int Message510 = FuncIDBase * 100000 + 55639;

    /** メッセージID */
    public static final int Message520 = FuncIDBase * 100000 + 55641;

    /** メッセージID */
    public static final int Message530 = FuncIDBase * 100000 + 55640;

    /** メッセージID */
    public static final int Message540 = FuncIDBase * 100000 + 59338;

    /** メッセージID */
    public static final int Message550 = FuncIDBase * 100000 + 59337;

    /** メッセージID */
    public static final int Message560 = FuncIDBase * 100000 + 55642;

    /** メッセージID */
    public static final int Message570 = FuncIDBase * 100000 + 55011;

    /** メッセージID */
    public static final int Message580 = FuncIDBase * 100000 + 59339;

    /** メッセージID */
    public static final int Message590 = FuncIDBase * 100000 + 65683;


    /** ダミーパスワード文字列 */
    public static final String dmy_PassWord = "******";

    /** FTPテーブル数 */
    public static final int ftpNum = 2;

    /** IPv4最小値 */
    public static final int IPNumV4_Min = 0;
    /** IPv4最大値 */
    public static final int IPNumV4_Max = 255;
    /** IPv6最小値 */
    public static final int IPNumV6_Min = 0;
    /** IPv6最大値 */
    public static final int IPNumV6_Max = 65535;

    /** ユーザー名最大文字数 */
    public static final int usrNameLimit = 256;

    /** パスワード最大文字数 */
    public static final int passNameLimit = 256;

    /** フォルダパス最大文字数 */
    public static final int folderPathLimit = 256;

    /** フォルダパス ルート定数 */
    public static final String rootPath = "/";

    /** テキストフィールド最小幅 */
    public static final int textMin_width = 100;
}
