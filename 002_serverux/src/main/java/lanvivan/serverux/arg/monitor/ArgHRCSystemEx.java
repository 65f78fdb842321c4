package lanvivan.serverux.arg.monitor;

import java.util.Date;

import lanvivan.serverux.data.MonTerm;

/**
 * Remote copy (HRC) usage of the whole subsystem over a term.
 */
public class ArgHRCSystemEx extends MonTerm {

	public ArgHRCSystemEx(Date start, Date end) {
		super(start, end);
	}
}
