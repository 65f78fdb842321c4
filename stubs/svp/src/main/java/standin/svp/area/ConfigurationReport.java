/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp.area;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.serverux.data.ChangeDataString;
import standin.svp.SVPConfig;
import standin.svp.SVPStandIn;

/**
 * Area ConfigurationReport (web side: configuration report): the CSV files of the storage system's configuration
 * that the SVP writes for the report tool (the web side's lanvivan.sn2.rptdt.main.SJdtRPTDTMain),
 * computed from the configuration and written at start into the folder that the system property
 * svp.report.csv names (no files when it is not set):
 * <ul>
 * <li>PkInfo.csv: the ports of [port] (fibre) and of [iscsi-port], on the channel adapter of their
 * number (CHA-cluster-adapter, as area BasicInformation names them), in the first resource group of [rsg];</li>
 * <li>LunPortInfo.csv: the fibre ports' WWN (as area BasicInformation makes it) and settings of [port-fibre],
 * the fibre address by the change table fibreaddress, the other values in the client's words;</li>
 * <li>WwnInfo.csv ([hg-wwn]), LunInfo.csv ([lupath]), LdevInfo.csv ([ldev]; ECC group fb4-pg);</li>
 * <li>PdevInfo.csv: the four drives of each parity group of [pg], on the disk adapters DKA-1-1
 * and DKA-2-1 in turn;</li>
 * <li>IscsiPortInfo.csv ([iscsi-port]) and IscsiHostInfo.csv ([iscsi-name]).</li>
 * </ul>
 * The configuration holds no power or temperature readings, so EnvMonInfo.csv and DkuTempInfo.csv
 * are not written.
 */
public class ConfigurationReport {

	/** The system property naming the folder of the CSV files */
	public static final String CSV_FOLDER = "svp.report.csv";

	/** Encoding of the CSV files */
	static final String CSV_ENCODING = "MS932";

	static final String PACKAGE_FIBRE = "Fibre";

	static final String PACKAGE_ISCSI = "10iSCSI2o(CHB)";

	/** Drives of a parity group (as area VolumeSize reports them) */
	static final int PG_DRIVES = 4;

	/** The client's topology texts of codes 1..4: fabric, connection */
	static final String[][] TOPOLOGY = { { "Enable", "FC-AL" }, { "Disable", "FC-AL" }, { "Enable", "P-to-P" },
			{ "Disable", "P-to-P" } };

	/** The client's host speed texts of codes 1..6 */
	static final String[] SPEED = { "1 Gbps", "2 Gbps", "Auto", "Not Fibre", "4 Gbps", "10 Gbps" };

	private final SVPStandIn m_StandIn;

	public ConfigurationReport(SVPStandIn standIn) throws IOException {
		m_StandIn = standIn;
		String strFolder = System.getProperty(CSV_FOLDER);
		if (strFolder != null) {
			writeCsvFiles(new File(strFolder));
			System.out.println("[SVP stand-in] configuration CSV files in " + strFolder);
		}
	}

	private SVPConfig config() {
		return m_StandIn.getConfig();
	}

