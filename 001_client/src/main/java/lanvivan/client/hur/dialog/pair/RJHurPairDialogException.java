package lanvivan.client.hur.dialog.pair;

/**
 * Failure while a pair dialog builds or shows its data; the dialogs catch it and log its message.
 */
public class RJHurPairDialogException extends RuntimeException {

	public RJHurPairDialogException(String message) {
		super(message);
	}
}
