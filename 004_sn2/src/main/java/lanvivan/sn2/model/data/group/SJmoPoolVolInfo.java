package lanvivan.sn2.model.data.group;

import lanvivan.common.Robj_interface_POOLVolLDEV;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.inf.SJmoData_IF;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * <p>
 * Title: SJmoPoolVolInfo<br>
 * <p>
 * Description: SAN2 MODEL pool volume: its status bits (0x80000000: the head volume of the
 * pool), pages and tier. The values that the SVP does not report keep -1.<br>
 */
public class SJmoPoolVolInfo extends SJmoLdevIndex implements SJmoData_IF {

	private static final long serialVersionUID = -4370719209432614461L;

	private static final long STATUS_HEAD_POOL_VOL = 0x80000000L;

	private long lLDEVStatus = -1;

	private long lLDEVCtrFlag = -1;

	private long lPoolVolPages = -1;

	private long lPoolVolUsedPages = -1;

	private short sBelongTier = -1;

	private short sExtLdevAttribute = -1;

	public SJmoPoolVolInfo() {
		super();
	}

	/**
	 * @param rmiData pool volume
	 * @throws SJmoException null data
	 */
	public SJmoPoolVolInfo(Robj_interface_POOLVolLDEV rmiData) throws SJmoException {
		this();
		if (null == rmiData) {
			throw SJmoUtility.getException(SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM, "SJmoPoolVolInfo", "SJmoPoolVolInfo");
		}
		setLdevIndex(rmiData.getSLDKC(), rmiData.getSCU(), rmiData.getSLDEV());
		lLDEVStatus = rmiData.getLLDEVStatus();
	}

	public boolean isHeadPoolVol() {
		return (lLDEVStatus & STATUS_HEAD_POOL_VOL) != 0;
	}

	public long getLLDEVStatus() {
		return lLDEVStatus;
	}

	public long getLLDEVCtrFlag() {
		return lLDEVCtrFlag;
	}

	public long getLPoolVolPages() {
		return lPoolVolPages;
	}

	public long getLPoolVolUsedPages() {
		return lPoolVolUsedPages;
	}

	public short getSBelongTier() {
		return sBelongTier;
	}

	public short getSExtLdevAttribute() {
		return sExtLdevAttribute;
	}
}
