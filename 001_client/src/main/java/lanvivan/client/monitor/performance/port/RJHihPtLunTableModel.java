/*
 * Table model for the LUN rows of one port and host group. Each row shows LDEV, emulation, path
 * count, current, average and maximum rate, and response time, in IO units when modelId is 0 and
 * in MB units otherwise. updateTable queries the supplier for every row's LUN twice: once over the
 * monitoring time range to fill the average and maximum, and once over the current realtime range
 * to fill the current value. Then it refreshes the table. For charts, SetChartDrawButton goes
 * through SetChartData to getChart. getChart queries the selected LUNs and adds either one series
 * per LUN or the detail series chosen by DetailCombo. It then passes the detail data and the
 * detail flag to the chart panel. In MB mode the combo index is shifted up by 3, so only the
 * read-hit, write-hit and back-transfer detail cases can be reached.
 */
package lanvivan.client.monitor.performance.port;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.serverux.arg.monitor.ArgLUAbility;
import lanvivan.serverux.data.LDEVMonitorLUAbility;
import lanvivan.serverux.data.MonitorInfoCollection;

/**
 * Adds the LUN columns and the chart and detail-series handling to RJHihPortTableModel, reusing
 * its supplier, detail combo, detail checkbox and row storage.
 */
public class RJHihPtLunTableModel extends RJHihPortTableModel {

	//-----------------
	//	Local data
	//-----------------
	private static final String DETAIL_LABEL_IOSEQ = new String(RJcGuide.text("Port_LUN/CHARTLEGEND_IO_SEQ"));
	/**
	 * Legend texts are resolved once, when the class loads. The label methods add them in the same
	 * order as the matching detail values (sequential before random), so each label lines up with
	 * its series.
	 */
	private static final String DETAIL_LABEL_IORND = new String(RJcGuide.text("Port_LUN/CHARTLEGEND_IO_RND"));
	private static final String DETAIL_LABEL_READSEQ = new String(RJcGuide.text("Port_LUN/CHARTLEGEND_READ_SEQ"));
	private static final String DETAIL_LABEL_READRND = new String(RJcGuide.text("Port_LUN/CHARTLEGEND_READ_RND"));
	private static final String DETAIL_LABEL_WRITESEQ = new String(RJcGuide.text("Port_LUN/CHARTLEGEND_WRITE_SEQ"));
	private static final String DETAIL_LABEL_WRITERND = new String(RJcGuide.text("Port_LUN/CHARTLEGEND_WRITE_RND"));
	private static final String DETAIL_LABEL_READHITSEQ = new String(RJcGuide.text("Port_LUN/CHARTLEGEND_READHIT_SEQ"));
	private static final String DETAIL_LABEL_READHITRND = new String(RJcGuide.text("Port_LUN/CHARTLEGEND_READHIT_RND"));
	private static final String DETAIL_LABEL_WRITEHITSEQ = new String(RJcGuide.text("Port_LUN/CHARTLEGEND_WRITEHIT_SEQ"));
	private static final String DETAIL_LABEL_WRITEHITRND = new String(RJcGuide.text("Port_LUN/CHARTLEGEND_WRITEHIT_RND"));
	private static final String DETAIL_LABEL_BACKCTD = new String(RJcGuide.text("Port_LUN/CHARTLEGEND_BACKTRANS_CTD"));
	private static final String DETAIL_LABEL_BACKDCS = new String(RJcGuide.text("Port_LUN/CHARTLEGEND_BACKTRANS_DTC_SEQ"));
	private static final String DETAIL_LABEL_BACKDCR = new String(RJcGuide.text("Port_LUN/CHARTLEGEND_BACKTRANS_DTC_RND"));
	//--------------------------
	// Instance valiable
	//-------------------------
	// ユーティリティ詳細グラフデータ・クラス
	private RJHihPtLunDetailChartData DetailData = null;
	
	/**
	 * Receives the detail data and the detail flag after each chart build. Its m_UndoCheckEvent is
	 * held true while SetChartDrawButton changes the checkbox.
	 */
	private RJHihPortChartPanel m_chartPanel = null;

