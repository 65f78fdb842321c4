package lanvivan.serversx.data;

import java.io.Serializable;

/**
 * Key state of one program product as one storage partition sees it.
 */
public class PPKget1PPInfoPr implements Serializable {

	public String strPPName;
	public String strPPID;
	public String strLicenseType;
	public int nStatus;
	public int nInstall;
	public int nUpdate;
	public int nAccountType;
	public int nPermitVol;
	public int nUsedCapa;
	public int nExpireDays;
	public int nDeterDays;

	public PPKget1PPInfoPr() {
	}
}
