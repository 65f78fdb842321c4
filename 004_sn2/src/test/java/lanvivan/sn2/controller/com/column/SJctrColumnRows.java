package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.flexbridge.SJflbTestSession;

/** Rows of a list view's table as the front end reads them, after it sets the table (sort, unit). */
final class SJctrColumnRows {

	private SJctrColumnRows() {
	}

	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> rows(SJflbTestSession session, Class<?> dcClass, String table, Map<String, Object> set) throws Exception {
		int uId = session.launch(dcClass);
		if (set != null) {
			session.post(uId, SJflbTestSession.REQ_SET, SJflbTestSession.map(table, set));
		}
		Map<String, Object> target = SJflbTestSession.target(session.post(uId, SJflbTestSession.REQ_GET, null));
		return (List<Map<String, Object>>) ((SJctrDataObject) target.get(table)).getData("COM_ROW");
	}

	/** @return the row whose column key holds value */
	static Map<String, Object> row(List<Map<String, Object>> rows, String key, String value) {
		for (Map<String, Object> row : rows) {
			if (value.equals(row.get(key))) {
				return row;
			}
		}
		throw new AssertionError(key + "=" + value);
	}

	static List<Object> column(List<Map<String, Object>> rows, String key) {
		List<Object> ret = new ArrayList<Object>();
		for (Map<String, Object> row : rows) {
			ret.add(row.get(key));
		}
		return ret;
	}
}
