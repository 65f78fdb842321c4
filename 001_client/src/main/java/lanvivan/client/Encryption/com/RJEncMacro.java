package lanvivan.client.Encryption.com;

/**
 * 暗号鍵設定タブの共通定義
 */
public interface RJEncMacro {

	/** ファイルの区切り文字 */
	String FILE_SEP = System.getProperty("file.separator");
}
