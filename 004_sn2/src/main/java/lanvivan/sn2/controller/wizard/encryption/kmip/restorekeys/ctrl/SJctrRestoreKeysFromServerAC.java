/*
 * Restores encryption keys from a key management server for one storage system and packages them
 * as a single restore request for the flow adapter. The constructor keeps the product number and
 * the chosen backup's reference info. setBackRestAdtLog may supply extra audit data before
 * getSetList runs. getSetList asks the server for that backup by its UUID, writes an audit log
 * entry, rethrows any communication error, and wraps the returned password and key data in one
 * SetEncryptionKeyRestore.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.restorekeys.ctrl;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.SetEncryptionKeyRestore;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogApplyElemCon;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLogUty;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.restorekeys.SJctrRestoreKeysAC;
import lanvivan.sn2.kms.common.SJkmsReferInfo;
import lanvivan.sn2.kms.common.SJkmsRestoreInfo;
import lanvivan.sn2.kms.exception.SJkmsCommunicationException;
import lanvivan.sn2.kms.util.SJkmsCommunicationUty;
import lanvivan.sn2.kms.util.SJkmsPasswordUty;

/**
* class SJctrRestoreKeysFromServerAC
*/
public class SJctrRestoreKeysFromServerAC extends SJctrRestoreKeysAC implements SJctrEncryptionKeyDef {

	private String product_Num; //Product number of the target storage system
	private SJkmsReferInfo refer_Info; //Backup ID
	/**
	 * Stays null unless setBackRestAdtLog is called before getSetList; it is passed as is to the
	 * audit log builder.
	 */
	private SJctrEncryptionAuditLogUty.SJctrBackRestoreAuditLog backRestAudit = null;


	/* (非 Javadoc)
	 * コンストラクタ
	 *
	 *
	 */
	public SJctrRestoreKeysFromServerAC(String productId , SJkmsReferInfo referInfo) {

		product_Num = productId;
		refer_Info = referInfo;

	}

	/* (非 Javadoc)
	 * getSetList()
	 * Return the set list for flow adapter.
	 * @return ArrayList<?>
	 *
	 */
	@Override
	public ArrayList<?> getSetList() {

		SJkmsCommunicationException error = null;

		SJkmsRestoreInfo result = null;
		try {
			result = SJkmsCommunicationUty.restore(product_Num,refer_Info.getUUID());
		} catch (SJkmsCommunicationException ex){
			error = ex;
		}finally{
			String taskName = "";
			taskName = super.getTaskName();
			// The entry is built in finally, so a successful restore and a failed one are both
			// logged, with the caught error or null passed in.
			SJcAuditLogApplyElemCon elemCon
			= SJctrEncryptionAuditLogUty.putEncKeysAuditoLog(
					SJctrEncryptionAuditLogUty.EncryptionOperation.RESTOREKEYS_FROM_SERVER
					, taskName
					, refer_Info
					, backRestAudit
					, error
					);
			SJcAuditLoggerInterface adtLogger = SJcLogUty.getAuditLogger();
			adtLogger.putLog(elemCon);

			// Rethrowing only after logging keeps the failure on record; reaching the lines below
			// means result came back from restore.
			if(error != null){
				throw error;
			}

        }

		byte[] bPass =  result.getBackupDataPASSWD() ;
		// The password arrives as bytes and is converted because the restore object takes it as a
		// string.
		String strBlass = SJkmsPasswordUty.convertPasswordtoStr(bPass);

		byte[] bBackupData = result.getBackupDataDEK() ;

		// Serverux SetEncryptionKeyRestore object list of backup keys
		SetEncryptionKeyRestore oRestore = new SetEncryptionKeyRestore();
		oRestore.setStrPassword(strBlass);
		oRestore.setByKeyData(bBackupData);

		// Set object into ArrayList are used as set list.
		ArrayList setList = new ArrayList();
		// The returned list holds exactly one element.
		setList.add(oRestore);

		return setList;
	}


	@Override
	public int getLeadTime(){

		int iLeadTime = 20;

		return iLeadTime;
	}

	@Override
	public void setBackRestAdtLog(SJctrEncryptionAuditLogUty.SJctrBackRestoreAuditLog backRestAudit){

		this.backRestAudit = backRestAudit;

	}

}
