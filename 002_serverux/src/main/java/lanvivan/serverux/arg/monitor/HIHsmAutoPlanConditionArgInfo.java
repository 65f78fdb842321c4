package lanvivan.serverux.arg.monitor;

/**
 * Asks for the conditions of the automatic migration (a HIHsmAutoPlanConditionInfo); kind 1
 * asks for the current conditions, 0 for the defaults.
 */
public class HIHsmAutoPlanConditionArgInfo extends MonArg {

	public int iKind;

	public HIHsmAutoPlanConditionArgInfo(int kind) {
		iKind = kind;
	}
}
