/*
 * Fetches migration history records from the data supplier and loads them into a history table
 * model, either in one request (makeTable) or one 2048-record page at a time (makePageTable).
 * makePageTable turns a zero-based page index into a 1-based record range. It keeps the shown page
 * and one earlier page in two slots, so returning to the earlier page needs no new request. After
 * each call it updates the total count, the page size, the shown record range and the list of page
 * labels returned for a page combo. init(supplier) must run first to create the table, and init()
 * alone clears the paging state so the next makePageTable starts over.
 */
package lanvivan.client.monitor.hihsm.history;

import java.util.ArrayList;
import java.util.Date;

import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihTablePanel;
import lanvivan.serverux.arg.monitor.HIHsmMigrationHistoryArgInfoEx;
import lanvivan.serverux.data.HIHsmMigrationHistoryEx;

/**
 * 概要	：History情報パネルクラス<BR>
 * <BR>
 */
public class RJHihHistoryTablePanel extends RJHihTablePanel {

	// マイグレーション履歴テーブルモデル
	private RJHihHistoryTableModel saveModel = null;

	// 全マイグレーション名ログ件数
	private int totalHistoryCount = -1;
	// マイグレーション履歴の1ページ分のログ件数
	private int pageHistorySize = 0;

	// マイグレーション履歴情報テーブルのカレントFROMログインデックス番号
	private int currentFromIndex = 0;
	// マイグレーション履歴情報テーブルのカレントTOログインデックス番号
	private int currentToIndex = 0;
	
	// マイグレーション履歴一覧取得時ログデフォルトFROM件数
	private static final int DEFAULT_FROM_COUNT = 1;
	// マイグレーション履歴一覧取得時ログデフォルトTO件数
	private static final int DEFAULT_TO_COUNT	= DEFAULT_FROM_COUNT + 2048 - 1;

	// マイグレーション履歴最大件数
	private static final int MAX_HISTORY_COUNT = 512 * 1024; // 最大512K件

	// マイグレーション履歴ページングの最大ページ数
	private static final int MAX_PAGE_COUNT = (MAX_HISTORY_COUNT / DEFAULT_TO_COUNT);

	// ページング管理
	private ArrayList pageIndexes       = null; // ページイメージ
	/**
	 * cachePageIndex is the page kept in reserve and currentPageIndex the page on screen; -1 in
	 * both means nothing has been fetched yet, which makePageTable treats as its first call.
	 */
	private int       cachePageIndex    = -1;   // キャッシュしているページインデックス
	private int       currentPageIndex  = -1;   // 表示しているページインデックス

	// ページング管理からパスを切り替えた際の情報もキャッシュにする
	private HIHsmMigrationHistoryArgInfoEx  cacheArg = null;
	private HIHsmMigrationHistoryEx         cacheHistory = null;

	/**
	 * The request and reply for the page on screen; cacheArg and cacheHistory form the reserve
	 * pair, and makePageTable swaps the two pairs when the reserve page is asked for again.
	 */
	private HIHsmMigrationHistoryArgInfoEx  currentArg = null;
	private HIHsmMigrationHistoryEx         currentHistory = null;

	/**
	 * 概要	：RJHihHistoryTablePanelクラスコンストラクタ<BR>
	 * 引数	：なし<BR>
	 * 戻り値	：なし<BR>
	 */
	public RJHihHistoryTablePanel() {
		// Starts with a null supplier; init(supplier) supplies one later.
		this(null);
	}

	/**
	 * 概要	：RJHihHistoryTablePanelクラスコンストラクタ<BR>
	 * 引数	：RJHihDataSupplier supplier<BR>
	 * 戻り値	：なし<BR>
	 */
	public RJHihHistoryTablePanel(RJHihDataSupplier supplier) {
		super(supplier);
	}

	/**
	 * 概要	：パネルの初期化を行います。<BR>
	 * 引数	：RJHihDataSupplier suplier データサプライヤクラス<BR>
	 * 戻り値	：なし<BR>
	 */
	public void init(RJHihDataSupplier supplier) {

		// 基底クラス
		super.init(supplier);

		// メンバー変数初期化
		init();
		
		// マイグレーション履歴情報のテーブルモデルを生成し、テーブルを生成します。
		saveModel = new RJHihHistoryTableModel(supplier);
		// The model is built after the member reset, so calling init(supplier) again replaces the
		// model and drops both cached pages.
		createTable(saveModel);
	}

