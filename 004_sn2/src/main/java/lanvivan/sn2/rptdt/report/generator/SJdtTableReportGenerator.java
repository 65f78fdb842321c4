/*
 * Builds the body page of a table report by taking rows from a subclass, optionally filling a
 * hidden sort-rank column after each data column, writing the rows plus a header row to a CSV
 * file, and rendering a Velocity template. The template gets a FlashVars string that carries the
 * CSV path, the column positions and the sort settings. Each header key is looked up as a guidance
 * value of the form name,sortType,position. The static headerMap, SORT_INDEX and context fields
 * are shared by all instances. setTableHeaderMap must run before setSortKey, because setSortKey
 * reads the column indices it stores.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.velocity.VelocityContext;

import lanvivan.sn2.rptdt.exception.SJdtRPTDTException;
import lanvivan.sn2.rptdt.report.SJdtReportGeneratorManager;
import lanvivan.sn2.rptdt.util.SJdtRPTDTDevice;

/**
 * 帳票生成抽象クラス(一般帳票)
 */

public abstract class SJdtTableReportGenerator extends SJdtReportGeneratorBase {

	private static Logger logger = Logger.getLogger(SJdtTableReportGenerator.class.getName());

	/**
	 * Maps each header key to its column index in a row array, and, when sort keys are enabled,
	 * key+"_key" to the index right after it. The map is static and never cleared, so each call to
	 * setTableHeaderMap overwrites matching keys and leaves other keys in place.
	 */
	protected static Map<String, Integer> headerMap = new HashMap<String, Integer>();

	/**
	 * Guidance key for the message shown when the table has no rows.
	 */
	private static final String TABLE_NO_INFOMATION_AVAILABLE_FOR_KEY = "Common.table.noInformationAvailableFor";

	/** ヘッダが設定されているカラムのキーのbase文字列 */
	protected static final String TABLE_HEADER_KEY = ".table.header";

	/** 透視図(テーブル)の定義ファイルパス */
	private static final String CONTENTS_BODY_TABLE_VM_FILE_PATH
			= "/lanvivan/sn2/rptdt/template/common/vm/contentsBody_FlexTable.vm";

	/** 透視図(複数テーブル)の定義ファイルパス */
	private static final String CONTENTS_BODY_MULTITABLE_VM_FILE_PATH
			= "/lanvivan/sn2/rptdt/template/common/vm/contentsBody_Flex";

	/** 透視図(テーブル表示できず)の定義ファイルパス */
	private static final String CONTENTS_BODY_NOT_TABLE_VM_FILE_PATH
			= "/lanvivan/sn2/rptdt/template/common/vm/contentsBody_NotTable.vm";

	/** ソートキーを入れる最大数 */
	private static int SORT_INDEX_MAX = 700000;
	/**
	 * Filled once, lazily, with "1000000" to "1699999". Every entry has seven digits, so comparing
	 * them as strings gives the same order as comparing them as numbers. setSortKey indexes this
	 * array by row number.
	 */
	private static String[] SORT_INDEX = null;

	/**
	 * Assigned in generateContentsBody and read in generateContentsBodyMulti, so the multi path
	 * only works after the single-table path has set it.
	 */
	private static VelocityContext context = null;

	/**
	 * ソートキー列を含む列数を取得
	 */
	protected static int getColumnLengthForKeySort(int headerKeyArrayLength) {
		// Each header column is paired with one sort-key column, so 5 header keys give 10 columns.
		return headerKeyArrayLength * 2;
	}

	/**
	 * データディレクトリ作成
	 */
	@Override
	public void generateReportDir() {
		// The data directory receives the CSV files written by generateContentsBody.
		super.generateReportDir();

		// data
		SJdtReportGeneratorManager.generateDir(OUTPUT_DATA_DIR);
	}

	/**
	 * テーブル数の取得
	 * 
	 * @return int テーブル数(標準は0)
	 */
	public int numberOfTables() {
		// Default of 0 makes the loop in generateContentsBodyMulti run no times unless a subclass
		// overrides this.
		return 0;
	}

	/**
	 * 複数テーブルか否かの判定
	 * 
	 * @return boolean 複数テーブルの場合はtrue
	 */
	public boolean isMultiTable() {
		return false;
	}

