/*
 * Builds and runs a login window for the applet. The constructor first fetches an optional warning
 * text over HTTP or HTTPS from the URL in applet parameter RSDJAVAWM. initInstance then puts an
 * image-painting GroundPanel as the content root, creates the shared fields and buttons, and
 * places them with one of two GridBag layouts chosen by oem. Pressing Login, or Enter in the
 * password field, schedules a TimerTask that disables the controls and passes the ID and password
 * to applet.loginUsr. The window is disposed on success, and after every attempt the controls are
 * re-enabled and cleared. oem and warningMSG must be set before initInstance, because GroundPanel
 * and createBottomPanel read them.
 */
package lanvivan.client.applet;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import javax.net.ssl.HttpsURLConnection;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;

import lanvivan.client.com.RJComDef;
import lanvivan.serverux.data.RmiClassLibVersionSx;


/**
 * Implementing RJAppletConst is what lets BgColor and LoginDlg_Picz be used here without
 * qualification.
 */
public class RJLoginDialog extends javax.swing.JFrame implements RJAppletConst{
   private JTextField idField;
   private JPasswordField passField;
   private JButton loginButton;
   private JButton cancelButton;
   private JLabel idLabel;
   private JLabel passLabel;
   private RJTitleApplet applet;
   public int oem=0;
   /**
    * Read once in the constructor. It stays null if the fetch throws and is empty when the
    * parameter is empty; in both cases createBottomPanel leaves out the message area.
    */
   private String warningMSG;
   boolean msgFlag=true;
   /**
    * While true, processWindowEvent handles window events; while false it drops all of them, close
    * requests included. setEnable does not change this field.
    */
   boolean enable=true;

	 private String tmp_idLabel;
	 private String tmp_passLabel;
   private String tmp_Login;
	 private String tmp_Cancel;

