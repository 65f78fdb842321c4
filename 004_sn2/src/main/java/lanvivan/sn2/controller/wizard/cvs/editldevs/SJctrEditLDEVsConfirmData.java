package lanvivan.sn2.controller.wizard.cvs.editldevs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

/**
 * Confirm data of the Edit LDEVs wizard: the LDEVs with their new settings, and the LUSE and LDEV
 * details the confirm table reads.
 */
public class SJctrEditLDEVsConfirmData {

	private List<SJctrLDEVDetail> ldevDetailList = new ArrayList<SJctrLDEVDetail>();
	private List<?> ldevLuseList = new ArrayList<Object>();
	private List<?> allLdevDetailList = new ArrayList<Object>();

	public List<SJctrLDEVDetail> getLdevDetailList() {
		return ldevDetailList;
	}

	public void setLdevDetailList(List<SJctrLDEVDetail> ldevDetailList) {
		this.ldevDetailList = ldevDetailList;
	}

	public List<?> getLdevLuseList() {
		return ldevLuseList;
	}

	public void setLdevLuseList(List<?> ldevLuseList) {
		this.ldevLuseList = ldevLuseList;
	}

	public List<?> getAllLdevDetailList() {
		return allLdevDetailList;
	}

	public void setAllLdevDetailList(List<?> allLdevDetailList) {
		this.allLdevDetailList = allLdevDetailList;
	}
}
