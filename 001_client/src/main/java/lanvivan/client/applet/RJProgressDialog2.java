/*
 * Shows a 250x130 frame with an icon, a loading message and a progress bar whose colour pulses
 * through shades of blue. The constructor builds and packs everything in jbInit, then centres the
 * frame on the given parent frame and clamps it to the screen. Nothing here makes the frame
 * visible or starts the pulse. Callers start the pulse with FlashingStart, update the bar through
 * progressbar, and finish with FlashingStop and close. The close button is set to do nothing.
 */
package lanvivan.client.applet;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.Timer;

import lanvivan.client.com.RJIconTBL;

/**
 * 処理中プログレス
 */
public class RJProgressDialog2 extends JFrame {
    //利用しているコンポーネント
    JLabel m_iconLbl = new JLabel();
    JLabel m_text    = new JLabel();
    URL m_codeBase;
    private String m_Msg = "Loading...";
    private String m_JMsg = "\u51e6\u7406\u4e2d...";
    // 1: 英語, 2: 日本語
    private int m_lung = 1;
    
    JProgressBar bar = new JProgressBar();
    private Timer timer;
    private int m_Color = 128;
    private int m_Counter = 1;

    // ダイアログ用パネル
    JPanel panel = new JPanel();

    /**
     * jbInit reads aFrame's size and location, so it needs a non-null frame. Any exception there
     * is printed and the frame stays partly built.
     */
    public RJProgressDialog2(Frame aFrame,String title,boolean modal,URL m_codeBase,int lung)
    {
        super(title);
        try {
            this.m_codeBase = m_codeBase;
        	m_lung = lung;
            // jbInit packs before centring, so the centring sees the packed size.
            jbInit(aFrame);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public RJProgressDialog2(URL m_codeBase){
    	this(null, "", false,m_codeBase,1);
    }

    void jbInit(Frame aFrame) throws Exception
    {
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        panel.setLayout(null);
        panel.setSize(250, 300);

        //アイコン設定
        Icon ruriIcon = null;
        try
        {
        	// The resource path is absolute from the classpath root and the table entry is
        	// upper-cased. If loading throws, the 32-pixel fallback size is used.
        	URL urlIO_icon = getClass().getResource( "/lanvivan/client/com/images/" + RJIconTBL.tbl[181].toUpperCase() );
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
		// This uses the same placement rule as the login panel, so a 32-pixel icon sits at y=19
		// and the text at x=64.
		m_iconLbl.setBounds( new Rectangle( 16, m_iconY, iconWid, iconHi ) );
		m_iconLbl.setIcon( ruriIcon );


		//メッセージ表示エリアの算出
		int textArea_x = 16 + iconWid + 16;
		
		//メッセージ
		m_text.setForeground(Color.black);
		m_text.setBounds(new Rectangle(textArea_x, 23, 400, 24));
		// Language 2 shows the escaped message in a plain font. Any other value shows the English
		// text in bold.
		if (m_lung == 2) {
			m_text.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
			m_text.setText(m_JMsg);
		} else {
			m_text.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
			m_text.setText(m_Msg);
		}
        
        panel.add(m_iconLbl, null);
        panel.add(m_text, null);

        //プログレスバー
        bar.setBounds(new Rectangle(20, 57, 200, 10));
        // The bar sits at (20,57) below the message, 200x10, and starts at the model's default
        // value.
        panel.add(bar, null);
        
        //タイマー設定
        timer = new Timer(50, new TimerAdapter());
        
        this.getContentPane().add(panel);

        //画面サイズ取得
        // The panel has no layout manager, so pack takes the frame size from its preferred size.
        panel.setPreferredSize(new Dimension(250, 130));
        pack();
        Dimension dialogSize = this.getSize();
        // Centring example: aFrame at (100,100) sized 800x600 with a packed frame of 260x160 gives
        // (100+270, 100+220) = (370,320).
        Dimension frameSize  = aFrame.getSize();
        Dimension d = Toolkit.getDefaultToolkit().getScreenSize();

        Point IfRameLocation = aFrame.getLocation();
        IfRameLocation.translate((frameSize.width - dialogSize.width)/2,(frameSize.height - dialogSize.height)/2);
        
        //　フレームを画面の外に出さないように調整する
        IfRameLocation.x = Math.max(0, Math.min(IfRameLocation.x, d.width - this.getSize().width));
        // Both axes are clamped so the whole frame stays on screen, and its top-left corner never
        // goes below 0.
        IfRameLocation.y = Math.max(0, Math.min(IfRameLocation.y, d.height - this.getSize().height));
        this.setLocation(IfRameLocation.x, IfRameLocation.y);
    }

    public void close()
    {
        // dispose releases the window first. Then the labels, code base and English message are
        // dropped, while the timer and bar are left untouched.
        dispose();
        m_iconLbl = null;
        m_text    = null;
        m_codeBase = null;
        m_Msg=null;
    }

    /**
     *プログレスバー設定
     */
    public void progressbar(int value){
    	// With the bar's default 0 to 100 model, values outside that range are pinned to the
    	// nearest bound.
    	bar.setValue(value);
    }
    
    /**
     * タイマースタート
     */
    public void FlashingStart(){
        // jbInit only creates the timer, so the colour pulse begins only once this is called.
        // Ticks then arrive every 50 ms on the event thread.
        timer.start();
    }
    
    /**
     * タイマーストップ
     */
    public void FlashingStop(){
    	timer.stop();
    }
    
    private class TimerAdapter implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            actionPerformed_Timer(e);
        }
    }

    private void actionPerformed_Timer(ActionEvent e)
    {
        // m_Color bounces between 128 and 254 in steps of 2. From 128 it takes 63 ticks, about 3.2
        // s, to reach 254 and then turns back down. Both checks run before the step, so the value
        // never leaves that range.
        if(m_Color >= 254){
            m_Counter = -2;
        }
        if(m_Color <= 128){
            m_Counter = 2;
        }
        m_Color += m_Counter;
        // Only the blue channel changes, giving colours from (48,48,128) to (48,48,254).
        bar.setForeground(new Color(48, 48, m_Color));
    }
    
}
