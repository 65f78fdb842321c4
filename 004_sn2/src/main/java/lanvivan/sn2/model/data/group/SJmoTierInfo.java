package lanvivan.sn2.model.data.group;

import lanvivan.common.Robj_interface_AouVolTierInfo;
import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <p>
 * Title: SJmoTierInfo<br>
 * <p>
 * Description: SAN2 MODEL use of one tier by a pool-backed volume. The tier data of the SVP
 * carries no value, so the use stays -1.<br>
 */
public class SJmoTierInfo extends SJmoModelData_Base {

	private static final long serialVersionUID = -2740063185137095830L;

	private short sTierNum = -1;

	private long lUseTier = -1;

	public SJmoTierInfo() {
		super();
	}

	/**
	 * @param iTier tier number (from 1)
	 * @param rmiData tier data of the volume
	 */
	public SJmoTierInfo(int iTier, Robj_interface_AouVolTierInfo rmiData) {
		this();
		sTierNum = (short) iTier;
	}

	public short getSTierNum() {
		return sTierNum;
	}

	public long getLUseTier() {
		return lUseTier;
	}
}
