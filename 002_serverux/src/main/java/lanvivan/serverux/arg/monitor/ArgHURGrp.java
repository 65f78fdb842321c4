package lanvivan.serverux.arg.monitor;

import java.util.Date;

import lanvivan.serverux.data.MonTerm;

/**
 * Journal copy (HUR) usage of one journal group over a term.
 */
public class ArgHURGrp extends MonTerm {

	public int iJnlGrp;

	public ArgHURGrp(Date start, Date end, int jnlGrp) {
		super(start, end);
		iJnlGrp = jnlGrp;
	}
}
