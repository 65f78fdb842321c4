/*
 * Builds the SLPR tables in two steps. SetPPKeyPartial makes one table per product, with a row for
 * each SLPR in m_AllSLPR and its used capacity. SetPPKeyLicense then writes the licensed
 * capacities into the matching rows and recomputes each table's remaining capacity.
 * SetPPKeyLicense relies on the tables from SetPPKeyPartial; with an empty list it finds no rows
 * to fill.
 */
package lanvivan.client.ppkeylpr;

import java.util.ArrayList;

import lanvivan.client.data.RJDataLPRControler;
import lanvivan.serversx.data.PPKget1PPInfoPr;
import lanvivan.serverux.dataimpl.PPKPPInfoDataClassUx;
import lanvivan.serverux.dataimpl.PPKgetKeyDetailPartial;
import lanvivan.serverux.dataimpl.PPKgetKeyLicenseExPartial;

/**
 * The SLPR tables of all program products (m_ModelList, one RJPPKeyLPRTbl each), built from the
 * key state of each SLPR and then filled with the capacities licensed to the SLPRs.
 */
class RJPPKeyLPRTblList implements RJPPKeyLPRMacro {

	public ArrayList m_ModelList = new ArrayList();

	private short[] m_AllSLPR;
	private RJDataLPRControler m_LPRData;

	RJPPKeyLPRTblList(short[] allSLPR, RJDataLPRControler lprData) {
		m_AllSLPR = allSLPR;
		m_LPRData = lprData;
	}

	/** One table per program product of the first partition, one row per SLPR. */
	public void SetPPKeyPartial(PPKgetKeyDetailPartial[] keyDataPartial) {
		// A new list on each call, so earlier tables and any user changes in them are dropped.
		m_ModelList = new ArrayList();
		if (keyDataPartial.length == 0) {
			return;
		}
		// Products are taken from the first partial only; a product listed only in later partials
		// gets no table.
		for (int i = 0; i < keyDataPartial[0].nNumOf1PPInfo; i++) {
			PPKget1PPInfoPr pp = keyDataPartial[0].ppkget1ppinfopr[i];
			RJPPKeyLPRTbl tbl = new RJPPKeyLPRTbl(pp.strPPName, pp.strPPID, pp.nPermitVol);
			for (int j = 0; j < m_AllSLPR.length; j++) {
				int slprNo = m_AllSLPR[j];
				// The used capacity comes from this SLPR's partial for this product, or 0 when
				// there is none.
				tbl.m_SLPRList.add(new RJPPKeyLPRTblInfo(slprNo, m_LPRData.getSLPRNoToName(slprNo),
						getUsedCapa(keyDataPartial, slprNo, pp.strPPID)));
			}
			m_ModelList.add(tbl);
		}
	}

	/** The capacities licensed to each SLPR. */
	public void SetPPKeyLicense(PPKgetKeyLicenseExPartial[] licensePartial) {
		for (int i = 0; i < licensePartial.length; i++) {
			PPKPPInfoDataClassUx[] capas = licensePartial[i].ppinfoclass;
			for (int j = 0; j < capas.length; j++) {
				RJPPKeyLPRTbl tbl = getTbl(capas[j].strPPID);
				// License entries for an unknown product, or for an SLPR without a row, are
				// skipped.
				RJPPKeyLPRTblInfo info = tbl == null ? null : tbl.getSLPR(licensePartial[i].nSLPR);
				if (info != null) {
					// initLPRCap records the capacity as already held, not as a user change, so
					// the row stays unmarked.
					info.initLPRCap(capas[j].nPPCapa);
				}
			}
		}
		// Remaining capacity is recomputed once, after all licenses are in, because initLPRCap
		// does not update the table's totals.
		for (int i = 0; i < m_ModelList.size(); i++) {
			((RJPPKeyLPRTbl) m_ModelList.get(i)).calcRemainCap();
		}
	}

	private RJPPKeyLPRTbl getTbl(String PPID) {
		for (int i = 0; i < m_ModelList.size(); i++) {
			RJPPKeyLPRTbl tbl = (RJPPKeyLPRTbl) m_ModelList.get(i);
			if (tbl.m_PPID.equals(PPID)) {
				return tbl;
			}
		}
		return null;
	}

	/**
	 * Checks each partial whose SLPR number matches and returns the used capacity of the first
	 * entry with this product ID; 0 if none matches.
	 */
	private static int getUsedCapa(PPKgetKeyDetailPartial[] keyDataPartial, int slprNo, String PPID) {
		for (int i = 0; i < keyDataPartial.length; i++) {
			if (keyDataPartial[i].nSLPR != slprNo) {
				continue;
			}
			for (int j = 0; j < keyDataPartial[i].nNumOf1PPInfo; j++) {
				if (keyDataPartial[i].ppkget1ppinfopr[j].strPPID.equals(PPID)) {
					return keyDataPartial[i].ppkget1ppinfopr[j].nUsedCapa;
				}
			}
		}
		return 0;
	}
}
