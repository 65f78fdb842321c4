package lanvivan.serverux.arg.monitor;

import java.util.Date;

import lanvivan.serverux.data.MonTerm;

/**
 * Remote copy (HRC) usage of one LU (port, host group, LUN) over a term.
 */
public class ArgHRCLUEx extends MonTerm {

	public int iPort;
	public int iGroup;
	public int iLUN;

	public ArgHRCLUEx(Date start, Date end, int port, int group, int lun) {
		super(start, end);
		iPort = port;
		iGroup = group;
		iLUN = lun;
	}

	public int getPort() {
		return iPort;
	}

	public int getGroup() {
		return iGroup;
	}

	public int getLUN() {
		return iLUN;
	}
}
