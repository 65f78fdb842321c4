package lanvivan.sn2.model.data.volume;

import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * <p>
 * Title: SJmoLdevJnlGroupInfo<br>
 * <p>
 * Description: SAN2 MODEL journal group that one LDEV belongs to (-1: none).<br>
 */
public class SJmoLdevJnlGroupInfo extends SJmoLdevIndex implements SJmoData_IF {

	private static final long serialVersionUID = 4125608374029154417L;

	private int iJnlGroup = -1;

	public SJmoLdevJnlGroupInfo() {
		super();
	}

	public void setIJnlGroup(int iJnlGroup) {
		this.iJnlGroup = iJnlGroup;
	}
}
