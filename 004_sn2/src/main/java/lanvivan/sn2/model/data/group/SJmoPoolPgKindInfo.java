package lanvivan.sn2.model.data.group;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <p>
 * Title: SJmoPoolPgKindInfo<br>
 * <p>
 * Description: SAN2 MODEL kind of the parity groups of a pool: drive attribute and RAID
 * level.<br>
 */
public class SJmoPoolPgKindInfo extends SJmoModelData_Base {

	private static final long serialVersionUID = 3321469707510934418L;

	private int iDriveAttribute = -1;

	private int iRaidLevel = -1;

	public SJmoPoolPgKindInfo() {
		super();
	}

	public int getIDriveAttribute() {
		return iDriveAttribute;
	}

	public int getIRaidLevel() {
		return iRaidLevel;
	}
}
