/*
 * Builds the rows of a storage port table report, one per PkInfo.csv record, by joining each
 * record with other CSV data fetched through SJdtCSVWrapperManager. The getters supply the fixed
 * settings of this report, overriding those of SJdtTableReportGenerator, and
 * getTableHeaderKeyArray picks the column keys. getTableDataList writes every cell through the
 * inherited headerMap, which maps a header key to a column index. Both the key array and the row
 * layout depend on SJdtRPTDTDevice.isHmdev(), so the two must be changed together. Non-iSCSI ports
 * take link settings from LunPortInfo.csv and iSCSI ports take theirs from IscsiPortInfo.csv, and
 * both derive host, LUN, LDEV, parity group and DKA/DKB counts from chained wrapper queries.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtIscsiHostInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtIscsiPortInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLdevInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLunInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLunPortInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtPdevInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtPkInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtWwnInfoCSVWrapper;
import lanvivan.sn2.rptdt.util.SJdtRPTDTDevice;

/**
 * Generates the Port report.
 */
public class SJdtPortReportGenerator extends SJdtTableReportGenerator {

	/**
	 * Returned by getReportName.
	 */
	private static final String REPORT_NAME = "Port";

	/**
	 * Fixed flags returned by isGraphicReport, useTableSort and useContentsFooter: a plain table
	 * with sorting enabled and no contents footer.
	 */
	private static final boolean IS_GRAPHIC_REPORT = false;

	private static final boolean USE_TABLE_SORT = true;

	private static final boolean USE_CONTENTS_FOOTER = false;

	/**
	 * Column keys used when isHmdev() is false; their order here is the order returned by
	 * getTableHeaderKeyArray.
	 */
	private static final String[] HEADER_KEY_ARRAY = { "cha", "type", "portLocation", "portAttribute",
			"portInternalWwn", "fabric", "connectionType", "addressLoopId", "portSecurity", "speed",
			"resourceGroupName", "resourceGroupId", "numberOfHosts", "numberOfLuns", "numberOfLdevs", "numberOfPgs",
			"numberOfDkas" };

	/**
	 * Column keys used when isHmdev() is true: 34 keys, adding iSCSI network settings, T10 PI mode
	 * and a DKB count in place of the DKA count.
	 */
	private static final String[] HM_HEADER_KEY_ARRAY = { "chb", "type", "portLocation", "tcpPortNumber",
			"portInternalWwn", "fabric", "connectionType", "ipv4IpAddress", "ipv4SubnetMask", "ipv4DefaultGateway",
			"ipv6Mode", "ipv6LinkLocalAddress", "ipv6GlobalAdress", "ipv6AssignedDefaultGateway", "selectiveAck",
			"ethernetMtuSize", "keepAliveTimer", "vlanTaggingMode", "vlanId", "chapUserName", "isnsServerMode",
			"isnsServerIpAddress", "isnsServerTcpPortNumber", "addressLoopId", "portSecurity", "speed", "t10piMode",
			"resourceGroupName", "resourceGroupId", "numberOfHosts", "numberOfLuns", "numberOfLdevs", "numberOfPgs",
			"numberOfDkbs" };

	/**
	 * Row arrays built in getTableDataList are allocated with this length, so it must follow the
	 * key array whenever keys are added or removed.
	 */
	private static final int COLUMN_LENGTH = getColumnLengthForKeySort(HEADER_KEY_ARRAY.length);

	private static final int HM_COLUMN_LENGTH = getColumnLengthForKeySort(HM_HEADER_KEY_ARRAY.length);

	/**
	 * Lookup keys handed out by getMenuLinkViewKey, getExplanationKey and getTableHeaderBaseKey.
	 */
	private static final String MENU_LINK_VIEW_KEY = "Common.menu.Port";

	private static final String EXPLANATION_KEY = "Common.explanation.Port";

	private static final String TABLE_HEADER_BASE_KEY = "Port.table.header";

	/**
	 * Names of the HTML files for this report's framesets and pages, each returned by the matching
	 * getter.
	 */
	private static final String REPORT_FRAMESET_HTML_FILE_NAME = "Port.html";

