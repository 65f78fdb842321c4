/*
 * Table model for the external path group list. It defines the columns, fills one row per group
 * element, formats transfer and CLPR values for display, and builds response and transfer charts
 * for the charted rows. Chart data comes from one request whose slots addArgument fills with each
 * group's FB4 and PG. Each result feeds two series stored under separate keys. Row-selection
 * changes and table completion both call enableComponents, which enables the item and axis combo
 * boxes only when the range kind is 0, a period is set, and at least one row is selected or
 * charted.
 */
package lanvivan.client.monitor.performance.physical;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;

import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.monitor.com.RJHihChartData;
import lanvivan.client.monitor.com.RJHihChartDataCollection;
import lanvivan.client.monitor.com.RJHihChartPanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihElement;
import lanvivan.client.monitor.com.RJHihMonitoringInfo;
import lanvivan.client.monitor.com.RJHihTablePanel;
import lanvivan.client.monitor.com.RJHihTimePair;
import lanvivan.client.monitor.performance.RJHihPerfChartPanel;
import lanvivan.client.monitor.performance.RJHihPerfTablePanel;
import lanvivan.serverux.arg.monitor.HIHsmPhysicalExdPGUseRateArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmPhysicalExdPGUseRate;
import lanvivan.serverux.data.MonitorInfoCollection;

/**
 * <p>Description: 物理リソースの外部パスグループエレメント用テーブルモデル</p>
 */
public class RJHihPhExGTableModel extends RJHihPhysicalTableModel
{
	/**
	 * コンストラクタ
	 * @param supplier リソース依存情報取得クラス
	 */
	public RJHihPhExGTableModel( RJHihDataSupplier supplier )
	{
		super( supplier );
	}

	/**
	 * テーブルの列構成を定義する。
	 */
	protected void defineTable()
	{
		// テーブルのリサイズモード変更
		setAutoResizeMode( JTable.AUTO_RESIZE_OFF );

		// ヘッダー表示モードの設定
		setHeaderMode( 2 );

		// 選択状態項目を追加、「名前」までの表を作成
		super.defineTable();

		// COLOR and CLPRN are registered with addKey only, so rows can carry them without column
		// info; CLPRN supplies the name that getValueAt joins to CLPR#.
		columnNames.addKey("COLOR");

		addRHColumnInfo("ELM",RJcGuide.text("PerformanceManagement/ExgListExgLbl"),
				100,new RJHihElement(),false,0);
		setVisibleIcon("ELM", false);
		columnNames.setSearchKey("ELM");
		addColumnInfo("RESPONSE",RJcGuide.text("PerformanceManagement/ExgListResponse"),
				120,new Long(0L) ,false,4);
		addColumnInfo("TRANS",RJcGuide.text("PerformanceManagement/ExgListTrans"),
				100,new Long(0L),false,4);
		addColumnInfo("CLPR#",RJcGuide.text("PerformanceManagement/ExgListClprNoLbl"),
				80,new Integer(0),false,0);
		columnNames.addKey("CLPRN");
	}

	/**
	 * モデルを初期化します。
	 */
	public void initModel( RJHihChartPanel chart )
	{
		// チャートコンポーネントを調整
		((RJHihPhChartPanel)chart).adjustComponent( 1 );
	}

	/**
	 * 外部パスグループ使用率エレメントの情報を追加します。
     * @param element 追加するエレメント
	 */
	public void addRow( RJcElement element )
	{
		// 行データの１列目を作成
		RJaDataModelEntry aryList = availEntry( super.setElement( element ) );

		// すでに作成済みのエレメントに行データを追加する
		aryList.put("COLOR",((RJHihPhExGElement)element).getAbnoCompo());
		// Getter results are stored as they are, so a group whose collectUseRate saw no data has
		// null RESPONSE and TRANS.
		aryList.put("SEL",((RJHihPhExGElement)element).getSelection());
		aryList.put("ELM",element);
		aryList.put("RESPONSE",((RJHihPhExGElement)element).getResponse());
		aryList.put("TRANS",((RJHihPhExGElement)element).getTrans());
		aryList.put("CLPR#",((RJHihPhExGElement)element).getClprNo());
		aryList.put("CLPRN",((RJHihPhExGElement)element).getClprName());
	}

