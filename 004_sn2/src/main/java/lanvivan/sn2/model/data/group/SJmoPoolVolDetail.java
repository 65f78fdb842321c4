/*
 * Collects the pool volumes of one pool, keyed by the pool ID from SJmoPoolIndex. The reply
 * constructor turns each LDEV entry of the SVP reply into an SJmoPoolVolInfo, in reply order, and
 * clone gives the copy the list returned by SJmoDataUtility.alDeepCopy.
 */
package lanvivan.sn2.model.data.group;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_POOLVolLDEV;
import lanvivan.serverux.dataimpl.POOLgetPoolVolInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * Title: SJmoPoolVolDetail<br>
 * <p>
 * Description: SAN2 MODEL pool volumes (SJmoPoolVolInfo) of one pool.<br>
 */
public class SJmoPoolVolDetail extends SJmoPoolIndex implements SJmoData_IF {

	private static final long serialVersionUID = 5819254101334687010L;

	/**
	 * A raw list: the constructor adds only SJmoPoolVolInfo objects, but setAlPoolInfo accepts a
	 * list of anything.
	 */
	private ArrayList alPoolInfo = new ArrayList();

	public SJmoPoolVolDetail() {
		super();
	}

	/**
	 * @param rmiData pool volumes of a pool
	 * @throws SJmoException null data
	 */
	public SJmoPoolVolDetail(POOLgetPoolVolInfo rmiData) throws SJmoException {
		this();
		if (null == rmiData) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoPoolVolDetail", "SJmoPoolVolDetail");
		}
		setPoolId(rmiData.getSPoolId());
		// A null volume array leaves the list empty instead of failing.
		if (null != rmiData.objPoolVolLDEV) {
			for (Robj_interface_POOLVolLDEV rmiVol : rmiData.objPoolVolLDEV) {
				// SJmoPoolVolInfo throws SJmoException for a null entry, which aborts this
				// constructor.
				alPoolInfo.add(new SJmoPoolVolInfo(rmiVol));
			}
		}
	}

	public ArrayList getAlPoolInfo() {
		return alPoolInfo;
	}

	public void setAlPoolInfo(ArrayList alPoolInfo) {
		this.alPoolInfo = alPoolInfo;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		SJmoPoolVolDetail retObj = (SJmoPoolVolDetail) super.clone();
		retObj.setAlPoolInfo(SJmoDataUtility.alDeepCopy(alPoolInfo));
		return retObj;
	}
}