	private static final String MENU_FRAMESET_HTML_FILE_NAME = "menuFrameset_Port.html";

	private static final String MENU_BODY_HTML_FILE_NAME = "menuBody_Port.html";

	private static final String CONTENTS_FRAMESET_HTML_FILE_NAME = "contentsFrameset_Port.html";

	private static final String CONTENTS_TITLE_HTML_FILE_NAME = "contentsTitle_Port.html";

	private static final String CONTENTS_BODY_HTML_FILE_NAME = "contentsBody_Port.html";

	/**
	 * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#getReportName()
	 */
	@Override
	public String getReportName() {
		return REPORT_NAME;
	}

	/**
	 * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#isGraphicReport()
	 */
	@Override
	public boolean isGraphicReport() {
		return IS_GRAPHIC_REPORT;
	}

	/**
	 * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#useTableSort()
	 */
	@Override
	public boolean useTableSort() {
		return USE_TABLE_SORT;
	}

	/**
	 * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#useContentsFooter()
	 */
	@Override
	public boolean useContentsFooter() {
		return USE_CONTENTS_FOOTER;
	}

	/**
	 * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#getTableHeaderKeyArray()
	 */
	@Override
	public String[] getTableHeaderKeyArray() {
		// The choice here must match the one in getTableDataList, which sizes rows with
		// HM_COLUMN_LENGTH or COLUMN_LENGTH under the same test.
		if (SJdtRPTDTDevice.isHmdev()) {
			return HM_HEADER_KEY_ARRAY;
		} else {
			return HEADER_KEY_ARRAY;
		}
	}

	/**
	 * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#getMenuLinkViewKey()
	 */
	@Override
	public String getMenuLinkViewKey() {
		return MENU_LINK_VIEW_KEY;
	}

	/**
	 * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#getExplanationKey()
	 */
	@Override
	public String getExplanationKey() {
		return EXPLANATION_KEY;
	}

	/**
	 * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#getTableHeaderBaseKey()
	 */
	@Override
	public String getTableHeaderBaseKey() {
		return TABLE_HEADER_BASE_KEY;
	}

	/**
	 * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#getReportFramesetHtmlFileName()
	 */
	@Override
	public String getReportFramesetHtmlFileName() {
		return REPORT_FRAMESET_HTML_FILE_NAME;
	}

	/**
	 * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#getMenuFramesetHtmlFileName()
	 */
	@Override
	public String getMenuFramesetHtmlFileName() {
		return MENU_FRAMESET_HTML_FILE_NAME;
	}

	/**
	 * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#getMenuBodyHtmlFileName()
	 */
	@Override
	public String getMenuBodyHtmlFileName() {
		return MENU_BODY_HTML_FILE_NAME;
	}

	/**
	 * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#getContentsFramesetHtmlFileName()
	 */
	@Override
	public String getContentsFramesetHtmlFileName() {
		return CONTENTS_FRAMESET_HTML_FILE_NAME;
	}

	/**
	 * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#getContentsTitleHtmlFileName()
	 */
	@Override
	public String getContentsTitleHtmlFileName() {
		return CONTENTS_TITLE_HTML_FILE_NAME;
	}

	/**
	 * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#getContentsBodyHtmlFileName()
	 */
	@Override
	public String getContentsBodyHtmlFileName() {
		return CONTENTS_BODY_HTML_FILE_NAME;
	}

	/**
	 * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#isEnableSortKey()
	 */
	@Override
	public boolean isEnableSortKey() {
		// Always true for this report, whatever the device type.
		return true;
	}

