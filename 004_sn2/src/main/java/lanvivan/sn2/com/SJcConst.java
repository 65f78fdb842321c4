package lanvivan.sn2.com;

import java.io.File;

/**
 * Constants shared by the common utilities. Directory names are relative to
 * &lt;SN_DataPath&gt;/data.
 */
public interface SJcConst {

	/** Path separator of the platform the web side runs on */
	public static final String sjc_PathSeparator = File.separator;

	/** Directory that uploaded files are received in */
	public static final String FILE_UPLOAD_DIRECTORY = "upload";

	/** Directory that files to download are copied to */
	public static final String FILE_DOWNLOAD_DIRECTORY = "download";
}
