package lanvivan.sn2.com.utility.Logger.inf;

import lanvivan.sn2.com.SJcMessage;

/**
 * One record of the audit log. Its text is what toString returns.
 */
public interface SJcAuditLogElementContainerInterface {

	public void setTaskName(String taskName);

	public void setOperationResult(String operationResult);

	/**
	 * @param errorCode message of the error, null on success
	 */
	public void setOperationErrorCode(SJcMessage errorCode);
}
