/*
 * The extension is given without its dot; getDescription returns the description exactly as passed
 * in.
 */
package lanvivan.client.spread;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * スプレッドシートファイル選択用のファイルフィルタ
 * ディレクトリと、指定の拡張子 (大文字小文字を区別しない) のファイルを受け付ける。
 */
public class RJSPDFileFilter extends FileFilter
{
	private String m_strExtension;
	private String m_strDescription;

	public RJSPDFileFilter(String extension, String description)
	{
		m_strExtension = extension;
		m_strDescription = description;
	}

	public boolean accept(File f)
	{
		// The dot is added here and both sides are lower-cased. For example, extension "Spd"
		// accepts "VrCf.SPD" but not "VrCfSpd"; directories always pass.
		return f.isDirectory() || f.getName().toLowerCase().endsWith("." + m_strExtension.toLowerCase());
	}

	public String getDescription()
	{
		return m_strDescription;
	}
}