	/**
	 * 概要	：メンバー変数初期化<BR>
	 * 引数	：なし<BR>
	 * 戻り値	：なし<BR>
	 */
	public void init() {
		// メンバー変数初期化
		totalHistoryCount = -1;
		// With the total at -1 and the sizes and indexes at zero, getTotalCount, getPageCount,
		// getFromCount and getToCount report that nothing is loaded until makePageTable runs.
		pageHistorySize   = 0;

		currentFromIndex = 0;
		currentToIndex   = 0;

		// A null list makes getPageSize return -1, and both slot indexes at -1 send the next
		// makePageTable down its first-call branch.
		pageIndexes       = null; // ページイメージ
		cachePageIndex    = -1;   // キャッシュしているページインデックス
		currentPageIndex  = -1;   // 表示しているページインデックス

		// ページング管理からパスを切り替えた際の情報もキャッシュにする
		cacheArg           = null;
		cacheHistory       = null;

		currentArg         = null;
		currentHistory     = null;
	}

	/**
	 * 概要	：マイグレーション履歴情報のテーブルを生成します。<BR>
	 * 引数	：なし<BR>
	 * 戻り値	：なし<BR>
	 */
	public void makeTable() {
	
		// データ要求 
		HIHsmMigrationHistoryArgInfoEx	arg = new HIHsmMigrationHistoryArgInfoEx();
		// Sends an argument with no from/to set, unlike makePageTable; every column array below is
		// read at the same index as migrationDate, so each must be at least that long.
		HIHsmMigrationHistoryEx 		data = (HIHsmMigrationHistoryEx)supplier.getMonitorInfo(arg);

		// テーブルデータを設定する
		Date migrationDate[] = data.getMigrationDate();
		int  action[]		 = data.getAction();

		int  sourceFB4[]		= data.getSourceFB4();
		int  sourcePG[]			= data.getSourcePG();
		int  sourceLDKC[]		= data.getSourceLDKC();
		int  sourceCU[]			= data.getSourceCU();
		int  sourceLDEV[]		= data.getSourceLDEV();
		int  targetFB4[]		= data.getTargetFB4();
		int  targetPG[]		    = data.getTargetPG();
		int  targetLDKC[]		= data.getTargetLDKC();
		int  targetCU[]			= data.getTargetCU();
		int  targetLDEV[]		= data.getTargetLDEV();
		int  ownerID[]			= data.getOwnerID();

		try{
			// setStayPGInf(true) holds only while rows are added and is reset in finally even if
			// adding a row throws; beginSetting and completeSetting bracket the additions.
			supplier.setStayPGInf(true);
			model.beginSetting();
			for(int i = 0 ; i < migrationDate.length ;i ++){
				((RJHihHistoryTableModel)model).addRow( migrationDate[i],action[i],
											sourceFB4[i],sourcePG[i],sourceLDKC[i],sourceCU[i],sourceLDEV[i],
											targetFB4[i],targetPG[i],targetLDKC[i],targetCU[i],targetLDEV[i] ,ownerID[i]);
			}
			model.completeSetting();
		}finally{
			supplier.setStayPGInf(false);
		}
		
	}

