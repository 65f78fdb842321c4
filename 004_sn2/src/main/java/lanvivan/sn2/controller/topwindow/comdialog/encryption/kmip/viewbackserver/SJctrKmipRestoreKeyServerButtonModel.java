package lanvivan.sn2.controller.topwindow.comdialog.encryption.kmip.viewbackserver;

import lanvivan.sn2.controller.com.model.SJctrButtonDataModel;

/** Button of the backup key server dialog that restores the keys of the selected backup. */
public class SJctrKmipRestoreKeyServerButtonModel extends SJctrButtonDataModel {

	public SJctrKmipRestoreKeyServerButtonModel() {
		super();
		setMessage(SJctrKmipViewBackupKeyServerDC.NOTIFY_VIEWKEYSERVER.PUSH_RESTOREKEY);
	}
}
