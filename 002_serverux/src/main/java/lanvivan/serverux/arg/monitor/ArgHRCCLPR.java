package lanvivan.serverux.arg.monitor;

import java.util.Date;

import lanvivan.serverux.data.MonTerm;

/**
 * Remote copy (HRC) usage of one CLPR over a term.
 */
public class ArgHRCCLPR extends MonTerm {

	public int iCLPR;

	public ArgHRCCLPR(Date start, Date end, int clpr) {
		super(start, end);
		iCLPR = clpr;
	}
}
