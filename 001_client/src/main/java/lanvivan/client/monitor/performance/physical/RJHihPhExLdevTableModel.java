/*
 * Defines and fills the extended LDEV list table on the physical screen, and gathers the data for
 * its response-time and transfer charts. defineTable registers the column keys, addRow copies each
 * element's figures into a row entry under those keys, and getValueAt reformats the transfer and
 * CLPR cells when they are read. collectChartData asks the supplier for per-term figures over the
 * monitoring time and stores two chart series. enableComponents runs after the table is built and
 * on every selection change, and decides whether the detail and Y-axis combo boxes can be used.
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
import lanvivan.serverux.arg.monitor.HIHsmPhysicalExdLDEVUseRateArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.HIHsmPhysicalExdLDEVUseRate;
import lanvivan.serverux.data.MonitorInfoCollection;

/**
 * 物理情報画面／拡張 LDEV 情報一覧用テーブルモデル
 */
public class RJHihPhExLdevTableModel extends RJHihPhysicalTableModel {
    
    /**
     * コンストラクタ
     */
    public RJHihPhExLdevTableModel( RJHihDataSupplier supplier ) {
        super( supplier );
    }

    /**
     * テーブルを定義する
     */
    protected void defineTable() {
        // テーブルの基本情報を登録
        this.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );

        this.setHeaderMode( 2 );
        
        // 親クラスを実行
        super.defineTable();
        
        // アイコン列を登録
        this.columnNames.addKey( "COLOR" );

        // 業務用カラム部分を登録
        this.addRHColumnInfo( "ELM", RJcGuide.text( "PerformanceManagement/ExLdevListExLdevLbl" ), 96, new RJHihElement(), false, 0 );
        // ELM holds the element itself; its icon is hidden and it becomes the column used for
        // searching.
        this.setVisibleIcon( "ELM", false );
        this.columnNames.setSearchKey( "ELM" );

