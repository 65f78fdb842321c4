package lanvivan.sn2.controller.wizard.cvs.formatldev;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

/**
 * Confirm data of the Format LDEVs wizard: the LDEVs to format, each with its format type.
 */
public class SJctrFormatLDEVConfirmData {

	private List<SJctrLDEVDetail> ldevDetailList = new ArrayList<SJctrLDEVDetail>();

	public List<SJctrLDEVDetail> getLdevDetailList() {
		return ldevDetailList;
	}

	public void setLdevDetailList(List<SJctrLDEVDetail> ldevDetailList) {
		this.ldevDetailList = ldevDetailList;
	}
}
