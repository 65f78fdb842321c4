package lanvivan.sn2.controller.wizard.cvs.createldevs.base.cntl;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

/**
 * Confirm data of the Create LDEVs wizard: the LDEVs to create.
 */
public class SJctrCreateLDEVsBaseConfirmData {

	private List<SJctrLDEVDetail> ldevDetailList = new ArrayList<SJctrLDEVDetail>();

	public List<SJctrLDEVDetail> getLdevDetailList() {
		return ldevDetailList;
	}

	public void setLdevDetailList(List<SJctrLDEVDetail> ldevDetailList) {
		this.ldevDetailList = ldevDetailList;
	}
}
