/*
 * A modal dialog that edits three two-character numeric settings and applies them to a list of
 * port records. The caller builds it, then calls show(list, current values), which fills the
 * fields and blocks until the dialog is disposed. Afterwards the caller reads isOK() and
 * getApplyData(). OK checks the fields in the order timeout (15–60), interval (1–60) and frequency
 * (1–10), shows one error message for the first failure and stays open. On success it updates the
 * changed port records in place and packs them into a single SetAuthPortInfoFCSP; Cancel just
 * closes the dialog.
 */
package lanvivan.client.ua.dlg;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataChange;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.ua.RJUAGuidance;
import lanvivan.client.ua.com.RJUAMacro;
import lanvivan.client.ua.com.RJUATextField;
import lanvivan.client.ua.data.RJUAPortInf;
import lanvivan.client.ua.data.RJUASetPortInf;
import lanvivan.serverux.dataimpl.LUNMAuthPortInfoFCSPClass;
import lanvivan.serverux.dataimpl.SetAuthPortInfoFCSP;

/***********************************************
 *  ポート設定ダイアログ推奨値
 */
public class RJUASetPortDlg
    extends RJComModalDialog
    implements RJUAMacro
{
    private JButton OKButton = null;
    private JButton CancelButton = null;
    /**
     * The three input fields, each limited to two characters by setMaxLen(2) and given the same
     * chkstr value; the check methods and setData read and parse their text.
     */
    private RJUATextField   m_TimeText = null;
    private RJUATextField   m_IntvText = null;
    private RJUATextField   m_FreqText = null;
    
    /**
     * One layout per panel that uses BorderLayout (content pane, title, and the three caption
     * panels); the other panels use absolute positioning.
     */
    BorderLayout borderLayout0 = new BorderLayout();
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    
    /**
     * Supplied by the constructor; ErrMsg reaches the message table and icon images through it.
     */
    RJDataControl m_dataCtl;            //ﾃﾞｰﾀｺﾝﾄﾛｰﾙ
	
    /**
     * Passed unchanged to setChkStr of all three text fields.
     */
    short chkstr = 2;
    /**
     * Becomes true only in setOK after every check passes and setData has run; setCancel sets it
     * back to false.
     */
    boolean m_flg = false; //true: OK ,false: cancel
    
    /**
     * Set by show to the caller's list itself; setData casts each element to RJUAPortInf and
     * changes it in place.
     */
    ArrayList m_PortList;
    /**
     * Null until setData runs; then an empty list if no port changed, or a list holding exactly
     * one SetAuthPortInfoFCSP.
     */
    ArrayList m_ApplyData;

    /***********************************************
     *  コンストラクター
     */
    public RJUASetPortDlg( Frame pf, RJDataControl dataCtl )
    {
        // Modal, so the show call below blocks the caller until setOK or setCancel disposes the
        // dialog.
        super( pf, true );

        // Any exception during layout is printed and swallowed, so construction never fails even
        // if the dialog is only partly built.
        try {
            m_dataCtl = dataCtl;
            jbInit( pf );
            
        }
            catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /***********************************************
     *  コンストラクター
     */
    public RJUASetPortDlg()
    {
        // No owner and no data control; calcDialogLocation then centres the dialog on the screen.
        this( null, null );
    }

    /***********************************************
     *  画面の初期化
     */
    private void jbInit( Frame pf ) throws Exception
    {
        Font              labelFont;          // ラベル用フォント
        Font              dlgTitleFont;       // ダイアログタイトルフォント
        Font              buttonFont;         // ボタンタイトルフォント	
        
        JPanel  cpan = new JPanel();
        JPanel  title = new JPanel();
        JPanel  ptit1 = new JPanel();
        JPanel  ptit2 = new JPanel();
        JPanel  ptit3 = new JPanel();
        JPanel  pval1 = new JPanel();
        JPanel  pval2 = new JPanel();
        JLabel  ttl = new JLabel();
        JLabel  item1 = new JLabel();
        JLabel  item2 = new JLabel();
        JLabel  item3 = new JLabel();
        JLabel  unit1 = new JLabel();
        JLabel  unit2 = new JLabel();
        JLabel  unit3 = new JLabel();
        JLabel  hunit1 = new JLabel();
        JLabel  hunit2 = new JLabel();
        JLabel  hunit3 = new JLabel();


        labelFont = RJComFont.labelFont;
        dlgTitleFont = RJComFont.dlgTitleFont;
        buttonFont = RJComFont.buttonFont;
	
        JPanel l_panel = new JPanel();
        JPanel r_panel = new JPanel();

        // Together with DO_NOTHING_ON_CLOSE below, the title-bar close box does not dismiss the
        // dialog, so only the OK and Cancel buttons end it.
        disableEvents( AWTEvent.WINDOW_EVENT_MASK );
		
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        setResizable(false);
		
        setTitle( RJUAGuidance.UADLG_HEAD_TITLE.getGuidance() );

        // The size must be set before calcDialogLocation, which centres using getSize().
        setSize( 464, 200 );
        getContentPane().setLayout(borderLayout0);
        getContentPane().add( cpan, BorderLayout.CENTER );
        setLocation( calcDialogLocation() );
        // Null layout: every child is placed by its own setBounds, with coordinates chosen to fit
        // the 464x200 window.
        cpan.setLayout( null );
        //**** メイン
        cpan.setBackground( RJUAGuidance.COMclrLightGray.getColor() );
        //ﾀｲﾄﾙ
        ptit1.setBackground( RJUAGuidance.COMclrEspBlue3.getColor() );
        ptit1.setAlignmentY((float) 0.5);
        ptit1.setBounds(new Rectangle(6, 8, 12, 28));
        title.setBounds(new Rectangle(28, 4, 400, 28));
        title.setBackground(RJUAGuidance.COMclrLightGray.getColor());
        ptit2.setBackground( RJUAGuidance.COMclrEspBlue1.getColor() );
        ptit2.setAlignmentY((float) 0.5);
        ptit2.setBounds(new Rectangle(6, 40, 120, 28));
        l_panel.setBackground( RJUAGuidance.COMclrEspBlue2.getColor() );
        l_panel.setAlignmentY((float) 0.5);
        l_panel.setBounds(new Rectangle(130, 40, 320, 28));
        // Each text field sits at (2,2) inside its row panel, with its unit label at x=154 and its
        // range label at x=234 further down.
        m_TimeText = new RJUATextField();
        m_TimeText.setMaxLen(2);
        m_TimeText.setChkStr(chkstr);
        m_TimeText.setBounds(new Rectangle(2, 2, 150, 24));
        ptit3.setBackground( RJUAGuidance.COMclrEspBlue1.getColor() );
        ptit3.setAlignmentY((float) 0.5);
        ptit3.setBounds(new Rectangle(6, 72, 120, 28));
        r_panel.setBackground( RJUAGuidance.COMclrEspBlue2.getColor() );
        r_panel.setAlignmentY((float) 0.5);
        r_panel.setBounds(new Rectangle(130, 72, 320, 28));
        m_IntvText = new RJUATextField();
        m_IntvText.setMaxLen(2);
        m_IntvText.setChkStr(chkstr);
        m_IntvText.setBounds(new Rectangle(2, 2, 150, 24));
        pval1.setBackground( RJUAGuidance.COMclrEspBlue1.getColor() );
        pval1.setAlignmentY((float) 0.5);
        pval1.setBounds(new Rectangle(6, 104, 120, 28));
        pval2.setBackground( RJUAGuidance.COMclrEspBlue2.getColor() );
        pval2.setAlignmentY((float) 0.5);
        pval2.setBounds(new Rectangle(130, 104, 320, 28));
        m_FreqText = new RJUATextField();
        m_FreqText.setMaxLen(2);
        m_FreqText.setChkStr(chkstr);
        m_FreqText.setBounds(new Rectangle(2, 2, 150, 24));
        title.setLayout(borderLayout1);
        ptit2.setLayout(borderLayout2);
        ptit3.setLayout(borderLayout3);
        pval1.setLayout(borderLayout4);
        l_panel.setLayout(null);
        r_panel.setLayout(null);
        pval2.setLayout(null);
        title.add(ttl, BorderLayout.CENTER);
        ptit2.add(item1, BorderLayout.CENTER);
        ptit3.add(item2, BorderLayout.CENTER);
        pval1.add(item3, BorderLayout.CENTER);
        l_panel.add(m_TimeText, null);
        r_panel.add(m_IntvText, null);
        pval2.add(m_FreqText, null);
        l_panel.add(unit1, null);
        r_panel.add(unit2, null);
        pval2.add(unit3, null);
        
        l_panel.add(hunit1, null);
        r_panel.add(hunit2, null);
        pval2.add(hunit3, null);

        //* TITLE舞ﾗﾍﾞﾙ        
        ttl.setText( RJUAGuidance.POSETDLG_TITLELABEL.getGuidance() );
        ttl.setFont( dlgTitleFont );
        ttl.setForeground( Color.black );
        ttl.setBackground( Color.lightGray );	
        //* ﾀｲﾄﾙ欄
        item1.setText( RJUAGuidance.POSETDLG_TIMEOUT_TITLE.getGuidance() );
        item1.setFont( labelFont );
        item1.setForeground( RJUAGuidance.COMclrBlack.getColor() );
        item2.setText( RJUAGuidance.POSETDLG_INTARVAL_TITLE.getGuidance() );
        item2.setFont( labelFont );
        item3.setText( RJUAGuidance.POSETDLG_FREQUENCY_TITLE.getGuidance() );
        item3.setFont( labelFont );
        //* 値入力欄
        unit1.setText( RJUAGuidance.POSETDLG_TIMEOUT_HELP1.getGuidance() );
        unit1.setFont( labelFont );
        unit1.setBounds(new Rectangle(154, 2, 60, 24));
        unit2.setText( RJUAGuidance.POSETDLG_INTARVAL_HELP1.getGuidance() );
        unit2.setFont( labelFont );
        unit2.setBounds(new Rectangle(154, 2, 60, 24));
        unit3.setText( RJUAGuidance.POSETDLG_FREQUENCY_HELP1.getGuidance() );
        unit3.setFont( labelFont );
        unit3.setBounds(new Rectangle(154, 2, 60, 24));
        //* 推奨値有効範囲
        hunit1.setText( RJUAGuidance.POSETDLG_TIMEOUT_HELP2.getGuidance() );
        hunit1.setFont( labelFont );
        hunit1.setBounds(new Rectangle(234, 2, 60, 24));
        hunit2.setText( RJUAGuidance.POSETDLG_INTARVAL_HELP2.getGuidance() );
        hunit2.setFont( labelFont );
        hunit2.setBounds(new Rectangle(234, 2, 60, 24));
        hunit3.setText( RJUAGuidance.POSETDLG_FREQUENCY_HELP2.getGuidance() );
        hunit3.setFont( labelFont );
        hunit3.setBounds(new Rectangle(234, 2, 60, 24));
        //** ﾒｲﾝ
        //* 「OK」ﾎﾞﾀﾝ
        OKButton = new JButton();
        // The OK and Cancel buttons share row y=136, below the three input rows at y=40, 72 and
        // 104.
        OKButton.setBounds(new Rectangle(244, 136, 100, 24));
        OKButton.setText( RJComUty.CAPTION_MSG_OK );
        OKButton.setFont( buttonFont );
        //【OK BUTTON】クリック
        //  変  数=なし
        //  機  能=OK操作を処理する。
        //　引き数=無し
        //　戻り値=無し
        OKButton.addActionListener( new java.awt.event.ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                setOK();
            }
        });
        //* 「CANCEL」ﾎﾞﾀﾝ
        CancelButton = new JButton();
        CancelButton.setBounds( new Rectangle( 354, 136, 100, 24 ) );       
        CancelButton.setText( RJComUty.CAPTION_MSG_CANCEL );
        CancelButton.setFont( buttonFont );
        //【CANCEL BUTTON】クリック
        //  変  数=なし
        //  機  能=CANCEL操作を処理する。
        //　引き数=無し
        //　戻り値=無し
        CancelButton.addActionListener( new java.awt.event.ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                setCancel();
            }
        });
        //* 各種ﾊﾟﾈﾙ等
        cpan.add( ptit1, null );
        cpan.add( title, null );
        cpan.add( ptit2, null );
        cpan.add( ptit3, null );
        cpan.add( pval1, null );
        cpan.add( l_panel, null );
        cpan.add( r_panel, null );
        cpan.add( pval2, null );
        cpan.add( OKButton, null );
        cpan.add( CancelButton, null );        
        
    }


    /**************************************************************************
      *  【show】
      *  機  能=現在値を入力欄に設定してダイアログを表示する。
    **************************************************************************/
    public void show( ArrayList pdataList, RJUASetPortInf portset ){
    	
    	// The list is kept by reference, so setData's changes are visible to the caller after OK;
    	// portset must be non-null.
    	m_PortList = pdataList;
    	m_TimeText.setText( portset.sTimeOut );
    	m_IntvText.setText( portset.sInterval );
    	m_FreqText.setText( portset.sFrequency );
    	
    	// For a modal dialog this returns only after the dialog is disposed, so isOK and
    	// getApplyData are ready when show returns.
    	super.show();

    }
    
    /**************************************************************************
      *  【isOK】
    **************************************************************************/    
    public boolean isOK(){
    	
    	// Read by the caller after show returns to decide whether to use getApplyData.
    	return m_flg;
    	
    }
    
    /**************************************************************************
      *  【setCancel】
    **************************************************************************/    
    private void setCancel(){
    	
    	m_flg = false; 
    	// The data is left untouched on cancel: setData never runs, so the port list is unchanged
    	// and m_ApplyData keeps its earlier value.
    	this.dispose();
    
    }
  
    
  	/**************************************************************************
   	   *  【setOK】
   	   *  機  能=入力値を検査し、正しければ適用データを作成して閉じる。
 	**************************************************************************/    
    private void setOK(){
    	// The checks are nested, so only the first failing field is reported (ids 55601, 55602,
    	// 55603 in order), and the dialog stays open for correction.
    	if (chkTimeOut()){	
    		if (chkInterval()){		
    			if (chkFreque()){
  					// setData runs before m_flg and dispose, so the apply data exists by the time
  					// the blocked show returns.
  					setData(); //apply data chase
  					m_flg = true;
  					this.dispose();
  					return;
  									
    			} else {
    				System.out.println("chkFreque-ERR");
    				ErrMsg(55603);
    			}
    		} else {
    			System.out.println("chkInterval-ERR");
    			ErrMsg(55602); //error disp
    		}
    	} else {
    		System.out.println("chkTimeOut-ERR");
    		ErrMsg(55601); //error disp
    	}
    	return;
    }
    
    
    
    
    /**************************************************************************
      *  【chkTimeOut】
      *  機  能=15～60の範囲内か検査する。
    **************************************************************************/        
    private boolean chkTimeOut(){
    	
    	String val = null;
    	boolean flg = true;
    	
    	val = m_TimeText.getText();
    	// An empty field fails the check.
    	if (val.equals("")){
    		flg = false;
    	} else {

    		int cval = Integer.parseInt(val);
    		// The field is valid only for 15 to 60 inclusive; for example "7" gives 7 < 15 and
    		// fails, while "60" passes.
    		if (15 > cval || cval > 60){
    			flg = false;
	    	}
    	}
    	
    	return flg;
    	
    	
    }
    
    
    /**************************************************************************
      *  【chkInterval】
      *  機  能=1～60の範囲内か検査する。
    **************************************************************************/            
    private boolean chkInterval(){
    	
    	String val = null;
    	boolean flg = true;
    	
    	val = m_IntvText.getText();
    	if (val.equals("")){
    		flg = false;
    	} else {
	    	int cval = Integer.parseInt(val);
	    	// The field is valid only for 1 to 60 inclusive; for example "0" fails and "45"
	    	// passes.
	    	if (1 > cval || cval > 60){
	    		flg = false;
	    	} else {
    			flg = true;
	    	}
    	}
    	return flg;
    	
    }
    
    
    /**************************************************************************
      *  【chkFreque】
      *  機  能=1～10の範囲内か検査する。
    **************************************************************************/            
    private boolean chkFreque(){
    	
    	String val = null;
    	boolean flg = true;
    	
    	val = m_FreqText.getText();
    	if (val.equals("")){
    		flg = false;
    	} else {
	    	int cval = Integer.parseInt(val);
	    	// The field is valid only for 1 to 10 inclusive; for example "12" gives 12 > 10 and
	    	// fails.
	    	if (1 > cval || cval > 10){
	    		flg = false;
	    	} else {
    			flg = true;
	    	}
    	}   	
    	return flg;
    	
    }

    /**
     * Looks up message id in group 1310 of the change table, attaches its icon, and shows it in a
     * modal box owned by this dialog with a single OK button; this dialog stays open afterward.
     */
    private void ErrMsg(int id){
    		
        RJDataChange  changeTbl = m_dataCtl.getChangeTbl();
        Object[]      msgBtn = { "OK" };
        RJDataMsg message = changeTbl.getMessage( 1310, id ); //get error message
        message.setIconClass( RJCom.createImgIcon( m_dataCtl, message.getIconName() ) );
        RJComDialog.show( this,
        				  message, 
        				  0,
        				  msgBtn,
                          msgBtn[0] );
        				
    }
    
    // 値の変わったポートを更新し、適用データを作成する
    private void setData(){
    	
    	// A fresh list is made on every successful OK, so an earlier result is replaced.
    	m_ApplyData = new ArrayList();
    	// These parses repeat the checked text, which setOK has already confirmed to be non-empty
    	// and in range.
    	int timeout = Integer.parseInt(m_TimeText.getText());
    	int intval = Integer.parseInt(m_IntvText.getText());
    	int freque = Integer.parseInt(m_FreqText.getText());
        int i = 0;
        boolean flg = true;
        
        RJUAPortInf tmpData;
        ArrayList nApply = new ArrayList();
        
        // Each port is compared field by field against the entered values. For example, a port
        // with timeout 30, interval 5 and frequency 3, given entries 30, 10 and 3, differs only in
        // interval. It gets iIntVal=10, iIntValCol=1, iColor=1 and iPortSetColor=1, and is added
        // to nApply.
        while (i < m_PortList.size()){
        	
        	// Reset for each port, so a port is queued only if one of its own fields changed.
        	flg = false;
        	tmpData = (RJUAPortInf) m_PortList.get(i);
        	// The fields that differ are overwritten in place and flagged with their own column
        	// marker; a field already equal keeps its marker untouched.
        	if (tmpData.iTimeOut != timeout){   
        		tmpData.iColor = 1;
        		tmpData.iPortSetColor = 1;
        		tmpData.iTimeOut = timeout;
        		tmpData.iTimeOutCol = 1;
        		flg = true;
        	} 
            	
        	if (tmpData.iIntVal != intval){    
        		tmpData.iColor = 1;    
        		tmpData.iPortSetColor = 1;    
               		   tmpData.iIntVal = intval;
               		   tmpData.iIntValCol = 1; 
               		   flg = true;
            }
            	
        	if (tmpData.iFrequency != freque){    
        		tmpData.iColor = 1;    
        		tmpData.iPortSetColor = 1;    
        		tmpData.iFrequency = freque;
        		tmpData.iFrequencyCol = 1;    
        		flg = true;
        	}
            
        	if (flg == true){
        		nApply.add(tmpData);	
        	}
       		
        	i++;
        }

       // When no port differs, no SetAuthPortInfoFCSP is built and m_ApplyData stays an empty
       // list.
       if (nApply.size() > 0 ){
    	   SetAuthPortInfoFCSP setinfo = new SetAuthPortInfoFCSP();
    	   // The array is sized to the number of changed ports and filled in the same order as
    	   // nApply.
    	   setinfo.authPortInfo = new LUNMAuthPortInfoFCSPClass[nApply.size()];
    	   i = 0;
           while (i< nApply.size()){
           
               LUNMAuthPortInfoFCSPClass authport = new LUNMAuthPortInfoFCSPClass();
               RJUAPortInf applydata = (RJUAPortInf) nApply.get(i);
               // Copies the port id, the three new values and the port's sDefSecret into the
               // outgoing record.
               authport.nPortID           = applydata.iPortID;	
               authport.nAuthTOVTime      = applydata.iTimeOut;
               authport.nRejectTime       = applydata.iIntVal;
               authport.nRejectCount      = applydata.iFrequency;
               authport.strSeceret        = applydata.sDefSecret;
               setinfo.authPortInfo[i] = authport;
               i++;
           }
           // All changed ports go into this one object, so m_ApplyData never holds more than one
           // element.
           m_ApplyData.add(setinfo);
           
       }
    
	
    }

	/**
	 * Returns null if OK has never completed on this dialog.
	 */
	public ArrayList getApplyData(){
		return m_ApplyData;
	}
	
    /**************************************************************************
     * 【FUNCTION】ﾀﾞｲｱﾛｸﾞWINDOWの表示位置を定義する
     * 【RETURN】
     * Point         ﾀﾞｲｱﾛｸﾞWINDOWの表示位置
     ***************************************************************************/
    protected Point calcDialogLocation(){
        Point  holdTmp = null;
        Point retPoint = null;
        // The owner is the Frame passed to the constructor, or null when there is none.
        Window locWin  = this.getOwner();

        if( null != locWin ){
            // The owner must be showing on screen for getLocationOnScreen to work. Example: an
            // owner at (100,50) sized 800x600 with this 464x200 dialog gives x=100+(800-464)/2=268
            // and y=50+(600-200)/2=250.
            holdTmp = locWin.getLocationOnScreen();
            Dimension windowSize = locWin.getSize();
            Dimension dlgSize    = this.getSize();
            holdTmp.x += ( windowSize.width - dlgSize.width ) / 2;
            holdTmp.y += ( windowSize.height - dlgSize.height) / 2;
            retPoint = new Point( holdTmp );
        }
        else{
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            Dimension dlgSize = this.getSize();

            // Clamping the dialog size to the screen keeps the computed origin at zero or above
            // when the dialog is larger than the screen.
            if(dlgSize.height > screenSize.height){
              dlgSize.height = screenSize.height;
            }
            if(dlgSize.width > screenSize.width){
              dlgSize.width = screenSize.width;
            }

            // Example: on a 1024x768 screen the 464x200 dialog is placed at ((1024-464)/2,
            // (768-200)/2) = (280, 284).
            retPoint = new Point( (screenSize.width - dlgSize.width ) / 2,
                                                (screenSize.height - dlgSize.height) / 2 );
        }
        return retPoint;
    }

}
