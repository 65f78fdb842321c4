package lanvivan.client.ppkey;

import java.math.BigDecimal;
import java.util.ArrayList;

import lanvivan.client.data.RJDataControl;
import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.serverux.dataimpl.PPKgetKeyBasic;
import lanvivan.serverux.dataimpl.PPKgetKeyDetail;

/**
 * What the license key tab shows: one RJPPKeyInfoClass per program product, the capacities of
 * the storage system in TB (the basic information holds them in GB), and the version of the
 * Java plug-in the client runs in. The capacities by drive type are not in the basic
 * information and stay empty.
 */
public class RJPPKeyDisplyData {

	public ArrayList m_PPInfoList = new ArrayList();
	public String m_strDeviceEquipped;
	public String m_strOpenVolume;
	public String m_strOpenVolume_SATA = "";
	public String m_strOpenVolume_SSD = "";
	public String m_strMFVolume;
	public String m_strMFVolume_SATA = "";
	public String m_strMFVolume_SSD = "";
	public String m_strPlugin;

	public RJPPKeyDisplyData(RJDataControl dc, PPKgetKeyBasic basic, PPKgetKeyDetail detail) {
		for (int i = 0; i < detail.ppkget1ppinfo.length; i++) {
			m_PPInfoList.add(new RJPPKeyInfoClass(detail.ppkget1ppinfo[i]));
		}
		m_strDeviceEquipped = toTB(basic.lLDEVSize);
		m_strOpenVolume = toTB(basic.lOpenSize);
		m_strMFVolume = toTB(basic.lMFSize);
		m_strPlugin = System.getProperty("java.version");
	}

	private static String toTB(long lGB) {
		return new BigDecimal(lGB).divide(new BigDecimal(1024), 2, BigDecimal.ROUND_UP).toString();
	}

	/** Prints the key state of every product to the trace. */
	public static void traceAllProducts(PPKget1PPInfo[] infos) {
		System.out.println("[PPKey] PPID,PPName,nInstall,nStatus,nUpdate,nPermitVol,nErrCode,licenses");
		for (int i = 0; i < infos.length; i++) {
			PPKget1PPInfo info = infos[i];
			System.out.println("[PPKey] " + info.strPPID + "," + info.strPPName + "," + info.nInstall + ","
					+ info.nStatus + "," + info.nUpdate + "," + info.nPermitVol + "," + info.nErrCode + ","
					+ info.licenseCounter.size());
		}
	}
}
