package lanvivan.sn2.model.data.volume;

import java.util.ArrayList;

import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * <p>
 * Title: SJmoFbPgVdevInfo<br>
 * <p>
 * Description: SAN2 MODEL VDEVs of one parity group.<br>
 */
public class SJmoFbPgVdevInfo extends SJmoPgIndex implements SJmoData_IF {

	private static final long serialVersionUID = -5193398151780420958L;

	private ArrayList alVdevInfo = new ArrayList();

	public SJmoFbPgVdevInfo() {
		super();
	}

	public void setAlVdevInfo(ArrayList alVdevInfo) {
		this.alVdevInfo = alVdevInfo;
	}
}
