package lanvivan.serverux.arg.monitor;

/**
 * Asks for the priority settings of all WWNs (a PPCPriorityWWNInfo).
 */
public class ArgPriorityWWNInfo extends MonArg {

	public int iKind;

	public ArgPriorityWWNInfo(int kind) {
		iKind = kind;
	}
}
