/*
 * Builds and drives a Swing tab that shows a storage device's identity: serial number, IP address,
 * firmware versions, a device picture and the editable nickname, contact and location fields.
 * Construction sets the font model, reads the user's edit permission, styles the widgets from the
 * guidance object, and then initInstance runs. showPanel fetches data through m_IdentityInf and
 * either fills the screen, hands error levels 1 to 3 to endRequest, or shows blanks. Apply
 * validates the edited fields, sends them through SetIdentifyData and the inherited apply, and
 * applyEnd handles the outcome. Cancel re-fetches the data through showPanel.
 */
package lanvivan.client.identity;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.Border;
import javax.swing.border.MatteBorder;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComSpringUtilities;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcLabelPanel;
import lanvivan.client.com.RJcListPanel;
import lanvivan.client.com.RJcMainTitlePanel;
import lanvivan.client.com.RJcPanel;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.status.DataControlFontModel;
import lanvivan.client.status.FontManager;
import lanvivan.serverux.data.RmiClassLibVersionSx;

/**
 * The OEM masks below pack a vendor code into bits 16 to 23 and a marker of 1<<14 into bits 8 to
 * 15. So OEMTYPE_HITACHI_J is 0x10000, OEMTYPE_HITACHI is 0x14000, OEMTYPE_HP_J is 0x20000 and
 * OEMTYPE_HP is 0x24000.
 */
public class RJIdentityPanel extends RJcTabPanel{

  // チェック
  public static final int OEM_HITACHI  = 0x0001;
  public static final int OEM_HP       = 0x0002;
  public static final int OEMTYPE_HITACHI_J = OEM_HITACHI << 16;
  public static final int OEMTYPE_HITACHI   = OEM_HITACHI << 16 | OEM_HITACHI << 14;
  public static final int OEMTYPE_HP_J      = OEM_HP << 16;
  public static final int OEMTYPE_HP        = OEM_HP << 16 | OEM_HITACHI << 14;

  // 内部変数

  RJIdentifyInf  m_IdentityInf;

  // コンポーネント変数（画面）

  JLabel          m_ProdNameLabel  = new JLabel();
  JLabel          m_SerialNumLabel = new JLabel();
  JLabel          m_IPaddressLabel = new JLabel();
  JLabel          m_SvrFwLabel     = new JLabel();
  JLabel          m_SVPFwLabel     = new JLabel();
  JLabel          m_MainFwLabel    = new JLabel();
  JPanel          m_DevViewPanel   = new JPanel();
  JPanel          m_DevViewBase    = new JPanel();
  JLabel          m_DevImgLabel    = new JLabel();
  JLabel          m_DevNameLabel   = new JLabel();

 /**
  * These fields track their own update flags through getUpdFlg. isIndetifyUpdate and checkSpace
  * use those flags to decide what counts as edited.
  */
 RJComTextFieldIdentity     m_NickText       = new RJComTextFieldIdentity();
 RJComTextFieldIdentity     m_ContText       = new RJComTextFieldIdentity();
 RJComTextFieldIdentity     m_LocaText       = new RJComTextFieldIdentity();

  JButton          m_ApplyBtn       = new JButton();
  JButton          m_CancelBtn      = new JButton();

  /**
   * Set true only after a successful fetch and display in showPanel. RJIdentityPanel_jbInit and
   * SetShowWindow reset it to false.
   */
  boolean              bDsp;           //画面表示状態
  /**
   * Read once in the constructor. When false, idenChgEdtMode forces read-only mode whatever the
   * caller asks for.
   */
  boolean            m_iPermission = false;    // 権限

  /**
   * FUNC_ID and My_FUNC_ID are passed as the first argument of getMsg. The no-edit message is
   * looked up under 110 and the space error under 8210.
   */
  static final int FUNC_ID = 110;             // メッセージ番号
  static final int My_FUNC_ID = 8210;           //自分のメッセージ番号
  
  //for Apply Data Error
  static final int NO_APPLY_DATA_MSG = 5030;
  
  static final int SPACE_ERROR_MSG = 1110;

  /**
   * Passed to setMaxLen on all three editable text fields.
   */
  static final int MAXIMUM = 180;

  //識別情報リスト
  RJIdentityDVPanel m_IdentityDVPanel;

  
  RJIdentityGetData     guid;