   /**
    * Order is fixed: applet and oem are stored first because getWarninMSG and initInstance read
    * them, and the warning text must exist before createBottomPanel builds the message area. An
    * IOException here only prints a stack trace, leaving warningMSG null.
    */
   public RJLoginDialog(final RJTitleApplet setApl,final int setOEM){
     super();
     RJTrace.msgTrace("[Applet] [LoginDlg] [NEW] [Start]");

    applet=setApl;
    oem=setOEM;
    try {
      warningMSG=getWarninMSG();
    } catch (IOException e) {
      e.printStackTrace();
    }

			setResizable(false);
     initInstance();
     // pack sizes the frame around the fixed 638x390 content size, giving getDialogLocation a real
     // size to centre.
     pack();

     RJTrace.msgTrace("[Applet] [LoginDlg] [New] [END]");
		}
   /**
    * createComponent must run before either layout method, because both add idLabel, idField,
    * passField and the buttons directly and would fail on null components.
    */
   protected void initInstance() {
        RJTrace.msgTrace("[Applet] [LoginDlg] [Initialize] [Start]");
        setTitle(createDlgtitle());
        RJTrace.msgTrace("[Applet] [LoginDlg] [Initialize] [CreateBackGroundPanel]", RJTrace.Detail);
        // GroundPanel loads its images in its own constructor through the parent reference, so oem
        // must already be set here.
        final GroundPanel contentPane = new GroundPanel(this, new BorderLayout());
				contentPane.setPreferredSize(new Dimension(638, 390));
        final Border border = BorderFactory.createEmptyBorder(4, 4, 4, 4);
        contentPane.setBackground(BgColor);
	      contentPane.setBorder(border);

        createComponent();

        JPanel pn;
         // oem 21 uses createLayout_HP; every other value uses createLayout_HI.
         if (oem==21){
           pn=createLayout_HP();
         }else{
           pn=createLayout_HI();
         }
      contentPane.add(pn,BorderLayout.CENTER);
     getContentPane().add(contentPane);
     RJTrace.msgTrace("[Applet] [LoginDlg] [Initialize] [END]");
   }
  /**
   * Four-row GridBag: a 140-pixel top spacer, a row with the centre panel between two weighted
   * spacers, a weighted filler row, then the bottom panel. The side spacers carry equal 0.1
   * weights and the centre panel has weight 0, so the login block keeps its preferred width and
   * stays horizontally centred.
   */
  private JPanel createLayout_HI(){
    RJTrace.msgTrace("[Applet] [LoginDlg] [Layout] [HITACHI]", RJTrace.Detail);
    RJTrace.msgTrace("[Applet] [LoginDlg] [Initialize] [CreateNorthPanel]", RJTrace.Detail);
    JPanel pMainPanel;
    JPanel pn;
    JPanel pnNP= createDmyPanel();
    // A new panel has width 0, so only the 140-pixel height of this preferred size takes effect.
    pnNP.setPreferredSize(new Dimension(pnNP.getWidth(),140));
    RJTrace.msgTrace("[Applet] [LoginDlg] [Initialize] [CreatePanel]", RJTrace.Detail);
    pn= new JPanel(new GridBagLayout());
    pn.setOpaque(false);
    pn.add(pnNP,new GridBagConstraints(0, 0, 3, 1, 0.1, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    pn.add(createDmyPanel(),new GridBagConstraints(0, 1, 1, 1, 0.1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    pn.add(createCenterPanel_HI(),new GridBagConstraints(1, 1, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    pn.add(createDmyPanel(),new GridBagConstraints(2, 1, 1, 1, 0.1, 0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    // This filler and the bottom panel both have weighty 0.1, so spare height is split between
    // them and the bottom panel sits lower.
    pn.add(createDmyPanel(),new GridBagConstraints(0, 2, 3, 1, 0.1, 0.1, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    pn.add(createBottomPanel(),new GridBagConstraints(0, 3, 3, 1, 0.1, 0.1, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    pMainPanel=pn;
    return pMainPanel;
  }
  /**
   * Five-column GridBag that places the controls directly rather than in a centre panel. A 264x187
   * spacer in columns 2 to 4 of row 0 offsets the field block; labels sit in column 1, fields span
   * columns 2 and 3, and Login and Cancel share row 3 under them. Row 4 holds nothing, and GridBag
   * gives an empty row no height, so the 12-pixel pnNP2 follows the buttons directly before the
   * bottom panel in row 6.
   */
  private JPanel createLayout_HP(){
    RJTrace.msgTrace("[Applet] [LoginDlg] [Layout] [HP]", RJTrace.Detail);
    RJTrace.msgTrace("[Applet] [LoginDlg] [Initialize] [CreateNorthPanel]", RJTrace.Detail);
    JPanel pnNP= createDmyPanel();
    JPanel pnNP2;
    JPanel pn;
    JPanel pMainPanel;
    pnNP2 = createDmyPanel();
    pnNP.setPreferredSize(new Dimension(264,187));
    // Setting the minimum size too, with fill NONE on its cell, keeps GridBag from shrinking this
    // spacer when space is short.
    pnNP.setMinimumSize(new Dimension(264,187));
    pnNP2.setPreferredSize(new Dimension(pnNP2.getWidth(),12));
  	RJTrace.msgTrace("[Applet] [LoginDlg] [Initialize] [CreatePanel]", RJTrace.Detail);
  	pn= new JPanel(new GridBagLayout());
  	pn.setOpaque(false);
    JPanel dmypanel = createDmyPanel();
  	pn.add(dmypanel,new GridBagConstraints(0, 0, 2, 1, 0, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
  	pn.add(pnNP,new GridBagConstraints(2, 0, 3, 1, 0, 0, GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
  	// The left spacer spans rows 1 to 3 with horizontal weight, so it takes spare width on the
  	// left of the labels.
  	pn.add(createDmyPanel(),new GridBagConstraints(0, 1, 1, 3, 0.1, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    pn.add(idLabel,new GridBagConstraints(1, 1, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 4), 0, 0));
  	pn.add(passLabel,new GridBagConstraints(1, 2, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 4), 0, 0));
    		pn.add(createDmyPanel(),new GridBagConstraints(1, 3, 1, 1, 0, 0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 4), 0, 0));
  	pn.add(idField,new GridBagConstraints(2, 1, 2, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 4, 0, 0), 0, 0));
    		pn.add(passField,new GridBagConstraints(2, 2, 2, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 4, 0, 0), 0, 0));
  	pn.add(loginButton,new GridBagConstraints(2, 3, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 4, 0, 0), 0, 0));
  	pn.add(cancelButton,new GridBagConstraints(3, 3, 1, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 1, 0, 0), 0, 0));
    		pn.add(createDmyPanel(),new GridBagConstraints(4, 1, 1, 3, 0, 0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
  	pn.add(pnNP2,new GridBagConstraints(0, 5, 5, 1, 0, 0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
  	pn.add(createBottomPanel(),new GridBagConstraints(0, 6, 5, 1, 0.1, 0.1, GridBagConstraints.SOUTH, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    pMainPanel=pn;
    return pMainPanel;
  }
    /**
     * Centres the window before showing it. setVisible(true) also reaches this method through
     * Component.show(boolean).
     */
    public void show(){
     RJTrace.msgTrace("[Applet] [LoginDlg] [Show]");
        setLocation(getDialogLocation());
        super.show();
   }
  /**
   * Picks a base title by oem; 11 gives the same text as the default. It stores that base title in
   * the static RJComDef.DlgTitle and returns it with the applet's code-base host appended, as base
   * + " - IP:" + host + " - ".
   */
  private String createDlgtitle(){
    RJTrace.msgTrace("[Applet] [LoginDlg] [getTitle]");
    String sTitle ="Hitachi Device Manager - Storage Navigator";
    if (oem==11){
        sTitle="Hitachi Device Manager - Storage Navigator";
    }else if (oem==20){
        sTitle="Hitachi Remote Web Console";
    }else if (oem==21){
      sTitle="HP XP7 Remote Web Console";
    }
    RJComDef.DlgTitle=sTitle;
    return sTitle + " - IP:" + applet.getCodeBase().getHost() + " - ";
  }
	/**
	 * Transparent empty panel used as a GridBag spacer, so the painted background shows through.
	 */
	private JPanel createDmyPanel(){
		RJTrace.msgTrace("[Applet] [LoginDlg] [CreateDmyPanel]", RJTrace.Detail);
		final JPanel panel = new JPanel();
		panel.setOpaque(false);
		return panel;
	}
     /**
      * Creates the single instances of the labels, fields and buttons that both layouts place. A
      * Swing component has only one parent, so each may be added by only one layout per window.
      * English labels are the default, and OS language 2 replaces them with the Japanese strings.
      */
     private void createComponent(){
        tmp_idLabel  = "User ID";
	   	tmp_passLabel= "Password";
        tmp_Login    = "Login";
	   	tmp_Cancel   = "Cancel";
				if(applet.startPrm.getOSLanguage()==2)	{
					tmp_idLabel  = "ユーザID";
					tmp_passLabel= "パスワード";
					tmp_Login    = "ログイン";
					tmp_Cancel   = "キャンセル";
				}
      idField = new JTextField();
      // Enter in the ID field moves focus to the password field and selects its text, so typing
      // replaces any old password.
      idField.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          passField.requestFocus();
          passField.selectAll();
        }
      });
      passField = new JPasswordField();
      // Enter in the password field clicks Login, taking the same timer path as a mouse click.
      passField.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          loginButton.requestFocus();
          loginButton.doClick();
        }
      });

	    loginButton = new JButton(tmp_Login);
      loginButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          loginButton_actionPerformed(e);
        }
      });

	    cancelButton = new JButton(tmp_Cancel);
      cancelButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          cancelButton_actionPerformed(e);
        }
      });


	    idLabel = new JLabel(tmp_idLabel);
	    idLabel.setOpaque(false);
	    passLabel = new JLabel(tmp_passLabel);
	    passLabel.setOpaque(false);
     }
	/**
	 * The fields span columns 1 to 3 while the buttons take columns 2 and 3, so Login and Cancel
	 * line up under the right part of the fields, with a spacer filling columns 0 and 1 to their
	 * left.
	 */
	protected JPanel createCenterPanel_HI() {
	  	RJTrace.msgTrace("[Applet] [LoginDlg] [CreateCenterPanel]");
		final JPanel panel = new JPanel(new GridBagLayout());
		panel.setOpaque(false);
		panel.add(idLabel, new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		panel.add(idField, new GridBagConstraints(1, 0, 3, 1, 0.1, 0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 4, 0, 0), 0, 0));
		panel.add(passLabel, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		panel.add(passField, new GridBagConstraints(1, 1, 3, 1, 0.1, 0, GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 4, 0, 0), 0, 0));
		panel.add(createDmyPanel(),new GridBagConstraints(0, 2, 2, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		panel.add(loginButton,new GridBagConstraints(2, 2, 1, 1, 0.1, 0, GridBagConstraints.EAST, GridBagConstraints.BOTH, new Insets(0, 4, 0, 0), 0, 0));
		panel.add(cancelButton,new GridBagConstraints(3, 2, 1, 1, 0.1, 0, GridBagConstraints.EAST, GridBagConstraints.BOTH, new Insets(0, 1, 0, 0), 0, 0));
		return panel;
	}
	protected JPanel createBottomPanel() {
		RJTrace.msgTrace("[Applet] [LoginDlg] [CreateButtonPanel]");
    final JPanel panel = new JPanel(new GridBagLayout());
    panel.setOpaque(false);
		JLabel cpLabel;
		JTextArea MsgArea;
    JScrollPane sPane;
		cpLabel = new JLabel( new RmiClassLibVersionSx().strCopyright );
		if (oem==21){
			cpLabel = new JLabel( new RmiClassLibVersionSx().strCopyrightHP);
		}
    cpLabel.setForeground( new Color(0,0,0));

		MsgArea= new javax.swing.JTextArea(warningMSG);
		// Word wrap with an always-visible vertical scroll bar lets long text flow within the
		// fixed width and scroll vertically.
		MsgArea.setLineWrap( true );
		MsgArea.setWrapStyleWord( true );
      MsgArea.setEditable( false );
		sPane =new javax.swing.JScrollPane(MsgArea);
		sPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		sPane.setPreferredSize(new Dimension(625, 100));
    if ((warningMSG!=null) && (warningMSG.length()!=0)){
      panel.add(sPane, new GridBagConstraints(0, 0, 2, 1, 0.1, 0.1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
    }else{
      panel.add(createDmyPanel(), new GridBagConstraints(0, 0, 2, 1, 0.1, 0.1, GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
    }
    panel.add(createDmyPanel(),new GridBagConstraints(0, 1, 1, 1, 0.1, 0, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    panel.add(cpLabel,new GridBagConstraints(1, 1, 1, 1, 0, 0, GridBagConstraints.NORTHEAST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		return panel;
	}
    /**
     * Runs the login on a java.util.Timer thread with zero delay. This handler returns at once,
     * and the event-dispatch thread is not held while applet.loginUsr runs.
     */
    public void loginButton_actionPerformed(ActionEvent ex){
      RJTrace.msgTrace("[Applet] [LoginDlg] [LoginButton] [Clicked]");
      Timer timer = new Timer();
      timer.schedule(new TimerAdapter(this), 0);
   }

     /**
      * Cancel only clears the fields; it does not close the window.
      */
     public void cancelButton_actionPerformed(ActionEvent e){
      RJTrace.msgTrace("[Applet] [LoginDlg] [CancelButton] [Clicked]");
      clearText();
   }

    /**
     * Turns the frame and all four input controls on or off together. actionLogin_Timer calls it
     * with false before the login and with true in its finally block.
     */
    private void setEnable(boolean setFlag){

      RJTrace.msgTrace("[Applet] [LoginDlg] [Enable] [" + setFlag + "]");
      super.enable(setFlag);
    idField.setEnabled(setFlag);
	  idField.setEditable(setFlag);
    passField.setEnabled(setFlag);
	  passField.setEditable(setFlag);

    loginButton.setEnabled(setFlag);
    cancelButton.setEnabled(setFlag);

   }
 /**
  * Close requests go to windowClosing instead of the superclass, so no WindowListener sees
  * WINDOW_CLOSING and JFrame's default close operation is not applied. Other events pass through
  * only while enable is true.
  */
 protected void processWindowEvent(WindowEvent evt) {
  if (enable){
   // closing the window ends the whole program
   if (evt.getID() == WindowEvent.WINDOW_CLOSING) {
      RJTrace.msgTrace("[Applet] [LoginDlg] [Window Close]");
      windowClosing();
   }else{
      super.processWindowEvent(evt);
   }
  }
}
     /**
      * Empties both fields and returns focus to the ID field. It is called after Cancel and after
      * every login attempt, successful or not.
      */
     private void clearText(){
      RJTrace.msgTrace("[Applet] [LoginDlg] [ClearText]");
      idField.setText("");
			idField.setCaretPosition(0);
      passField.setText("");
			passField.setCaretPosition(0);
			idField.requestFocus();
   }

	  /**
	   * Disposes the window and asks the applet to return to its login screen. System.exit(0)
	   * comes last, so backToLoginScreen runs first.
	   */
	  public void windowClosing(){
		   dispose();
       RJTrace.msgTrace("[Applet] [LoginDlg] [Window Closing[X]]");
			 applet.backToLoginScreen();
       System.exit(0);
   }

   /**
    * Centres the packed frame on the default toolkit's screen size; a frame larger than the screen
    * is clamped, which puts that axis at 0. Example: a 1920x1080 screen and a 650x420 frame give
    * ((1920-650)/2, (1080-420)/2) = (635, 330). getSize returns a copy, so the clamping does not
    * resize the frame.
    */
   protected Point getDialogLocation(){
    Point location = null;
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = this.getSize();
    RJTrace.msgTrace("[Applet] [LoginDlg] [FrameSize] [" + frameSize.width + ":" + frameSize.height +"]");
    if(frameSize.height > screenSize.height) frameSize.height = screenSize.height;
    if(frameSize.width  > screenSize.width ) frameSize.width  = screenSize.width;
    location = new Point((screenSize.width - frameSize.width) / 2,
                         (screenSize.height - frameSize.height) / 2);
     System.out.println("[Applet] [LoginDlg] [Location] [" + location.x + ":" + location.y + "]");
    return location;
    }
   public String getWarninMSG()  throws IOException {
        String sConn = applet.getParameter("RSDJAVAWM");
        String sRet="";
        if (sConn.length()>0){
				    RJTrace.msgTrace("[Applet] [LoginDlg] [getWarningMSG] [ URL ] [" + sConn + "]");
        	URL sUrl = new URL(sConn);
           if (sConn.indexOf("http://")==0){
        		RJTrace.msgTrace("[Applet] [LoginDlg] [getWarningMSG] [ URL ] [Using Http]");
              HttpURLConnection  conn = (HttpURLConnection)sUrl.openConnection();
              try {
                sRet=getMsgFromHttp(conn);
              } catch (IOException e) {
                 throw e;
              }
        }else if(sConn.indexOf("https://") == 0){
         	RJTrace.msgTrace("[Applet] [LoginDlg] [getWarningMSG] [ URL ] [Using Https]");
          	// Both branches hand the connection to getMsgFromHttp, which accepts the HTTPS
          	// subclass as well.
          	HttpsURLConnection conn=(HttpsURLConnection)sUrl.openConnection();
              try {
                sRet=getMsgFromHttp(conn);
              } catch (IOException e) {
                 throw e;
              }
        }
    }
    return sRet;
  }


  /**
   * Issues an uncached GET and reads the whole body line by line, appending "\n" after each line,
   * so a body "a\r\nb" becomes "a\nb\n". The reader uses the platform default charset. A null
   * connection yields an empty string.
   */
  public String getMsgFromHttp(HttpURLConnection conn) throws IOException{
       String msg="";
       BufferedReader br=null;
       String line = null;
       if (conn !=null){
        try {
      		conn.setUseCaches(false);
         	conn.setRequestMethod("GET");
         	br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
         	while ((line = br.readLine()) != null) {
            msg+=line + "\n";
         	}
         br.close();
         conn.disconnect();
				  RJTrace.msgTrace("[Applet] [LoginDlg] [getWarningMSG] [ GetMSG ] [" + msg + "]");
       } catch (IOException e) {
				  RJTrace.msgTrace("[Applet] [LoginDlg] [getWarningMSG] [ GetMSG ] [Failure]");
         try {
           if (br !=null){
            br.close();
            conn.disconnect();
           }
         } catch (IOException e2) {
         }
         throw e;
       }
    }
    return msg;
  }

 /**
  * Content panel that paints up to three images: background bg and overlay pd at the origin, and
  * cp aligned to the background's right edge. The LoginDlg_Picz row whose first column equals the
  * owner's oem supplies the fallback resource names; if no row matches, row 0 is used.
  */
 static class GroundPanel extends JPanel{
  Image bg;
  Image pd;
  Image cp;
  int   imgW;
  int   imgH;
  private final RJLoginDialog owner;
  public GroundPanel(final RJLoginDialog parent,LayoutManager laymng) {
    super(laymng);
    this.owner = parent;
    bg=null;
    pd=null;
    cp=null;
    imgW=0;
    imgH=0;
    int idx=0;
    for (int i=0;i < LoginDlg_Picz.length;i++){
      if (((Integer)(LoginDlg_Picz[i][0])).intValue()==parent.oem){
        idx=i;
        break;
      }
    }

    bg=getPicture("RSDJAVAIB",(String)(LoginDlg_Picz[idx][1]));
    // ImageIcon has finished loading by this point, so these are the real background dimensions,
    // or -1 if loading failed. A value of -1 turns painting off in paintComponent.
    imgW =bg.getWidth(this);
    imgH =bg.getHeight(this);
    pd  =getPicture("RSDJAVAIA",(String)(LoginDlg_Picz[idx][2]));
    cp  =getPicture("RSDJAVAIV",(String)(LoginDlg_Picz[idx][3]));
   }
   /**
    * Draws only when the background has a positive size. It first waits on a MediaTracker for all
    * three images, so none is drawn half-loaded. Example: imgW 638 and a cp 120 pixels wide put cp
    * at x = 518.
    */
   public void paintComponent(Graphics g) {
     if (imgW >0 && imgH >0){
       MediaTracker myMT = new MediaTracker(this);
       myMT.addImage(bg,1);
       myMT.addImage(pd,1);
       myMT.addImage(cp,1);
       try{
        myMT.waitForAll();
       }catch(InterruptedException e){
       }
       g.drawImage(bg,0,0,this);
       g.drawImage(pd,0,0,this);
			 g.drawImage(cp,imgW-cp.getWidth(this),0,this);
     }
   }
   // loads the image named by the applet parameter, falling back to the bundled one
   private Image getPicture(final String key,final String pName){
     URL sUrl;
     Image retPic=null;
     try {
       final String sConn = owner.applet.getParameter(key);
       if (sConn.length()>0){
				 RJTrace.msgTrace("[Applet] [LoginDlg] [getImage] [" + key + "] [" + sConn + "]");
         sUrl = new URL(sConn);
         retPic=(new ImageIcon(sUrl)).getImage();
       }
       // The bundled image under image/, relative to GroundPanel's package, is used when the
       // parameter is empty or when the URL image has no positive size. checkPicSize is how a
       // failed download is detected.
       if ((retPic==null)  || checkPicSize(retPic)){
         RJTrace.msgTrace("[Applet] [LoginDlg] [getImage] [" + key + "] [Failure]");
         final URL resource = getClass().getResource("image/" + pName);
         retPic=(new ImageIcon(resource)).getImage();
       }
     } catch (final MalformedURLException e) {
        e.printStackTrace();
     }
     return retPic;
   }

   /**
    * Returns true for an image whose width or height is not positive, which Image reports as -1
    * when loading failed.
    */
   private boolean checkPicSize(final Image checkImg){
       if (checkImg.getWidth(this) <=0||checkImg.getHeight(this)<=0){
         return true;
       }
       return false;
   }

 }

 /**
  * Being a static nested class, it holds the dialog explicitly and calls actionLogin_Timer on the
  * timer's thread.
  */
 private static class TimerAdapter extends TimerTask {
   private final RJLoginDialog dialog;
   private TimerAdapter(final RJLoginDialog dialog) {
     this.dialog = dialog;
   }
   public void run() {
     dialog.actionLogin_Timer();
   }
 }

  /**
   * Disables the controls, then rejects an empty ID with applet message 5014 without calling
   * loginUsr. Otherwise it passes the ID and password to applet.loginUsr and disposes the window
   * when that returns true. An empty password is still sent. The finally block restores and clears
   * the controls on every path, including after an exception or after dispose.
   */
  private void actionLogin_Timer(){
    try{
      RJTrace.msgTrace("[Applet] [LoginDlg] [LoginDoing] [Start]");
      setEnable(false);
      String id   = idField.getText();
      // getPassword returns a char array; it is turned into a String here for loginUsr.
      String pass = new String(passField.getPassword());
      if (id.length()==0) {
        applet.showMsg(this,1,5014);
      }else{
        if (applet.loginUsr(id,pass)){
          this.dispose();
        }
      }
    }catch(Exception e){
    }finally{
      setEnable(true);
      clearText();
      repaint();
      RJTrace.msgTrace("[Applet] [LoginDlg] [LoginDoing] [END]");
    }
  }
}
