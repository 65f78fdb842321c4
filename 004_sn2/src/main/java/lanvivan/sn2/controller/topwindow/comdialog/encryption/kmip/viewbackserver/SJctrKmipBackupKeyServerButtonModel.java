package lanvivan.sn2.controller.topwindow.comdialog.encryption.kmip.viewbackserver;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;

/** Button of the backup key server dialog that backs the keys up to the key management server. */
public class SJctrKmipBackupKeyServerButtonModel extends SJctrButtonDataModel {

	public SJctrKmipBackupKeyServerButtonModel() {
		super();
		setMessage(SJctrKmipViewBackupKeyServerDC.NOTIFY_VIEWKEYSERVER.PUSH_BACKUPEY);
	}
}
