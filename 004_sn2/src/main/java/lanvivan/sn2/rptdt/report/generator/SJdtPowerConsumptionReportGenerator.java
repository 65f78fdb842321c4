/*
 * Builds the power consumption report's display data as tables. There is one summary table made
 * from EnvMonInfo.csv rows. When DkuTempInfo.csv exists, there is also one extra table per DKU or,
 * on HM devices, per DB. SJdtRPTDTDevice.isHmdev() picks the layout throughout: HM gets fewer
 * summary columns and DB-keyed tables, while the other layout gets the DKC1 columns and DKU tables
 * split by HDU and cluster. Each index cnt selects one entry of DB_NUMBER or DKU_NUMBER, so the
 * header keys from getTableHeaderKeyArrayMulti match the keys that getTableDataListMulti writes,
 * and cells are placed through the inherited headerMap, whose value for a key is used as the
 * column index.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtDkuTempInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtEnvMonInfoCSVWrapper;
import lanvivan.sn2.rptdt.util.SJdtRPTDTDevice;

/**
 * CSVファイル"EnvMonInfo.csv"と"DkuTempInfo.csv"の内容から 消費電力レポートの表示用データ(テーブル形式)を生成するクラスです。
 *
 */
public class SJdtPowerConsumptionReportGenerator extends SJdtTableReportGenerator {

	// -------------------------------------------------------------------------
	// 定数
	// -------------------------------------------------------------------------
	// レポートの基本情報
	private static final String REPORT_NAME = "Powerconsumption";
	/**
	 * Report flags returned unchanged by the overrides below: a table report that uses table
	 * sorting and no contents footer.
	 */
	private static final boolean IS_GRAPHIC_REPORT = false;
	private static final boolean USE_TABLE_SORT = true;
	private static final boolean USE_CONTENTS_FOOTER = false;

	// テーブルカラムの種別キー
	private static final String[] HEADER_KEY_ARRAY = {"dateAndTime", "powerConsumptionAverage", "powerConsumptionMaximum",
			"powerConsumptionMinimum", "tempDkc0Cluster1Average", "tempDkc0Cluster1Maximum",
			"tempDkc0Cluster1Minimum", "tempDkc0Cluster2Average", "tempDkc0Cluster2Maximum",
			"tempDkc0Cluster2Minimum", "tempDkc1Cluster1Average", "tempDkc1Cluster1Maximum",
			"tempDkc1Cluster1Minimum", "tempDkc1Cluster2Average", "tempDkc1Cluster2Maximum",
			"tempDkc1Cluster2Minimum"};

	//HM用
	private static final String[] HM_HEADER_KEY_ARRAY = {"dateAndTime", "powerConsumptionAverage", "powerConsumptionMaximum",
			"powerConsumptionMinimum", "tempDkc0Cluster1Average", "tempDkc0Cluster1Maximum",
			"tempDkc0Cluster1Minimum", "tempDkc0Cluster2Average", "tempDkc0Cluster2Maximum",
			"tempDkc0Cluster2Minimum"};

	//DKUのNUMBER
	private static final String[] DKU_NUMBER = {"00", "01", "02", "03", "04", "05", "10", "11", "12", "13", "14", "15"};

	//HDUのNUMBER
	private static final String[] HDU_NUMBER = {"0", "1", "2", "3", "4", "5", "6", "7"};

	//CLのNUMBER
	private static final String[] CL_NUMBER = {"1", "2"};

	//全DBのNUMBER
	private static final String[] DB_NUMBER = {"00", "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12",
			"13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31",
			"32", "33", "34", "35", "36", "37", "38", "39", "40", "41", "42", "43", "44", "45", "46", "47"};

	//カラム数を動的に変更
	private static final int COLUMN_LENGTH = getColumnLengthForKeySort(HEADER_KEY_ARRAY.length);

	//カラム数を動的に変更(HM用)
	private static final int HM_COLUMN_LENGTH = getColumnLengthForKeySort(HM_HEADER_KEY_ARRAY.length);

	// メニュー画面のリンク文字列にするためのi18nキー
	private static final String MENU_LINK_VIEW_KEY = "Common.menu.Powerconsumption";

	// 説明文のためのi18nキー
	private static final String EXPLANATION_KEY = "Common.explanation.Powerconsumption";

	// i18nが必要なテーブルのヘッダキーの文字列はprefixのみを保持
	private static final String TABLE_HEADER_BASE_KEY = "Powerconsumption.table.header";

