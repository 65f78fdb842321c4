package lanvivan.serverux.arg.monitor;

/**
 * Asks for the state of the automatic plan (a HIHsmAutoPlanStatus).
 */
public class HIHsmAutoPlanStatusArgInfo extends MonArg {

	public HIHsmAutoPlanStatusArgInfo() {
		super("getAutoPlanStatus");
	}
}
