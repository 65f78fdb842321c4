/*
 * A Swing panel for the syslog settings: main and sub forwarding-server rows (each built by its
 * own RJslMediator), a location field, detail-log enable/disable buttons, and an export of the
 * device log to a .tgz file. init builds the widgets once. showpanel must run after dataControl
 * has loaded the settings; it fills the widgets and enables export. The detail buttons and the
 * location field call colleagueChanged, which highlights an edited location and flags a changed
 * detail choice. getstate combines these flags with the mediators' flags, and getValue turns the
 * widgets back into an AuditConfigData. The export button drives a save-dialog loop that fetches
 * the log file and then resets the log buffer.
 */
package lanvivan.client.syslog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import lanvivan.client.com.RJClientFileAccess;
import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDef;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJComWaitingDialog;
import lanvivan.client.com.RJcButton;
import lanvivan.client.com.RJcCushionPanel;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcHeaderPanel;
import lanvivan.client.com.RJcLabelPanel;
import lanvivan.client.com.RJcPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.serverux.data.AuditConfigData;
import lanvivan.serverux.data.SysLogServ;

/**
 * Acts as mediator for the detail buttons and the location field, while each server row's widgets
 * come from its own RJslMediator.
 */
public class RJslCenterPanel extends RJcPanel implements RJslGuide, RJMediator{

// フレーム等の参照
  RJslTabPanel parentPanel;

// 転送先サーバーコンポーネント管理
  RJslMediator mainMediator; //メイン転送先リモートサーバー
  RJslMediator subMediator; //サブ転送先リモートサーバー

// 個別パーツコンポーネント
	RJcHeaderPanel headerPanel; // ヘッダーパネル

	RJcLabelPanel main_OutPanel ;  // メイン出力先パネル(ラベル）
	RJcLabelPanel main_IPSetPanel ;  // メイン出力先パネル(ラベル)
	RJcLabelPanel sub_OutPanel ;  // サブ出力先パネル(ラベル）
	RJcLabelPanel sub_IPsetPanel ;  // サブ出力先パネル(ラベル)
	RJcLabelPanel locationPanel ;  // ロケーションのクッションパネル(ラベル)
	RJcLabelPanel detailPanel ;  // 詳細ログのクッションパネル(ラベル)
	RJcLabelPanel exportPanel ;  // 本体ログのエクスポートのクッションパネル(ラベル)

	JPanel loca_DmyPanel ;  // ロケーション入力欄の枠パネル

	RJslLocationField location ;//ロケーション名称

	RJRadioButton detail_Enable ;  //詳細ログ出力有効/無効ボタン
	RJRadioButton detail_Disable ;  //詳細ログ出力有効/無効ボタン

	JButton export_Button ;

// クッションパネル(ボタン等設定）
	RJcCushionPanel main_OutPanel_c ;  // メイン出力先パネル
	RJcCushionPanel main_IPSetPanel_c ;  // メイン出力先パネル
	RJcCushionPanel sub_OutPanel_c ;  // サブ出力先パネル
	RJcCushionPanel sub_IPsetPanel_c ;  // サブ出力先パネル
	RJcCushionPanel locationPanel_c ;  // ロケーションのクッションパネル
	RJcCushionPanel detailPanel_c ;  // 詳細ログ出力ボタンのクッションパネル
	RJcCushionPanel exportPanel_c ; // 本体ログエクスポートボタンのクッションパネル

	/**
	 * Holds the stored settings. It must be non-null and initialized before showpanel,
	 * colleagueChanged or an export runs, since each of these dereferences it; the no-argument
	 * constructor leaves it null.
	 */
	private RJslDataControl dataControl;

//////////////////////////////////////////////////////////////////////////////////////////
//
//   共通に使用するデータ
//
//////////////////////////////////////////////////////////////////////////////////////////
public final String FILE_SEP
                     = System.getProperty("file.separator");

/**
 * Lower-level controller taken from dataControl at the start of each export. chkDCResult and
 * chkDCResultEx read its end status, so they work only after fileoutproc has set it.
 */
RJDataControl m_DataControl;

  public RJslCenterPanel() {
      this( null );
  }

  public RJslCenterPanel( RJslDataControl control ) {
      dataControl = control;
      init();
  }

