/*
 * Builds a fixed 200x70 panel with an icon and a login or loading message, moves the supplied
 * window near its parent, and starts a 50 ms Swing timer that repaints that window's top frame.
 * The constructor stores the window and language before calling init. init lays the labels out
 * absolutely, centres and clamps the window, then starts the timer, which runs until FlashingStop
 * is called. Exceptions during construction are printed, not thrown, so a partly built panel can
 * still be returned.
 */
package lanvivan.client.applet;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJIconTBL;
import lanvivan.client.data.RJDataControl;

public class RJLoginProgressPanel extends JPanel implements RJAppletConst
{
	
	// コンポーネント
	JLabel m_iconLbl = new JLabel();
	JLabel m_text    = new JLabel();
	private Window window = null;
	JProgressBar bar = new JProgressBar();
	private Timer timer;

	// 1: 英語, 2: 日本語
	private int m_lung = 1;
	
	/**
	 * init reads both the window and the language field, so they are assigned before it runs.
	 */
	public RJLoginProgressPanel(Window window,int lung)
	{
		try
		{
			this.window = window;
			m_lung = lung;
			init();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * With no window, init skips positioning and each timer tick does nothing, though the timer
	 * still starts.
	 */
	public RJLoginProgressPanel(){
		this(null,1);
	}
	
	
	void init() throws Exception
	{
		RJTrace.msgTrace("[Applet] [LoginProgressPanel] [Init] [Start]");

		//サイズ
		setPreferredSize(new Dimension(200,70));
		

		//アイコン設定
		Icon ruriIcon = null;
		try
		{
			// A missing resource makes the ImageIcon constructor throw, so ruriIcon stays null and
			// the 32-pixel fallback size below applies.
			URL urlIO_icon = getClass().getResource( "image/" + RJIconTBL.tbl[181] );
			ruriIcon = new ImageIcon( urlIO_icon );
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		int iconWid = ( ruriIcon != null ? ruriIcon.getIconWidth()  : 32 );
		int iconHi  = ( ruriIcon != null ? ruriIcon.getIconHeight() : 32 );
		
		//アイコン表示
		int m_iconY = ( 120 - iconHi ) / 2 - 25;
		// The icon is centred in a 120-pixel band raised by 25, so a 32-pixel icon gets y =
		// (120-32)/2-25 = 19.
		m_iconLbl.setBounds( new Rectangle( 16, m_iconY, iconWid, iconHi ) );
		m_iconLbl.setIcon( ruriIcon );


		//メッセージ表示エリアの算出
		int textArea_x = 16 + iconWid + 16;
		
		//メッセージ
		m_text.setForeground(Color.black);
		// The text starts 16 px right of the icon, so a 32-pixel icon puts it at x=64.
		m_text.setBounds(new Rectangle(textArea_x, 23, 400, 24));
		int combinationMode = RJDataControl.getDataControl().getStartParamClass().getCombinationMode();
		if(m_lung == 2){
			m_text.setFont(new Font("Dialog", Font.PLAIN, 12));
			m_text.setText("\u8a8d\u8a3c\u4e2d...");
		}else{
			m_text.setFont(new Font("Dialog", Font.BOLD, 12));
			m_text.setText("Logging in...");
		}
		// combinationMode 1 replaces the login message chosen above with the loading message in
		// the same language and font style.
		if(combinationMode == 1){
			if(m_lung == 2){
				m_text.setFont(new Font("Dialog", Font.PLAIN, 12));
				m_text.setText("\u51e6\u7406\u4e2d...");
			}else{
				m_text.setFont(new Font("Dialog", Font.BOLD, 12));
				m_text.setText("Loading...");
			}
		}
		
		setLayout(null);
		add(m_iconLbl, null);
		add(m_text, null);
		
		//画面サイズ取得
		Dimension ScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
		//サイズ
		Dimension dialogSize     = this.getPreferredSize();
		Dimension frameSize      = new Dimension(0,0);
		// The screen centre is the default anchor. With no parent frame, frameSize stays 0 and the
		// translate below moves back by half the panel. On 1920x1080 that gives (960,540) -
		// (100,35) = (860,505).
		Point     IfRameLocation = new Point(((int)ScreenSize.getWidth())/2,((int)ScreenSize.getHeight())/2); 
		if(window != null){
			// When a parent exists, its size and location replace the screen-centre defaults, so
			// the panel is centred on that parent.
			Window tframe = (Window) window.getParent();
			if(tframe != null){
				frameSize = tframe.getSize();
				IfRameLocation = tframe.getLocation();
			}
		}
		// ダイアログが親フレームのどの位置にくるかを計算する
		IfRameLocation.translate((frameSize.width - dialogSize.width)/2,(frameSize.height - dialogSize.height)/2);
		if(window != null){
			//　ダイアログを画面の外に出さないように調整する
			IfRameLocation.x = Math.max(0, Math.min(IfRameLocation.x, ScreenSize.width - window.getSize().width));
			// The clamp uses the window's own size so it stays fully on screen. On a 1920-wide
			// screen, x=1800 with a 250-wide window becomes 1670, and negative values become 0.
			IfRameLocation.y = Math.max(0, Math.min(IfRameLocation.y, ScreenSize.height - window.getSize().height));
			window.setLocation(IfRameLocation.x, IfRameLocation.y);
		}
		
		//タイマー設定
		timer = new Timer(50, new TimerAdapter());
		//タイマー起動
		FlashingStart();
		
		RJTrace.msgTrace("[Applet] [LoginProgressPanel] [Init] [END]");
	}
	
	/**
	 * タイマースタート
	 */
	public void FlashingStart() {
		RJTrace.msgTrace("[Applet] [LoginProgressPanel] [Do] [Start]");
		timer.start();
	}

	/**
	 * タイマーストップ
	 */
	public void FlashingStop() {
		timer.stop();
		RJTrace.msgTrace("[Applet] [LoginProgressPanel] [Do] [END]");
	}
	
	private class TimerAdapter implements ActionListener {

		// タイマーイベント処理
		public void actionPerformed(ActionEvent e) {
			actionPerformed_Timer(e);
		}
	}

	// タイマーイベント処理
	private void actionPerformed_Timer(ActionEvent e) {
		
		//親ﾌﾚｰﾑを再表示
		if(window != null){
			// Each tick repaints the root frame above the window, keeping it redrawn while the
			// panel is shown. Nothing happens when there is no window or no top frame.
			Frame rootframe = RJComUty.getTopFrame(window); 
			if(rootframe != null){
				rootframe.repaint();
			}
		}
	}
	
}
