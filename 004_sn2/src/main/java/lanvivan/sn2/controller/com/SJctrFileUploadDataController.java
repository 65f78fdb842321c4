/*
 * This dialog waits for an update request whose target holds a list under COM_FILES. It turns each
 * element into a string, records the result in the COM_UPLOAD model and passes it to the upload
 * handler if one is set. It then closes the dialog and answers with the default response. A
 * request without such a list goes to the parent handling.
 */
package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRequestDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;

/**
 * File upload dialog: an update request carrying the uploaded file names (COM_FILES) hands them
 * to the upload handler and closes the dialog.
 */
public class SJctrFileUploadDataController extends SJctrDialogDataController {
	/** DisplayID */
	public static final int DISP_ID = 0x03000041;

	public static final String KEY_UPLOAD = "COM_UPLOAD";
	public static final String KEY_FILES = "COM_FILES";

	private SJctrFileUploadInterface fileUpload;

	public SJctrFileUploadDataController() throws SJcException {
		super(DISP_ID);
		addDataObjectModel(KEY_UPLOAD, new SJctrSimpleDataModel());
	}

	public void setFileUpload(SJctrFileUploadInterface upload) {
		this.fileUpload = upload;
	}

	@Override
	protected SJctrRequestDataObject requestSet(SJctrRequestDataObject req) {
		SJctrDataObject target = req.target();
		Object files = (target == null) ? null : target.getData(KEY_FILES);
		// instanceof is false for null, so a missing target or a missing COM_FILES entry falls
		// through to super.requestSet.
		if (files instanceof List) {
			ArrayList<String> fileList = new ArrayList<String>();
			for (Object file : (List<?>) files) {
				// String.valueOf turns a null element into the text "null" instead of failing.
				fileList.add(String.valueOf(file));
			}
			SJctrSimpleDataModel model = (SJctrSimpleDataModel) getDataObjectModel(KEY_UPLOAD);
			model.getManageData().setData(KEY_FILES, fileList);
			if (fileUpload != null) {
				fileUpload.fileUpload(fileList);
			}
			// doClose runs before the response is built, so the displays it adds through
			// addUpdateDisp can be part of the list passed to update.
			doClose();
			SJctrRequestDataObject ret = req.createDefualtResponse();
			ret.update(getUpdataDispList());
			return ret;
		}
		return super.requestSet(req);
	}

	@Override
	public void initCache() {
	}
}
