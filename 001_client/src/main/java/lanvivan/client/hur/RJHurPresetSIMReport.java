/*
 * Collects the SIM report presets, one per CU, and turns them into a single system option change
 * request. The request starts from a copy of the current SIM report list, with each preset's
 * converted entry written over it. The same preset list also fills a four-column table (LDKC, CU,
 * report setting, error) whose columns are then capped in width.
 */
package lanvivan.client.hur;

import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.serverux.dataimpl.HURchangeSystemOption;
import lanvivan.serverux.dataimpl.HURgetSystemOption;

/**
 * Preset for the SIM report change of CUs: one entry (RJHurPresetSIMReportData) per CU. The
 * request is one system option change carrying the whole SIM report list with the entries'
 * settings in it.
 */
public class RJHurPresetSIMReport extends RJHurAbsPreset implements RJHurMacro {

	private static int COL_MAX_WIDTH = 350;

	private RJHurDataControl mHurDc = null;
	private HURgetSystemOption sysOption = null;
	private Object[] colNames = new Object[4];

	public RJHurPresetSIMReport(RJHurDataControl hurDc, HURgetSystemOption sysOption) {
		// The preset capacity equals the number of SIM report entries the system option holds.
		super(sysOption.reportSIM.size(), "OPTTAB_MENU_SIM");
		mHurDc = hurDc;
		this.sysOption = sysOption;
	}

	public ArrayList createRMI() {
		HURchangeSystemOption option = new HURchangeSystemOption();
		option.flag = mHurDc.getPPKind();
		option.maxInitCopy = sysOption.maxInitCopy;
		// A copy of the list, so the entries replaced below leave sysOption's own list unchanged.
		option.reportSIM = new ArrayList(sysOption.reportSIM);
		ArrayList presetList = getPreset();
		for (int i = 0; i < presetList.size(); i++) {
			RJHurPresetSIMReportData data = (RJHurPresetSIMReportData) presetList.get(i);
			// The slot is ldkc × 255 + cu, so LDKC 1, CU 2 lands at 257; an index beyond the list
			// size makes set throw.
			option.reportSIM.set(data.ldkcNumber * 255 + data.cuNumber, data.convertRMI());
		}
		ArrayList list = new ArrayList();
		list.add(option);
		return list;
	}

	public DefaultTableModel createTableModel() {
		colNames[0] = mHurDc.getHurGuide().text("LDKC");
		colNames[1] = mHurDc.getHurGuide().text("JNLED_BtnCU");
		colNames[2] = mHurDc.getHurGuide().text("OPTTAB_SIM");
		colNames[3] = mHurDc.getHurGuide().text("PRETBLHD_ERROR");

		ArrayList presetList = getPreset();
		Object[][] array = new Object[presetList.size()][colNames.length];
		for (int i = 0; i < array.length; i++) {
			RJHurPresetSIMReportData data = (RJHurPresetSIMReportData) presetList.get(i);
			for (int j = 0; j < colNames.length; j++) {
				String valueStr = "";
				int columnValue = 0;
				switch (j) {
				case 0:
					columnValue = data.ldkcNumber;
					valueStr = RJComUty.itoh(columnValue, 2);
					break;
				case 1:
					columnValue = data.cuNumber;
					valueStr = RJComUty.itoh(columnValue, 2);
					break;
				case 2:
					columnValue = data.reverseReport;
					// A reverseReport of 0 shows as not reported; any other value shows as
					// reported.
					valueStr = mHurDc.getHurGuide().text(columnValue == 0 ? "NOT_REPORT" : "REPORT");
					break;
				case 3:
					// Part and code are packed into one value, for example part 2 and code 5 give
					// 131077. The text is only shown when the entry is in error.
					columnValue = (data.getErrorPart() << 16) + data.getErrorCode();
					if (data.isError()) {
						valueStr = data.getErrorPart() + "-" + data.getErrorCode();
					}
					break;
				}
				RJRCCellDatExt cell = new RJRCCellDatExt(valueStr, 0, 16);
				cell.setData(columnValue);
				cell.setObject(data);
				array[i][j] = cell;
			}
		}
		DefaultTableModel tableModel = new RJComEETableModel();
		tableModel.setDataVector(array, colNames);
		return tableModel;
	}

	public void adjustTblClmModel(JTable tbl) {
		tbl.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		TableColumnModel clmModel = tbl.getColumnModel();
		RJComTblCRenderer renderer = new RJComTblCRenderer();
		// The column count comes from colNames, so createTableModel must run before this for the
		// headers to exist.
		for (int j = 0; j < colNames.length; j++) {
			TableColumn column = clmModel.getColumn(j);
			column.setMaxWidth(COL_MAX_WIDTH);
			column.setCellRenderer(renderer);
		}
	}
}