	/**
	 * Order matters here. createLocationPanel, createDetailPanel and createExportPanel add
	 * loca_DmyPanel, the detail buttons and export_Button, so those must exist first.
	 * createCenterPanel in turn needs every label panel and cushion panel.
	 */
	public void init(){
		setOpaque( false );

// ヘッダーパネル作成
		headerPanel
			= new RJcHeaderPanel( RJcGuide.text( "syslog/SubTitle" ) );

// 転送先サーバーコンポーネント初期化
		mainMediator = new RJslMediator();
		subMediator = new RJslMediator();

    // Main is numbered 0 and sub 1, the same order getValue uses for syslogserv[0] and
    // syslogserv[1].
    mainMediator.setMediatorNum(0);
    subMediator.setMediatorNum(1);

		mainMediator.setDataControl(dataControl);
		subMediator.setDataControl(dataControl);

    // The mediators build and own the server rows' cushion panels; this panel only places them.
    main_OutPanel_c = mainMediator.getRadioPanel();
    sub_OutPanel_c = subMediator.getRadioPanel() ;
    main_IPSetPanel_c = mainMediator.getIPTextPanel() ;
    sub_IPsetPanel_c = subMediator.getIPTextPanel() ;

		detail_Enable = new RJRadioButton( RJcGuide.text("syslog/Enable") , false );
		// Disable starts selected, so the group has a selection before showpanel loads the stored
		// value.
		detail_Disable = new RJRadioButton( RJcGuide.text("syslog/Disable") , true );

		location = new RJslLocationField( 32 );

    detail_Enable.setOpaque( false );
	 	detail_Disable.setOpaque( false );

		// The mediator is attached only after construction, so the initial selection made in the
		// constructor produces no colleagueChanged call.
		detail_Enable.setMediator( this );
		detail_Disable.setMediator( this );


		// The group keeps exactly one of Enable and Disable selected, so getValue needs to read
		// only detail_Enable.
		ButtonGroup group = new ButtonGroup();
	    group.add( detail_Enable );
  		group.add( detail_Disable );

		location.setMediator( this );
		location.setBorder(BorderFactory.createEmptyBorder());
		location.setOpaque(false);

		export_Button = new RJcButton("syslog/Export");
		// Export stays off until showpanel has loaded data, because fileoutproc needs
		// dataControl's controller.
		export_Button.setEnabled( false );
		export_Button.addActionListener( new ActionListener() {
			public void actionPerformed( ActionEvent evt ) {
				exportButton_actionPerformed( evt );
			}
		} );

		// Wraps the borderless location field in a white panel with the standard text-field border
		// at a fixed 400x20 size, so it looks like a normal input box.
		loca_DmyPanel = new JPanel();
		loca_DmyPanel.setLayout(new GridBagLayout());
		loca_DmyPanel.setBackground(Color.white);
		loca_DmyPanel.setBorder(UIManager.getBorder("TextField.border"));
		loca_DmyPanel.setPreferredSize(new Dimension(400, 20));
		loca_DmyPanel.add(location,  new GridBagConstraints(0, 0, 1, 1, 1/10.0, 1/10.0,
										GridBagConstraints.EAST, GridBagConstraints.BOTH,
										new Insets(0, 0, 0, 0), 0, 0));

		locationPanel_c = createLocationPanel();
		detailPanel_c = createDetailPanel();  // 詳細ログ出力ボタンのクッションパネル
		exportPanel_c=createExportPanel();  // 本体ログエクスポートボタンのクッションパネル

		main_OutPanel = new RJcLabelPanel( RJcGuide.text("syslog/MainOut") );
		main_IPSetPanel = new RJcLabelPanel( RJcGuide.text("syslog/MainSet"));
		sub_OutPanel = new RJcLabelPanel( RJcGuide.text("syslog/SubOut") );
		sub_IPsetPanel = new RJcLabelPanel( RJcGuide.text("syslog/SubSet"));
		locationPanel=new RJcLabelPanel( RJcGuide.text("syslog/Location") );
		detailPanel=new RJcLabelPanel( RJcGuide.text("syslog/DetaiOut") );
		exportPanel=new RJcLabelPanel( RJcGuide.text("syslog/Inside"));

		// Labels get a 250-pixel width and cushion panels 300. The IP rows are 60 high, twice the
		// height of the other rows.
		main_OutPanel.setPreferredSize(new Dimension(250,30));
		main_IPSetPanel.setPreferredSize(new Dimension(250,60));
		sub_OutPanel.setPreferredSize(new Dimension(250,30));
 		sub_IPsetPanel.setPreferredSize(new Dimension(250,60));
		locationPanel.setPreferredSize(new Dimension(250,30));
		detailPanel.setPreferredSize(new Dimension(250,30));
		exportPanel.setPreferredSize(new Dimension(250,30));

		main_OutPanel_c.setPreferredSize(new Dimension(300,30));
		main_IPSetPanel_c.setPreferredSize(new Dimension(300,60));
 		sub_OutPanel_c.setPreferredSize(new Dimension(300,30));
 		sub_IPsetPanel_c.setPreferredSize(new Dimension(300,60));
		locationPanel_c.setPreferredSize(new Dimension(300,30));
		detailPanel_c.setPreferredSize(new Dimension(300,30));
		exportPanel_c.setPreferredSize(new Dimension(300,30));

 		setLayout(new BorderLayout());
		add(headerPanel, BorderLayout.NORTH);
		add(createCenterPanel(), BorderLayout.CENTER);
    }