	/**
	 * 指定されたカラム、行番号のデータを返します。
	 * @param row			行番号
	 * @param columnKey		カラムキー
	 * @return				データ
	 */
	public Object getValueAt( int row, Object columnKey )
	{
		Object value = super.getValueAt( row, columnKey );
		// TRANS is read from the raw entry as a Long and shown as a MiB string; a null Long leaves
		// the superclass value in place.
		if (columnKey.equals("TRANS"))
		{
			Long valueLong
				= (Long)(( (RJaDataModelEntry)rows.get( row ) ).get( columnKey ));
			if ( valueLong != null )
			{
				value = new String( RJHihElement.toMiBValue(valueLong.longValue()) );
			}
		}
		else if ( columnKey.equals( "CLPR#" ) )
		{
			RJaDataModelEntry entry = (RJaDataModelEntry)rows.get(row);
			// CLPR# is displayed as its number combined with the CLPRN name from the same row
			// entry.
			value = RJHihElement.toClprString(
					(Integer)entry.get("CLPR#"),
					(String)entry.get("CLPRN"));
		}
		return value;
	}

	/**
	 * チャート用のデータを保持するクラスにデータを収集します。<br>
	 * 選択されている外部パスグループの応答時間と転送量をチャートに表示します。
	 * @param cData			チャート用のデータを保持するクラス
	 */
	public void collectChartData( RJHihChartDataCollection cData )
	{
		// チャート描画の期間
		RJHihTimePair cTerm = supplier.getMonitoringInfo().getMonitoringTime(); 

		// 選択されている行数を取得します。
		int count = getChartCount();

		// 期間があり、選択されている行数が１行以上のとき
		if (( cTerm != null ) && ( count > 0 ))
		{ 
			// チャートで表示する項目数だけ確保
			HIHsmPhysicalExdPGUseRateArgInfo arg
				= new HIHsmPhysicalExdPGUseRateArgInfo( 1,
						cTerm.getFromTime(),cTerm.getToTime(),count );
			
			// response serves only as the target of setArgument; its labels are then copied to
			// both real series, and it is never stored in cData.
			RJHihChartData response = new RJHihChartData();
			setArgument(arg,response);
			
            // 外部パスグループ使用率を取得
			MonitorInfoCollection monitorInfo
				= (MonitorInfoCollection)supplier.getMonitorInfo( arg );
			
			// チャートデータを追加
			RJHihChartData rData = new RJHihChartData();
			// Both series use the current monitoring time as their draw term.
			rData.setDrawTerm(supplier.getMonitoringInfo().getMonitoringTime());
            // チャートの項目名をRESPONSEからコピー
			rData.setLabels( response.getLabels() );
			RJHihChartData tData = new RJHihChartData();
			tData.setDrawTerm(supplier.getMonitoringInfo().getMonitoringTime());
			tData.setLabels( response.getLabels() );
			// Each result adds its response time to one series and its transfer amount, with the
			// extra argument 1, to the other, so both series end with the same number of points.
			for ( int cnt = 0 ; cnt < monitorInfo.size() ; cnt++ )
			{
				// モニタ情報の表示データをセット
				HIHsmPhysicalExdPGUseRate inf
					= (HIHsmPhysicalExdPGUseRate)monitorInfo.get( cnt );

				// 値を追加
				rData.addChartValues( inf.getResponseTime() );
				tData.addChartValues( inf.getTransmit(), 1 );
			}

			// チャードデータの追加作業、完了
			rData.completeChartValues();
			tData.completeChartValues();

			// The two series are stored under their combo item keys; with no period or no charted
			// rows, cData is left unchanged.
			cData.put("PerformanceManagement/DetailComboItemResponse", rData );
			cData.put("PerformanceManagement/DetailComboItemTrans", tData );
		}
	}

