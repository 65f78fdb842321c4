package lanvivan.serverux.arg.monitor;

import java.util.Date;

import lanvivan.serverux.data.MonTerm;

/**
 * Asks for the rates of the traffic of a port from WWNs outside monitoring (a
 * MonitorInfoCollection of PPCPortOutMonitorWWNAbility).
 */
public class ArgPortOutMonitorWWNAbility extends MonTerm {

	public int iPortID;

	public ArgPortOutMonitorWWNAbility(int dataKind, Date start, Date end, int portID) {
		super(dataKind, start, end);
		iPortID = portID;
	}
}
