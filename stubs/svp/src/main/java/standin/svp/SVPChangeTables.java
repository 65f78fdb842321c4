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
import java.util.List;

import lanvivan.serverux.data.ChangeDataAllString;
import lanvivan.serverux.data.ChangeDataOneLine;
import lanvivan.serverux.data.ChangeDataString;

/**
 * The change tables that getDataChangeTable sends (guidance, messages, code-to-name tables), one
 * data file a table, named as the client asks for it. A file's first line names its row class
 * ("@ChangeDataOneLine", "@ChangeDataString" or "@ChangeDataAllString"); then one row a line: a
 * ChangeDataOneLine is the whole line, the other rows are tab-separated fields in the order of
 * their class's fields. Lines starting with '#' are comments of the file. A function area adds rows
 * to a table in standin/svp/area/&lt;AREA&gt;-&lt;table&gt;.txt (rows only, no class line).
 */
public class SVPChangeTables {

	private final SVPSettings m_Settings;

	public SVPChangeTables(SVPSettings settings) {
		m_Settings = settings;
	}

	/** One array for each table name, in the order of the names. */
	public ArrayList get(List strNames) throws IOException {
		ArrayList tables = new ArrayList();
		for (Object strName : strNames) {
			tables.add(read((String) strName));
		}
		return tables;
	}

	private Object read(String strName) throws IOException {
		List<String> lines = new ArrayList<String>();
		InputStream in = m_Settings.openData(SVPSettings.TABLES, strName + ".txt");
		readLines(in, lines);
		if (lines.isEmpty()) {
			throw new IOException("table " + strName + " names no row class");
		}
		for (String strArea : SVPAreas.AREAS) {
			in = SVPChangeTables.class.getResourceAsStream("/standin/svp/area/" + strArea + "-" + strName + ".txt");
			if (in != null) {
				readLines(in, lines);
			}
		}
		String strClass = lines.remove(0).trim();
		if (strClass.equals("@ChangeDataOneLine")) {
			ChangeDataOneLine[] rows = new ChangeDataOneLine[lines.size()];
			for (int i = 0; i < rows.length; i++) {
				rows[i] = new ChangeDataOneLine();
				rows[i].strData = lines.get(i);
			}
			return rows;
		} else if (strClass.equals("@ChangeDataString")) {
			ChangeDataString[] rows = new ChangeDataString[lines.size()];
			for (int i = 0; i < rows.length; i++) {
				String[] field = fields(lines.get(i), 5);
				rows[i] = new ChangeDataString();
				rows[i].nMibData = Integer.decode(field[0]).intValue();
				rows[i].nMibData2 = field[1].length() == 0 ? 0 : Integer.decode(field[1]).intValue();
				rows[i].strChangeData1 = field[2];
				rows[i].strChangeData2 = field[3];
				rows[i].strChangeData3 = field[4];
			}
			return rows;
		} else if (strClass.equals("@ChangeDataAllString")) {
			ChangeDataAllString[] rows = new ChangeDataAllString[lines.size()];
			for (int i = 0; i < rows.length; i++) {
				String[] field = fields(lines.get(i), 4);
				rows[i] = new ChangeDataAllString();
				rows[i].strMibData = field[0];
				rows[i].strChangeData1 = field[1];
				rows[i].strChangeData2 = field[2];
				rows[i].strChangeData4 = field[3];
			}
			return rows;
		}
		throw new IOException("table " + strName + ": unknown row class " + strClass);
	}

	/** Adds the lines of a table file to lines, leaving out its comments. */
	private static void readLines(InputStream in, List<String> lines) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		try {
			String strLine;
			while ((strLine = reader.readLine()) != null) {
				if (!strLine.startsWith("#")) {
					lines.add(strLine);
				}
			}
		} finally {
			reader.close();
		}
	}

	/** The tab-separated fields of a line, missing ones empty. */
	private static String[] fields(String strLine, int iCount) {
		String[] field = new String[iCount];
		String[] part = strLine.split("\t", -1);
		for (int i = 0; i < iCount; i++) {
			field[i] = i < part.length ? part[i] : "";
		}
		return field;
	}
}