	/**
	 * フレーム(Body)部分用
	 * 
	 */
	@Override
	public void generateContentsBody() throws SJdtRPTDTException {
		// Column indices must be registered before setSortKey looks them up.
		setTableHeaderMap(getTableHeaderKeyArray());

		context = SJdtReportGeneratorManager.getVelocityContext();

		// The list must be mutable, because the header row is inserted at index 0. Each row must
		// be long enough for every index stored in headerMap.
		List<String[]> tableDataList = getTableDataList();

		String vmFilePath = null;
		if (tableDataList.size() > 0) {

			// ソートキーをセット
			if (SORT_INDEX == null) {
				SORT_INDEX = new String[SORT_INDEX_MAX];

				for (int i = 0; i < SORT_INDEX_MAX; i++) {
					SORT_INDEX[i] = String.valueOf(i + 1000000);
				}
			}
			if (isEnableSortKey()) {
				// Runs before the header row is inserted, so only data rows are ranked.
				setSortKey(tableDataList);
			}

			// csvファイル生成
			TableHeaderInfo tableHeaderInfo = getTableHeaderInfo();
			// Inserted after ranking so the header row becomes the first line of the CSV and takes
			// no part in sorting.
			tableDataList.add(0, tableHeaderInfo.getNameArray());
			// This relative name is written under OUTPUT_DATA_DIR and is also embedded in
			// FlashVars under ../data/.
			String generateCsvFilePath = getReportName() + ".csv";
			SJdtReportGeneratorManager.generateFile(tableDataList, OUTPUT_DATA_DIR + generateCsvFilePath);

			// FLEXへ渡す引数の情報を設定
			String vars = getFlashVers(tableHeaderInfo, generateCsvFilePath);
			context.put("FlashVars", vars);

			if (isMultiTable()) {
				// Rebuilds headerMap from each sub-table's keys and adds FlashVars0, FlashVars1
				// and so on. This happens after the single-table CSV and FlashVars have already
				// been produced.
				generateContentsBodyMulti();

				if (SJdtRPTDTDevice.isHmdev()) {
					String model = SJdtRPTDTDevice.getModel(SJdtRPTDTDevice.getModelInfo());
					// For example, report name Foo and model X give the path
					// contentsBody_FlexFooHM_X.vm.
					vmFilePath = CONTENTS_BODY_MULTITABLE_VM_FILE_PATH + getReportName() + "HM_" + model + ".vm";
				} else {
					vmFilePath = CONTENTS_BODY_MULTITABLE_VM_FILE_PATH + getReportName() + ".vm";
				}

			} else {
				vmFilePath = CONTENTS_BODY_TABLE_VM_FILE_PATH;
			}

		} else {
			// Velocityに属性値セット
			context.put("noInformationAvailableFor",
					SJdtReportGeneratorManager.getGuidanceValue(TABLE_NO_INFOMATION_AVAILABLE_FOR_KEY));
			// With no rows, no CSV is written, and the template only shows guidance text plus the
			// menu link text.
			context.put("menuLinkStr", SJdtReportGeneratorManager.getGuidanceValue(getMenuLinkViewKey()));

			// vm設定
			vmFilePath = CONTENTS_BODY_NOT_TABLE_VM_FILE_PATH;
		}

		// VM読み込むとhtmlファイル生成
		String generateFilePath = OUTPUT_HTML_DIR + getContentsBodyHtmlFileName();
		// Renders whichever template was chosen above into the body HTML file, using the shared
		// context.
		SJdtReportGeneratorManager.generateFile(context, vmFilePath, generateFilePath);
	}

