package lanvivan.sn2.model.data.volume;

import lanvivan.serverux.dataimpl.RJiVDEVInfoDetail;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * Title: SJmoVdevDetail<br>
 * <p>
 * Description: SAN2 MODEL VDEV detail: its highest physical LBA.<br>
 */
public class SJmoVdevDetail extends SJmoVdevIndex implements SJmoData_IF {

	private static final long serialVersionUID = -7015223908124735590L;

	private long lVdevPhyMaxLba = -1;

	public SJmoVdevDetail() {
		super();
	}

	/**
	 * @param rmiData VDEV detail
	 * @throws SJmoException null data
	 */
	public SJmoVdevDetail(RJiVDEVInfoDetail rmiData) throws SJmoException {
		this();
		if (null == rmiData) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoVdevDetail", "SJmoVdevDetail");
		}
		setVdevIndex(rmiData.getIFB4(), rmiData.getIPG(), rmiData.getIVDEV());
		lVdevPhyMaxLba = rmiData.lVDEVMAXLBA;
	}

	public long getLVdevPhyMaxLba() {
		return lVdevPhyMaxLba;
	}
}
