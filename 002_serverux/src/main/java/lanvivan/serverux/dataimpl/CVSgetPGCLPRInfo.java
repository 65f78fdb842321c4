package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.serversx.data.RJiPGIndex;

/** The CLPR that one parity group belongs to. */
public class CVSgetPGCLPRInfo extends RJiPGIndex implements Serializable {

	public short sCLPR;

	public CVSgetPGCLPRInfo() {
	}

	public short getSCLPR() {
		return sCLPR;
	}
}
