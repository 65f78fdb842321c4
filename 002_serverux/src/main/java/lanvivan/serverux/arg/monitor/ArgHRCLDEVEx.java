package lanvivan.serverux.arg.monitor;

import java.util.Date;

import lanvivan.serverux.data.MonTerm;

/**
 * Remote copy (HRC) usage of one LDEV over a term.
 */
public class ArgHRCLDEVEx extends MonTerm {

	public int iLDKC;
	public int iCU;
	public int iLDEV;

	public ArgHRCLDEVEx(Date start, Date end, int ldkc, int cu, int ldev) {
		super(start, end);
		iLDKC = ldkc;
		iCU = cu;
		iLDEV = ldev;
	}

	public int getLDKC() {
		return iLDKC;
	}

	public int getCU() {
		return iCU;
	}

	public int getLDEV() {
		return iLDEV;
	}
}
