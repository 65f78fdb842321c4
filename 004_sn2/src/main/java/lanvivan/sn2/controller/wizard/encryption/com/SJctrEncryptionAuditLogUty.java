/*
 * Builds audit-log entries for encryption key backup and restore operations. Callers pick an
 * EncryptionOperation, a task name, either a user session or an existing audit object, and an
 * exception that is null on success. The shorter overloads wrap zero or one key record in a list
 * and pass it to the list-taking overloads. Those build an SJctrBackRestoreAuditLog, attach the
 * records, take the container it creates and fill in the task name, an English operation title,
 * "Success" or "Error", and the exception's message. The nested class turns each key record into
 * one row of five cells: UUID, backup date, comment, result text and server reply.
 */
package lanvivan.sn2.controller.wizard.encryption.com;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.base.session.SJbaseUserSession;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogApplyElemCon;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.controller.com.SJctrGuidanceOfLangType;
import lanvivan.sn2.kms.common.inf.SJkmsKeyInfoInterface;
import lanvivan.sn2.kms.exception.SJkmsCommunicationException;

/***
 * Ì—ÚØ°ÂŸÆŞØ€ÃŞ‚ÌìÚº³İÖ°ÄÚà°¼ÃŞİ¸×²İÌ×
 *
 */
public class SJctrEncryptionAuditLogUty  implements SJctrEncryptionKeyDef, SJctrGuidIdDefinition {

	/**
	 * Guidance keys looked up under the "COMMON" group; each enum constant holds one and uses it
	 * for its operation title.
	 */
	private static final String BACKUPKEYS_TO_FILE_KEY = "ADT_TITLE_BACKUP_FILE";
	private static final String BACKUPKEYS_TO_SERVER_KEY = "ADT_TITLE_BACKUP_SERVER";
	private static final String RESTOREKEYS_TO_FILE_KEY = "ADT_TITLE_RESTORE_FILE";
	private static final String RESTOREKEYS_TO_SERVER_KEY = "ADT_TITLE_RESTORE_SERVER";

	/**
	 * Ì—ÚØ°ÂŸÃŞ°¸ × ²İâßê¼³Ìà°è“X
	 */
	public static enum EncryptionOperation {
		BACKUPKEYS_TO_FILE    (BACKUPKEYS_TO_FILE_KEY)   ,  //Ì—ÚØ°ÂŸÆŞÎß¸ŞİÏÀİÙ:¡²ÌéÒ‘ÓÌ×ÙË×İ¸Ş×°³İÎß¸ŞİÏÀİÙ
		BACKUPKEYS_TO_SERVER  (BACKUPKEYS_TO_SERVER_KEY),	//Ì—ÚØ°ÂŸÆŞÎß¸ŞKMSÒ°¸Ş:¡²KMSÒ°¸Ş³İÎß¸Ş×°³İKMS³è½³ÙÄß°½Û¸ŞÂ°ÄŞİÏÀÙ¡²
		RESTOREKEYS_TO_FILE   (RESTOREKEYS_TO_FILE_KEY)  ,  //Ì—ÚØ°ÂŸÖß¯ÂŞÑİÙ:¡²KMSÒ°¸Ş³ÖÚ°¸Ş×°³İÔ°°ÌÚ°¾ÙÄß°½ÙË×Ô°°¸ŞÚ°¼Şİ¸×²İÌ×¡²
		RESTOREKEYS_FROM_SERVER(RESTOREKEYS_TO_SERVER_KEY) ;//Ì—ÚØ°ÂŸÖß¯ÂŞİÃŞ°:¡²KMSÒ°¸Ş³İÎß¸Ş×°³İKMS³è½³Â°ÄŞİÏÀÙ¡²

        /**
         * Sent as the second element of a {"COMMON", key} guidance request, and returned by the
         * nested class's getOperationName.
         */
        private String guidKey;
        private EncryptionOperation(String guidKey){
            this.guidKey = guidKey;
        }

        public String getOperationGuidanceKey(){
            return guidKey;
        }
    };

	/**
	 *«İº³İ½Ì¼Ó¸Ù
	 */
	private SJctrEncryptionAuditLogUty() {
	}

