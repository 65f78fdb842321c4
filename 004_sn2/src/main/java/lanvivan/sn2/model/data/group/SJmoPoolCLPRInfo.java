package lanvivan.sn2.model.data.group;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.serverux.dataimpl.POOLgetPoolCLPRInfo;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * <p>
 * Title: SJmoPoolCLPRInfo<br>
 * <p>
 * Description: SAN2 MODEL CLPRs of the pool volumes of one pool.<br>
 */
public class SJmoPoolCLPRInfo extends SJmoPoolIndex implements SJmoData_IF {

	private static final long serialVersionUID = -7395302285401185640L;

	private ArrayList<Short> alClpr = new ArrayList<Short>();

	public SJmoPoolCLPRInfo() {
		super();
	}

	/**
	 * @param rmiData CLPRs of the pool volumes of a pool
	 * @throws SJmoException null data
	 */
	public SJmoPoolCLPRInfo(POOLgetPoolCLPRInfo rmiData) throws SJmoException {
		this();
		if (null == rmiData) {
			throw SJmoUtility.getException(201, 23, 107000, "SJmoPoolCLPRInfo", "SJmoPoolCLPRInfo");
		}
		setPoolId(rmiData.getSPoolId());
		if (null != rmiData.objPoolCLPRInfo) {
			for (Robj_interface_RJiLDEVInfoDetail ldev : rmiData.objPoolCLPRInfo) {
				alClpr.add(Short.valueOf(ldev.getSCLPR()));
			}
		}
	}
}
