package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.controller.com.SJctrError;

/**
 * Error of one pair of a remote replication operation: the error code with the position of the
 * pair in the pairs of the operation.
 */
public class SJctrRcOperationError extends SJctrError {

	private static final long serialVersionUID = 1L;

	private final int index;

	public SJctrRcOperationError(int func, int module, int error, int index) {
		super(func, module, error);
		this.index = index;
	}

	public int getIndex() {
		return index;
	}
}
