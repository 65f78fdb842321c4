/*
 * Shows the automatic-migration history as read-only wrapped text under a header, with one erase
 * button to the right of it. showPanel and applyEnd_At both fetch the history from the supplier,
 * rebuild the text area, and only then set the button state, because that state depends on the new
 * text. The erase handler sends a delete request through the supplier and then calls apply with
 * ATERASE on the base panel given by setBasePanel. That base panel later calls applyEnd_At to
 * redisplay the history. A nonzero apply status cancels the supplier's pending data.
 */
package lanvivan.client.monitor.hihsm.history;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcHeaderPanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihPanel;
import lanvivan.client.monitor.com.RJHihTextArea;
import lanvivan.serverux.arg.monitor.HIHsmPlanHistoryArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmSetDeletePlanHistoryInfo;
import lanvivan.serverux.data.HIHsmPlanHistory;

/**  
 *<br>程序说明：画面管理画面自动迁移历史记录显示区域面板模型
 *<br>	
 */

public class RJHihHistoryAtPanel extends RJHihPanel {
	// main
	private BorderLayout thisLayout = new BorderLayout();
	private RJcHeaderPanel atheaderPanel = new RJcHeaderPanel( "History/AutoHistoryTitle" );
	/**
	 * The owning history panel stays null until setBasePanel is called, and the erase handler
	 * calls methods on it, so it must be set before the button can be pressed.
	 */
	private RJHihHistoryPanel base;
	// center
	private JPanel autoPanel = new JPanel();
	private Border autoBorder;
	private Border atareaBorder;
	private BorderLayout atborderLayout = new BorderLayout();
	private BorderLayout tableborderLayout = new BorderLayout();
	private JPanel atlogPanel = new JPanel();
	private JPanel atbtnpanel = new JPanel();
	private JButton atEraseButton;					// 日志擦除按钮。
	private GridBagLayout gridBagLayout = new GridBagLayout();	//擦除按钮的GridBagLayout,该按钮位于日志面板的右侧。
	private JScrollPane atScrollPane = new JScrollPane();			// 文本区域滚动条
	private RJHihTextArea atTextArea = new RJHihTextArea();			// 日志区域。
	
	//----------------------------------------------------------------------
	// Constructor
	//----------------------------------------------------------------------
	public RJHihHistoryAtPanel( RJHihDataSupplier supplier ){
		super( supplier );
		setOpaque( false );
		try{
			// Any exception from layout is printed and swallowed, so construction finishes even if
			// the panel is only partly built.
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
		setLayout(thisLayout);
		thisLayout.setHgap(8);
		thisLayout.setVgap(4);
		
		// この自動移行履歴パネル自体の最小サイズ：
		setMinimumSize( new Dimension( 320, 76 ) );
		setPreferredSize( new Dimension( 322, 76 ) );
		// このパネル内の直近の自動移行作業ログの上、左、下、右のpaddingをセット：
		autoBorder =
				BorderFactory.createEmptyBorder( 4, 8, 4, 8 );
		autoPanel.setBorder( autoBorder );
		autoPanel.setLayout( atborderLayout );
		// 上記の自動移行履歴パネル内にある日志パネルの上、左、下、右のpaddingをセット：
		atareaBorder =
				BorderFactory.createEmptyBorder( 0, 0, 0, 8 );
		atlogPanel.setBorder( atareaBorder );
		atlogPanel.setLayout( tableborderLayout );
		// 日志パネルと「去日志」ボタンパネル及び自動移行履歴パネル自体のバックグラウンドカラーをセット：
		atlogPanel.setBackground( RJcGuide.color( "History/AutoHistoryPanelBgClr" ) );
		atbtnpanel.setBackground( RJcGuide.color( "History/AutoHistoryPanelBgClr" ) );
		atbtnpanel.setLayout( gridBagLayout );
		autoPanel.setBackground( RJcGuide.color( "History/AutoHistoryPanelBgClr" ) );
		// 日志区域の設定：
		atTextArea.setWrapStyleWord( true );
		atTextArea.setLineWrap( true );
		// 日志区域のスクロールバーのセット：
		atScrollPane.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_NEVER );
		atScrollPane.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_ALWAYS );
		atScrollPane.setBorder( BorderFactory.createLoweredBevelBorder() );
		// 全部のコンポーネントを中心パネルに追加：
		add( autoPanel, BorderLayout.CENTER );		
		autoPanel.add( atlogPanel,  BorderLayout.CENTER );		
		atlogPanel.add(atScrollPane, BorderLayout.CENTER);
		atScrollPane.getViewport().add(atTextArea, null);	
		
