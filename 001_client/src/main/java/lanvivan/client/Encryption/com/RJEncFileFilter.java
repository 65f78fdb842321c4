/*
 * Accepts directories and files whose names end with a given extension, and supplies the
 * description shown in a Swing file chooser.
 */
package lanvivan.client.Encryption.com;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * 暗号鍵ファイル選択用のファイルフィルタ
 * ディレクトリと、指定の拡張子を持つファイルを受け付ける。
 */
public class RJEncFileFilter extends FileFilter {

	private String m_strExtension;
	private String m_strDescription;

	/**
	 * @param extension 拡張子 (例 ".ekf")
	 * @param description フィルタの説明
	 */
	public RJEncFileFilter(String extension, String description) {
		m_strExtension = extension;
		m_strDescription = description;
	}

	public boolean accept(File f) {
		// Both the name and the extension are lower-cased, so "KEY.EKF" passes a ".ekf" filter.
		// Directories always pass, so the user can browse into them.
		return f.isDirectory() || f.getName().toLowerCase().endsWith(m_strExtension.toLowerCase());
	}

	public String getDescription() {
		return m_strDescription;
	}
}