	/**
	 * Constructer
	 */
	public RJHihPtLunTableModel(RJHihDataSupplier sup,
								RJHihPortDetailComboBox detailCombo,
								JCheckBox detailCheck,
								RJHihPortChartAxisComboBox axisCombo,
								RJHihPortChartPanel chartPanel,
								int mode
								) {
		// The combos and the checkbox go to the parent. The chart methods below read its
		// DetailCheck and DetailCombo.
		super(sup, detailCombo, detailCheck, axisCombo);

		m_chartPanel = chartPanel;

		//---------------------------------------------------------------------------------
		// Common部定義
		defineTable(mode);

	}

	/**
	 * テーブル設定初期化
	 * (modelId 0 = IO表示, 1 = MB表示)
	 */
	public void defineTable(int mode) {
		// With auto-resize off, the fixed pixel widths given below are kept and do not shrink to
		// fit the viewport.
		setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		setHeaderMode( 1 );

		// 親クラスでの設定を行う。
		super.defineTable(mode);

		//
		// 追加列の設定
		//
		columnNames.addKey("COLOR");

		// 行ヘッダーの定義 ( ※定義後 ⇒ テーブルタイプの設定を行う )
		addRHColumnInfo("ELM",	RJcGuide.text("Port_LUN/COLUMN_LU_LUN_IO"), 60, new RJHihElement(), false, JLabel.CENTER);
		// The ELM column holds the element object itself. It is also registered as the search
		// column, so rows are keyed by element.
		setVisibleIcon("ELM", false);
		columnNames.setSearchKey("ELM"); 	// 検索カラムの設定

		// These column keys must match the keys written in addRow and updateTable and read in
		// getValueAt.
		addColumnInfo("CULDEV", 	RJcGuide.text("COMMON/LDEV")	    , 96, new String("")  , false, JLabel.CENTER);
		addColumnInfo("EMULATION",  RJcGuide.text("Port_LUN/COLUMN_LU_EMULATION_IO")  , 70, new String("")   , false, JLabel.CENTER);
		addColumnInfo("PATHS",      RJcGuide.text("Port_LUN/COLUMN_LU_PATHS_IO")      , 40, new Integer(0) , false, JLabel.CENTER);

		// Only the header texts differ between the two modes. The keys stay the same, so addRow
		// and updateTable just choose IO or MB getters for the same keys.
		if ( modelId == 0 ) {
			addColumnInfo("CURRENT"	 , RJcGuide.text("Port_LUN/COLUMN_LU_CURRENT_IO")  , 90, new Long(0), false, JLabel.RIGHT);
			addColumnInfo("AVE"	     , RJcGuide.text("Port_LUN/COLUMN_LU_AVE_IO")      , 80, new Long(0), false, JLabel.RIGHT);					
			addColumnInfo("MAX"	     , RJcGuide.text("Port_LUN/COLUMN_LU_MAX_IO")      , 80, new Long(0), false, JLabel.RIGHT);
		}
		else {
			addColumnInfo("CURRENT"	 , RJcGuide.text("Port_LUN/COLUMN_LU_CURRENT_MB")  , 90, new Long(0), false, JLabel.RIGHT);
			addColumnInfo("AVE"	     , RJcGuide.text("Port_LUN/COLUMN_LU_AVE_MB")      , 80, new Long(0), false, JLabel.RIGHT);					
			addColumnInfo("MAX"	     , RJcGuide.text("Port_LUN/COLUMN_LU_MAX_MB")      , 80, new Long(0), false, JLabel.RIGHT);
		}
		
		// The response time column is shared by both modes. getValueAt converts it for display.
		addColumnInfo("RESPONSE TIME"  , RJcGuide.text("Port_LUN/COLUMN_LU_RESPONSETIME_IO")  , 80, new Long(0), false, JLabel.RIGHT);

	}

	
	/**
	 * テーブルに項目追加
	 */
	public void addRow(RJcElement element) {

		//setElementでelementの重複チェックを行う
		RJaDataModelEntry elementTable = availEntry( super.setElement(element) );

		// Each put casts to RJHihPtLunElement, so passing any other RJcElement type throws
		// ClassCastException. setElement has already checked for duplicates.
		elementTable.put("COLOR", 	 	((RJHihPtLunElement) element).getAbnoCompo() 	 );
		elementTable.put("SEL", 		((RJHihPtLunElement) element).getSelection() 	 ); 
		elementTable.put("ELM",			element	   	                             		 );
		elementTable.put("CULDEV", 	 	((RJHihPtLunElement) element).getCULDEV() 	 );
		elementTable.put("EMULATION", 	((RJHihPtLunElement) element).getEType() 	 );
		elementTable.put("PATHS", 		((RJHihPtLunElement) element).getPathCount() 	 );
		// The rate columns store raw Long values. In MB mode they are converted only when read, in
		// getValueAt.
		if ( modelId == 0 ) {
			elementTable.put("CURRENT", 	((RJHihPtLunElement) element).getCurrentIO() 	 );
			elementTable.put("AVE", 	 	((RJHihPtLunElement) element).getAverageIO() 	 ); 
			elementTable.put("MAX", 		((RJHihPtLunElement) element).getMaximumIO() 	 );	
		}
		else {
			elementTable.put("CURRENT", 	((RJHihPtLunElement) element).getCurrentMB() 	 );
			elementTable.put("AVE", 	 	((RJHihPtLunElement) element).getAverageMB() 	 ); 
			elementTable.put("MAX", 		((RJHihPtLunElement) element).getMaximumMB() 	 );	
		}
		// Stored raw; getValueAt converts it with toSecValue when the cell is shown.
		elementTable.put("RESPONSE TIME", ((RJHihPtLunElement) element).getResponseTime() );
		
	}

