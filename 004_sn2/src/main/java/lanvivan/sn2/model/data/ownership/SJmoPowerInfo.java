package lanvivan.sn2.model.data.ownership;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <p>
 * Title: SJmoPowerInfo<br>
 * <p>
 * Description: SAN2 MODEL power consumption of the storage system (W; -1: no data).<br>
 */
public class SJmoPowerInfo extends SJmoModelData_Base {

	private static final long serialVersionUID = -8794005470615880421L;

	private int iPower = -1;

	public SJmoPowerInfo() {
		super();
	}

	public int getPower() {
		return iPower;
	}
}
