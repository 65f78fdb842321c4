package lanvivan.serverux.arg.monitor;

/**
 * Asks for the settings of the automatic migration plan (a HIHsmAutoPlanInfo); kind 1 asks for
 * the current settings, 0 for the defaults.
 */
public class HIHsmAutoPlanArgInfo extends MonArg {

	public int iKind;

	public HIHsmAutoPlanArgInfo(int kind) {
		super("getAutoPlanInfo");
		iKind = kind;
	}
}
