package lanvivan.sn2.controller.com;

import java.util.ArrayList;

/**
 * Prepares files for download (keys from SJcFileUty.saveDownloadFile) and names them.
 */
public interface SJctrFileDownloadInterface {
	public ArrayList<String> fileDownload();

	public ArrayList<String> getDefaultFileNameList();
}