	/**
	 * 概要	：マイグレーション履歴情報のページング機能に対応したテーブルを生成します。<BR>
	 * 引数	：int pageIndex	ページインデックス<BR>
	 * 戻り値	：ArrayList  return ページ情報 ※後でオブジェクト↓Stringキャストすること
	 */
	public ArrayList makePageTable(int pageIndex) {
		// Page 0, a negative or out-of-range index, and any call made while the total count is
		// still unknown (-1) all use the first range, records 1 to 2048.
		int  from    = DEFAULT_FROM_COUNT;
		int  to      = DEFAULT_TO_COUNT;
		boolean isAcquire = true;
		
		// ・ページング管理より、ページに対応した該当するログを取得する
		if( 0 < pageIndex && 
		    MAX_PAGE_COUNT > pageIndex &&
		    totalHistoryCount > 0 &&
		    totalHistoryCount <= MAX_HISTORY_COUNT
		   ) {
			// Example: page 3 gives from = 3*2048+1 = 6145 and to = 6145+2048-1 = 8192; with a
			// total of 5000, page 3 starts past the end, so the range and the index fall back to
			// page 0.
			from = pageIndex * DEFAULT_TO_COUNT + DEFAULT_FROM_COUNT;
			to = from + DEFAULT_TO_COUNT - 1;
			if( from > totalHistoryCount ) { // 最大ログ件数以上に対しては、デフォルト値
				from      = DEFAULT_FROM_COUNT;
				to        = DEFAULT_TO_COUNT;
				pageIndex = 0;
			}
		}
		// データ要求
		if( currentPageIndex == -1 && cachePageIndex == -1 ) { // 初回
			// First call (both slots -1): fetch once and put the same reply in both slots.
			currentArg = new HIHsmMigrationHistoryArgInfoEx();
			currentArg.setFrom(from);
			currentArg.setTo(to);
			currentHistory = (HIHsmMigrationHistoryEx)supplier.getMonitorInfo(currentArg);

			cacheArg           = currentArg;
			cacheHistory       = currentHistory;

			currentPageIndex   = pageIndex;
			cachePageIndex     = pageIndex;

		} else if( currentPageIndex == cachePageIndex &&         // 同じページの場合
		           currentPageIndex != pageIndex ) {  
			// カレントのみ新規に取得する
			// - キャッシュはそのまま残す
			currentPageIndex   = pageIndex;
			// The reserve slot still holds the page that was current before, so a later request
			// for it is a swap rather than a fetch.
			currentArg = new HIHsmMigrationHistoryArgInfoEx();
			currentArg.setFrom(from);
			currentArg.setTo(to);
			currentHistory = (HIHsmMigrationHistoryEx)supplier.getMonitorInfo(currentArg);

		} else if(currentPageIndex != cachePageIndex){  // 前と違う場合
		
			// The requested page is already on screen, so isAcquire=false skips refilling the rows
			// below.
			if(currentPageIndex == pageIndex) {         // カレント一致
				isAcquire = false;

			} else if(cachePageIndex == pageIndex) {        // キャッシュ一致
				// カレントとキャッシュの切替えを行う
				int  pageIndexTmp = currentPageIndex;
				// Swap the current and reserve pairs, so the page leaving the screen becomes the
				// reserve and alternating between two pages never fetches again.
				HIHsmMigrationHistoryArgInfoEx  argTmp     = currentArg;
				HIHsmMigrationHistoryEx         historyTmp = currentHistory;
				
				currentPageIndex = cachePageIndex;
				currentArg       = cacheArg;
				currentHistory   = cacheHistory;
				
				cachePageIndex      = pageIndexTmp;                    
				cacheArg            = argTmp;
				cacheHistory        = historyTmp;

				argTmp     = null;
				historyTmp = null;
				
			} else {                                // カレント、キャッシュ以外のページ指定
				// - カレントはキャッシュに格納し、新規に取得をする
				cachePageIndex   = currentPageIndex;
				cacheArg         = currentArg;
				cacheHistory     = currentHistory;
				
				currentPageIndex = pageIndex;
				currentArg = new HIHsmMigrationHistoryArgInfoEx();
				currentArg.setFrom(from);
				currentArg.setTo(to);
				currentHistory = (HIHsmMigrationHistoryEx)supplier.getMonitorInfo(currentArg);
			}
		}

		// When the requested page equals both slots, no branch above runs, so no request is sent
		// but the rows are still re-added from currentHistory; the counts always come from the
		// reply that is now current.
		totalHistoryCount = currentHistory.getTotalCount();
		pageHistorySize   = currentHistory.getSize();

		currentFromIndex = from;
		if(pageHistorySize > 0) {
			// Example: from 6145 with 100 records gives to = 6244; an empty page leaves to equal
			// to from.
			currentToIndex   = currentFromIndex + (pageHistorySize - 1);
		} else {
			currentToIndex   = currentFromIndex;
		}

		// 全ログ件数より、ページング表示用のコンボを生成する準備を設定
		setPageIndexes(totalHistoryCount);

		// テーブルデータを設定する
		Date migrationDate[] = currentHistory.getMigrationDate();
		int  action[]		 = currentHistory.getAction();

		int  sourceFB4[]		= currentHistory.getSourceFB4();
		int  sourcePG[]		    = currentHistory.getSourcePG();
		int  sourceLDKC[]		= currentHistory.getSourceLDKC();
		int  sourceCU[]			= currentHistory.getSourceCU();
		int  sourceLDEV[]		= currentHistory.getSourceLDEV();
		int  targetFB4[]		= currentHistory.getTargetFB4();
		int  targetPG[]			= currentHistory.getTargetPG();
		int  targetLDKC[]		= currentHistory.getTargetLDKC();
		int  targetCU[]			= currentHistory.getTargetCU();
		int  targetLDEV[]		= currentHistory.getTargetLDEV();
		int  ownerID[]			= currentHistory.getOwnerID();
		
		// Skipped only when the requested page was already on screen; otherwise the model is
		// refilled from the current reply.
		if( isAcquire == true ) {

			try{
				supplier.setStayPGInf(true);
				model.beginSetting();
				for(int i = 0 ; i < migrationDate.length ;i ++){
					((RJHihHistoryTableModel)model).addRow( migrationDate[i],action[i],
												sourceFB4[i],sourcePG[i],sourceLDKC[i],sourceCU[i],sourceLDEV[i],
												targetFB4[i],targetPG[i],targetLDKC[i],targetCU[i],targetLDEV[i] ,ownerID[i]);
				}
				model.completeSetting();
			}finally{
				supplier.setStayPGInf(false);
			}
		}
		
		// コンボ用に、全件表示のイメージを戻す
		return pageIndexes;
	}