	/** Writes the CSV files of the configuration into a folder. */
	public void writeCsvFiles(File folder) throws IOException {
		if (!folder.isDirectory() && !folder.mkdirs()) {
			throw new IOException("cannot make " + folder);
		}
		Map<String, String> portNames = new HashMap<String, String>();
		for (String[] row : config().getRows("port")) {
			portNames.put(row[0], row[1]);
		}
		for (String[] row : config().getRows("iscsi-port")) {
			portNames.put(row[0], row[1]);
		}
		String[] rsg = config().getRows("rsg").isEmpty() ? new String[] { "0", "" } : config().getRows("rsg").get(0);
		int iSerial = config().getIntValue("subsystem", "serial");

		List<String[]> pk = new ArrayList<String[]>();
		pk.add(new String[] { "CHA Location", "CHB Location", "Package Type", "Port", "Port Internal WWN",
				"Resource Group Name (Port)", "Resource Group ID (Port)" });
		List<String[]> lunPort = new ArrayList<String[]>();
		lunPort.add(new String[] { "Port", "WWN", "Fabric", "Connection", "Port Address", "Loop ID",
				"Security Switch", "Channel Speed" });
		Map<Integer, String> addresses = fibreAddresses();
		for (String[] row : config().getRows("port")) {
			int iPort = Integer.parseInt(row[0]);
			String strWwn = String.format("50000000%02X%02X%02X%02X", 0, (iSerial >> 8) & 0xff, iSerial & 0xff,
					iPort & 0xff);
			pk.add(new String[] { location(iPort), location(iPort), PACKAGE_FIBRE, row[1], strWwn, rsg[1], rsg[0] });
			String[] fibre = fibreRow(row[0]);
			String strAddress = addresses.get(Integer.valueOf(fibre[1]));
			String[] topology = TOPOLOGY[Integer.parseInt(fibre[2]) - 1];
			lunPort.add(new String[] { row[1], strWwn, topology[0], topology[1], alpa(strAddress), loopId(strAddress),
					"1".equals(fibre[4]) ? "On" : "Off", SPEED[Integer.parseInt(fibre[3]) - 1] });
		}
		List<String[]> iscsiPort = new ArrayList<String[]>();
		iscsiPort.add(new String[] { "Port", "TCP Port Number", "IPv4 | IP Address", "IPv4 | Subnet Mask",
				"IPv4 | Default Gateway", "Ethernet MTU Size(Byte) | MTU", "iSCSI Name", "Resource Group Name (Port)",
				"Resource Group ID (Port)" });
		for (String[] row : config().getRows("iscsi-port")) {
			int iPort = Integer.parseInt(row[0]);
			pk.add(new String[] { location(iPort), location(iPort), PACKAGE_ISCSI, row[1], "", rsg[1], rsg[0] });
			iscsiPort.add(new String[] { row[1], row[5], row[2], row[3], row[4], row[6], row[7], rsg[1], rsg[0] });
		}
		List<String[]> iscsiHost = new ArrayList<String[]>();
		iscsiHost.add(new String[] { "Port", "iSCSI Name", "Nickname" });
		for (String[] row : config().getRows("iscsi-name")) {
			iscsiHost.add(new String[] { portNames.get(row[0]), row[1], row[2] });
		}
		List<String[]> wwn = new ArrayList<String[]>();
		wwn.add(new String[] { "Port", "Host Group", "WWN", "Nickname" });
		for (String[] row : config().getRows("hg-wwn")) {
			wwn.add(new String[] { portNames.get(row[0]), row[1], row[2].toUpperCase(), row.length > 3 ? row[3] : "" });
		}
		List<String[]> lun = new ArrayList<String[]>();
		lun.add(new String[] { "Port", "Host Group", "LUN", "LDEV" });
		for (String[] row : config().getRows("lupath")) {
			lun.add(new String[] { portNames.get(row[0]), row[1], row[2], ldev(row[3], row[4], row[5]) });
		}
		List<String[]> ldev = new ArrayList<String[]>();
		ldev.add(new String[] { "LDEV", "ECC Group", "Emulation" });
		for (String[] row : config().getRows("ldev")) {
			ldev.add(new String[] { ldev(row[0], row[1], row[2]), row[3] + "-" + row[4], row[6] });
		}
		List<String[]> pdev = new ArrayList<String[]>();
		pdev.add(new String[] { "ECC Group", "DKA" });
		for (String[] row : config().getRows("pg")) {
			for (int i = 0; i < PG_DRIVES; i++) {
				pdev.add(new String[] { row[0] + "-" + row[1], "DKA-" + (i % 2 + 1) + "-1" });
			}
		}
		write(new File(folder, "PkInfo.csv"), pk);
		write(new File(folder, "LunPortInfo.csv"), lunPort);
		write(new File(folder, "IscsiPortInfo.csv"), iscsiPort);
		write(new File(folder, "IscsiHostInfo.csv"), iscsiHost);
		write(new File(folder, "WwnInfo.csv"), wwn);
		write(new File(folder, "LunInfo.csv"), lun);
		write(new File(folder, "LdevInfo.csv"), ldev);
		write(new File(folder, "PdevInfo.csv"), pdev);
	}

	/** The channel adapter of a port number: port = ((adapter - 1) * 2 + (cluster - 1)) * 8 + port of the adapter. */
	static String location(int iPort) {
		return "CHA-" + (iPort / 8 % 2 + 1) + "-" + (iPort / 16 + 1);
	}

	static String ldev(String strLdkc, String strCu, String strLdev) {
		return String.format("%02X:%02X:%02X", Integer.valueOf(strLdkc), Integer.valueOf(strCu),
				Integer.valueOf(strLdev));
	}

	/** The [port-fibre] row of a port, or the settings area BasicInformation gives a port that has none. */
	String[] fibreRow(String strPort) {
		for (String[] row : config().getRows("port-fibre")) {
			if (row[0].equals(strPort)) {
				return row;
			}
		}
		return new String[] { strPort, "0", "1", "1", "0" };
	}

	/** The fibre addresses of the change table fibreaddress: code, "AL_PA (loop id)". */
	Map<Integer, String> fibreAddresses() throws IOException {
		Map<Integer, String> map = new HashMap<Integer, String>();
		ChangeDataString[] rows = (ChangeDataString[]) m_StandIn.getChangeTables().get(Arrays.asList("fibreaddress"))
				.get(0);
		for (ChangeDataString row : rows) {
			map.put(Integer.valueOf(row.nMibData), row.strChangeData1);
		}
		return map;
	}

	static String alpa(String strAddress) {
		return strAddress == null ? "" : strAddress.substring(0, strAddress.indexOf(' ')).trim();
	}

	static String loopId(String strAddress) {
		return strAddress == null ? "" : strAddress.substring(strAddress.indexOf('(') + 1, strAddress.indexOf(')'));
	}

	static void write(File file, List<String[]> rows) throws IOException {
		Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), CSV_ENCODING));
		try {
			for (String[] row : rows) {
				for (int i = 0; i < row.length; i++) {
					String strValue = row[i] == null ? "" : row[i];
					if (strValue.indexOf(',') >= 0 || strValue.indexOf('"') >= 0) {
						strValue = "\"" + strValue.replace("\"", "\"\"") + "\"";
					}
					writer.write((i > 0 ? "," : "") + strValue);
				}
				writer.write("\r\n");
			}
		} finally {
			writer.close();
		}
	}
}
