/*
 * When its data model is built, this dialog asks the attached download handler to prepare files.
 * It stores the returned keys and default file names in the COM_DOWNLOAD model, under COM_FILES
 * and COM_FILE_NAMES. setFileDownload must be called before makeDataModel, and without a handler
 * both lists are empty. initCache is overridden to do nothing, so no copy of the opener's cache is
 * made.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * File download dialog: when built, it has the download prepared and gives the front end the
 * download keys and the names to save the files under.
 */
public class SJctrFileDownloadDataController extends SJctrDialogDataController {
	/** DisplayID */
	public static final int DISP_ID = 0x03000031;

	public static final String KEY_DOWNLOAD = "COM_DOWNLOAD";
	public static final String KEY_FILES = "COM_FILES";
	public static final String KEY_FILE_NAMES = "COM_FILE_NAMES";

	private SJctrFileDownloadInterface fileDownload;

	public SJctrFileDownloadDataController() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_DOWNLOAD, new SJctrSimpleDataModel());
	}

	public void setFileDownload(SJctrFileDownloadInterface download) {
		this.fileDownload = download;
	}

	public SJctrFileDownloadInterface getFileDownload() {
		return fileDownload;
	}

	@Override
	public void makeDataModel() {
		// The parent builds its models first, and the two entries are written after that.
		super.makeDataModel();
		ArrayList<String> files = new ArrayList<String>();
		ArrayList<String> names = new ArrayList<String>();
		// Without a handler, empty lists are stored, so the front end gets the keys with no files
		// rather than no keys.
		if (fileDownload != null) {
			// Whatever the handler returns is stored as it is, including null.
			files = fileDownload.fileDownload();
			names = fileDownload.getDefaultFileNameList();
		}
		SJctrSimpleDataModel model = (SJctrSimpleDataModel) getDataObjectModel(KEY_DOWNLOAD);
		model.getManageData().setData(KEY_FILES, files);
		model.getManageData().setData(KEY_FILE_NAMES, names);
	}

	@Override
	public void initCache() {
	}
}