	/**
	 * 指定された位置のセルを取得
	 * @param int row 行
	 * @param Object columnName カラム名（キー）
	 */
	public Object getValueAt(int row, Object columnName) {

		// 親クラスでの処理を優先する
		Object rtn = super.getValueAt(row, columnName);

		// レスポンスタイムの単位を変更する
		if (columnName.equals("RESPONSE TIME")) {
			// レスポンスタイムの単位処理
			Long msTime = (Long) ((RJaDataModelEntry)rows.get(row)).get("RESPONSE TIME");
			// If the stored value is null, the parent's result is returned unchanged.
			if (msTime != null) {
				rtn = RJcElement.toSecValue(msTime);
			}
		}
		
		// In MB mode the three rate columns are converted to MiB on each read. The stored Long
		// stays raw, so updateTable can overwrite it without converting it back.
		if (modelId == 1) {
			//単位変換
			if (columnName.equals("CURRENT")) {
				Long val = (Long) ((RJaDataModelEntry)rows.get(row)).get("CURRENT");
				// A null cell keeps the parent's value rather than failing in toMiBValue.
				if (val != null)
					rtn = RJHihElement.toMiBValue(val);
			}
			else if (columnName.equals("AVE")) {
				Long val = (Long) ((RJaDataModelEntry)rows.get(row)).get("AVE");
				if (val != null)
					rtn = RJHihElement.toMiBValue(val);
			}
			else if (columnName.equals("MAX")) {
				Long val = (Long) ((RJaDataModelEntry)rows.get(row)).get("MAX");
				if (val != null)
					rtn = RJHihElement.toMiBValue(val);
			}

		}
		
		return rtn;
	}
	
