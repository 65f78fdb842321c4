package lanvivan.sn2.controller.wizard.pool.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;

/**
 * Error of one pool or pool volume of a pool task: the object it belongs to (pool index or LDEV
 * index), the key of the table that shows it and, for a pool, the errors of its pool volumes.
 */
public class SJctrPoolError extends SJctrError {

	private static final long serialVersionUID = 1L;

	private final Object keyData;

	private final String strAssignTableKey;

	private List<SJctrError> childErrList = new ArrayList<SJctrError>();

	public SJctrPoolError(Object keyData, String strAssignTableKey, int func, int module, int error) {
		super(func, module, error);
		this.keyData = keyData;
		this.strAssignTableKey = strAssignTableKey;
	}

	public Object getkeyData() {
		return keyData;
	}

	public String getStrAssignTableKey() {
		return strAssignTableKey;
	}

	public List<SJctrError> getChildErrList() {
		return childErrList;
	}

	public void setChildErrList(List<SJctrError> childErrList) {
		this.childErrList = childErrList;
	}
}
