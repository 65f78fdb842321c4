/*
 * Holds one program product's key state in public fields; the getters of
 * Robj_interface_PPKgetPPKey return those fields as they are, so a direct field write changes what
 * the interface reports.
 */
package lanvivan.serversx.data;

import java.io.Serializable;

import lanvivan.common.Robj_interface_PPKgetPPKey;

/**
 * Install state of one program product (1: installed) and its remaining or overrun term.
 */
public class PPKgetPPKey implements Serializable, Robj_interface_PPKgetPPKey {

	public String strPPID;
	public String strPPName;
	public int nInstallStatus;
	public int nRemainingTerm;
	public int nOverTerm;

	/**
	 * Leaves every field null or zero until the caller fills it.
	 */
	public PPKgetPPKey() {
	}

	public String getStrPPID() {
		return strPPID;
	}

	public String getStrPPName() {
		return strPPName;
	}

	public int getNInstallStatus() {
		return nInstallStatus;
	}

	public int getNRemainingTerm() {
		return nRemainingTerm;
	}

	public int getNOverTerm() {
		return nOverTerm;
	}
}
