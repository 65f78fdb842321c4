/*
 * Stand-in for the storage system's service processor (SVP): not the product's server, a small
 * program that lets the client and the web side run on this machine.
 */
package standin.svp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The storage configuration the stand-in answers from and applies changes to, read at start from
 * its data file: sections ("[pg]") of rows whose columns are separated by blanks. In a key section
 * (subsystem, logon) a row is a key and its value, the rest of the line. Every change counts up the
 * configuration's version, which getVersionInfoEx reports.
 */
public class SVPConfig {

	private final LinkedHashMap<String, List<String[]>> m_Sections = new LinkedHashMap<String, List<String[]>>();

	private int m_iVersion = 1;

	public SVPConfig(InputStream in) throws IOException {
		load(in);
	}

	/** Reads a data file; the rows of a section that is there already are added to it. */
	public synchronized void load(InputStream in) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		try {
			List<String[]> rows = null;
			String strLine;
			while ((strLine = reader.readLine()) != null) {
				strLine = strLine.trim();
				if (strLine.length() == 0 || strLine.startsWith("#")) {
					continue;
				}
				if (strLine.startsWith("[") && strLine.endsWith("]")) {
					String strSection = strLine.substring(1, strLine.length() - 1);
					rows = m_Sections.get(strSection);
					if (rows == null) {
						rows = new ArrayList<String[]>();
						m_Sections.put(strSection, rows);
					}
				} else if (rows == null) {
					throw new IOException("row before the first section: " + strLine);
				} else {
					rows.add(strLine.split("\\s+"));
				}
			}
		} finally {
			reader.close();
		}
	}

	/** The rows of a section; empty when the file has no such section. */
	public synchronized List<String[]> getRows(String strSection) {
		List<String[]> rows = m_Sections.get(strSection);
		return rows == null ? new ArrayList<String[]>() : new ArrayList<String[]>(rows);
	}

	/** The value of strKey in a key section, "" when the row has no value, null when there is no row. */
	public synchronized String getValue(String strSection, String strKey) {
		for (String[] row : getRows(strSection)) {
			if (row[0].equals(strKey)) {
				StringBuilder sb = new StringBuilder();
				for (int i = 1; i < row.length; i++) {
					sb.append(i > 1 ? " " : "").append(row[i]);
				}
				return sb.toString();
			}
		}
		return null;
	}

	public int getIntValue(String strSection, String strKey) {
		return Integer.decode(getValue(strSection, strKey)).intValue();
	}

	public synchronized void setValue(String strSection, String strKey, String strValue) {
		List<String[]> rows = m_Sections.get(strSection);
		if (rows == null) {
			rows = new ArrayList<String[]>();
			m_Sections.put(strSection, rows);
		}
		String strRow = (strKey + " " + (strValue == null ? "" : strValue)).trim();
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i)[0].equals(strKey)) {
				rows.set(i, strRow.split("\\s+"));
				m_iVersion++;
				return;
			}
		}
		rows.add(strRow.split("\\s+"));
		m_iVersion++;
	}

	/** Replaces the rows of a section. */
	public synchronized void setRows(String strSection, List<String[]> rows) {
		m_Sections.put(strSection, new ArrayList<String[]>(rows));
		m_iVersion++;
	}

	public synchronized int getVersion() {
		return m_iVersion;
	}
}
