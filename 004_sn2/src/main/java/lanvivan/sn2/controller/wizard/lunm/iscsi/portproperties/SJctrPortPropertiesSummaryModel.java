/*
 * Builds a display summary of one iSCSI port by turning raw port data into strings and storing
 * each one under a fixed key in this model's managed data object. makeSummary takes most fields
 * from the port detail. The port attribute alone comes from the separate attribute info.
 * Formatting is delegated to the iSCSI and port helpers reached through the shared common utility.
 * The class keeps no state of its own, so each call recomputes every value, and readers of the
 * managed data see the results under the key strings declared here.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.portproperties;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.model.data.device.SJmoPortAttributeInfo;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * Inherits the managed data object and the common utility access from the simple data model. Its
 * only job is filling that data object with summary values.
 */
public class SJctrPortPropertiesSummaryModel extends SJctrSimpleDataModel{

	//KEY値定義
	private static final String KEY_COM_PORT_ID = "COM_PORT_ID";
	/**
	 * The string values, not the constant names, are what readers use for lookup. Some differ from
	 * their constant names: KEY_COM_IPV4_ADDR is stored as "COM_IPV4_IP_ADDR", and KEY_COM_VLAN_ID
	 * as "COM_VLAN_NAME".
	 */
	private static final String KEY_COM_TYPE = "COM_TYPE";
	private static final String KEY_COM_IPV4_ADDR = "COM_IPV4_IP_ADDR";
	private static final String KEY_COM_IPV4_SUBNET_MASK = "COM_IPV4_SUBNET_MASK";
	private static final String KEY_COM_IPV4_DEF_GATEWAY = "COM_IPV4_DEF_GATEWAY";
	private static final String KEY_COM_IPV6_MODE = "COM_IPV6_MODE";
	private static final String KEY_COM_IPV6_LINK_LOCAL_ADR = "COM_IPV6_LINK_LOCAL_ADDR";
	private static final String KEY_COM_IPV6_LINK_LOCAL_ADR_STATUS = "COM_IPV6_LINK_LOCAL_ADDR_STATUS";
	private static final String KEY_COM_IPV6_GLOBAL_ADR = "COM_IPV6_GLOBAL_ADDR";
	private static final String KEY_COM_IPV6_GLOBAL_ADR_STATUS = "COM_IPV6_GLOBAL_ADDR_STATUS";
	private static final String KEY_COM_IPV6_SUBNET_PREFIX = "COM_IPV6_SUBNET_PREFIX";
	private static final String KEY_COM_IPV6_ASSIGN_DEF_GATEWAY = "COM_IPV6_ASSIGN_DEF_GATEWAY";
	private static final String KEY_COM_IPV6_CUR_DEF_GATEWAY = "COM_IPV6_CUR_DEF_GATEWAY";
	private static final String KEY_COM_IPV6_DEF_GATEWAY_STATUS = "COM_IPV6_DEF_GATEWAY_STATUS";
	private static final String KEY_COM_SPEED = "COM_SPEED";
	private static final String KEY_COM_SECU = "COM_SECURITY";
	private static final String KEY_COM_ATTRIBUTE = "COM_ATTRIBUTE";
	private static final String KEY_COM_TCP_PORT_NUM = "COM_TCP_PORT_NUM";
	private static final String KEY_COM_MTU = "COM_MTU";
	private static final String KEY_COM_MTUSIZE_LINKED = "COM_MTUSIZE_LINKED";
	private static final String KEY_COM_MAC_ADR = "COM_MAC_ADDR";
	private static final String KEY_COM_KEEP_ALIVE_TIME = "COM_KEEP_ALIVE_TIME";
	private static final String KEY_COM_SEL_ACK = "COM_SEL_ACK";
	private static final String KEY_COM_DEL_ACK = "COM_DEL_ACK";
	private static final String KEY_COM_MAXIMUM_WINDOW_SIZE = "COM_MAXIMUM_WINDOW_SIZE";
	private static final String KEY_COM_ISNS_MODE = "COM_ISNS_MODE";
	private static final String KEY_COM_ISNS_ADDR = "COM_ISNS_IP_ADDR";
	private static final String KEY_COM_ISNS_TCP_PORT_NUM = "COM_ISNS_TCP_PORT_NUM";
	private static final String KEY_COM_VLAN_TAG_MODE = "COM_VLAN_TAG_MODE";
	private static final String KEY_COM_VLAN_ID = "COM_VLAN_NAME";

