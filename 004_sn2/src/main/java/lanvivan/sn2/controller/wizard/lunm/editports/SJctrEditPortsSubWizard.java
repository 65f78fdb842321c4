/*
 * Defines the edit ports step: one input page, its confirm page and the task name guidance.
 * constructConfirmData takes the first SJctrEditPortsData from the wizard cache and builds
 * requests for every port in it. Each port gets a security switch, a channel speed and a fibre
 * address request when that item is checked. It also gets one topology request when either the FC
 * switch item or the connection item is checked. The four lists go to a single
 * SJctrEditPortsKindAC registered with the confirm page. If no data is cached, it logs a warning
 * and registers nothing.
 */
package lanvivan.sn2.controller.wizard.lunm.editports;

import java.util.ArrayList;
import java.util.List;

import lanvivan.serverux.dataimpl.SetChannelSpeed;
import lanvivan.serverux.dataimpl.SetFibreAddress;
import lanvivan.serverux.dataimpl.SetFibreTopology;
import lanvivan.serverux.dataimpl.SetSecuritySwitchInfo;
import lanvivan.sn2.controller.com.SJctrGuidance;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.wizard.SJctrSubWizard;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.lunm.editports.SJctrEditPortsData.CHECKBOX_ITEM;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * Sub-wizard of edit ports (ACT_EDITPORT): the edit ports page (SJctrEditPortsDC), then the confirm
 * page with the apply (SJctrEditPortsKindAC) of the port security, speed, fibre address and
 * topology checked. The tree holds no request that sets a port attribute.
 */
public class SJctrEditPortsSubWizard extends SJctrSubWizard {

	private static final Class<?> CONFIRM_DC = SJctrEditPortsConfirmDC.class;

	@Override
	public Class<?>[] getClassList() {
		return new Class<?>[] { SJctrEditPortsDC.class };
	}

	@Override
	public Class<?> getConfirmClass() {
		return CONFIRM_DC;
	}

	@Override
	public SJctrGuidance getTaskNameGuidance() {
		return new SJctrGuidance("COMMON", "EDIT_PORT");
	}

	@Override
	public void constructConfirmData(SJctrWizardWindowDC wizard) {
		SJctrUserController uc = wizard.getOwner();
		List<?> dataList = wizard.getCache(SJctrEditPortsData.class);
		if (dataList == null || dataList.isEmpty()) {
			SJctrLogUty.warn(getClass().getSimpleName(), "constructConfirmData", "no port");
			return;
		}
		SJctrEditPortsData data = (SJctrEditPortsData) dataList.get(0);
		List<SetSecuritySwitchInfo> securityList = new ArrayList<SetSecuritySwitchInfo>();
		List<SetChannelSpeed> speedList = new ArrayList<SetChannelSpeed>();
		List<SetFibreAddress> addressList = new ArrayList<SetFibreAddress>();
		List<SetFibreTopology> topologyList = new ArrayList<SetFibreTopology>();
		// The check states are the same for every port, so each list holds either one entry per
		// port or none. For example, three ports with SECURITY and SPEED checked give three
		// security and three speed requests, and empty address and topology lists.
		for (SJmoPortDetail port : data.getPortDetailList()) {
			if (data.getCheckBoxStatus(CHECKBOX_ITEM.SECURITY)) {
				SetSecuritySwitchInfo security = new SetSecuritySwitchInfo();
				security.setSPort(port.getSPort());
				// The boolean switch is sent as a byte: 1 for on, 0 for off.
				security.setBySwitchOnOff((byte) (port.isBPortSecuritySwitch() ? 1 : 0));
				securityList.add(security);
			}
			if (data.getCheckBoxStatus(CHECKBOX_ITEM.SPEED)) {
				SetChannelSpeed speed = new SetChannelSpeed();
				speed.setSPort(port.getSPort());
				// SJctrEditPortsKindAC.getChannelSpeedToRmi combines the port's ByUserChannelSpeed
				// and ByDKCChannelSpeed values into the value sent.
				speed.setSChannelSpeed(SJctrEditPortsKindAC.getChannelSpeedToRmi(port.getByUserChannelSpeed(),
						port.getByDKCChannelSpeed()));
				speedList.add(speed);
			}
			if (data.getCheckBoxStatus(CHECKBOX_ITEM.ADDRESS)) {
				SetFibreAddress address = new SetFibreAddress();
				address.setSPort(port.getSPort());
				address.setSFibreAddress(port.getSPortFibreAddress());
				addressList.add(address);
			}
			// Both checks use the port's single topology value, so checking either one, or both,
			// adds exactly one request per port.
			if (data.getCheckBoxStatus(CHECKBOX_ITEM.FCSWITCH) || data.getCheckBoxStatus(CHECKBOX_ITEM.CONNECTION)) {
				SetFibreTopology topology = new SetFibreTopology();
				topology.setSPort(port.getSPort());
				topology.setSFibreTopology(port.getByPortFibreTopology());
				topologyList.add(topology);
			}
		}
		SJctrEditPortsKindAC ac = new SJctrEditPortsKindAC();
		// Empty lists are passed as they are, so the controller always receives all four lists.
		ac.setApplyList(securityList, speedList, addressList, topologyList);
		wizard.addConfirmData(ac, uc.getRelatedDispData(CONFIRM_DC));
	}
}