	// HTMLファイル名
	private static final String REPORT_FRAMESET_HTML_FILE_NAME = "Powerconsumption.html";
	/**
	 * Each name is returned unchanged by its matching get...HtmlFileName override, and all of them
	 * carry the Powerconsumption suffix.
	 */
	private static final String MENU_FRAMESET_HTML_FILE_NAME = "menuFrameset_Powerconsumption.html";
	private static final String MENU_BODY_HTML_FILE_NAME = "menuBody_Powerconsumption.html";
	private static final String CONTENTS_FRAMESET_HTML_FILE_NAME = "contentsFrameset_Powerconsumption.html";
	private static final String CONTENTS_TITLE_HTML_FILE_NAME = "contentsTitle_Powerconsumption.html";
	private static final String CONTENTS_BODY_HTML_FILE_NAME = "contentsBody_Powerconsumption.html";

	/**
	 * Pieces joined with a unit number and the HDU and cluster digits to build both the lower-case
	 * header keys and the CSV column names. For example, "dkups" + "02" + "3" + "1" + TEMP_AVE
	 * gives the key "dkups0231TemperatureAverage".
	 */
	private static final String STR_DKUPS = "DKUPS";
	private static final String TEMP_AVE = "TemperatureAverage";
	private static final String TEMP_MAX = "TemperatureMaximum";
	private static final String TEMP_MIN = "TemperatureMinimum";
	private static final String STR_DBPS = "DBPS";


	/**
	 * Table counts for HM models, one table per DB. H_MODEL_TABLE equals the 48 entries of
	 * DB_NUMBER, so every cnt below any of these counts is a valid index there.
	 */
	private static final int S_MODEL_TABLE = 8;
	private static final int M_MODEL_TABLE = 24;
	private static final int H_MODEL_TABLE = 48;

	/**
	 * Model codes compared with the value from SJdtRPTDTDevice.getModel; a code that is neither S
	 * nor M falls through to the H count.
	 */
	private static final String MODEL_VER_S = "S";
	private static final String MODEL_VER_M = "M";
	private static final String MODEL_VER_H = "H";

	/**
	 * Builds the header key list for table cnt and returns it in a new map under the single key
	 * cnt. On HM the list is "dateAndTime" followed by average, maximum and minimum for clusters 1
	 * and 2, 7 keys in all. Otherwise it holds those three for each of 8 HDUs times 2 clusters, 49
	 * keys in all. cnt must stay below numberOfTables(), or the DB_NUMBER or DKU_NUMBER lookup
	 * throws ArrayIndexOutOfBoundsException.
	 */
	@Override
	public HashMap<Integer, List<String>>getTableHeaderKeyArrayMulti(int cnt) {

		HashMap<Integer, List<String>> tableHeaderKeyMap =new HashMap<>();
		List<String> setHeaderKey = new ArrayList<>();

		if(SJdtRPTDTDevice.isHmdev()) {
			setHeaderKey.add("dateAndTime");

			for(String cl: CL_NUMBER) {
				// For cnt 5 and cluster "2" the average key is "dbps052TemperatureAverage";
				// getTableDataListMulti rebuilds this same string to find the column for the
				// value.
				String setAveValueHm = STR_DBPS.toLowerCase()+DB_NUMBER[cnt]+cl+TEMP_AVE;
				String setMaxValueHm = STR_DBPS.toLowerCase()+DB_NUMBER[cnt]+cl+TEMP_MAX;
				String setMinValueHm = STR_DBPS.toLowerCase()+DB_NUMBER[cnt]+cl+TEMP_MIN;
				setHeaderKey.add(setAveValueHm);
				setHeaderKey.add(setMaxValueHm);
				setHeaderKey.add(setMinValueHm);

			}
		} else {

			setHeaderKey.add("dateAndTime");

			for(String hdu: HDU_NUMBER) {
				for(String cl: CL_NUMBER) {

					// For cnt 2, hdu "3" and cl "1" this gives "dkups0231TemperatureAverage". The
					// HDU loop is the outer one, so both clusters of HDU 0 come before any key of
					// HDU 1.
					String setAveValue = STR_DKUPS.toLowerCase()+DKU_NUMBER[cnt]+hdu+cl+TEMP_AVE;
					String setMaxValue = STR_DKUPS.toLowerCase()+DKU_NUMBER[cnt]+hdu+cl+TEMP_MAX;
					String setMinValue = STR_DKUPS.toLowerCase()+DKU_NUMBER[cnt]+hdu+cl+TEMP_MIN;

					setHeaderKey.add(setAveValue);
					setHeaderKey.add(setMaxValue);
					setHeaderKey.add(setMinValue);

				}
			}
		}

		tableHeaderKeyMap.put(cnt,setHeaderKey);

		return tableHeaderKeyMap;
	}

