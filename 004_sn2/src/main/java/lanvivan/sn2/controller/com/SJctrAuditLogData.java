package lanvivan.sn2.controller.com;

import java.util.List;

/**
 * 監査ログの詳細の1行です。キーごとにタイトルと値を持ちます。
 */
public interface SJctrAuditLogData {

	/** キー(出力順) */
	public List<String> getKeys();

	/** キーのタイトル */
	public String getTitle(String key);

	/** キーの値 */
	public String getValue(String key);
}
