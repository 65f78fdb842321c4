package lanvivan.sn2.model.data.volume;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serverux.dataimpl.DKCgetPGLDEVNumber;
import lanvivan.serverux.dataimpl.RJiPGLDEVIndex;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * Title: SJmoPgLdevInfo<br>
 * <p>
 * Description: SAN2 MODEL LDEVs of one parity group.<br>
 */
public class SJmoPgLdevInfo extends SJmoPgIndex implements SJmoData_IF {

	private static final long serialVersionUID = -2216392584512906170L;

	private ArrayList<SJmoLdevIndex> alLdevIndex = new ArrayList<SJmoLdevIndex>();

	public SJmoPgLdevInfo() {
		super();
	}

	/**
	 * RJiPGLDEVIndex holds no parity group and no LDEV, so the object stays empty.
	 *
	 * @param rmiData LDEVs of a parity group
	 * @throws SJmoException null data
	 */
	public SJmoPgLdevInfo(RJiPGLDEVIndex rmiData) throws SJmoException {
		this();
		if (null == rmiData) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoPgLdevInfo", "SJmoPgLdevInfo");
		}
	}

	/**
	 * @param rmiData a parity group and its LDEVs
	 * @throws SJmoException null data
	 */
	public SJmoPgLdevInfo(DKCgetPGLDEVNumber rmiData) throws SJmoException {
		this();
		if (null == rmiData) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoPgLdevInfo", "SJmoPgLdevInfo");
		}
		setFB4(rmiData.getIFB4());
		setPG(rmiData.getIPG());
		if (null != rmiData.getObjLDEVIndex()) {
			for (Robj_interface_RJiLDEVIndex rmiLdev : rmiData.getObjLDEVIndex()) {
				SJmoLdevIndex ldevIdx = new SJmoLdevIndex();
				ldevIdx.setLdevIndex(rmiLdev.getSLDKC(), rmiLdev.getSCU(), rmiLdev.getSLDEV());
				alLdevIndex.add(ldevIdx);
			}
		}
	}

	public ArrayList<SJmoLdevIndex> getAlLdevIndex() {
		return alLdevIndex;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		SJmoPgLdevInfo retObj = (SJmoPgLdevInfo) super.clone();
		retObj.alLdevIndex = SJmoDataUtility.alDeepCopy(alLdevIndex);
		return retObj;
	}
}