  /**
   * Created with no listener. RJIdentityPanel_jbInit makes it fire once and attaches the repaint
   * callback, so showPanel gets a single repaint one second after each call.
   */
  private Timer m_RepTimer  = new Timer(1000, null);


/** コンストラクタ */

public RJIdentityPanel(){

  try  {
    //フォント設定
    InitFont();

    //ユーザの権限の取得
    m_IdentityInf  = new RJIdentifyInf(m_DataControl);
    // Permission option (0, 1) decides whether this tab can ever be edited.
    m_iPermission  = m_DataControl.getStartParamClass()
                      .getPermissionTABOption(0, 1);

    RJIdentityPanel_jbInit();

  } catch(Exception ex) {
    // A failure here is only printed, and construction carries on with initInstance.
    ex.printStackTrace();
  }

  initInstance();
  // guid is assigned only inside RJIdentityPanel_jbInit, so that call must come before this color
  // lookup.
  Color color = guid.BASEPANEl.getColor();
  setOpaque(true);
  setBackground(color);

}


/** 画面部品の初期化 */

void RJIdentityPanel_jbInit() throws Exception {

  //外部ファイルより設定値を取得
  guid     = new RJIdentityGetData(getDataCtl());

  // Loads the guidance texts through the static method, in addition to the instance just built for
  // colors and labels.
  RJIdentityGetData.getGuidance(getDataCtl());


  bDsp = false;

  //メイン画面

  //シリアルNo.
  Font tmpFont = FontManager.getInstance().getViewLabelFont();
  m_SerialNumLabel.setFont(tmpFont);
  m_SerialNumLabel.setForeground(guid.SERIALNUM.getColor());
  m_SerialNumLabel.setText("");

  //IPアドレス
  m_IPaddressLabel.setFont(tmpFont);
  m_IPaddressLabel.setForeground(guid.IPADDRESS.getColor());
  m_IPaddressLabel.setText("");

  //呼び名
  m_NickText.setForeground(guid.NICKTEXT.getColor());
  m_NickText.setBackground(Color.lightGray);
  m_NickText.setFont(tmpFont);
  // Each field is given MAXIMUM (180) as its maximum length and 12 columns of preferred width.
  m_NickText.setMaxLen(MAXIMUM);
  m_NickText.setColumns(12);

  //連絡先
  m_ContText.setForeground(guid.CONTTEXT.getColor());
  m_ContText.setBackground(Color.lightGray);
  m_ContText.setFont(tmpFont);
  m_ContText.setMaxLen(MAXIMUM);
  m_ContText.setColumns(12);


  //場所
  m_LocaText.setForeground(guid.LOCATEXT.getColor());
  m_LocaText.setBackground(Color.lightGray);
  m_LocaText.setFont(tmpFont);
  m_LocaText.setMaxLen(MAXIMUM);
  m_LocaText.setColumns(12);


  //ﾌｧｰﾑｳｪｱﾊﾞｰｼﾞｮﾝ
  //MAIN
  m_MainFwLabel.setFont(tmpFont);
  m_MainFwLabel.setForeground(guid.MAINFW.getColor());
  m_MainFwLabel.setText("");

  //SVP
  m_SVPFwLabel.setFont(tmpFont);
  m_SVPFwLabel.setForeground(guid.SVPFW.getColor());
  m_SVPFwLabel.setText("");
  m_SVPFwLabel.setVerticalAlignment(SwingConstants.CENTER);
  m_SVPFwLabel.setHorizontalAlignment(SwingConstants.CENTER);

    //Service
    m_SvrFwLabel.setFont(tmpFont);
    m_SvrFwLabel.setForeground(guid.SVRFW.getColor());
    m_SvrFwLabel.setText("");

  //デバイス画像
  m_DevImgLabel.setBounds(new Rectangle(10, 10, 210, 108));
  // The image and name labels use absolute bounds because m_DevViewBase has a null layout.
  // dspIdentityInfo later moves both labels to fit the actual icon.
  m_DevImgLabel.setBackground(guid.DEVICON.getColor());

  //デバイス名
  m_DevNameLabel.setText("");
  m_DevNameLabel.setFont(tmpFont);
  m_DevNameLabel.setBounds(new Rectangle(10, 136, 210, 28));
  m_DevNameLabel.setHorizontalAlignment(SwingConstants.CENTER);
  m_DevNameLabel.setForeground(guid.DEVNAME.getColor());

  //デバイスパネル(画像・名前の枠)
  MatteBorder mboder =
     BorderFactory.createMatteBorder(0, 4, 4, 4,
                                                 guid.DEVVIEWPANEL.getColor());

  // The matte border draws 4 pixels on the left, bottom and right and none on top. The title panel
  // placed above it in createCenterComponent closes the frame.
  m_DevViewBase.setLayout(null);
  m_DevViewBase.setBackground(guid.DEVVIEWBASE.getColor());
  m_DevViewBase.setPreferredSize(new Dimension(244, 164));
  m_DevViewBase.setBorder(mboder);
  m_DevViewBase.add(m_DevNameLabel, null);
  m_DevViewBase.add(m_DevImgLabel, null);

  //(識別)情報一覧パネル
  m_IdentityDVPanel= new RJIdentityDVPanel(guid);
  // These bounds only matter to a null-layout parent. createCenterComponent puts this panel in the
  // CENTER of a BorderLayout, which sets its size itself.
  m_IdentityDVPanel.setBounds(new Rectangle (4, 258, 792, 250));

  //適用ボタン
  m_ApplyBtn.setForeground(guid.APPLYBTN.getColor());
  m_ApplyBtn.setBackground(guid.APPLYBTNBGCLR.getColor());
  m_ApplyBtn.setFont(tmpFont);
  m_ApplyBtn.setText(guid.APPLYBTN.getGuidance());
  m_ApplyBtn.setPreferredSize(new Dimension(90, 24));
  m_ApplyBtn.addActionListener(
    new ActionListener(){
      public void actionPerformed(ActionEvent e){
              // The Apply and Cancel listeners delegate to IdeApplyFunc and IdeCancelFunc.
              IdeApplyFunc(e);
      }
    }
  );

  //キャンセルボタン
  m_CancelBtn.setForeground(guid.CANCELBTN.getColor());
  m_CancelBtn.setBackground(guid.CANCELBTNBGCLR.getColor());
  m_CancelBtn.setText(guid.CANCELBTN.getGuidance());
  m_CancelBtn.setFont(tmpFont);
  m_CancelBtn.setPreferredSize(new Dimension(90, 24));
  m_CancelBtn.addActionListener(
    new ActionListener(){
      public void actionPerformed(ActionEvent e){
          IdeCancelFunc(e);
      }
    }
  );

  // With repeats off, each start() in showPanel gives exactly one repaint.
  m_RepTimer.setRepeats(false);

  m_RepTimer.addActionListener(
    new ActionListener(){
      public void actionPerformed(ActionEvent e){
          RepTimerEvent();
      }
    }
  );

}


/** 識別情報を画面に表示する */

private void dspIdentityInfo(RJIdentifyInf IdentityInf){

  //コンポーネントに取ってきたデータをセット

  m_ProdNameLabel.setText(IdentityInf.ProductName); //
  // Plain labels get setText. The three editable fields get putText, whose update-flag handling is
  // defined in RJComTextFieldIdentity.
  m_SerialNumLabel.setText(IdentityInf.DeviceNo);   //
  m_IPaddressLabel.setText(IdentityInf.IPAdress);   //



  m_NickText.putText(IdentityInf.Nickname);                           //呼び名
  // The text color comes from the fetched data. applyEnd and clearInfo reset these colors to
  // black.
  m_NickText.setForeground(IdentityInf.NicknameColor);

  m_ContText.putText(IdentityInf.Contact);                            //連絡先
  m_ContText.setForeground(IdentityInf.ContactColor);

  m_LocaText.putText(IdentityInf.Location);                           //場所
  m_LocaText.setForeground(IdentityInf.LocationColor);


  //バージョン情報
  //MAIN
  m_MainFwLabel.setText(guid.MFGuid.getGuidance() + IdentityInf.DKCVersion);

  //SVP
  m_SVPFwLabel.setText(guid.SVPGuid.getGuidance() + IdentityInf.SVPVersion);


  //Service
  RmiClassLibVersionSx sx = new RmiClassLibVersionSx();
  // The service version comes from RmiClassLibVersionSx, not from the fetched identity data.
  String ServiceVersion  = sx.strRmiIFVersion;
  m_SvrFwLabel.setText(guid.ServGuid.getGuidance() + ServiceVersion);

  //デバイスイメージ

    Icon devIcon = getIcon(IdentityInf.DeviceIconName);

    // Centers the icon in m_DevViewBase's current size. With a 244x164 base and a 210x108 icon
    // this gives x = (244-210)/2 = 17 and y = (164-108)/2 = 28.
    int imgw = devIcon.getIconWidth();
    int imgh = devIcon.getIconHeight();

    int imgx = (m_DevViewBase.getWidth()  - imgw) / 2;
    int imgy = (m_DevViewBase.getHeight() - imgh) / 2;


    // The name label keeps its y and height from RJIdentityPanel_jbInit (136 and 28). Only its x
    // and width follow the icon, so the name lines up under the image.
    Rectangle rect = m_DevNameLabel.getBounds();
    rect.x = imgx;
    rect.width = imgw;


    m_DevImgLabel.setBounds(imgx, imgy, imgw, imgh);
    m_DevNameLabel.setBounds(rect);

    m_DevImgLabel.setIcon(devIcon);
    m_DevNameLabel.setText(IdentityInf.ProductName);          //デバイス名
    

  // Gives the same identity object to the list panel, so both views show one data set.
  m_IdentityDVPanel.setData(IdentityInf, getDataCtl());


}

/** 情報を取得して画面を表示する */
public boolean showPanel(boolean bEdt) {

  //ボタンの有効無効の設定
  setVisibleGLPRCmb(true);

  // 0 means success, 1 to 3 are message error levels, and -1 or any higher level comes from
  // getm_IdentityInfo's failure path.
  int iRet = getm_IdentityInfo();

  if (iRet == 0) {
    //情報取得成功
    dspIdentityInfo(m_IdentityInf);

    //画面表示
    bDsp = true;
    idenChgEdtMode(bEdt);

  } else if (( 0 < iRet) && (iRet< 4 )) {

    // Error levels 1 to 3 go to the inherited endRequest instead of being shown on this screen.
    endRequest(iRet);

  } else {
    // For -1 or a level of 4 and up, the shared info is blanked and shown read-only, so no stale
    // values stay visible.
    clearInfo(m_IdentityInf);

    dspIdentityInfo(m_IdentityInf);

    //画面表示
    idenChgEdtMode(false);    
  }

  //一秒後に再描画する
  m_RepTimer.start();
  
  // True only when the data was fetched. The timer is still started for every outcome.
  return iRet == 0;

}

/** 識別情報を取得する。成功時は0 */
public int getm_IdentityInfo(){

  int iRet = 0;

  // On failure, the end status list gives the message lookup its two keys: the first element is
  // passed as the function id and the second as the message number.
  if (!m_IdentityInf.getIdentify(m_DataControl)){
    RJDataMsg   msg   = null;
    putLog("[Identify Screen]", "[tab]", "get failed.", 0);
    ArrayList darray = getDataCtl().getEndStatus();

    msg = getMsg((Integer)darray.get(0),((Integer)darray.get(1)).intValue());
    Object[] options = {"OK"};
    RJComDialog.show(this,msg
             ,0
             ,options
             ,options[0]);
    
    // Error level 0 is turned into -1 so that the caller can tell failure apart from success. For
    // example, a level 2 message returns 2 and showPanel passes it to endRequest.
    iRet = -1;
    int iErrorLevel = msg.getErrorLevel();
    
    //イベントモニターには表示させない。
    if (iErrorLevel == 0){

      iRet = -1;

    } else {

      iRet = iErrorLevel;

    }

    return iRet;
  }

  return 0;

}

/** 適用ボタン押下時の処理 */

void IdeApplyFunc(ActionEvent event) {

  // Steps run in this order: edit check, then space check, then send data, then apply. Each failed
  // check shows an OK dialog and returns before anything is sent.
  putLog("[Identity]", "[Apply]", "start", 0);
  ArrayList         setvoldata  = new ArrayList();

  Object[] options = {"OK"};

  //NGの場合         
  if (!isIndetifyUpdate()){
    putLog("[Identity]", "[Apply]", "no edit", 0);
    //no edit
    RJComDialog.show(this,getMsg(FUNC_ID, NO_APPLY_DATA_MSG),
      0,options,options[0]);
    return;
  }

  if (!checkSpace()){
    putLog("[Identity]", "[Apply]", "Space Error", 0);

    RJComDialog.show(this,getMsg(My_FUNC_ID, SPACE_ERROR_MSG),
      0,options,options[0]);
    return;
  }

  // set data

  setvoldata.add(m_NickText.getText());
  // The order of this list is nickname, contact, location, and SetIdentifyData receives it in that
  // order.
  setvoldata.add(m_ContText.getText());
  setvoldata.add(m_LocaText.getText());

  putLog("[Identity]", "[Apply]", ""
           + m_NickText.getText() + ":"
           + m_ContText.getText() + ":"
           + m_LocaText.getText() , 0);

  // 0 means the data was accepted. Any other code, including 1, reaches the default branch through
  // case 1's fallthrough.
  int iRet = m_IdentityInf.SetIdentifyData(m_DataControl,setvoldata);

  if (iRet == 0) {

    putLog("[Identity]", "[Apply]", "set the data to saver", 0);

    // The inherited apply returns a status. 0 waits on the data control, 2 cancels it, and other
    // values take no further action here.
    int iRetapl = apply(true);
  
    putLog("[Identity]", "[Apply]", "start: sts=" + iRetapl, 0);

    if (iRetapl == 0) {
      //処理の実行
      getDataCtl().waitDC();
    }  else {

      if (iRetapl == 2) {
        //キャンセル処理
        m_DataControl.Cancel();
      }

    }

  } else {

    switch ( iRet ){
      case 1:


      default:
          putLog("[Identity]", "[Apply]", "set the data failed.", 0);
          // Reads the same two-element end status as getm_IdentityInfo to choose the dialog
          // message.
          ArrayList darray = getDataCtl().getEndStatus();
          RJDataMsg   msgS   = getMsg(((Integer)darray.get(0)).intValue(),
                                     ((Integer)darray.get(1)).intValue());

          // display message dialog
          RJComDialog.show(this,msgS
                   ,0
                   ,options
                   ,options[0]);

       } //switch

     } //else

}


/** 適用処理の終了 */
public void applyEnd(boolean rlt) {

  putLog("[Identity]", "[Apply]", "rlt=" + rlt, 0);

  // On success the field colors are reset to black before redisplaying, which replaces the colors
  // taken from the last fetch.
  if (rlt) {
  
    //変更分を内部変数へセット

    m_IdentityInf.NicknameColor = Color.black;
    m_IdentityInf.ContactColor = Color.black;
    m_IdentityInf.LocationColor = Color.black;

    dspIdentityInfo(m_IdentityInf);
    
    //処理終了
    showApplyEndMsg();

  } else {
  
    // On failure the inherited error level goes to endRequest together with 0.
    endRequest(getErrLevel(),0);

  }

}

/** キャンセルボタン押下時の処理 */

void IdeCancelFunc(ActionEvent event) {

  putLog("[Identity]", "[Cancel]", "start.", 0);

  // The wait cursor is restored after the cancel attempt whatever cancel returns.
  RJCom.waitCursor(this);

  // Only a true result from cancel re-fetches the data, and it reopens in edit mode. showPanel's
  // permission check through idenChgEdtMode can still make it read-only.
  if (cancel()) {

    //情報を再度取得
    showPanel(true);

  }

  RJCom.defCursor(this);
  putLog("[Identity]", "[Cancel]", "end.", 0);


}

/** 参照・編集モードの切り替え */

public void idenChgEdtMode(boolean editable){

  //参照編集モード

  if (!m_iPermission) editable = false;

  // The fields, their background (white when editable, light gray when not) and both buttons
  // always switch together.
  m_NickText.setEditable(editable);
  m_ContText.setEditable(editable);
  m_LocaText.setEditable(editable);

  m_NickText.setBackground(editable ? Color.white : Color.lightGray);
  m_ContText.setBackground(editable ? Color.white : Color.lightGray);
  m_LocaText.setBackground(editable ? Color.white : Color.lightGray);

  m_ApplyBtn.setEnabled(editable);
  m_CancelBtn.setEnabled(editable);
  
  //一覧データを再設定
  m_IdentityDVPanel.setData(m_IdentityInf, getDataCtl());

}


/** 編集されたかどうか */
public boolean isIndetifyUpdate() {

  // Returns true if any one of the three fields' update flags is set.
  if (!m_NickText.getUpdFlg() && !m_ContText.getUpdFlg()
                    && !m_LocaText.getUpdFlg()) {

    //NG
    putLog("[Identity]", "isIndetifyUpdate()", "no edit", 0);
    return false;

  } 

  //いずれかの情報に変更があった

  putLog("[Identity]", "isIndetifyUpdate()", "has been 1edit", 0);

  return true;

}


/**  */

public void SetShowWindow() {

  bDsp = false;

}


/** 製品名とSVPバージョンを返す */

@SuppressWarnings(value={"unchecked"})
public ArrayList getProductName(){
  ArrayList prodname = new ArrayList();
  prodname.add(m_IdentityInf.ProductName);
  prodname.add(m_IdentityInf.SVPVersion);
  return prodname;
}

/**  */

public boolean chkSts() {

  // isIndetifyUpdate is called twice, once for the log and once for the result, and each call
  // writes its own log line.
  putLog("[Identity]", "chkSts()", "" + isIndetifyUpdate(), 1);

  return isIndetifyUpdate();
}


/**  */

public  boolean chgTab() {
  // Logs the inherited tab-change result and returns it unchanged.
  boolean iRtn = super.chgTab();

  putLog("[Identity]", "chgTab()", "ret=" + iRtn, 1);
  return iRtn;
}


/** 参照の解放 */

public void rmvObj(){


  putLog("[Identity]", "rmvObj()", "start", 1);


  // Once the references are cleared, the other methods of this panel dereference them, so this
  // must be the last call made on the panel.
  m_IdentityInf = null;



  //画面表示用
  m_ProdNameLabel  = null; //製品名
  m_SerialNumLabel = null; //シリアルNo.
  m_IPaddressLabel = null; //IPアドレス
  m_SvrFwLabel     = null; //ﾌｧｰﾑｳｪｱﾊﾞｰｼﾞｮﾝ(SERVICE)
  m_SVPFwLabel     = null; //ﾌｧｰﾑｳｪｱﾊﾞｰｼﾞｮﾝ(SVP)
  m_MainFwLabel    = null; //ﾌｧｰﾑｳｪｱﾊﾞｰｼﾞｮﾝ(MAIN)

  m_DevViewPanel   = null; //デバイス名・イメージ(View)
  m_DevViewBase    = null; //(仮)
  m_DevImgLabel    = null; //(仮)
  m_DevNameLabel   = null; //デバイス名

  m_NickText       = null; //呼び名
  m_ContText       = null; //連絡先
  m_LocaText       = null; //場所



  m_ApplyBtn       = null; //適用ボタン
  m_CancelBtn      = null; //キャンセルボタン

  putLog("[Identity]", "rmvObj()", "end", 1);

}


/** 識別情報をクリアする */

private void clearInfo(RJIdentifyInf identityInf) {

  // Strings are blanked and colors reset to black, so dspIdentityInfo can show an empty screen
  // after a failed fetch.
  identityInf.ProductName  = "";
  identityInf.DeviceNo     = "";
  identityInf.IPAdress     = "";
  identityInf.Nickname     = "";
  identityInf.NicknameColor = Color.black;
  identityInf.Contact      = "";
  identityInf.ContactColor = Color.black;
  identityInf.Location     = "";
  identityInf.LocationColor = Color.black;
  identityInf.DKCVersion   = "";
  identityInf.SVPVersion   = "";
  identityInf.MIBVersion   = "";
  identityInf.DeviceIconName = "";
  identityInf.ProductName   = "";

}

/** 編集された項目の先頭・末尾に空白がないか確認する */

private boolean checkSpace() {

  // Checks the three fields in order and stops at the first failure. Fields that are not updated,
  // or that are empty, are skipped.
  boolean iRet = true;

  String str = "";

  for (int i = 0; 3 > i; i++) {

    str = "";

    switch (i) {
      case 0:
        if (m_NickText.getUpdFlg()) str = m_NickText.getText();
        break;
      case 1:
        if (m_ContText.getUpdFlg()) str = m_ContText.getText();
        break;
      case 2:
        if (m_LocaText.getUpdFlg()) str = m_LocaText.getText();
        break;
    }

    if (str.length() != 0) {

      //先頭文字、最終文字が空白か

      if (RJComUty.HeadTaleSpaceChecker(str)) {

        iRet = false;
        break;

      }
    }

  }

  return iRet;

}

private void RepTimerEvent(){
  // Called once, one second after showPanel starts m_RepTimer.
  repaint();
}

/***
 * InitFont
 * フォント設定値を保留するクラスの設定
 */
 public void InitFont() {
   // Installs a font model built from this panel's data control into the shared FontManager
   // singleton. The constructor calls this before any font is read.
   RJDataControl dcon = super.getDataCtl();
   DataControlFontModel fmodel = new DataControlFontModel(dcon);
   FontManager.getInstance().setFontModel(fmodel);
 }
 

