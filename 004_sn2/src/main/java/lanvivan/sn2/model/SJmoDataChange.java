/*
 * Keeps six of the storage system's code-to-text tables and answers lookups on them.
 * getFileNameListEx builds the list of table file names once per instance. createData then takes
 * the loaded table list, which follows that order, and keeps the entries at the INDEX_ positions.
 * Lookups scan a table row by row for the first row whose nMibData equals the code, and return a
 * default when no row matches. Until createData runs, every table is an empty array, so lookups
 * return their defaults and the code lists are empty.
 */
package lanvivan.sn2.model;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import lanvivan.serverux.data.ChangeDataOneLine;
import lanvivan.serverux.data.ChangeDataString;

/**
 * Code to text tables of the storage system (getDataChangeTable), read in the order of getFileNameListEx.
 */
public class SJmoDataChange {

	public static final String LANG_TYPE_EN = "_en";

	public static final String N_A = "N/A";

	/**
	 * These are positions in the getFileNameListEx list: hostmode or hostmode_HP is entry 1,
	 * fibreaddress 2, RAIDLEVEL 4, e_typegroup 13, HostModeOpt 21 and EmulationID 23. Adding or
	 * removing a name before one of them shifts its position.
	 */
	private static final int INDEX_HOSTMODE = 1;

	private static final int INDEX_FIBREADDRESS = 2;

	private static final int INDEX_RAIDLEVEL = 4;

	private static final int INDEX_ETYPEGROUP = 13;

	private static final int INDEX_HOSTMODEOPT = 21;

	private static final int INDEX_EMULATIONID = 23;

	/**
	 * OEM information word. Bits 16-23 choose between the _HP and non-_HP host mode table and
	 * family, bits 8-15 choose the family, and bits 0-7 choose the port name table.
	 */
	private int m_iOeminf = 0;

	/**
	 * Built by the first getFileNameListEx call and cached. Later calls return it unchanged, even
	 * when they pass another OEM value or language.
	 */
	private ArrayList<String> m_FileNameList = null;

	private ChangeDataString[] m_HostModeData = new ChangeDataString[0];

	private ChangeDataString[] m_HostModeOptData = new ChangeDataString[0];

	private ChangeDataString[] m_FibreaddressData = new ChangeDataString[0];

	private ChangeDataString[] m_RAIDLEVELData = new ChangeDataString[0];

	private ChangeDataString[] m_EmulationIDData = new ChangeDataString[0];

	private ChangeDataOneLine[] m_EtypeGroupData = new ChangeDataOneLine[0];

	public SJmoDataChange(int iOeminf) {
		m_iOeminf = iOeminf;
	}

	/**
	 * Takes the tables by position through casts. The list needs at least 24 entries, or get
	 * throws IndexOutOfBoundsException, and an entry of the wrong array type throws
	 * ClassCastException. All other entries are ignored.
	 */
	public void createData(ArrayList getDataList) {
		m_HostModeData = (ChangeDataString[]) getDataList.get(INDEX_HOSTMODE);
		m_HostModeOptData = (ChangeDataString[]) getDataList.get(INDEX_HOSTMODEOPT);
		m_FibreaddressData = (ChangeDataString[]) getDataList.get(INDEX_FIBREADDRESS);
		m_RAIDLEVELData = (ChangeDataString[]) getDataList.get(INDEX_RAIDLEVEL);
		m_EmulationIDData = (ChangeDataString[]) getDataList.get(INDEX_EMULATIONID);
		m_EtypeGroupData = (ChangeDataOneLine[]) getDataList.get(INDEX_ETYPEGROUP);
	}

