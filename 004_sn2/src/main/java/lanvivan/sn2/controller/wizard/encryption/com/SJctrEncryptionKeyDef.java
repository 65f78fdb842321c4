package lanvivan.sn2.controller.wizard.encryption.com;

import lanvivan.sn2.controller.wizard.encryption.createkeys.SJctrCreateKeysDC;
import lanvivan.sn2.controller.wizard.encryption.deletekeys.SJctrDeleteKeysDC;
import lanvivan.sn2.controller.wizard.encryption.kmip.delbackserver.SJctrDeleteBackupServerConfirmDC;
import lanvivan.sn2.controller.wizard.encryption.kmip.delbackserver.SJctrDeleteBackupServerConfirmData;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.data.SJctrEditEnviromentalSetConfirmData;
import lanvivan.sn2.controller.wizard.encryption.kmip.enviromentalset.dc.SJctrEditEnviromentalSetConfirmDC;
import lanvivan.sn2.controller.wizard.encryption.rekeykek.SJctrRekeyKekConfirmData;
import lanvivan.sn2.controller.wizard.encryption.retryKek.SJctrRetryKekConfirmData;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetEncryptionKeyInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevStatusInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPgLdevInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetSubsystemInfo;

/**
 * Keys shared by the encryption screens: the model kinds they read and the classes of their
 * pages and confirm data, under which the wizard caches and displays are found.
 */
public interface SJctrEncryptionKeyDef {

	/** Encryption keys and where they are generated */
	Class<? extends SJmoGetKind_IF> KEY_CLASS_ENCRYPTION_MGR = SJmoGetEncryptionKeyInfoMgr.class;
	/** Storage system (serial number) */
	Class<? extends SJmoGetKind_IF> KEY_CLASS_SUBSYSTEM_INFO = SJmoGetSubsystemInfo.class;
	/** Encryption of the parity groups */
	Class<? extends SJmoGetKind_IF> KEY_CLASS_PGENCRYPTION_INFO = SJmoGetPgEncryptionInfo.class;
	/** LDEVs of the parity groups */
	Class<? extends SJmoGetKind_IF> KEY_CLASS_PGLDEV_INFO = SJmoGetPgLdevInfo.class;
	/** LDEV status */
	Class<? extends SJmoGetKind_IF> KEY_CLASS_LDEVSTATUS_INFO = SJmoGetLdevStatusInfo.class;

	Class<?> KEY_CLASS_CREATEKEY_DC = SJctrCreateKeysDC.class;
	Class<?> KEY_CLASS_DELETEKEY_DC = SJctrDeleteKeysDC.class;
	Class<?> KEY_CLASS_DELBACKKEYSRV_CONFIRM_DC = SJctrDeleteBackupServerConfirmDC.class;
	Class<?> KEY_CLASS_DELBACKKEYSRVCONFIRMDATA = SJctrDeleteBackupServerConfirmData.class;
	Class<?> KEY_CLASS_EDITENVIROMENTALSET_CONFIRM_DC = SJctrEditEnviromentalSetConfirmDC.class;
	Class<?> KEY_CLASS_EDITENVIROMENTALSETCONFIRMDATA = SJctrEditEnviromentalSetConfirmData.class;
	Class<?> KEY_CLASS_REKEYKEKCONFIRMDATA = SJctrRekeyKekConfirmData.class;
	Class<?> KEY_CLASS_RETRYKEKCONFIRMDATA = SJctrRetryKekConfirmData.class;
}