	/***
	 *Ø°ÂŸÆŞ¹İÆŞÌ—ØÀİ¼Æâ°¼ÃŞİ¸×ŞEll
	 *@param operation Ì—ÚØ°ÂŸÃŞ°¸
	 *@param sn2TaskName ¼÷¸İÃıİÌß¸Û°´Ş°Ì§²Ù
	 *@param userSession ı°¼¾°  sn2.base.session.SJbaseUserSession  Âå°¶İÙ
	 *@param result  Ø°ÂŸÆŞ¹İÆŞs
	 *@return Ø°ÂŸÆŞÌß¸Û°
	 */
	public static SJcAuditLogApplyElemCon putEncKeysAuditLog(
			EncryptionOperation operation,
			String sn2TaskName,
			SJbaseUserSession userSession,
			SJcException result
			) {

		// An empty list means the log gets no key detail rows, only the operation and its result.
		List<SJkmsKeyInfoInterface> details = new ArrayList<SJkmsKeyInfoInterface>();
		return putEncKeysAuditoLog(operation,sn2TaskName, details,userSession,result);
	}


	/***
	 *Ø°ÂŸÆŞ¹İÆŞÌ—ØÀİ¼Æâ°¼ÃŞİ¸×ŞEll
	 *@param operation Ì—ÚØ°ÂŸÃŞ°¸
	 *@param sn2TaskName ¼÷¸İÃıİÌß¸Û°´Ş°Ì§²Ù
	 *@param audit Ø°ÂŸÆŞ¹İÆŞl¸ K
	 *@param result  Ø°ÂŸÆŞ¹İÆŞs
	 *@return Ø°ÂŸÆŞÌß¸Û°
	 */
	public static SJcAuditLogApplyElemCon putEncKeysAuditLog(
			EncryptionOperation operation,
			String sn2TaskName,
			SJctrBackRestoreAuditLog audit,
			SJcException result
			) {

		List<SJkmsKeyInfoInterface> details = new ArrayList<SJkmsKeyInfoInterface>();
		return putEncKeysAuditoLog(operation,sn2TaskName, details, audit,result);
	}

	/***
	 *Ø°ÂŸÆŞ¹İÆŞÌ—ØÀİ¼Æâ°¼ÃŞİ¸×ŞEll
	 *@param operation Ì—ÚØ°ÂŸÃŞ°¸
	 *@param sn2TaskName ¼÷¸İÃıİÌß¸Û°´Ş°Ì§²Ù
	 *@param detail Ì—ÚØ°ÄŞİÏÀİÙ
	 *@param audit Ø°ÂŸÆŞ¹İÆŞl¸ K
	 *@param exception  Ø°ÂŸÆŞ¹İÆŞs
	 *@return Ø°ÂŸÆŞÌß¸Û°
	 */
	public static SJcAuditLogApplyElemCon putEncKeysAuditoLog(
			EncryptionOperation operation,
			String sn2TaskName,
			SJkmsKeyInfoInterface detail,
			SJctrBackRestoreAuditLog audit,
			SJcException exception) {
		// Capacity 1 because exactly one record is wrapped; the detail is added as given, without
		// a null check.
		List<SJkmsKeyInfoInterface> details = new ArrayList<SJkmsKeyInfoInterface>(1);
		details.add(detail);
		return putEncKeysAuditoLog(operation, sn2TaskName, details, audit,exception);
	}


