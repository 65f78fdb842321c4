/*
 * Deletes backup keys on a key server for a list of UUIDs and reports the outcome. The wizard
 * supplies the data through setWizardSetData and setAdtLog before applyStart runs. applyStart
 * sends the delete request and stores the per-key results on the confirm data. It then picks one
 * SJctrError as the overall result, writes an audit entry and hands that result to setError.
 */
package lanvivan.sn2.controller.wizard.encryption.kmip.delbackserver;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionAuditLog;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.kms.common.SJkmsDeleteInfo;
import lanvivan.sn2.kms.util.SJkmsCommunicationUty;

public class SJctrDeleteBackupServerAC extends SJctrApplyController implements SJctrEncryptionKeyDef{

	private static final long serialVersionUID = 7324552140215026716L;
	
	public SJctrDeleteBackupServerConfirmData confirmData;
	private SJctrEncryptionAuditLog adtLog;
	private List<SJctrError> resultData = null;
	/**
	 * Overall result. It starts as an all-zero error and keeps its current value when the error
	 * list is empty.
	 */
	private SJctrError result = new SJctrError(0, 0, 0);
	
	@Override
	public ArrayList<?> getSetList() {
		ArrayList<Object> rtn = new ArrayList<Object>();
		rtn.add(confirmData);
		return rtn;
	}
	
	public void setAdtLog( SJctrDeleteBackupServerAuditLog adtLog ){
		this.adtLog = adtLog;
	}

	@Override
	public int getLeadTime() {
		int iSize_1 = confirmData.getUuidList().size();
		// This takes half the UUIDs rounded up, in whole blocks of 30, times 15. For example, 100
		// UUIDs give (100-50)/30*15 = 15, so the total is 15 + 100/30 + 5 = 23. An empty list
		// gives 5.
		int iSize_2 = (iSize_1 - (iSize_1 / 2) )/30 * 15;
		int leadTime = iSize_2 + (iSize_1/30) + 5;
		
		return leadTime;
	}

	
	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		
		ArrayList<?> setList = this.getSetList();
		SJctrDeleteBackupServerConfirmData conData = (SJctrDeleteBackupServerConfirmData)setList.get(0);
		List<SJkmsDeleteInfo> delList = new ArrayList<SJkmsDeleteInfo>();
		try{
			delList = SJkmsCommunicationUty.delete(conData.getStrProductCode(),conData.getUuidList());
		}catch (SJcException ex){
			SJcLogUty.getLogger().info("[ENC]", "[DELBACK AC]", "Exception", ex.toString());
			// エラーの場合全てエラーとする
			SJcMessage msg = ex.getMsg();
			List<String> uuidList = conData.getUuidList();
			for (int i=0;i<uuidList.size();i++){
				SJkmsDeleteInfo del = new SJkmsDeleteInfo();
				del.setUUID(uuidList.get(i));
				del.setMsg(msg);
				delList.add(del);
			}
		}
		
		conData.setDelList(delList);

		// This must run before createAuditLog and setError, because it fills the result field that
		// both of them read.
		setApplyResult(conData);
		
		createAuditLog(result, conData);
		
		this.setError(result);
	}
	
	@Override
	protected void setApplyResult(Object wkConData) {

		SJctrDeleteBackupServerConfirmData confData = (SJctrDeleteBackupServerConfirmData)wkConData;
		this.resultData = confData.getErrList();
		
		// The first entry is the default. The loop replaces it with the first entry whose error
		// code is non-zero, so a later failure outranks earlier successes.
		if ( resultData.size() > 0){
			result = resultData.get(0);
		}
		
		for (int i=0;i<resultData.size();i++){
			SJctrError err = resultData.get(i);
			if (err.getError() != 0){
				result = err; 
				break;
			}
		}
	}
	
	private void createAuditLog(
			SJctrError result, 
			SJctrDeleteBackupServerConfirmData conData ){
		
		SJcLogUty.getLogger().info("[ENC]", 
				"SJctrDeleteBackupServerAC", 
				"createAuditLog", 
				"AuditLog Output start.");
		SJcAuditLoggerInterface adtLogger = SJcLogUty.getAuditLogger();
		
		// adtLog must have been set through setAdtLog before applyStart runs.
		adtLog.setPrintData(conData);
		
		SJcAuditLogElementContainerInterface adtLogCont_IF = adtLog.createElemCon();
		adtLogCont_IF.setTaskName(getTaskName());
		
		String adtResult = "Success";
		SJcMessage adtMessage = null;
		// Only a non-zero error fills the message, so on success the error code given to the audit
		// container stays null. The module number is passed through toPaddingZeroString with width
		// 2.
		if (result.getError() != 0){
			adtResult = "Error";
			adtMessage = result.createException().getMsg();
			adtMessage.setModuleID(SJctrComUtility.toPaddingZeroString(result.getModule(), 2));
		}	
	
		adtLogCont_IF.setOperationResult(adtResult);
		adtLogCont_IF.setOperationErrorCode(adtMessage);
		adtLogger.putLog(adtLogCont_IF);
		
		SJcLogUty.getLogger().info("[ENC]", 
				"SJctrDeleteBackupServerAC", 
				"createAuditLog", 
				"AuditLog Output end.");
	}

	public void setWizardSetData(SJctrDeleteBackupServerConfirmData confirmData) {
		this.confirmData = confirmData;
	}

	@Override
	protected List<SJctrError> getResultData() {
		// Null until setApplyResult has run.
		return resultData;
	}
	
	@Override
	public boolean hasApplyResult() {
		return true;
	}

}
