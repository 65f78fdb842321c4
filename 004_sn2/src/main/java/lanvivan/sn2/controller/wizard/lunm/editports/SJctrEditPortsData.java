/*
 * Carries the choices of the edit ports page to the sub-wizard: which items are checked, and the
 * ports with their new values. SJctrEditPortsSubWizard reads the port details and the check states
 * from it to build one request per port for each checked item.
 */
package lanvivan.sn2.controller.wizard.lunm.editports;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * What edit ports confirms: the items changed (their check boxes) and the ports with their new
 * settings.
 */
public class SJctrEditPortsData {

	/** Items of edit ports */
	public enum CHECKBOX_ITEM {
		ATTRIBUTE, SECURITY, SPEED, ADDRESS, FCSWITCH, CONNECTION
	}

	/**
	 * The EnumSet holds each item at most once. Checking an item twice changes nothing, and
	 * unchecking an item that is absent changes nothing.
	 */
	private final Set<CHECKBOX_ITEM> checkedItems = EnumSet.noneOf(CHECKBOX_ITEM.class);
	/**
	 * The list starts empty rather than null, so looping over the ports before they are set runs
	 * zero times.
	 */
	private List<SJmoPortDetail> portDetailList = new ArrayList<SJmoPortDetail>();
	private List<SJmoPortAttributeInfo> portAttributeInfoList = new ArrayList<SJmoPortAttributeInfo>();

	public void setCheckBoxStatus(CHECKBOX_ITEM item, boolean checked) {
		if (checked) {
			checkedItems.add(item);
		} else {
			checkedItems.remove(item);
		}
	}

	public boolean getCheckBoxStatus(CHECKBOX_ITEM item) {
		return checkedItems.contains(item);
	}

	public List<SJmoPortDetail> getPortDetailList() {
		return portDetailList;
	}

	public void setPortDetailList(List<SJmoPortDetail> portDetailList) {
		this.portDetailList = portDetailList;
	}

	public List<SJmoPortAttributeInfo> getPortAttributeInfoList() {
		return portAttributeInfoList;
	}

	public void setPortAttributeInfoList(List<SJmoPortAttributeInfo> portAttributeInfoList) {
		this.portAttributeInfoList = portAttributeInfoList;
	}
}