	/**
	 * チャート値一覧に値を追加
	 * @param	RJHihChartData	ChartData
	 */
	protected void addChartValues(RJHihChartData chartData, RJHihElement element) {

		// Without a monitoring time range, no series is added.
		if ( supplier.getMonitoringInfo().getMonitoringTime() != null ) {
			// This is the same three-part test SetChartData uses to choose detail mode.
			if ( DetailCheck.isEnabled() && DetailCheck.isSelected() && DetailCombo.isEnabled() ) {

				// The field is overwritten for each element charted, so the panel ends up with the
				// last element's detail data.
				DetailData = ((RJHihPtLunElement)element).getDetailChart();

				if ( DetailData != null ) {

					int nIndex = DetailCombo.getSelectedIndex();

					// With nothing selected (-1), no series is added, but setDetailData below
					// still runs.
					if ( nIndex != -1 ) {
						if ( modelId == 1 ) {
							// Example: in MB mode, combo index 0 becomes case 3 (read hit) and
							// index 2 becomes case 5 (back transfer). An MB index above 2 matches
							// no case.
							nIndex += 3;
						}
						switch( nIndex ) {
						case 0:
							chartData.addChartValues( DetailData.nIOSeq, null );
							chartData.addChartValues( DetailData.nIORnd, null );
							break;
						case 1:
							chartData.addChartValues( DetailData.nReadSeq, null );
							chartData.addChartValues( DetailData.nReadRnd, null );
							break;
						case 2:
							chartData.addChartValues( DetailData.nWriteSeq, null );
							chartData.addChartValues( DetailData.nWriteRnd, null );
							break;
						case 3:
							chartData.addChartValues( DetailData.nReadHitSeq, null );
							chartData.addChartValues( DetailData.nReadHitRnd, null );
							break;
						case 4:
							chartData.addChartValues( DetailData.nWriteHitSeq, null );
							chartData.addChartValues( DetailData.nWriteHitRnd, null );
							break;
						case 5:
							chartData.addChartValues( DetailData.nBackTransCtoD, null );
							chartData.addChartValues( DetailData.nBackTransDtoCSeq, null );
							chartData.addChartValues( DetailData.nBackTransDtoCRnd, null );
							// Back transfer is the only case with three series: cache to drive,
							// plus drive to cache split into sequential and random.
							break;
						}

					}

					//-------------------------------------
					// Pairデータ保存
					m_chartPanel.setDetailData( DetailData );
					
				}

			}
			else {
				// IO mode charts series 1 with a null second argument. MB mode charts series 2 and
				// passes 1.
				if ( modelId == 0 ) {
					chartData.addChartValues(((RJHihPtLunElement) element).getChart(1), null);
				}
				else {
					chartData.addChartValues(((RJHihPtLunElement) element).getChart(2), 1);
				}
			}
		}

	}

	/**
	 * Hideラベルにラベルを追加
	 * @param	RJHihChartData	ChartData
	 */
	private void addLabels(RJHihChartData chartData) {
		// Uses the same index and MB offset as addChartValues, so the labels come out in the same
		// order as the values added there.
		int nIndex = DetailCombo.getSelectedIndex();

		if ( nIndex != -1 ) {
			if ( modelId == 1 ) {
				nIndex += 3;
			}
			switch( nIndex ) {
			case 0:
				chartData.addLabel( DETAIL_LABEL_IOSEQ );
				chartData.addLabel( DETAIL_LABEL_IORND );
				break;
			case 1:
				chartData.addLabel( DETAIL_LABEL_READSEQ );
				chartData.addLabel( DETAIL_LABEL_READRND );
				break;
			case 2:
				chartData.addLabel( DETAIL_LABEL_WRITESEQ );
				chartData.addLabel( DETAIL_LABEL_WRITERND );
				break;
			case 3:
				chartData.addLabel( DETAIL_LABEL_READHITSEQ );
				chartData.addLabel( DETAIL_LABEL_READHITRND );
				break;
			case 4:
				chartData.addLabel( DETAIL_LABEL_WRITEHITSEQ );
				chartData.addLabel( DETAIL_LABEL_WRITEHITRND );
				break;
			case 5:
				chartData.addLabel( DETAIL_LABEL_BACKCTD );
				chartData.addLabel( DETAIL_LABEL_BACKDCS );
				chartData.addLabel( DETAIL_LABEL_BACKDCR );
				break;
			}
		}

	}