	/**
	 * フレーム(Body)部分用(複数用)
	 *  
	 */
	private void generateContentsBodyMulti() throws SJdtRPTDTException {

		// Subclasses that return true from isMultiTable must override getTableHeaderKeyArrayMulti
		// and getTableDataListMulti to return maps that hold key k, because the defaults return
		// null.
		for (int k = 0; k < numberOfTables(); k++) {
			String[] tableHeaderKeyArrayMulti = getTableHeaderKeyArrayMulti(k).get(k).toArray(new String[0]);
			setTableHeaderMap(tableHeaderKeyArrayMulti);

			List<String[]> tableDataListMulti = getTableDataListMulti(k, tableHeaderKeyArrayMulti).get(k);

			if (tableDataListMulti.size() > 0) {

				// ソートキーをセット
				if (SORT_INDEX == null) {
					SORT_INDEX = new String[SORT_INDEX_MAX];

					for (int i = 0; i < SORT_INDEX_MAX; i++) {
						SORT_INDEX[i] = String.valueOf(i + 1000000);
					}
				}
				if (isEnableSortKey()) {
					setSortKey(tableDataListMulti, tableHeaderKeyArrayMulti);
				}

				// csvファイル生成
				TableHeaderInfo tableHeaderInfoMulti = getTableHeaderInfo(tableHeaderKeyArrayMulti);
				tableDataListMulti.add(0, tableHeaderInfoMulti.getNameArray());
				// File names are one-based while the context keys are zero-based: k=0 writes
				// Foo1.csv and sets FlashVars0.
				String generateCsvFilePathMulti = getReportName() + (k + 1) + ".csv";
				SJdtReportGeneratorManager.generateFile(tableDataListMulti, OUTPUT_DATA_DIR
						+ generateCsvFilePathMulti);

				// FLEXへ渡す引数の情報を設定
				String varsMulti = getFlashVers(tableHeaderInfoMulti, generateCsvFilePathMulti);
				context.put("FlashVars" + k, varsMulti);
			}
		}
	}

	/**
	 * ソートキーの有効無効の判定
	 *
	 *  テーブルの仕様でソートキーが必要な場合にはtrueをオーバライド
	 * @return boolean trueの場合はソートキーあり
	 */
	public boolean isEnableSortKey() {
		return false;
	}

	/**
	 *  ソートキーセット設定(ヘッダ文字列でソートの場合の)
	 * @param table リスト
	 */
	private void setSortKey(List<String[]> table) {
		// Each guidance value is split into name, sortType and position. The -1 limit keeps empty
		// trailing fields. A sortType of "none" leaves that column's key cell unfilled, and every
		// value must contain at least one comma.
		for (String tableHeaderKey : getTableHeaderKeyArray()) {

			String key = getTableHeaderBaseKey() + "." + tableHeaderKey;
			String line = SJdtReportGeneratorManager.getGuidanceValue(key);

			String[] strArray = line.split(",", -1);
			// ソートが必要なものはソートする(ソートキータイトルを入れる)
			if (!"none".equals(strArray[1])) {
				setSortKey(table, tableHeaderKey, strArray[1]);
			}
		}
	}

	/**
	 *  ソートキーセット設定(複数用)
	 * @param table リスト
	 * @param getTableHeaderArray 配列
	 */
	private void setSortKey(List<String[]> table, String[] getTableHeaderArray) {

		// Same as the single-table version, but it walks the header keys passed in for one
		// sub-table.
		for (String tableHeaderKey : getTableHeaderArray) {

			String key = getTableHeaderBaseKey() + "." + tableHeaderKey;
			String line = SJdtReportGeneratorManager.getGuidanceValue(key);

			String[] strArray = line.split(",", -1);
			// ソートが必要なものはソートする(ソートキータイトルを入れる)
			if (!"none".equals(strArray[1])) {
				setSortKey(table, tableHeaderKey, strArray[1]);
			}
		}
	}

	/**
	 *  ヘッダ項目MapのSet
	 * @param headerArray 配列
	 */
	private void setTableHeaderMap(String[] headerArray) {
		// 初期化
		int count = 0;

		// For example, ["a","b"] with sort keys enabled gives a=0, a_key=1, b=2, b_key=3, and
		// without sort keys gives a=0, b=1.
		for (int i = 0; i < headerArray.length; i++) {
			headerMap.put(headerArray[i], count++);
			if (isEnableSortKey()) {
				headerMap.put(headerArray[i] + "_key", count++);
			}
		}
	}

