package lanvivan.sn2.model.data.group;

import lanvivan.sn2.model.data.SJmoModelData_Base;

/**
 * <p>
 * Title: SJmoPoolTierInfo<br>
 * <p>
 * Description: SAN2 MODEL tier of a pool: its number and the free space (%) kept for new pages
 * and for relocation.<br>
 */
public class SJmoPoolTierInfo extends SJmoModelData_Base {

	private static final long serialVersionUID = 6403158790213265893L;

	private short sTierNum = -1;

	private short sTierAlocateCapa = -1;

	private short sTierRelocateCapa = -1;

	public SJmoPoolTierInfo() {
		super();
	}

	public short getSTierNum() {
		return sTierNum;
	}

	public void setSTierNum(short sTierNum) {
		this.sTierNum = sTierNum;
	}

	public short getSTierAlocateCapa() {
		return sTierAlocateCapa;
	}

	public void setSTierAlocateCapa(short sTierAlocateCapa) {
		this.sTierAlocateCapa = sTierAlocateCapa;
	}

	public short getSTierRelocateCapa() {
		return sTierRelocateCapa;
	}

	public void setSTierRelocateCapa(short sTierRelocateCapa) {
		this.sTierRelocateCapa = sTierRelocateCapa;
	}
}
