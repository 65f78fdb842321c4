package lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys.model;

/** Table of the restore confirm page: the key backup chosen (COM_RESTOREINFO), not selectable. */
public class SJctrRestoreKeysFromServerConfirmTableModel extends SJctrRestoreKeysFromServerTableModel {

	public SJctrRestoreKeysFromServerConfirmTableModel() {
		super(false);
	}
}
