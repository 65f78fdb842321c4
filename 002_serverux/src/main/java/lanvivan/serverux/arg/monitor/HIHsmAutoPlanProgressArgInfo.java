package lanvivan.serverux.arg.monitor;

/**
 * Asks for the migrations of the automatic plan (a HIHsmAutoPlanProgress).
 */
public class HIHsmAutoPlanProgressArgInfo extends MonArg {

	public HIHsmAutoPlanProgressArgInfo() {
		super("getAutoPlanProgress");
	}
}
