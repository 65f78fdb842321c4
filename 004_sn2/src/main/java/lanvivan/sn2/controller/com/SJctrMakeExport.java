/*
 * Writes a data model's export text into a temporary file under the export directory, turns that
 * file into a download, then deletes the temporary file. Set the model and the offered file name
 * through the setters before calling fileDownload. Without a model, fileDownload returns an empty
 * list and writes nothing.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.controller.com.model.SJctrDataObjectModel;

/**
 * Exports a data model as a TSV file for download.
 */
public class SJctrMakeExport implements SJctrFileDownloadInterface {
	private static final String EXPORT_DIR = "exporttmp";

	private final String title = getClass().getSimpleName();

	private SJctrDataObjectModel<?> exportDataModel;
	private String defaultFileName = "";

	public void setExportDataModel(SJctrDataObjectModel<?> exportDataModel) {
		this.exportDataModel = exportDataModel;
	}

	public void setDefaultFileName(String defaultFileName) {
		this.defaultFileName = defaultFileName;
	}

	@Override
	public ArrayList<String> fileDownload() {
		ArrayList<String> ret = new ArrayList<String>();
		if (exportDataModel == null) {
			return ret;
		}
		StringBuilder buf = new StringBuilder(1024);
		exportDataModel.getExport(buf);
		// The nanosecond time is appended so that exports made one after another get different
		// temporary names.
		String fileName = SJctrComUtility.getTsvFileName(null) + System.nanoTime();
		try {
			if (!SJcFileUty.exists(EXPORT_DIR)) {
				SJcFileUty.makeDirectory(EXPORT_DIR);
			}
			SJcFileUty.saveText(EXPORT_DIR, fileName, buf.toString());
			try {
				ret.add(SJcFileUty.saveDownloadFile(EXPORT_DIR, fileName));
			} finally {
				SJcFileUty.deleteFile(EXPORT_DIR, fileName);
			}
		} catch (SJcException e) {
			// A failure is only logged. When it happens before the download copy is added, the
			// caller gets an empty list.
			SJctrLogUty.warn(title, "fileDownload", "export fail:" + defaultFileName, e);
		}
		return ret;
	}

	@Override
	public ArrayList<String> getDefaultFileNameList() {
		ArrayList<String> ret = new ArrayList<String>();
		ret.add(defaultFileName);
		return ret;
	}
}