	/***
	 *Ø°ÂŸÆŞ¹İÆŞÌ—ØÀİ¼Æâ°¼ÃŞİ¸×ŞEll
	 *@param operation Ì—ÚØ°ÂŸÃŞ°¸
	 *@param sn2TaskName ¼÷¸İÃıİÌß¸Û°´Ş°Ì§²Ù
	 *@param details Ì—ÚØ°ÄŞİÏÀİÙ
	 *@param userSession ı°¼¾°  sn2.base.session.SJbaseUserSession  Âå°¶İÙ
	 *@param exception  Ø°ÂŸÆŞ¹İÆŞs
	 *@return Ø°ÂŸÆŞÌß¸Û°
	 */
	public static SJcAuditLogApplyElemCon putEncKeysAuditoLog(
			EncryptionOperation operation,
			String sn2TaskName,
			List<SJkmsKeyInfoInterface> details,
			SJbaseUserSession userSession,
			SJcException exception) {

		// The key records are attached to the log object first, then the container it creates is
		// filled with the task name, title and result.
		SJctrBackRestoreAuditLog auditLog = new SJctrBackRestoreAuditLog(operation, exception,userSession);
		auditLog.setPrintData(details);
		SJcAuditLogApplyElemCon elemCon = auditLog.createElemCon();
		elemCon.setTaskName(sn2TaskName);
		elemCon.setOperationName(getAuditOperationName(operation));

		// A null exception means success with a null error code; otherwise the result is "Error"
		// and the error code is the exception's message object.
		SJcMessage adtMessage =null;
		String adtResult  = "Success";
		if (exception != null) {
			adtResult  = "Error";
			adtMessage = exception.getMsg();
		}
		elemCon.setOperationResult(adtResult);
		elemCon.setOperationErrorCode(adtMessage);
		return elemCon;
	}
	/***
	 *Ø°ÂŸÆŞ¹İÆŞÌ—ØÀİ¼Æâ°¼ÃŞİ¸×ŞEll
	 *@param operation Ì—ÚØ°ÂŸÃŞ°¸
	 *@param sn2TaskName ¼÷¸İÃıİÌß¸Û°´Ş°Ì§²Ù
	 *@param details Ì—ÚØ°ÄŞİÏÀİÙ
	 *@param audit Ø°ÂŸÆŞ¹İÆŞl¸ K
	 *@param exception  Ø°ÂŸÆŞ¹İÆŞs
	 *@return Ø°ÂŸÆŞÌß¸Û°
	 */
	public static SJcAuditLogApplyElemCon putEncKeysAuditoLog(
			EncryptionOperation operation,
			String sn2TaskName,
			List<SJkmsKeyInfoInterface> details,
			SJctrBackRestoreAuditLog audit,
			SJcException exception) {

		// Same steps as the session overload, but the new log is built from an existing audit
		// object instead of a session.
		SJctrBackRestoreAuditLog auditLog = new SJctrBackRestoreAuditLog(operation, exception, audit);
		auditLog.setPrintData(details);
		SJcAuditLogApplyElemCon elemCon = auditLog.createElemCon();
		elemCon.setTaskName(sn2TaskName);
		elemCon.setOperationName(getAuditOperationName(operation));

		SJcMessage adtMessage =null;
		String adtResult  = "Success";
		if (exception != null) {
			adtResult  = "Error";
			adtMessage = exception.getMsg();
		}
		elemCon.setOperationResult(adtResult);
		elemCon.setOperationErrorCode(adtMessage);
		return elemCon;
	}

	/***
	 *Ø°ÂŸÆŞİÌß¸ŞÏÀİÙÌß¸Û°
	 *@param operation Ì—ÚØ°ÂŸÃŞ°¸
	 *@return İÌß¸ŞÏÀİÙ
	 */
	private static String getAuditOperationName(EncryptionOperation operation) {
		// Titles are always fetched in English ("EN"), whatever language the session uses. The
		// returned map is keyed as group, dash, key, so BACKUPKEYS_TO_FILE is read back under
		// "COMMON-ADT_TITLE_BACKUP_FILE".
		SJctrGuidanceOfLangType guidance = new SJctrGuidanceOfLangType("EN");
		Map<String, String> titleGuideMap=guidance.getGuidance(new String[][]{
			{"COMMON",operation.getOperationGuidanceKey()}
		});
		String rtnKey = "COMMON-" +
				operation.getOperationGuidanceKey();

		return titleGuideMap.get(rtnKey);
	}

	/***
	 *Ì—ÚØ°ÂŸÆŞ¹İÆŞl¸ Ã¸¸½Û°Ø°ÂŸÆŞ¹İÆŞl¸ ¼Æâ°¼ÃŞİ¸×°¹İÆË×Í×²ÙÂË×Â°ÄŞİÏÀİÙ
	 */
	public static class SJctrBackRestoreAuditLog extends SJctrEncryptionAuditLog implements SJctrEncryptionKeyDef {

		/**
		 * Set once by the constructors; the session-only constructor leaves both null, and a null
		 * exception is reported as a normal end.
		 */
		private final EncryptionOperation operation;
		private final SJcException exception;
		private static final long serialVersionUID = 1L;

		public SJctrBackRestoreAuditLog(EncryptionOperation operation,
				SJcException exception,
				SJbaseUserSession userSession) {
			super(userSession);
			this.operation = operation;
			this.exception = exception;
		}

		public SJctrBackRestoreAuditLog(SJbaseUserSession userSession) {
			super(userSession);
			this.operation = null;
			this.exception = null;
		}

		public SJctrBackRestoreAuditLog(EncryptionOperation operation,
				SJcException exception,
				SJctrBackRestoreAuditLog audit) {
			// Passes the existing audit object to the base class instead of a session, while
			// operation and exception are replaced by the new values.
			super(audit);
			this.operation = operation;
			this.exception = exception;
		}

