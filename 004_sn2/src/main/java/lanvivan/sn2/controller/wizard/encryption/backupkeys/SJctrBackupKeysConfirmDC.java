package lanvivan.sn2.controller.wizard.encryption.backupkeys;

import java.util.ArrayList;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;

/**
 * Confirm page of Backup Keys to a file. Its child list hands out, once, the download of the
 * backup file, which waits for the task to end.
 */
public class SJctrBackupKeysConfirmDC extends SJctrConfirmDataController {

	private static final int DISP_ID = 0x110095F;

	private SJctrRelatedDispDataObject download = null;

	public SJctrBackupKeysConfirmDC() throws SJcException {
		super(DISP_ID);
		addDataObjectModel("COM_CHILD", new SJctrSimpleDataModel() {
			@Override
			public Object getDataObject(SJctrDataObject inputObject) {
				ArrayList<SJctrRelatedDispDataObject> retList = new ArrayList<SJctrRelatedDispDataObject>();
				if (download != null) {
					retList.add(download);
					download = null;
				}
				return retList;
			}
		});
	}

	/** Opens the download of the backup file of the task. */
	public void setFileDownload(SJctrBackupEncryptionKeysFileDownload fileDownload) {
		download = createFileDownload(fileDownload);
	}
}
