package lanvivan.client.ppkey;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.PPKget1PPInfo;

/**
 * One row of the error list of a key check: the program product whose key was not accepted and
 * the error code.
 */
public class RJPPKeyErrorTableData {

	public String m_strPPName;
	public String m_strDevNum;
	public String m_strKeyKind;
	public String m_strTerm;
	public String m_strPresSize;
	public String m_strExteSize;
	public String m_strPreamblePP;
	public String m_strErrCode;
	public String keyCode;

	/**
	 * @param allName name of the suite the product was installed with, or null (not shown)
	 */
	public RJPPKeyErrorTableData(String allName, PPKget1PPInfo info) {
		m_strPPName = info.strPPName;
		m_strDevNum = Integer.toString(info.nSN);
		m_strKeyKind = info.strLicenseType;
		m_strTerm = info.nExpireDays != 0 ? Integer.toString(info.nExpireDays)
				: (info.nDeterDays != 0 ? Integer.toString(info.nDeterDays) : "");
		m_strPresSize = Integer.toString(info.nPermitVol);
		m_strExteSize = Long.toString(info.lPermDiffCapa);
		m_strPreamblePP = info.strRelPpName == null ? "" : info.strRelPpName;
		m_strErrCode = Integer.toString(info.nErrCode);
		keyCode = "";
	}

	/** The error rows of a program product. */
	public static ArrayList createAllErrors(PPKget1PPInfo info) {
		ArrayList errors = new ArrayList();
		errors.add(new RJPPKeyErrorTableData(null, info));
		return errors;
	}
}