	/**
	 * 概要	：マイグレーション履歴情報のログの総件数を取得します。<BR>
	 * 引数	：なし<BR>
	 * 戻り値	：int マイグレーション履歴情報のログの総件数<BR>
	 */
	public int getTotalCount() {
		// -1 until makePageTable has run after init().
		return this.totalHistoryCount;
	}

	/**
	 * 概要	：マイグレーション履歴情報のログの1ページ分の件数を取得します。<BR>
	 * 引数	：なし<BR>
	 * 戻り値	：int マイグレーション履歴情報のログの1ページ分の件数<BR>
	 */
	public int getPageCount() {
		return this.pageHistorySize;
	}

	/**
	 * 概要	：マイグレーション履歴テーブルのカレントFROMログインデックス番号を取得します。<BR>
	 * 引数	：なし<BR>
	 * 戻り値	：int マイグレーション履歴テーブルのカレントFROMログインデックス番号<BR>
	 */
	public int getFromCount() {
		return this.currentFromIndex;
	}

	/**
	 * 概要	：マイグレーション履歴テーブルのカレントTOログインデックス番号を取得します。<BR>
	 * 引数	：なし<BR>
	 * 戻り値	：int マイグレーション履歴テーブルのカレントTOログインデックス番号<BR>
	 */
	public int getToCount() {
		return this.currentToIndex;
	}
	
	//////////////////////////////////////////////////////////////////////////////////////////////////
	//
	// ページング表示関係のサポートメソッド
	//
	//////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * 概要	：マイグレーション履歴情報を表示しているテーブルの現在のページインデックス情報を取得します。<BR>
	 * 引数	：なし<BR>
	 * 戻り値	：ArrayList  return 表示しているテーブルの現在のページインデックス情報
	 */
	public ArrayList getPageIndexes() {
		return this.pageIndexes;
	}

	/**
	 * 概要	：マイグレーション履歴情報を表示しているテーブルの現在のページ数(サイズ）情報を取得します。<BR>
	 * 引数	：なし<BR>
	 * 戻り値	：int  return 表示しているテーブルの現在のページ数(サイズ）情報
	 */
	public int getPageSize() {
		// -1 means no page list exists yet; once setPageIndexes has run, the list always holds at
		// least one label.
		int pageSize = -1;
		if(pageIndexes != null) {
			pageSize = pageIndexes.size();
		}
		return pageSize;
	}

	// ページインデックス情報を生成する
	private void setPageIndexes(int totalCount) {
		ArrayList indexes = new ArrayList(2);

		// Rounds up: a total of 5000 gives 2 + 1 = 3 pages, labelled "1 / 3", "2 / 3" and "3 / 3";
		// a total of 0 or less yields only the placeholder "- / -".
		int pageSize = (totalCount / DEFAULT_TO_COUNT) + ( (totalCount % DEFAULT_TO_COUNT) > 0 ? 1 : 0);
		String pageAfterStr = null;
		if(pageSize > 0) {
			pageAfterStr = " / " + (new Integer(pageSize)).toString();

			for(int i = 1; i <= pageSize; i++) {
				indexes.add( (new Integer(i)).toString() + pageAfterStr );
			}
		} else {
			// ページ情報なし 表示用文字列
			indexes.add( new String("- / -") );
		}
		// The whole list is replaced, and makePageTable returns this same object to its caller.
		pageIndexes = indexes;
	}
}