	/**
	 * Copies the stored settings into the widgets and applies the edit permission. Each call
	 * clears every changed flag and the location highlight, so calling it again restores the
	 * location and detail widgets to the stored values.
	 */
	public void showpanel(){
    SysLogServ main_state;
    SysLogServ sub_state;
//転送先サーバーの設定状態からボタンを設定して表示

    main_state = dataControl.getMain_state();  //　変更前のメイン設定値の取得
    // main_state is the live object inside dataControl's config, so replacing an invalid address
    // here changes the cached setting itself. IPv6 and IPv4 entries each get their own default,
    // and compel_set records that a default was forced.
    if( ! dataControl.check_IP( main_state ) ){
      if ( main_state.B_IPv6 == true ){
        main_state.I_IP_Add = RJslDef.def_IPv6 ;
      }else{
        main_state.I_IP_Add = RJslDef.def_IPv4 ;
      }
      dataControl.compel_set();
    }
 		mainMediator.setValue(main_state);

    sub_state  = dataControl.getSub_state();
    // The sub server uses the _2 defaults rather than the main server's.
    if(!dataControl.check_IP( sub_state )){
        if ( sub_state.B_IPv6 == true ){
          sub_state.I_IP_Add = RJslDef.def_IPv6_2 ;
        }else{
          sub_state.I_IP_Add = RJslDef.def_IPv4_2 ;
        }
        dataControl.compel_set();
    }
 		subMediator.setValue(sub_state);

		location.setText(dataControl.getLocation());

		detail_Enable.setSelected(dataControl.detail_Enable());
		detail_Disable.setSelected(!dataControl.detail_Enable());

	 	mainMediator.setModifyMode(dataControl.isModify());
		subMediator.setModifyMode(dataControl.isModify());

 	  // Without modify rights the field stays enabled but read-only, so its text can still be seen
 	  // but not changed.
 	  if(!dataControl.isModify()) {
      location.setEnabled(true);
  	  location.setEditable( false );
		}
    else{
      location.setEnabled(true);
      location.setEditable( true );
    }

		detail_Enable.setEnabled(dataControl.isModify());
		detail_Disable.setEnabled(dataControl.isModify());

		// The setSelected calls above can fire item events and so colleagueChanged, which may mark
		// the detail button as changed. The flags and highlight are cleared afterwards so that a
		// freshly loaded panel reports no changes.
		detail_Enable.setstate( false );
		detail_Disable.setstate( false );
		export_Button.setEnabled( true );

    location.setBlue( false );
    location.setItalic( false );

	}

