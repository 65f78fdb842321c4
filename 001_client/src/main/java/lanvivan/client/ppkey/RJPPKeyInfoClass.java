package lanvivan.client.ppkey;

import java.util.ArrayList;

import lanvivan.client.com.RJComUty;
import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.serverux.dataimpl.PPKget1PortableLicense;

/**
 * One program-product row of the license list, built from a PPKget1PPInfo with display strings
 * and a numeric sort key.
 */
public class RJPPKeyInfoClass implements RJPPKeyMacro {

	public String     m_strPPName;
	public String     m_strPPID;
	public String     m_strKeyKind;
	public String     m_strPermitVolume;
	public String     m_strTerm;
	public String     m_strStatus;
	public int        m_nInstallStatus;
	public int        m_nAction;
	public long       m_lPermitVol;
	public int        m_nUpdate;
	public int        m_nAccountType;
	public long       m_nUsedCapa;
	/** The portable license counters (LicenseCounterWrapper) */
	public ArrayList  counterList;

	public PPKget1PPInfo m_PPInfo;

	public RJPPKeyInfoClass(PPKget1PPInfo info) {
		m_PPInfo = info;
		m_strPPName = info.strPPName;
		m_strPPID = info.strPPID;
		m_strKeyKind = info.strLicenseType;
		m_nInstallStatus = info.nStatus;
		m_nAction = info.nInstall;
		m_nUpdate = info.nUpdate;
		m_nAccountType = info.nAccountType;
		m_nUsedCapa = info.lUsedCapa;
		m_strStatus = changeInstallStatus(info.nStatus);
		m_strTerm = info.nExpireDays != 0 ? Integer.toString(info.nExpireDays)
				: (info.nDeterDays != 0 ? Integer.toString(info.nDeterDays) : "");
		counterList = info.licenseCounter;
		makePermitVolume(info);
	}

	private static String changeInstallStatus(int status) {
		switch (status) {
		case 1:
			return "Installed";
		case 2:
			return "Not Installed";
		case 3:
			return "Capacity Insufficient";
		case 4:
			return "Not Enough License";
		case 5:
			return "Time Out";
		case 6:
			return "Expired";
		case 7:
			return "ReInstall Key";
		case 8:
			return "Installed(Disable)";
		default:
			return "";
		}
	}

	/**
	 * The permitted volume (units of 100 GB) as TB with one decimal, "Unlimited" for -1 and empty
	 * for 0; the sort key is the volume, unlimited above all others.
	 */
	private void makePermitVolume(PPKget1PPInfo info) {
		m_strPermitVolume = "";
		m_lPermitVol = info.nPermitVol;
		if (info.nPermitVol == -1) {
			m_strPermitVolume = "Unlimited";
			m_lPermitVol = 4294967295L;
		} else if (info.nPermitVol != 0) {
			m_strPermitVolume = RJComUty.gtoTS1000(info.nPermitVol * 100, 1) + " TB";
		}
	}

	public int getInstallStatus() {
		return m_nInstallStatus;
	}

	public boolean isPermanentKey() {
		return KEYKIND_PERMANENT.equals(m_strKeyKind);
	}

	public boolean isTremKey() {
		return KEYKIND_TERM.equals(m_strKeyKind);
	}

	public boolean isTemporaryKey() {
		return KEYKIND_TEMPORARY.equals(m_strKeyKind);
	}

	public boolean isEmergencyKey() {
		return KEYKIND_EMERGENCY.equals(m_strKeyKind);
	}

	/** Whether the pending change lowers the permitted volume. */
	public boolean isReduced() {
		return m_PPInfo.lPermDiffCapa < 0;
	}

	/** Whether a portable license of the product is installed. */
	public boolean isPortableInstalled() {
		for (Object license : m_PPInfo.portableLicenseList) {
			if (((PPKget1PortableLicense) license).nInstall != 0) {
				return true;
			}
		}
		return false;
	}
}
