package lanvivan.sn2.com.utility.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface;

/**
 * Audit record of an applied operation: the task, the function and operation, the additional
 * information of the user, the detail rows and the result.
 */
public class SJcAuditLogApplyElemCon implements SJcAuditLogElementContainerInterface {

	private String taskName = null;
	private String functionName = null;
	private String operationName = null;
	private String operationParameter = null;
	private Map<String, String> additionalInfo = null;
	private List<?> adtDetailList = new ArrayList<Object>();
	private String operationResult = null;
	private SJcMessage operationErrorCode = null;
	private String strNormalEnd = null;
	private String strError = null;
	private String footer = null;

	public SJcAuditLogApplyElemCon() {
	}

	@Override
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}

	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	public void setOperationParameter(String operationParameter) {
		this.operationParameter = operationParameter;
	}

	public void setAdditionalInfo(Map<String, String> additionalInfo) {
		this.additionalInfo = additionalInfo;
	}

	/**
	 * @param adtDetailList detail rows; the list is kept, so rows added to it later are written too
	 */
	public void setAdtDetailList(List<?> adtDetailList) {
		this.adtDetailList = adtDetailList;
	}

	@Override
	public void setOperationResult(String operationResult) {
		this.operationResult = operationResult;
	}

	@Override
	public void setOperationErrorCode(SJcMessage operationErrorCode) {
		this.operationErrorCode = operationErrorCode;
	}

	/**
	 * @param strNormalEnd guidance key of the text of a normal end
	 */
	public void setStrNormalEnd(String strNormalEnd) {
		this.strNormalEnd = strNormalEnd;
	}

	/**
	 * @param strError guidance key of the text of an error end
	 */
	public void setStrError(String strError) {
		this.strError = strError;
	}

	public void setFooter(String footer) {
		this.footer = footer;
	}

	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		buf.append("[Task:").append(taskName).append("]");
		buf.append("[Function:").append(functionName).append("]");
		buf.append("[Operation:").append(operationName).append("]");
		buf.append("[Parameter:").append(operationParameter).append("]");
		buf.append("[Result:").append(operationResult).append("]");
		buf.append("[End:").append(operationErrorCode == null ? strNormalEnd : strError).append("]");
		buf.append("[ErrorCode:").append(operationErrorCode == null ? "" : operationErrorCode.toString()).append("]");
		buf.append("[Info:").append(additionalInfo).append("]");
		buf.append("[Detail:").append(adtDetailList).append("]");
		buf.append("[Footer:").append(footer).append("]");
		return buf.toString();
	}
}
