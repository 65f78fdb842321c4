package lanvivan.sn2.controller.wizard.encryption.createkeys;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.SetEncryptionKeyCreate;
import lanvivan.serverux.dataimpl.SetEncryptionKeyCreate_IN;
import lanvivan.serverux.dataimpl.SetEncryptionKeyCreate_OUT;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrEncryptionKeysUtility;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrCreateKMSInfo;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyError;
import lanvivan.sn2.kms.common.SJkmsCreateInfo;
import lanvivan.sn2.kms.exception.SJkmsCommunicationException;
import lanvivan.sn2.kms.util.SJkmsCommunicationUty;
import lanvivan.sn2.model.data.system.SJmoEncryptionKeyInfo;

/**
 * Apply controller of Create Keys: the key management server makes the keys (an encryption key
 * and a tweak key each), the storage system is given them (SetEncryptionKeyCreate_IN, command
 * only). Making the keys is audit-logged; a failure ends the task before the storage system is
 * asked.
 */
public class SJctrCreateKeysAC extends SJctrApplyController {

	private static final long serialVersionUID = 1L;

	/** Product number (serial number) of the storage system */
	private final String productNum;
	/** Number of keys to make */
	private final int keyNum;
	private List<?> applyList;
	private SJctrCreateKeysOnServerAuditLog adtLog;
	private final List<SJctrError> resultData = new ArrayList<SJctrError>();

	public SJctrCreateKeysAC(String productNum, int keyNum) {
		this.productNum = productNum;
		this.keyNum = keyNum;
	}

	/** The confirmed input (KEY_CREATE_KEYS: the number of keys). */
	public void setApplyList(List<?> applyList) {
		this.applyList = applyList;
	}

	public void setAdtLog(SJctrCreateKeysOnServerAuditLog adtLog) {
		this.adtLog = adtLog;
	}

	@Override
	public ArrayList<?> getSetList() {
		List<SJkmsCreateInfo> kmsList;
		try {
			// an encryption key and a tweak key for each key
			kmsList = SJkmsCommunicationUty.create(productNum, keyNum * 2);
		} catch (SJkmsCommunicationException ex) {
			createAuditLog(ex, setCreateKMSInfo(null, ex));
			throw ex;
		}
		List<SJctrCreateKMSInfo> dataList = setCreateKMSInfo(kmsList, null);
		createAuditLog(null, dataList);

		SetEncryptionKeyCreate_IN applyData = new SetEncryptionKeyCreate_IN();
		applyData.setIEncCreateKind(1);
		applyData.setIEncKeyCommand(1);
		applyData.setIEncKeyGenerate(0);
		applyData.setIEncKeyNum(dataList.size());
		SetEncryptionKeyCreate[] keyList = new SetEncryptionKeyCreate[dataList.size()];
		for (int i = 0; i < dataList.size(); i++) {
			keyList[i] = new SetEncryptionKeyCreate();
			keyList[i].setByEKey(dataList.get(i).getByKeyData());
			keyList[i].setByTKey(dataList.get(i).getByKeyData_Tk());
		}
		applyData.setObjEncKeyData(keyList);
		ArrayList<Object> retList = new ArrayList<Object>();
		retList.add(applyData);
		return retList;
	}

	/** Key pairs of the made keys (key, tweak key alternately), or the error of the making. */
	private List<SJctrCreateKMSInfo> setCreateKMSInfo(List<SJkmsCreateInfo> kmsList, SJkmsCommunicationException ex) {
		List<SJctrCreateKMSInfo> dataList = new ArrayList<SJctrCreateKMSInfo>();
		if (kmsList != null) {
			for (int i = 0; i < kmsList.size() / 2; i++) {
				SJkmsCreateInfo info = kmsList.get(i * 2);
				SJkmsCreateInfo info_TK = kmsList.get(i * 2 + 1);
				SJctrCreateKMSInfo data = new SJctrCreateKMSInfo();
				data.setStrUuid(info.getUUID());
				data.setStrUuid_Tk(info_TK.getUUID());
				data.setByKeyData(info.getCreateDataDEK());
				data.setByKeyData_Tk(info_TK.getCreateDataDEK());
				dataList.add(data);
			}
		}
		if (ex != null && ex.getMsg() != null) {
			SJctrCreateKMSInfo data = new SJctrCreateKMSInfo();
			data.setStrResult("(" + ex.getMsg().getFunctionID()
					+ SJctrComUtility.toPaddingZeroString(Integer.parseInt(ex.getMsg().getModuleID()), 2)
					+ "-" + ex.getMsg().getMsgID() + ")");
			data.setStrServ_Reply(SJctrEncryptionKeysUtility.getErrMsg(ex.getKmsMsg()));
			dataList.add(data);
		}
		return dataList;
	}

	private void createAuditLog(SJkmsCommunicationException err, List<SJctrCreateKMSInfo> dataList) {
		if (adtLog == null) {
			return;
		}
		SJcAuditLoggerInterface adtLogger = SJcLogUty.getAuditLogger();
		adtLog.setPrintData(dataList);
		SJcAuditLogElementContainerInterface adtLogCont_IF = adtLog.createElemCon();
		adtLogCont_IF.setTaskName(getTaskName());
		String result = "Success";
		SJcMessage errMsg = null;
		if (err != null && err.getMsg() != null) {
			result = "Error";
			errMsg = err.getMsg();
		}
		adtLogCont_IF.setOperationResult(result);
		adtLogCont_IF.setOperationErrorCode(errMsg);
		adtLogger.putLog(adtLogCont_IF);
	}

	@Override
	public int getLeadTime() {
		return 30;
	}

	/** The result of each key given to the storage system; a failed key is an error of the task. */
	@Override
	protected void setApplyResult(Object resultObject) {
		setError(new SJctrError(0, 0, 0));
		resultData.clear();
		Object result = resultObject;
		if (resultObject instanceof List && !((List<?>) resultObject).isEmpty()) {
			result = ((List<?>) resultObject).get(0);
		}
		if (!(result instanceof SetEncryptionKeyCreate_OUT)) {
			SJctrLogUty.warn(getClass().getSimpleName(), "setApplyResult", "The parameter is illegal.");
			return;
		}
		SetEncryptionKeyCreate[] keyData = ((SetEncryptionKeyCreate_OUT) result).getObjEncKeyData();
		for (int i = 0; keyData != null && i < keyData.length; i++) {
			if (keyData[i].getIResult() != 0) {
				SJctrEncryptionKeyError error = new SJctrEncryptionKeyError(30, 5, keyData[i].getIResult(),
						new SJmoEncryptionKeyInfo(), "COM_TABLE");
				resultData.add(error);
				setError(error);
			}
		}
	}

	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}

	@Override
	public boolean hasApplyResult() {
		return !resultData.isEmpty();
	}

	/** The confirmed number of keys. */
	public List<?> getApplyList() {
		return applyList;
	}
}