	//概要情報セット
	public void makeSummary(SJmoPortDetail portDetail, SJmoPortAttributeInfo portAttr) {

		// Two helpers split the formatting. The iSCSI helper covers addressing, TCP, iSNS and VLAN
		// fields. The port helper covers speed, security and attribute, using its "to...Display"
		// methods.
		SJctrIscsiUtility iscsiUtil = this.getComUtility().getIscsiUtility();
		SJctrPortUtility portUtil = this.getComUtility().getPortUtility();

		// Called statically on the class rather than through the iscsiUtil instance, so it does
		// not depend on the instance obtained above.
		String portId = SJctrIscsiUtility.getIscsiTargetPortIdString(portDetail);

		String type = iscsiUtil.getPortKindString(portDetail);

		String ipAdrIP4 = iscsiUtil.getIpv4AddrString(portDetail);

		String subNetIP4 = iscsiUtil.getIpv4SubnetMaskString(portDetail);

		String defIP4 = iscsiUtil.getIpv4DefGatewayString(portDetail);

		String modeIP6 = iscsiUtil.getIpv6ModeString(portDetail);

		String linkLocalIP6 = iscsiUtil.getIpv6LinkLocalAddrString(portDetail);

		String linkLocalStatusIP6 = iscsiUtil.getIpv6LinkLocalAddrStatusString(portDetail);

		String globalIP6 = iscsiUtil.getIpv6GlobalAddrString(portDetail);


		String globalStatusIP6 = iscsiUtil.getIpv6GlobalAddrStatusString(portDetail);

		// Also a static call; the other IPv6 values go through the instance.
		String prefixIP6 = SJctrIscsiUtility.getIpv6SubnetPrefixString(portDetail);

		String assDeflIP6 = iscsiUtil.getIpv6AssignDefGatewayString(portDetail);

		String CurDefIP6 = iscsiUtil.getIpv6CurrentDefGatewayString(portDetail);

		String DefGateIP6 = iscsiUtil.getIpv6DefGatewayStatusString(portDetail);


		// Speed and security still read the port detail, but through the port helper rather than
		// the iSCSI helper.
		String speed = portUtil.toChannelSpeedDisplay(portDetail);

		String security = portUtil.toPortSecuritySwitchDisplay(portDetail);

		// The only value taken from portAttr; every other value in the summary comes from
		// portDetail.
		String attribute = portUtil.toPortAttributeDisplay(portAttr);

		String tcpNum = iscsiUtil.getTcpPortNumString(portDetail);

		String mtuEthernet = iscsiUtil.getMtuSizeString(portDetail);

		// Stored separately from the Ethernet MTU above, under KEY_COM_MTUSIZE_LINKED, so the
		// summary can show both sizes.
		String mtuLinked = iscsiUtil.getMtuSizeLinkedString(portDetail);

		String macAdr = iscsiUtil.getMacAddrString(portDetail);

		String kept = iscsiUtil.getKeepAliveTimerString(portDetail);

		String selAck = iscsiUtil.getSelectiveAckString(portDetail);

		String delAcl = iscsiUtil.getDelayedAckString(portDetail);

		String maxWinSize = iscsiUtil.getMaximumWindowSizeString(portDetail);

		String modeIsns = iscsiUtil.getIsnsModeString(portDetail);

		String ipIsns = iscsiUtil.getIsnsIpAddrString(portDetail);

		String tcpNumIsns = iscsiUtil.getIsnsTcpPortNumString(portDetail);

		String tagModeVlan = iscsiUtil.getVlanTagModeString(portDetail);

		String idVlan = iscsiUtil.getVlanIdString(portDetail);

		// Writes go into the inherited managed data object, not into a new one, so the values stay
		// visible to code that reads this model's data after the call.
		SJctrDataObject summaryData = this.getManageData();
		summaryData.setData(KEY_COM_PORT_ID, portId);
		summaryData.setData(KEY_COM_TYPE, type);
		summaryData.setData(KEY_COM_IPV4_ADDR, ipAdrIP4);
		summaryData.setData(KEY_COM_IPV4_SUBNET_MASK, subNetIP4);
		summaryData.setData(KEY_COM_IPV4_DEF_GATEWAY, defIP4);
		summaryData.setData(KEY_COM_IPV6_MODE, modeIP6);
		summaryData.setData(KEY_COM_IPV6_LINK_LOCAL_ADR, linkLocalIP6);
		summaryData.setData(KEY_COM_IPV6_LINK_LOCAL_ADR_STATUS, linkLocalStatusIP6);
		summaryData.setData(KEY_COM_IPV6_GLOBAL_ADR, globalIP6);
		summaryData.setData(KEY_COM_IPV6_GLOBAL_ADR_STATUS, globalStatusIP6);
		summaryData.setData(KEY_COM_IPV6_SUBNET_PREFIX, prefixIP6);
		summaryData.setData(KEY_COM_IPV6_ASSIGN_DEF_GATEWAY, assDeflIP6);
		summaryData.setData(KEY_COM_IPV6_CUR_DEF_GATEWAY, CurDefIP6);
		summaryData.setData(KEY_COM_IPV6_DEF_GATEWAY_STATUS, DefGateIP6);
		summaryData.setData(KEY_COM_SPEED, speed);
		summaryData.setData(KEY_COM_SECU, security);
		summaryData.setData(KEY_COM_ATTRIBUTE, attribute);
		summaryData.setData(KEY_COM_TCP_PORT_NUM, tcpNum);
		summaryData.setData(KEY_COM_MTU, mtuEthernet);
		summaryData.setData(KEY_COM_MTUSIZE_LINKED, mtuLinked);
		summaryData.setData(KEY_COM_MAC_ADR, macAdr);
		summaryData.setData(KEY_COM_KEEP_ALIVE_TIME, kept);
		summaryData.setData(KEY_COM_SEL_ACK, selAck);
		summaryData.setData(KEY_COM_DEL_ACK, delAcl);
		summaryData.setData(KEY_COM_MAXIMUM_WINDOW_SIZE, maxWinSize);
		summaryData.setData(KEY_COM_ISNS_MODE, modeIsns);
		summaryData.setData(KEY_COM_ISNS_ADDR, ipIsns);
		summaryData.setData(KEY_COM_ISNS_TCP_PORT_NUM, tcpNumIsns);
		summaryData.setData(KEY_COM_VLAN_TAG_MODE, tagModeVlan);
		// The VLAN ID value is stored under the "COM_VLAN_NAME" string, so any lookup of it must
		// use that key.
		summaryData.setData(KEY_COM_VLAN_ID, idVlan);

	}

}
