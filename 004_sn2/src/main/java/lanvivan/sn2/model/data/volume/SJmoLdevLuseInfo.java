package lanvivan.sn2.model.data.volume;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serverux.dataimpl.RJiLUSEInfoDetail;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * Title: SJmoLdevLuseInfo<br>
 * <p>
 * Description: SAN2 MODEL LUSE volume: its index is the top LDEV, the list holds the other
 * LDEVs joined to it, in order.<br>
 */
public class SJmoLdevLuseInfo extends SJmoLdevIndex implements SJmoData_IF {

	private static final long serialVersionUID = -3307725815286474790L;

	private ArrayList<SJmoLdevIndex> alLUSELdevIndex = new ArrayList<SJmoLdevIndex>();

	public SJmoLdevLuseInfo() {
		super();
	}

	/**
	 * @param rmiData one LUSE volume, top LDEV first
	 * @throws SJmoException null data or no LDEV
	 */
	public SJmoLdevLuseInfo(RJiLUSEInfoDetail rmiData) throws SJmoException {
		this();
		if ((null == rmiData) || (null == rmiData.getObjLUSEIndex()) || (0 == rmiData.getObjLUSEIndex().length)) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoLdevLuseInfo", "SJmoLdevLuseInfo");
		}
		Robj_interface_RJiLDEVIndex[] members = rmiData.getObjLUSEIndex();
		setLdevIndex(members[0].getSLDKC(), members[0].getSCU(), members[0].getSLDEV());
		for (int i = 1; i < members.length; i++) {
			SJmoLdevIndex ldevIdx = new SJmoLdevIndex();
			ldevIdx.setLdevIndex(members[i].getSLDKC(), members[i].getSCU(), members[i].getSLDEV());
			alLUSELdevIndex.add(ldevIdx);
		}
	}

	public ArrayList<SJmoLdevIndex> getAlLUSELdevIndex() {
		return alLUSELdevIndex;
	}

	public void setAlLUSELdevIndex(ArrayList<SJmoLdevIndex> alLUSELdevIndex) {
		this.alLUSELdevIndex = alLUSELdevIndex;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		SJmoLdevLuseInfo retObj = (SJmoLdevLuseInfo) super.clone();
		retObj.setAlLUSELdevIndex(SJmoDataUtility.alDeepCopy(alLUSELdevIndex));
		return retObj;
	}
}
