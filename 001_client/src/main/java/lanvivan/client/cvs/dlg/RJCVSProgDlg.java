/*
 * Small status dialog that shows a message and, for some status codes, a 0 to 100 progress bar
 * plus Close and Cancel buttons. The status code given to the constructor fixes the layout when
 * the dialog is built. The message text comes from RJCVSComUty.getProgDlgStatus, the bar appears
 * for codes 1, 2, 3, 5, 6, 7 and 13, Close for 5, 6, 7 and 13, and Cancel only for 6. Callers push
 * progress through setDspProgress, and the Close_Click and Cancel_Click handlers hide the dialog
 * and forward to the owning panel.
 */
package lanvivan.client.cvs.dlg;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

import lanvivan.client.base.RJBasePanel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.cvs.RJCVSPanel;
import lanvivan.client.cvs.com.RJCVSComUty;
import lanvivan.client.cvs.com.RJCVSMacro;
import lanvivan.client.data.RJDataControl;

public class RJCVSProgDlg extends RJCVSDlg implements RJCVSMacro {

    //-------------------[ Value ]
    private RJCVSPanel Panel = null;
    private JProgressBar Progress = null;

    private int iDlgStatus;

    private JLabel msgLabel = null;

    //-------------------[ function ]

    /**
     *  constructor
     *  @param frame Frame
     */
    public RJCVSProgDlg( Frame frame, RJCVSPanel panel, int iDlgStatus ) {
        super( frame, 300, 150, RJcGuide.text("CVS/ProgDlgTitle"), null, false );
        // Panel and status must be set before jbInit, which reads both; jbInit runs before
        // super.init(frame), and any exception from either call is printed rather than thrown.
        try {
            this.Panel = panel;
            this.iDlgStatus = iDlgStatus;
            jbInit();
            super.init( frame );
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * With no owner, no panel and status 0, neither button is shown and no progress bar is added.
     */
    public RJCVSProgDlg() {
        this(null, null, 0);
    }

	/**
	 *  コンポーネント初期化
	 */
    private void jbInit() {
        //	ダイヤログを処理中に設定。
        super.setDoing( false );

        getContentPane().add(getJMainPanel(), null);

        //	ダイヤログ処理終了に設定。
        super.setDoing(true);


        clrInfomation();
    }

    /**
     *  メインパネル作成
     */
	private JPanel getJMainPanel(){
		JPanel jMainPanel = new JPanel();
		jMainPanel.setLayout( new BorderLayout() );
			jMainPanel.add( getJNorthPanel(), BorderLayout.NORTH );
			jMainPanel.add( getJCenterPanel(), BorderLayout.CENTER );
			jMainPanel.add( getBtnPanel(), BorderLayout.SOUTH );
		return jMainPanel;
	}
	
	private JPanel getBtnPanel() {
		JPanel btnPanel = new JPanel();
		btnPanel.setPreferredSize( new Dimension( 300, 30 ) );
		FlowLayout layout = new FlowLayout();
		layout.setAlignment( FlowLayout.CENTER );
		btnPanel.setLayout( layout );
		
		JButton CancelBtn = getCancelBtn();
		CancelBtn.setText( RJcGuide.text( "CVS/CVCANCEL_BTN" ) );
		CancelBtn.setToolTipText( RJcGuide.text( "CVS/CVCANCEL_BTN" ) );

		CancelBtn.setVisible(false);

		btnPanel.add( CancelBtn, null );

		RJDataControl.getDataControl();

		// Cancel is visible only for status 6, and enabled only when the base modify-button status
		// is on and the panel's supplier reports isModify(8); Panel is dereferenced only on this
		// path.
		if ( iDlgStatus == 6 ) {
		
			CancelBtn.setVisible(true);
			
			if ( RJBasePanel.getModifyBtnStatus()) {
				if ( Panel.getSupplier().isModify(8) ) {
					CancelBtn.setEnabled( true );
				} else {
					CancelBtn.setEnabled( false );
				}
			} else {
				CancelBtn.setEnabled( false );
			}
			
		}

		

		JButton CloseBtn = getCloseBtn();
		
		btnPanel.add( CloseBtn, null );
		CloseBtn.setVisible(false);
		
		if ( iDlgStatus == 6
				|| iDlgStatus == 5
				|| iDlgStatus == 7
				|| iDlgStatus == 13
			) {
			
			CloseBtn.setVisible(true);
			
		}
		
		
		
		return btnPanel;
	}

	/**
	 * Hides this dialog first, then hands control to the panel's own Close_Click; Cancel_Click
	 * below follows the same order.
	 */
	public void Close_Click() {
		System.out.println("--- push_Close()");
        this.setVisible( false );
		this.Panel.Close_Click();
	}

	public void Cancel_Click() {
		System.out.println("---push_Cancel");
        this.setVisible( false );
		this.Panel.Cancel_Click();
	}

	
    private JPanel getJNorthPanel(){
        JPanel jNorthPanel = new JPanel();
        jNorthPanel.setLayout( new BorderLayout() );
            jNorthPanel.add( getJTitlePanel(), BorderLayout.NORTH );
            jNorthPanel.add( getMSGPanel(), BorderLayout.CENTER );

        return jNorthPanel;
    }
    
    
   private JPanel getJCenterPanel() {
		JPanel jCenterPanel = new JPanel();

		jCenterPanel.setLayout( new BorderLayout() );
		{
			//	プログレスパネルの追加
			jCenterPanel.add( getProgressPanel(), BorderLayout.CENTER );
		}
		return jCenterPanel;
	}

    private JPanel getMSGPanel() {
        JPanel comPanel = getComPanel();

        comPanel.add(getMSGLabel(), BorderLayout.CENTER );

        return comPanel;
    }

	/**
	 * ＭＳＧラベルを取得します。
	 */
    public JLabel getMSGLabel(){
    	// Created once and reused, so its text is fixed from the status at the first call.
    	if ( msgLabel == null ) {
			msgLabel = new JLabel( RJCVSComUty.getProgDlgStatus(iDlgStatus) );
			msgLabel.setHorizontalAlignment(  SwingConstants.CENTER );
    		msgLabel.setFont( RJComFont.labelFont );
    	}
		return msgLabel;
    }

    private JPanel getProgressPanel(){
        JPanel comPanel = getComPanel();

		// Any other status code gets the panel without a bar.
		if( iDlgStatus == 6
        || iDlgStatus == 5
        || iDlgStatus == 1
        || iDlgStatus == 3
        || iDlgStatus == 2
        || iDlgStatus == 7
        || iDlgStatus == 13
		){
            comPanel.add( getProgressBar(), BorderLayout.CENTER );
        }

        return comPanel;
    }

    /**
     *  ProgressBarコンポーネント設定
     */
    private JProgressBar getProgressBar(){
        // Lazily created; setDspProgress also calls this, so for a status without a bar it updates
        // a bar that is not on screen.
        if( Progress == null ){
            Progress = new JProgressBar();
            Progress.setOrientation ( SwingConstants.HORIZONTAL );
            Progress.setStringPainted( true );
            Progress.setMinimum( 0 );
            Progress.setMaximum( 100 );
            Progress.setValue( 0 );
			Progress.setForeground( RJcGuide.color("CVS/COMclrEspBlue1") );
        }
        return Progress;
    }

    private void clrInfomation(){
    }

    //
    // ダイアログ内のステータスを表示させる処理。(計算後のパーセント表示)
    //
    public void setDspProgress( int iPct ){
    	System.out.println("*** setDspProgress *** " + iPct);

        // The bar's 0 to 100 range holds the value inside those bounds, so 40 shows 40%.
        // paintImmediately redraws now instead of waiting for the event queue, so the bar updates
        // even while the caller keeps the event thread busy.
        getProgressBar().setValue( iPct );
        getProgressBar().paintImmediately( getProgressBar().getVisibleRect() );
    }

    //
    //	タイマーアクション。
    //
    private void actionPerformed_Timer(){
        // Builds a new foreground colour from the current one, passing blue, red and green in that
        // order to the Color constructor; a blue value of 254 or more, or of 0 or less, is
        // replaced by 2 first.
        Color color = Progress.getForeground();

		int iBue = color.getBlue();
		int iRed = color.getRed();
		int iGreen = color.getGreen();

		if ( iBue >= 254 ) {
			iBue = -2;
		}
		if ( iBue <= 0 ) {
			iBue = 2;
		}
		
		Color color1 = new Color( iBue, iRed, iGreen);
		Progress.setForeground( color1 );
    }

	/**
	 * iDlgStatusを取得します。
	 *
	 * @return iDlgStatus iDlgStatus
	 */
	public int getIDlgStatus() {
		return this.iDlgStatus;
	}


}
