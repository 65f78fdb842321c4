/*
 * Builds the LDEV ID map of one CU from a CVSgetLDEVIDInfo by copying its LDKC and CU numbers,
 * then wrapping each returned entry in an SJmoLdevIdInfo whose LDEV number is the entry's array
 * position. getIndex returns the CU number, so the map is placed by CU. clone gives the copy its
 * own array and clones every entry, so the copy and the original share no entries.
 */
package lanvivan.sn2.model.data.volume;

import lanvivan.common.Robj_interface_RJiLDEVIDInfo;
import lanvivan.serverux.dataimpl.CVSgetLDEVIDInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * Title: SJmoCuLdevIdInfo<br>
 * <p>
 * Description: SAN2 MODEL LDEV ID map of one CU, one entry per LDEV number; placed by CU
 * number.<br>
 */
public class SJmoCuLdevIdInfo extends SJmoModelData_Base implements SJmoDataIndex_IF, SJmoData_IF {

	private static final long serialVersionUID = -2530114706931128163L;

	private short sLdkc = -1;

	private short sCu = -1;

	private SJmoLdevIdInfo[] ldevIdInfo = new SJmoLdevIdInfo[0];

	public SJmoCuLdevIdInfo() {
		super();
	}

	/**
	 * @param rmiData LDEV ID map of a CU
	 * @throws SJmoException null data
	 */
	public SJmoCuLdevIdInfo(CVSgetLDEVIDInfo rmiData) throws SJmoException {
		this();
		if (null == rmiData) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoCuLdevIdInfo", "SJmoCuLdevIdInfo");
		}
		sLdkc = rmiData.getSLDKC();
		sCu = rmiData.getSCU();
		Robj_interface_RJiLDEVIDInfo[] rmiIds = rmiData.getObjLDEVID();
		// A null entry array leaves the initial empty array in place, so getLDEVIDInfo returns an
		// empty array rather than null.
		if (null != rmiIds) {
			ldevIdInfo = new SJmoLdevIdInfo[rmiIds.length];
			for (int i = 0; i < rmiIds.length; i++) {
				// The position becomes the LDEV number; for example, the entry at index 5 becomes
				// LDEV 5 of this LDKC and CU.
				ldevIdInfo[i] = new SJmoLdevIdInfo(rmiIds[i], sLdkc, sCu, (short) i);
			}
		}
	}

	/**
	 * @return CU number
	 */
	public int getIndex() {
		return sCu;
	}

	public short getSCu() {
		return sCu;
	}

	public SJmoLdevIdInfo[] getLDEVIDInfo() {
		return ldevIdInfo;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		SJmoCuLdevIdInfo retObj = (SJmoCuLdevIdInfo) super.clone();
		retObj.ldevIdInfo = new SJmoLdevIdInfo[ldevIdInfo.length];
		for (int i = 0; i < ldevIdInfo.length; i++) {
			retObj.ldevIdInfo[i] = (SJmoLdevIdInfo) ldevIdInfo[i].clone();
		}
		return retObj;
	}
}