        this.addColumnInfo( "ETYPE", RJcGuide.text( "PerformanceManagement/ExLdevListEmulationLbl" ), 70, new String( "" ), false, 0 );
        this.addColumnInfo( "RESPONSE", RJcGuide.text( "PerformanceManagement/ExLdevListResponse" ), 120, new Long( 0 ), false, 4 );
        this.addColumnInfo( "TRANS", RJcGuide.text( "PerformanceManagement/ExLdevListTrans" ), 100, new Long( 0 ), false, 4 );
        this.addColumnInfo( "CLPR#", RJcGuide.text( "PerformanceManagement/ExLdevListClprNoLbl" ), 80, new Integer( 0 ), false, 0 );
        // CLPRN is registered only as a key with no column info; getValueAt reads it to build the
        // CLPR# cell text.
        this.columnNames.addKey( "CLPRN" );
    }
    
    /**
     * 表示データを初期化する
     */
    public void initModel( RJHihChartPanel chart ) {
        ( ( RJHihPhChartPanel )chart ).adjustComponent( 1 );
    }
    /**
     * LDEV 情報一覧 1 行分のデータをモデルに追加登録する
     */
    public void addRow( RJcElement info ) {
        // Every element passed here must be an RJHihPhExLdevElement, because each value below is
        // read through that cast.
        RJaDataModelEntry data = super.availEntry( super.setElement( info ) );
        data.put( "COLOR", ( ( RJHihPhExLdevElement )info ).getAbnoCompo() );
        data.put( "SEL", ( ( RJHihPhExLdevElement )info ).getSelection() );
        data.put( "ELM", info );
        data.put( "ETYPE", ( ( RJHihPhExLdevElement )info ).getEmulationType() );
        data.put( "RESPONSE", ( ( RJHihPhExLdevElement )info ).getResponse() );
        data.put( "TRANS", ( ( RJHihPhExLdevElement )info ).getTrans() );
        data.put( "CLPR#", ( ( RJHihPhExLdevElement )info ).getClprNo() );
        data.put( "CLPRN", ( ( RJHihPhExLdevElement )info ).getClprName() );
    }

    /**
     * 指定セルの値を返す
     */
    public Object getValueAt( int rowIndex, Object columnKey ) {
        // The parent's value is the default; only TRANS and CLPR# are replaced below.
        Object value = super.getValueAt( rowIndex, columnKey );
        
        if ( columnKey.equals( "TRANS" ) ) {
            Long val = (Long)( ( RJaDataModelEntry )this.rows.get( rowIndex ) ).get( columnKey );
            
            // A null transfer amount, as left by collectUseRate when it got no collection, keeps
            // the parent's value; otherwise the stored Long becomes text through toMiBValue.
            if ( val != null ) {
                value = new String( RJHihElement.toMiBValue( val.longValue() ) );
            }
        }
        else if ( columnKey.equals( "CLPR#" ) ) {
            RJaDataModelEntry data = ( RJaDataModelEntry )this.rows.get( rowIndex );
            // The CLPR number and the name stored under CLPRN are joined into one cell text by
            // toClprString.
            value = RJHihElement.toClprString( ( Integer )data.get( columnKey ), ( String )data.get( "CLPRN" ) );
        }
        
        return value;
    }
    
    /**
     * 図表表示を行うための情報を収集する
     * 
     * @param data 収集したデータを格納するためのコレクション
     */
    public void collectChartData( RJHihChartDataCollection data ) {
        RJHihTimePair timePair = this.supplier.getMonitoringInfo().getMonitoringTime();
        int chartCount = this.getChartCount();

        // Without a monitoring time, or with no chart selected, nothing is collected and data is
        // left unchanged.
        if ( timePair == null || chartCount <= 0 ) {
            return;
        }
        
        // The argument spans the monitoring time's from and to values and is sized by chartCount;
        // setArgument then fills it and labelInfo, whose labels both series reuse.
        HIHsmPhysicalExdLDEVUseRateArgInfo information = new HIHsmPhysicalExdLDEVUseRateArgInfo( 
                                 1, timePair.getFromTime(), timePair.getToTime(), chartCount );
        RJHihChartData labelInfo = new RJHihChartData(); 
        
        this.setArgument( information, labelInfo );
        MonitorInfoCollection infoCollect = (MonitorInfoCollection)this.supplier.getMonitorInfo( information );

        // 図表の表示期間を範囲設定
        RJHihChartData responseChartValues = new RJHihChartData();
        responseChartValues.setDrawTerm( this.supplier.getMonitoringInfo().getMonitoringTime() );
        responseChartValues.setLabels( labelInfo.getLabels() );

        // 図表の表示期間を範囲設定
        RJHihChartData transChartValues = new RJHihChartData();
        transChartValues.setDrawTerm( this.supplier.getMonitoringInfo().getMonitoringTime() );
        transChartValues.setLabels( labelInfo.getLabels() );

        // Each collection entry is one term. Its response time goes into one series and its
        // transfer amount, with the extra argument 1, into the other, so both series get the same
        // number of points in the same order.
        for ( int term = 0; term < infoCollect.size(); term++ ) {
            HIHsmPhysicalExdLDEVUseRate info = (HIHsmPhysicalExdLDEVUseRate)infoCollect.get( term );
            // 図表の値を投入
            responseChartValues.addChartValues( info.getResponseTime() );
            transChartValues.addChartValues( info.getTransmit(), 1 );
        }

        // 図表の値を設定する
        responseChartValues.completeChartValues();
        transChartValues.completeChartValues();

        // Both series are stored under guide-text keys, one for response and one for transfer.
        data.put( "PerformanceManagement/DetailComboItemResponse", responseChartValues );
        data.put( "PerformanceManagement/DetailComboItemTrans", transChartValues );
    }

    /**
     * 収集パラメタ自身の情報にパラメタ付加を行う
     */
    protected void addArgument( MonArg arg, RJcElement element , int times ) {
        // Fills the argument for one element: times plus that element's LDKC, CU and LDEV. The
        // argument must be an HIHsmPhysicalExdLDEVUseRateArgInfo.
        RJHihPhExLdevElement info = ( RJHihPhExLdevElement )element;
        ( ( HIHsmPhysicalExdLDEVUseRateArgInfo )arg ).setAllParam( times
                                                          , info.getLDKC()
                                                          , info.getCU()
                                                          , info.getLDEV()
                                                          );
    }

    /**
     * 選択状態が変更されたときの処理
     */
    public void valueChanged( ListSelectionEvent e ) {
        // Each selection change re-evaluates whether the combo boxes can be used.
        this.enableComponents();
    }

    /**
     * テーブル構築終了時のデータ補完
     */
    public void completedTable() {
        // The combo box state is re-evaluated once the parent has finished building the table.
        super.completedTable();
        
        this.enableComponents();
    }

    /**
     * コンポーネントの有効化／無効化を設定する
     */
    private void enableComponents() {
        // コンボボックスを取得
        JComboBox detailDisp = ( JComboBox )( ( RJHihTablePanel )this.manager ).getComponent( "PerformanceManagement/DetailComboBox" );
        JComboBox chartSizeDisp = ( JComboBox )( ( RJHihTablePanel )this.manager ).getComponent( "PerformanceManagement/AxisYComboBox" );

        // Both combo boxes start out disabled, so every early return below leaves them off.
        detailDisp.setEnabled( false );
        chartSizeDisp.setEnabled( false );

        RJHihMonitoringInfo information = this.supplier.getMonitoringInfo();
        RJHihTimePair timePair = information.getMonitoringTime();

        // Only range kind 0 with a monitoring time set can enable the boxes; in any other case the
        // selected row count is not passed to the chart panel either.
        if ( information.getRangeKind() != 0 ) return;
        if ( timePair == null ) return;
        
        // 選択行数、選択グラフ数を取得
        int chartCount = this.getChartCount();
        int[] selRow = this.getSelectedRows();
        
        // 選択行数を図表パネルに通知
        ( ( RJHihPerfChartPanel )( ( RJHihPerfTablePanel )this.manager ).getChart() ).setSelectedRowCount( selRow.length );
        
        // Either a selected row or a selected chart is enough. With range kind 0, a time set, no
        // rows selected and chartCount 2, both boxes are enabled.
        if ( selRow.length > 0 || chartCount > 0 ) {
            detailDisp.setEnabled( true );
            chartSizeDisp.setEnabled( true );
        }

    }

    /**
     * Returns the given flag unchanged, except that range kind 1 forces false.
     */
    public boolean isDraw( boolean list ) {
        RJHihMonitoringInfo information = this.supplier.getMonitoringInfo();

        if ( information.getRangeKind() == 1 ) {
            list = false;
        }
        return list;
    }

}
