package lanvivan.serverux.arg.monitor;

/**
 * Asks for the migrations of the manual plan (a HIHsmManualPlanProgress).
 */
public class HIHsmManualPlanProgressArgInfo extends MonArg {

	public HIHsmManualPlanProgressArgInfo() {
		super("getManualPlanProgress");
	}
}
