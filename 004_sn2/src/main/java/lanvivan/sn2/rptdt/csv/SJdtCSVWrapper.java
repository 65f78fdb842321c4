package lanvivan.sn2.rptdt.csv;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A CSV file of the storage system's configuration: its first row names the columns, the other
 * rows are its records. Values are read by column name; a column or record that is not there
 * reads as "".
 */
public class SJdtCSVWrapper {

	/** Encoding of the CSV files (also that of the files the report servlet serves) */
	public static final String CSV_ENCODING = "MS932";

	private boolean fileExists = false;

	private final Map<String, Integer> columnMap = new HashMap<String, Integer>();

	private final List<String[]> csvDataList = new ArrayList<String[]>();

	/**
	 * Reads the file; a file that is not there leaves the wrapper empty.
	 */
	public void load(File file) throws IOException {
		if (!file.isFile()) {
			return;
		}
		BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file), CSV_ENCODING));
		try {
			String line = br.readLine();
			if (line != null) {
				String[] header = parseLine(line);
				for (int i = 0; i < header.length; i++) {
					columnMap.put(header[i].trim(), Integer.valueOf(i));
				}
			}
			while ((line = br.readLine()) != null) {
				if (line.length() > 0) {
					csvDataList.add(parseLine(line));
				}
			}
		} finally {
			br.close();
		}
		fileExists = true;
	}

	public boolean isFileExists() {
		return fileExists;
	}

	public List<String[]> getCsvDataList() {
		return csvDataList;
	}

	public boolean isColumnExist(String column) {
		return columnMap.containsKey(column);
	}

	public String getValue(String[] record, String column) {
		Integer index = columnMap.get(column);
		if (record == null || index == null || index.intValue() >= record.length) {
			return "";
		}
		return record[index.intValue()];
	}

	/**
	 * The first record whose column holds value, or null.
	 */
	public String[] getMatchedOneRecord(String value, String column) {
		for (String[] record : csvDataList) {
			if (getValue(record, column).equals(value)) {
				return record;
			}
		}
		return null;
	}

	/**
	 * The records whose column holds value, in file order.
	 */
	public List<String[]> getMatchedAllRecord(String value, String column) {
		List<String[]> list = new ArrayList<String[]>();
		for (String[] record : csvDataList) {
			if (getValue(record, column).equals(value)) {
				list.add(record);
			}
		}
		return list;
	}

	/**
	 * The distinct non-empty values of a column of the records, in their order.
	 */
	protected List<String> getValueSet(List<String[]> records, String column) {
		List<String> list = new ArrayList<String>();
		for (String[] record : records) {
			String value = getValue(record, column);
			if (value.length() > 0 && !list.contains(value)) {
				list.add(value);
			}
		}
		return list;
	}

	/**
	 * The distinct non-empty values of a column of the records whose keyColumn holds one of keys.
	 */
	protected List<String> getValueSet(List<String> keys, String keyColumn, String column) {
		List<String[]> records = new ArrayList<String[]>();
		for (String[] record : csvDataList) {
			if (keys.contains(getValue(record, keyColumn))) {
				records.add(record);
			}
		}
		return getValueSet(records, column);
	}

	/**
	 * Splits a CSV line: fields separated by commas, a field in double quotes may hold commas and
	 * doubled quotes.
	 */
	public static String[] parseLine(String line) {
		List<String> fields = new ArrayList<String>();
		StringBuilder sb = new StringBuilder();
		boolean quoted = false;
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			if (quoted) {
				if (c == '"' && i + 1 < line.length() && line.charAt(i + 1) == '"') {
					sb.append('"');
					i++;
				} else if (c == '"') {
					quoted = false;
				} else {
					sb.append(c);
				}
			} else if (c == '"') {
				quoted = true;
			} else if (c == ',') {
				fields.add(sb.toString());
				sb.setLength(0);
			} else {
				sb.append(c);
			}
		}
		fields.add(sb.toString());
		return fields.toArray(new String[0]);
	}
}
