package lanvivan.serverux.arg.monitor;

import java.util.Date;

import lanvivan.serverux.data.MonTerm;

/**
 * Journal copy (HUR) usage of one LDEV over a term.
 */
public class ArgHURLDEV extends MonTerm {

	public int iLDKC;
	public int iCU;
	public int iLDEV;

	public ArgHURLDEV(Date start, Date end, int ldkc, int cu, int ldev) {
		super(start, end);
		iLDKC = ldkc;
		iCU = cu;
		iLDEV = ldev;
	}
}
