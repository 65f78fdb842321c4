package lanvivan.sn2.controller.wizard.cvs.verifyldevs;

/**
 * Progress of the LDEV verification task (MNTgetVerifyProgressInfo): the parity group being
 * verified, its progress and the error of the request. -1 until read.
 */
public class SJctrVerifyLDEVsProgressInfo {

	private int errorCode = -1;
	private int funcId = -1;
	private int moduleId = -1;
	private int messageId = -1;
	private int status = -1;
	private int currentPgProgress = 0;
	private int totalPgCount = 0;
	private int currentPgNo = 0;

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getFuncId() {
		return funcId;
	}

	public void setFuncId(int funcId) {
		this.funcId = funcId;
	}

	public int getModuleId() {
		return moduleId;
	}

	public void setModuleId(int moduleId) {
		this.moduleId = moduleId;
	}

	public int getMessageId() {
		return messageId;
	}

	public void setMessageId(int messageId) {
		this.messageId = messageId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getCurrentPgProgress() {
		return currentPgProgress;
	}

	public void setCurrentPgProgress(int currentPgProgress) {
		this.currentPgProgress = currentPgProgress;
	}

	public int getTotalPgCount() {
		return totalPgCount;
	}

	public void setTotalPgCount(int totalPgCount) {
		this.totalPgCount = totalPgCount;
	}

	public int getCurrentPgNo() {
		return currentPgNo;
	}

	public void setCurrentPgNo(int currentPgNo) {
		this.currentPgNo = currentPgNo;
	}

	/**
	 * Progress of the whole task in percent: the parity groups done before the current one plus
	 * the progress of the current one, over all parity groups.
	 */
	public int getTotalProgress() {
		if (totalPgCount <= 0) {
			return 0;
		}
		int done = (currentPgNo > 0) ? currentPgNo - 1 : 0;
		return (done * 100 + currentPgProgress) / totalPgCount;
	}
}
