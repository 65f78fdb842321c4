package lanvivan.sn2.controller.topwindow.comdialog.encryption.kmip.viewbackserver;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;

/** Button of the backup key server dialog that deletes the selected backups from the key management server. */
public class SJctrKmipDelBackupkeyServerButtonModel extends SJctrButtonDataModel {

	public SJctrKmipDelBackupkeyServerButtonModel() {
		super();
		setMessage(SJctrKmipViewBackupKeyServerDC.NOTIFY_VIEWKEYSERVER.PUSH_DELKEY);
	}
}
