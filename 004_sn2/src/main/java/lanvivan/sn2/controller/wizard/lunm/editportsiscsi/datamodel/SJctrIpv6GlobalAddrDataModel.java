package lanvivan.sn2.controller.wizard.lunm.editportsiscsi.datamodel;

/**
 * IPv6 global address of the Edit iSCSI Ports page: check box, automatic or manual, and the
 * address typed for manual.
 */
public class SJctrIpv6GlobalAddrDataModel extends SJctrIpv6LocalAddrDataModel {

	public SJctrIpv6GlobalAddrDataModel() {
		super();
	}
}
