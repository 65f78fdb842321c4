/*
 * Checks that sorting the LDEV list by a column orders its rows by the value behind each cell
 * rather than by the cell's text, and that the LDEV-index and parity-group comparators give the
 * table model's rows the same order. Every request goes through one login shared by the class. The
 * rows helper launches the list view, posts the sort settings to its table and reads the rows
 * back. The last part skips the bridge and reads the table model straight from the data controller
 * of a newly launched view.
 */
package lanvivan.sn2.controller.com.column;

import static lanvivan.sn2.controller.com.column.SJctrColumnRows.column;
import static lanvivan.sn2.controller.com.column.SJctrColumnRows.rows;
import static lanvivan.sn2.flexbridge.SJflbTestSession.map;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import lanvivan.sn2.controller.com.comparator.SJctrArrayGroupIndexComparator;
import lanvivan.sn2.controller.com.comparator.SJctrLdevIndexComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevsDC;
import lanvivan.sn2.flexbridge.SJflbTestSession;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Sorting a table by a column orders by the column's value, not its text: capacities by blocks,
 * parity groups by FB4 then PG, LDEVs by LDKC:CU:LDEV; the comparators order the model rows alike.
 */
public class SJctrColumnOrderTest {

	/**
	 * One login for every test of the class, opened before the first and closed after the last.
	 */
	private static SJflbTestSession session;

	@BeforeClass
	public static void login() throws Exception {
		session = new SJflbTestSession("root", "svp-root");
	}

	@AfterClass
	public static void logout() {
		session.logout();
	}

	@Test
	@SuppressWarnings("unchecked")
	public void rowsSortedByTheColumnsValue() throws Exception {
		// Capacity cells are GB text such as "1.00" and "2.65", so each is parsed to a Double and
		// compared with a sorted copy; text order would put "10.00" before "2.65".
		List<Map<String, Object>> ldevs = rows(session, SJctrLdevsDC.class, "COM_TABLE",
				map("COM_SORT_KEY", "COM_COL_LDEVCAP", "COM_SORT_ASC", Boolean.TRUE));
		List<Double> caps = new ArrayList<Double>();
		for (Object cap : column(ldevs, "COM_COL_LDEVCAP")) {
			caps.add(Double.valueOf((String) cap));
		}
		List<Double> sorted = new ArrayList<Double>(caps);
		Collections.sort(sorted);
		assertEquals(sorted, caps);
		// LDEV 00:00:04 has the largest capacity, so it is the last row when sorted ascending.
		assertEquals("00:00:04", ldevs.get(ldevs.size() - 1).get("COM_COL_LDEVID"));

		// Sorted descending by ID, so both ends are checked: 00:06:00 first and 00:00:00 last.
		ldevs = rows(session, SJctrLdevsDC.class, "COM_TABLE", map("COM_SORT_KEY", "COM_COL_LDEVID", "COM_SORT_ASC", Boolean.FALSE));
		assertEquals("00:06:00", ldevs.get(0).get("COM_COL_LDEVID"));
		assertEquals("00:00:00", ldevs.get(ldevs.size() - 1).get("COM_COL_LDEVID"));

		ldevs = rows(session, SJctrLdevsDC.class, "COM_TABLE", map("COM_SORT_KEY", "COM_COL_ARYGRP", "COM_SORT_ASC", Boolean.TRUE));
		// internal groups by number, then the V-VOL groups of the snapshot volume and the DP volume
		List<Object> groups = distinct(column(ldevs, "COM_COL_ARYGRP"));
		// distinct merges only adjacent equal cells, so each group appears once only when the rows
		// are grouped together; the internal groups come first, in number order.
		assertEquals(Arrays.asList("1-1", "1-2", "1-3", "1-4", "1-5"), groups.subList(0, 5));
		// Seven runs in all, the five internal groups and two more; rows of one group that are not
		// adjacent would add a run and break this count.
		assertEquals(7, groups.size());

		// the model rows of the table (LDEV details read from the stand-in)
		int uId = session.launch(SJctrLdevsDC.class);
		// Unchecked cast, because the data controller returns the model under the same key the
		// bridge uses for the table.
		SJctrTableDataModel<SJmoLdevDetail, ?> table = (SJctrTableDataModel<SJmoLdevDetail, ?>) session.controller()
				.getDataController(Integer.valueOf(uId)).getDataObjectModel("COM_TABLE");
		// Copied so the model's own list is never reordered, then reversed so that the comparator,
		// not the model's order, decides the result.
		List<SJmoLdevDetail> details = new ArrayList<SJmoLdevDetail>(table.getAllRowData());
		Collections.reverse(details);
		Collections.sort(details, new SJctrLdevIndexComparator());
		assertEquals(0, details.get(0).getIndex());
		// FB4 compares as a number: 65-1 comes before 16485-1, whereas text order would put
		// "16485" before "65".
		Collections.sort(details, new SJctrArrayGroupIndexComparator());
		List<Object> pgs = new ArrayList<Object>();
		for (SJmoLdevDetail detail : details) {
			pgs.add(detail.getIFB4() + "-" + detail.getIPG());
		}
		assertEquals(Arrays.asList("1-1", "1-2", "1-3", "1-4", "1-5", "65-1", "16485-1"), distinct(pgs));
	}

	/**
	 * Keeps the first item of each run of equal adjacent items; an empty list gives an empty list,
	 * and equal items that are not adjacent are kept separately.
	 */
	private static List<Object> distinct(List<Object> list) {
		List<Object> ret = new ArrayList<Object>();
		for (Object obj : list) {
			if (ret.isEmpty() || !ret.get(ret.size() - 1).equals(obj)) {
				ret.add(obj);
			}
		}
		return ret;
	}
}
