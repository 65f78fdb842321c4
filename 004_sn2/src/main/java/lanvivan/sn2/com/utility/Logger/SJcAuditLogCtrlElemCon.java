/*
 * Collects a task's name, result, error code and a growing list of detail elements, then renders
 * them as one bracketed audit line through toString, which the audit logger writes.
 */
package lanvivan.sn2.com.utility.Logger;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLogElementContainerInterface;

/**
 * Audit record of a task handed to the task queue, with one detail element per action.
 */
public class SJcAuditLogCtrlElemCon implements SJcAuditLogElementContainerInterface {

	private String taskName = null;
	private String operationResult = null;
	private SJcMessage operationErrorCode = null;
	private List<Object> adtDetailList = new ArrayList<Object>();

	public SJcAuditLogCtrlElemCon() {
	}

	@Override
	public void setTaskName(String taskName) {
		this.taskName = taskName;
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
	 * Adds one detail element.
	 */
	public void setAdtDetailList(Object element) {
		// Each call appends rather than replaces, so two calls keep both elements in the order
		// they were added.
		adtDetailList.add(element);
	}

	@Override
	public String toString() {
		StringBuilder buf = new StringBuilder();
		buf.append("[Task:").append(taskName).append("]");
		buf.append("[Result:").append(operationResult).append("]");
		// An empty ErrorCode field marks success; otherwise the code appears as
		// function-module-message.
		buf.append("[ErrorCode:").append(operationErrorCode == null ? "" : operationErrorCode.toString()).append("]");
		// Uses the list's own text, for example "[a, b]".
		buf.append("[Detail:").append(adtDetailList).append("]");
		return buf.toString();
	}
}
