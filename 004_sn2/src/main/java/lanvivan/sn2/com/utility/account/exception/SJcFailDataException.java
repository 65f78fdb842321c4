package lanvivan.sn2.com.utility.account.exception;

import lanvivan.sn2.com.SJcException;

/**
 * An operation on several user groups failed for some of them.
 */
public class SJcFailDataException extends SJcException {

	private static final long serialVersionUID = 1L;

	private String[] failData;

	public SJcFailDataException(String[] failData) {
		super();
		this.failData = failData;
	}

	/**
	 * @return the names the operation failed for
	 */
	public String[] getFailData() {
		return failData;
	}
}
