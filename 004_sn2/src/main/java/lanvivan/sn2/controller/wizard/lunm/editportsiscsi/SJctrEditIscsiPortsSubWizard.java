/*
 * Defines the Edit iSCSI Ports step and sorts the checked items into three groups, so that each
 * apply controller is created only when at least one of its items is checked. constructConfirmData
 * reads the first SJctrEditIscsiPortsData from the wizard cache. It tests the checked set against
 * PORT_ITEMS, ISNS_ITEMS and CHAP_ITEMS, then registers the matching controllers with the confirm
 * page in that order. Each controller receives the whole checked set, not just its own items.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.editportsiscsi.SJctrEditIscsiPortsData.CHECKBOX_ITEM;

/**
 * Edit iSCSI Ports wizard: its page (SJctrEditIscsiPortsDC), its confirm page
 * (SJctrEditIscsiPortsConfirmDC), and on confirming the apply controllers of the settings chosen:
 * TCP/IP (SJctrEditIscsiPortsPortAC), iSNS (SJctrEditIscsiPortsIsnsAC) and the CHAP user of the
 * initiator (SJctrEditIscsiPortsChapUsersAC).
 */
public class SJctrEditIscsiPortsSubWizard extends SJctrSubWizard {

	private static final Class<?> CONFIRM_DC = SJctrEditIscsiPortsConfirmDC.class;

	public static final String TITLE = "EDIT_PORT";

	/**
	 * These items are applied through the TCP/IP port controller. An item added to CHECKBOX_ITEM
	 * reaches no controller unless it is put in one of these three sets.
	 */
	private static final EnumSet<CHECKBOX_ITEM> PORT_ITEMS = EnumSet.of(CHECKBOX_ITEM.IPV4_ADDR,
			CHECKBOX_ITEM.IPV4_SUBNET, CHECKBOX_ITEM.IPV4_GATEWAY, CHECKBOX_ITEM.IPV6_MODE,
			CHECKBOX_ITEM.IPV6_LOCAL_ADDR, CHECKBOX_ITEM.IPV6_GLOVAL_ADDR, CHECKBOX_ITEM.IPV6_GATEWAY_ADDR,
			CHECKBOX_ITEM.TCP_PORT_NUM, CHECKBOX_ITEM.SEL_ACK, CHECKBOX_ITEM.DEL_ACK, CHECKBOX_ITEM.MAX_WIN_SIZE,
			CHECKBOX_ITEM.MTU_SIZE, CHECKBOX_ITEM.KEEP_ALIVE_TIMER, CHECKBOX_ITEM.VLAN);

	private static final EnumSet<CHECKBOX_ITEM> ISNS_ITEMS = EnumSet.of(CHECKBOX_ITEM.ISNS_MODE,
			CHECKBOX_ITEM.ISNS_IP, CHECKBOX_ITEM.ISNS_TCP);

	private static final EnumSet<CHECKBOX_ITEM> CHAP_ITEMS = EnumSet.of(CHECKBOX_ITEM.CHAP_USER_NAME,
			CHECKBOX_ITEM.SECRET);

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrEditIscsiPortsDC.class };
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", TITLE);
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		List<?> confirmDataList = wizard.getCache(SJctrEditIscsiPortsData.class);
		if (confirmDataList == null || confirmDataList.size() == 0) {
			// If nothing is cached, it returns silently with no controller registered.
			return;
		}
		SJctrEditIscsiPortsData confirmData = (SJctrEditIscsiPortsData) confirmDataList.get(0);
		HashSet<CHECKBOX_ITEM> checkBoxSet = confirmData.getCheckBoxSet();

		List<SJctrApplyController> acList = new ArrayList<SJctrApplyController>();
		// For example, checking only MTU_SIZE and SECRET registers the port and CHAP controllers,
		// and no iSNS controller.
		if (containsAny(checkBoxSet, PORT_ITEMS)) {
			SJctrEditIscsiPortsPortAC ac = new SJctrEditIscsiPortsPortAC();
			// Only the port controller also gets the port details as they were before the edit.
			ac.setApplyList(confirmData.getPortDetailList(), confirmData.getBeforePortDetailList(), checkBoxSet);
			acList.add(ac);
		}
		if (containsAny(checkBoxSet, ISNS_ITEMS)) {
			SJctrEditIscsiPortsIsnsAC ac = new SJctrEditIscsiPortsIsnsAC();
			ac.setApplyList(confirmData.getPortDetailList(), checkBoxSet);
			acList.add(ac);
		}
		if (containsAny(checkBoxSet, CHAP_ITEMS)) {
			SJctrEditIscsiPortsChapUsersAC ac = new SJctrEditIscsiPortsChapUsersAC();
			ac.setApplyList(confirmData.getPortDetailList(), checkBoxSet);
			acList.add(ac);
		}

		SJctrUserController uc = wizard.getOwner();
		// Looked up once, so all registered controllers share the same confirm page reference.
		SJctrRelatedDispDataObject related = uc.getRelatedDispData(CONFIRM_DC);
		for (SJctrApplyController ac : acList) {
			wizard.addConfirmData(ac, related);
		}
	}

	/**
	 * Returns true at the first item found in checkBoxSet; an empty items set gives false.
	 */
	private static boolean containsAny(HashSet<CHECKBOX_ITEM> checkBoxSet, EnumSet<CHECKBOX_ITEM> items) {
		for (CHECKBOX_ITEM item : items) {
			if (checkBoxSet.contains(item)) {
				return true;
			}
		}
		return false;
	}
}