	/**
	 * On HM the table count is the DB count for the model: 8 for S, 24 for M and 48 for any other
	 * code. Otherwise it is all 12 DKU numbers, one table each.
	 */
	@Override
	public int numberOfTables() {
		if (SJdtRPTDTDevice.isHmdev()) {
			//HMの場合
			String model = SJdtRPTDTDevice.getModel(SJdtRPTDTDevice.getModelInfo());

			if(model.equals(MODEL_VER_S)) {
				// S,M,Hモデルで全てのDBの数が異なるため、それぞれで分岐
				return S_MODEL_TABLE;
			}else if (model.equals(MODEL_VER_M)){
				return M_MODEL_TABLE;
			}else {
				return H_MODEL_TABLE;
			}
		}else {
			//HM以外の場合
			return DKU_NUMBER.length;
		}

	}



	/*********************************************************************************************
	 *
	 * 以下，抽象メソッドのoverride
	 *
	 *********************************************************************************************/
	@Override
	public String getReportName() {
		return REPORT_NAME;
	}

	@Override
	public boolean isGraphicReport() {
		return IS_GRAPHIC_REPORT;
	}

	@Override
	public boolean useTableSort() {
		return USE_TABLE_SORT;
	}

	/**
	 * 常にfalseを返します.
	 *
	 */
	@Override
	public boolean useContentsFooter() {
		return USE_CONTENTS_FOOTER;
	}

	/**
	 * Selects the summary table's keys. HM omits the six DKC1 columns, giving 10 keys instead of
	 * 16. getTableDataList fills the DKC1 cells only in the non-HM case to match this.
	 */
	@Override
	public String[] getTableHeaderKeyArray() {
		if (SJdtRPTDTDevice.isHmdev()) {
			return HM_HEADER_KEY_ARRAY;
		} else {
			return HEADER_KEY_ARRAY;
		}
	}

	@Override
	public String getMenuLinkViewKey() {
		return MENU_LINK_VIEW_KEY;
	}

	@Override
	public String getExplanationKey() {
		return EXPLANATION_KEY;
	}

	@Override
	public String getTableHeaderBaseKey() {
		return TABLE_HEADER_BASE_KEY;
	}

	@Override
	public String getReportFramesetHtmlFileName() {
		return REPORT_FRAMESET_HTML_FILE_NAME;
	}

	@Override
	public String getMenuFramesetHtmlFileName() {
		return MENU_FRAMESET_HTML_FILE_NAME;
	}

	@Override
	public String getMenuBodyHtmlFileName() {
		return MENU_BODY_HTML_FILE_NAME;
	}

	@Override
	public String getContentsFramesetHtmlFileName() {
		return CONTENTS_FRAMESET_HTML_FILE_NAME;
	}

	@Override
	public String getContentsTitleHtmlFileName() {
		return CONTENTS_TITLE_HTML_FILE_NAME;
	}

	@Override
	public String getContentsBodyHtmlFileName() {
		return CONTENTS_BODY_HTML_FILE_NAME;
	}

	/**
	 * Sort keys are enabled regardless of device type, unlike the flags above, which come from
	 * constants.
	 */
	@Override
	public boolean isEnableSortKey() {
		return true;
	}

