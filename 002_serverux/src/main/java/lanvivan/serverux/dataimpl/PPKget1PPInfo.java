package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Key state of one program product: names, install and key kind, permitted and used capacity,
 * terms, the related products, and its license counters and portable licenses.
 */
public class PPKget1PPInfo implements Serializable {

	public String strPPName;
	public String strPPID;
	public String strLicenseType;
	public String strReserve;
	public int nInstall;
	public int nStatus;
	public int nKeyKind;
	public int nAccountType;
	public int nPermitVol;
	public long lUsedCapa;
	public int nExpireDays;
	public int nDeterDays;
	public int nErrCode;
	public int nPreInstall;
	public int nUpdate;
	public int nSN;
	public int nBaseCapa;
	public int nIncCapa;
	public int nRelPpCnt;
	public String strRelPpName;
	public long lInstTime;
	public long lCustomerID;
	public long lSeqNum;
	public long lTermDays;
	public long lPermDiffCapa;
	public int iBackKeyKind;
	public ArrayList licenseCounter = new ArrayList();
	public ArrayList portableLicenseList = new ArrayList();

	public PPKget1PPInfo() {
	}

	public String getPPID() {
		return strPPID;
	}

	public int getKeyKind() {
		return nKeyKind;
	}

	public long getUsedCapa() {
		return lUsedCapa;
	}

	public int getPermitVol() {
		return nPermitVol;
	}

	public long getLPermDiffCapa() {
		return lPermDiffCapa;
	}
}