	/**
	 * @see lanvivan.sn2.rptdt.report.generator.SJdtTableReportGenerator#getTableDataList()
	 */
	@Override
	public List<String[]> getTableDataList() {
		// Every wrapper is fetched by CSV file name before the loop and cast to its wrapper type,
		// so a wrapper of a different type under one of these names would throw ClassCastException
		// here.
		List<String[]> tableDataList = new ArrayList<String[]>();
		SJdtPkInfoCSVWrapper pkInfo = (SJdtPkInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("PkInfo.csv");
		SJdtLunInfoCSVWrapper lunInfo = (SJdtLunInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("LunInfo.csv");
		SJdtWwnInfoCSVWrapper wwnInfo = (SJdtWwnInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("WwnInfo.csv");
		SJdtLdevInfoCSVWrapper ldevInfo = (SJdtLdevInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("LdevInfo.csv");
		SJdtPdevInfoCSVWrapper pdevInfo = (SJdtPdevInfoCSVWrapper) SJdtCSVWrapperManager.getCsvWrapper("PdevInfo.csv");
		SJdtLunPortInfoCSVWrapper lunPortInfo = (SJdtLunPortInfoCSVWrapper) SJdtCSVWrapperManager
				.getCsvWrapper("LunPortInfo.csv");
		SJdtIscsiPortInfoCSVWrapper iscsiPortInfo = (SJdtIscsiPortInfoCSVWrapper) SJdtCSVWrapperManager
				.getCsvWrapper("IscsiPortInfo.csv");
		SJdtIscsiHostInfoCSVWrapper iscsiHostInfo = (SJdtIscsiHostInfoCSVWrapper) SJdtCSVWrapperManager
				.getCsvWrapper("IscsiHostInfo.csv");

		List<String[]> csvDataList = null;

		// Reassigned on each pass of the loop; they keep no value from one PkInfo record to the
		// next.
		String[] lunPortInfoRecord = null;
		String port = null;
		csvDataList = pkInfo.getCsvDataList();
		// One output row per PkInfo record, kept in file order; an empty PkInfo.csv gives an empty
		// list.
		for (String[] pkInfoRecord : csvDataList) {
			String[] oneRecord = null;
			// The device type decides both the row length and whether the location comes from the
			// "CHB Location" or the "CHA Location" column.
			if (SJdtRPTDTDevice.isHmdev()) {
				oneRecord = new String[HM_COLUMN_LENGTH];
				oneRecord[headerMap.get("chb")] = pkInfo.getValue(pkInfoRecord, "CHB Location");
			} else {
				oneRecord = new String[COLUMN_LENGTH];
				oneRecord[headerMap.get("cha")] = pkInfo.getValue(pkInfoRecord, "CHA Location");
			}
			// The package type, tested through isIscsi and isUnified, chooses which source fills
			// the rest of the row.
			String packageType = pkInfo.getValue(pkInfoRecord, "Package Type");
			oneRecord[headerMap.get("type")] = packageType;
			port = pkInfo.getValue(pkInfoRecord, "Port");
			oneRecord[headerMap.get("portLocation")] = port;
			// Looked up before branching because both branches need it: the non-iSCSI branch tests
			// its WWN, and the iSCSI branch reads its security switch and channel speed.
			lunPortInfoRecord = lunPortInfo.getMatchedOneRecord(port, "Port");
			String portInternalWwn = lunPortInfo.getValue(lunPortInfoRecord, "WWN");

			if (!isIscsi(packageType)) {
				// Unified packages keep the WWN exactly as read; other packages have it
				// uppercased, e.g. "ab12" becomes "AB12".
				if (isUnified(packageType)) {
					oneRecord[headerMap.get("portInternalWwn")] = pkInfo.getValue(pkInfoRecord, "Port Internal WWN");
					oneRecord[headerMap.get("resourceGroupName")] = pkInfo.getValue(pkInfoRecord,
							"Resource Group Name (Port)");
					oneRecord[headerMap.get("resourceGroupId")] = pkInfo.getValue(pkInfoRecord,
							"Resource Group ID (Port)");
				} else {
					oneRecord[headerMap.get("portInternalWwn")] = pkInfo.getValue(pkInfoRecord,
							"Port Internal WWN").toUpperCase();
					oneRecord[headerMap.get("resourceGroupName")] = pkInfo.getValue(pkInfoRecord,
							"Resource Group Name (Port)");
					oneRecord[headerMap.get("resourceGroupId")] = pkInfo.getValue(pkInfoRecord,
							"Resource Group ID (Port)");
				}
				// Columns that only an iSCSI port has are shown as "-" for every non-iSCSI row.
				oneRecord[headerMap.get("tcpPortNumber")] = "-";
				oneRecord[headerMap.get("ipv4IpAddress")] = "-";
				oneRecord[headerMap.get("ipv4SubnetMask")] = "-";
				oneRecord[headerMap.get("ipv4DefaultGateway")] = "-";
				oneRecord[headerMap.get("ipv6Mode")] = "-";
				oneRecord[headerMap.get("ipv6LinkLocalAddress")] = "-";
				oneRecord[headerMap.get("ipv6GlobalAdress")] = "-";
				oneRecord[headerMap.get("ipv6AssignedDefaultGateway")] = "-";
				oneRecord[headerMap.get("selectiveAck")] = "-";
				oneRecord[headerMap.get("ethernetMtuSize")] = "-";
				oneRecord[headerMap.get("keepAliveTimer")] = "-";
				oneRecord[headerMap.get("vlanTaggingMode")] = "-";
				oneRecord[headerMap.get("vlanId")] = "-";
				oneRecord[headerMap.get("chapUserName")] = "-";
				oneRecord[headerMap.get("isnsServerMode")] = "-";
				oneRecord[headerMap.get("isnsServerIpAddress")] = "-";
				oneRecord[headerMap.get("isnsServerTcpPortNumber")] = "-";
				// A non-empty WWN in the matched LunPortInfo record decides whether link details
				// and counts are filled in or all shown as "-".
				if (StringUtils.isNotEmpty(portInternalWwn)) {
					// Use the LunPortInfo.csv value when the PkInfo.csv does
					// not have the 'Port Internal WWN' column.
					if (!pkInfo.isColumnExist("Port Internal WWN")) {
						oneRecord[headerMap.get("resourceGroupName")] = pkInfo.getValue(pkInfoRecord,
								"Resource Group Name (Port)");
						oneRecord[headerMap.get("resourceGroupId")] = pkInfo.getValue(pkInfoRecord,
								"Resource Group ID (Port)");
						// Overwrites the WWN written above with the LunPortInfo value, uppercased;
						// this happens only when PkInfo.csv has no such column.
						oneRecord[headerMap.get("portInternalWwn")] = portInternalWwn.toUpperCase();
					}
					String fabric = lunPortInfo.getValue(lunPortInfoRecord, "Fabric");
					// Fabric is uppercased, so the value read must not be null.
					oneRecord[headerMap.get("fabric")] = fabric.toUpperCase();
					oneRecord[headerMap.get("connectionType")] = lunPortInfo.getValue(lunPortInfoRecord, "Connection");
					String portAddress = lunPortInfo.getValue(lunPortInfoRecord, "Port Address");
					String loopId = lunPortInfo.getValue(lunPortInfoRecord, "Loop ID");
					// Combined into one cell, e.g. address "ef" and loop ID "3" give "EF(3)".
					oneRecord[headerMap.get("addressLoopId")] = getDisplayAddressLoopId(portAddress, loopId);
					String securitySwitch = lunPortInfo.getValue(lunPortInfoRecord, "Security Switch");
					// The raw switch value is converted by the inherited getOnOffToDisplayStr
					// before display.
					oneRecord[headerMap.get("portSecurity")] = getOnOffToDisplayStr(securitySwitch);
					oneRecord[headerMap.get("speed")] = lunPortInfo.getValue(lunPortInfoRecord, "Channel Speed");
					// T10 PI Mode
					oneRecord[headerMap.get("t10piMode")] = pkInfo.getValue(pkInfoRecord, "T10 PI Mode");

					// Host count for a non-iSCSI port comes from WwnInfo.csv; iSCSI ports count
					// host records further down instead.
					int numberOfHosts = wwnInfo.getNumberOfHosts(port);
					oneRecord[headerMap.get("numberOfHosts")] = String.valueOf(numberOfHosts);
					// Counts are chained: the port's LUN records give a list of LDEVs, those LDEVs
					// give ECC groups, and those groups give DKAs. Each column shows the size of
					// the list returned at its step.
					List<String[]> lunInfoRecordList = lunInfo.getLunsRecordList(port);
					oneRecord[headerMap.get("numberOfLuns")] = String.valueOf(lunInfoRecordList.size());
					List<String> ldevSet = new ArrayList<String>();
					ldevSet = lunInfo.getLdevSet(lunInfoRecordList);
					oneRecord[headerMap.get("numberOfLdevs")] = String.valueOf(ldevSet.size());
					List<String> eccGroupList = ldevInfo.getEccGroupValueSet(ldevSet);
					oneRecord[headerMap.get("numberOfPgs")] = String.valueOf(eccGroupList.size());
					List<String> dkaSet = pdevInfo.getDkaValueSet(eccGroupList);
					// The same DKA list size fills the numberOfDkbs column on an HM device and the
					// numberOfDkas column otherwise.
					if (SJdtRPTDTDevice.isHmdev()) {
						oneRecord[headerMap.get("numberOfDkbs")] = String.valueOf(dkaSet.size());
					} else {
						oneRecord[headerMap.get("numberOfDkas")] = String.valueOf(dkaSet.size());
					}
				} else {
					// Port Internal WWN
					if (!pkInfo.isColumnExist("Port Internal WWN")) {
						// Dashed only when PkInfo.csv lacks the column; otherwise the PkInfo
						// values written above are kept.
						oneRecord[headerMap.get("resourceGroupName")] = "-";
						oneRecord[headerMap.get("resourceGroupId")] = "-";
						oneRecord[headerMap.get("portInternalWwn")] = "-";
					}
					// With no WWN for the port, every link setting and every count is shown as
					// "-".
					oneRecord[headerMap.get("fabric")] = "-";
					oneRecord[headerMap.get("connectionType")] = "-";
					oneRecord[headerMap.get("addressLoopId")] = "-";
					oneRecord[headerMap.get("portSecurity")] = "-";
					oneRecord[headerMap.get("speed")] = "-";
					// T10 PI Mode
					oneRecord[headerMap.get("t10piMode")] = "-";
					oneRecord[headerMap.get("numberOfHosts")] = "-";
					oneRecord[headerMap.get("numberOfLuns")] = "-";
					oneRecord[headerMap.get("numberOfLdevs")] = "-";
					oneRecord[headerMap.get("numberOfPgs")] = "-";
					if (SJdtRPTDTDevice.isHmdev()) {
						oneRecord[headerMap.get("numberOfDkbs")] = "-";
					} else {
						oneRecord[headerMap.get("numberOfDkas")] = "-";
					}
				}
			} else {
				// iSCSI
				String[] iscsiPortInfoRecord = iscsiPortInfo.getMatchedOneRecord(port, "Port");
				// Network settings come from the IscsiPortInfo record that matches this port.
				oneRecord[headerMap.get("tcpPortNumber")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
						"TCP Port Number");
				oneRecord[headerMap.get("ipv4IpAddress")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
						"IPv4 | IP Address");
				oneRecord[headerMap.get("ipv4SubnetMask")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
						"IPv4 | Subnet Mask");
				oneRecord[headerMap.get("ipv4DefaultGateway")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
						"IPv4 | Default Gateway");
				oneRecord[headerMap.get("ipv6Mode")] = iscsiPortInfo.getValue(iscsiPortInfoRecord, "IPv6 | Mode");
				oneRecord[headerMap.get("ipv6LinkLocalAddress")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
						"IPv6 | Link Local Address");
				oneRecord[headerMap.get("ipv6GlobalAdress")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
						"IPv6 | Global Address");
				oneRecord[headerMap.get("ipv6AssignedDefaultGateway")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
						"IPv6 | Assigned Default Gateway");
				oneRecord[headerMap.get("selectiveAck")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
						"Selective ACK");
				oneRecord[headerMap.get("ethernetMtuSize")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
						"Ethernet MTU Size(Byte) | MTU");
				oneRecord[headerMap.get("keepAliveTimer")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
						"Keep Alive Timer(sec.)");
				oneRecord[headerMap.get("vlanTaggingMode")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
						"VLAN | Tagging Mode");
				oneRecord[headerMap.get("vlanId")] = iscsiPortInfo.getValue(iscsiPortInfoRecord, "VLAN | ID");
				oneRecord[headerMap.get("chapUserName")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
						"CHAP User Name");
				oneRecord[headerMap.get("isnsServerMode")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
						"iSNS Server | Mode");
				oneRecord[headerMap.get("isnsServerIpAddress")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
						"iSNS Server | IP Address");
				oneRecord[headerMap.get("isnsServerTcpPortNumber")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
						"iSNS Server | TCP Port Number");
				oneRecord[headerMap.get("resourceGroupName")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
						"Resource Group Name (Port)");
				oneRecord[headerMap.get("resourceGroupId")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
						"Resource Group ID (Port)");
				// For iSCSI ports the WWN column holds the port's iSCSI name.
				oneRecord[headerMap.get("portInternalWwn")] = iscsiPortInfo.getValue(iscsiPortInfoRecord, "iSCSI Name");
				// Fabric, connection type and address/loop ID have no iSCSI value and show "-".
				oneRecord[headerMap.get("fabric")] = "-";
				oneRecord[headerMap.get("connectionType")] = "-";
				oneRecord[headerMap.get("addressLoopId")] = "-";
				// Security and speed still come from the LunPortInfo record found before
				// branching, as for non-iSCSI ports.
				String securitySwitch = lunPortInfo.getValue(lunPortInfoRecord, "Security Switch");
				oneRecord[headerMap.get("portSecurity")] = getOnOffToDisplayStr(securitySwitch);
				oneRecord[headerMap.get("speed")] = lunPortInfo.getValue(lunPortInfoRecord, "Channel Speed");
				// T10 PI Mode
				oneRecord[headerMap.get("t10piMode")] = "-";
				// Count the hosts on this port that have an iSCSI name
				List<String[]> iscsiHostListSpecifidPort = iscsiHostInfo.getMatchedAllRecord(port, "Port");
				// Only host records with a non-empty iSCSI name are counted, e.g. three records
				// for the port with one blank name give 2.
				int cnt = 0;
				for (String[] iscsiHostInfoSpecifidPort : iscsiHostListSpecifidPort) {
					if (StringUtils.isNotEmpty(iscsiHostInfo.getValue(iscsiHostInfoSpecifidPort, "iSCSI Name"))) {
						cnt++;
					}
				}
				oneRecord[headerMap.get("numberOfHosts")] = String.valueOf(cnt);
				// Same LUN, LDEV, ECC group and DKA chain as for non-iSCSI ports, but with no WWN
				// check first.
				List<String[]> lunInfoRecordList = lunInfo.getLunsRecordList(port);
				oneRecord[headerMap.get("numberOfLuns")] = String.valueOf(lunInfoRecordList.size());
				List<String> ldevSet = new ArrayList<String>();
				ldevSet = lunInfo.getLdevSet(lunInfoRecordList);
				oneRecord[headerMap.get("numberOfLdevs")] = String.valueOf(ldevSet.size());
				List<String> eccGroupList = ldevInfo.getEccGroupValueSet(ldevSet);
				oneRecord[headerMap.get("numberOfPgs")] = String.valueOf(eccGroupList.size());
				List<String> dkaSet = pdevInfo.getDkaValueSet(eccGroupList);
				if (SJdtRPTDTDevice.isHmdev()) {
					oneRecord[headerMap.get("numberOfDkbs")] = String.valueOf(dkaSet.size());
				} else {
					oneRecord[headerMap.get("numberOfDkas")] = String.valueOf(dkaSet.size());
				}
			}
			// Rows are added in PkInfo order; this method does no sorting.
			tableDataList.add(oneRecord);
		}
		return tableDataList;
	}

	/**
	 * Formats the port address and loop ID as "ADDRESS(loopId)".
	 */
	private String getDisplayAddressLoopId(String portAddress, String loopId) {
		// Only the address is uppercased and the loop ID is added as given, e.g. "0a" and "12"
		// give "0A(12)"; portAddress must not be null.
		StringBuilder sb = new StringBuilder();
		sb.append(portAddress.toUpperCase());
		sb.append("(").append(loopId).append(")");
		return sb.toString();
	}

}