	//-----------------------------------------------------------------------------
	/**
	 * グラフ表示ボタンが押下された場合アクティブ
	 * @param	RJHihChartData	ChartData
	 */
	public void SetChartDrawButton( RJHihChartData chartData, ArrayList index ) {

		// The flag stays true while the checkbox and combo are changed and the chart is rebuilt,
		// and is cleared at the end.
		m_chartPanel.m_UndoCheckEvent = true;

		// リアルタイムで無い場合には、詳細チェックボックスを無効にする
		if ( !m_bRealTimeEvent ) {
			// Outside realtime, detail mode is turned off before SetChartData runs, so bDetailFlg
			// is false there and per-LUN series are drawn.
			DetailCheck.setSelected ( false );
			DetailCheck.setEnabled ( false );			
			DetailCombo.setEnabled ( false );			
		}
		
		SetChartData( chartData , index );

		// The checkbox is re-enabled only when exactly one LUN is selected. The combo's enabled
		// state is left as it was.
		if ( index.size() == 1 ) {
			DetailCheck.setEnabled( true );
		}
		
		m_chartPanel.m_UndoCheckEvent = false;

	}

	/**
	 * Builds the chart from the given list of selected RJHihPtLunElement rows, then records on the
	 * panel whether detail mode was used.
	 */
	public void SetChartData( RJHihChartData chartData, ArrayList index ) {
		RJHihTimePair pairMOB = supplier.getMonitoringInfo().getMonitoringTime();

		int nPortId = 0;
		int nHostGroupId = 0;
		// One slot per selected element. An empty list gives an empty array, leaves the port and
		// host group IDs at 0, and no series is added.
		int[] aLun = new int[ index.size() ];
		int	dx = 0;

		Iterator it = index.iterator();
		while( it.hasNext() ) {
			RJHihPtLunElement ell = (RJHihPtLunElement) it.next();
			aLun[ dx ] = ell.nLUN;
			// The port and host group are taken from the last element in the list. The query in
			// getChart uses that single pair for every LUN.
			nPortId = ell.nPortID;
			nHostGroupId = ell.nHostID;
			dx ++;
		}

		//-----------------------------------
		// LUN単位の圧縮データからグラフを描画
		//-----------------------------------
		boolean	bDetailFlg = false;
		// Detail mode needs the checkbox enabled and selected and the combo enabled.
		if ( DetailCheck.isEnabled() && DetailCheck.isSelected() && DetailCombo.isEnabled() ) {
			bDetailFlg = true;
		}
		getChart( chartData, aLun, nPortId, nHostGroupId, pairMOB, bDetailFlg );

		// 詳細チェックを保存
		m_chartPanel.SetDetailFlg( bDetailFlg );

	}
	//-----------------------------------------------------------------------------

