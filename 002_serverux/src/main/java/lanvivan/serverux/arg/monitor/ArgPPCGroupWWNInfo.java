package lanvivan.serverux.arg.monitor;

/**
 * Asks for the WWNs of one PPC group (a MonitorInfoArray of PPCGroupWWNInfo); the empty name asks
 * for the WWNs of no group.
 */
public class ArgPPCGroupWWNInfo extends MonArg {

	public String strGroupName;

	public ArgPPCGroupWWNInfo() {
	}

	public ArgPPCGroupWWNInfo(String groupName) {
		strGroupName = groupName;
	}

	public void setGroupName(String groupName) {
		strGroupName = groupName;
	}
}