	/**
	 * Lays out a two-column form. Labels sit in column 0 at natural size and cushion panels in
	 * column 1, stretched horizontally. Rows 0 to 6 run: main out, main IP, sub out, sub IP,
	 * location, detail, export.
	 */
	private RJcPanel createCenterPanel(){
		RJcPanel rp = new RJcPanel();
		rp.setOpaque( false );

		JLabel label1 = new JLabel( " " );
		rp.setLayout(new GridBagLayout());

		rp.add(main_OutPanel,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
	              GridBagConstraints.CENTER, GridBagConstraints.NONE,
	              new Insets(2, 0, 2, 2), 0, 0));
		rp.add(main_OutPanel_c,  new GridBagConstraints(1, 0, 1, 1, 1/10.0, 0.0,
	              GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
	              new Insets(2, 2, 2, 0), 0, 0));
		rp.add(main_IPSetPanel,  new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
	              GridBagConstraints.CENTER, GridBagConstraints.NONE,
	              new Insets(2, 0, 2, 2), 0, 0));
		rp.add(main_IPSetPanel_c,  new GridBagConstraints(1, 1, 1, 1, 1/10.0, 0.0,
	              GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
	              new Insets(2, 2, 2, 0), 0, 0));
		rp.add(sub_OutPanel,  new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
	              GridBagConstraints.CENTER, GridBagConstraints.NONE,
	              new Insets(2, 0, 2, 2), 0, 0));
		rp.add(sub_OutPanel_c,  new GridBagConstraints(1, 2, 1, 1, 1/10.0, 0.0,
	              GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
	              new Insets(2, 2, 2, 0), 0, 0));
		rp.add(sub_IPsetPanel,  new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
	              GridBagConstraints.CENTER, GridBagConstraints.NONE,
	              new Insets(2, 0, 2, 2), 0, 0));
		rp.add(sub_IPsetPanel_c,  new GridBagConstraints(1, 3, 1, 1, 1/10.0, 0.0,
	              GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
	              new Insets(2, 2, 2, 0), 0, 0));
		rp.add(locationPanel,  new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
	              GridBagConstraints.CENTER, GridBagConstraints.NONE,
	              new Insets(2, 0, 2, 2), 0, 0));
		rp.add(locationPanel_c,  new GridBagConstraints(1, 4, 1, 1, 1/10.0, 0.0,
	              GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
	              new Insets(2, 2, 2, 0), 0, 0));
		rp.add(detailPanel,  new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
	              GridBagConstraints.CENTER, GridBagConstraints.NONE,
	              new Insets(2, 0, 2, 2), 0, 0));
		rp.add(detailPanel_c,  new GridBagConstraints(1, 5, 1, 1, 1/10.0, 0.0,
	              GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
	              new Insets(2, 2, 2, 0), 0, 0));
		rp.add(exportPanel,  new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
	              GridBagConstraints.CENTER, GridBagConstraints.NONE,
	              new Insets(2, 0, 2, 2), 0, 0));
		rp.add(exportPanel_c,  new GridBagConstraints(1, 6, 1, 1, 1/10.0, 0.0,
	              GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
	              new Insets(2, 2, 2, 0), 0, 0));
		// The blank label in row 7 spans both columns and is the only row with vertical weight. It
		// takes the extra height, which keeps the form packed at the top.
		rp.add(label1, new GridBagConstraints(0, 7, 2, 1, 1/10.0, 1/10.0,
                  GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL,
                  new Insets(2, 0, 2, 2), 0, 0));
		return rp;
	}


	/**
	 * Called by the detail buttons and the location field on each change. The location shows in
	 * blue italics while its text differs from the stored value, for example after one extra
	 * character is typed, and reverts as soon as the text matches again. The detail flag is
	 * assigned from a comparison, not toggled, so the two calls from one click give the same
	 * result.
	 */
	public void colleagueChanged(){
   if(location.getText().equals(dataControl.getLocation())){
      location.setItalic(false);
      location.setBlue( false );
    }
    else{
	 	  location.setItalic(true);
      location.setBlue( true );
		}
 		if (dataControl.detail_Enable()!=detail_Enable.isSelected()){
 		   detail_Enable.setstate( true );
 		}
 		else{
 		    detail_Enable.setstate( false );
 		}
	}

	/**
	 * Returns true if any part differs from the stored settings: the detail flag set by
	 * colleagueChanged, the location field's own flag, or either server mediator's flag.
	 */
	public boolean getstate(){
    int i = 0;

 		return(detail_Enable.getstate() ||
            location.getstate() ||
            mainMediator.getstate() ||
            subMediator.getstate()
            );
	}

	/**
	 * Builds a new AuditConfigData from what the widgets currently show, not from dataControl.
	 * B_Detail is true only when Enable is selected. syslogserv always holds two entries: index 0
	 * from the main mediator and index 1 from the sub mediator.
	 */
	public AuditConfigData getValue() {
   	  AuditConfigData AuditConfig =new AuditConfigData();
		 	if(detail_Enable.isSelected())  AuditConfig.B_Detail=true;
		  else AuditConfig.B_Detail=false;
  	   AuditConfig.S_Location=location.getText().substring( 0 );
  	  AuditConfig.syslogserv = new SysLogServ[2];
  	  AuditConfig.syslogserv[0]=new SysLogServ();
  	  AuditConfig.syslogserv[1]=new SysLogServ();
      AuditConfig.syslogserv[0].B_IPv6 = mainMediator.getIPMode();
      AuditConfig.syslogserv[0].B_On = mainMediator.getServEnable();
      AuditConfig.syslogserv[0].I_IP_Add = new int[8];
	    AuditConfig.syslogserv[0].I_IP_Add = mainMediator.getIPAddress();
      AuditConfig.syslogserv[0].I_Port = mainMediator.getPortNum();
      AuditConfig.syslogserv[1].B_IPv6 = subMediator.getIPMode();
      AuditConfig.syslogserv[1].B_On = subMediator.getServEnable();
      AuditConfig.syslogserv[1].I_IP_Add = new int[8];
	    AuditConfig.syslogserv[1].I_IP_Add = subMediator.getIPAddress();
      AuditConfig.syslogserv[1].I_Port = subMediator.getPortNum();
		  return(AuditConfig);
  }

	/**
	 * Moves focus into the main server's address input through its mediator.
	 */
	public void setMainIPFocus() {

	  mainMediator.setIPFocus(  );

	}

	public void setSubIPFocus() {

	  subMediator.setIPFocus(  );
	}

  /**
   * Both mediators also receive the tab panel. fileoutproc calls waitCtl and endRequest on it, so
   * it must be set before an export.
   */
  public void setParentPanel( RJslTabPanel panel ) {
      parentPanel = panel;

      mainMediator.setParentPanel( panel );
      subMediator.setParentPanel( panel );
  }