	/**
	 * 指定されたLUNのための圧縮データからチャートデータに値を追加します。
	 * @param nPortId int ポートＩＤ
	 */
	private void getChart( RJHihChartData chartData, int[] aLun, 
						   int nPortId, int nHostGroupId, RJHihTimePair pairMOB, boolean bDetailFlg ){

		// Queries one LU record per requested LUN and appends its series to chartData. Detail mode
		// adds the combo-selected series and labels; otherwise it adds one labelled series per
		// LUN.
		supplier.putLog("[Monitor]",
						"[Port]",
						"RJHihPtLunTableModel.getChartLUN Start");

		// 受信データ
		MonitorInfoCollection minCol = null;

		// With no monitoring range, no query is made and only the start and end log lines are
		// written.
		if (pairMOB != null) {
			// 利用率情報クラス取得
			ArgLUAbility arg = new ArgLUAbility(1,
												pairMOB.getFromTime(),
												pairMOB.getToTime());

			// クエリーを実行するLUを格納
			for (int i = 0; i < aLun.length; i++) {
				// All LUNs go into one request, so a single supplier call returns the records for
				// the whole selection.
				arg.addLU(nPortId, nHostGroupId, aLun[i]);
			}
			// クエリーを実行
			minCol = (MonitorInfoCollection) supplier.getMonitorInfo(arg);
		}

		if ( minCol != null ) {
			LDEVMonitorLUAbility mon;
			int index;

			for (int i = 0; i < aLun.length; i++) {
				Object obj1  = null;
				Object obj2  = null;

				// A probe holding only the port, host group and LUN. It is used as the search key
				// for indexOf in the result collection.
				mon = new LDEVMonitorLUAbility();
				mon.setLU (nPortId, nHostGroupId, aLun[i]);

				Object obj = null;

				// 検索キーに一致する要素の位置を取得
				index = minCol.indexOf( mon );

				// 一致した場合は利用率の取得、セット
				if (index != -1) {
					mon = (LDEVMonitorLUAbility) minCol.get(index);

					// In detail mode each matched LUN adds its own labelled series group. The
					// panel keeps only the last LUN's detail data.
					if ( bDetailFlg ) {

						RJHihPtLunDetailChartData detail = new RJHihPtLunDetailChartData();

						detail.nIOSeq = mon.getIORateSeq();
						detail.nIORnd = mon.getIORateRnd();
						detail.nReadSeq = mon.getReadSeq();
						detail.nReadRnd = mon.getReadRnd();
						detail.nWriteSeq = mon.getWriteSeq();
						detail.nWriteRnd = mon.getWriteRnd();
						detail.nReadHitSeq = mon.getReadHitSeq();
						detail.nReadHitRnd = mon.getReadHitRnd();
						detail.nWriteHitSeq = mon.getWriteHitSeq();
						detail.nWriteHitRnd = mon.getWriteHitRnd();
						detail.nBackTransCtoD = mon.getBackTransCtoD();
						detail.nBackTransDtoCSeq = mon.getBackTransDtoCSeq();
						detail.nBackTransDtoCRnd = mon.getBackTransDtoCRnd();

						// 詳細グラフ
						addDetailChartValue( chartData, detail );
						m_chartPanel.setDetailData( detail );

					}
					else {

						// The label is added before the values so the two pair up. The text comes
						// from supplier.toHexString of the LUN with width 4.
						chartData.addLabel(supplier.toHexString(aLun[i],4));

						if (modelId == 0) {
							// Same split as the table columns: IO per second with a null second
							// argument, or transfer rate with 1.
							chartData.addChartValues(mon.getIOPerSec(), null);
						}
						else {
							chartData.addChartValues(mon.getTransRate(), 1);
						}
					}
				}
				else {
					// An unmatched LUN is only logged and skipped, so the chart can hold fewer
					// series than LUNs selected.
					supplier.putLog("[Monitor]",
									"[Port]",
									"RJHihPtLunTableModel.getChart:"
									+ "Matched Error Port ID = " + mon.getPortID());
				}
			}
		}

		supplier.putLog("[Monitor]",
						"[Port]",
						"RJHihPtLunTableModel.getChart End");
	}

