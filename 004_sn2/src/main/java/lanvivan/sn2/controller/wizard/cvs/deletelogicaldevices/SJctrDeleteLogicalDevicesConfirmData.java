package lanvivan.sn2.controller.wizard.cvs.deletelogicaldevices;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

/**
 * Confirm data of the Delete LDEVs wizard: the LDEVs to delete.
 */
public class SJctrDeleteLogicalDevicesConfirmData {

	private List<SJctrLDEVDetail> ldevDetailList = new ArrayList<SJctrLDEVDetail>();

	public List<SJctrLDEVDetail> getLdevDetailList() {
		return ldevDetailList;
	}

	public void setLdevDetailList(List<SJctrLDEVDetail> ldevDetailList) {
		this.ldevDetailList = ldevDetailList;
	}
}