/**
 * Places Enable and then Disable at natural width, followed by an empty label that takes all
 * remaining width so the buttons stay at the left.
 */
private RJcCushionPanel createDetailPanel(){
 	JLabel label1 = new JLabel( " " );
 	label1.setOpaque(false);

 	JPanel StatePanel = new JPanel( new GridBagLayout() );
 	StatePanel.setOpaque(false);
 	StatePanel.add(detail_Enable,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.NONE,
                  new Insets(0, 0, 0, 0), 0, 0));
 	StatePanel.add(detail_Disable,  new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.NONE,
                  new Insets(0, 0, 0, 0), 0, 0));
 	StatePanel.add(label1, new GridBagConstraints(2, 0, 1, 1, 1/10.0, 0.0,
                  GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                  new Insets(0, 4, 0, 0), 0, 0));
  return ( new RJcCushionPanel(StatePanel) );
}

  /**
   * Uses the same trailing-filler layout as the detail row, here holding the bordered location
   * frame.
   */
  private RJcCushionPanel createLocationPanel(){
   RJcCushionPanel ret;
 	JLabel label1 = new JLabel( " " );
 	label1.setOpaque(false);

 	JPanel lp = new JPanel( new GridBagLayout() );
 	lp.setOpaque(false);
 	lp.add(loca_DmyPanel,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
	              GridBagConstraints.CENTER, GridBagConstraints.NONE,
	              new Insets(0, 0, 0, 0), 0, 0));
 	lp.add(label1, new GridBagConstraints(1, 0, 1, 1, 1/10.0, 0.0,
	              GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
	              new Insets(0, 4, 0, 0), 0, 0));
 	ret = new RJcCushionPanel();
 	ret.setComponent(lp);
  return ret;
}

/**
 * The button is the only cell, with horizontal weight and an EAST anchor, so it sits at the right
 * end of its row.
 */
private RJcCushionPanel createExportPanel(){
  RJcCushionPanel ret;
 	JPanel lp = new JPanel( new GridBagLayout() );
 	lp.setOpaque(false);
 	lp.add(export_Button,  new GridBagConstraints(1, 0, 1, 1, 1/10.0, 0.0,
	              GridBagConstraints.EAST, GridBagConstraints.NONE,
	              new Insets(0, 4, 0, 0), 0, 0));
 	ret = new RJcCushionPanel();
 	ret.setComponent(lp);
  return ret;
}


private void exportButton_actionPerformed( ActionEvent evt ) {
	boolean ret=fileoutproc();

}

/**
 * Builds "syslog" followed by the year, a two-digit month, a two-digit day and ".tgz".
 * Calendar.MONTH is zero-based, hence the increment: a MONTH value of 2 becomes 3 and is padded to
 * "03", and a day of 5 becomes "05".
 */
