package lanvivan.serverux.arg.monitor;

/**
 * Asks for the priority settings of all ports (a PPCPriorityPortInfo).
 */
public class ArgPriorityPortInfo extends MonArg {

	public int iKind;

	public ArgPriorityPortInfo(int kind) {
		iKind = kind;
	}
}