 /**
  * OEM種別を返す
  */
 public int getOEMType() {
   
   // Only bits 8 to 23 are examined, and the low byte is ignored. For example, 0x14000 gives
   // vendor bits 0x10000, which equal OEMTYPE_HITACHI_J, and marker bits 0x4000, so the result is
   // OEMTYPE_HITACHI.
   int noemtype = getDataCtl().getCheckRetObjSx().getNOEMTYPE();
   int oemtype = 0;
   
   int stypetmp = 0;
   stypetmp = noemtype & 0x00ff0000;
   int ctypetmp = noemtype & 0x0000ff00;
   
   if (stypetmp == OEMTYPE_HITACHI_J) {
      if (ctypetmp == (OEM_HITACHI<<14)) {
        // HITACHI
        oemtype = OEMTYPE_HITACHI;
      } else {
        // HITACHI_J
        oemtype = OEMTYPE_HITACHI_J;
      }
    } else {
      // Any vendor bits other than 0x10000, including 0, land in the HP branch. The result then
      // depends only on whether the marker bits equal 0x4000.
      if (ctypetmp == (OEM_HITACHI<<14)) {
        // HP
        oemtype = OEMTYPE_HP;
      } else {
        // HP_J
        oemtype = OEMTYPE_HP_J;
      }
    }
   putLog("[Identify]", ""
          , "oemType="
          +noemtype+":"
          +noemtype
          , 0);
   return oemtype;
 }
 
@Override
protected JComponent createCenterComponent() {
  
  Font tmpfont = FontManager.getInstance().getViewLabelFont();

  // Each list uses a 160-pixel label column, so the labels of the three stacked lists line up.
  RJcListPanel ListPnl1 = new RJcListPanel();
  ListPnl1.setLabelWidth(160);
  ListPnl1.addEntry(guid.SERIALNUMLBL.getGuidance(), m_SerialNumLabel);
  ListPnl1.addEntry(guid.IPADDRESSLBL.getGuidance(), m_IPaddressLabel);
  ListPnl1.completed();

  // 呼び名・連絡先・場所
  RJcListPanel ListPnl2 = new RJcListPanel();
  ListPnl2.setLabelWidth(160);

  BorderLayout nickLayout = new BorderLayout();
  // Wrapping each text field at WEST of a BorderLayout keeps it at its 12-column preferred width
  // instead of stretching to the row's width.
  JPanel nickPnl = new JPanel();
  nickPnl.setLayout(nickLayout);
  nickPnl.setOpaque(false);
  nickPnl.add(m_NickText,                         BorderLayout.WEST);
  ListPnl2.addEntry(guid.NICKTEXTLBL.getGuidance(), nickPnl);

  BorderLayout contLayout = new BorderLayout();
  JPanel contPnl = new JPanel();
  contPnl.setLayout(contLayout);
  contPnl.setOpaque(false);
  contPnl.add(m_ContText,                         BorderLayout.WEST);
  ListPnl2.addEntry(guid.CONTTEXTLBL.getGuidance(), contPnl);

  BorderLayout locaLayout = new BorderLayout();
  JPanel locaPnl = new JPanel();
  locaPnl.setLayout(locaLayout);
  locaPnl.setOpaque(false);
  locaPnl.add(m_LocaText,                         BorderLayout.WEST);
  ListPnl2.addEntry(guid.LOCATEXTLBL.getGuidance(), locaPnl);

  ListPnl2.completed();

  // フームウェアーバージョン
  RJcListPanel ListPnl3 = new RJcListPanel();
  ListPnl3.setLabelWidth(160);
  
  BorderLayout blayout = new BorderLayout();
  JPanel pnl = new JPanel();
  pnl.setLayout(blayout);
  pnl.setOpaque(false);
  // The three firmware labels share one row. MAIN sits at WEST, SVP fills CENTER and is centered
  // within it, and Service sits at EAST.
  pnl.add(m_MainFwLabel,                       BorderLayout.WEST);
  pnl.add(m_SVPFwLabel,                        BorderLayout.CENTER);
  pnl.add(m_SvrFwLabel,                        BorderLayout.EAST);
  
  ListPnl3.addEntry(guid.MAINFWLBL.getGuidance(), pnl);
  ListPnl3.completed();

  // ３つのリストをグリッドレイアウトでまとめる
  SpringLayout spinglayout = new SpringLayout();
  JPanel IteminfoPnl = new JPanel();
  IteminfoPnl.setLayout(spinglayout);
  IteminfoPnl.setOpaque(false);
  IteminfoPnl.add(ListPnl1);
  IteminfoPnl.add(ListPnl2);
  IteminfoPnl.add(ListPnl3);
  // 自動レイアウト
  RJComSpringUtilities.makeCompactGrid(IteminfoPnl,
                                     3, 1,
                                     0, 0,
                                     8, 8);
  
  
  // デバイスレイアウト
  RJcLabelPanel devViewPnl = new RJcLabelPanel();
  devViewPnl.setLabel(guid.DEVVIEWTITLE.getGuidance(),
                                       0);
  BorderLayout devViewlayout = new BorderLayout();
  JPanel devview = new JPanel();
  devview.setLayout(devViewlayout);
  devview.setOpaque(false);
  devview.add(devViewPnl,                          BorderLayout.NORTH);
  devview.add(m_DevViewBase ,                      BorderLayout.CENTER);

  BorderLayout blayout6 = new BorderLayout(8, 4);
  JPanel devlhwPnl = new JPanel();
  devlhwPnl.setLayout(blayout6);
  devlhwPnl.setOpaque(false);
  devlhwPnl.add(IteminfoPnl,                       BorderLayout.CENTER);
  // The device picture frame sits to the right of the item lists, separated by an 8-pixel
  // horizontal gap.
  devlhwPnl.add(devview,                           BorderLayout.EAST);
  

  // Version Info.
  String sCopyright = getCopyRight();
  Color syclr = guid.COPYRIGHT.getColor();
  JLabel jvllebl = new JLabel();
  jvllebl.setText(sCopyright);
  jvllebl.setFont(tmpfont);
  jvllebl.setForeground(syclr);
  //右寄
  jvllebl.setHorizontalAlignment(SwingConstants.RIGHT);
  
  BorderLayout blayout7 = new BorderLayout();
  JPanel versionPnl = new JPanel();
  versionPnl.setLayout(blayout7);
  versionPnl.setOpaque(false);
  versionPnl.add(jvllebl,                              BorderLayout.NORTH);

  // メインコンポーネントへ
  String devInfoStr = guid.DevInfGuid.getGuidance();
  RJcMainTitlePanel devInfoPanel = new RJcMainTitlePanel();
  devInfoPanel.setMainTitle(devInfoStr);
  devInfoPanel.addExtra(versionPnl);

  BorderLayout blayout3 = new BorderLayout(4,4);
  JPanel jpdev = new JPanel();
  jpdev.setLayout(blayout3);
  jpdev.setOpaque(false);
  jpdev.add(devInfoPanel,                       BorderLayout.NORTH);
  jpdev.add(m_IdentityDVPanel,                    BorderLayout.CENTER);

  BorderLayout blayoutt = new BorderLayout(8, 8);
  JPanel main = new JPanel();
  main.setLayout(blayoutt);
  main.setOpaque(false);
  main.add(devlhwPnl,                           BorderLayout.NORTH);
  main.add(jpdev,                               BorderLayout.CENTER);
  
  return main;
  
}

@Override
protected JComponent createSouthComponent() {
  // One row with unlimited columns gives both buttons equal widths. Placing the row at EAST pushes
  // it to the right edge.
  GridLayout gridlayout = new GridLayout(1,0,4,4);
  JPanel bPanel = new JPanel();
  bPanel.setLayout(gridlayout);
  bPanel.setOpaque(false);
  bPanel.add(m_ApplyBtn);
  bPanel.add(m_CancelBtn);
  
  Border mb5 = BorderFactory.createEmptyBorder(4,4,4,4);
  
  BorderLayout blayouts = new BorderLayout();
  JPanel Southtpanel = new RJcPanel();
  Southtpanel.setLayout(blayouts);
  Southtpanel.setOpaque(false);
  Southtpanel.setBorder(mb5);
  Southtpanel.add(bPanel,             BorderLayout.EAST);
  
  return Southtpanel;

}

@Override
public String getWindowName() {
  return "Identity";
}

/**
 * [機 能 概 要] 著作権情報をSC情報より取得する
 *
 * @return 著作権表示文字列
 */
private String getCopyRight() {
  RmiClassLibVersionSx sx = new RmiClassLibVersionSx();
  String sCopyright = sx.strCopyright;
  if (getOEMType() == OEMTYPE_HP) {
    sCopyright = sx.strCopyrightHP;
  }
   
  putLog("[Identify]", ""
         , "copyright="
         +sCopyright
         , 0);
  return sCopyright;
}

}
