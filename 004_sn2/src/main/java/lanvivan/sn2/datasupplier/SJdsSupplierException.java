package lanvivan.sn2.datasupplier;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;

/**
 * Exception of the data supplier; its message is set by SJmoUtility.setException.
 */
public class SJdsSupplierException extends SJcException {

	private static final long serialVersionUID = 1L;

	public SJdsSupplierException() {
		super();
	}

	public SJcMessage getErrorCode() {
		return getMsg();
	}
}