private String makeoutputFilename() {

   int year,month,day;
   String st_month,st_day;
   Calendar cal = Calendar.getInstance();
   StringBuffer sb = new StringBuffer("syslog");
   year = cal.get(Calendar.YEAR);
   sb.append(year);
   month = cal.get(Calendar.MONTH);
   month++;
   st_month = new String(""+month);
   if(st_month.length()==1){
     st_month = '0'+st_month;
   }
   st_month = sb.toString().concat(st_month);
   st_day = new String(""+cal.get(Calendar.DAY_OF_MONTH));
   if(st_day.length()==1)st_day ='0'+st_day;
   st_day = st_month.concat(st_day);
   st_day = st_day.concat(".tgz");

   return st_day;

}


/**
 * Repeats the save dialog until the user cancels, an export finishes, or an error ends the
 * request; it returns false only when an error ends it. The dialog opens in the user's home
 * directory with the generated name preselected.
 */
private boolean fileoutproc(){

  int[] status = new int[2];
  int ret_sw;
  String outFileName ;
  boolean retbool = true;

  m_DataControl = dataControl.getDataControl();

	Frame owner = RJComUty.getTopFrame(this);
	File cDir = new File( System.getProperty("user.home"));
	JFileChooser jfc = new JFileChooser( cDir );
	jfc.setDialogTitle( RJComDef.DlgTitle );

	String OutFile = new String ( this.makeoutputFilename() );
	jfc.setSelectedFile( new File( OutFile ) );
  // ret_sw is 1 while the dialog should be shown again; every exit path sets it to 0.
  ret_sw = 1;
	while (ret_sw == 1) {

		int result;
    result = jfc.showSaveDialog( this );

 		// Any result other than cancel or error, that is, approval, proceeds to the export.
 		if( result != JFileChooser.CANCEL_OPTION && result != JFileChooser.ERROR_OPTION ) {

			int ow = 0;
			File outFile = jfc.getSelectedFile();

					//jfcで入力してもらった名前からディレクトリ名を削り取る
			String outDir = outFile.getParent();
			// getParent has no trailing separator except at a root, so one is added; deleting that
			// many characters from the path then leaves only the file name. For /home/u/x.tgz the
			// directory becomes /home/u/ (8 characters) and the name becomes x.tgz.
			if( outDir.lastIndexOf( FILE_SEP ) != outDir.length() - 1)
				outDir += FILE_SEP;
			outFileName = new StringBuffer( outFile.getPath() ).delete(0, outDir.length()).toString();
 			// Adds .tgz only when the name does not already end with it. So log becomes log.tgz
 			// and log.tgz stays as it is, while LOG.TGZ becomes LOG.TGZ.tgz because the test is
 			// case-sensitive.
 			if( outFileName.length() >= 4
				&& outFileName.substring(outFileName.length() - 4, outFileName.length())
				.equals(".tgz") ){
		    	// 拡張子が.tgzの場合は無加工
		 	}else{
		    	 // 拡張子が.tgzではない場合は付加
				outFileName += ".tgz";
			}

			System.out.println( "outDir = " + outDir);
			System.out.println( "m_OutPutFileName = " + outFileName);

//			 ファイル存在チェック
			RJClientFileAccess cfa = new RJClientFileAccess();
			int ret = cfa.checkFileExist(outDir + outFileName);
//			 ファイルが存在する場合(59013)は上書きするか否かを問い合わせる。
			if ( ret == 59013 ) {
				RJDataMsg msg = RJCom.getMsg( m_DataControl, 10, ret);
				Object[] options = { RJComUty.CAPTION_MSG_OK, RJComUty.CAPTION_MSG_CANCEL };
				result = RJComDialog.show( this, msg, 0,
											 options, options[0] );
				// Only the first option, OK, allows overwriting. With ow at 0 the condition below
				// fails and the dialog is shown again.
				if ( result == 0 ) ow = 1;
				else ow = 0;
			}
			// Any other nonzero result from checkFileExist also skips the export and loops back to
			// the dialog.
			if ( ret == 0 || (ret == 59013 && ow == 1)) {
 				try{ //Null pointerの場合はエラーを出して例外処理で
					//    ウエイトダイアログを消して戻る
					owner.setEnabled( false );
					// The owner frame stays disabled for the whole transfer and is re-enabled in
					// finally, which also runs on continue and on a NullPointerException. waitCtl
					// precedes each data-controller request, and chkDCResultEx waits for that
					// request's result.
					parentPanel.waitCtl();
					m_DataControl.getSysLogFile(outDir, outFileName);
 					status = chkDCResultEx();   // Data Controllerの終了を待つ。
 					// Error levels 0 and 4 only show the message, then leave the loop as a
 					// finished export but without the buffer reset. Any other level ends the
 					// request and returns false.
 					if( status[0] != 0 ) { //データコントローラーにエラーあり
            RJDataMsg msg = RJCom.getMsg( m_DataControl, status[0], status[1] );
            Object[] options = { RJComUty.CAPTION_MSG_OK };
            RJComDialog.show( this, msg, 0, options, options[0] );
            if ( msg.getErrorLevel() != 0 && msg.getErrorLevel() != 4 ) {
              parentPanel.endRequest( msg.getErrorLevel() );
              retbool = false;
              ret_sw = 0;
              continue;
            }
          }else{
     				// The buffer is reset only after the file was fetched without error, so a
     				// failed fetch never clears log entries the user did not receive.
     				parentPanel.waitCtl();
     				m_DataControl.SysLogReset(); //ログ出力バッファのリセット
   					status = chkDCResultEx();
            if( status[0] != 0 ) { //データコントローラーにエラーあり
              RJDataMsg msg = RJCom.getMsg( m_DataControl, status[0], status[1] );
              Object[] options = { RJComUty.CAPTION_MSG_OK };
              RJComDialog.show( this, msg, 0, options, options[0] );
              if ( msg.getErrorLevel() != 0 && msg.getErrorLevel() != 4 ) {
                parentPanel.endRequest( msg.getErrorLevel() );
                retbool = false;
                ret_sw = 0;
                continue;
              }
            }
          }
          // Reached after success or a tolerated error level, which ends the loop.
          ret_sw=0;
				}catch (NullPointerException ne1){
				  // A NullPointerException anywhere in the transfer is reported with a fixed
				  // message. The waiting dialog, if one exists, is disposed before the request is
				  // ended.
				  RJDataMsg msg = RJCom.getMsg( m_DataControl, 710, 57011);
          Object[] options = { RJComUty.CAPTION_MSG_OK };
          RJComDialog.show( this, msg, 0, options, options[0] );
           RJComWaitingDialog wdlg = m_DataControl.getStartParamClass().getWaitingDialog();
          if(wdlg != null) {
            wdlg.dispose();
          }
          parentPanel.endRequest( msg.getErrorLevel() );
          retbool = false;
          ret_sw = 0;
          continue;
        }finally {
  					owner.setEnabled( true );
        }

			}
		}
    else {
			// A cancel or a dialog error leaves retbool true.
			ret_sw=0;
			break;
		}

	}

	return retbool;
}


