/*
 * Turns the table's rows into CSV text for export. collectExportData picks the exportable columns
 * once and writes a label line from them. It then writes one line per row, using the same columns
 * in the same order. Values on a line are joined with commas, each line ends with LN_SEP, and a
 * null cell is written as "-".
 */
package lanvivan.client.baseinfo.com;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import lanvivan.client.com.RJcTableModel;
import lanvivan.client.com.abs.RJaTableColumn;

/**
 * 機能:BaseInfo 一覧表用TableModel抽象クラス<br>
 */
public abstract class RJBaseInfoTableModel extends RJcTableModel
											implements RJBaseInfoDef {
	//****************************************
	// フィールド
	//****************************************
	/** BaseInfo用データサプライア */
	protected RJBaseInfoDataSupplier	supplier;
	//****************************************
	// メソッド定義
	//****************************************
	/** コンストラクタ */
	public RJBaseInfoTableModel(RJBaseInfoDataSupplier si) {
		supplier = si;
	}
	//========================================
	// 外部 → 内部
	//========================================
	/** 表データ(CSV)取得 */
	public String collectExportData() {
		String ret;
		// The column list is built once, so the label line and every row line share one column
		// order. Example: columns A and B with a single row holding 1 and null give "A,B" + LN_SEP
		// + "1,-" + LN_SEP.
		ArrayList	tcs = collectAvailTC();
		ret = collectColumnLabels(tcs);
		int	rc = getRowCount();
		for (int i = 0; i < rc; i++) {
			ret += collectColumnData(i, tcs);
		}
		return ret;
	}	
	//========================================
	// 内部呼出し
	//========================================
	/** 外部に出力する列を選択して TableColumn のリストとして収集 */
	protected ArrayList collectAvailTC() {
		ArrayList ret = new ArrayList();
		// Ids come from the keys of getColumnNames(). Any id for which getTableColumn returns null
		// is skipped, so the export can have fewer columns than that map.
		Enumeration e = getColumnNames().keySet().elements();
		while (e.hasMoreElements()) {
			String id = (String) e.nextElement();
			RJaTableColumn col = getTableColumn(id);
			if (col != null) {
				ret.add(col);
			}
		}
		return ret;
	}
	//========================================
	// 内部メソッド - CSV出力用内部メソッド
	//========================================
	/** 列ラベルのCSV形式データ */
	protected String collectColumnLabels(ArrayList tcs) {
		String ret = "";
		Iterator	itr = tcs.iterator();
		// Only the first label is written without a leading comma. An empty column list yields
		// just LN_SEP.
		if (itr.hasNext()) {
			RJaTableColumn col = (RJaTableColumn) itr.next();
			ret += col.getHeaderValue();
			while (itr.hasNext()) {
				col = (RJaTableColumn) itr.next();
				ret += ("," + (col).getHeaderValue());
			}
		}
		ret += LN_SEP;
		return ret;
	}
	/** 行データのCSV形式データ */
	protected String collectColumnData(int row,
								ArrayList tcs) {
		String ret = "";
		Iterator	itr = tcs.iterator();
		if (itr.hasNext()) {
			RJaTableColumn col = (RJaTableColumn) itr.next();
			// A cell is looked up by the column identifier, cast to String, rather than by the
			// column's position.
			String id = (String) col.getIdentifier();
			ret += getCellValue(row, id);
			while (itr.hasNext()) {
				col = (RJaTableColumn) itr.next();
				id = (String) col.getIdentifier();
				ret += ("," + getCellValue(row, id));
			}
		}
		ret += LN_SEP;
		return ret;
	}
	/** CSV用セル内データ取得 */
	protected Object getCellValue(int row, Object id) {
		Object ret = getValueAt(row, id);
		// Null cells become "-", so the text "null" never appears in the CSV.
		if (ret == null) {
			ret = "-";
		}
		return ret;
	}
}
