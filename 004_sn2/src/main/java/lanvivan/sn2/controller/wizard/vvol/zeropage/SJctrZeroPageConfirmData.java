package lanvivan.sn2.controller.wizard.vvol.zeropage;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirm data of the zero page reclaim: the virtual volumes to reclaim.
 */
public class SJctrZeroPageConfirmData {

	private List<?> ldevDetailList = new ArrayList<Object>();

	public List<?> getLdevDetailList() {
		return ldevDetailList;
	}

	public void setLdevDetailList(List<?> ldevDetailList) {
		this.ldevDetailList = ldevDetailList;
	}
}
