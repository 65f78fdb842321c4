/*
 * Builds the history tab: a monitoring strip as extra content, a vertical split with the
 * automatic-migration panel on top and the operation-record panel below, and refresh and close
 * buttons. showPanel, the refresh handler and chgTab each reload child panels between a wait
 * cursor and a default cursor restored in finally, so the cursor resets even on an exception. The
 * child erase buttons call apply with ATERASE or VMERASE. That type is kept in btnType and read
 * back in applyEnd, which after success redisplays only the panel that asked and otherwise reports
 * the error level.
 */
package lanvivan.client.monitor.hihsm.history;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JSplitPane;
import javax.swing.border.Border;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.monitor.com.RJHihActionAdapter;
import lanvivan.client.monitor.com.RJHihBasePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihMonitoringView;

/**  
 *<br>程序说明：画面管理画面の履歴パネルの基本パネル模型
 *<br>	
 */

public class RJHihHistoryPanel extends RJHihBasePanel {
	// フラグ 
	private int btnType = -1;
	public static final int ATERASE = 0;
	public static final int VMERASE = 1;
	//extra
	private RJHihMonitoringView extraPanel = new RJHihMonitoringView( supplier );
	// center
	private JSplitPane centerPanel = new JSplitPane();
	private RJHihHistoryAtPanel autoPanel;
	private RJHihHistoryVmPanel volumePanel;
	// refresh button
	private JButton refreshButton;
	// close button.
	private JButton closeButton;
	private Border centerBorder;
	private Border volumeBorder;
	
	//----------------------------------------------------------------------
	// Constructor
	//----------------------------------------------------------------------
	
	public RJHihHistoryPanel(){
		this( null, null );
	}
	
	public RJHihHistoryPanel( RJHihDataSupplier supplier, ActionListener listener ){
		super( supplier, listener );
		
		initialize();
		try{
			jbInit();
		}catch( Exception e ){
			e.printStackTrace();
		}
	}
	
	//----------------------------------------------------------------------
	// Component initialization
	//----------------------------------------------------------------------
	void jbInit()
	  throws Exception
	{
		//メインタイトルのセット：
		setMainTitle( RJcGuide.text( "History/Title" ) );
		//タブタイトルのセット：
		setTitle( RJcGuide.text( "History/TabTitle" ) );
		//エクストラパネルのセット：
		extraPanel.setPreferredSize( new Dimension( 200, 48 ) );
		extraPanel.setOpaque( false );
		addExtra( extraPanel );
		//中央パネルのセット：
		centerBorder =
				BorderFactory.createEmptyBorder( 0, 0, 0, 0 );
		centerPanel.setBorder( centerBorder );
		centerPanel.setOpaque( false );
		centerPanel.setContinuousLayout( true );
		centerPanel.setDividerSize( 4 );
		// The divider starts 244 pixels from the top, giving the automatic-migration panel that
		// initial height.
		centerPanel.setDividerLocation( 244 );
		centerPanel.setOrientation( JSplitPane.VERTICAL_SPLIT );
		add( centerPanel, BorderLayout.CENTER );
		//自動移行履歴パネルのセット：
		autoPanel = new RJHihHistoryAtPanel( supplier );
		// The "top" and "bottom" strings equal JSplitPane.TOP and JSplitPane.BOTTOM, placing each
		// child on its side of the vertical split.
		centerPanel.add( autoPanel, "top" );
		//履歴記録（VM画面操作）パネルのセット：
		volumePanel = new RJHihHistoryVmPanel( supplier );
		volumeBorder =
				BorderFactory.createEmptyBorder( 4, 0, 0, 0 );
		volumePanel.setBorder( volumeBorder );
		centerPanel.add( volumePanel, "bottom" );
		// Both children are wired back to this panel here so that their erase handlers can call
		// apply and putLog.
		autoPanel.setBasePanel( this );
		volumePanel.setBasePanel( this );	
		
		//「再表示」ボタンのセット：
		refreshButton = newButton( "History/RefreshBtn" );
		refreshButton.addActionListener( new RJHihActionAdapter() {
			public void actionButtonPerformed( ActionEvent evt ){
				refreshButton_actionPerformed( evt );
			}
		} );
		//「閉じる」ボタンのセット：
		closeButton = newButton( "History/CloseBtn" );
		// Closing is handled entirely by the listener passed to the constructor.
		closeButton.addActionListener( listener );
		addButton( refreshButton, 0 );
		addButton( closeButton, 0 );
		// 　各ボタンの位置調整メソッド：
		buttonCreate();		
	}
	
	//　各画面タブの内容表示メソッド：
	public boolean showPanel( boolean flag ){
		try{
			supplier.waitCursor( supplier.getParentPanel() );
			autoPanel.showPanel( flag );		// 自動移行履歴パネル呼出
			volumePanel.showPanel( flag );		// 履歴記録（VM画面操作）パネル（Volume）呼出
			extraPanel.init();
		}finally{
			supplier.defaultCursor( supplier.getParentPanel() );
		}
		
		return true;
	}
	
	//////////////////////////////////////////////////////////////////////////////
	//押されたボタンの種類を保持して設定処理を実行			    //
	//apply( int pType )     					 			    //
	//////////////////////////////////////////////////////////////////////////////
	public int apply( int pType ){
		// The type must be stored before apply(false) runs, because applyEnd chooses which child
		// to redisplay from it.
		btnType = pType;
		return apply( false );
	}
	
	//////////////////////////////////////////////////////////////////////////////
	//入力チェック後の処理 					 			    //
	//public void applyEnd(boolean pIsSccess)   			 	    //
	//設定処理の後に実行                         				    //
	//////////////////////////////////////////////////////////////////////////////
	public void applyEnd( boolean pIsSccess ){
		if( pIsSccess ){
			try{
				supplier.waitCursor( supplier.getParentPanel() );
				// The stored type picks the panel whose erase triggered the apply; for example,
				// VMERASE reloads only the operation-record panel.
				switch( btnType ){
				case ATERASE:
					autoPanel.applyEnd_At();
					break;
					
				case VMERASE:
					volumePanel.applyEnd_Vm();
					break;
					
				default:
					break;
				}
			}finally{
				supplier.defaultCursor( supplier.getParentPanel() );
			}
			
			showApplyEndMsg();
		}else
			endRequest( getErrLevel(), 0 );
	}
	
	// ウィンドウの種類を定義メソッド
	public String getWindowName(){
		return "History";
	}
	
	//「再表示」ボタンのイベント処理：
	void refreshButton_actionPerformed( ActionEvent e ){
		supplier.putLog( "[History]", "[Refresh]", "Button actionPerformed" );
		try{
			supplier.waitCursor( supplier.getParentPanel() );
			autoPanel.makeLogArea();
			// The table is reset, rebuilt from the supplier, and its selection cleared, so no
			// stale row stays selected after the reload.
			volumePanel.getTable().init();
			volumePanel.makeTable();
			volumePanel.getTable().getDataModel().clearSelection();
		}finally{
			supplier.defaultCursor( supplier.getParentPanel() );
		}
	}
	
	// 履歴パネルのタブ交換のイベント処理
	public boolean chgTab(){
		boolean flag = super.chgTab();
		// when the tab is changed
		// do refresh
		if( flag ){
			try{
				supplier.waitCursor( supplier.getParentPanel() );
				volumePanel.refresh();
			}finally{
				supplier.defaultCursor( supplier.getParentPanel() );
			}
		}
		return flag;
	}
}
