/*
 * Holds the confirm data of the Shred LDEVs wizard: the LDEVs to shred, a LUSE list, a full LDEV
 * detail list and the data pattern of each pass. Each list starts empty, so getters never return
 * null unless a setter was given null. Setters store the given list object itself.
 */
package lanvivan.sn2.controller.wizard.cvs.shredldev;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

/**
 * Confirm data of the Shred LDEVs wizard: the LDEVs to shred, the LUSE and LDEV details, and the
 * data pattern of each pass.
 */
public class SJctrShredLDEVConfirmData {

	private List<SJctrLDEVDetail> ldevDetailList = new ArrayList<SJctrLDEVDetail>();
	/**
	 * Wildcard-typed, so callers can read elements through the getter but cannot add to it without
	 * a cast.
	 */
	private List<?> ldevLuseList = new ArrayList<Object>();
	private List<?> allLdevDetailList = new ArrayList<Object>();
	private List<SJctrDataPattern> dataPatternList = new ArrayList<SJctrDataPattern>();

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

	public List<SJctrDataPattern> getDataPatternList() {
		return dataPatternList;
	}

	public void setDataPatternList(List<SJctrDataPattern> dataPatternList) {
		this.dataPatternList = dataPatternList;
	}
}