/**
 * Polls EndData every 100 ms until it becomes true, then returns end-status entries 0 and 1 as a
 * two-element array. Any exception thrown during the sleep is ignored and polling continues.
 */
protected int[] chkDCResult() {
  int[] status = new int[2];
	while( !m_DataControl.EndData ) {
		try{
			Thread.sleep( 100 );
		}catch( Exception e ) {
		}
	}
	ArrayList event = m_DataControl.getEndStatus();
	status[0] =  ( (Integer) event.get(0) ).intValue();
	status[1] =  ( (Integer) event.get(1) ).intValue();

  return (status );
}

/**
 * Shorthand that waits with canCancelEvent set to true.
 */
protected int[] chkDCResultEx(){
  return ( chkDCResultEx(true) );
}

/**
 * Waits through the controller's waitDC, passing a null Component when canCancelEvent is false,
 * then reads end-status entries 0 and 1 the same way as chkDCResult. fileoutproc treats a nonzero
 * entry 0 as an error.
 */
protected int[] chkDCResultEx( boolean canCancelEvent ){
  int[] status = new int[2];
  if(canCancelEvent){
  	m_DataControl.waitDC();
  }else{
    m_DataControl.waitDC( (Component)null );
  }
  ArrayList event = m_DataControl.getEndStatus();
	status[0] =  ( (Integer) event.get(0) ).intValue();
	status[1] =  ( (Integer) event.get(1) ).intValue();
  return ( status );
}




}