	/**
	 * 各エレメントの取得情報から、データ収集時の引数を取得します<br>
	 * @param arg			引数データ
     * @param element		外部パスグループエレメント
	 * @param order			Value順番号
	 */
	protected void addArgument( MonArg arg, RJcElement element, int order )
	{
		// Slot order receives this group's FB4 and PG, matching what the folder element sends for
		// its page.
		RJHihPhExGElement clpElement = (RJHihPhExGElement)element;
		((HIHsmPhysicalExdPGUseRateArgInfo)arg).setAllParam(
				order, clpElement.getFB4(), clpElement.getPG());
	}

	/**
	 * リストの選択状態が変更時されたことを通知を受け、
	 * 項目コンボボックス及び軸コンボボックスの
	 * コンポーネントの有効・無効を設定します。<br>
   * @param event テーブルの選択状態の変更通知イベント
	 */
	public void valueChanged( ListSelectionEvent event )
	{
		enableComponents();
	}

	/**
	 * テーブル上のデータの更新が完了されたことを通知を受け、
	 * 項目コンボボックス及び軸コンボボックスの
	 * コンポーネントの有効・無効を設定します。
	 */
	public void completedTable()
	{
		super.completedTable();
		// enableComponents runs after super.completedTable has finished.
		enableComponents();
	}

	/**
	 * コンポーネントの有効・無効を設定します。
	 */
	private void enableComponents()
	{
		// Both combo boxes are looked up by key on the manager, which is cast to RJHihTablePanel.
		JComboBox cBox = (JComboBox)
		((RJHihTablePanel)manager).getComponent( "PerformanceManagement/DetailComboBox"); 

		JComboBox aBox = (JComboBox)
		((RJHihTablePanel)manager).getComponent( "PerformanceManagement/AxisYComboBox"); 

		// 項目コンボボックスの有効・無効を設定
		cBox.setEnabled( false );

		// 軸コンボボックスの有効・無効を設定
		aBox.setEnabled( false );

		// 期間を取得
		RJHihMonitoringInfo infomation = supplier.getMonitoringInfo();
		RJHihTimePair term = infomation.getMonitoringTime();

		// Both boxes are disabled first, so any path that skips the block below leaves them off.
		boolean enabled = false;

		// Only with range kind 0 and a period is the chart told the selected row count, and only
		// then may the boxes be enabled.
		if (( infomation.getRangeKind() == 0 ) &&
			( term != null ))
		{
			int chartCount = getChartCount();
			int[] selectedRows = getSelectedRows();

			// 選択状態を通知
			RJHihPerfChartPanel chart
				= (RJHihPerfChartPanel) ((RJHihPerfTablePanel)manager).getChart();
			chart.setSelectedRowCount( selectedRows.length );

			// One selected row or one charted row is enough; for example, no selection but 2
			// charted rows still enables both boxes.
			if ( selectedRows.length > 0 || chartCount > 0 )
			{
				enabled = true;
			}

			// 項目コンボボックスの有効・無効を設定
			cBox.setEnabled( enabled );

			// 軸コンボボックスの有効・無効を設定
			aBox.setEnabled( enabled );
		}
	}
	
	/**
	 * チャートを描画するか否かを返す。
	 * @param flag テーブルで選択されている行か否か（true:選択されている/false:されていない）
	 * @return 描画する場合true
	 */
	public boolean isDraw( boolean flag )
	{

		// Range kind 1 always suppresses drawing; any other kind returns the caller's flag
		// unchanged.
		if( supplier.getMonitoringInfo().getRangeKind() == 1)
			flag = false;

		return flag;
	}
}
