/*
 * Collects the key state of the program products into a list of SJmoPPKget1PPInfo, with one entry
 * per non-null source entry, in the order given. A null source throws SJmoException. A null array
 * or null entries are skipped, which leaves the list empty or shorter. clone copies the list
 * deeply.
 */
package lanvivan.sn2.model.data.system;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.PPKget1PPInfo;
import lanvivan.serverux.dataimpl.PPKgetKeyDetail;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.util.SJmoDataUtility;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * Title: SJmoLicenseDetail<br>
 * <p>
 * Description: SAN2 MODEL key state of every program product that the storage system
 * reports.<br>
 */
public class SJmoLicenseDetail extends SJmoModelData_Base implements SJmoData_IF {

	private static final long serialVersionUID = -5170613440922650434L;

	private ArrayList<SJmoPPKget1PPInfo> alPpl1ppinfo = new ArrayList<SJmoPPKget1PPInfo>();

	public SJmoLicenseDetail() {
		super();
	}

	/**
	 * @param rmiData key state of the program products
	 * @throws SJmoException null data
	 */
	public SJmoLicenseDetail(PPKgetKeyDetail rmiData) throws SJmoException {
		this();
		if (null == rmiData) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoLicenseDetail", "SJmoLicenseDetail");
		}
		// A null array is read as having no products, so the list stays empty instead of the
		// constructor throwing.
		if (null != rmiData.getPPKget1PPInfo()) {
			for (PPKget1PPInfo ppInfo : rmiData.getPPKget1PPInfo()) {
				if (null != ppInfo) {
					alPpl1ppinfo.add(new SJmoPPKget1PPInfo(ppInfo));
				}
			}
		}
	}

	public ArrayList<SJmoPPKget1PPInfo> getPpl1ppinfo() {
		return alPpl1ppinfo;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		SJmoLicenseDetail retObj = (SJmoLicenseDetail) super.clone();
		// Replaces the list reference copied by super.clone, so changes to the clone's list do not
		// reach the source.
		retObj.alPpl1ppinfo = SJmoDataUtility.alDeepCopy(alPpl1ppinfo);
		return retObj;
	}
}