	public ArrayList<String> getFileNameListEx(int iOeminf, String strLangType) {
		// The OEM value is stored even when the cached list is returned. getFamily therefore sees
		// the new value, although the list is not rebuilt.
		m_iOeminf = iOeminf;
		if (null == m_FileNameList) {
			// A null language falls back to _en. The language is used only in the guidlist,
			// ClientIMessage and ServerIMessage names.
			String strLanguage = (null == strLangType) ? LANG_TYPE_EN : strLangType;
			ArrayList<String> fileNameList = new ArrayList<String>();
			fileNameList.add("porttype");
			// Example: iOeminf 0x14003 has 0x10000 in bits 16-23, so hostmode is used, and 3 in
			// its low byte, so Portname. Bits 8-15 are 0x40, so getFamily gives "" and the
			// guidance file is guidlist_en.
			if ((m_iOeminf & 0xff0000) == 0x10000) {
				fileNameList.add("hostmode");
			} else {
				fileNameList.add("hostmode_HP");
			}
			fileNameList.add("fibreaddress");
			fileNameList.add("topology");
			fileNameList.add("RAIDLEVEL");
			fileNameList.add("devname");
			fileNameList.add("ErrorMessage");
			if ((m_iOeminf & 0xff) == 3) {
				fileNameList.add("Portname");
			} else {
				fileNameList.add("PortnameRKModel");
			}
			fileNameList.add("ClientMessage");
			fileNameList.add("Rsim");
			fileNameList.add("LUNfibreaddress");
			fileNameList.add("guidlist" + getFamily() + strLanguage);
			fileNameList.add("e_typeinfo");
			fileNameList.add("e_typegroup");
			fileNameList.add("e_typerestrict_A");
			fileNameList.add("HDDCONFJAV");
			fileNameList.add("e_typerestrict_H");
			fileNameList.add("e_typerestrict_D");
			fileNameList.add("MsgIndex");
			fileNameList.add("ClientIMessage" + getFamily() + strLanguage);
			fileNameList.add("ServerIMessage" + getFamily() + strLanguage);
			fileNameList.add("HostModeOpt");
			fileNameList.add("Targetname");
			fileNameList.add("EmulationID");
			m_FileNameList = fileNameList;
		}
		return m_FileNameList;
	}

	/**
	 * Family of the guidance and message files: "", "_J", "_HP" or "_HPJ" by the OEM information.
	 */
	private String getFamily() {
		String strFamily;
		if ((m_iOeminf & 0xff0000) == 0x10000) {
			strFamily = ((m_iOeminf & 0xff00) == 0x4000) ? "" : "_J";
		} else {
			strFamily = ((m_iOeminf & 0xff00) == 0x4000) ? "_HP" : "_HPJ";
		}
		return strFamily;
	}

	/**
	 * Returns strChangeData1 of the matching fibre address row, or "--(--)" when no row has the
	 * code.
	 */
	public String ChangeFibreAdr(int InputData) {
		return find(m_FibreaddressData, InputData, "--(--)", false);
	}

	/** @return the name of a host mode, null when the host mode table has none */
	public String getHostModeName(int iHostMode) {
		return find(m_HostModeData, iHostMode, null, false);
	}

	/** @return the host modes of the host mode table */
	public List<Integer> getHostModeCodes() {
		return codes(m_HostModeData);
	}

	/** @return the host mode options of the host mode option table */
	public List<Integer> getHostModeOptionCodes() {
		return codes(m_HostModeOptData);
	}

	/**
	 * Lists the codes in table order, so a code that appears twice in the table appears twice
	 * here.
	 */
	private static List<Integer> codes(ChangeDataString[] table) {
		List<Integer> ret = new ArrayList<Integer>();
		for (ChangeDataString data : table) {
			ret.add(Integer.valueOf(data.nMibData));
		}
		return ret;
	}

	/**
	 * Reverse lookup on strChangeData1, exact and case-sensitive. It returns the first matching
	 * code, or -1 when none matches. A null argument throws NullPointerException when the table is
	 * not empty.
	 */
	public int getEmulationId(String strEmulation) {
		for (ChangeDataString data : m_EmulationIDData) {
			if (strEmulation.equals(data.strChangeData1)) {
				return data.nMibData;
			}
		}
		return -1;
	}

	/**
	 * @return the number of the first emulation type group (e_typegroup rows "group,type,type...")
	 * that lists the emulation type, -1 when none does
	 */
	public int getEmuGroup(String strEmuType) {
		// The first token of each row is parsed as the group number before the type names are
		// compared. Example: row "2,A,B" with strEmuType "B" returns 2. A row whose first token is
		// not a number throws NumberFormatException.
		for (ChangeDataOneLine data : m_EtypeGroupData) {
			StringTokenizer st = new StringTokenizer(data.strData, ",", false);
			int iGroup = Integer.parseInt(st.nextToken());
			while (st.hasMoreTokens()) {
				if (st.nextToken().equals(strEmuType)) {
					return iGroup;
				}
			}
		}
		return -1;
	}

	public String getEmulationTypeName(int iEmulationId) {
		return find(m_EmulationIDData, iEmulationId, N_A, false);
	}

	/**
	 * RAID level names come from strChangeData2, while the other lookups read strChangeData1.
	 */
	public String getRAIDLevelName(int iRaidLevel) {
		return find(m_RAIDLEVELData, iRaidLevel, N_A, true);
	}

	/**
	 * bData2 chooses the second text column of the first matching row. The first match wins when
	 * the table repeats a code.
	 */
	private static String find(ChangeDataString[] table, int iCode, String strDefault, boolean bData2) {
		for (ChangeDataString data : table) {
			if (iCode == data.nMibData) {
				return bData2 ? data.strChangeData2 : data.strChangeData1;
			}
		}
		return strDefault;
	}
}