	/**
	 * 表ヘッダ説明群(HTML用)を取得
	 * 
	 * @return TablHeaderInfo 新しく作られたTablHeaderInfo
	 */
	private TableHeaderInfo getTableHeaderInfo() {
		// Builds the three lists in the same order as setTableHeaderMap assigns indices, so list
		// position i describes CSV column i.
		TableHeaderInfo tableHeaderInfo = new TableHeaderInfo();

		List<String> nameList = new ArrayList<String>();
		List<String> sortTypeList = new ArrayList<String>();
		List<String> positionList = new ArrayList<String>();

		String[] tableHeaderKeyArray = getTableHeaderKeyArray();

		for (String tableHeaderKey : tableHeaderKeyArray) {
			String key = getTableHeaderBaseKey() + "." + tableHeaderKey;
			String line = SJdtReportGeneratorManager.getGuidanceValue(key);

			String[] strArray = line.split(",", -1);
			nameList.add(strArray[0]);
			sortTypeList.add(strArray[1]);
			positionList.add(strArray[2]);

			// ソートキー列をつける
			if (isEnableSortKey()) {
				// The extra key column is named after its source column with "(key)" appended, is
				// sorted as plain characters, and gets position "na".
				nameList.add(strArray[0] + "(key)");
				sortTypeList.add("charSort");
				positionList.add("na");
			}
		}

		tableHeaderInfo.setNameArray(nameList.toArray(new String[0]));
		tableHeaderInfo.setSortTypeList(sortTypeList);
		tableHeaderInfo.setPositionList(positionList);

		return tableHeaderInfo;
	}

	/**
	 * 表ヘッダ説明群(HTML用)を取得(複数用)
	 * 
	 * @param tableHeaderKeyArray タイトル配列
	 * @return TablHeaderInfo 新しく作られたTablHeaderInfo
	 */
	private TableHeaderInfo getTableHeaderInfo(String[] tableHeaderKeyArray) {

		TableHeaderInfo tableHeaderInfo = new TableHeaderInfo();

		List<String> nameList = new ArrayList<String>();
		List<String> sortTypeList = new ArrayList<String>();
		List<String> positionList = new ArrayList<String>();

		for (String tableHeaderKey : tableHeaderKeyArray) {
			String key = getTableHeaderBaseKey() + "." + tableHeaderKey;
			String line = SJdtReportGeneratorManager.getGuidanceValue(key);

			String[] strArray = line.split(",", -1);
			nameList.add(strArray[0]);
			sortTypeList.add(strArray[1]);
			positionList.add(strArray[2]);

			// ソートキー列をつける
			if (isEnableSortKey()) {
				nameList.add(strArray[0] + "(key)");
				sortTypeList.add("charSort");
				positionList.add("na");
			}
		}
		tableHeaderInfo.setNameArray(nameList.toArray(new String[0]));
		tableHeaderInfo.setSortTypeList(sortTypeList);
		tableHeaderInfo.setPositionList(positionList);

		return tableHeaderInfo;
	}

	/**
	 * FLEXへ渡す引数の情報を設定
	 * FILEPATH:ファイル指定
	 * POS:表示したい列の指定
	 * 
	 * @param tableHeaderInfo FLEXへ渡す引数の情報
	 */
	private String getFlashVers(TableHeaderInfo tableHeaderInfo, String csvFilePath) {
		// For example, positions ["left","na"] with no sorting give
		// FILEPATH=../data/Foo.csv&POS=0:left,1:na&ALLSORTOFF=true.
		StringBuilder sb = new StringBuilder();

		// ファイルパス
		sb.append("FILEPATH=");
		sb.append("../data/").append(csvFilePath);

		// 表示指定(大きさ指定)
		sb.append("&");
		sb.append("POS=");

		List<String> positionList = tableHeaderInfo.getPositionList();

		for (int i = 0; i < positionList.size(); i++) {
			String positon = positionList.get(i);

			sb.append(i).append(":").append(positon).append(",");
		}
		// Drops the comma left after the last position entry.
		sb.deleteCharAt(sb.length() - 1);

		// ^ソート指定
		sb.append("&");
		sb.append("ALLSORTOFF=");
		sb.append("true");

		List<String> sortTypeList = tableHeaderInfo.getSortTypeList();
		// For sort types ["charSort","none","numSort"], this appends
		// &SORTON=0,2&SORTTYPE=0:charSort,2:numSort.
		if (existsSortHeader(sortTypeList)) {
			sb.append("&");
			sb.append("SORTON=");

			StringBuilder sortTypeBuilder = new StringBuilder();
			sortTypeBuilder.append("SORTTYPE=");

			for (int i = 0; i < sortTypeList.size(); i++) {
				String sortType = sortTypeList.get(i);

				if (!"none".equals(sortType)) {
					sb.append(i).append(",");
					sortTypeBuilder.append(i).append(":").append(sortType).append(",");
				}
			}
			// existsSortHeader guarantees that at least one index was appended, so the last
			// character here is a comma.
			sb.deleteCharAt(sb.length() - 1);
			sb.append("&");
			sortTypeBuilder.deleteCharAt(sortTypeBuilder.length() - 1);
			sb.append(sortTypeBuilder);
		}

		if (isEnableSortKey()) {
			sb.append("&");
			sb.append("SORTKEY=");
			sb.append("true");
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.fine("FlashVars=[" + sb.toString() + "]");
		}

		return sb.toString();
	}

