/*
 * Carries the port indexes that edit ports starts from; it is a plain holder with no checks.
 */
package lanvivan.sn2.controller.wizard.lunm.editports;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * The ports edit ports is opened with.
 */
public class SJctrEditPortsSelectData {

	/**
	 * Empty, not null, until it is set.
	 */
	private List<SJmoPortIndex> portIndexList = new ArrayList<SJmoPortIndex>();

	public List<SJmoPortIndex> getPortIndexList() {
		return portIndexList;
	}

	public void setPortIndexList(List<SJmoPortIndex> portIndexList) {
		this.portIndexList = portIndexList;
	}
}