		autoPanel.add( atbtnpanel,  BorderLayout.EAST );
		
		atEraseButton = newButton( "History/AutoHistoryEraseBtn" );
		atEraseButton.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent evt ){
				atEraseButton_actionPerformed( evt );
			}
		} );
		// Weights of 1.0 with NONE fill and a NORTH anchor keep the button at its natural size,
		// pinned to the top of its column.
		atbtnpanel.add( atEraseButton,  new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0) );
		
		add( atheaderPanel,  BorderLayout.NORTH );		
		
		atTextArea.setEditable(false);
		// The button starts disabled, and setButtonEnabled enables it only after a non-empty log
		// is loaded and both rights checks pass.
		atEraseButton.setEnabled(false);
	}
	
	// この自動移行履歴パネル表示のためのメソッド
	public boolean showPanel( boolean flag ){
		// The text is loaded first because setButtonEnabled reads it; the flag is ignored and the
		// result is always true.
		makeLogArea();
		setButtonEnabled();
		
		return true;
	}
	
	// 日志区域のログを作るメソッド
	public void makeLogArea(){
		HIHsmPlanHistoryArgInfo argInfo = new HIHsmPlanHistoryArgInfo();
		HIHsmPlanHistory planHistory = (HIHsmPlanHistory)supplier.getMonitorInfo( argInfo );
		// Only the first getSize() entries are read, so getSize() must not exceed the length of
		// the returned array.
		String[] his = planHistory.getPlanHistory();
		int point = planHistory.getSize();
		
		// 日志区域の消除と内容の作成：
		atTextArea.setText( "" );
		String logText = "";
		// Every entry ends with a newline, so entries "a" and "b" with a size of 2 give "a\nb\n".
		// A size of 0 leaves the area empty, and that keeps the erase button disabled.
		for( int i=0; i<point; i++ )
			logText += his[i] + "\n";
		atTextArea.setText( logText );
		// 日志区域の最上位へスクロールバーのポジションをセット：
		atTextArea.setCaretPosition( 0 );
	}
	
	// 自動移行履歴の擦除ボタンのイベント処理
	void atEraseButton_actionPerformed( ActionEvent e ){
		HIHsmSetDeletePlanHistoryInfo argInfo = new HIHsmSetDeletePlanHistoryInfo();
		supplier.setHIHSMData( argInfo );
		// Passing ATERASE lets the base panel's applyEnd refresh this panel through applyEnd_At
		// after a success.
		int sts = base.apply( RJHihHistoryPanel.ATERASE );
		base.putLog( "[History]", "[ATErase]", "sts=" + sts, 0 );
		
		// A nonzero status means the apply did not succeed, so the pending supplier data is
		// cancelled.
		if( sts != 0 )
			supplier.cancel();
	}
	
	//自動移行履歴　再表示メソッド：
	public void applyEnd_At(){
		makeLogArea();
		setButtonEnabled();
	}
	
	// 自動移行を履歴　セットボタンの使用可状態セット。
	private void setButtonEnabled(){
		String logText = atTextArea.getText();
		// Erasing needs both permission level 2 and administrator rights; an empty or null log, or
		// lacking either right, disables the button.
		boolean permission = supplier.isPermission( 2 )
				&& supplier.isAdministrator();
		
		if( logText == null || logText.equals( "" ) || !permission )
			atEraseButton.setEnabled( false );
		else
			atEraseButton.setEnabled( true );
	}
	
	//基本パネルのセットメソッド
	public void setBasePanel( RJHihHistoryPanel base ){
		this.base = base;
	}
}