		/**
		 * Single heading key, the same one getNumOfName returns.
		 */
		@Override
		protected String[][] getBaseKey() {
			return new String[][]{
					{"COMMON", "ADT_NUM_OF_KEYS"},
			};
		}

		@Override
		protected String[][] getDataKey() {
			// Both result labels that getAuditResult reads through getDataGuidance.
			String rtn[][] = {
					{"COMMON", "ADT_NORMAL_END"},
					{"COMMON", "ADT_ERROR"},
			};
			return rtn;
		}

		@Override
		protected String[][] getHeadKey() {
			// Five column headings in the same order as the cells getDetailData adds to each row.
			return new String[][]{
					{"COMMON", "UUID"},
					{"COMMON", "BACKUP_DATE"},
					{"COMMON", "DESCRIPT"},
					{"COMMON", "ADT_RESULT"},
					{"COMMON", "ADT_SERVER_REPRY"}
			};
		}

		@Override
		protected String getNumOfName() {
			return "ADT_NUM_OF_KEYS";
		}

		@Override
		protected String getFuncName() {
			return "ADT_FC_ENC";
		}

		@Override
		protected String getOperationName() {
			// Reads operation directly, so it needs an instance built with a non-null operation.
			return operation.getOperationGuidanceKey();
		}

		@Override
		protected List<List<String>> getDetailData(Object wkInfo) {
			// Unchecked cast: wkInfo must be a List of key records, such as the list passed to
			// setPrintData; any other type fails with ClassCastException.
			@SuppressWarnings("unchecked")
			List<SJkmsKeyInfoInterface> details = (List<SJkmsKeyInfoInterface>) wkInfo;
			List<List<String>> adtDetails = new ArrayList<List<String>>();
			for (SJkmsKeyInfoInterface kmsInfo : details) {
				List<String> adtDetail = new ArrayList<String>();
				// The row is added before its cells are filled; this works because the list holds
				// the same row object that is filled below.
				adtDetails.add(adtDetail);
				adtDetail.add(kmsInfo.getUUID());
				
				// A null backup date gives "-" so the row still has five cells; otherwise the date
				// is formatted as "yyyy/MM/dd HH:mm:ss".
				if(kmsInfo.getBackupDate() != null){
					SimpleDateFormat sdfKeyCreateDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");//Ì§Ú°Ä
					adtDetail.add(new String(sdfKeyCreateDate.format(kmsInfo.getBackupDate())));
				}else{
					adtDetail.add("-");
				}
				
				adtDetail.add(kmsInfo.getBackupComment());
				// Result and server reply depend only on the stored exception, so every row of one
				// log shows the same two values.
				adtDetail.add(getAuditResult());
				adtDetail.add(getAuditServerReply());	
			}
			return adtDetails;
		}
		/**
		 *İÌß¸Û°´Ş°½
		 *@return İÌß¸Û°´Ş°½
		 */
		private String getAuditResult() {
			String result = null;
			if (exception == null) {
				result = getDataGuidance("COMMON", "ADT_NORMAL_END");
			} else {
				SJcMessage msg = exception.getMsg();
				// Builds label(functionID + moduleID-msgID), with the module ID zero-padded to two
				// digits. For example, label "Error", function "F", module 3 and message "001"
				// give "Error(F03-001)".
				result = String.format(
						"%s(%s%s-%s)",
						getDataGuidance("COMMON", "ADT_ERROR"),
						msg.getFunctionID(),  //·ØÂİ¼ÏÀİÙ
						SJctrComUtility.toPaddingZeroString(Integer.valueOf(msg.getModuleID()), 2), //Ó²İÏÀİÙ
						msg.getMsgID());//İÌß¸ŞÖ°
			}

			return result;
		}
		/**
		 *KMS³è½³×°³½Â°Ä“X
		 *@return İÌß¸Û°´Ş°½
		 */
		private String getAuditServerReply() {
	 		// Stays "-" unless the exception is an SJkmsCommunicationException carrying at least
	 		// two KMS message entries; a null exception fails instanceof and also keeps "-".
	 		String result = "-";

			if(exception instanceof SJkmsCommunicationException){
				SJkmsCommunicationException kmsException  = (SJkmsCommunicationException)exception;
				// kmsÌß¸ŞÊŞ¯¸¸Ş¼IÚ·²³ñ¸±¸í
				if(kmsException != null && kmsException.getKmsMsg() != null && kmsException.getKmsMsg().length>1) {
					result = String.format("%s %s",kmsException.getKmsMsg()[0],kmsException.getKmsMsg()[1]);
				}
			}
			return result;
		}

	}

}
