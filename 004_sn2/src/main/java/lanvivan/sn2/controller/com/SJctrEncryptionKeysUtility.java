package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;
import lanvivan.sn2.controller.wizard.encryption.com.SJctrEncryptionKeyDef;
import lanvivan.sn2.controller.wizard.encryption.editencryption.SJctrEditEncryptionPGDetail;
import lanvivan.sn2.kms.common.SJkmsConfiguration;
import lanvivan.sn2.kms.util.SJkmsConfigUty;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.system.manager.SJmoEncryptionKeyInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevStatusInfo;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;

/**
 * Checks and helpers shared by the encryption screens. An error is shown by throwing the
 * exception of the encryption functions (function 101, module 22) with the message ID.
 */
public class SJctrEncryptionKeysUtility extends SJctrStringUtility implements SJctrEncryptionKeyDef {

	/** Most encryption keys (DEKs) the storage system holds */
	public static final int INT_TEXT_MAX = 1024;
	/** Keys made when encryption is set up with keys generated on the key server */
	public static final int INT_CREATEKEY_NUM = 32;

	private static final int FUNC_ID = 101;
	private static final int MODULE_ID = 22;
	/** Generation info from which the KEK is kept on the key server */
	private static final int GENERATION_KEK_ON_SERVER = 3;
	/** Message: the KEK of the storage system is lost */
	private static final int MSG_KEK_LOST = 105499;
	/** Message: a parity group to restore keys for has LDEVs that are not blocked */
	private static final int MSG_NOT_BLOCKED = 106088;
	private static final int MSG_UNEXPECTED = 107001;

	public SJctrEncryptionKeysUtility(SJmoDataChange dc, SJcGuidanceHandleInterface ghi, SJcMessageHandleInterface mgi) {
		super(dc, ghi, mgi);
	}

	/** @return true: the text has min to max characters */
	public boolean checkStringLength(String str, int min, int max) {
		return str != null && str.length() >= min && str.length() <= max;
	}

	/** Shows the message of the encryption functions (throws it). */
	public static void createErrorDialog(int msgId) throws SJcException {
		throw new SJctrError(FUNC_ID, MODULE_ID, msgId).createException();
	}

	/** The error of a message (its IDs and arguments). */
	public static SJctrError createError(SJcMessage msg) {
		SJctrError error = new SJctrError(FUNC_ID, MODULE_ID, MSG_UNEXPECTED);
		if (msg == null) {
			return error;
		}
		try {
			error.setFunc(Integer.parseInt(msg.getFunctionID()));
			error.setModule(Integer.parseInt(msg.getModuleID()));
			error.setError(Integer.parseInt(msg.getMsgID()));
		} catch (NumberFormatException e) {
			SJctrLogUty.warn(SJctrEncryptionKeysUtility.class.getSimpleName(), "createError", msg.toString());
		}
		error.setMsgArgument(msg.getMsg_argument());
		error.setMeansureArgument(msg.getMeansure_argument());
		return error;
	}

	/** The reply of the key server in an error (status and reason), "-" when there is none. */
	public static String getErrMsg(String[] errMsg) {
		if (errMsg == null || errMsg.length < 2) {
			return "-";
		}
		return String.format("%s %s", errMsg[0], errMsg[1]);
	}

	/** A request of all model data of a kind. */
	public static SJctrGetDirectWrapper createModelDirect(Class<? extends SJmoGetKind_IF> kindClass) {
		SJmoGetKind_IF kind;
		try {
			kind = kindClass.newInstance();
		} catch (Exception e) {
			SJctrLogUty.warn(SJctrEncryptionKeysUtility.class.getSimpleName(), "createModelDirect", kindClass.getName());
			throw new SJctrError(FUNC_ID, MODULE_ID, MSG_UNEXPECTED).createException();
		}
		return new SJctrGetDirectWrapper(new SJmoGetDirect(kind, null, new ArrayList<SJmoSearchTerm_IF>()));
	}

	/** @return true: the storage system holds its KEK (one KEK in the key information) */
	public static boolean isKekKey(List<?> keyInfoList) {
		if (keyInfoList == null || keyInfoList.isEmpty()) {
			return false;
		}
		SJmoEncryptionKeyInfoMgr mgr = (SJmoEncryptionKeyInfoMgr) keyInfoList.get(0);
		return mgr.getAlEncryptionKeyInfoKEK().size() == 1;
	}

	/**
	 * Checks that the KEK is not lost: when the generation info keeps the KEK on the key server,
	 * the storage system must hold it.
	 */
	public static void chkKekKey(List<?> keyInfoList) throws SJcException {
		if (keyInfoList == null || keyInfoList.isEmpty()) {
			createErrorDialog(MSG_UNEXPECTED);
		}
		SJmoEncryptionKeyInfoMgr mgr = (SJmoEncryptionKeyInfoMgr) keyInfoList.get(0);
		if (mgr.getGenerationInfo().getIEncKeyGenerationInfo() >= GENERATION_KEK_ON_SERVER && !isKekKey(keyInfoList)) {
			createErrorDialog(MSG_KEK_LOST);
		}
	}

	/** @return true: the key management server is set up and enabled */
	public static boolean kmsServerIsEnabled() {
		String type = SJkmsConfigUty.getType();
		if (!"kmip".equals(type)) {
			return false;
		}
		List<SJkmsConfiguration> list = SJkmsConfigUty.getConfiguration(type);
		return list != null && !list.isEmpty() && list.get(0).getEnabled();
	}

	/**
	 * Checks that every LDEV of the encrypted parity groups is blocked (status 2), as keys are
	 * restored only then.
	 */
	public static void checkPgBlocked(List<SJmoPgEncryptionInfo> pgList, List<SJmoPgLdevInfo> pgLdevList,
			List<SJmoLdevStatusInfo> stsLdevList) throws SJcException {
		if (pgList == null) {
			return;
		}
		List<SJmoPgLdevInfo> pgLdevs = new ArrayList<SJmoPgLdevInfo>(pgLdevList);
		List<SJmoLdevStatusInfo> statuses = new ArrayList<SJmoLdevStatusInfo>(stsLdevList);
		Collections.sort(pgLdevs);
		Collections.sort(statuses);
		for (SJmoPgEncryptionInfo pg : pgList) {
			if (pg.getEncrypt() != 1) {
				continue;
			}
			int iPg = Collections.binarySearch(pgLdevs, pg);
			if (iPg < 0) {
				createErrorDialog(MSG_UNEXPECTED);
			}
			for (SJmoLdevIndex ldev : pgLdevs.get(iPg).getAlLdevIndex()) {
				int iLdev = Collections.binarySearch(statuses, ldev);
				if (iLdev < 0) {
					createErrorDialog(MSG_UNEXPECTED);
				}
				if (statuses.get(iLdev).getLDEVStatus() != 2) {
					createErrorDialog(MSG_NOT_BLOCKED);
				}
			}
		}
	}

	/** The number of encryption keys the parity groups of the table need (those to encrypt). */
	public static int getFreeKeyNum(List<Object> tableList) {
		int iKey = 0;
		if (tableList == null) {
			return iKey;
		}
		for (Object row : tableList) {
			SJctrEditEncryptionPGDetail pg = (SJctrEditEncryptionPGDetail) row;
			if (pg.getEnckey() == 1 && pg.getEncriptionData() != 1) {
				iKey++;
			}
		}
		return iKey;
	}
}
