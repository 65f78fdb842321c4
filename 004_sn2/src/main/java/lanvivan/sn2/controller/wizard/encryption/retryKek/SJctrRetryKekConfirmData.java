package lanvivan.sn2.controller.wizard.encryption.retryKek;

import java.io.Serializable;

/** Confirm data of Retry KEK: the operation takes no input, so it holds nothing. */
public class SJctrRetryKekConfirmData implements Serializable {

	private static final long serialVersionUID = 1L;
}