	/**
	 * ソートタイプの指定があるか
	 * 
	 * @param sortTypeList ソートの指定有無
	 * @return boolean すべてnoneの場合はfalse
	 */
	private boolean existsSortHeader(List<String> sortTypeList) {
		// Returns at the first sort type that is not "none"; an empty list gives false.
		boolean result = false;
		for (String sortType : sortTypeList) {
			if (!"none".equals(sortType)) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * ヘッダ項目のキー配列を返す(単一)
	 * ヘッダキーと対応しているデータを配列数分指定すること
	 * 
	 */
	public abstract String[] getTableHeaderKeyArray();

	/**
	 * ヘッダ項目のキー配列を返す(複数用)
	 * ヘッダキーと対応しているデータを配列数分指定すること
	 * 
	 */
	public HashMap<Integer, List<String>> getTableHeaderKeyArrayMulti(int cnt) {
		return null;
	}

	/**
	 * ヘッダ項目のキーベース文字列を返す
	 * ※末尾に「.」はつけない｡
	 * "***.base.table.header.num"
	 * ↑  ↑
	 * この部分
	 * 
	 */
	public abstract String getTableHeaderBaseKey();

	/**
	 * テーブル出力用データ群を作成
	 * 
	 */
	public abstract List<String[]> getTableDataList();

	/**
	 * テーブル出力用データ群を作成(複数用)
	 *  
	 */
	public HashMap<Integer, List<String[]>> getTableDataListMulti(int cnt, String[] tableHeader) {
		return null;
	}

	/**
	 * ソートキー設定
	 *  
	 */
	public void setSortKey(List<String[]> table, String target, String type) {

		// Each work row holds the column value, the row's original position code, and its rank.
		// Rows are sorted by value, ranks are handed out in that order, and then rows are sorted
		// back by position code. For values [b,a,c], the rows get ranks 1000001, 1000000 and
		// 1000002, so sorting the key column as characters reproduces the value order.
		String[][] work = new String[table.size()][3];

		// headerMap must contain both target and target+"_key"; a missing key makes unboxing throw
		// NullPointerException.
		int indexTarget = headerMap.get(target).intValue();
		int indexKey = headerMap.get(target + "_key").intValue();
		for (int i = 0; i < table.size(); i++) {

			String[] one = table.get(i);
			work[i][0] = one[indexTarget];
			work[i][1] = SORT_INDEX[i];
		}

		// Arrays.sort on objects is stable, so equal values keep their original row order and
		// receive increasing ranks.
		workSort(work, type, 0);

		for (int i = 0; i < work.length; i++) {
			work[i][2] = SORT_INDEX[i];
		}

		// Position codes are fixed-width digits, so a character sort restores the original row
		// order.
		workSort(work, "charSort", 1);

		for (int i = 0; i < table.size(); i++) {
			String[] one = table.get(i);
			one[indexKey] = work[i][2];
		}
	}

	/**
	 * ワーク用二次元配列のソートを行う
	 */
	public void workSort(String[][] work, String type, int columnIndex) {
		// Any type not listed, including "charSort", falls through to the plain string comparator.
		Comparator<Object> c = null;
		// 文字列ソートは、バイトコード順
		if (type.equals("numSort")) {
			// 数値ソート
			c = new NumTwoDimentionComparator(columnIndex);
		} else if (type.equals("PARITY")) {
			// 「接頭辞+数字-数字」形式のソート
			c = new ParityTwoDimentionComparator(columnIndex);
		} else if (type.equals("BYTE")) {
			// バイトの数量
			c = new ByteTwoDimensionComparator(columnIndex);
		} else if (type.equals("SPNUM")) {
			// 括弧表示の数値
			c = new SpNumTwoDimentionComparator(columnIndex);
		} else if (type.equals("MIX")) {
			// 文字列に含まれている数字ソート
			c = new MixTwoDimensionComparator(columnIndex);
		} else if (type.equals("PMIX")) {
			// 文字列に含まれているドット付き数字ソート
			c = new MixAndPointTwoDimensionComparator(columnIndex);
		} else {
			// 文字列ソート
			c = new TwoDimensionComparator(columnIndex);
		}

		Arrays.sort(work, c);
	}

	/**
	 * Compares one chosen column of two String[] rows with String.compareTo. The subclasses below
	 * replace only this comparison.
	 */
	class TwoDimensionComparator implements Comparator<Object> {

		protected int columnIndex = 0; // ソートする2次元配列の添字1

		protected static final int RET_COMPARE_EQ = 0;
		protected static final int RET_COMPARE_LT = -1;
		protected static final int RET_COMPARE_GT = 1;

		public TwoDimensionComparator(int columnIndex) {
			this.columnIndex = columnIndex;
		}

		@Override
		public int compare(Object o1, Object o2) {
			String[] oo1 = (String[]) o1;
			String[] oo2 = (String[]) o2;

			return oo1[columnIndex].compareTo(oo2[columnIndex]);
		}
	}

	/**
	 * Values that do not parse as double sort before all numbers, and two such values compare
	 * equal. For example, "abc" comes before "-5", which comes before "3.2".
	 */
	class NumTwoDimentionComparator extends TwoDimensionComparator {

		public NumTwoDimentionComparator(int columnIndex) {
			super(columnIndex);
		}

		@Override
		public int compare(Object o1, Object o2) {
			String[] oo1 = (String[]) o1;
			String[] oo2 = (String[]) o2;

			boolean bErr1 = false;
			boolean bErr2 = false;
			Double ooo1 = 0.0;
			Double ooo2 = 0.0;

			try {
				ooo1 = Double.parseDouble(oo1[columnIndex]);
			} catch (NumberFormatException e) {
				bErr1 = true;
			}

			try {
				ooo2 = Double.parseDouble(oo2[columnIndex]);
			} catch (NumberFormatException e) {
				bErr2 = true;
			}

			if (bErr1 && bErr2) {
				return RET_COMPARE_EQ;
			} else if (bErr1) {
				return RET_COMPARE_LT;
			} else if (bErr2){
				return RET_COMPARE_GT;
			} else {
				return (ooo1 > ooo2) ? RET_COMPARE_GT : (ooo1 < ooo2) ? RET_COMPARE_LT : RET_COMPARE_EQ;
			}
		}
	}

	/**
	 * Matches an optional non-digit prefix, a digit run, a hyphen and a digit run, so "ab12-3"
	 * gives "ab", 12 and 3.
	 */
	static Pattern parityPattern = Pattern.compile("^(\\D*)(\\d+)-(\\d+)$");

	class ParityTwoDimentionComparator extends TwoDimensionComparator {

		public ParityTwoDimentionComparator(int columnIndex) {
			super(columnIndex);
		}

		/**
		 * Compares the prefix as text first, then the first number, then the second. So "p2-10"
		 * comes before "p10-1" because 2 < 10. Values that do not match sort first.
		 */
		public int compare(Object o1, Object o2) {
			String[] oo1 = (String[]) o1;
			String[] oo2 = (String[]) o2;

			boolean bErr1 = false;
			boolean bErr2 = false;

			Matcher m1 = parityPattern.matcher(oo1[columnIndex]);
			Matcher m2 = parityPattern.matcher(oo2[columnIndex]);

			if (!m1.find()) bErr1 = true;
			if (!m2.find()) bErr2 = true;

			if (bErr1 && bErr2) {
				return RET_COMPARE_EQ;
			} else if (bErr1) {
				return RET_COMPARE_LT;
			} else if (bErr2) {
				return RET_COMPARE_GT;
			}

			String s1 = m1.group(1);
			if (s1 == null) s1 = "";

			int i1a = Integer.parseInt(m1.group(2));
			int i1b = Integer.parseInt(m1.group(3));

			String s2 = m2.group(1);
			if (s2 == null) s2 = "";

			int i2a = Integer.parseInt(m2.group(2));
			int i2b = Integer.parseInt(m2.group(3));

			if (!s1.equals(s2)) {
				return s1.compareTo(s2);
			} else if (i1a != i2a) {
				return (i1a > i2a) ? RET_COMPARE_GT : (i1a < i2a) ? RET_COMPARE_LT : RET_COMPARE_EQ; 
			} else {
				return (i1b > i2b) ? RET_COMPARE_GT : (i1b < i2b) ? RET_COMPARE_LT : RET_COMPARE_EQ; 
			}
		}
	}

	/**
	 * Matches a whole or decimal number followed by a non-digit suffix, so "1.5GB" gives 1.5 and
	 * "GB".
	 */
	static Pattern bytePattern = Pattern.compile("^(\\d+\\.\\d+|\\d+)(\\D+)$");

	class ByteTwoDimensionComparator extends TwoDimensionComparator {

		public ByteTwoDimensionComparator(int columnIndex) {
			super(columnIndex);
		}

		public int compare(Object o1, Object o2) {
			String[] oo1 = (String[]) o1;
			String[] oo2 = (String[]) o2;

			boolean bErr1 = false;
			boolean bErr2 = false;

			Matcher m1 = bytePattern.matcher(oo1[columnIndex]);
			Matcher m2 = bytePattern.matcher(oo2[columnIndex]);

			if (!m1.find()) bErr1 = true;
			if (!m2.find()) bErr2 = true;

			double dTemp1 = 0.0d;
			double dTemp2 = 0.0d;
			String s1 = "";
			String s2 = "";

			if (!bErr1) {
				try {
					dTemp1 = Double.parseDouble(m1.group(1));
					s1 = m1.group(2);
				} catch (NumberFormatException e) {
					bErr1 = true;
				}
			}

			if (!bErr2) {
				try {
					dTemp2 = Double.parseDouble(m2.group(1));
					s2 = m2.group(2);
				} catch (NumberFormatException e) {
					bErr2 = true;
				}
			}

			if (bErr1 && bErr2) {
				return RET_COMPARE_EQ;
			} else if (bErr1) {
				return RET_COMPARE_LT;
			} else if (bErr2){
				return RET_COMPARE_GT;
			} else {
				// Both sides are scaled to a common unit before comparing, so "2KB" (2000) sorts
				// after "900B" (900, since "B" is not scaled).
				double d1 = convertByte(dTemp1, s1);
				double d2 = convertByte(dTemp2, s2);
	
				return (d1 > d2) ? RET_COMPARE_GT : (d1 < d2) ? RET_COMPARE_LT : RET_COMPARE_EQ; 
			}
		}
	}

	/**
	 * Uses decimal multiples, where KB is 10^3 and PB is 10^15. Any other suffix, which must match
	 * exactly, leaves the value unchanged.
	 */
	private double convertByte(double value, String unit) {
		if (unit.equals("KB")) {
			return value * Math.pow(10, 3);
		} else if (unit.equals("MB")) {
			return value * Math.pow(10, 6);
		} else if (unit.equals("GB")) {
			return value * Math.pow(10, 9);
		} else if (unit.equals("TB")) {
			return value * Math.pow(10, 12);
		} else if (unit.equals("PB")) {
			return value * Math.pow(10, 15);
		}
		return value;
	}

	class SpNumTwoDimentionComparator extends TwoDimensionComparator {

		public SpNumTwoDimentionComparator(int columnIndex) {
			super(columnIndex);
		}

		/**
		 * Parses only the text before the first '(', so "12.5(3)" compares as 12.5. Without a '(',
		 * indexOf returns -1 and substring throws, which counts as an error and sorts that value
		 * first.
		 */
		public int compare(Object o1, Object o2) {
			String[] oo1 = (String[]) o1;
			String[] oo2 = (String[]) o2;

			Double ooo1 = 0.0;
			Double ooo2 = 0.0;
			boolean bErr1 = false;
			boolean bErr2 = false;

			try {
				ooo1 = Double.parseDouble(oo1[columnIndex].substring(0, oo1[columnIndex].indexOf('(')));
			} catch (StringIndexOutOfBoundsException e) {
				bErr1 = true;
			} catch (NumberFormatException e) {
				bErr1 = true;
			}

			try {
				ooo2 = Double.parseDouble(oo2[columnIndex].substring(0, oo2[columnIndex].indexOf('(')));
			} catch (StringIndexOutOfBoundsException e) {
				bErr2 = true;
			} catch (NumberFormatException e) {
				bErr2 = true;
			}

			if (bErr1 && bErr2) {
				return RET_COMPARE_EQ;
			} else if (bErr1) {
				return RET_COMPARE_LT;
			} else if (bErr2){
				return RET_COMPARE_GT;
			} else {
				return (ooo1 > ooo2) ? RET_COMPARE_GT : (ooo1 < ooo2) ? RET_COMPARE_LT : RET_COMPARE_EQ; 
			}
		}
	}

	/**
	 * Left-pads every digit run to 10 digits, so the string comparison follows numeric order.
	 * "item2" becomes item0000000002 and sorts before "item10", which becomes item0000000010. Runs
	 * longer than 10 digits are left as they are.
	 */
	class MixTwoDimensionComparator extends TwoDimensionComparator {
		private final String REGULAR_EXPRESSION_MIX_TWODIMENSION_COMPARATOR = "\\d+";
		private final int ZERO_PADDING_LENGTH = 10;

		public MixTwoDimensionComparator(int columnIndex) {
			super(columnIndex);
		}

		public int compare(Object o1, Object o2) {
			String[] oo1 = (String[]) o1;
			String[] oo2 = (String[]) o2;

			return getMixString(oo1[columnIndex]).compareTo(getMixString(oo2[columnIndex]));
		}

		protected String getMixString(String dat) {
			StringBuffer buf = new StringBuffer();
			Matcher matcher = Pattern.compile(REGULAR_EXPRESSION_MIX_TWODIMENSION_COMPARATOR).matcher(dat);

			int length = getZeroPaddingLength();
			StringBuilder pad = new StringBuilder(length);

			while (matcher.find()) {
				pad.delete(0, pad.length());

				String group = matcher.group();

				int padNum = length - group.length();

				for (int i = 0; i < padNum; i++) {
					pad.append('0');
				}
				pad.append(group);

				// The replacement contains only digits, so no $ or backslash escaping is needed.
				matcher.appendReplacement(buf, pad.toString());
			}
			matcher.appendTail(buf);

			return buf.toString();
		}

		protected int getZeroPaddingLength() {
			return ZERO_PADDING_LENGTH;
		}
	}

	/**
	 * Pads the integer part of each number on the left to 10 digits and its fraction on the right
	 * to 10 digits. For example, "1.5" becomes 0000000001.5000000000, and "2" becomes
	 * 0000000002.0000000000.
	 */
	class MixAndPointTwoDimensionComparator extends MixTwoDimensionComparator {
		private final String REGULAR_EXPRESSION_MIXANDPOINT_TWODIMENSION_COMPARATOR = "(\\d+)(\\.\\d*|\\.?)";

		public MixAndPointTwoDimensionComparator(int columnIndex) {
			super(columnIndex);
		}

		protected String getMixString(String dat) {
			StringBuffer buf = new StringBuffer();
			Matcher matcher = Pattern.compile(REGULAR_EXPRESSION_MIXANDPOINT_TWODIMENSION_COMPARATOR).matcher(dat);

			int length = getZeroPaddingLength();
			StringBuilder pad = new StringBuilder(length);

			while (matcher.find()) {
				pad.delete(0, pad.length());

				String group = matcher.group(1);
				int padNum = length - group.length();
				for (int i = 0; i < padNum; i++) {
					pad.append('0');
				}
				pad.append(group);

				String group2 = matcher.group(2);
				int padNum2 = 0;
				if (group2.length() > 0) {
					pad.append(group2);
					// The +1 accounts for the dot already counted in group2, so ".5" gets 9 zeros
					// and the fraction ends up with 10 digits.
					padNum2 = length - group2.length() + 1;
				} else {
					// A number with no fraction, or with a bare dot, gets a dot and 10 zeros, so
					// it lines up with numbers that have decimals.
					pad.append('.');
					padNum2 = length;
				}
				for (int i = 0; i < padNum2; i++) {
					pad.append('0');
				}

				matcher.appendReplacement(buf, pad.toString());
			}
			matcher.appendTail(buf);

			return buf.toString();
		}
	}
}