	/**
	 * 詳細コンボの選択に応じて詳細チャートのラベルと値を追加します。
	 * @param detail RJHihPtLunDetailChartData 詳細グラフデータ
	 */
	private void addDetailChartValue( RJHihChartData chartData, RJHihPtLunDetailChartData detail ){

		// Adds each label immediately before its series. Unlike addChartValues, the labels and
		// values for one case stay interleaved.
		int nIndex = DetailCombo.getSelectedIndex();

		if ( nIndex != -1 ) {
			if ( modelId == 1 ) {
				// The same MB offset as in addChartValues: in MB mode, combo indexes 0 to 2 map to
				// cases 3 to 5.
				nIndex += 3;
			}
			switch( nIndex ) {
			case 0:
				chartData.addLabel(DETAIL_LABEL_IOSEQ);
				chartData.addChartValues( detail.nIOSeq, null );
				chartData.addLabel(DETAIL_LABEL_IORND);
				chartData.addChartValues( detail.nIORnd, null );
				break;
			case 1:
				chartData.addLabel(DETAIL_LABEL_READSEQ);
				chartData.addChartValues( detail.nReadSeq, null );
				chartData.addLabel(DETAIL_LABEL_READRND);
				chartData.addChartValues( detail.nReadRnd, null );
				break;
			case 2:
				chartData.addLabel(DETAIL_LABEL_WRITESEQ);
				chartData.addChartValues( detail.nWriteSeq, null );
				chartData.addLabel(DETAIL_LABEL_WRITERND);
				chartData.addChartValues( detail.nWriteRnd, null );
				break;
			case 3:
				chartData.addLabel(DETAIL_LABEL_READHITSEQ);
				chartData.addChartValues( detail.nReadHitSeq, null );
				chartData.addLabel(DETAIL_LABEL_READHITRND);
				chartData.addChartValues( detail.nReadHitRnd, null );
				break;
			case 4:
				chartData.addLabel(DETAIL_LABEL_WRITEHITSEQ);
				chartData.addChartValues( detail.nWriteHitSeq, null );
				chartData.addLabel(DETAIL_LABEL_WRITEHITRND);
				chartData.addChartValues( detail.nWriteHitRnd, null );
				break;
			case 5:
				chartData.addLabel(DETAIL_LABEL_BACKCTD);
				chartData.addChartValues( detail.nBackTransCtoD, null );
				chartData.addLabel(DETAIL_LABEL_BACKDCS);
				chartData.addChartValues( detail.nBackTransDtoCSeq, null );
				chartData.addLabel(DETAIL_LABEL_BACKDCR);
				chartData.addChartValues( detail.nBackTransDtoCRnd, null );
				break;
			}
		}

	}

