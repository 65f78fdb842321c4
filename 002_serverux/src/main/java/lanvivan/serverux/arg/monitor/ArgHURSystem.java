package lanvivan.serverux.arg.monitor;

import java.util.Date;

import lanvivan.serverux.data.MonTerm;

/**
 * Journal copy (HUR) usage of the whole subsystem over a term.
 */
public class ArgHURSystem extends MonTerm {

	public ArgHURSystem(Date start, Date end) {
		super(start, end);
	}
}