	/**
	 * Whether extra tables are made depends only on DkuTempInfo.csv being present. The result of
	 * getCsvWrapper is cast to SJdtDkuTempInfoCSVWrapper, so any other wrapper type under this
	 * name throws ClassCastException.
	 */
	@Override
	public boolean isMultiTable() {
		//"DkuTempInfo.csv" が存在する場合 DKU別のレポートを生成します。
		SJdtDkuTempInfoCSVWrapper dkuTempInfoCsv = (SJdtDkuTempInfoCSVWrapper) SJdtCSVWrapperManager
				.getCsvWrapper("DkuTempInfo.csv");
		if (dkuTempInfoCsv.isFileExists()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * "EnvMonInfo.csv"の内容から表示用データを作って返します.
	 *
	 */
	@Override
	public List<String[]> getTableDataList() {
		// One output row is made per EnvMonInfo.csv record, in list order; a CSV with no records
		// gives an empty list.
		List<String[]> tableDataList = new ArrayList<String[]>();
		SJdtEnvMonInfoCSVWrapper envMonInfo = (SJdtEnvMonInfoCSVWrapper) SJdtCSVWrapperManager
				.getCsvWrapper("EnvMonInfo.csv");
		List<String[]> csvDataList = envMonInfo.getCsvDataList();

		for (String[] envMonInfoRecord : csvDataList) {
			String[] oneRecord =null;
			// Row width comes from getColumnLengthForKeySort applied to the key count of the
			// active layout, and it is computed once into the static constants.
			if (SJdtRPTDTDevice.isHmdev()) {
				oneRecord = new String[HM_COLUMN_LENGTH];
			}else {
				oneRecord = new String[COLUMN_LENGTH];
			}

			// 日付
			oneRecord[headerMap.get("dateAndTime")] = envMonInfo.getValue(envMonInfoRecord,
					"Date");

			//消費電力
			oneRecord[headerMap.get("powerConsumptionAverage")] = envMonInfo.getValue(envMonInfoRecord,
					"Electric power average");
			oneRecord[headerMap.get("powerConsumptionMaximum")] = envMonInfo.getValue(envMonInfoRecord,
					"Electric power maximum value");
			oneRecord[headerMap.get("powerConsumptionMinimum")] = envMonInfo.getValue(envMonInfoRecord,
					"Electric power minimum value");

			// DKC0 CL1
			oneRecord[headerMap.get("tempDkc0Cluster1Average")] = envMonInfo.getValue(envMonInfoRecord,
					"DKC0 CL1 Temperature average");
			oneRecord[headerMap.get("tempDkc0Cluster1Maximum")] = envMonInfo.getValue(envMonInfoRecord,
					"DKC0 CL1 Temperature maximum value");
			oneRecord[headerMap.get("tempDkc0Cluster1Minimum")] = envMonInfo.getValue(envMonInfoRecord,
					"DKC0 CL1 Temperature minimum value");

			// DKC0 CL2
			oneRecord[headerMap.get("tempDkc0Cluster2Average")] = envMonInfo.getValue(envMonInfoRecord,
					"DKC0 CL2 Temperature average");
			oneRecord[headerMap.get("tempDkc0Cluster2Maximum")] = envMonInfo.getValue(envMonInfoRecord,
					"DKC0 CL2 Temperature maximum value");
			oneRecord[headerMap.get("tempDkc0Cluster2Minimum")] = envMonInfo.getValue(envMonInfoRecord,
					"DKC0 CL2 Temperature minimum value");

			// DKC1 keys exist only in HEADER_KEY_ARRAY, so these cells are written only off HM,
			// where headerMap holds columns for them.
			if (!SJdtRPTDTDevice.isHmdev()) {

				// DKC1 CL1
				oneRecord[headerMap.get("tempDkc1Cluster1Average")] = envMonInfo.getValue(envMonInfoRecord,
						"DKC1 CL1 Temperature average");
				oneRecord[headerMap.get("tempDkc1Cluster1Maximum")] = envMonInfo.getValue(envMonInfoRecord,
						"DKC1 CL1 Temperature maximum value");
				oneRecord[headerMap.get("tempDkc1Cluster1Minimum")] = envMonInfo.getValue(envMonInfoRecord,
						"DKC1 CL1 Temperature minimum value");

				// DKC1 CL2
				oneRecord[headerMap.get("tempDkc1Cluster2Average")] = envMonInfo.getValue(envMonInfoRecord,
						"DKC1 CL2 Temperature average");
				oneRecord[headerMap.get("tempDkc1Cluster2Maximum")] = envMonInfo.getValue(envMonInfoRecord,
						"DKC1 CL2 Temperature maximum value");
				oneRecord[headerMap.get("tempDkc1Cluster2Minimum")] = envMonInfo.getValue(envMonInfoRecord,
						"DKC1 CL2 Temperature minimum value");
			}

			tableDataList.add(oneRecord);
		}
		return tableDataList;
	}

	/**
	 * Builds the rows of table cnt from every DkuTempInfo.csv record and returns them in a new map
	 * under the single key cnt, the same shape getTableHeaderKeyArrayMulti returns. Each cell's
	 * header key is rebuilt exactly as in that method. The CSV column name adds the unit prefix,
	 * so DKU cnt 2, HDU "3", cluster "1" reads the column "DKU02 DKUPS0231 Temperature average".
	 */
	@Override
	public HashMap<Integer, List<String[]>> getTableDataListMulti(int cnt,String[] tableHeader) {

		List<String[]> tableDataList = new ArrayList<String[]>();
		HashMap<Integer,List<String[]>> tableDataListMap = new HashMap<>();

		SJdtDkuTempInfoCSVWrapper dkuTempInfo = (SJdtDkuTempInfoCSVWrapper) SJdtCSVWrapperManager
				.getCsvWrapper("DkuTempInfo.csv");
		List<String[]> csvDataList = dkuTempInfo.getCsvDataList();

		for (String[] dkuTempInfoRecord : csvDataList) {
			if(SJdtRPTDTDevice.isHmdev()) {
				// Each row is allocated at twice the header length; any slot the loop does not
				// write stays null.
				String[] oneRecord = new String[tableHeader.length*2];

				// 日付
				oneRecord[headerMap.get("dateAndTime")] = dkuTempInfo.getValue(dkuTempInfoRecord,
						"Date");

				for(String cl: CL_NUMBER) {

					// For cnt 5 and cluster "2" this reads "DB05 DBPS052 Temperature average" and
					// stores the value under the key "dbps052TemperatureAverage".
					String getValueAve = "DB"+DB_NUMBER[cnt]+" "+STR_DBPS+DB_NUMBER[cnt]+cl+" Temperature average";
					String getValueMax = "DB"+DB_NUMBER[cnt]+" "+STR_DBPS+DB_NUMBER[cnt]+cl+" Temperature maximum value";
					String getValueMin = "DB"+DB_NUMBER[cnt]+" "+STR_DBPS+DB_NUMBER[cnt]+cl+" Temperature minimum value";

					oneRecord[headerMap.get(STR_DBPS.toLowerCase()+DB_NUMBER[cnt]+cl+TEMP_AVE)] = dkuTempInfo.getValue(dkuTempInfoRecord,getValueAve);
					oneRecord[headerMap.get(STR_DBPS.toLowerCase()+DB_NUMBER[cnt]+cl+TEMP_MAX)] = dkuTempInfo.getValue(dkuTempInfoRecord,getValueMax);
					oneRecord[headerMap.get(STR_DBPS.toLowerCase()+DB_NUMBER[cnt]+cl+TEMP_MIN)] = dkuTempInfo.getValue(dkuTempInfoRecord,getValueMin);
				}
				tableDataList.add(oneRecord);
			}else {
				String[] oneRecord = new String[tableHeader.length*2];

				// 日付
				oneRecord[headerMap.get("dateAndTime")] = dkuTempInfo.getValue(dkuTempInfoRecord,
						"Date");

				// 8 HDUs times 2 clusters times 3 statistics writes 48 cells per row, plus the
				// date.
				for(String hdu: HDU_NUMBER) {
					for(String cl: CL_NUMBER) {
						String getValueAve = "DKU"+DKU_NUMBER[cnt]+" "+STR_DKUPS+DKU_NUMBER[cnt]+hdu+cl+" Temperature average";
						String getValueMax = "DKU"+DKU_NUMBER[cnt]+" "+STR_DKUPS+DKU_NUMBER[cnt]+hdu+cl+" Temperature maximum value";
						String getValueMin = "DKU"+DKU_NUMBER[cnt]+" "+STR_DKUPS+DKU_NUMBER[cnt]+hdu+cl+" Temperature minimum value";

						oneRecord[headerMap.get(STR_DKUPS.toLowerCase()+DKU_NUMBER[cnt]+hdu+cl+TEMP_AVE)] = dkuTempInfo.getValue(dkuTempInfoRecord,getValueAve);
						oneRecord[headerMap.get(STR_DKUPS.toLowerCase()+DKU_NUMBER[cnt]+hdu+cl+TEMP_MAX)] = dkuTempInfo.getValue(dkuTempInfoRecord,getValueMax);
						oneRecord[headerMap.get(STR_DKUPS.toLowerCase()+DKU_NUMBER[cnt]+hdu+cl+TEMP_MIN)] = dkuTempInfo.getValue(dkuTempInfoRecord,getValueMin);
					}
				}
				tableDataList.add(oneRecord);
			}
		}
		// Only the index cnt is put, so a caller building every table calls this once per cnt
		// below numberOfTables().
		tableDataListMap.put(cnt, tableDataList);
		return tableDataListMap;
	}

}