	/**
	 * RJHihTableのデータを更新する
	 * @param arg RJHihElement (RJHihPtLunFolderElement)
	 */
	public void updateTable(RJHihElement arg) {

		// Refreshes every row from two queries: the monitoring range feeds the average, maximum
		// and response time, and the realtime range feeds the current value.
		supplier.putLog("[Monitor]",
					 "[Port]",
					 "RJHihPtLunTableModel.updateTable start");

		// Either range may be null. That query is then skipped, and the matching collect method
		// receives null for every row.
		RJHihTimePair	timePairMOB = supplier.getMonitoringInfo().getMonitoringTime();           // メンテナンス情報用
		RJHihTimePair	timePairREALTIME = supplier.getMonitoringInfo().getMonitoringCurrentTime();  // リアルタイム情報用
		// The port and host group come from the folder element passed in, so arg must be an
		// RJHihPtLunFolderElement.
		short sPort		   = ((RJHihPtLunFolderElement) arg).portInfo.getSPort();
		short sHostgroupID = ((RJHihPtLunFolderElement) arg).HostGroup.getSHostgroupID();

		MonitorInfoCollection minColMOB = null;   // 受信データ(保守用)
		MonitorInfoCollection minColREALTIME = null;   // 受信データ(リアルタイム情報用)

		//
		// ＜メンテナンス情報から取得＞
		//
		if ( timePairMOB != null ) {

			// 利用率情報クラス取得
			ArgLUAbility arg1 = new ArgLUAbility( 2,
												  timePairMOB.getFromTime(),
												  timePairMOB.getToTime() );

			// クエリーを実行するLUを格納
			Enumeration enu = this.elements();

			RJaDataModelEntry entry;
			// Collects the LUN of every row currently in the table into one request.
			while (enu.hasMoreElements()) {
				entry = (RJaDataModelEntry) enu.nextElement();
				RJHihPtLunElement	element = (RJHihPtLunElement) entry.get("ELM");

				// LUの追加
				arg1.addLU (sPort, sHostgroupID, element.nLUN);
			}

			// クエリーを実行
			minColMOB = (MonitorInfoCollection) supplier.getMonitorInfo(arg1); // 受信データ
		}

		//
		// ＜リアルタイムから取得＞
		//
		if ( timePairREALTIME != null ) {

			// 利用率情報クラス取得
			ArgLUAbility arg1 = new ArgLUAbility( 2,
												  timePairREALTIME.getFromTime(),
												  timePairREALTIME.getToTime() );

			// クエリーを実行するLUを格納
			Enumeration enu = this.elements();

			RJaDataModelEntry entry;
			// Same LUN collection as above, but over the realtime range.
			while (enu.hasMoreElements()) {
				entry = (RJaDataModelEntry) enu.nextElement();
				RJHihPtLunElement	element = (RJHihPtLunElement) entry.get("ELM");

				// LUの追加
				arg1.addLU (sPort, sHostgroupID, element.nLUN);
			}

			// クエリーを実行
			minColREALTIME = (MonitorInfoCollection) supplier.getMonitorInfo(arg1); // 受信データ
		}

		// エントリーを取得
		Enumeration enu = this.elements();

		RJaDataModelEntry entry;
		while (enu.hasMoreElements()) {

			// Both are reset for each row, so a LUN missing from a result passes null to the
			// collect methods instead of the previous row's record.
			LDEVMonitorLUAbility mon = null;                // データパック単位の統計情報
			LDEVMonitorLUAbility monItem = null;            // 最大値・平均値用

			entry = (RJaDataModelEntry) enu.nextElement();
			RJHihPtLunElement	element = (RJHihPtLunElement) entry.get("ELM");

			//
			//	＜メンテナンス情報＞
			//
			if ( minColMOB != null ) {
				// モニター結果を取得
				LDEVMonitorLUAbility temp = new LDEVMonitorLUAbility();
				temp.setLU (sPort, sHostgroupID, element.nLUN);
				// Matches by port, host group and LUN using the same kind of probe as getChart.
				int nIndex = minColMOB.indexOf ( temp );
				if ( nIndex != -1 ) {
					monItem = (LDEVMonitorLUAbility) minColMOB.get(nIndex); 		// 最大値・平均値用
				}
				else {
					supplier.putLog("[Monitor]",
								 "[Port]",
								 "RJHihPtLunTableModel.updateTable port ="
								 + temp.getPortID() + ":" + "element=" + element);
				}
			}

			// 各LUNの利用率を合成してTableを更新
			element.collectUseRate(monItem);

			// Only AVE, MAX and RESPONSE TIME are updated from the monitoring data; CURRENT is set
			// after the realtime lookup.
			if (modelId == 0) {
				entry.put("AVE", element.getAverageIO());
				entry.put("MAX", element.getMaximumIO());
			}
			else {
				entry.put("AVE", element.getAverageMB());
				entry.put("MAX", element.getMaximumMB());
			}
			entry.put("RESPONSE TIME", element.getResponseTime());

			//
			//	＜リアルタイム情報＞
			//
			if ( minColREALTIME != null ) {
				// モニター結果を取得
				LDEVMonitorLUAbility temp = new LDEVMonitorLUAbility();
				// Same lookup as above, against the realtime result.
				temp.setLU (sPort, sHostgroupID, element.nLUN);
				int nIndex = minColREALTIME.indexOf ( temp );
				if ( nIndex != -1 ) {
					mon = (LDEVMonitorLUAbility) minColREALTIME.get(nIndex); 		// 現在値用
				}
				else {
					supplier.putLog("[Monitor]",
								 "[Port]",
								 "RJHihPtLunTableModel.updateTable port ="
								 + temp.getPortID() + ":" + "element=" + element);
				}
			}

			// 各LUNのMonitorDataパックを合成してTableを更新
			element.collectCurrentUseRate(mon);

			// CURRENT is written raw here. In MB mode getValueAt converts it to MiB.
			if (modelId == 0) {
				entry.put( "CURRENT", element.getCurrentIO() );
			}
			else {
				entry.put( "CURRENT", element.getCurrentMB() );
			}

		}

		// 再表示
		refresh();

		// The end log is written even when both queries were skipped.
		supplier.putLog("[Monitor]",
					 "[Port]",
					 "RJHihPtLunTableModel.updateTable end");

	}

}
