package lanvivan.serverux.arg.monitor;

import java.util.Date;

import lanvivan.serverux.data.MonTerm;

/**
 * Journal copy (HUR) usage of one LU (port, host group, LUN) over a term.
 */
public class ArgHURLU extends MonTerm {

	public int iPort;
	public int iGroup;
	public int iLUN;

	public ArgHURLU(Date start, Date end, int port, int group, int lun) {
		super(start, end);
		iPort = port;
		iGroup = group;
		iLUN = lun;
	}
}
